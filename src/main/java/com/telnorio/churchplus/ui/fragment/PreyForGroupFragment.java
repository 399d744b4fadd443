/*
 * Shows a horizontal strip of the user's church teams and, below it, the prayer posts of the
 * selected team, loading both a page at a time. callApi starts GetMyChurchTeamApi (type 1) or
 * GetTeamPostApi (type 2), and results come back through onResponse. Becoming the visible page
 * clears both lists and asks for team page 1. A non-empty team page stores its first team's id in
 * PREF_TEAM_ID and its title, then requests post page 1. Tapping a team, or scrolling near the end
 * of the posts, requests posts again. The team id reaches the post request through that
 * preference, since callApi passes only a page number. Post clicks store PREF_TEAM_POST_ID and
 * open a detail or pray screen in flContainer.
 */
package com.telnorio.churchplus.ui.fragment;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.TeamDetailAdapter;
import com.telnorio.churchplus.adapter.TeamHorizontalListAdapter;
import com.telnorio.churchplus.api.GetMyChurchTeamApi;
import com.telnorio.churchplus.api.GetTeamPostApi;
import com.telnorio.churchplus.bean.TeamBean;
import com.telnorio.churchplus.bean.TeamPostBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.uc.SpacesItemDecoration;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

public class PreyForGroupFragment extends Fragment implements View.OnClickListener, ResponseListener {
    @BindView(R.id.rcylTeamList)
    RecyclerView rcylTeamHorizontalList;
    @BindView(R.id.rcylTeamDetails)
    RecyclerView rcylTeamDetails;
    ArrayList<TeamBean> arrayListTeam = null;
    Unbinder unbinder;
    TeamBean teamBean;
    GetMyChurchTeamApi getMyChurchTeamApi;
    GetTeamPostApi getTeamPostApi;
    LinearLayoutManager llManagerHorizontal;
    LinearLayoutManager linearLayoutManager;
    /**
     * The next team page to request. It is reset to 1 on becoming visible and advances after each
     * non-empty team page.
     */
    private int pageNo;
    private boolean loadingMore = true;
    private boolean isCallApi = false;
    private int itemPosition = -1;

    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;

    /**
     * The next post page to request. Page 1 makes the response replace the post list instead of
     * appending to it.
     */
    private int pageNoGetTeamPost;
    /**
     * Cleared when post page 1 comes back empty or the post call fails with status 0; while it is
     * false, scrolling requests no more pages.
     */
    private boolean loadingMoreGetTeamPost = true;
    /**
     * Busy flag for scroll-triggered post requests. It is set before the request and cleared on
     * any GET_POST response or when offline.
     */
    private boolean isCallApiGetTeamPost = false;
    private int itemPositionGetTeamPost = -1;

    int visibleItemCountGetTeamPost;
    int totalItemCountGetTeamPost;
    int firstVisibleItemGetTeamPost;

    /**
     * The selected team's title, passed on to SingleTeamPostDetailFragment.
     */
    String title;
    TeamHorizontalListAdapter teamHorizontalListAdapter;
    TeamDetailAdapter teamDetailAdapter;

    public static Fragment newInstance() {
        return new PreyForGroupFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prey_for_group, container, false);
        unbinder = ButterKnife.bind(this, view);
        rcylTeamHorizontalList.setHasFixedSize(true);
        // A GridLayoutManager with one span laid out horizontally acts as a single scrolling row.
        // It fits the LinearLayoutManager field because it extends that class.
        llManagerHorizontal = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
        rcylTeamHorizontalList.setLayoutManager(llManagerHorizontal);
        rcylTeamHorizontalList.addItemDecoration(new SpacesItemDecoration(10, 0));

        rcylTeamDetails.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rcylTeamDetails.setLayoutManager(linearLayoutManager);
        rcylTeamDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls, where dy is positive, can trigger paging.
                if (dy > 0) {
                    visibleItemCountGetTeamPost = linearLayoutManager.getChildCount();
                    totalItemCountGetTeamPost = linearLayoutManager.getItemCount();
                    firstVisibleItemGetTeamPost = linearLayoutManager.findFirstVisibleItemPosition();
                    // Asks for more when the last visible item is within two of the end. Example:
                    // 20 items, first visible 12, 6 visible gives 18 >= 18, so it requests.
                    if ((visibleItemCountGetTeamPost + firstVisibleItemGetTeamPost) >= totalItemCountGetTeamPost - 2) {
                        if (loadingMoreGetTeamPost) {
                            if (!isCallApiGetTeamPost) {
                                isCallApiGetTeamPost = true;
                                callApi(2);
                            }
                        }
                    }
                }
            }
        });

        rcylTeamHorizontalList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // The detector reports true only for a completed single tap, so drags and flings on
            // the strip select nothing.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent rvMotionEvent) {
                // A touch on empty space finds no child and is ignored.
                View childView = rv.findChildViewUnder(rvMotionEvent.getX(), rvMotionEvent.getY());
                if (childView != null && gestureDetector.onTouchEvent(rvMotionEvent)) {
                    int adapterPosition = rv.getChildAdapterPosition(childView);
                    // The tapped team is marked selected and the others are cleared. If the
                    // position matches no index, nothing is selected and the stored id and title
                    // stay as they were.
                    for (int i = 0; i < teamHorizontalListAdapter.getData().size(); i++) {
                        if (adapterPosition == i) {
                            teamHorizontalListAdapter.getData().get(i).isSelected = true;
                            title = teamHorizontalListAdapter.getData().get(i).title;
                            Pref.setStringValue(getActivity(), Const.PREF_TEAM_ID, teamHorizontalListAdapter.getData().get(i).team_id);
                        } else {
                            teamHorizontalListAdapter.getData().get(i).isSelected = false;
                        }
                    }
                    // Old posts are removed first so the page-1 response starts from an empty
                    // list.
                    if (teamDetailAdapter != null) {
                        teamDetailAdapter.getData().clear();
                        teamDetailAdapter.notifyDataSetChanged();
                    }

                    pageNoGetTeamPost = 1;
                    callApi(2);
                    teamHorizontalListAdapter.notifyDataSetChanged();
                }
                // Returning false leaves the touch with the RecyclerView, so the strip still
                // scrolls.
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
     * Type 1 requests team page pageNo. Type 2 requests post page pageNoGetTeamPost with fromTeam
     * set to false. Any other type does nothing.
     */
    private void callApi(int type) {
        // Does nothing when offline, apart from clearing the post busy flag.
        if (Utils.isOnline(getActivity())) {
            if (type == 1) {
                getMyChurchTeamApi = new GetMyChurchTeamApi(getActivity(), this);
                getMyChurchTeamApi.execute(pageNo);
            } else if (type == 2) {
                getTeamPostApi = new GetTeamPostApi(getActivity(), this);
                getTeamPostApi.fromTeam = false;
                getTeamPostApi.execute(pageNoGetTeamPost);
            }
        } else if (type == 2) {
            // Clearing the flag offline lets a later scroll try again.
            isCallApiGetTeamPost = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (teamHorizontalListAdapter != null) {
                teamHorizontalListAdapter.getData().clear();
                teamHorizontalListAdapter.notifyDataSetChanged();
            }
            if (teamDetailAdapter != null) {
                teamDetailAdapter.getData().clear();
                teamDetailAdapter.notifyDataSetChanged();
            }
            pageNo = 1;
            callApi(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = null;
        FragmentTransaction ft = null;
        switch (view.getId()) {
            case R.id.rlMain:
                // The view's tag is parsed as an index into the post list; a non-numeric tag makes
                // parseInt throw NumberFormatException.
                int positionMain = Integer.parseInt(view.getTag().toString());
                //Show Post Detail
                Pref.setStringValue(getActivity(), Const.PREF_TEAM_POST_ID, teamDetailAdapter.getData().get(positionMain).post_id);
                // post_type "2" opens NotificationTeamDetailsFragment and "1" opens
                // SingleTeamPostDetailFragment with the team title. Other types open no screen,
                // though the post id is still stored.
                if (teamDetailAdapter.getData().get(positionMain).post_type.equals("2")) {
                    fragment = NotificationTeamDetailsFragment.newInstance();
                    ft = getActivity().getSupportFragmentManager().beginTransaction();
                    // Replaces the activity's flContainer and adds to the back stack, so Back
                    // returns to this list.
                    ft.replace(R.id.flContainer, fragment);
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    ft.addToBackStack(null);
                    ft.commit();
                } else if (teamDetailAdapter.getData().get(positionMain).post_type.equals("3")) {
                } else {
                    if (teamDetailAdapter.getData().get(positionMain).post_type.equals("1")) {
                        SingleTeamPostDetailFragment.newInstance(title);
                        fragment = SingleTeamPostDetailFragment.newInstance(title);
                        ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.flContainer, fragment);
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        ft.addToBackStack(null);
                        ft.commit();
                    }
                }
                break;
            case R.id.txtPreying:
                //Prey
                int positionPrey = Integer.parseInt(view.getTag().toString());
                // The pray screen reads the post from PREF_TEAM_POST_ID and gets the post owner's
                // id as its argument. The imgPrey case below does the same.
                Pref.setStringValue(getActivity(), Const.PREF_TEAM_POST_ID, teamDetailAdapter.getData().get(positionPrey).post_id);
                TeamPreyEventFragment.newInstance(teamDetailAdapter.getData().get(positionPrey).owner_id);
                fragment = TeamPreyEventFragment.newInstance(teamDetailAdapter.getData().get(positionPrey).owner_id);
                ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.flContainer, fragment);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                ft.addToBackStack(null);
                ft.commit();
                break;

            case R.id.imgPrey:
                //Prey
                int imgPrey = Integer.parseInt(view.getTag().toString());
                Pref.setStringValue(getActivity(), Const.PREF_TEAM_POST_ID, teamDetailAdapter.getData().get(imgPrey).post_id);
                TeamPreyEventFragment.newInstance(teamDetailAdapter.getData().get(imgPrey).owner_id);
                fragment = TeamPreyEventFragment.newInstance(teamDetailAdapter.getData().get(imgPrey).owner_id);
                ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.flContainer, fragment);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                ft.addToBackStack(null);
                ft.commit();
                break;
        }
    }

    @Override
    public void onResponse(String type, Const.API_RESULT result, Object object) {
        // The progress indicator is dismissed for every response, whether it succeeds or fails.
        Utils.dismissProgress();
        if (type == Const.GET_POST) {
            isCallApiGetTeamPost = false;
            // An empty page comes back as a failure with status 0, which ends paging.
            if (result == Const.API_RESULT.FAIL && (int) object == 0) {
                loadingMoreGetTeamPost = false;
            }
        }
        // Team data is used only on SUCCESS with status 1. Other statuses leave the team state
        // untouched.
        if (type == Const.GET_MY_CHURCH_TEAM && result == Const.API_RESULT.SUCCESS) {
            if ((int) object == 1) {
                if (getMyChurchTeamApi.getMyChurchTeamBeanArrayList != null && getMyChurchTeamApi.getMyChurchTeamBeanArrayList.size() > 0) {
                    // Later pages append to the existing adapter. Page 1, or having no adapter
                    // yet, builds a new adapter that replaces the list.
                    if (teamHorizontalListAdapter != null && pageNo != 1) {
                        teamHorizontalListAdapter.addData(getMyChurchTeamApi.getMyChurchTeamBeanArrayList, false);
                        teamHorizontalListAdapter.notifyDataSetChanged();
                    } else {
                        teamHorizontalListAdapter = new TeamHorizontalListAdapter(getActivity());
                        teamHorizontalListAdapter.addData(getMyChurchTeamApi.getMyChurchTeamBeanArrayList, true);
                        rcylTeamHorizontalList.setAdapter(teamHorizontalListAdapter);
                    }
                    pageNo++;
                    loadingMore = true;
                    // After every non-empty team page, later pages included, the first team in the
                    // list becomes the current team and its posts reload from page 1.
                    Pref.setStringValue(getActivity(), Const.PREF_TEAM_ID, teamHorizontalListAdapter.getData().get(0).team_id);

                    title = teamHorizontalListAdapter.getData().get(0).title;
                    pageNoGetTeamPost = 1;
                    callApi(2);
                } else {
                    loadingMore = false;
                }
                isCallApi = false;
            }
        } else if (type == Const.GET_POST && result == Const.API_RESULT.SUCCESS) {
            if ((int) object == 1) {
                if (getTeamPostApi.teamPostBeanArrayList != null && getTeamPostApi.teamPostBeanArrayList.size() > 0) {

                    ArrayList<TeamPostBean> listTemp = new ArrayList<>();
                    // Inside MyPrayEventActivity, only open posts (is_close "0") that the user has
                    // prayed for or owns are kept. Example: a closed post the user owns is
                    // dropped, and an open post by someone else with is_prayed "0" is dropped too.
                    if (getActivity().toString().indexOf("MyPrayEventActivity") > -1) {
                        for (int i = 0; i < getTeamPostApi.teamPostBeanArrayList.size(); i++) {
                            if (getTeamPostApi.teamPostBeanArrayList.get(i).is_prayed.equals("1") ||
                                    getTeamPostApi.teamPostBeanArrayList.get(i).owner_id.equals(Pref.getStringValue(getActivity(), Const.PREF_USER_ID, ""))) {
                                if (getTeamPostApi.teamPostBeanArrayList.get(i).is_close.equals("0")) {
                                    listTemp.add(getTeamPostApi.teamPostBeanArrayList.get(i));
                                }
                            }
                        }
                    } else {
                        listTemp = getTeamPostApi.teamPostBeanArrayList;
                    }

                    // Uses the same rule as the team list: append on later pages, replace on page
                    // 1.
                    if (teamDetailAdapter != null && pageNoGetTeamPost != 1) {
                        teamDetailAdapter.addData(listTemp, false);
                        teamDetailAdapter.notifyDataSetChanged();
                    } else {
                        teamDetailAdapter = new TeamDetailAdapter(getActivity(), this);
                        teamDetailAdapter.addData(listTemp, true);
                        rcylTeamDetails.setAdapter(teamDetailAdapter);
                    }
                    // The page advances even if filtering left nothing to show, so the next scroll
                    // asks for the following page.
                    pageNoGetTeamPost++;
                    loadingMoreGetTeamPost = true;
                } else {
                    // An empty later page leaves paging enabled. Only an empty first page stops it
                    // here.
                    if (pageNoGetTeamPost == 1) {
                        loadingMoreGetTeamPost = false;
                    }
                }
                isCallApiGetTeamPost = false;
            }
        }
    }
}
