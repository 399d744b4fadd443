/*
 * Shows a paged list of notifications, and on a tap marks one as read and opens the screen or
 * dialog that its type selects. onCreateView binds the layout and requests page 1. It then adds a
 * scroll listener that asks for the next page near the end of the list, and a touch listener that
 * handles taps. Both kinds of request go through callApi, and their results come back to
 * onResponse, which fills or extends the adapter and advances pageNo. pageNo, loadingMore and
 * isCallApi are shared between the scroll listener, callApi and onResponse to gate page requests
 * and to stop paging once a page comes back empty.
 */
package com.telnorio.churchplus.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.telnorio.churchplus.adapter.NotificationAdapter;
import com.telnorio.churchplus.api.GetNotificationListApi;
import com.telnorio.churchplus.api.ReadNotificationApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.BaseActivity;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.apache.commons.lang3.StringEscapeUtils;

public class NotificationFragment extends Fragment implements ResponseListener {
    @BindView(R.id.imgBack) ImageView imgBack;
    Unbinder unbinder;
    @BindView(R.id.txtTitle) TextView txtTitle;
    @BindView(R.id.rlNewsFeed) CardView rlNewsFeed;
    @BindView(R.id.rcylNotification) RecyclerView rcylNotification;
    @BindView(R.id.rlNotification) RelativeLayout rlNotification;
    GetNotificationListApi getNotificationListApi;
    /**
     * True while more pages may exist. It is set false when a page comes back empty or fails with
     * status 0, and that stops scroll-driven requests.
     */
    private boolean loadingMore = true;
    /**
     * Holds the next page to request. It starts at 1 in onCreateView and goes up by one only after
     * a non-empty page arrives, so a failed request is repeated with the same page number.
     */
    private int pageNo;
    /**
     * Set by the scroll listener before it requests a page. It is cleared by onResponse, or by
     * callApi when offline, so scrolling cannot start another page request while one is pending.
     */
    private boolean isCallApi = false;
    NotificationAdapter notificationAdapter;
    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;
    /**
     * Passed through unchanged to NotificationDetailsFragment.newInstance when an apply_to_join
     * notification is tapped.
     */
    String tag;
    ReadNotificationApi readNotificationApi;
    /**
     * Written by the tap handler just before callApi(2), which sends this field as the id to mark
     * read.
     */
    String notificationId;
    private int itemPosition = -1;

    public NotificationFragment(String notiication) {
        tag = notiication;
    }


    public static Fragment newInstance(String notiication) {
        return new NotificationFragment(notiication);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        // unbinder is kept so that onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);

        rcylNotification.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcylNotification.setLayoutManager(layoutManager);
        // pageNo is reset before the first request so that its response builds a fresh adapter,
        // which onResponse does whenever pageNo is 1.
        pageNo = 1;
        callApi(1);

        rcylNotification.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Load the next page when the list is within four items of its end
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // Example: 6 rows are on screen, the first is at position 10, and 20 items are
                // loaded. Then 6 + 10 = 16 reaches 20 - 4 = 16, so a page is requested if more may
                // exist and none is pending.
                if ((visibleItemCount + firstVisibleItem) >= (totalItemCount - 4) && loadingMore && !isCallApi) {
                    // Set before the call, so further scroll events during the request do not
                    // trigger it again.
                    isCallApi = true;
                    callApi(1);
                }
            }
        });

        rcylNotification.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Returning true from onSingleTapUp makes onTouchEvent report true on the release of a
            // plain tap. That is how a tap is told apart from a scroll below.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // child is the row under the finger. A touch between rows finds none, and nothing
                // happens.
                if (child != null && gestureDetector.onTouchEvent(motionEvent)) {
                    int position = recyclerView.getChildAdapterPosition(child);
                    // The adapter's readNotifiction is applied to the tapped position, and the
                    // whole list is redrawn before the server call is made.
                    notificationAdapter.readNotifiction(position);
                    notificationAdapter.notifyDataSetChanged();

                    // notificationId must be set before callApi(2), because that call sends
                    // whatever the field holds.
                    notificationId = notificationAdapter.getData().get(position).notification_id;
                    callApi(2);

                    FragmentTransaction trasaction = getActivity().getSupportFragmentManager().beginTransaction();

                    // Stored before the type is checked, so the request id is saved for every
                    // tapped notification, not only for apply_to_join.
                    Pref.setStringValue(getActivity(), Const.PREF_NOTIFICATION_REQUEST_ID, notificationAdapter.getData().get(position).request_id);

                    // Each branch matches on notification_type, so the type must not be null
                    // because equals is called on it. Most branches store an id in preferences
                    // under a type-specific key and replace the notification container with the
                    // matching screen. reject_by_team and accepted_by_team show a dialog instead,
                    // and an unmatched type replaces nothing.
                    if (notificationAdapter.getData().get(position).notification_type.equals("apply_to_join")) {
                        trasaction.replace(R.id.flContainerNotification, NotificationDetailsFragment.newInstance(tag));
                    } else if (notificationAdapter.getData().get(position).notification_type.equals("add_post_type_1")) {
                        // The post id goes into PREF_TEAM_POST_ID rather than into newInstance,
                        // which takes only the team title.
                        Pref.setStringValue(getActivity(), Const.PREF_TEAM_POST_ID, notificationAdapter.getData().get(position).post_id);
                        trasaction.replace(R.id.flContainerNotification, SingleTeamPostDetailFragment.newInstance(notificationAdapter.getData().get(position).team_title));
                    } else if (notificationAdapter.getData().get(position).notification_type.equals("close_post_type_3")) {
                        Pref.setStringValue(getActivity(), Const.PREF_TEAM_POST_ID, notificationAdapter.getData().get(position).post_id);
                        // close_post_type_3 and add_post_type_prey both open TeamPreyEventFragment
                        // with the owner id, after storing the post id the same way.
                        trasaction.replace(R.id.flContainerNotification, TeamPreyEventFragment.newInstance(notificationAdapter.getData().get(position).owner_id));
                    } else if (notificationAdapter.getData().get(position).notification_type.equals("add_post_type_2_activity")) {
                        Pref.setStringValue(getActivity(), Const.PREF_TEAM_POST_ID, notificationAdapter.getData().get(position).post_id);
                        trasaction.replace(R.id.flContainerNotification, NotificationTeamDetailsFragment.newInstance());
                    } else if (notificationAdapter.getData().get(position).notification_type.equals("add_post_type_prey")) {
                        Pref.setStringValue(getActivity(), Const.PREF_TEAM_POST_ID, notificationAdapter.getData().get(position).post_id);
                        trasaction.replace(R.id.flContainerNotification, TeamPreyEventFragment.newInstance(notificationAdapter.getData().get(position).owner_id));
                    } else if (notificationAdapter.getData().get(position).notification_type.equals("activity_to_member")) {
                        // Church activities use their own key, PREF_CHURCH_ACTIVITY_ID, although
                        // the value is still read from post_id.
                        Pref.setStringValue(getActivity(), Const.PREF_CHURCH_ACTIVITY_ID, notificationAdapter.getData().get(position).post_id);
                        trasaction.replace(R.id.flContainerNotification, ChurchActivityDetailFragment.newInstance(true));
                    } else if (notificationAdapter.getData().get(position).notification_type.equals("reject_by_team")) {
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_comment_succressfull);
                        dialog.setCanceledOnTouchOutside(true);

                        TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessage);
                        TextView txtOk = (TextView) dialog.findViewById(R.id.txtOk);

                        // unescapeJava turns escape sequences in the reason into real characters.
                        // For example, a reason stored as First\nSecond shows on two lines, below
                        // the reject_reason label and a blank line.
                        txtMessage.setText(getString(R.string.reject_reason)+"\n\n"+ StringEscapeUtils.unescapeJava(notificationAdapter.getData().get(position).reason));

                        txtOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

                    } else if (notificationAdapter.getData().get(position).notification_type.equals("accepted_by_team")) {
                        // Unlike the reject dialog, this one shows message as it was received,
                        // with no label and no unescaping.
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_comment_succressfull);
                        dialog.setCanceledOnTouchOutside(true);

                        TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessage);
                        TextView txtOk = (TextView) dialog.findViewById(R.id.txtOk);

                        txtMessage.setText(notificationAdapter.getData().get(position).message);

                        txtOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else if (notificationAdapter.getData().get(position).notification_type.equals("set_church_message")) {
                        // News posts store post_id under PREF_NEWS_ID before
                        // NewsFeedDetailFragment opens.
                        Pref.setStringValue(getActivity(), Const.PREF_NEWS_ID, notificationAdapter.getData().get(position).post_id);
                        trasaction.replace(R.id.flContainerNotification, NewsFeedDetailFragment.newInstance(true));
                    }
                    // These three steps run after every branch. The transaction is committed and
                    // pushed onto the back stack even when a dialog branch or an unknown type
                    // replaced nothing.
                    trasaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    trasaction.addToBackStack(null);
                    trasaction.commit();
                }
                // Returning false leaves the gesture with the RecyclerView, so scrolling still
                // works. The tap is only observed and acted on here.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; calling unbind again on the same Unbinder
        // would throw.
        unbinder.unbind();
    }

    @OnClick({R.id.imgBack, R.id.txtTitle})
    public void onViewClicked() {
        // Both back and title pop the fragment manager's back stack, which returns to the screen
        // pushed before this one.
        getFragmentManager().popBackStack();

    }

    /**
     * 1 loads page pageNo of the list; 2 marks notificationId as read. When offline nothing is
     * sent, and for the list isCallApi is cleared, so a later scroll can request again.
     */
    private void callApi(int apiType) {
        if (Utils.isOnline(getActivity())) {
            if (apiType == 1) {
                getNotificationListApi = new GetNotificationListApi(getActivity(), this);
                // onResponse later reads arrayListNotification from this field, so the field must
                // still hold the request that produced the results.
                getNotificationListApi.execute(pageNo);
            } else if (apiType == 2) {
                readNotificationApi = new ReadNotificationApi(getActivity(), this);
                readNotificationApi.execute(notificationId);
            }

        } else if (apiType == 1) {
            isCallApi = false;
        }
    }

    @Override
    public void onResponse(String TAG, Const.API_RESULT result, Object data) {
        // Tags are compared by reference with the Const values, so the APIs must pass those same
        // String objects.
        if (TAG == Const.GET_NOTIFICATION_LIST) {
            // Cleared on every list response, so a failed page can be requested again.
            isCallApi = false;
            // An empty page comes back as a failure with status 0, which ends paging.
            if (result == Const.API_RESULT.FAIL && (int) data == 0) {
                loadingMore = false;
            }
            if (result == Const.API_RESULT.SUCCESS) {
                // Only data == 1 updates the list.
                if ((int) data == 1) {
                    // A non-empty page is appended when an adapter exists and this is not page 1.
                    // Otherwise a new adapter is built and set, replacing whatever the list showed
                    // before.
                    if (getNotificationListApi.arrayListNotification != null && getNotificationListApi.arrayListNotification.size() > 0) {
                        if (notificationAdapter != null && pageNo != 1) {
                            notificationAdapter.addData(getNotificationListApi.arrayListNotification, false);
                            notificationAdapter.notifyDataSetChanged();
                        } else {
                            notificationAdapter = new NotificationAdapter(getActivity());
                            notificationAdapter.addData(getNotificationListApi.arrayListNotification, true);
                            rcylNotification.setAdapter(notificationAdapter);
                        }
                        // Example: after page 1 arrives, pageNo becomes 2, so the next
                        // scroll-triggered request asks for page 2.
                        pageNo++;
                        loadingMore = true;
                    } else {
                        // An empty first page tells the user there are no records. An empty later
                        // page just ends paging without any message.
                        if (pageNo == 1) {
                            Utils.alertMessage(getActivity(), getString(R.string.no_record_found));
                        }
                        loadingMore = false;
                    }
                    isCallApi = false;
                }
            }
        } else if (TAG == Const.READ_NOTIFICATION) {
            // A notification read drops the bell's count.
            if (result == Const.API_RESULT.SUCCESS) {
                // getActivity must return a BaseActivity here, or the cast throws. The count is
                // fetched again only when data is 1.
                if ((int) data == 1) {
                    ((BaseActivity) getActivity()).getUnreadNotificationCount();
                }
            }
        }


    }
}
