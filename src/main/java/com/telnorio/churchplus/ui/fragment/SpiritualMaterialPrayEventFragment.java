/*
 * Shows one day's prayer screen: a titled header over two tabs, one for praying for the church and
 * one for the team. Both pages receive the same date and total_read. When the view is destroyed, a
 * SpiritualityMenuFragment held in superFragment has its onResume called.
 */
package com.telnorio.churchplus.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.MenuListAdapter;

/**
 * The prayer events of one calendar day, in two tabs: church events and team posts.
 */
public class SpiritualMaterialPrayEventFragment extends Fragment {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtActivityTitle)
    TextView txtActivityTitle;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    String date, total_read;
    /**
     * The calendar that opened this screen; it is refreshed when this screen closes.
     */
    Fragment superFragment;

    /**
     * The values go into the fields and also into the arguments bundle. The system recreates
     * fragments with the empty constructor and keeps only the bundle, so onCreateView reads the
     * values back from there.
     */
    public static Fragment newInstance(String date, String total_read) {
        SpiritualMaterialPrayEventFragment fragment = new SpiritualMaterialPrayEventFragment();
        fragment.date = date;
        fragment.total_read = total_read;
        Bundle args = new Bundle();
        args.putString("date", date);
        args.putString("total_read", total_read);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here, because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_prey_for_community_church, container, false);
        // Must run before any bound field is touched, since the fields are null until then.
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            date = getArguments().getString("date");
            total_read = getArguments().getString("total_read");
        }
        txtActivityTitle.setText(R.string.prey);
        // The child manager ties the two pages to this fragment's lifecycle rather than to the
        // activity's.
        MenuListAdapter menuListAdapter = new MenuListAdapter(getChildFragmentManager());
        menuListAdapter.addFragment(SpiritualPreyForChurchFragment.newInstance(date, total_read), getString(R.string.prey_for_church));
        menuListAdapter.addFragment(PreyForTeamFragmentSpirituality.newInstance(date, total_read), getString(R.string.prey_for_group));
        // With two pages, a limit of 2 keeps both alive, so switching tabs never recreates a page.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(menuListAdapter);
        // TabLayout makes one tab per adapter page, in the order they were added, labelled by the
        // adapter's page titles.
        tabs.setupWithViewPager(viewPager);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The instanceof check also covers a null superFragment, which then gets no call.
        if (superFragment instanceof SpiritualityMenuFragment) {
            ((SpiritualityMenuFragment) superFragment).onResume();
        }
        unbinder.unbind();
    }

    @OnClick({R.id.imgBack, R.id.txtActivityTitle})
    public void onViewClicked() {
        // Both the back arrow and the title return to the screen beneath this one.
        getFragmentManager().popBackStack();
    }
}
