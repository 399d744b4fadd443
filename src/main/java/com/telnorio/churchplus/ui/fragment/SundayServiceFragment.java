/*
 * Shows a paged list of Sunday services and opens a detail screen for the tapped one. onCreateView
 * requests page 1 through SundayServiceApi, and a scroll listener asks for the next page near the
 * end of the list. The API reports back into onResponse, which builds or extends the adapter and
 * advances pageNo. loadingMore and isCallApi together gate paging: loadingMore turns false once
 * the server has nothing more, and isCallApi blocks a second scroll request while one is running.
 * Tapping a row stores its ss_id in preferences before the detail fragment replaces this one.
 */
package com.telnorio.churchplus.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.SundayServiceAdapter;
import com.telnorio.churchplus.api.SundayServiceApi;
import com.telnorio.churchplus.bean.SundayServiceBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

public class SundayServiceFragment extends Fragment implements ResponseListener, View.OnClickListener {

    @BindView(R.id.imgBackss)
    ImageView imgBackss;
    Unbinder unbinder;
    @BindView(R.id.rcylSundayService)
    RecyclerView rcylSundayService;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    SundayServiceAdapter sundayServiceAdapter;
    SundayServiceApi sundayServiceApi;
    /**
     * True while more pages may exist. It is set false on an empty page or on a FAIL with status
     * 0, after which scrolling requests nothing.
     */
    private boolean loadingMore = true;
    /**
     * Next page to request. It starts at 1 and grows by one after each non-empty successful page.
     */
    private int pageNo;
    /**
     * Set before a scroll-triggered request and cleared in onResponse or when offline, so only one
     * paging request runs at a time.
     */
    private boolean isCallApi = false;

    int firstVisibleItem, visibleItemCount, totalItemCount;
    private int itemPosition = -1;

    public static Fragment newInstance() {
        Fragment fragment = new SundayServiceFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_sunday_service, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        rcylSundayService.setHasFixedSize(true);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcylSundayService.setLayoutManager(layoutManager);


        imgBackss.setOnClickListener(this);

        pageNo = 1;
        callApi(1);

        // Load the next page when scrolling down close to the end of the list
        rcylSundayService.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked, so scrolling back up never triggers a load.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    // Loads when the last visible row is within four of the end. For example, with
                    // 5 rows shown starting at position 11 of 20, 5 + 11 = 16 >= 20 - 4, so the
                    // next page is requested.
                    if ((visibleItemCount + firstVisibleItem) >= totalItemCount - 4) {
                        if (loadingMore && !isCallApi) {
                            isCallApi = true;
                            callApi(1);
                        }
                    }

                }
            }
        });
        return rootView;
    }

    /**
     * Starts a request for pageNo only when isProgress is 1. When offline it clears isCallApi so a
     * later scroll can try again. The progress shown here is dismissed at the top of onResponse.
     */
    private void callApi(int isProgress) {
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            if (isProgress == 1) {
                // A new SundayServiceApi is made for each request, and onResponse reads the list
                // from whichever instance is current.
                sundayServiceApi = new SundayServiceApi(getActivity(), this);
                sundayServiceApi.execute(pageNo);
            }
        } else {
            isCallApi = false;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResponse(String callerName, Const.API_RESULT result, Object data) {
        Utils.dismissProgress();

        if (callerName == Const.SUNDAY_SERVICE) {
            isCallApi = false;
            // An empty page comes back as a failure with status 0, which ends paging.
            if (result == Const.API_RESULT.FAIL && (int) data == 0) {
                loadingMore = false;
            }
        }

        if (callerName == Const.SUNDAY_SERVICE && result == Const.API_RESULT.SUCCESS) {
            // A status of 1 means the list on the API object is ready to read.
            if ((int) data == 1) {

                if (sundayServiceApi.sundayServiceBeanArrayList != null && sundayServiceApi.sundayServiceBeanArrayList.size() > 0) {
                    // Page 1, or a missing adapter, replaces the list with a fresh adapter. Later
                    // pages append to the existing adapter and refresh it.
                    if (sundayServiceAdapter == null || pageNo == 1) {
                        sundayServiceAdapter = new SundayServiceAdapter(getActivity(), this);
                        sundayServiceAdapter.addData(sundayServiceApi.sundayServiceBeanArrayList, true);
                        rcylSundayService.setAdapter(sundayServiceAdapter);
                    } else {
                        sundayServiceAdapter.addData(sundayServiceApi.sundayServiceBeanArrayList, false);
                        sundayServiceAdapter.notifyDataSetChanged();
                    }
                    pageNo++;
                    loadingMore = true;
                } else {
                    // An empty first page means there are no services at all, so the user is told.
                    // An empty later page just ends paging.
                    if (pageNo == 1) {
                        Utils.alertMessage(getActivity(), getString(R.string.no_record_found));
                    }
                    loadingMore = false;
                }
                isCallApi = false;
            }
        } else if (callerName == Const.SUNDAY_SERVICE && result == Const.API_RESULT.FAIL && pageNo == 1 && Pref.getStringValue(getActivity(), Const.PREF_OID, "").equals("")) {
           // A failed first page while no church id is stored under PREF_OID prompts the user to
           // bind a church.
           Utils.alertMessage(getActivity(), getString(R.string.please_bind_church));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBackss:
                getFragmentManager().popBackStack();
                break;
            case R.id.rlMainSunday:
                // The row's tag must hold its adapter position as text; a tag that is not a number
                // throws here.
                int position = Integer.parseInt(v.getTag().toString());
                SundayServiceBean sundayServiceBean = sundayServiceAdapter.getData().get(position);
                String ss_id = sundayServiceBean.ss_id;
                // The chosen ss_id is handed on only through this preference, since the detail
                // fragment is created with just a boolean.
                Pref.setStringValue(getContext(), Const.PREF_SUNDAY_SERVICE_SS_ID, ss_id);

                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.flContainer, SundayServiceDetailFragment.newInstance(true));
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // Added to the back stack so Back returns to this list. Its view is then
                // recreated, and onCreateView reloads page 1.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
        }

    }


    /**
     * The title text acts as a second back button.
     */
    @OnClick(R.id.txtTitle)
    public void onViewClicked() {
        getFragmentManager().popBackStack();
    }
}
