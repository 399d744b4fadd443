/*
 * Shows a screen where the user types a reason in a comment box and submits it to the server
 * through RequestResponseApi. Tapping submit checks that the comment is not blank and sets the
 * status field to "2". It then calls callApi, which sends the status and the escaped comment while
 * a progress indicator is shown. The fragment registers itself as the listener, so onResponse
 * dismisses the progress and pops the back stack when the call succeeds with a result of 1. The
 * back arrow and the title text also pop the back stack.
 */
package com.telnorio.churchplus.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.api.RequestResponseApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import org.apache.commons.lang3.StringEscapeUtils;

public class NotificationRejectApplicationFragment extends Fragment implements ResponseListener {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * view fields bound here.
     */
    Unbinder unbinder;

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.cvApplication)
    CardView cvApplication;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.imgAdd)
    ImageView imgAdd;
    @BindView(R.id.txtAddPostOrPrey)
    TextView txtAddPostOrPrey;
    @BindView(R.id.llSubmit)
    LinearLayout llSubmit;
    @BindView(R.id.rlNotification)
    RelativeLayout rlNotification;

    RequestResponseApi requestResponseApi;
    /**
     * Set just before callApi runs and sent as the first request argument.
     */
    String status;

    public NotificationRejectApplicationFragment() {
        // Required empty public constructor
    }

    public static Fragment newInstance() {
        NotificationRejectApplicationFragment fragment = new NotificationRejectApplicationFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_reject_application, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.imgBack, R.id.txtTitle, R.id.llSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
            case R.id.txtTitle:
                getFragmentManager().popBackStack();
                break;
            case R.id.llSubmit:
                // The text is trimmed first, so a comment made only of spaces counts as empty and
                // shows a toast instead of calling the API.
                if (etComment.getText().toString().trim().length()>0){
                    status="2";
                    callApi(1);

                }
                else Utils.toastMessage(getActivity(),getString(R.string.Please_add_reason),true);
                break;
        }
    }

    /**
     * Only apiType 1 sends a request. When the device is offline, nothing happens here: no
     * progress indicator and no message.
     */
    private void callApi(int apiType){
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            if (apiType==1){
                requestResponseApi=new RequestResponseApi(getActivity(),this);
                // escapeJava turns quotes, backslashes and line breaks into escape sequences, so a
                // typed line break is sent as a backslash followed by n.
                requestResponseApi.execute(status, StringEscapeUtils.escapeJava(etComment.getText().toString().trim()));
            }
        }
    }

    @Override
    public void onResponse(String requestName, Const.API_RESULT apiResult, Object response) {
        Utils.dismissProgress();
        // Any other request name or result only dismisses the progress, leaving the screen open so
        // the user can submit again.
        if (requestName==Const.REQUEST_RESPONSE && apiResult==Const.API_RESULT.SUCCESS){
            // The response is unboxed to an int; any value other than 1 keeps the fragment on
            // screen.
            int result= (int) response;
            if (result==1){
                getFragmentManager().popBackStack();
            }
        }

    }
}
