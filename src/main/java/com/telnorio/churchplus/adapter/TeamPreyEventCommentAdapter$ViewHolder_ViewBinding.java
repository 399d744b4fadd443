/*
 * Fills the four row views of a TeamPreyEventCommentAdapter.ViewHolder by id from the source view
 * in the constructor, and sets them back to null in unbind. The quoted field names are only used
 * in the error text when an id is absent from the layout.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class TeamPreyEventCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TeamPreyEventCommentAdapter.ViewHolder target;

    public TeamPreyEventCommentAdapter$ViewHolder_ViewBinding(TeamPreyEventCommentAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
        target.txtComment = Utils.findRequiredViewAsType(source, R.id.txtComment, "field 'txtComment'", TextView.class);
    }

    @Override
    public void unbind() {
        TeamPreyEventCommentAdapter.ViewHolder target = this.target;
        // Guards against clearing twice: the first unbind nulls target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDate = null;
        target.imgMore = null;
        target.txtUserName = null;
        target.txtComment = null;
    }
}
