/*
 * Shows one reading plan, the entry at spiritualPlanPosition in the list given to the constructor,
 * with its title, description, day count and provider turned from Java escape sequences into plain
 * text. The back arrow and the title pop the back stack. Subscribe opens
 * SpiritualitySubscribeFragment. Schedule review first saves the plan's rp_id in preferences and
 * then opens ScheduleReviewFragment. Both screens receive the same list and position, replace
 * flContainerSpirituality and are added to the back stack.
 */
package com.telnorio.churchplus.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.SpiritualGetReadingPlanBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class SpiritualityReadingPlanFragment extends Fragment implements ResponseListener {


    Unbinder unbinder;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtPlanProvider)
    TextView txtPlanProvider;
    @BindView(R.id.txtPlanContent)
    TextView txtPlanContent;
    @BindView(R.id.txtCompleteDays)
    TextView txtCompleteDays;
    @BindView(R.id.llCompleteDays)
    LinearLayout llCompleteDays;
    @BindView(R.id.llSubscribe)
    LinearLayout llSubscribe;
    @BindView(R.id.imgAdd)
    ImageView imgAdd;
    @BindView(R.id.txtScheduleReview)
    TextView txtScheduleReview;
    /**
     * Kept as passed and handed to the next screens as the same list object; spiritualPlanPosition
     * must be a valid index into it, or onCreateView and the click handlers throw
     * IndexOutOfBoundsException.
     */
    ArrayList<SpiritualGetReadingPlanBean> spiritualGetReadingPlanBeanArrayList;
    int spiritualPlanPosition;

    /**
     * The plan list and position are kept in fields, not in an arguments Bundle.
     */
    public SpiritualityReadingPlanFragment(ArrayList<SpiritualGetReadingPlanBean> spiritualGetReadingPlanBeanArrayList, int spiritualPlanPosition) {
        this.spiritualGetReadingPlanBeanArrayList = spiritualGetReadingPlanBeanArrayList;
        this.spiritualPlanPosition = spiritualPlanPosition;
    }

    public static Fragment newInstance(ArrayList<SpiritualGetReadingPlanBean> spiritualGetReadingPlanBeanArrayList, int spiritualPlanPosition) {
        return new SpiritualityReadingPlanFragment(spiritualGetReadingPlanBeanArrayList, spiritualPlanPosition);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reading_plan, container, false);
        unbinder = ButterKnife.bind(this, view);
        //Set Values
        txtTitle.setText(StringEscapeUtils.unescapeJava(spiritualGetReadingPlanBeanArrayList.get(spiritualPlanPosition).title));
        txtPlanContent.setText(StringEscapeUtils.unescapeJava(spiritualGetReadingPlanBeanArrayList.get(spiritualPlanPosition).description));
        // The day value is shown as text, with escapes turned into real characters like the other
        // fields.
        txtCompleteDays.setText(StringEscapeUtils.unescapeJava(spiritualGetReadingPlanBeanArrayList.get(spiritualPlanPosition).day));
        txtPlanProvider.setText(StringEscapeUtils.unescapeJava(spiritualGetReadingPlanBeanArrayList.get(spiritualPlanPosition).ocname));
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.imgBack, R.id.txtTitle, R.id.llSubscribe, R.id.txtScheduleReview})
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
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The new screen replaces this one and goes on the back stack, so Back returns to
                // this plan.
                transaction.replace(R.id.flContainerSpirituality, SpiritualitySubscribeFragment.newInstance(spiritualGetReadingPlanBeanArrayList, spiritualPlanPosition));
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.addToBackStack(null);
                transaction.commit();

                break;
            case R.id.txtScheduleReview:
                ScheduleReviewFragment.newInstance(spiritualGetReadingPlanBeanArrayList, spiritualPlanPosition);
                // The plan id is saved under Const.PREF_SPIRITUAL_READING_PLAN_ID before the
                // schedule review screen opens.
                Pref.setStringValue(getActivity(), Const.PREF_SPIRITUAL_READING_PLAN_ID,  spiritualGetReadingPlanBeanArrayList.get(spiritualPlanPosition).rp_id);
                transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.flContainerSpirituality, ScheduleReviewFragment.newInstance(spiritualGetReadingPlanBeanArrayList, spiritualPlanPosition));
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.addToBackStack(null);
                transaction.commit();
                break;
        }
    }

    /**
     * Empty: this screen starts no request of its own.
     */
    @Override
    public void onResponse(String apiName, Const.API_RESULT result, Object response) {

    }
}
