/*
 * Shows a paged list of video services in a RecyclerView, fetching each page through
 * VideoServiceApi and growing one adapter as the user scrolls. onCreateView binds the views,
 * requests page 1 and installs a scroll listener that asks for the next page when the last visible
 * row comes within four rows of the end. isCallApi keeps scrolling from starting a second request
 * while one is pending, and loadingMore turns paging off once a page comes back empty or fails
 * with status 0. onResponse builds a new adapter for the first page and appends later pages to it,
 * then advances pageNo. Tapping a row stores its tutorial id in preferences and opens the detail
 * fragment, while the back image and the title both pop the back stack.
 */
package com.telnorio.churchplus.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.VideoServiceAdapter;
import com.telnorio.churchplus.api.VideoServiceApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

public class VideoServiceFragment extends Fragment implements ResponseListener, View.OnClickListener {

    @BindView(R.id.imgBackvt)
    ImageView imgBackvt;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.cvSundayService)
    CardView cvSundayService;
    @BindView(R.id.rcylVideoService)
    RecyclerView rcylVideoService;
    VideoServiceAdapter videoServiceAdapter;
    VideoServiceApi videoServiceApi;

    /**
     * True while more pages may exist. It is cleared by an empty page or a status-0 failure, and
     * the scroll listener requests only while it is true.
     */
    private boolean loadingMore = true;
    /**
     * Number of the next page to request. It starts at 1 and goes up by one after each non-empty
     * page.
     */
    private int pageNo;

    /**
     * Set when a scroll starts a request and cleared on the response or when offline, so at most
     * one scroll-triggered request is pending at a time.
     */
    private boolean isCallApi = false;
    private int itemPosition = -1;
    /**
     * Written by the scroll listener on every downward scroll.
     */
    int visibleItemCount, totalItemCount, firstVisibleItem;

    Unbinder unbinder;

    public VideoServiceFragment() {

    }

    public static Fragment newInstance() {
        return new VideoServiceFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_service, container, false);
        // Binding assigns the @BindView fields and wires the title click. The Unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);

        rcylVideoService.setHasFixedSize(true);
        // Declared final so the anonymous scroll listener can read it.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcylVideoService.setLayoutManager(layoutManager);

        //listeners
        imgBackvt.setOnClickListener(this);

        //call api
        pageNo = 1;
        // The first page is requested at once. Because pageNo is 1, the response creates a fresh
        // adapter.
        callApi(1);

        //Pagination
        rcylVideoService.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (dy > 0) can trigger loading.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    // Example: with 10 items, 5 of them visible starting at position 1, 5 + 1 = 6
                    // >= 10 - 4 = 6, so the next page is requested.
                    if ((visibleItemCount + firstVisibleItem >= totalItemCount - 4) && loadingMore) {
                        if (!isCallApi) {
                            isCallApi = true;
                            callApi(1);// if need pagination = 1
                        }
                    }
                }
            }
        });
        return view;
    }

    /**
     * Only the value 1 builds a request. Each call creates a new VideoServiceApi, and onResponse
     * reads that latest instance's list.
     */
    private void callApi(int paginationApi) {
        // Offline, nothing is requested and isCallApi is cleared, so a later scroll can try again.
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());

            if (paginationApi == 1) {
                videoServiceApi = new VideoServiceApi(getActivity(), this);
                videoServiceApi.execute(pageNo);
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
    public void onResponse(String tag, Const.API_RESULT result, Object objResult) {
        Utils.dismissProgress();
        if (tag == Const.VIDEO_SERVICE) {
            // Cleared on every response, so a failed page can be requested again.
            isCallApi = false;
            // An empty page comes back as a failure with status 0, which ends paging.
            if (result == Const.API_RESULT.FAIL && (Integer) objResult == 0) {
                loadingMore = false;
            }
            if (result == Const.API_RESULT.SUCCESS) {

                // Status 1 carries data; any other success status changes nothing beyond clearing
                // isCallApi above.
                if ((Integer) objResult == 1) {
                    if (videoServiceApi.videoBeanArrayList != null && videoServiceApi.videoBeanArrayList.size() > 0) {

                        // Pages after the first are appended to the existing adapter with the flag
                        // false. The first page gets a new adapter filled with the flag true and
                        // is attached to the list.
                        if (videoServiceAdapter != null && pageNo != 1) {
                            videoServiceAdapter.addData(videoServiceApi.videoBeanArrayList, false);
                            videoServiceAdapter.notifyDataSetChanged();
                        } else {
                            videoServiceAdapter = new VideoServiceAdapter(getActivity(), this);
                            videoServiceAdapter.addData(videoServiceApi.videoBeanArrayList, true);
                            rcylVideoService.setAdapter(videoServiceAdapter);
                        }
                        // Example: after page 1 loads, pageNo becomes 2, so the next scroll near
                        // the end requests page 2.
                        pageNo++;
                        loadingMore = true;

                    } else {
                        // An empty first page alerts that no record was found. An empty later page
                        // only stops paging.
                        if (pageNo == 1) {
                            Utils.alertMessage(getActivity(), getString(R.string.no_record_found));
                        }
                        loadingMore = false;
                    }
                    isCallApi = false;
                }

            } else if (result == Const.API_RESULT.FAIL) {
                // A failed first page, when no PREF_OID is stored (the default is the empty
                // string), prompts the user to bind a church.
                if (pageNo == 1 && Pref.getStringValue(getActivity(), Const.PREF_OID, "").equals("")) {
                    Utils.alertMessage(getActivity(), getString(R.string.please_bind_church));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBackvt:
                getFragmentManager().popBackStack();
                break;
            case R.id.rlMain:
                // The row view's tag holds its adapter position as text, which is used as the
                // index into the adapter's data.
                int RowPos = Integer.parseInt(v.getTag().toString());
                // Stores the chosen row's tutorial_id under PREF_VIDEO_SERVICE_TUTORIAL_ID before
                // the detail screen opens.
                Pref.setStringValue(getContext(), Const.PREF_VIDEO_SERVICE_TUTORIAL_ID, videoServiceAdapter.getData().get(RowPos).tutorial_id);

                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The list is replaced in flContainer and the transaction is added to the back
                // stack, so Back returns to the list.
                fragmentTransaction.replace(R.id.flContainer, VideoServiceDetailFragment.newInstance(true)).
                        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .addToBackStack(null)
                        .commit();
                break;
        }
    }

    /**
     * Wired by the generated binding through a debouncing click listener.
     */
    @OnClick(R.id.txtTitle)
    public void onViewClicked() {
        getFragmentManager().popBackStack();
    }
}
