/*
 * Shows the team prey entries for one date and lets the user mark them read. onCreateView binds
 * the views, sets up the list and requests the entries for date through SpiritualPreyForChurchApi.
 * onResponse then builds or fills PreyForTeamAdapter and decides whether the completion bar
 * llPrayCompleted is shown. Tapping that bar hides it, sets read_complete and posts the adapter's
 * rows with date through SpiritualReadPostApi. Row clicks come back through onClick, which stores
 * the row's post id in Pref and swaps in TeamPreyEventFragment for the row's owner id.
 */
package com.telnorio.churchplus.ui.fragment;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.telnorio.churchplus.adapter.PreyForTeamAdapter;
import com.telnorio.churchplus.api.SpiritualPreyForChurchApi;
import com.telnorio.churchplus.api.SpiritualReadPostApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

/**
 * to show selected church prey list
 *
 */
public class PreyForTeamFragmentSpirituality extends Fragment implements ResponseListener, View.OnClickListener {

    @BindView(R.id.rcylPrayForTeam)
    RecyclerView rcylPrayForTeam;
    @BindView(R.id.llPrayCompleted)
    LinearLayout llPrayCompleted;
    Unbinder unbinder;
    SpiritualPreyForChurchApi spiritualPreyForChurchApi;
    PreyForTeamAdapter preyForTeamAdapter;
    LinearLayoutManager linearLayoutManager;
    SpiritualReadPostApi spiritualReadPostApi;
    /**
     * Set once the completion bar is tapped; onResponse checks it so a later list response does
     * not show the bar again.
     */
    Boolean read_complete = false;
    /**
     * date is sent with both requests; total_read equal to "1" keeps onResponse from showing the
     * completion bar.
     */
    String date, total_read;

    /**
     * Keeps both values in fields that callApi and onResponse read after the view is created.
     */
    public PreyForTeamFragmentSpirituality(String date, String total_read) {
        this.date = date;
        this.total_read = total_read;
    }

    public static Fragment newInstance(String date, String total_read) {
        return new PreyForTeamFragmentSpirituality(date, total_read);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prey_for_team_spirituality, container, false);
        unbinder = ButterKnife.bind(this, view);
        rcylPrayForTeam.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rcylPrayForTeam.setLayoutManager(linearLayoutManager);

        //call web service
        callApi(1);

        //list touch listener, touches are never intercepted
        rcylPrayForTeam.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

        // Clearing the adapter makes the next list response build a new adapter and attach it to
        // the RecyclerView inflated here, rather than adding rows to an adapter left from an
        // earlier view.
        preyForTeamAdapter = null;
        return view;
    }


    /**
     * Type 1 requests the entries for date, and type 2 posts the read state of the adapter's rows
     * for date. Offline, nothing is sent and no progress is shown; online, the progress shown here
     * stays up until onResponse dismisses it.
     */
    private void callApi(int type) {
        //To check web is connected
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            if (type == 1) {
                spiritualPreyForChurchApi = new SpiritualPreyForChurchApi(getActivity(), this);
                spiritualPreyForChurchApi.execute(date);
            } else if (type == 2) {
                // Needs preyForTeamAdapter, which only a non-empty list response sets; the bar
                // that leads here is made visible in that same branch.
                spiritualReadPostApi = new SpiritualReadPostApi(getActivity(), this);
                spiritualReadPostApi.execute(preyForTeamAdapter.getData(), date);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Hides the bar and sets read_complete before posting, so the bar stays hidden even if a later
     * list response arrives.
     */
    @OnClick(R.id.llPrayCompleted)
    public void onViewClicked() {
        llPrayCompleted.setVisibility(View.GONE);
        read_complete = true;
        callApi(2);
    }

    //prey for team adpter click event
    @Override
    public void onClick(View view) {
        // The adapter tags each clickable view with its row position as a string, and parseInt
        // turns it back into an index into getData(). A non-numeric tag would throw
        // NumberFormatException. imgPrey and txtPreying lead to the same screen.
        switch (view.getId()) {
            case R.id.imgPrey:
                int pos = Integer.parseInt(view.getTag().toString());
                // Stores the row's post id under PREF_TEAM_POST_ID before switching screens.
                Pref.setStringValue(getActivity(), Const.PREF_TEAM_POST_ID, preyForTeamAdapter.getData().get(pos).post_id);
                TeamPreyEventFragment.newInstance(preyForTeamAdapter.getData().get(pos).owner_id);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(R.id.flContainerSpirituality, TeamPreyEventFragment.newInstance(preyForTeamAdapter.getData().get(pos).owner_id));
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // Adding to the back stack lets back return to this list.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;

            case R.id.rlMain:
                int posi = Integer.parseInt(view.getTag().toString());
                break;

            case R.id.txtPreying:
                int position = Integer.parseInt(view.getTag().toString());
                Pref.setStringValue(getActivity(), Const.PREF_TEAM_POST_ID, preyForTeamAdapter.getData().get(position).post_id);
                TeamPreyEventFragment.newInstance(preyForTeamAdapter.getData().get(position).owner_id);
                FragmentManager fms = getActivity().getSupportFragmentManager();
                FragmentTransaction listfragmentTransaction = fms.beginTransaction();
                listfragmentTransaction.replace(R.id.flContainerSpirituality, TeamPreyEventFragment.newInstance(preyForTeamAdapter.getData().get(position).owner_id));
                listfragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                listfragmentTransaction.addToBackStack(null);
                listfragmentTransaction.commit();
                break;
        }
    }

    /**
     * Progress is dismissed first for every response. obj carries the status as an Integer, with 1
     * paired with SUCCESS and 0 with FAIL; any other pairing falls through every branch.
     */
    @Override
    public void onResponse(String requestType, Const.API_RESULT result, Object obj) {
        Utils.dismissProgress();
        if (requestType == Const.GET_CALENDER_PREY_EVENT && result == Const.API_RESULT.SUCCESS &&
                (int) obj == 1) {
            if (spiritualPreyForChurchApi.spiritualPreyEventTeamBeanArrayList != null && spiritualPreyForChurchApi.spiritualPreyEventTeamBeanArrayList.size() > 0) {
                // Example: with total_read "0" and read_complete false the bar is shown; with
                // total_read "1", or once the bar has been tapped, it is left as it is.
                if (!total_read.equals("1") && !read_complete)
                    llPrayCompleted.setVisibility(View.VISIBLE);

                // The first list response creates the adapter with this fragment as its click
                // listener, so row clicks reach onClick, and attaches it to the list. Later
                // responses add rows to the same adapter and refresh it.
                if (preyForTeamAdapter == null) {
                    preyForTeamAdapter = new PreyForTeamAdapter(getActivity(), this);
                    preyForTeamAdapter.addData(spiritualPreyForChurchApi.spiritualPreyEventTeamBeanArrayList, true);
                    rcylPrayForTeam.setAdapter(preyForTeamAdapter);
                } else {
                    preyForTeamAdapter.addData(spiritualPreyForChurchApi.spiritualPreyEventTeamBeanArrayList, false);
                    preyForTeamAdapter.notifyDataSetChanged();
                }
            } else {
                llPrayCompleted.setVisibility(View.GONE);
            }
        } else if (requestType == Const.GET_CALENDER_PREY_EVENT && result == Const.API_RESULT.FAIL &&
                (int) obj == 0) {
            llPrayCompleted.setVisibility(View.GONE);
        } else if (requestType == Const.READ_POST && result == Const.API_RESULT.SUCCESS &&
                (int) obj == 1) {
            EditText etSearch = getActivity().findViewById(R.id.etSearch);
            RelativeLayout rlChat = getActivity().findViewById(R.id.rlChat);
        } else if (requestType == Const.READ_POST && result == Const.API_RESULT.FAIL &&
                (int) obj == 0) {
            // A failed read post shows the message held by the API object, and the bar stays
            // hidden.
            Utils.alertMessage(getActivity(), spiritualReadPostApi.message);
        }
    }


}
