/*
 * Fills ten view fields of NotificationTeamDetailsFragment from the inflated layout. Back, title,
 * join and can't-join are also given debounced click listeners. Each clickable view is kept in a
 * private field as well, because unbind removes its listener after the fragment's own field has
 * been cleared. All lookups are required, so a layout missing any of these ids fails at bind time
 * rather than on first use. Unbind works once: it forgets the target first, then nulls the
 * fragment fields and detaches the listeners.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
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

/**
 * Holds the views of NotificationTeamDetailsFragment and clears them again in unbind; the four
 * click targets all go to onViewClicked(View).
 */
public class NotificationTeamDetailsFragment_ViewBinding implements Unbinder {
  private NotificationTeamDetailsFragment target;

  /**
   * These four views mirror the clickable fragment fields so that unbind can still reach them
   * after those fields are nulled.
   */
  private View imgBackView;

  private View txtTitleView;

  private View txtJoinView;

  private View txtCantJoinView;

  public NotificationTeamDetailsFragment_ViewBinding(final NotificationTeamDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click target, findRequiredView and then castView are
    // used, so the same view object is stored and gets the listener.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Every listener forwards the clicked view to the same onViewClicked, so the handler can tell
    // them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTitle, "field 'txtTitle' and method 'onViewClicked'");
    target.txtTitle = Utils.castView(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    txtTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need only a field are found and typed in one call and get no listener.
    target.cvApplication = Utils.findRequiredViewAsType(source, R.id.cvApplication, "field 'cvApplication'", CardView.class);
    target.rcylTeamComment = Utils.findRequiredViewAsType(source, R.id.rcylTeamComment, "field 'rcylTeamComment'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtJoin, "field 'txtJoin' and method 'onViewClicked'");
    target.txtJoin = Utils.castView(view, R.id.txtJoin, "field 'txtJoin'", TextView.class);
    txtJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtCantJoin, "field 'txtCantJoin' and method 'onViewClicked'");
    target.txtCantJoin = Utils.castView(view, R.id.txtCantJoin, "field 'txtCantJoin'", TextView.class);
    txtCantJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNotification = Utils.findRequiredViewAsType(source, R.id.rlNotification, "field 'rlNotification'", RelativeLayout.class);
    target.expandList = Utils.findRequiredViewAsType(source, R.id.expandList, "field 'expandList'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    NotificationTeamDetailsFragment target = this.target;
    // Clearing target before anything else makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.cvApplication = null;
    target.rcylTeamComment = null;
    target.etComment = null;
    target.txtJoin = null;
    target.llButton = null;
    target.txtCantJoin = null;
    target.rlNotification = null;
    target.expandList = null;

    // Listeners are removed through the kept views, because the fragment's fields were set to null
    // just above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtTitleView.setOnClickListener(null);
    txtTitleView = null;
    txtJoinView.setOnClickListener(null);
    txtJoinView = null;
    txtCantJoinView.setOnClickListener(null);
    txtCantJoinView = null;
  }
}
