/*
 * Connects TeamPreyEventFragment's view fields to the views of its inflated layout and sends
 * clicks on five of them to onViewClicked. The constructor looks up each id in the source view,
 * throwing if one is missing or has the wrong type, and keeps the clickable views so unbind can
 * detach their listeners. unbind may run only once: it nulls the target's view fields and the kept
 * views, and a second call throws IllegalStateException.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamPreyEventFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here is how unbind knows the bindings are
   * already gone.
   */
  private TeamPreyEventFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * four view fields below.
   */
  private View imgBackView;

  private View txtTeamTitleView;

  private View imgMoreView;

  private View llPreyForItView;

  private View llisprayedView;

  public TeamPreyEventFragment_ViewBinding(final TeamPreyEventFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is absent from the layout
    // or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and re-enables
    // it through a posted runnable, so clicks arriving before that runnable runs are dropped and a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTeamTitle, "field 'txtTeamTitle' and method 'onViewClicked'");
    target.txtTeamTitle = Utils.castView(view, R.id.txtTeamTitle, "field 'txtTeamTitle'", TextView.class);
    txtTeamTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in a single step, with no reference kept for
    // unbind.
    target.cvAddTeam = Utils.findRequiredViewAsType(source, R.id.cvAddTeam, "field 'cvAddTeam'", CardView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgMore, "field 'imgMore' and method 'onViewClicked'");
    target.imgMore = Utils.castView(view, R.id.imgMore, "field 'imgMore'", ImageView.class);
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.imgPrey = Utils.findRequiredViewAsType(source, R.id.imgPrey, "field 'imgPrey'", ImageView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rcylPreyComment = Utils.findRequiredViewAsType(source, R.id.rcylPreyComment, "field 'rcylPreyComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llPreyForIt, "field 'llPreyForIt' and method 'onViewClicked'");
    target.llPreyForIt = Utils.castView(view, R.id.llPreyForIt, "field 'llPreyForIt'", LinearLayout.class);
    llPreyForItView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llisprayed, "field 'llisprayed' and method 'onViewClicked'");
    target.llisprayed = Utils.castView(view, R.id.llisprayed, "field 'llisprayed'", LinearLayout.class);
    llisprayedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtCloseReason = Utils.findRequiredViewAsType(source, R.id.txtCloseReason, "field 'txtCloseReason'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamPreyEventFragment target = this.target;
    // A second unbind finds target already null and throws, so each bind must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be collected while the fragment object
    // itself lives on, for example on the back stack.
    target.imgBack = null;
    target.txtTeamTitle = null;
    target.cvAddTeam = null;
    target.imgProfile = null;
    target.txtUserName = null;
    target.imgMore = null;
    target.txtDate = null;
    target.txtTitle = null;
    target.txtDesc = null;
    target.imgPrey = null;
    target.rlMain = null;
    target.rcylPreyComment = null;
    target.llPreyForIt = null;
    target.llisprayed = null;
    target.txtCloseReason = null;

    // Listeners are removed as well, because each anonymous listener holds the fragment as its
    // target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtTeamTitleView.setOnClickListener(null);
    txtTeamTitleView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    llPreyForItView.setOnClickListener(null);
    llPreyForItView = null;
    llisprayedView.setOnClickListener(null);
    llisprayedView = null;
  }
}
