/*
 * Shows the church's teams as a paged list in a RecyclerView. It loads pages through
 * GetMyChurchTeamApi and gets the results back in onResponse, as its ResponseListener. onResume
 * and becoming visible in a pager both restart from page 1, and scrolling down near the end asks
 * for the next page while loadingMore is true and no request is running (isCallApi). A successful
 * page 1 replaces the adapter, later pages are appended to it, and pageNo goes up after each
 * non-empty page. Tapping a row, or calling pushDetail, stores the team id in preferences and puts
 * SingleTeamDetailFragment into flContainerTeam on the back stack.
 */
package com.telnorio.churchplus.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.MenuListAdapter;
import com.telnorio.churchplus.adapter.TeamMenuAdapter;
import com.telnorio.churchplus.api.GetMyChurchTeamApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.EditMyTeamActivity;
import com.telnorio.churchplus.ui.LoginActivity;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

public class TeamMenuFragment extends Fragment implements ResponseListener {

    @BindView(R.id.rlNewsFeed)
    CardView rlNewsFeed;
    @BindView(R.id.rcylMyTeam)
    RecyclerView rcylMyTeam;
    @BindView(R.id.txtChurchName)
    TextView txtChurchName;
    @BindView(R.id.imgMore)
    ImageView imgMore;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.imgAdd)
    ImageView imgAdd;
    @BindView(R.id.txtAddTeam)
    TextView txtAddTeam;
    @BindView(R.id.llAddTeam)
    LinearLayout llAddTeam;

    /**
     * Null until the first page answers; onResponse creates it, and the imgEdit click and
     * pushDetail read its rows.
     */
    TeamMenuAdapter teamMenuAdapter;
    EditText etSearch;
    RelativeLayout rlChat;
    /**
     * Set by newInstance; onResume compares it with "MyTeamActivity" and empties it after opening
     * AddTeamFragment.
     */
    String myTeamActivity = "";

    LinearLayoutManager layoutManager;
    /**
     * Scratch values, read again on each downward scroll to decide whether to fetch more.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;
    GetMyChurchTeamApi getMyChurchTeamApi;
    /**
     * Set false when a page comes back empty, which stops scroll paging; only a later successful
     * page sets it true again.
     */
    private boolean loadingMore = true;
    /**
     * True from the start of a request until onResponse gets a GET_MY_CHURCH_TEAM answer, so
     * scrolling and visibility changes cannot start overlapping loads.
     */
    private boolean isCallApi = false;
    /**
     * Page number sent with the next request; reloads set it back to 1, and each non-empty page
     * adds one.
     */
    private int pageNo;
    Unbinder unbinder;

    ViewPager parentViewPager;
    MenuListAdapter parentAdapter;
    private int itemPosition = -1;

    public TeamMenuFragment() {
    }

    /**
     * Host views and the parent pager and adapter go straight into fields: parentViewPager and
     * parentAdapter serve the imgMore click, and myTeamActivity decides what onResume opens.
     */
    public static TeamMenuFragment newInstance(EditText etSearch, RelativeLayout rlChat, String myTeamActivity, ViewPager parentViewPager, MenuListAdapter parentAdapter) {
        TeamMenuFragment fragment = new TeamMenuFragment();
        fragment.etSearch = etSearch;
        fragment.rlChat = rlChat;
        fragment.myTeamActivity = myTeamActivity;
        fragment.parentViewPager = parentViewPager;
        fragment.parentAdapter = parentAdapter;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_menu, container, false);
        unbinder = ButterKnife.bind(this, view);
        txtChurchName.setText(Pref.getStringValue(getActivity(), Const.PREF_CHURCH_NAME, ""));
        rcylMyTeam.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        rcylMyTeam.setLayoutManager(layoutManager);
        rcylMyTeam.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                           @Override
                                           public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                               super.onScrolled(recyclerView, dx, dy);
                                               // Only downward scrolls (dy > 0) can start paging,
                                               // so layout passes and upward scrolls never do.
                                               if (dy > 0) {
                                                   // Example: 6 rows on screen from position 10, with
                                                   // 20 loaded, gives 16 >= 20 - 4, so the next page is
                                                   // requested; the isCallApi check then blocks repeats
                                                   // until the answer arrives.
                                                   visibleItemCount = layoutManager.getChildCount();
                                                   totalItemCount = layoutManager.getItemCount();
                                                   firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                                                   // Near the end of the list: request the next page
                                                   if (visibleItemCount + firstVisibleItem >= totalItemCount - 4 && loadingMore && !isCallApi) {
                                                       // callApi uses this argument only in its switch; the
                                                       // request always sends the field pageNo, which
                                                       // onResponse has already advanced.
                                                       callApi(1);
                                                   }
                                               }
                                           }
                                       }
        );
        rcylMyTeam.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // The detector returns true only for a single tap up, so drags and flings never open a
            // team.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // A tap between rows finds no child view and is ignored.
                View childView = rv.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && gestureDetector.onTouchEvent(e)) {
                    int currentPosition = rv.getChildAdapterPosition(childView);
                    // The team id is stored in preferences as the current team before the detail
                    // fragment replaces this list; Back returns here through the back stack.
                    Pref.setStringValue(getActivity(), Const.PREF_TEAM_ID, teamMenuAdapter.getData().get(currentPosition).team_id);
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.flContainerTeam, SingleTeamDetailFragment.newInstance(teamMenuAdapter.getData().get(currentPosition).title, teamMenuAdapter.getData().get(currentPosition).ocname, txtChurchName));
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    ft.addToBackStack(null);
                    ft.commit();
                }
                // Returning false never claims the gesture, so the list still scrolls and its rows
                // still get their own touches.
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

    /**
     * Does nothing when offline, which leaves isCallApi false so a later scroll or reload can try
     * again. Otherwise it shows the progress indicator, which onResponse dismisses, and starts a
     * new GetMyChurchTeamApi for the field pageNo; this instance replaces the previous one, and
     * onResponse reads its list.
     */
    private void callApi(int pageNo) {
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            switch (pageNo) {
                case 1:
                    getMyChurchTeamApi = new GetMyChurchTeamApi(getActivity(), this);
                    getMyChurchTeamApi.execute(this.pageNo);
                    // Marks the request as running, so scroll and visibility triggers skip new
                    // calls until onResponse clears it.
                    isCallApi = true;
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, because the stored church name may change while this
        // fragment is paused.
        txtChurchName.setText(Pref.getStringValue(getActivity(), Const.PREF_CHURCH_NAME, ""));
        // Only when opened as "MyTeamActivity" does resuming go straight to AddTeamFragment (once,
        // so that coming back from another screen stays there), or to a login prompt if no user id
        // is stored. Either way the list reloads from page 1.
        if (myTeamActivity.equals("MyTeamActivity")) {
            this.pageNo = 1;
            callApi(this.pageNo);
            // A non-empty stored user id counts as logged in.
            if (!Pref.getStringValue(getActivity(), Const.PREF_USER_ID, "").isEmpty()) {
                AddTeamFragment addChurchFragment = AddTeamFragment.newInstance();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.flContainerTeam, addChurchFragment.newInstance());
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.addToBackStack(null);
                ft.commit();
                myTeamActivity = "";
            } else {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                // The login button sets PREF_USER_ID_FROM_ANOTHER_SCREEN before it launches
                // LoginActivity; the dialog has no other button, so cancelling it just leaves the
                // list in place.
                builder1.setMessage(R.string.you_must_login_first).setPositiveButton(getActivity().getResources().getString(R.string.login), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Pref.setBooleanValue(getActivity(), Const.PREF_USER_ID_FROM_ANOTHER_SCREEN, true);
                        Intent login = new Intent(getActivity(), LoginActivity.class);
                        startActivity(login);
                        dialog.dismiss();
                    }
                });

                AlertDialog alert11 = builder1.create();
                alert11.show();
            }
        } else {
            this.pageNo = 1;
            callApi(this.pageNo);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible in the pager also reloads from page 1, unless a request is still
        // running. A pager opened on this tab makes it visible before
        // it is added; onResume loads it then.
        if (isVisibleToUser && isAdded() && !isCallApi) {
            this.pageNo = 1;
            callApi(this.pageNo);
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets the bound view fields to null, so code that runs after the view is gone
        // must check them for null, as onResponse does for rcylMyTeam.
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.imgMore, R.id.llAddTeam, R.id.imgEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgMore:
                // Goes back to the parent pager's first page, has the ChurchMenuFragment there
                // hide its nearby-church view, then pops the activity's whole back stack, since a
                // null name with POP_BACK_STACK_INCLUSIVE pops every entry; the cast needs page 0
                // to hold a ChurchMenuFragment.
                parentViewPager.setCurrentItem(0);
                ((ChurchMenuFragment) parentAdapter.getItem(0)).hideNearByChurchView();
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
            case R.id.llAddTeam:
                // Same login check and prompt as onResume, but here the add screen opens on every
                // tap.
                if (!Pref.getStringValue(getActivity(), Const.PREF_USER_ID, "").isEmpty()) {
                    AddTeamFragment addChurchFragment = AddTeamFragment.newInstance();
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.flContainerTeam, addChurchFragment.newInstance());
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    ft.addToBackStack(null);
                    ft.commit();
                } else {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                    builder1.setMessage(R.string.you_must_login_first).setPositiveButton(getActivity().getResources().getString(R.string.login), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Pref.setBooleanValue(getActivity(), Const.PREF_USER_ID_FROM_ANOTHER_SCREEN, true);
                            Intent login = new Intent(getActivity(), LoginActivity.class);
                            startActivity(login);
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alert11 = builder1.create();
                    alert11.show();
                }
                break;
            case R.id.imgEdit:
                // Leaving teams: the edit screen ticks them off the loaded list; onResume reloads it.
                if (teamMenuAdapter != null && teamMenuAdapter.getData().size() > 0) {
                    // Passes the adapter's current rows as the myTeamArrayList extra; with no rows
                    // loaded, the click does nothing.
                    startActivity(new Intent(getActivity(), EditMyTeamActivity.class).putExtra("myTeamArrayList", teamMenuAdapter.getData()));
                }
                break;
        }
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object data) {
        // The progress indicator is dismissed for any tag, but only GET_MY_CHURCH_TEAM answers
        // clear isCallApi.
        Utils.dismissProgress();
        if (tag == Const.GET_MY_CHURCH_TEAM) {
            isCallApi = false;
        }
        // Success means SUCCESS with data 1, and failure means FAIL with data 0; any other
        // combination only clears the progress indicator and the flag.
        if (tag == Const.GET_MY_CHURCH_TEAM && result == Const.API_RESULT.SUCCESS && ((Integer) data) == 1) {
            if (getMyChurchTeamApi.getMyChurchTeamBeanArrayList != null && getMyChurchTeamApi.getMyChurchTeamBeanArrayList.size() > 0) {
                // Page 1, or a missing adapter, builds a new adapter and attaches it, so the list
                // starts over; later pages are appended to the existing adapter, which is then
                // notified.
                if (teamMenuAdapter != null && pageNo != 1) {
                    teamMenuAdapter.addData(getMyChurchTeamApi.getMyChurchTeamBeanArrayList, false);
                    teamMenuAdapter.notifyDataSetChanged();
                } else {
                    teamMenuAdapter = new TeamMenuAdapter(getActivity());
                    teamMenuAdapter.addData(getMyChurchTeamApi.getMyChurchTeamBeanArrayList, true);
                    if (rcylMyTeam != null) {
                        rcylMyTeam.setAdapter(teamMenuAdapter);
                    }
                }
                // Example: page 1 returns rows, pageNo becomes 2, and the next scroll trigger asks
                // for page 2.
                pageNo++;
                loadingMore = true;
                // A tapped push message of a team's new post, prayer or activity, kept by
                // ChurchMenuFragment.openPush, opens that team's wall now that the teams are listed.
                if (Pref.getStringValue(getActivity(), Const.PREF_FCM_TYPE, "").startsWith("newteam")) {
                    // Cleared before pushTeam is called, so the push is handled once and not again
                    // on later pages; the parent fragment must be a HomeFragment for the cast.
                    Pref.setStringValue(getActivity(), Const.PREF_FCM_TYPE, "");
                    ((HomeFragment) getParentFragment()).pushTeam(Pref.getStringValue(getActivity(), Const.PREF_FCM_ID, ""));
                }
            } else {
                // An empty page stops scroll paging.
                loadingMore = false;
            }
            isCallApi = false;
        } else if (tag == Const.GET_MY_CHURCH_TEAM && result == Const.API_RESULT.FAIL && ((Integer) data) == 0) {
            // An empty later page only ends paging and keeps the rows already listed.
            if (pageNo != 1) {
                loadingMore = false;
                return;
            }
            // On failure, an adapter is created first if none exists yet.
            if (teamMenuAdapter == null) {
                teamMenuAdapter = new TeamMenuAdapter(getActivity());
            }
            teamMenuAdapter.addData(getMyChurchTeamApi.getMyChurchTeamBeanArrayList, true);
            if (rcylMyTeam != null) {
                rcylMyTeam.setAdapter(teamMenuAdapter);
            }
        }
    }

    /**
     * If several rows match, the last match wins. If none match, nothing is opened.
     */
    public void pushDetail(String team_id) {
        // Scans every loaded row; teamMenuAdapter must already exist, which means a page must have
        // loaded before this is called.
        int currentPosition = -1;
        for (int i = 0; i < teamMenuAdapter.getData().size(); i++) {
            if (teamMenuAdapter.getData().get(i).team_id.equals(team_id)) {
                currentPosition = i;
            }
        }
        if (currentPosition < 0) {
            return;
        }
        // From here on this matches a row tap in onCreateView: store the team id, then open the
        // detail fragment on the back stack.
        Pref.setStringValue(getActivity(), Const.PREF_TEAM_ID, teamMenuAdapter.getData().get(currentPosition).team_id);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.flContainerTeam, SingleTeamDetailFragment.newInstance(teamMenuAdapter.getData().get(currentPosition).title, teamMenuAdapter.getData().get(currentPosition).ocname, txtChurchName));
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);
        ft.commit();
    }
}
