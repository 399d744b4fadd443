/*
 * Shows the details of one team application. The detail fetch runs through
 * GetMyChurchTeamRquestDetailApi each time the view is created, and onResponse copies the
 * unescaped fields into the screen. The accept and reject buttons appear only when the request
 * status is "0". Accept sends status "1" through RequestResponseApi and reloads the details when
 * that succeeds. Reject opens NotificationRejectApplicationFragment in a container chosen by the
 * tag given at creation.
 */
package com.telnorio.churchplus.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.api.GetMyChurchTeamRquestDetailApi;
import com.telnorio.churchplus.api.RequestResponseApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import org.apache.commons.lang3.StringEscapeUtils;

public class NotificationDetailsFragment extends Fragment implements ResponseListener {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtDisplayName)
    TextView txtDisplayName;
    @BindView(R.id.txtealName)
    TextView txtealName;
    @BindView(R.id.txtGenderName)
    TextView txtGenderName;
    @BindView(R.id.txtBirthday)
    TextView txtBirthday;
    @BindView(R.id.txtMarriage)
    TextView txtMarriage;
    @BindView(R.id.txtStateOfBelief)
    TextView txtStateOfBelief;
    @BindView(R.id.txtEmail)
    TextView txtEmail;
    @BindView(R.id.txtPhoneNumbe)
    TextView txtPhoneNumbe;
    @BindView(R.id.txtAccept)
    TextView txtAccept;
    @BindView(R.id.txtReject)
    TextView txtReject;
    @BindView(R.id.rlNotification)
    RelativeLayout rlNotification;
    @BindView(R.id.llDisplayName)
    LinearLayout llDisplayName;
    @BindView(R.id.llRealName)
    LinearLayout llRealName;
    @BindView(R.id.llGender)
    LinearLayout llGender;
    @BindView(R.id.llBirthDay)
    LinearLayout llBirthDay;
    @BindView(R.id.llMarriage)
    LinearLayout llMarriage;
    @BindView(R.id.llStateOfBelief)
    LinearLayout llStateOfBelief;
    @BindView(R.id.llEmail)
    LinearLayout llEmail;
    @BindView(R.id.llPhoneNumber)
    LinearLayout llPhoneNumber;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.lblPhoneNumbe)
    TextView lblPhoneNumbe;
    @BindView(R.id.lblEmail)
    TextView lblEmail;
    @BindView(R.id.lblStateOfBelief)
    TextView lblStateOfBelief;
    @BindView(R.id.lblMarriage)
    TextView lblMarriage;
    @BindView(R.id.lblBirthday)
    TextView lblBirthday;
    @BindView(R.id.lblGender)
    TextView lblGender;
    @BindView(R.id.lblRealName)
    TextView lblRealName;
    @BindView(R.id.lblDisplayName)
    TextView lblDisplayName;
    @BindView(R.id.cvApplication)
    CardView cvApplication;
    Unbinder unbinder;
    /**
     * Holds "1" once accept is tapped and is sent as the first argument of RequestResponseApi; it
     * stays null before that.
     */
    String status;
    /**
     * Chooses the container for the reject screen: "FCM" uses flContainer, and any other value
     * uses flContainerNotification.
     */
    String tag;

    public NotificationDetailsFragment(String tag) {
        this.tag = tag;
    }

    public static Fragment newInstance(String tag) {
        return new NotificationDetailsFragment(tag);
    }

    GetMyChurchTeamRquestDetailApi getMyChurchTeamRquestDetailApi;
    RequestResponseApi requestResponseApi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Because the fetch runs here, it repeats each time the view is recreated, for example
        // when returning from the reject screen on the back stack.
        callApi(1);
        return view;
    }

    /**
     * Code 1 fetches the details and code 2 sends the answer. While offline neither runs and no
     * progress is shown.
     */
    private void callApi(int API_Type) {
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            if (API_Type == 1) {
                getMyChurchTeamRquestDetailApi = new GetMyChurchTeamRquestDetailApi(getActivity(), this);
                getMyChurchTeamRquestDetailApi.execute();
            } else if (API_Type == 2) {
                requestResponseApi = new RequestResponseApi(getActivity(), this);
                // Sends the status chosen by accept together with an empty second argument.
                requestResponseApi.execute(status, "");

            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.imgBack, R.id.txtTitle, R.id.txtAccept, R.id.txtReject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                getFragmentManager().popBackStack();
                break;
            case R.id.txtTitle:
                getFragmentManager().popBackStack();
                break;
            case R.id.txtAccept:
                status = "1";
                callApi(2);
                break;
            case R.id.txtReject:
                // Reject calls no API here. It replaces the current screen with the reject
                // fragment and adds the change to the back stack, so back returns to these
                // details.
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                if (tag == "FCM") {
                    fragmentTransaction.replace(R.id.flContainer, NotificationRejectApplicationFragment.newInstance());
                } else {
                    fragmentTransaction.replace(R.id.flContainerNotification, NotificationRejectApplicationFragment.newInstance());
                }

                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
        }
    }

    @Override
    public void onResponse(String apiName, Const.API_RESULT apiResult, Object data) {
        // Progress is dismissed for both APIs before the response is checked.
        Utils.dismissProgress();
        if (apiName == Const.GET_MY_CHURCH_TEAM_REQUEST_DETAIL) {
            if (apiResult == Const.API_RESULT.SUCCESS) {
                // This local status shadows the field, which still holds the value sent by accept.
                int status = (int) data;
                if (status == 1) {
                    // A null bean means the notification no longer exists. The dialog cannot be
                    // cancelled, and its confirm button pops the back stack; the return skips
                    // filling the fields.
                    if (getMyChurchTeamRquestDetailApi.getMyChurchTeamRquestDetailBean == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage(getString(R.string.notification_is_delete)).setCancelable(false)
                                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        getFragmentManager().popBackStack();
                                    }
                                });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        return;
                    }

                    // unescapeJava turns Java-style escape sequences in each server string, such
                    // as a backslash-u code, into the characters they stand for.
                    txtTitle.setText(getString(R.string.application_to) + " " + StringEscapeUtils.unescapeJava(getMyChurchTeamRquestDetailApi.getMyChurchTeamRquestDetailBean.teamTitle));
                    txtDisplayName.setText(StringEscapeUtils.unescapeJava(getMyChurchTeamRquestDetailApi.getMyChurchTeamRquestDetailBean.display_name));
                    txtealName.setText(StringEscapeUtils.unescapeJava(getMyChurchTeamRquestDetailApi.getMyChurchTeamRquestDetailBean.real_name));
                    txtGenderName.setText(StringEscapeUtils.unescapeJava(getMyChurchTeamRquestDetailApi.getMyChurchTeamRquestDetailBean.gender));
                    txtBirthday.setText(StringEscapeUtils.unescapeJava(getMyChurchTeamRquestDetailApi.getMyChurchTeamRquestDetailBean.birthdate));
                    txtMarriage.setText(StringEscapeUtils.unescapeJava(getMyChurchTeamRquestDetailApi.getMyChurchTeamRquestDetailBean.marriage));
                    txtStateOfBelief.setText(StringEscapeUtils.unescapeJava(getMyChurchTeamRquestDetailApi.getMyChurchTeamRquestDetailBean.state_of_belief));
                    txtEmail.setText(StringEscapeUtils.unescapeJava(getMyChurchTeamRquestDetailApi.getMyChurchTeamRquestDetailBean.email));
                    txtPhoneNumbe.setText(StringEscapeUtils.unescapeJava(getMyChurchTeamRquestDetailApi.getMyChurchTeamRquestDetailBean.phone));
                    // Only a status of "0" shows the accept and reject buttons; any other value
                    // hides them.
                    if (getMyChurchTeamRquestDetailApi.getMyChurchTeamRquestDetailBean.status.equals("0")) {
                        llButton.setVisibility(View.VISIBLE);
                    } else {
                        llButton.setVisibility(View.GONE);
                    }

                }
            }
        } else if (apiName == Const.REQUEST_RESPONSE) {
            // A successful answer reloads the details, so the buttons follow the refreshed status.
            if (apiResult == Const.API_RESULT.SUCCESS) {
                int status = (int) data;
                if (status == 1) {
                    callApi(1);

                }
            }
        }
    }
}
