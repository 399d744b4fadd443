/*
 * Lists serving churches in a RecyclerView, loading them page by page, and opens a detail screen
 * when a row is tapped. onCreateView requests page 1 directly, and the scroll listener requests
 * the next page once the list nears its end. The listener, callApi and onResponse share pageNo,
 * loadingMore and isCallApi: these keep scrolling from starting a second request while one is
 * pending and stop paging once a page comes back empty. onResponse builds the adapter for the
 * first page and appends each later page to it.
 */
package com.telnorio.churchplus.ui.fragment;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.telnorio.churchplus.adapter.ServingChurchAdapter;
import com.telnorio.churchplus.api.ServingChurchApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

/**
 * use for Show Serving Church list fragment
 */
public class ServingChurchFragment extends Fragment implements ResponseListener {
    @BindView(R.id.imgBacksc)
    ImageView imgBacksc;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.rcylServingChurch)
    RecyclerView rcylServingChurch;
    Unbinder unbinder;
    /**
     * Scratch values for the latest scroll check; only the scroll listener writes them.
     */
    int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * The next page to request. It starts at 1 and moves forward only after a successful,
     * non-empty page.
     */
    private int pageNo;
    /**
     * Set to false after an empty page, or after a failure reporting 0, so that further scrolling
     * requests nothing.
     */
    private boolean loadingMore = true;
    /**
     * True while a request started by scrolling is pending. onResponse clears it, and so does
     * callApi when offline.
     */
    private boolean isCallApi = false;
    ServingChurchAdapter servingChurchAdapter;
    ServingChurchApi servingChurchApi;

    public static Fragment newInstance() {
        return new ServingChurchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_serving_church, container, false);
        unbinder = ButterKnife.bind(this, view);
        rcylServingChurch.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcylServingChurch.setLayoutManager(layoutManager);
        pageNo = 1;
        // The first page is requested without setting isCallApi, so only loadingMore holds back an
        // early scroll.
        callApi();

        rcylServingChurch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    // Example: 10 rows on screen starting at position 36 of 50 gives 10 + 36 = 46,
                    // which is >= 50 - 4 = 46, so the next page loads once the list is within four
                    // rows of its end.
                    if ((visibleItemCount + firstVisibleItem) >= totalItemCount - 4 && loadingMore && !isCallApi) {
                        isCallApi = true;
                        callApi();
                    }
                }
            }
        });

        rcylServingChurch.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // A tap is recognised here through the GestureDetector, which returns true only
                // for a single tap-up. Scrolls and long presses therefore open nothing.
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    int currentPos = rv.getChildAdapterPosition(child);
                    // The detail screen reads the serving id from PREF_SERVING_ID.
                    Pref.setStringValue(getActivity(), Const.PREF_SERVING_ID, servingChurchAdapter.getData().get(currentPos).serving_id);
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.flContainer, ServingChurchDetailFragment.newInstance(true));
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    // Adding to the back stack lets the back key return to this list.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
                // Returning false leaves the event to the RecyclerView, so scrolling still works
                // after a tap has been handled.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        return view;
    }

    private void callApi() {
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            servingChurchApi = new ServingChurchApi(getActivity(), this);
            servingChurchApi.execute(pageNo);
        } else {
            // When offline, the flag is reset at once so that a later scroll can try again.
            isCallApi = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.imgBacksc, R.id.txtTitle})
    public void onViewClicked() {
        // The back icon and the title both pop this fragment.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onResponse(String requestCode, Const.API_RESULT result, Object data) {
        Utils.dismissProgress();
        // Cleared before the result checks, so that scrolling can retry after any reply that does
        // not also stop paging.
        isCallApi = false;
        // An empty page comes back as a failure with status 0, which ends paging.
        if (requestCode == Const.GET_SERVING_CHURCH && result == Const.API_RESULT.FAIL && (Integer) data == 0) {
            loadingMore = false;
        }
        if (requestCode == Const.GET_SERVING_CHURCH && result == Const.API_RESULT.SUCCESS && (Integer) data == 1) {
            if (servingChurchApi.servingChurchBeanArrayList != null && servingChurchApi.servingChurchBeanArrayList.size() > 0) {
                // Later pages are appended to the existing adapter. Page 1, or a missing adapter,
                // creates a fresh adapter and sets it on the list.
                if (servingChurchAdapter != null && pageNo != 1) {
                    servingChurchAdapter.addData(servingChurchApi.servingChurchBeanArrayList, false);
                    servingChurchAdapter.notifyDataSetChanged();
                } else {
                    servingChurchAdapter = new ServingChurchAdapter();
                    servingChurchAdapter.addData(servingChurchApi.servingChurchBeanArrayList, true);
                    rcylServingChurch.setAdapter(servingChurchAdapter);
                }
                pageNo = pageNo + 1;
                loadingMore = true;
            } else {
                // The no-records alert shows only when the very first page is empty.
                if (pageNo == 1) {
                    Utils.alertMessage(getActivity(), getString(R.string.no_record_found));
                }
                loadingMore = false;
            }
        } else if (requestCode == Const.GET_SERVING_CHURCH && result == Const.API_RESULT.FAIL && pageNo == 1
                && Pref.getStringValue(getActivity(), Const.PREF_OID, "").equals("")) {
            // A failed first page while no value is stored under PREF_OID asks the user to bind a
            // church.
            Utils.alertMessage(getActivity(), getString(R.string.please_bind_church));
        }
    }
}
