/*
 * Connects the image, name, description and provider views of an
 * OtherChurchMaterialAdapter.ViewHolder to its row. The constructor stores each view found by id
 * in source. unbind nulls the four fields and the target, so a second call throws.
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

public class OtherChurchMaterialAdapter$ViewHolder_ViewBinding implements Unbinder {
	private OtherChurchMaterialAdapter.ViewHolder target;

	@UiThread
	public OtherChurchMaterialAdapter$ViewHolder_ViewBinding(OtherChurchMaterialAdapter.ViewHolder target, View source) {
		this.target = target;

		// Throws if R.id.imgSpiritual is missing from source or is not an ImageView, naming the
		// field in the message.
		target.imgSpiritual = Utils.findRequiredViewAsType(source, R.id.imgSpiritual, "field 'imgSpiritual'", ImageView.class);
		target.txtMaterialName = Utils.findRequiredViewAsType(source, R.id.txtMaterialName, "field 'txtMaterialName'", TextView.class);
		target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
		target.txtProvider = Utils.findRequiredViewAsType(source, R.id.txtProvider, "field 'txtProvider'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		OtherChurchMaterialAdapter.ViewHolder target = this.target;
		// Clearing target before the fields are nulled makes any repeated call fail at the check
		// above.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imgSpiritual = null;
		target.txtMaterialName = null;
		target.txtDesc = null;
		target.txtProvider = null;
	}
}
