/*
 * Shows a paged list of followers in a RecyclerView and appends a page each time the user scrolls
 * near the end. onCreateView requests page 1, a scroll listener asks for the next page once the
 * user is within four rows of the end, and onResponse either builds a new adapter for page 1 or
 * appends to the existing one, then advances pageNo. The scroll listener, callApi and onResponse
 * all use pageNo, loadingMore and isCallApi, and paging stops once loadingMore is cleared by an
 * empty page or a failure with status 0. Tapping a row stores its follower_id in preferences and
 * replaces the container with the detail fragment on the back stack.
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
import com.telnorio.churchplus.adapter.BecomeFollowerAdapter;
import com.telnorio.churchplus.api.BecomeFollowerApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

/**
 * use for Show Become a Follower list fragment
 */
public class BecomeFollowerFragment extends Fragment implements ResponseListener {
    @BindView(R.id.imgBackbf)
    ImageView imgBackbf;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.cvBecomeFollower)
    CardView cvBecomeFollower;
    @BindView(R.id.rcylBecomeFollower)
    RecyclerView rcylBecomeFollower;
    Unbinder unbinder;
    /**
     * Recomputed on each downward scroll from the layout manager; only the latest values matter.
     */
    int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * Number of the next page to request; starts at 1 and rises by one only after a successful,
     * non-empty page.
     */
    private int pageNo;
    /**
     * Allows further page requests; cleared by an empty page or a failure with status 0, and set
     * again after any non-empty page.
     */
    private boolean loadingMore = true;
    /**
     * Prevents a second page request while one is pending. It is set before the call and cleared
     * once the response arrives or when the device is offline.
     */
    private boolean isCallApi = false;
    private int itemPosition = -1;
    /**
     * Created when page 1 arrives and appended to for later pages, so it stays null until the
     * first rows are shown.
     */
    BecomeFollowerAdapter becomeFollowerAdapter;
    /**
     * Replaced on each request; onResponse reads the parsed list from this latest instance.
     */
    BecomeFollowerApi becomeFollowerApi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_become_follower, container, false);
        unbinder = ButterKnife.bind(this, view);
        rcylBecomeFollower.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcylBecomeFollower.setLayoutManager(layoutManager);
        //load the first page of the follower list
        pageNo = 1;
        // The argument 1 selects the follower request in callApi; the page sent is the current
        // pageNo.
        callApi(1);

        //Handle Recycler scroll
        rcylBecomeFollower.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can reach the end, so upward scrolls and layout passes
                // with dy 0 never trigger a load.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    // Fires when the visible rows reach within four of the end; e.g. 20 items,
                    // first visible 12, 5 visible gives 17 >= 16, so the next page is requested.
                    if ((visibleItemCount + firstVisibleItem) >= totalItemCount - 4) {
                        if (loadingMore) {
                            // Setting isCallApi before the call keeps further scroll events from
                            // sending a second request for the same pageNo.
                            if (!isCallApi) {
                                isCallApi = true;
                                callApi(1);
                            }
                        }
                    }
                }
            }
        });

        rcylBecomeFollower.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // A single tap counts as a selection, so drags and flings over rows do not open the
            // detail screen.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });


            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Null when the touch lands between rows or below the last one, in which case
                // nothing is opened.
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    int currentPos = rv.getChildAdapterPosition(child);
                    // NO_POSITION means the row has no current adapter position, such as during
                    // removal, so the tap is ignored.
                    if (currentPos == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    // The tapped row's follower_id goes to preferences under PREF_FOLLOWER_ID; the
                    // detail fragment itself receives only a boolean.
                    Pref.setStringValue(getActivity(), Const.PREF_FOLLOWER_ID, becomeFollowerAdapter.getData().get(currentPos).follower_id);
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.flContainer, BecomeFollowerDetailFragment.newInstance(true));
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    // Back navigation from the detail screen returns to this list.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    // Returning false leaves the event with the list, so its own scrolling keeps
                    // working.
                    return false;
                }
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

    public static Fragment newInstance() {
        return new BecomeFollowerFragment();
    }

    //call api for become church follower
    private void callApi(int i) {
        // Offline, nothing is sent and isCallApi is cleared so a later scroll can retry; online,
        // progress is shown and only i == 1 starts the request.
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            if (i == 1) {
                becomeFollowerApi = new BecomeFollowerApi(getActivity(), this);
                becomeFollowerApi.execute(pageNo);
            }
        } else {
            isCallApi = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so no view may be used once the view is
        // destroyed.
        unbinder.unbind();
    }

    /**
     * Both the back arrow and the title pop this fragment off the back stack.
     */
    @OnClick({R.id.imgBackbf, R.id.txtTitle})
    public void onViewClicked() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onResponse(String requestCode, Const.API_RESULT result, Object data) {
        // The progress shown in callApi is dismissed on every response, success or failure.
        Utils.dismissProgress();
        // A success counts only with status 1 in data; every other outcome goes to the else
        // branch.
        if (requestCode == Const.GET_BECOME_FOLLOWER && result == Const.API_RESULT.SUCCESS && (Integer) data == 1) {
            if (becomeFollowerApi.becomeFollowerBeanArrayList != null && becomeFollowerApi.becomeFollowerBeanArrayList.size() > 0) {
                // Page 1 always gets a new adapter, replacing any earlier list; later pages are
                // appended with false and the whole list is refreshed.
                if (becomeFollowerAdapter != null && pageNo != 1) {
                    becomeFollowerAdapter.addData(becomeFollowerApi.becomeFollowerBeanArrayList, false);
                    becomeFollowerAdapter.notifyDataSetChanged();
                } else {
                    becomeFollowerAdapter = new BecomeFollowerAdapter();
                    becomeFollowerAdapter.addData(becomeFollowerApi.becomeFollowerBeanArrayList, true);
                    rcylBecomeFollower.setAdapter(becomeFollowerAdapter);
                }
                pageNo = pageNo + 1;
                loadingMore = true;
            } else {
                // An empty first page means there are no followers at all and the user is told; an
                // empty later page only ends paging.
                if (pageNo == 1) {
                    Utils.alertMessage(getActivity(), getString(R.string.no_record_found));
                }
                loadingMore = false;
            }
            // Clearing isCallApi lets the next scroll past the threshold fetch the following page.
            isCallApi = false;
        } else {
            isCallApi = false;
            if (requestCode == Const.GET_BECOME_FOLLOWER && result == Const.API_RESULT.FAIL && (int) data == 0) {
                // An empty page comes back as a failure with status 0, which ends paging.
                loadingMore = false;
            }
            // When page 1 fails and no PREF_OID is stored, the user is asked to bind a church
            // first.
            if (requestCode == Const.GET_BECOME_FOLLOWER && result == Const.API_RESULT.FAIL) {
                if (pageNo == 1) {
                    if (Pref.getStringValue(getActivity(), Const.PREF_OID, "").equals("")) {
                        Utils.alertMessage(getActivity(), getString(R.string.please_bind_church));
                    }
                }
            }
        }
    }
}
