/*
 * Connects the check image and church name view of a MyTeamListAdapter.ViewHolder to its row.
 * unbind nulls both fields and the target, so a second call throws IllegalStateException.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class MyTeamListAdapter$ViewHolder_ViewBinding implements Unbinder {
	private MyTeamListAdapter.ViewHolder target;

	@UiThread
	public MyTeamListAdapter$ViewHolder_ViewBinding(MyTeamListAdapter.ViewHolder target, View source) {
		this.target = target;

		// Throws if R.id.imgCheck is missing from source or is not an ImageView.
		target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", ImageView.class);
		target.txtChurchName = Utils.findRequiredViewAsType(source, R.id.txtChurchName, "field 'txtChurchName'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MyTeamListAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imgCheck = null;
		target.txtChurchName = null;
	}
}
