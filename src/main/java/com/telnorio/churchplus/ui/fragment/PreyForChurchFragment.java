/*
 * Shows a paged list of prayer events. onCreateView starts at page 1 and requests it, and a scroll
 * listener asks for the next page near the end of the list. Those requests are guarded by
 * isCallApi (a request in flight) and loadingMore (more pages may exist), both updated by
 * onResponse. Each response either starts a new adapter or appends to it; when the host activity's
 * toString contains "MyPrayEventActivity", only events with is_prayed and event_status both "1"
 * are kept. A tap on a row stores that event's id in Pref and replaces flContainer with a detail
 * fragment on the back stack.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.PreyForChurchAdapter;
import com.telnorio.churchplus.api.PreyForChurchEventApi;
import com.telnorio.churchplus.bean.PreyChurchEventBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

public class PreyForChurchFragment extends Fragment implements ResponseListener, View.OnClickListener {
    PreyForChurchEventApi preyForChurchEventApi;
    PreyForChurchAdapter preyForChurchAdapter;
    /**
     * Scratch values refreshed by the scroll listener on each downward scroll.
     */
    int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * The next page to request; it starts at 1 in onCreateView and rises by one after each
     * non-empty page.
     */
    private int pageNo;
    /**
     * Cleared when a page comes back empty or as a failure with status 0, which stops further
     * scroll loads.
     */
    private boolean loadingMore = true;
    private boolean isCallApi = false;
    private int itemPosition = -1;
    @BindView(R.id.rcylPreyForChurch)
    RecyclerView rcylPreyForChurch;
    Unbinder unbinder;


    public static Fragment newInstance() {
        PreyForChurchFragment fragment = new PreyForChurchFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prey_for_church, container, false);
        unbinder = ButterKnife.bind(this, view);
        rcylPreyForChurch.setHasFixedSize(true);
        final LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        rcylPreyForChurch.setLayoutManager(linearLayoutManager1);
        // A detail fragment replaces this one on the back stack, so this view is rebuilt on return
        // and the list restarts from page 1 each time onCreateView runs.
        pageNo = 1;
        callApi(1);
        rcylPreyForChurch.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Reports true only for a completed single tap, so drags and flings do not open a
            // detail screen.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

                View view = rv.findChildViewUnder(e.getX(), e.getY());
                // Returning false below leaves the touch to the list and its rows, so scrolling
                // still works. The id must be in Pref before the transaction, because the detail
                // screen's click report reads it from there.
                if (view != null && gestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(view);

                    Pref.setStringValue(getActivity(), Const.PREF_EVENT_ID, preyForChurchAdapter.getData().get(position).event_id);

                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // Passing true lets the detail screen show its pray controls.
                    fragmentTransaction.replace(R.id.flContainer, PreyForChurchDetailFragment.newInstance(true));
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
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

        rcylPreyForChurch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls check the threshold. Example: 5 rows on screen, the first
                // at position 16, 25 items in all: 5 + 16 = 21 ≥ 25 - 4, so the next page is
                // requested if none is in flight and paging has not ended.
                if (dy > 0) {
                    visibleItemCount = linearLayoutManager1.getChildCount();
                    totalItemCount = linearLayoutManager1.getItemCount();
                    firstVisibleItem = linearLayoutManager1.findFirstVisibleItemPosition();
                    if ((visibleItemCount + firstVisibleItem) >= totalItemCount - 4) {
                        if (loadingMore && !isCallApi) {
                            isCallApi = true;
                            callApi(1);
                        }
                    }
                }
            }
        });
        return view;
    }

    /**
     * Skips the request and the spinner when offline. In that case isCallApi is cleared so a later
     * scroll can try again.
     */
    private void callApi(int calltype) {
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            if (calltype == 1) {
                preyForChurchEventApi = new PreyForChurchEventApi(getActivity(), this);
                preyForChurchEventApi.execute(pageNo);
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

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object obj) {
        Utils.dismissProgress();
        isCallApi = false;
        // An empty page comes back as a failure with status 0, which ends paging.
        if (tag == Const.GET_PREY_CHURCH_EVENT && result == Const.API_RESULT.FAIL && (int) obj == 0) {
            loadingMore = false;
        }
        if (tag == Const.GET_PREY_CHURCH_EVENT && result == Const.API_RESULT.SUCCESS && (int) obj == 1) {
            if (preyForChurchEventApi.preyChurchEventBeanArrayList != null && preyForChurchEventApi.preyChurchEventBeanArrayList.size() > 0) {
                ArrayList<PreyChurchEventBean> arrayList1 = new ArrayList<>();
                // When the host is the prayed-events screen, a page keeps only active events the
                // user prayed for. The page number still advances even if the filtered list is
                // empty.
                if (getActivity().toString().indexOf("MyPrayEventActivity") > -1) {
                    for (int i = 0; i < preyForChurchEventApi.preyChurchEventBeanArrayList.size(); i++) {
                        if (preyForChurchEventApi.preyChurchEventBeanArrayList.get(i).is_prayed.equals("1") && preyForChurchEventApi.preyChurchEventBeanArrayList.get(i).event_status.equals("1")) {
                            arrayList1.add(preyForChurchEventApi.preyChurchEventBeanArrayList.get(i));
                        }
                    }
                } else {
                    arrayList1 = preyForChurchEventApi.preyChurchEventBeanArrayList;
                }

                // A first page, or a missing adapter, builds a new adapter that replaces any
                // earlier list; later pages are appended and the list is refreshed.
                if (preyForChurchAdapter != null && pageNo != 1) {
                    preyForChurchAdapter.addData(arrayList1, false);
                    preyForChurchAdapter.notifyDataSetChanged();
                } else {
                    preyForChurchAdapter = new PreyForChurchAdapter(getActivity(), this);
                    preyForChurchAdapter.addData(arrayList1, true);
                    rcylPreyForChurch.setAdapter(preyForChurchAdapter);
                }
                pageNo = pageNo + 1;
                loadingMore = true;
            } else {
                // An empty successful page ends paging, and only on page 1 is the user told that
                // no records exist.
                if (pageNo == 1) {
                    Utils.alertMessage(getActivity(), getString(R.string.no_record_found));
                }
                loadingMore = false;
            }
            // The flag is also reset at the start of onResponse, so a failed request does not
            // stop scroll-triggered loads.
            isCallApi = false;
        } else if (tag == Const.GET_PREY_CHURCH_EVENT && result == Const.API_RESULT.FAIL && pageNo == 1 && Pref.getStringValue(getActivity(), Const.PREF_OID, "").equals("")) {
            // A failure on the first page while PREF_OID is empty prompts the user to bind a
            // church.
            Utils.alertMessage(getActivity(), getString(R.string.please_bind_church));
        }
    }

    /**
     * Reads the position from the tag of the tapped imgChurch or txtPreying view; the tag must be
     * integer text, and nothing else happens here.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.imgChurch: {
                int Pos = Integer.parseInt(view.getTag().toString());

            }
            break;
            case R.id.txtPreying: {
                int Pos = Integer.parseInt(view.getTag().toString());

            }
            break;


        }

    }


}
