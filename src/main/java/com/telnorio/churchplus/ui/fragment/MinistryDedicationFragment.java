/*
 * Shows the dedication text and its image. initView sets the back-style toolbar title, looks up
 * txtDedication and imgDevote with findViewById, and starts the consecration request. onResponse
 * fills the text and loads the image with Glide from the bean held by that request, and
 * onDestroyView sets the toolbar back to its home style.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.api.GetConsecrationApi;
import com.telnorio.churchplus.base.BaseFragment;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

public class MinistryDedicationFragment extends BaseFragment implements ResponseListener, View.OnClickListener {
    GetConsecrationApi getConsecrationApi;
    Unbinder unbinder;
    @BindView(R.id.imgBackd)
    ImageView imgBackd;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtDedication)
    TextView txtDedication;
    @BindView(R.id.imgDevote)
    ImageView imgDevote;

    public MinistryDedicationFragment() {
        // Required empty public constructor
    }

    public static MinistryDedicationFragment newInstance() {
        MinistryDedicationFragment fragment = new MinistryDedicationFragment();
        return fragment;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_ministry_dedication;
    }

    @Override
    protected void initView(View baseView) {
        activity.setToolbarBackTitleStyle(getString(R.string.nav_ministry_dedication));
        txtDedication = (TextView) baseView.findViewById(R.id.txtDedication);
        imgDevote = (ImageView) baseView.findViewById(R.id.imgDevote);
        callApi(1);
    }

    /**
     * Only code 1 is handled, and it sends the consecration request. When offline, nothing is sent
     * and no progress is shown.
     */
    private void callApi(int postion) {
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            if (postion == 1) {
                getConsecrationApi = new GetConsecrationApi(getActivity(), this);
                getConsecrationApi.execute();
            }
        }

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object object) {
        Utils.dismissProgress();
        // devote supplies the text and image_admin_devote the image URL, both read from the bean
        // on the request instance created in callApi.
        if (tag == Const.GET_CONSECRATION && result == Const.API_RESULT.SUCCESS && (int) object == 1) {
            txtDedication.setText(getConsecrationApi.dedicationBean.devote);
            Glide.with(this).load(getConsecrationApi.dedicationBean.image_admin_devote).into(imgDevote);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the back-title toolbar style set in initView, so the host returns to its home
        // style when this view goes away.
        activity.setToolbarHomeStyle();
    }
}
