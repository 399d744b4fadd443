/*
 * Builds a settings screen of four push-notification switches and sends the state of all four to
 * the server whenever any one of them changes. initView looks up each switch through init. init
 * sets the switch's checked state from its stored preference and only then attaches the listener,
 * so this first setChecked does not start a request. onCheckedChanged reads every switch through
 * value and passes the four results, in a fixed order, to NotificationSettingApi. onResponse then
 * dismisses the progress dialog.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.api.NotificationSettingApi;
import com.telnorio.churchplus.base.BaseFragment;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

/**
 * The four push switches, shown from the stored PREF_*_NOTIFICATION values ("1" on when unset);
 * each change sends all four, and the server's reply is stored.
 */
public class PushNotificationSettingFragment extends BaseFragment implements ResponseListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Kept as fields so that a change to any single switch can send the current position of all
     * four.
     */
    protected SwitchCompat swChurch, swTeam, swCommentOn, swReminderActivity;

    public static PushNotificationSettingFragment newInstance() {
        return new PushNotificationSettingFragment();
    }

    @Override
    protected void initView(View rootView) {
        activity.setToolbarBackTitleStyle(getString(R.string.nav_push_setting));
        swChurch = init(rootView, R.id.swChurchNotification, Const.PREF_CHURCH_NOTIFICATION);
        swTeam = init(rootView, R.id.swTeamNotification, Const.PREF_TEAM_NOTIFICATION);
        swCommentOn = init(rootView, R.id.swCommentOnNotification, Const.PREF_COMMENT_ON_NOTIFICATION);
        swReminderActivity = init(rootView, R.id.swReminderActivityNotification, Const.PREF_REMIMDER_ACTIVITY_NOTIFICATION);
    }

    private SwitchCompat init(View rootView, int id, String pref) {
        SwitchCompat sw = rootView.findViewById(id);
        // Only a stored "1" shows the switch on. Any other stored value, such as "0", shows it
        // off, and a missing key falls back to "1", which shows it on.
        sw.setChecked(Pref.getStringValue(activity, pref, "1").equals("1"));
        sw.setOnCheckedChangeListener(this);
        return sw;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_push_notification_setting;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            // The arguments go in the order church, team, comment-on, reminder activity, and each
            // is "1" or "0". When offline, no request is made and the switch keeps the position
            // the user gave it.
            new NotificationSettingApi(getActivity(), this).execute(value(swChurch), value(swTeam), value(swCommentOn), value(swReminderActivity));
        }
    }

    private String value(SwitchCompat sw) {
        return sw.isChecked() ? "1" : "0";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Puts back the home toolbar that initView replaced with the back-title style.
        activity.setToolbarHomeStyle();
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object data) {
        Utils.dismissProgress();
    }
}
