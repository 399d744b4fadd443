/*
 * Shows an about screen with the app's version name and code, read from the package manager, and
 * about text fetched from the server. initView fills the version line and starts the request, and
 * onResponse later puts the returned text into tv_content. The toolbar takes a back-titled style
 * while the screen is open and returns to the home style when its view is destroyed.
 */
package com.telnorio.churchplus.ui.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.api.GetAboutApi;
import com.telnorio.churchplus.base.BaseFragment;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

public class AboutFragment extends BaseFragment implements ResponseListener {

    protected GetAboutApi getAboutApi;
    protected TextView tv_content;
    protected Integer verCode;
    protected String verName;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    protected void initView(View rootView) {
        activity.setToolbarBackTitleStyle(getString(R.string.about));

        final TextView tvVersion = (TextView) rootView.findViewById(R.id.tv_version);
        tv_content = (TextView) rootView.findViewById(R.id.tv_content);

        try {

            // Flag 0 asks for no extra package data, since only versionCode and versionName are
            // read. If the lookup throws, both fields stay null and the label below prints them as
            // null.
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            verCode = pInfo.versionCode;
            verName = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        tvVersion.setText(getString(R.string.about_version) + ": " + verName + "(" + verCode + ")");
        callApi(1);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_about;
    }

    /**
     * The argument selects the request, and 1 is the only value handled. When offline, nothing is
     * sent and no progress indicator is shown.
     */
    private void callApi(int i) {
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());

            switch (i) {
                case 1:
                    getAboutApi = new GetAboutApi(getActivity(), this);
                    getAboutApi.execute();
                    break;
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity.setToolbarHomeStyle();
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object object) {
        // Progress is dismissed whatever the result, but the text is set only on success, from the
        // bean the request left on getAboutApi.
        Utils.dismissProgress();
        if (result == Const.API_RESULT.SUCCESS) {
            tv_content.setText(getAboutApi.aboutBean.data.about);
        }

    }
}
