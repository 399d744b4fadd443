/*
 * Binds the views of a BaseActivity layout to the activity's fields and sends their taps to one
 * handler, then releases all of it on unbind. The constructor looks up each view by resource id
 * under a root view, casts it to the field's type and stores it on the activity. Views that react
 * to taps also get a DebouncingOnClickListener that forwards to target.onViewClicked, and each
 * such view is kept in a private field. unbind() reverses this: it clears the activity's fields,
 * detaches every listener and drops the kept views. It works only once, because a second call
 * throws.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.telnorio.churchplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so the activity can later undo everything the constructor set up by calling
 * unbind().
 */
public class BaseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks this binding as already
   * released.
   */
  private BaseActivity target;

  /**
   * Each ...ClickView field keeps a view that was given a click listener, so unbind can remove
   * that exact listener later; there is one per tappable view, 23 in all.
   */
  private View imgBackClickView;

  private View imgMenuClickView;

  private View rlChatClickView;

  private View tvHomeClickView;

  private View tvAddressClickView;

  private View tvContactUsClickView;

  private View tvPrivacyPolicyClickView;

  private View tvTermsAndConditionClickView;

  private View tvLogoutClickView;

  private View rlProfileClickView;

  private View rlmyChurchClickView;

  private View rlMyTeamClickView;

  private View rlmySubscribeSpiritualMaterialClickView;

  private View rlMyBookmarkClickView;

  private View rlMyActivityClickView;

  private View rlMyNoteClickView;

  private View rlMyReadingPlanClickView;

  private View rlPushNotificationSettingClickView;

  private View rlAboutClickView;

  private View rlMinistryDedicationClickView;

  private View rlAdminMsgClickView;

  private View rlInstantMessageClickView;

  /**
   * Kept only for the listener: the rlMyPrayEvent view has no matching field on the activity.
   */
  private View rlMyPrayEventClickView;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's window can be
   * found. The content layout must already be set, because each lookup below is required and
   * throws when the id is absent.
   */
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Order matters only for failure: a missing or wrongly typed view throws partway through,
   * leaving earlier fields set and later ones unset.
   */
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step. The quoted text is used only to describe
    // the field in the exception thrown when the id is missing or the view is of another class.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    // Reused for every tappable view: find it, cast it into the activity field, remember it for
    // unbind, then attach the listener.
    View view;
    // The description names both the field and the handler method, so an error message says what
    // needed this view.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the tapped view itself, so the single handler shared by every tappable view here
        // can tell which one fired.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMenu, "field 'imgMenu' and method 'onViewClicked'");
    target.imgMenu = Utils.castView(view, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    imgMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handling are only looked up and cast; unbind merely nulls their fields.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.imgChat = Utils.findRequiredViewAsType(source, R.id.imgChat, "field 'imgChat'", ImageView.class);
    target.textViewCartSize = Utils.findRequiredViewAsType(source, R.id.textViewCartSize, "field 'textViewCartSize'", TextView.class);
    // rlChat is cast to RelativeLayout, so the layout must declare it as that class or a subclass,
    // or the cast check throws.
    view = Utils.findRequiredView(source, R.id.rlChat, "field 'rlChat' and method 'onViewClicked'");
    target.rlChat = Utils.castView(view, R.id.rlChat, "field 'rlChat'", RelativeLayout.class);
    rlChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // frameLayout and llTabLayout are plain field bindings with no listener.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.llTabLayout = Utils.findRequiredViewAsType(source, R.id.llTabLayout, "field 'llTabLayout'", LinearLayout.class);
    // The tvHome through tvLogout rows all follow the same four steps and share the one handler.
    view = Utils.findRequiredView(source, R.id.tvHome, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tvHome, "field 'tvHome'", TextView.class);
    tvHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContactUs, "field 'tvContactUs' and method 'onViewClicked'");
    target.tvContactUs = Utils.castView(view, R.id.tvContactUs, "field 'tvContactUs'", TextView.class);
    tvContactUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
    tvPrivacyPolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTermsAndCondition, "field 'tvTermsAndCondition' and method 'onViewClicked'");
    target.tvTermsAndCondition = Utils.castView(view, R.id.tvTermsAndCondition, "field 'tvTermsAndCondition'", TextView.class);
    tvTermsAndConditionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tvLogout, "field 'tvLogout'", TextView.class);
    tvLogoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // navigationView, imgProfile and txtUserName are found from the same root as everything else,
    // so they must be reachable under source when this runs.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
    // imgProfile must be a CircleImageView in the layout, since the required cast checks the exact
    // type given here.
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    // From here the RelativeLayout rows each get a field, a kept click view and a listener, in the
    // same pattern as above.
    view = Utils.findRequiredView(source, R.id.rlProfile, "field 'rlProfile' and method 'onViewClicked'");
    target.rlProfile = Utils.castView(view, R.id.rlProfile, "field 'rlProfile'", RelativeLayout.class);
    rlProfileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlmyChurch, "field 'rlmyChurch' and method 'onViewClicked'");
    target.rlmyChurch = Utils.castView(view, R.id.rlmyChurch, "field 'rlmyChurch'", RelativeLayout.class);
    rlmyChurchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyTeam, "field 'rlMyTeam' and method 'onViewClicked'");
    target.rlMyTeam = Utils.castView(view, R.id.rlMyTeam, "field 'rlMyTeam'", RelativeLayout.class);
    rlMyTeamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlmySubscribeSpiritualMaterial, "field 'rlmySubscribeSpiritualMaterial' and method 'onViewClicked'");
    target.rlmySubscribeSpiritualMaterial = Utils.castView(view, R.id.rlmySubscribeSpiritualMaterial, "field 'rlmySubscribeSpiritualMaterial'", RelativeLayout.class);
    rlmySubscribeSpiritualMaterialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyBookmark, "field 'rlMyBookmark' and method 'onViewClicked'");
    target.rlMyBookmark = Utils.castView(view, R.id.rlMyBookmark, "field 'rlMyBookmark'", RelativeLayout.class);
    rlMyBookmarkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyActivity, "field 'rlMyActivity' and method 'onViewClicked'");
    target.rlMyActivity = Utils.castView(view, R.id.rlMyActivity, "field 'rlMyActivity'", RelativeLayout.class);
    rlMyActivityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyNote, "field 'rlMyNote' and method 'onViewClicked'");
    target.rlMyNote = Utils.castView(view, R.id.rlMyNote, "field 'rlMyNote'", RelativeLayout.class);
    rlMyNoteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyReadingPlan, "field 'rlMyReadingPlan' and method 'onViewClicked'");
    target.rlMyReadingPlan = Utils.castView(view, R.id.rlMyReadingPlan, "field 'rlMyReadingPlan'", RelativeLayout.class);
    rlMyReadingPlanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPushNotificationSetting, "field 'rlPushNotificationSetting' and method 'onViewClicked'");
    target.rlPushNotificationSetting = Utils.castView(view, R.id.rlPushNotificationSetting, "field 'rlPushNotificationSetting'", RelativeLayout.class);
    rlPushNotificationSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The resource id rl_about differs in spelling from the field rlAbout; the lookup uses the id,
    // while the description text uses the field name.
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    rlAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same split as rlAbout: id rl_ministry_dedication, field rlMinistryDedication.
    view = Utils.findRequiredView(source, R.id.rl_ministry_dedication, "field 'rlMinistryDedication' and method 'onViewClicked'");
    target.rlMinistryDedication = Utils.castView(view, R.id.rl_ministry_dedication, "field 'rlMinistryDedication'", RelativeLayout.class);
    rlMinistryDedicationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same split again: id rl_admin_msg, field rlAdminMsg.
    view = Utils.findRequiredView(source, R.id.rl_admin_msg, "field 'rlAdminMsg' and method 'onViewClicked'");
    target.rlAdminMsg = Utils.castView(view, R.id.rl_admin_msg, "field 'rlAdminMsg'", RelativeLayout.class);
    rlAdminMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // server_Api is bound as a TextView with no listener, placed between two tappable rows.
    target.server_Api = Utils.findRequiredViewAsType(source, R.id.server_Api, "field 'server_Api'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlInstantMessage, "field 'rlInstantMessage' and method 'onViewClicked'");
    target.rlInstantMessage = Utils.castView(view, R.id.rlInstantMessage, "field 'rlInstantMessage'", RelativeLayout.class);
    rlInstantMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_unread_num is a plain TextView binding; only its field is set.
    target.tv_unread_num = Utils.findRequiredViewAsType(source, R.id.tv_unread_num, "field 'tv_unread_num'", TextView.class);
    // Only the handler is bound here: the view is found but not cast or stored on the activity,
    // yet it still must exist in the layout or this lookup throws.
    view = Utils.findRequiredView(source, R.id.rlMyPrayEvent, "method 'onViewClicked'");
    rlMyPrayEventClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before any other work, so a second call sees
    // null and fails fast. For example, unbind(); unbind(); throws on the second call with
    // "Bindings already cleared.".
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first also means a partial failure below still leaves this binding marked
    // released.
    this.target = null;

    // Nulling the activity's fields drops its view references; any code that reads them after
    // unbind gets null and must check for it.
    target.drawerLayout = null;
    target.imgBack = null;
    target.imgMenu = null;
    target.llSearch = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.imgChat = null;
    target.textViewCartSize = null;
    target.rlChat = null;
    target.frameLayout = null;
    target.llTabLayout = null;
    target.tvHome = null;
    target.tvAddress = null;
    target.tvContactUs = null;
    target.tvPrivacyPolicy = null;
    target.tvTermsAndCondition = null;
    target.tvLogout = null;
    target.navigationView = null;
    target.imgProfile = null;
    target.txtUserName = null;
    target.rlProfile = null;
    target.rlmyChurch = null;
    target.rlMyTeam = null;
    target.rlmySubscribeSpiritualMaterial = null;
    target.rlMyBookmark = null;
    target.rlMyActivity = null;
    target.rlMyNote = null;
    target.rlMyReadingPlan = null;
    target.rlPushNotificationSetting = null;
    target.rlAbout = null;
    target.rlMinistryDedication = null;
    target.rlAdminMsg = null;
    target.server_Api = null;
    target.rlInstantMessage = null;
    // rlMyPrayEvent has no activity field, so there is nothing to null for it in this block.
    target.tv_unread_num = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // target, so a view that outlives the binding stops calling into the activity. These fields
    // cannot be null here, since a constructor that returned assigned all of them.
    imgBackClickView.setOnClickListener(null);
    // Dropping the kept view after detaching its listener lets this binding stop referencing it.
    imgBackClickView = null;
    imgMenuClickView.setOnClickListener(null);
    imgMenuClickView = null;
    rlChatClickView.setOnClickListener(null);
    rlChatClickView = null;
    tvHomeClickView.setOnClickListener(null);
    tvHomeClickView = null;
    tvAddressClickView.setOnClickListener(null);
    tvAddressClickView = null;
    tvContactUsClickView.setOnClickListener(null);
    tvContactUsClickView = null;
    tvPrivacyPolicyClickView.setOnClickListener(null);
    tvPrivacyPolicyClickView = null;
    tvTermsAndConditionClickView.setOnClickListener(null);
    tvTermsAndConditionClickView = null;
    tvLogoutClickView.setOnClickListener(null);
    tvLogoutClickView = null;
    rlProfileClickView.setOnClickListener(null);
    rlProfileClickView = null;
    rlmyChurchClickView.setOnClickListener(null);
    rlmyChurchClickView = null;
    rlMyTeamClickView.setOnClickListener(null);
    rlMyTeamClickView = null;
    rlmySubscribeSpiritualMaterialClickView.setOnClickListener(null);
    rlmySubscribeSpiritualMaterialClickView = null;
    rlMyBookmarkClickView.setOnClickListener(null);
    rlMyBookmarkClickView = null;
    rlMyActivityClickView.setOnClickListener(null);
    rlMyActivityClickView = null;
    rlMyNoteClickView.setOnClickListener(null);
    rlMyNoteClickView = null;
    rlMyReadingPlanClickView.setOnClickListener(null);
    rlMyReadingPlanClickView = null;
    rlPushNotificationSettingClickView.setOnClickListener(null);
    rlPushNotificationSettingClickView = null;
    rlAboutClickView.setOnClickListener(null);
    rlAboutClickView = null;
    rlMinistryDedicationClickView.setOnClickListener(null);
    rlMinistryDedicationClickView = null;
    rlAdminMsgClickView.setOnClickListener(null);
    rlAdminMsgClickView = null;
    rlInstantMessageClickView.setOnClickListener(null);
    rlInstantMessageClickView = null;
    // The last kept view, rlMyPrayEvent, has only its listener removed, matching the handler-only
    // binding made in the constructor.
    rlMyPrayEventClickView.setOnClickListener(null);
    rlMyPrayEventClickView = null;
  }
}
