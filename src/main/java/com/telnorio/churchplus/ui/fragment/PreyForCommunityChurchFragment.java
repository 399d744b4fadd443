/*
 * Builds a two-tab screen whose ViewPager pages are PreyForChurchFragment and
 * PreyForGroupFragment, labelled with the church and group prayer strings. onCreateView binds the
 * views, wraps each label in a MenuBean, and gives the list to setupViewPager, which fills a
 * MenuListAdapter on the child fragment manager. The TabLayout then mirrors the pager. Tapping the
 * back icon or the title pops the back stack. Bindings made in onCreateView are released in
 * onDestroyView.
 */
package com.telnorio.churchplus.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.MenuListAdapter;
import com.telnorio.churchplus.bean.MenuBean;

import java.util.ArrayList;

public class PreyForCommunityChurchFragment extends Fragment {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtActivityTitle)
    TextView txtActivityTitle;
    @BindView(R.id.cvTitle)
    CardView cvTitle;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;
    ArrayList<String> arrayList;
    ArrayList<MenuBean> arrayListMenuItem;
    MenuBean menuBean;
    MenuListAdapter menuListAdapter;

    public static Fragment newInstance() {
        return new PreyForCommunityChurchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_prey_for_community_church, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The title card is hidden when this screen is embedded in MyPrayEventActivity, detected
        // by matching that name against the activity's toString() text.
        if (getActivity().toString().indexOf("MyPrayEventActivity") > -1) {
            cvTitle.setVisibility(View.GONE);
        }
        arrayList = new ArrayList<>();
        arrayListMenuItem = new ArrayList<>();
        arrayList.add(getString(R.string.prey_for_church));
        arrayList.add(getString(R.string.prey_for_group));

        // Each label becomes one MenuBean, and list order sets tab order: church first, then
        // group.
        for (int i = 0; i < arrayList.size(); i++) {
            menuBean = new MenuBean();
            menuBean.title = arrayList.get(i);
            arrayListMenuItem.add(menuBean);
        }
        // The offscreen limit equals the page count (2), so both pages stay alive and switching
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(arrayListMenuItem.size());
        setupViewPager(viewPager, arrayListMenuItem);

        // This runs after setAdapter so the tabs are built from the pages the adapter already
        // holds.
        tabs.setupWithViewPager(viewPager);
        return view;
    }

    /**
     * The index chooses the page: 0 gives PreyForChurchFragment and 1 gives PreyForGroupFragment.
     * Any further entries add no page.
     */
    private void setupViewPager(ViewPager viewPager, ArrayList<MenuBean> arrayList) {
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        menuListAdapter = new MenuListAdapter(getChildFragmentManager());
        for (int i = 0; i < arrayList.size(); i++) {

            if (i == 0) {
                menuListAdapter.addFragment(PreyForChurchFragment.newInstance(), arrayList.get(i).title);
            } else if (i == 1) {
                menuListAdapter.addFragment(PreyForGroupFragment.newInstance(), arrayList.get(i).title);
            }
        }
        viewPager.setAdapter(menuListAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners set up in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.imgBack, R.id.txtActivityTitle})
    public void onViewClicked() {
        getFragmentManager().popBackStack();
    }


}
