/*
 * Shows a paged list of church activities: page 1 is requested when the view is created, and
 * further pages are requested as the user scrolls near the end. pageNo, loadingMore and isCallApi
 * are shared by the scroll listener, callApi and onResponse. Together they make sure only one
 * request runs at a time and that paging stops after an empty page. Tapping a row stores that
 * activity's id in preferences and opens ChurchActivityDetailFragment in the same container, on
 * the back stack.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.ChurchActivityAdapter;
import com.telnorio.churchplus.api.ChurchActivityApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

public class ChurchActivityFragment extends Fragment implements ResponseListener {
    Unbinder unbinder;
    @BindView(R.id.imgBackca)
    ImageView imgBackca;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.rlChurchActivity)
    CardView rlChurchActivity;
    @BindView(R.id.rcylChurchActivity)
    RecyclerView rcylChurchActivity;

    ChurchActivityApi churchActivityApi;

    /**
     * Filled in on each downward scroll and used to decide when to request the next page.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;
    /**
     * Set to false when a page comes back empty, which stops further paging.
     */
    private boolean loadingMore = true;
    float width;
    /**
     * Guards against repeat requests while a page is loading. It is cleared when a response
     * arrives or when the call is skipped offline, so paging can resume.
     */
    private boolean isCallApi = false;
    /**
     * pageNo is the next page to request; it starts at 1 in onCreateView and goes up only after a
     * non-empty page.
     */
    private int pageNo,itemPosition=-1;

    ChurchActivityAdapter churchActivityAdapter;

    public static Fragment newInstance() {

        ChurchActivityFragment churchActivityFragment = new ChurchActivityFragment();
        return churchActivityFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_church_activity, container, false);

        unbinder = ButterKnife.bind(this, view);
        rcylChurchActivity.setHasFixedSize(true);
        LinearLayoutManager layoutManagerSoonRecyclerView = new LinearLayoutManager(getActivity());
        rcylChurchActivity.setLayoutManager(layoutManagerSoonRecyclerView);

        // Reset whenever the view is recreated, so returning from the detail screen reloads page 1
        // and replaces the adapter.
        pageNo = 1;
        callApi(1);

        rcylChurchActivity.addOnItemTouchListener(
                new RecyclerView.OnItemTouchListener() {
                    // The detector reports true only for a single tap-up, so scrolls and flings
                    // are not taken as row taps.
                    GestureDetector gestureDetector = new GestureDetector(getActivity(),
                            new GestureDetector.SimpleOnGestureListener() {

                                @Override
                                public boolean onSingleTapUp(MotionEvent e) {
                                    return true;
                                }

                            });

                    @Override
                    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                        View child = rv.findChildViewUnder(e.getX(), e.getY());


                        if (child != null && gestureDetector.onTouchEvent(e)) {
                            int position = rv.getChildAdapterPosition(child);
                            // NO_POSITION occurs for a child not yet bound or being removed, and
                            // such a tap is ignored.
                            if (position == RecyclerView.NO_POSITION) {
                                return false;
                            }
                            // The detail fragment reads this stored id when it reports the view.
                            Pref.setStringValue(getActivity(), Const.PREF_CHURCH_ACTIVITY_ID, churchActivityAdapter.getData().get(position).activityId);

                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                            // Passing true lets the detail screen offer registration when the
                            // activity allows it.
                            Fragment fragment = ChurchActivityDetailFragment.newInstance(true);
                            fragmentTransaction.replace(R.id.flContainer, fragment);
                            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                            // Adding to the back stack makes back return to this list.
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();

                        }
                        // Returning false keeps the touch with the RecyclerView, so scrolling
                        // still works.
                        return false;
                    }

                    @Override
                    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                    }

                    @Override
                    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                    }

                }
        );

        rcylChurchActivity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManagerSoonRecyclerView.getChildCount();
                    totalItemCount = layoutManagerSoonRecyclerView.getItemCount();
                    firstVisibleItem = layoutManagerSoonRecyclerView.findFirstVisibleItemPosition();

                    if (loadingMore) {
                        // Loads when the last visible row is within 4 of the end. Example: 5
                        // visible rows starting at position 11 with 20 items gives 16 >= 16, so
                        // page pageNo is requested.
                        if ((visibleItemCount + firstVisibleItem) >= totalItemCount - 4 && !isCallApi) {
                            {
                                // Set before the call so further scroll events do not send
                                // duplicate requests.
                                isCallApi = true;
                                callApi(1);

                            }
                        }
                    }
                }
            }
        });
        return view;
    }

    /**
     * Offline calls are skipped silently; isCallApi is then cleared so a later scroll can retry.
     */
    private void callApi(int callType) {
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());

            if (callType == 1) {
                churchActivityApi = new ChurchActivityApi(getActivity(), this);
                churchActivityApi.execute(pageNo);


            }
        } else {
            isCallApi = false;
        }
    }

    @OnClick({R.id.imgBackca, R.id.txtTitle})
    public void onViewClicked() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResponse(String apiName, Const.API_RESULT result, Object data) {
        Utils.dismissProgress();

        if (apiName == Const.GET_CHURCH_ACTIVITY && result == Const.API_RESULT.SUCCESS && (int) data == 1) {

            if (churchActivityApi.churchActivityBeanArrayList != null && churchActivityApi.churchActivityBeanArrayList.size() > 0) {

                // Page 1 replaces the list with a new adapter; later pages are appended to the
                // existing adapter.
                if (churchActivityAdapter == null || pageNo==1) {

                    churchActivityAdapter = new ChurchActivityAdapter();
                    churchActivityAdapter.addData(churchActivityApi.churchActivityBeanArrayList, true);
                    rcylChurchActivity.setAdapter(churchActivityAdapter);
                } else {
                    churchActivityAdapter.addData(churchActivityApi.churchActivityBeanArrayList, false);
                    churchActivityAdapter.notifyDataSetChanged();


                }

                // Advanced only after a non-empty page, so a failed page is requested again on the
                // next scroll.
                pageNo++;
                loadingMore = true;
            } else {

                // The no-records alert appears only when the first page is empty.
                if (pageNo == 1) {
                    Utils.alertMessage(getActivity(), getString(R.string.no_record_found));
                }

                loadingMore = false;
            }
            // Cleared after every successful response so the next scroll can page.
            isCallApi = false;

        } else if (apiName == Const.GET_CHURCH_ACTIVITY && result == Const.API_RESULT.FAIL) {
            isCallApi = false;
            // An empty page comes back as a failure with status 0, which ends paging.
            if ((int) data == 0) {
                loadingMore = false;
            }

            // A failed first page with no stored PREF_OID prompts the user to bind a church.
            if (pageNo == 1) {

                if (Pref.getStringValue(getActivity(), Const.PREF_OID, "").equals("")) {

                    Utils.alertMessage(getActivity(), getString(R.string.please_bind_church));
                }
            }
        }
    }

}
