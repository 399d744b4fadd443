/*
 * Shows a paged list of reading plans; tapping a row either opens that plan's reading screen or,
 * after a confirm dialog, sends a subscribe call. onCreateView binds the views and requests page
 * 1. It also installs a scroll listener that asks for the next page near the end of the list, and
 * a touch listener that routes taps. callApi starts one of two asynchronous requests, and
 * onResponse, the ResponseListener callback, consumes the result. Plan pages fill or extend the
 * adapter and advance pageNo, while a successful subscribe reply swaps in the spirituality menu
 * and cancels that plan's per-day alarms. The flags loadingMore and isCallApi are set in both the
 * scroll listener and onResponse; they stop the listener from asking again while a scroll-started
 * page is pending, and end paging once a page comes back empty.
 */
package com.telnorio.churchplus.ui.fragment;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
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
import android.widget.RelativeLayout;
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
import com.telnorio.churchplus.adapter.SpiritualitySubscribePlanAdapter;
import com.telnorio.churchplus.api.SpiritualGetReadingPlanApi;
import com.telnorio.churchplus.api.SpiritualSubscribeReadingPlanApi;
import com.telnorio.churchplus.common.SimpleDividerItemDecoration;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.AlarmReceiver;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

/**
 * Implements ResponseListener so both API objects report back to onResponse on this fragment.
 */
public class SpiritualitySubscribePlanFragment extends Fragment implements ResponseListener {

    Unbinder unbinder;
    @BindView(R.id.rlSubscribe)
    RelativeLayout rlSubscribe;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.rlNewsFeed)
    CardView rlNewsFeed;
    @BindView(R.id.rcylSubscribe)
    RecyclerView rcylSubscribe;
    SpiritualitySubscribePlanAdapter spiritualitySubscribePlanAdapter;
    /**
     * True while more pages may exist; set false when a page comes back empty, which stops the
     * scroll listener from asking again.
     */
    private boolean loadingMore = true;
    /**
     * True while a page request started by scrolling is pending; every reading-plan reply clears
     * it in onResponse.
     */
    private boolean isCallApi = false;
    /**
     * Snapshot from the layout manager, refreshed on each downward scroll.
     */
    int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * Next page to request; it starts at 1 in onCreateView and increments only after a non-empty
     * page, and its value also decides whether the adapter is rebuilt or extended.
     */
    private int pageNo;
    private int itemPosition = -1;
    SpiritualGetReadingPlanApi spiritualGetReadingPlanApi;
    SpiritualSubscribeReadingPlanApi spiritualSubscribeReadingPlanApi;
    /**
     * Day count of the plan chosen in the confirm dialog, held until the subscribe reply arrives
     * so cancelNotification knows how many alarms to cancel; reset to 0 there.
     */
    private int daysofrp=0;

    public SpiritualitySubscribePlanFragment() {
        // Required empty public constructor
    }

    public static Fragment newInstance() {
        Fragment fragment = new SpiritualitySubscribePlanFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_subscribe_plan, container, false);
        // Binding must happen before the RecyclerView is used below; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        rcylSubscribe.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcylSubscribe.setLayoutManager(layoutManager);
        // Reset each time the view is created, so returning from the back stack reloads from the
        // first page and builds a fresh adapter.
        pageNo = 1;
        callApi(1);
        rcylSubscribe.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls move toward the end of the list, so upward movement never
                // triggers paging.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    // Fires when the last visible row is within four of the end: with 20 items, 6
                    // visible and the first visible at 10, 6 + 10 = 16 >= 20 - 4, so a load
                    // starts.
                    if ((visibleItemCount + firstVisibleItem >= totalItemCount - 4)
                            && loadingMore && !isCallApi) {
                        // Set from the connectivity check rather than to true, because callApi
                        // sends nothing offline; the flag then stays false and a later scroll can
                        // retry.
                        isCallApi = Utils.isOnline(getActivity());
                        callApi(1);
                    }
                }
            }
        });

        rcylSubscribe.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Reports true only for a completed single tap, so drags and flings over a row are not
            // taken as selections.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View childView = rv.findChildViewUnder(e.getX(), e.getY());
                // The row hit test and the tap detector must both agree before acting; the method
                // still returns false, so the list keeps receiving events and scrolls normally.
                if (childView != null && gestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(childView);
                    // A subscribe_status of "0" opens the reading screen for the tapped plan; any
                    // other value asks for confirmation before the subscribe call.
                    if (spiritualitySubscribePlanAdapter.getData().get(position).subscribe_status.equals("0")) {
                        SpiritualityReadingPlanFragment.newInstance(spiritualitySubscribePlanAdapter.getData(), position);
                        Pref.setStringValue(getActivity(), Const.PREF_SPIRITUAL_READING_PLAN_ID, spiritualitySubscribePlanAdapter.getData().get(position).rp_id);
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.flContainerSpirituality, SpiritualityReadingPlanFragment.newInstance(spiritualitySubscribePlanAdapter.getData(), position));
                        transaction.setTransition(transaction.TRANSIT_FRAGMENT_OPEN);
                        // Added to the back stack so Back returns to this list.
                        transaction.addToBackStack(null);
                        transaction.commit();
                    } else {
                        new AlertDialog.Builder(getActivity())
                                .setMessage(R.string.cancel_subscribe_check)
                                .setPositiveButton(getActivity().getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // onResponse reads this id back to build the alarm names
                                        // to cancel, so it must be stored before callApi(2).
                                        Pref.setStringValue(getActivity(), Const.PREF_SPIRITUAL_READING_PLAN_ID, spiritualitySubscribePlanAdapter.getData().get(position).rp_id);
                                        // Integer.parseInt throws NumberFormatException if day is
                                        // not a plain integer string.
                                        daysofrp = Integer.parseInt(spiritualitySubscribePlanAdapter.getData().get(position).day);
                                        callApi(2);
                                    }
                                })
                                .setNegativeButton(getActivity().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .show();
                    }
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


    /**
     * apiType 1 fetches page pageNo of plans and 2 sends the subscribe call. Offline, nothing is
     * sent and no progress is shown.
     */
    private void callApi(int apiType) {
        if (Utils.isOnline(getActivity())) {
            // The progress shown here is dismissed at the start of onResponse for every reply.
            Utils.showProgress(getActivity());
            if (apiType == 1) {
                spiritualGetReadingPlanApi = new SpiritualGetReadingPlanApi(getActivity(), this);
                spiritualGetReadingPlanApi.execute(pageNo);
            } else if (apiType == 2) {
                spiritualSubscribeReadingPlanApi = new SpiritualSubscribeReadingPlanApi(getActivity(), this);
                spiritualSubscribeReadingPlanApi.execute("", 0);
            }
        }
    }

    @Override
    public void onResponse(String apiType, Const.API_RESULT result, Object data) {
        // A branch is chosen by request type, a SUCCESS result and a status of 1 in data; any
        // other reading-plan reply falls through to the last branch.
        Utils.dismissProgress();
        if (apiType == Const.GET_READING_PLAN && result == Const.API_RESULT.SUCCESS && ((Integer) data).intValue() == 1) {
            // A non-empty page extends or replaces the list; a null or empty one means there are
            // no more pages.
            if (spiritualGetReadingPlanApi.spiritualGetReadingPlanBeanArrayList != null && spiritualGetReadingPlanApi.spiritualGetReadingPlanBeanArrayList.size() > 0) {
                // Pages after the first are appended to the existing adapter, while page 1 builds
                // a new adapter that replaces any earlier one.
                if (rcylSubscribe != null && pageNo != 1) {
                    spiritualitySubscribePlanAdapter.addData(spiritualGetReadingPlanApi.spiritualGetReadingPlanBeanArrayList, false);
                    spiritualitySubscribePlanAdapter.notifyDataSetChanged();

                } else {
                    spiritualitySubscribePlanAdapter = new SpiritualitySubscribePlanAdapter();
                    spiritualitySubscribePlanAdapter.addData(spiritualGetReadingPlanApi.spiritualGetReadingPlanBeanArrayList, true);
                    rcylSubscribe.setAdapter(spiritualitySubscribePlanAdapter);
                }
                rcylSubscribe.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
                // Advances only after a page with rows, so an empty reply leaves pageNo on the
                // same page.
                pageNo++;
                loadingMore = true;
            } else {
                // Only an empty first page shows the no-records alert; an empty later page ends
                // paging without a message.
                if (pageNo == 1)
                    Utils.alertMessage(getActivity(), getString(R.string.no_record_found));
                loadingMore = false;
            }
            // Cleared after every successful reading-plan reply so the scroll listener may ask
            // again.
            isCallApi = false;
        } else if (apiType == Const.SUBSCRIBE_READING_PLAN && result == Const.API_RESULT.SUCCESS && ((Integer) data).intValue() == 1) {

            // These views belong to the hosting activity, not this fragment's layout, so they are
            // looked up through getActivity().
            EditText etSearch = (EditText) getActivity().findViewById(R.id.etSearch);
            RelativeLayout rlChat = (RelativeLayout) getActivity().findViewById(R.id.rlChat);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // The spirituality string is used as the tag, so the menu fragment can later be found
            // by tag in the fragment manager.
            transaction.replace(R.id.flContainerSpirituality, SpiritualityMenuFragment.newInstance(etSearch, rlChat), getResources().getString(R.string.spirituality));
            transaction.setTransition(transaction.TRANSIT_FRAGMENT_OPEN);
            transaction.addToBackStack(null);
            transaction.commit();

            // Uses the plan id stored by the confirm dialog, or "" if none is stored, and cancels
            // one alarm per day for daysofrp days.
            cancelNotification(Pref.getStringValue(getActivity(), Const.PREF_SPIRITUAL_READING_PLAN_ID, ""),daysofrp);
        } else if (apiType == Const.GET_READING_PLAN) {
            // Any other reading-plan reply also clears the pending flag so scrolling can retry;
            // only a FAIL with status 0 ends paging.
            isCallApi = false;
            // An empty page comes back as a failure with status 0, which ends paging.
            if (result == Const.API_RESULT.FAIL && ((Integer) data).intValue() == 0) {
                loadingMore = false;
            }
        }
    }

    // Cancels the per-day reminder alarms scheduled for the given plan.
    private void cancelNotification(String plan_id,int days_of_plan) {
        // AlarmManager.cancel matches alarms by an equal intent, category included, so each day's
        // PendingIntent is rebuilt with the same receiver, request code 0 and category. For plan
        // id 7 over 3 days, the categories end in 7-0, 7-1 and 7-2. Zero days runs no iterations.
        for (int plan = 0; plan < days_of_plan; plan++) {
            final Intent alarmIntent = new Intent(getActivity(), AlarmReceiver.class);
            String notification_id = ("ChurchPlus_notifiy" + plan_id) + "-" + plan;
            alarmIntent.addCategory(notification_id);
            final PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) getActivity().getSystemService(getActivity().ALARM_SERVICE);
            am.cancel(pendingIntent);
            // The loop is bounded by the days_of_plan parameter, so clearing the field here does
            // not shorten it.
            daysofrp=0;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls the bound view fields and removes their click listeners.
        unbinder.unbind();
    }

    @OnClick({R.id.imgBack, R.id.txtTitle})
    public void onViewClicked(View view) {
        // The back arrow and the title both pop the back stack.
        switch (view.getId()) {
            case R.id.imgBack:
                getFragmentManager().popBackStack();
                break;
            case R.id.txtTitle:
                getFragmentManager().popBackStack();
                break;
            case R.id.imgArrow:
                Utils.print("position:", "" + Integer.parseInt(view.getTag().toString()));
                break;
        }
    }
}
