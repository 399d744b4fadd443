/*
 * Connects SundayServiceCommentListAdapter.ViewHolder to a comment row. The constructor looks up
 * the date, more-icon, user name and comment views, and unbind clears those four fields.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SundayServiceCommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SundayServiceCommentListAdapter.ViewHolder target;

    public SundayServiceCommentListAdapter$ViewHolder_ViewBinding(SundayServiceCommentListAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or wrong view class throws here, when the holder is built, rather than
        // later during binding.
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
        target.txtComment = Utils.findRequiredViewAsType(source, R.id.txtComment, "field 'txtComment'", TextView.class);
    }

    @Override
    public void unbind() {
        SundayServiceCommentListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so a repeated unbind hits the check above.
        this.target = null;

        target.txtDate = null;
        target.imgMore = null;
        target.txtUserName = null;
        target.txtComment = null;
    }
}
