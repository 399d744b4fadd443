/*
 * Attaches the five views of a PreyViewHolder row to that holder and detaches them. The holder's
 * ButterKnife.bind call runs the constructor, which looks up each id under the source view. unbind
 * sets the same five fields back to null.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class NewsFeedAdapter$PreyViewHolder_ViewBinding implements Unbinder {
  private NewsFeedAdapter.PreyViewHolder target;

  public NewsFeedAdapter$PreyViewHolder_ViewBinding(NewsFeedAdapter.PreyViewHolder target,
      View source) {
    this.target = target;

    // Every id is required, including txtPreying, and a missing or mistyped view raises an error
    // quoting the field name.
    target.txtChurchTitle = Utils.findRequiredViewAsType(source, R.id.txtChurchTitle, "field 'txtChurchTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.imgChurch = Utils.findRequiredViewAsType(source, R.id.imgChurch, "field 'imgChurch'", ImageView.class);
    target.txtPreying = Utils.findRequiredViewAsType(source, R.id.txtPreying, "field 'txtPreying'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsFeedAdapter.PreyViewHolder target = this.target;
    // Throws on a repeated unbind, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtChurchTitle = null;
    target.txtDate = null;
    target.txtDesc = null;
    target.imgChurch = null;
    target.txtPreying = null;
  }
}
