/*
 * Connects the four views of a MySubscribeSpiritualMaterialAdapter.ViewHolder to the views of its
 * inflated row, and later lets go of them. The constructor looks up each id inside the source view
 * and stores the view in the matching holder field. unbind then clears those fields and the stored
 * target, so it can succeed only once for each binding.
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

public class MySubscribeSpiritualMaterialAdapter$ViewHolder_ViewBinding implements Unbinder {
	private MySubscribeSpiritualMaterialAdapter.ViewHolder target;

	@UiThread
	public MySubscribeSpiritualMaterialAdapter$ViewHolder_ViewBinding(MySubscribeSpiritualMaterialAdapter.ViewHolder target,
			View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is not found under source or the view is not an
		// ImageView. The description string names the field in that error message.
		target.imgSpiritual = Utils.findRequiredViewAsType(source, R.id.imgSpiritual, "field 'imgSpiritual'", ImageView.class);
		target.txtMaterialName = Utils.findRequiredViewAsType(source, R.id.txtMaterialName, "field 'txtMaterialName'", TextView.class);
		target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
		target.txtProvider = Utils.findRequiredViewAsType(source, R.id.txtProvider, "field 'txtProvider'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MySubscribeSpiritualMaterialAdapter.ViewHolder target = this.target;
		// Once the first call has cleared target, any later call stops here and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imgSpiritual = null;
		target.txtMaterialName = null;
		target.txtDesc = null;
		target.txtProvider = null;
	}
}
