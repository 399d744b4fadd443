/*
 * Lists church teams in a paged RecyclerView and opens the join screen for a tapped team.
 * onCreateView sets up the list and asks for page 1. The scroll listener asks for the next page
 * when the list nears its end, and onResponse builds or extends the adapter and advances pageNo.
 * loadingMore and isCallApi together gate paging, so a request goes out only while more pages may
 * exist and none is pending. A tap stores the team's id and participant status in preferences,
 * then replaces flContainerTeam with JoinTeamFragment on the back stack.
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
import com.telnorio.churchplus.adapter.AddTeamAdapter;
import com.telnorio.churchplus.api.GetChurchTeamApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

public class AddTeamFragment extends Fragment implements ResponseListener {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.cvAddTeam)
    CardView cvAddTeam;
    @BindView(R.id.rcylAddTeam)
    RecyclerView rcylAddTeam;
    Unbinder unbinder;
    AddTeamAdapter addTeamAdapter;
    @BindView(R.id.txtBecomeFollowerTitle)
    TextView txtBecomeFollowerTitle;
    /**
     * Stays true while more pages may exist. It is set false after an empty page or after a
     * failure with status 0.
     */
    private boolean loadingMore = true;
    /**
     * Page to request next. It starts at 1 and goes up by one after each non-empty page.
     */
    private int pageNo;
    int visibleItemCount;
    LinearLayoutManager layoutManager;
    /**
     * Guards against a second page request while one is in flight; cleared when the request ends
     * or cannot be sent.
     */
    private boolean isCallApi = false;
    private int itemPosition = -1;
    GetChurchTeamApi getChurchTeamApi;
    int totalItemCount;
    int firstVisibleItem;

    public static AddTeamFragment newInstance() {
        AddTeamFragment fragment = new AddTeamFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_team, container, false);
        unbinder = ButterKnife.bind(AddTeamFragment.this, rootView);


        rcylAddTeam.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());
        rcylAddTeam.setLayoutManager(layoutManager);

        pageNo = 1;
        callApi(1);


        rcylAddTeam.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (dy > 0) can trigger a load.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    // Loads when the last visible row is within four rows of the end. Example:
                    // with 20 items, 6 visible and the first visible at 10, 6 + 10 = 16 >= 20 - 4,
                    // so a request fires if none is pending and more pages remain.
                    if ((visibleItemCount + firstVisibleItem) >=
                            totalItemCount - 4 && loadingMore && !isCallApi) {
                        isCallApi = true;
                        callApi(1);
                    }
                }
            }
        });


        rcylAddTeam.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // The detector returns true only on a single tap-up, so drags and flings over a row do
            // not open a team.
            GestureDetector gestureDetector = new GestureDetector(AddTeamFragment.this.getActivity(), new GestureDetector.SimpleOnGestureListener() {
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
                    // A row that is being removed or is not yet laid out has no adapter position,
                    // so the tap is ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    JoinTeamFragment.newInstance();
                    // Both preference values are written before the transaction is committed,
                    // keyed by the tapped row's adapter position.
                    Pref.setStringValue(getActivity(), Const.PREF_TEAM_ID, addTeamAdapter.getData().get(position).team_id);
                    Pref.setStringValue(getActivity(), "participant", addTeamAdapter.getData().get(position).participant_status);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.flContainerTeam, JoinTeamFragment.newInstance());
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    // Returning false leaves the event to the RecyclerView, so scrolling still
                    // works after a tap is handled.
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
        return rootView;
    }

    /**
     * The parameter picks the request kind, and 1 is the only one handled, while the page sent
     * comes from the pageNo field. When offline, isCallApi is cleared so a later scroll can try
     * again.
     */
    private void callApi(int pageNo) {
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());

            switch (pageNo) {
                case 1:
                    getChurchTeamApi = new GetChurchTeamApi(getActivity(), this);
                    getChurchTeamApi.execute(this.pageNo);
                    break;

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

    /**
     * Both the back icon and the title pop the back stack.
     */
    @OnClick({R.id.imgBack, R.id.txtBecomeFollowerTitle})
    public void onViewClicked() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object object) {
        Utils.dismissProgress();
        // Cleared first, so that any response, success or failure, lets the next page be
        // requested.
        isCallApi = false;
        // An empty page comes back as a failure with status 0, which ends paging.
        if (tag == Const.GET_CHURCH_TEAM && result == Const.API_RESULT.FAIL && (int) object == 0) {
            loadingMore = false;
        }

        if (tag == Const.GET_CHURCH_TEAM && result == Const.API_RESULT.SUCCESS) {

            int code = (int) object;
            // Status 1 marks a usable reply. Other codes leave the list and the paging state
            // unchanged.
            if (code == 1) {
                if (getChurchTeamApi.getChurchTeamBeanArrayList != null && getChurchTeamApi.getChurchTeamBeanArrayList.size() > 0) {
                    // Page 1 builds a new adapter, replacing any earlier list. Later pages append
                    // to the existing adapter and refresh it.
                    if (rcylAddTeam != null && this.pageNo != 1) {
                        addTeamAdapter.addData(getChurchTeamApi.getChurchTeamBeanArrayList, false);
                        addTeamAdapter.notifyDataSetChanged();
                    } else {
                        addTeamAdapter = new AddTeamAdapter(getActivity());
                        addTeamAdapter.addData(getChurchTeamApi.getChurchTeamBeanArrayList, true);
                        rcylAddTeam.setAdapter(addTeamAdapter);
                    }
                    this.pageNo++;
                    loadingMore = true;
                } else {
                    // An empty first page means there are no teams at all, so the user gets an
                    // alert. An empty later page only ends paging.
                    if (this.pageNo == 1) {
                        Utils.alertMessage(getActivity(), getString(R.string.no_record_found));
                    }
                    loadingMore = false;
                }
                isCallApi = false;
            }
        }

    }
}
