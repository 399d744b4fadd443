/*
 * Shows a consecration text and an optional image fetched by GetConsecrationApi, with a back
 * control and a link to MinistryDedicationFragment. onCreateView binds the views with ButterKnife,
 * wires the click handlers and starts the request. onResponse later fills the views from the
 * dedicationBean held by getConsecrationApi, and onClickImage reads the same bean to open the
 * image viewer. The bindings made in onCreateView are released in onDestroyView.
 */
package com.telnorio.churchplus.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.api.GetConsecrationApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.ImageViewerActivity;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

/**
 * The back image and the title share this class's onClick, which pops the back stack, while API
 * results arrive through onResponse.
 */
public class DedicationFragment extends Fragment implements ResponseListener, View.OnClickListener {
    @BindView(R.id.imgDevote)
    ImageView imgDevote;
    @BindView(R.id.imgBackd)
    ImageView imgBackd;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtDedication)
    TextView txtDedication;
    @BindView(R.id.llMinistryDedication)
    LinearLayout llMinistryDedication;
    /**
     * Holds the binding returned by ButterKnife.bind so onDestroyView can release it.
     */
    Unbinder unbinder;
    /**
     * Assigned only when callApi runs while online; otherwise it stays null.
     */
    GetConsecrationApi getConsecrationApi;

    public static Fragment newInstance() {
        return new DedicationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dedication, container, false);
        unbinder = ButterKnife.bind(this, view);

        imgBackd.setOnClickListener(this);
        txtTitle.setOnClickListener(this);
        // The image gets its own listener, so tapping it opens the viewer instead of going back.
        imgDevote.setOnClickListener(v -> {
            onClickImage();
        });

        // Request code 1 is the only code callApi acts on, and it selects the consecration
        // request.
        callApi(1);
        return view;
    }

    /**
     * Opens ImageViewerActivity with the image URL only when that URL is non-empty and
     * Const.Can_Show_Image_Viewer is true.
     */
    public void onClickImage() {
        // Any exception, for example getConsecrationApi still being null after an offline start,
        // is caught and ignored, so the tap does nothing.
        try {
            if (getConsecrationApi.dedicationBean.image_devote != null && !getConsecrationApi.dedicationBean.image_devote.equals("")) {
                Intent intent = new Intent(getActivity(), ImageViewerActivity.class);
                intent.putExtra("image", getConsecrationApi.dedicationBean.image_devote);
                if (Const.Can_Show_Image_Viewer) {
                    startActivity(intent);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * When offline, nothing is shown or requested and the views keep their layout defaults. The
     * progress shown here is dismissed in onResponse.
     */
    private void callApi(int api) {
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            if (api == 1) {
                getConsecrationApi = new GetConsecrationApi(getActivity(), this);
                getConsecrationApi.execute();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        getFragmentManager().popBackStack();
    }

    /**
     * The generated binding calls this through a debouncing listener. It swaps flContainer to
     * MinistryDedicationFragment and adds a back-stack entry so Back returns here.
     */
    @OnClick(R.id.llMinistryDedication)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.llMinistryDedication) {
            MinistryDedicationFragment.newInstance();
            FragmentManager manager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.flContainer, MinistryDedicationFragment.newInstance());
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    @Override
    public void onResponse(String taskCode, Const.API_RESULT result, Object data) {
        // Progress is dismissed for every response, including failures, before the result is
        // checked.
        Utils.dismissProgress();
        if (taskCode == Const.GET_CONSECRATION && result == Const.API_RESULT.SUCCESS) {
            // The cast expects an Integer status. Only 1 fills the views; any other value leaves
            // them unchanged.
            int status = (Integer) data;
            if (status == 1) {
                txtDedication.setText(getConsecrationApi.dedicationBean.consecration);
                // With an empty or null URL, imgDevote keeps whatever drawable the layout gave it.
                if(getConsecrationApi.dedicationBean.image_devote!=null && !getConsecrationApi.dedicationBean.image_devote.equals("")){
                    Glide.with(this).load(getConsecrationApi.dedicationBean.image_devote).into(imgDevote);
                }
            }
        }
    }
}
