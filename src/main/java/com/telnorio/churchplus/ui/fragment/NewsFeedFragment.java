/*
 * Shows a paged feed of church items in a list and routes taps on rows and row buttons to detail
 * screens. onResume clears the adapter and asks for page 1. Downward scrolling near the end asks
 * for the page in pageNo. onResponse either builds a fresh adapter or appends to the current one,
 * then advances pageNo. The isCallApi, loadingMore and pageNo fields are shared by the scroll
 * listener, callApi and onResponse, and keep one page load in flight at a time. Each navigation
 * first writes the item's id into Pref under a key the target screen reads, then replaces
 * flContainer and adds the change to the back stack. The bottom sheet from a row's more button
 * either starts an edit screen with request code 500 or, after a confirm dialog, deletes the item
 * and reloads page 1.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.NewsFeedAdapter;
import com.telnorio.churchplus.api.NewsFeedApi;
import com.telnorio.churchplus.api.RemoveInstantMessageApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.InstantMessageActivity;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

public class NewsFeedFragment extends Fragment implements ResponseListener, View.OnClickListener {

    @BindView(R.id.imgBacknf)
    ImageView imgBacknf;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    Unbinder unbinder;
    @BindView(R.id.rlNewsFeed)
    CardView rlNewsFeed;
    @BindView(R.id.rcylNewsFeed)
    RecyclerView rcylNewsFeed;
    RemoveInstantMessageApi removeInstantMessageApi;
    NewsFeedAdapter newsFeedAdapter;

    /**
     * Scroll metrics, refreshed on each downward scroll and read only by the near-end check.
     */
    int firstVisibleItem;
    int totalItemCount;
    int visibleItemCount;
    /**
     * True while more pages may exist. It is set after a non-empty page and cleared by an empty
     * page or a status-0 failure. While false, scrolling asks for nothing more.
     */
    private boolean loadingMore = true;
    /**
     * Number of the next page to request. onResume and the reload paths set it to 1, and each
     * non-empty page adds one.
     */
    private int pageNo;
    /**
     * Marks a page load in flight so repeated scroll events near the end don't queue duplicate
     * requests.
     */
    private boolean isCallApi = false;
    NewsFeedApi newsFeedApi;
    private int itemPosition = -1;

    public static Fragment newInstance() {
        return new NewsFeedFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_feed, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Row views don't resize the list itself, so adapter changes don't force the RecyclerView
        // to be laid out again.
        rcylNewsFeed.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcylNewsFeed.setLayoutManager(layoutManager);

        imgBacknf.setOnClickListener(this);
        // Watches touches on the list without taking them over, so the row buttons handled in
        // onClick still get their own clicks.
        rcylNewsFeed.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Only single taps open the detail screen of a feed item
            private GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {

                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());

                // The detector sees every intercepted event but returns true only on a single
                // tap-up, so drags and flings pass through to the list.
                // The adapter is null from onResume until the reload's reply, while the rows of
                // the last one may still show.
                if(child != null && gestureDetector.onTouchEvent(e) && newsFeedAdapter != null) {
                    // This is the row's adapter position. It indexes getData() directly, so the
                    // list and the rows on screen have to match.
                    int position =  recyclerView.getChildAdapterPosition(child);
                    // PREF_NEWS_ID is written for every tapped row, even when its actType matches
                    // none of the branches below and nothing opens.
                    Pref.setStringValue(getActivity(), Const.PREF_NEWS_ID,newsFeedAdapter.getData().get(position).newsId);

                    // actType is compared as a string code. Only "1", "4", "5", "6" and "8" open a
                    // screen. Each branch stores the same newsId under its own Pref key before the
                    // detail fragment is created.
                    if (newsFeedAdapter.getData().get(position).actType.equals("1")){
                        Pref.setStringValue(getActivity(), Const.PREF_CHURCH_ACTIVITY_ID,newsFeedAdapter.getData().get(position).newsId);
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.flContainer, ChurchActivityDetailFragment.newInstance(true));
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        // Adding to the back stack lets Back return to this list, and the return
                        // runs onResume, which reloads the feed from page 1.
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                    else if (newsFeedAdapter.getData().get(position).actType.equals("4")){
                        Pref.setStringValue(getActivity(), Const.PREF_FOLLOWER_ID,newsFeedAdapter.getData().get(position).newsId);
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.flContainer, BecomeFollowerDetailFragment.newInstance(true));
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                    else if (newsFeedAdapter.getData().get(position).actType.equals("5")){
                        Pref.setStringValue(getActivity(), Const.PREF_SERVING_ID,newsFeedAdapter.getData().get(position).newsId);
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.flContainer, ServingChurchDetailFragment.newInstance(true));
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                    else if (newsFeedAdapter.getData().get(position).actType.equals("6")){
                        Pref.setStringValue(getActivity(), Const.PREF_EVENT_ID,newsFeedAdapter.getData().get(position).newsId);
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.flContainer, PreyForChurchDetailFragment.newInstance(true));
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                    else if (newsFeedAdapter.getData().get(position).actType.equals("8")){
                        Pref.setStringValue(getActivity(), Const.PREF_NEWS_POST_ID,newsFeedAdapter.getData().get(position).newsId);
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.flContainer, NewsPostDetailFragment.newInstance(true));
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                }
                // Returning false never intercepts, so the tapped row's child views still get the
                // gesture after the navigation above.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) { }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) { }
        });
        rcylNewsFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can ask for more. Upward scrolls and the zero-dy callbacks
                // from layout changes are ignored.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    // Load the next page when the user is close to the end of the list
                    if ((visibleItemCount + firstVisibleItem) >= totalItemCount - 4) {
                        if (loadingMore && isCallApi == false) {
                            // Set before the call so later scroll events skip until onResponse or
                            // the offline branch of callApi clears it.
                            isCallApi = true;
                            callApi(1);
                        }
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null adapter makes onResponse build a new one, so each return to this screen shows a
        // fresh page 1 and not the old rows plus duplicates. loadingMore is not reset here.
        // onResponse sets it again once page 1 comes back non-empty.
        newsFeedAdapter=null;
        pageNo = 1;
        isCallApi = false;
        // isCallApi stays false during this first request, unlike the scroll path.
        callApi(1);
    }

    /**
     * 1 loads the page in pageNo. 2 removes the item whose id is in PREF_NEWS_ID. Offline, nothing
     * runs and no progress is shown, and a page load clears isCallApi.
     */
    private void callApi(int i) {
        if (Utils.isOnline(getActivity())) {
            // The progress shown here is dismissed at the top of onResponse, whatever the reply.
            Utils.showProgress(getActivity());
            if (i==1) {
                newsFeedApi = new NewsFeedApi(getActivity(), this);
                newsFeedApi.execute(pageNo);
            } else if (i == 2) {
                removeInstantMessageApi = new RemoveInstantMessageApi(getActivity(), this);
                // The id is the one the more button stored. An empty string goes to the API when
                // none was stored.
                removeInstantMessageApi.execute(Pref.getStringValue(getActivity(), Const.PREF_NEWS_ID,""));
            }
        } else if (i == 1) {
            isCallApi = false;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 500 is the request code used when launching edit mode in setEditOnClick. The feed
        // reloads after that screen returns, through the onResume that follows.
        if(requestCode == 500) {
            // Clears the list state only. The request itself is made by onResume.
            newsFeedAdapter = null;
            pageNo = 1;
        }
    }

    @Override
    public void onResponse(String TAG, Const.API_RESULT result, Object object) {
        // Every reply dismisses the progress, including replies whose tag or result matches no
        // branch below.
        Utils.dismissProgress();
        // Strings compared with == match only the same instance, so the APIs must pass the Const
        // tag objects themselves. The object is cast to int as a status code, and 1 means the page
        // has data.
        if (TAG == Const.GET_NEWS && result == Const.API_RESULT.SUCCESS && (int) object == 1) {
            if (newsFeedApi.newsFeedBeanArrayList != null && newsFeedApi.newsFeedBeanArrayList.size() > 0) {
                // Page 1 always gets a new adapter, even when one exists, so a reload replaces the
                // rows and does not append to them.
                if (newsFeedAdapter == null || pageNo == 1) {
                    newsFeedAdapter = new NewsFeedAdapter(getActivity(), this);
                    newsFeedAdapter.addData(newsFeedApi.newsFeedBeanArrayList, true);
                    rcylNewsFeed.setAdapter(newsFeedAdapter);
                } else {
                    newsFeedAdapter.addData(newsFeedApi.newsFeedBeanArrayList, false);
                    // Redraws the whole list after appending, since the adapter doesn't report
                    // which positions were added.
                    newsFeedAdapter.notifyDataSetChanged();
                }
                // Only a non-empty page advances the page number. After page 1 returns rows,
                // pageNo is 2 and the next scroll requests page 2.
                pageNo = pageNo + 1;
                loadingMore = true;
            } else {
                // The no-records alert shows only when the very first page is empty. An empty
                // later page just stops paging without a message.
                if (pageNo==1) {
                    Utils.alertMessage(getActivity(), getString(R.string.no_record_found));
                }
                loadingMore = false;
            }
            // Clears the in-flight flag; a FAIL clears it too, so scrolling can retry.
            isCallApi = false;
        }else if (TAG == Const.GET_NEWS && result == Const.API_RESULT.FAIL){
            isCallApi = false;
            // An empty page comes back as a failure with status 0, which ends paging.
            if ((int) object == 0) {
                loadingMore = false;
            }
            // A failed first page with no PREF_OID stored prompts the user to bind a church before
            // the feed can load.
            if (pageNo==1 && Pref.getStringValue(getActivity(), Const.PREF_OID, "").equals("")){
                Utils.alertMessage(getActivity(), getString(R.string.please_bind_church));
            }
        }
        else if (TAG == Const.REMOVE_INSTANT_MESSAGE && result == Const.API_RESULT.SUCCESS && (int) object == 1) {
            // After a delete, the feed reloads from page 1 into a new adapter, so the removed row
            // disappears and positions are rebuilt.
            newsFeedAdapter=null;
            pageNo = 1;
            callApi(1);
        }
    }

    @Override
    public void onClick(View view) {
        // The row buttons' adapter, too, is null until the reload's reply.
        if (newsFeedAdapter == null && view.getId() != R.id.imgBacknf) {
            return;
        }
        switch (view.getId()) {
            case R.id.imgBacknf:
                getFragmentManager().popBackStack();
                break;
            case R.id.imgMore:
                // Each row button carries its row position as a tag, parsed here to index the
                // adapter's data.
                int pos = Integer.parseInt(view.getTag().toString());
                // The id stored here is what callApi(2) sends if the user later confirms the
                // delete.
                Pref.setStringValue(getActivity(), Const.PREF_NEWS_ID,newsFeedAdapter.getData().get(pos).newsId);
                Pref.setStringValue(getActivity(), Const.PREF_NEWS_TITLE,newsFeedAdapter.getData().get(pos).title);
                Pref.setStringValue(getActivity(), Const.PREF_NEWS_DESCRIPTION,newsFeedAdapter.getData().get(pos).Description);
                setImgMoreOnClick(pos);
                break;
            case R.id.txtChurchTitle:
                // The title and the description both open the same news detail screen for the
                // row's id.
                int poss = Integer.parseInt(view.getTag().toString());
                Pref.setStringValue(getActivity(), Const.PREF_NEWS_ID,newsFeedAdapter.getData().get(poss).newsId);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.flContainer, NewsFeedDetailFragment.newInstance(true));
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            case R.id.rlMain:
                int posSer = Integer.parseInt(view.getTag().toString());
                // Each service row type stores its id under its own key, the one its detail
                // fragment reads.
                Pref.setStringValue(getContext(), Const.PREF_VIDEO_SERVICE_TUTORIAL_ID, newsFeedAdapter.getData().get(posSer).newsId);
                FragmentTransaction frs = getActivity().getSupportFragmentManager().beginTransaction();
                frs.replace(R.id.flContainer, VideoServiceDetailFragment.newInstance(true));
                frs.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                frs.addToBackStack(null);
                frs.commit();
                break;
            case R.id.rlMainSunday:
                int posSun = Integer.parseInt(view.getTag().toString());
                Pref.setStringValue(getContext(), Const.PREF_SUNDAY_SERVICE_SS_ID, newsFeedAdapter.getData().get(posSun).newsId);
                FragmentTransaction ff = getActivity().getSupportFragmentManager().beginTransaction();
                ff.replace(R.id.flContainer, SundayServiceDetailFragment.newInstance(true));
                ff.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ff.addToBackStack(null);
                ff.commit();
                break;
            case R.id.imgChurch:
                Integer.parseInt(view.getTag().toString());
                break;
            case R.id.txtDesc:
                int posDesc = Integer.parseInt(view.getTag().toString());
                Pref.setStringValue(getActivity(), Const.PREF_NEWS_ID,newsFeedAdapter.getData().get(posDesc).newsId);
                FragmentTransaction f = getActivity().getSupportFragmentManager().beginTransaction();
                f.replace(R.id.flContainer, NewsFeedDetailFragment.newInstance(true));
                f.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                f.addToBackStack(null);
                f.commit();
                break;
            case R.id.txtPreying:
                Integer.parseInt(view.getTag().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Builds the more menu for one row. The Pref values set just before this call identify the
     * item, and the pos argument is not read.
     */
    void setImgMoreOnClick(final int pos) {
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(R.layout.fragment_bottom_sheet_dialog);
        setEditOnClick(dialog);

        LinearLayout llDelete = dialog.findViewById(R.id.llDelete);
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting happens only through the confirm button. Cancel does nothing.
                new AlertDialog.Builder(getActivity())
                        .setMessage(getActivity().getResources().getString(R.string.Alert_remove_immediately_message))
                        .setPositiveButton(getActivity().getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callApi(2);
                            }
                        })
                        .setNegativeButton(getActivity().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        })
                        .show();
                // The sheet is dismissed as soon as the confirm dialog appears, without waiting
                // for the answer.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Wires the sheet's edit entry to open the instant message screen in edit mode.
     */
    void setEditOnClick(final BottomSheetDialog dialog) {
        LinearLayout llEdit = dialog.findViewById(R.id.llEdit);
        llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), InstantMessageActivity.class);
                intent.putExtra("isEditMode", true);
                // Request code 500 is the one onActivityResult checks to reset paging before
                // onResume reloads.
                startActivityForResult(intent,500);
                dialog.dismiss();
            }
        });
    }

    /**
     * Tapping the title pops the back stack, the same as the back image. The binding class wires
     * this method to the title.
     */
    @OnClick(R.id.txtTitle)
    public void onViewClicked() {
        getFragmentManager().popBackStack();
    }
}
