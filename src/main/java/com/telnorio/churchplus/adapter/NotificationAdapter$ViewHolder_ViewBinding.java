/*
 * Connects the notification text view and the row layout of a NotificationAdapter.ViewHolder to
 * its row. unbind nulls both fields and the target, so only the first call succeeds.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
	private NotificationAdapter.ViewHolder target;

	@UiThread
	public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target, View source) {
		this.target = target;

		// Throws if R.id.txtNotification is missing from source or is not a TextView.
		target.txtNotification = Utils.findRequiredViewAsType(source, R.id.txtNotification, "field 'txtNotification'", TextView.class);
		target.rlRaw = Utils.findRequiredViewAsType(source, R.id.rlRaw, "field 'rlRaw'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NotificationAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txtNotification = null;
		target.rlRaw = null;
	}
}
