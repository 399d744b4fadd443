/*
 * Shows the prayer events for one date in a RecyclerView and lets the user open an event or mark
 * the day's events as read. onCreateView binds the views and calls callApi(1) to start the list
 * request. onResponse handles both requests, telling them apart by key: it fills or refreshes the
 * adapter and decides whether the completion bar llPrayCompleted is shown. A tap on a row saves
 * that row's event_id in Pref and swaps PreyForChurchDetailFragment into flContainerSpirituality.
 * A tap on the bar hides it, sets read_complete and calls callApi(2), which sends the adapter's
 * list and the date to SpiritualReadEventApi.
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

import androidx.annotation.NonNull;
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
import com.telnorio.churchplus.adapter.SpiritualPreyForChurchAdapter;
import com.telnorio.churchplus.api.SpiritualPreyForChurchApi;
import com.telnorio.churchplus.api.SpiritualReadEventApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

public class  SpiritualPreyForChurchFragment extends Fragment implements ResponseListener, View.OnClickListener {

    @BindView(R.id.rcylPreyForChurch)
    RecyclerView rcylPreyForChurch;

    /**
     * Completion bar, shown only when the list has events and the day is not yet marked read;
     * clicks on it reach onViewClicked through the binding.
     */
    @BindView(R.id.llPrayCompleted)
    LinearLayout llPrayCompleted;
    Unbinder unbinder;
    /**
     * Set once in the constructor and sent with both the list request and the mark-read request.
     */
    String date;
    /**
     * Compared with "1": that value keeps the completion bar hidden whatever the list holds.
     */
    String total_read;
    SpiritualPreyForChurchApi spiritualPreyForChurchApi;
    /**
     * Becomes true after the bar is tapped, so later successful list responses keep the bar
     * hidden.
     */
    Boolean read_complete = false;
    /**
     * Built on the first non-empty list response and reused after that; its data supplies the
     * event id for row taps and the list for the mark-read request.
     */
    SpiritualPreyForChurchAdapter spiritualPreyForChurchAdapter;
    SpiritualReadEventApi spiritualReadEventApi;

    public static Fragment newInstance(String date, String total_read) {

        return new SpiritualPreyForChurchFragment(date,total_read);

    }

    public SpiritualPreyForChurchFragment(String date, String total_read) {
        this.date = date;
        this.total_read = total_read;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_spirituality_prey_for_church, container, false);
        // Must run before rcylPreyForChurch is used, because binding is what assigns the field;
        // onDestroyView undoes it through the returned Unbinder.
        unbinder = ButterKnife.bind(this, view);

        rcylPreyForChurch.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcylPreyForChurch.setLayoutManager(layoutManager);

        // The list comes back later through onResponse under key GET_CALENDER_PREY_EVENT.
        callApi(1);
        // A single tap on a row stores its event id and opens the detail screen
        rcylPreyForChurch.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Because onSingleTapUp returns true, onTouchEvent returns true only on the up event
            // of a tap; down, scroll and fling events return false.
            private GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // Navigation happens only when a tap ends over an actual row, not over empty space
                // below the last item.
                if (child != null && gestureDetector.onTouchEvent(e)) {

                    // The adapter position indexes the adapter's data; for example, tapping the
                    // third row gives 2 and stores the event_id of the third bean.
                    int position = recyclerView.getChildAdapterPosition(child);
                    // The selected event is passed through preferences, since the detail fragment
                    // receives only the flag true.
                    Pref.setStringValue(getActivity(),Const.PREF_EVENT_ID,spiritualPreyForChurchAdapter.getData().get(position).event_id);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.flContainerSpirituality, PreyForChurchDetailFragment.newInstance(true));
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    // Putting the transaction on the back stack lets Back return to this list
                    // instead of leaving the container.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
                // Returning false never claims the gesture, so the RecyclerView still scrolls; the
                // detector is only watching the events.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
        spiritualPreyForChurchAdapter = null;
        return view;
    }

    /**
     * i picks the request: 1 loads the events for date and 2 marks the adapter's events read, and
     * any other value does nothing. Offline, nothing is sent and no progress is shown. Mode 2
     * reads the adapter's data, so it has to run after a list response has created the adapter.
     */
    private void callApi(int i) {
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            if (i == 1) {
                spiritualPreyForChurchApi = new SpiritualPreyForChurchApi(getActivity(), this);
                spiritualPreyForChurchApi.execute(date);
            }
            else if (i == 2) {
                spiritualReadEventApi = new SpiritualReadEventApi(getActivity(), this);
                spiritualReadEventApi.execute(spiritualPreyForChurchAdapter.getData(),date);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResponse(String key, Const.API_RESULT result, Object data) {
        // Runs first for every key and result, closing the progress that callApi opened.
        Utils.dismissProgress();

        if (key == Const.GET_CALENDER_PREY_EVENT) {
            if (result == Const.API_RESULT.SUCCESS) {
                // For this key, data holds an int status; 1 means the list loaded.
                int code = (int) data;
                if (code == 1) {
                    // Example: with 3 events, total_read "0" and read_complete false, the bar is
                    // shown; with total_read "1", or after the bar was tapped, it is hidden.
                    if (spiritualPreyForChurchApi.spiritualPreyEventChurchBeanArrayList.size() > 0) {
                        if (!total_read.equals("1") && !read_complete) {
                            llPrayCompleted.setVisibility(View.VISIBLE);
                        }
                        else {
                            llPrayCompleted.setVisibility(View.GONE);
                        }
                    }
                    else {
                        llPrayCompleted.setVisibility(View.GONE);
                    }
                    if (spiritualPreyForChurchApi.spiritualPreyEventChurchBeanArrayList != null && spiritualPreyForChurchApi.spiritualPreyEventChurchBeanArrayList.size() > 0) {
                        // The first non-empty result builds the adapter with addData(..., true)
                        // and attaches it; later results go through addData(..., false) followed
                        // by a full refresh.
                        if (spiritualPreyForChurchAdapter == null) {
                            spiritualPreyForChurchAdapter = new SpiritualPreyForChurchAdapter(getActivity(), this);
                            spiritualPreyForChurchAdapter.addData(spiritualPreyForChurchApi.spiritualPreyEventChurchBeanArrayList,true);
                            rcylPreyForChurch.setAdapter(spiritualPreyForChurchAdapter);
                        }
                        else {
                            spiritualPreyForChurchAdapter.addData(spiritualPreyForChurchApi.spiritualPreyEventChurchBeanArrayList,false);
                            spiritualPreyForChurchAdapter.notifyDataSetChanged();
                        }
                    }
                    else {
                        llPrayCompleted.setVisibility(View.GONE);
                    }
                }
            }
            else if (result == Const.API_RESULT.FAIL) {
                int code = (int) data;
                // A failure with code 0 sets the bar from the list size and total_read only;
                // read_complete is not checked on this path.
                if (code == 0) {
                    if (spiritualPreyForChurchApi.spiritualPreyEventChurchBeanArrayList.size() > 0) {
                        if (!total_read.equals("1")) {
                            llPrayCompleted.setVisibility(View.VISIBLE);
                        }
                        else {
                            llPrayCompleted.setVisibility(View.GONE);
                        }
                    }
                    else {
                        llPrayCompleted.setVisibility(View.GONE);
                    }
                }
            }
        }
        else if (key == Const.READ_EVENT) {
            if (result == Const.API_RESULT.SUCCESS) {
                int code = (int) data;
                if (code == 1) {
                    EditText etSearch = getActivity().findViewById(R.id.etSearch);
                    RelativeLayout rlChat = getActivity().findViewById(R.id.rlChat);
                }
            }
            else if (result == Const.API_RESULT.FAIL) {
                int code = (int) data;
                if (code == 0) {
                    // When marking the events read fails, the message from the API is shown to the
                    // user.
                    Utils.alertMessage(getActivity(), spiritualReadEventApi.message);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int position;
        switch (v.getId()) {
            case R.id.imgChurch:
                position = Integer.parseInt(v.getTag().toString());

                break;
            case R.id.txtPreying:
                position = Integer.parseInt(v.getTag().toString());

                break;
        }
    }

    @OnClick(R.id.llPrayCompleted)
    public void onViewClicked() {
        // Hiding the bar before the request stops a second tap, and read_complete keeps later list
        // loads from showing it again.
        llPrayCompleted.setVisibility(View.GONE);
        read_complete = true;
        callApi(2);
    }
}
