/*
 * Shows the title of one reading plan and loads its daily schedule page by page into a
 * RecyclerView. pageNo starts at 1, and each non-empty page appends rows and moves it on. A scroll
 * listener asks for the next page once the user nears the end. isCallApi keeps one scroll request
 * in flight at a time, and loadingMore turns paging off after an empty or failed page. The header
 * and back icon pop the back stack, while the subscribe row opens SpiritualitySubscribeFragment
 * for the same plan.
 */
package com.telnorio.churchplus.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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
import com.telnorio.churchplus.adapter.SpiritualDailyScheduleAdapter;
import com.telnorio.churchplus.api.SpiritualGetReadingPlanDetailApi;
import com.telnorio.churchplus.bean.SpiritualGetReadingPlanBean;
import com.telnorio.churchplus.common.SimpleDividerItemDecoration;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class ScheduleReviewFragment extends Fragment implements ResponseListener {
    @BindView(R.id.txtDailySchedule)
    TextView txtDailySchedule;
    @BindView(R.id.rcylDaySchedule)
    RecyclerView rcylDaySchedule;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.rlNewsFeed)
    CardView rlNewsFeed;
    @BindView(R.id.imgAdd)
    ImageView imgAdd;
    @BindView(R.id.txtSubscribe)
    TextView txtSubscribe;
    @BindView(R.id.llSubscribe)
    LinearLayout llSubscribe;
    Unbinder unbinder;
    /**
     * Plan list and index from the caller. position must be a valid index, since onCreateView
     * reads its title and the subscribe screen gets both.
     */
    ArrayList<SpiritualGetReadingPlanBean> spiritualGetReadingPlanBeanArrayList;
    int spiritualPlanPosition;
    SpiritualGetReadingPlanDetailApi spiritualGetReadingPlanDetailApi;
    SpiritualDailyScheduleAdapter spiritualDailyScheduleAdapter;
    /**
     * Layout counts refreshed on each scroll event for the near-end check.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;
    /**
     * Next page to request; a value of 1 also marks the first load, which shows progress and
     * rebuilds the adapter.
     */
    private int pageNo;
    /**
     * Stays true until a page comes back empty or failed, after which scrolling requests nothing
     * more.
     */
    private boolean loadingMore = true;
    /**
     * True while a scroll-triggered page request is outstanding.
     */
    private boolean isCallApi = false;
    private int itemPosition = -1;

    public ScheduleReviewFragment(ArrayList<SpiritualGetReadingPlanBean> spiritualGetReadingPlanBeanArrayList, int position) {
        this.spiritualGetReadingPlanBeanArrayList = spiritualGetReadingPlanBeanArrayList;
        this.spiritualPlanPosition = position;
    }

    public static Fragment newInstance(ArrayList<SpiritualGetReadingPlanBean> spiritualGetReadingPlanBeanArrayList, int position) {
        return new ScheduleReviewFragment(spiritualGetReadingPlanBeanArrayList, position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_schedule_review, container, false);
        unbinder = ButterKnife.bind(this, view);


        // unescapeJava turns Java escape sequences in the stored title, such as a backslash
        // followed by n, into the characters they stand for.
        txtTitle.setText(StringEscapeUtils.unescapeJava(spiritualGetReadingPlanBeanArrayList.get(spiritualPlanPosition).title));

        rcylDaySchedule.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcylDaySchedule.setLayoutManager(layoutManager);

        // Reset on every view creation, so the first request shows progress and onResponse
        // replaces any old adapter.
        pageNo = 1;
        callApi(1);

        //recylerview scroll
        rcylDaySchedule.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Loads when the last visible row is within four of the end. Example: 6 rows
                // visible from position 10 with 20 items gives 16 >= 16, so the next page is
                // requested if paging is still on.
                if ((visibleItemCount + firstVisibleItem) >= totalItemCount - 4 && loadingMore) {

                    if (!isCallApi) {
                        isCallApi = true;
                        // Offline, callApi sends nothing and clears isCallApi again, so a later
                        // scroll can request the page.
                        callApi(1);
                    }
                }
            }
        });
        return view;
    }

    //call webservice
    private void callApi(int type) {
        //To check web is connected
        if (Utils.isOnline(getActivity())) {
            // Only the first page shows progress; later pages load behind the list.
            if (pageNo == 1) {
                Utils.showProgress(getActivity());
            }
            if (type == 1) {
                spiritualGetReadingPlanDetailApi = new SpiritualGetReadingPlanDetailApi(getActivity(), this);
                spiritualGetReadingPlanDetailApi.execute(pageNo);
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
     * The back icon and the title both pop the back stack. Subscribe replaces the spirituality
     * container with the subscribe screen for the same plan and keeps this screen on the back
     * stack.
     */
    @OnClick({R.id.imgBack, R.id.llSubscribe, R.id.txtTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                getFragmentManager().popBackStack();
                break;
            case R.id.txtTitle:
                getFragmentManager().popBackStack();
                break;
            case R.id.llSubscribe:
                SpiritualitySubscribeFragment.newInstance(spiritualGetReadingPlanBeanArrayList, spiritualPlanPosition);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(R.id.flContainerSpirituality, SpiritualitySubscribeFragment.newInstance(spiritualGetReadingPlanBeanArrayList, spiritualPlanPosition));
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
        }
    }

    @Override
    public void onResponse(String requestType, Const.API_RESULT result, Object obj) {
        // Progress is dismissed for every response, even when none was shown for later pages.
        Utils.dismissProgress();
        if (requestType == Const.GET_READING_PLAN_DETAIL && result == Const.API_RESULT.SUCCESS &&
                (int) obj == 1) {
            if (spiritualGetReadingPlanDetailApi.spiritualGetReadingPlanDetailBeanArrayList != null && spiritualGetReadingPlanDetailApi.spiritualGetReadingPlanDetailBeanArrayList.size() > 0) {
                // A first page always gets a fresh adapter attached to this view's list; later
                // pages append to the existing one.
                if (spiritualDailyScheduleAdapter == null || pageNo == 1) {
                    spiritualDailyScheduleAdapter = new SpiritualDailyScheduleAdapter();
                    spiritualDailyScheduleAdapter.addData(spiritualGetReadingPlanDetailApi.spiritualGetReadingPlanDetailBeanArrayList, true);
                    rcylDaySchedule.setAdapter(spiritualDailyScheduleAdapter);
                } else {
                    spiritualDailyScheduleAdapter.addData(spiritualGetReadingPlanDetailApi.spiritualGetReadingPlanDetailBeanArrayList, false);
                    spiritualDailyScheduleAdapter.notifyDataSetChanged();
                }
                //divider between rows
                rcylDaySchedule.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
                // Only a non-empty page moves pageNo on, so any retry asks for the same page
                // number.
                pageNo++;
                loadingMore = true;
            } else {
                // An empty first page tells the user nothing was found, while an empty later page
                // just ends paging.
                if (pageNo == 1) {
                    Utils.alertMessage(getActivity(), getString(R.string.no_record_found));
                }
                loadingMore = false;
            }
        }
        // Reset on every response, so a page that failed can be requested again.
        isCallApi = false;
        // An empty page comes back as a failure with status 0, which ends paging.
        if (requestType == Const.GET_READING_PLAN_DETAIL && result == Const.API_RESULT.FAIL && (int) obj == 0) {
            loadingMore = false;
        }
    }
}
