package com.telnorio.churchplus.ui.fragment;

import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.ChurchMenuAdapter;
import com.telnorio.churchplus.api.GetUnreadMessageCountApi;
import com.telnorio.churchplus.api.ResetUnreadCountApi;
import com.telnorio.churchplus.base.BaseFragmentActivity;
import com.telnorio.churchplus.bean.UnreadMessageCountBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The Church tab: the current church's name over a grid of its sections, each opened in
 * flContainer above the grid. In nearby-church mode the nearby churches are shown first.
 */
public class ChurchMenuFragment extends Fragment implements ResponseListener {
    /**
     * The unread type of the grid's cells, by position (the News Feed's "total" counts church
     * messages); Dedication and Spiritual Material have none.
     */
    static final String[] UNREAD_TYPES = {"total", "activity", "sundayservise", "videotutorial", "becomefollower", "servingchurch", "preyforcommunity"};
    TextView txtChurchName;
    ImageView imgMore;
    RelativeLayout rlChat;
    Fragment nearByChurch;
    String fragmentTag;
    ChurchMenuAdapter churchMenuAdapter;
    GetUnreadMessageCountApi getUnreadMessageCountApi;

    /**
     * Like HomeFragment, the views are kept on fields, not in arguments.
     */
    public static ChurchMenuFragment newInstance(Context context, EditText etSearch, RelativeLayout rlChat, String fragmentTag,
                                                 ArrayList<String> bindChurchOids) {
        ChurchMenuFragment fragment = new ChurchMenuFragment();
        fragment.rlChat = rlChat;
        fragment.fragmentTag = fragmentTag;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_church_menu, container, false);
        txtChurchName = view.findViewById(R.id.txtChurchName);
        imgMore = view.findViewById(R.id.imgMore);
        imgMore.setOnClickListener(v -> setNearByChurchView());
        RecyclerView rcylChurchMenu = view.findViewById(R.id.rcylChurchMenu);
        rcylChurchMenu.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        churchMenuAdapter = new ChurchMenuAdapter(getActivity());
        // One plain image for each of the 9 labelled sections.
        churchMenuAdapter.addData(new ArrayList<>(Collections.nCopies(9, R.drawable.rounded_button_blue)), true);
        rcylChurchMenu.setAdapter(churchMenuAdapter);
        rcylChurchMenu.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    openMenu(rv.getChildAdapterPosition(child));
                }
                return false;
            }
        });
        if (Pref.getBooleanValue(getActivity(), Const.PREF_NEARBY_CHURCH, false)) {
            setNearByChurchView();
        }
        openPush();
        // The drawer's "my subscribed materials" row opens their list here.
        if (fragmentTag.equals("MySubscribeSpiritualMaterial")) {
            open(MySubscribeSpiritualMaterialFragment.newInstance());
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        txtChurchName.setText(Pref.getStringValue(getActivity(), Const.PREF_CHURCH_NAME, ""));
        getUnreadMessageCountApi = new GetUnreadMessageCountApi(getActivity(), this);
        getUnreadMessageCountApi.execute();
    }

    /**
     * The badges follow the grid's cells; the count of unread admin messages goes to the drawer.
     */
    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object data) {
        if (tag == Const.GET_UNREAD_MESSAGE && result == Const.API_RESULT.SUCCESS) {
            UnreadMessageCountBean bean = getUnreadMessageCountApi.unreadMessageCountBean;
            ArrayList<Integer> counts = new ArrayList<>();
            for (String count : new String[]{bean.total_unread, bean.activity_unread, bean.sundayservise_unread, bean.videotutorial_unread,
                    bean.becomefollower_unread, bean.servingchurch_unread, bean.preyforcommunity_unread, "0", "0"}) {
                counts.add(Integer.parseInt(count));
            }
            churchMenuAdapter.addUnreadCount(counts);
            churchMenuAdapter.notifyDataSetChanged();
            ((TextView) getActivity().findViewById(R.id.tv_unread_num)).setText(bean.admin_msg_unread.equals("0") ? "" : bean.admin_msg_unread);
        }
    }

    /**
     * Positions follow the labels txt_1..txt_9 of ChurchMenuAdapter. Opening a cell resets its
     * unread count, here and on the server.
     */
    void openMenu(int position) {
        if (position < UNREAD_TYPES.length) {
            new ResetUnreadCountApi(getActivity(), this).execute(UNREAD_TYPES[position]);
            ChurchMenuAdapter.arrayListUnread.set(position, 0);
            churchMenuAdapter.notifyDataSetChanged();
        }
        switch (position) {
            case 0:
                open(NewsFeedFragment.newInstance());
                break;
            case 1:
                open(ChurchActivityFragment.newInstance());
                break;
            case 2:
                open(SundayServiceFragment.newInstance());
                break;
            case 3:
                open(VideoServiceFragment.newInstance());
                break;
            case 4:
                open(BecomeFollowerFragment.newInstance());
                break;
            case 5:
                open(ServingChurchFragment.newInstance());
                break;
            case 6:
                open(PreyForCommunityChurchFragment.newInstance());
                break;
            case 7:
                open(DedicationFragment.newInstance());
                break;
            case 8:
                open(SpiritualMaterialFragment.newInstance(false));
                break;
        }
    }

    /**
     * Shows a section above the grid; back returns to the grid.
     */
    void open(Fragment fragment) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContainer, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Opens what a tapped push message names (SplashActivity stores its type and id) once: church
     * items in their detail screen, a team's new post, prayer or activity on its wall (see
     * TeamMenuFragment), other team messages in the notification list.
     */
    void openPush() {
        String id = Pref.getStringValue(getActivity(), Const.PREF_FCM_ID, "");
        String type = Pref.getStringValue(getActivity(), Const.PREF_FCM_TYPE, "");
        Pref.setStringValue(getActivity(), Const.PREF_FCM_TYPE, "");
        switch (type) {
            case "":
                break;
            case "newactivity":
                Pref.setStringValue(getActivity(), Const.PREF_CHURCH_ACTIVITY_ID, id);
                open(ChurchActivityDetailFragment.newInstance(true));
                break;
            case "becomefollwer":
                Pref.setStringValue(getActivity(), Const.PREF_FOLLOWER_ID, id);
                open(BecomeFollowerDetailFragment.newInstance(true));
                break;
            case "servingchurchnewpost":
                Pref.setStringValue(getActivity(), Const.PREF_SERVING_ID, id);
                open(ServingChurchDetailFragment.newInstance(true));
                break;
            case "newchurchpray":
                Pref.setStringValue(getActivity(), Const.PREF_EVENT_ID, id);
                open(PreyForChurchDetailFragment.newInstance(true));
                break;
            case "newspost":
                Pref.setStringValue(getActivity(), Const.PREF_NEWS_POST_ID, id);
                open(NewsPostDetailFragment.newInstance(true));
                break;
            case "newchurchmessage":
                Pref.setStringValue(getActivity(), Const.PREF_NEWS_ID, id);
                open(NewsFeedDetailFragment.newInstance(true));
                break;
            case "newtutorvideo":
                Pref.setStringValue(getActivity(), Const.PREF_VIDEO_SERVICE_TUTORIAL_ID, id);
                open(VideoServiceDetailFragment.newInstance(true));
                break;
            case "sundayservicenewpost":
                Pref.setStringValue(getActivity(), Const.PREF_SUNDAY_SERVICE_SS_ID, id);
                open(SundayServiceDetailFragment.newInstance(true));
                break;
            case "meterialarticlenotificartion":
                Pref.setStringValue(getActivity(), Const.PREF_ARTICLE_ID, id);
                open(SpiritualMaterialArticalFragment.newInstance());
                break;
            case "newteampost":
            case "newteampray":
            case "newteamactivity":
                // Kept for the team tab, which opens the team's wall once it has listed the teams.
                Pref.setStringValue(getActivity(), Const.PREF_FCM_TYPE, type);
                break;
            default:
                rlChat.performClick();
        }
    }

    public void hideImgMore() {
        imgMore.setVisibility(View.GONE);
    }

    /**
     * Shows the nearby churches in the main screen's place (no church bound, or a guest); back
     * returns to the tabs.
     */
    public void setNearByChurchView() {
        nearByChurch = OtherChurchFragment.newInstance();
        ((BaseFragmentActivity) getActivity()).replaceHide(nearByChurch, true);
    }

    public void hideNearByChurchView() {
        if (nearByChurch != null && nearByChurch.isAdded()) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
        nearByChurch = null;
    }

    /**
     * A church was bound or chosen: its name and grid are shown again.
     */
    public void setBindingChurch() {
        txtChurchName.setText(Pref.getStringValue(getActivity(), Const.PREF_CHURCH_NAME, ""));
        hideNearByChurchView();
    }
}
