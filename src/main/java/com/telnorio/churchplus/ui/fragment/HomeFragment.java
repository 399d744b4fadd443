/*
 * Hosts four tabs (church, team, Bible, spirituality) in a ViewPager linked to a TabLayout,
 * sharing a search field and a chat button owned by the caller. newInstance stores these inputs in
 * fields, and onCreateView builds the pages, picks the starting tab from fragmentTag, and wires
 * chat and search. Page indices are fixed at 0 church, 1 team, 2 Bible and 3 spirituality. The
 * search text, the search target, the tab callbacks and the public helpers all depend on that
 * order. A notification overlay in flNotification is toggled by rlChat and closed by any pager
 * scroll.
 */
package com.telnorio.churchplus.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.MenuListAdapter;
import com.telnorio.churchplus.bean.MenuBean;
import com.telnorio.churchplus.ui.BibleSearchActivity;
import com.telnorio.churchplus.ui.ChurchSearchActivity;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

public class HomeFragment extends Fragment {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.frameLayoutNotification)
    FrameLayout flNotification;
    Unbinder unbinder;
    Context context;
    /**
     * An empty tag starts on page 0; an unrecognised non-empty tag leaves the pager on its default
     * first page.
     */
    String fragmentTag = "";
    EditText etSearch;
    ArrayList<String> arrayList;
    MenuListAdapter menuListAdapter;
    /**
     * Set in setupViewPager to the page-0 ChurchMenuFragment so the tab callbacks and public
     * helpers can call it directly.
     */
    protected Fragment churchMenu;
    String chapter = "", book = "";
    /**
     * Replaced by the list passed to newInstance, which is handed on to ChurchMenuFragment.
     */
    ArrayList<String> bindbindChurchoid = new ArrayList<>();
    ArrayList<MenuBean> arrayListMenuItem;
    MenuBean menuBean;
    public RelativeLayout rlChat;
    NotificationFragment notificationFragment;

    /**
     * Stores the arguments directly in fields for onCreateView and the child pages. etSearch and
     * rlChat are used unchecked by setSearchLayout and setNotificationChatLayout, so they must be
     * non-null.
     */
    public static HomeFragment newInstance(Context activity, EditText etSearch, RelativeLayout rlChat, String fragmentTag
            , String chapter, String book, ArrayList<String> bindchurchlist) {
        HomeFragment cityFragment = new HomeFragment();
        cityFragment.context = activity;
        cityFragment.etSearch = etSearch;
        cityFragment.rlChat = rlChat;
        cityFragment.fragmentTag = fragmentTag;
        cityFragment.book = book;
        cityFragment.chapter = chapter;
        cityFragment.bindbindChurchoid = bindchurchlist;
        return cityFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        arrayList = new ArrayList<>();
        arrayListMenuItem = new ArrayList<>();
        arrayList.add(getString(R.string.church));
        arrayList.add(getString(R.string.team));
        arrayList.add(getString(R.string.bible));
        arrayList.add(getString(R.string.spirituality));
        // Each title becomes one MenuBean, and the list order fixes the tab positions used
        // everywhere else.
        for (int i = 0; i < arrayList.size(); i++) {
            menuBean = new MenuBean();
            menuBean.title = arrayList.get(i);
            arrayListMenuItem.add(menuBean);
        }
        // A limit equal to the page count (4) keeps every page alive, so the casts of churchMenu
        // and getItem(1) reach live fragments.
        viewPager.setOffscreenPageLimit(arrayListMenuItem.size());
        viewPager.addOnPageChangeListener(setOnPageChage());
        setupViewPager(viewPager, arrayListMenuItem);
        tabs.setupWithViewPager(viewPager);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Choosing the church tab from another page pops every entry of the activity back
                // stack (a null name with INCLUSIVE) and hides the nearby-church view.
                if (tab.getPosition() == 0 && viewPager.getCurrentItem() != 0) {
                    getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    ((ChurchMenuFragment) churchMenu).hideNearByChurchView();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the church tab does the same reset unconditionally.
                if (tab.getPosition() == 0) {
                    getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    ((ChurchMenuFragment) churchMenu).hideNearByChurchView();
                }
            }
        });
        // Maps the caller's tag to a starting page. For example, "MyTeamActivity" opens page 1 and
        // "MyBibleBookmarkActivity" opens page 2; the other listed tags open page 0.
        if (fragmentTag.equals("MyTeamActivity")) {
            viewPager.setCurrentItem(1);
        } else if (fragmentTag.equals("MySubscribeSpiritualMaterial")) {
            viewPager.setCurrentItem(0);
        } else if (fragmentTag.equals("MyActivity")) {
            viewPager.setCurrentItem(0);
        } else if (fragmentTag.equals("MyBibleBookmarkActivity")) {
            viewPager.setCurrentItem(2);
        } else if (fragmentTag.equals("")) {
            viewPager.setCurrentItem(0);
        }
        setNotificationChatLayout();
        setSearchLayout();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void backToHome() {
        viewPager.setCurrentItem(0);
    }

    public boolean isHomeTab() {
        return (viewPager.getCurrentItem() == 0);
    }

    /**
     * Builds one page per title index; indices above 3 would add nothing. The team page receives
     * this pager and adapter. The Bible page runs in "MyBibleBookmarkActivity" mode only for that
     * tag and in "Home" mode otherwise, and gets book and chapter either way.
     */
    private void setupViewPager(ViewPager viewPager, ArrayList<MenuBean> menuItemTitle) {
        // The child fragment manager makes the pages children of this fragment rather than of the
        // activity.
        menuListAdapter = new MenuListAdapter(getChildFragmentManager());
        for (int i = 0; i < menuItemTitle.size(); i++) {
            if (i == 0) {
                churchMenu = ChurchMenuFragment.newInstance(context, etSearch, rlChat, fragmentTag, bindbindChurchoid);
                menuListAdapter.addFragment(churchMenu, menuItemTitle.get(i).title);
            } else if (i == 1) {
                menuListAdapter.addFragment(TeamMenuFragment.newInstance(etSearch, rlChat, fragmentTag, viewPager, menuListAdapter), menuItemTitle.get(i).title);
            }else if (i == 2) {
                if (fragmentTag.equals("MyBibleBookmarkActivity")) {
                    menuListAdapter.addFragment(BibleMenuFragment.newInstance("MyBibleBookmarkActivity", "", etSearch, rlChat, book, chapter), menuItemTitle.get(i).title);
                } else {
                    menuListAdapter.addFragment(BibleMenuFragment.newInstance("Home", "", etSearch, rlChat, book, chapter), menuItemTitle.get(i).title);
                }
            } else if (i == 3) {
                menuListAdapter.addFragment(SpiritualityMenuFragment.newInstance(etSearch, rlChat), menuItemTitle.get(i).title);
            }
        }
        viewPager.setAdapter(menuListAdapter);
    }

    /**
     * implement click event in chat layout in action bar
     */
    void setNotificationChatLayout() {
        rlChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the overlay when none exists or it is hidden: the fragment is added to
                // frameLayoutNotification with the tag "tmp" and a back-stack entry. Otherwise the
                // overlay is closed.
                if (notificationFragment == null || flNotification.getVisibility() == View.GONE) {
                    notificationFragment = (NotificationFragment) NotificationFragment.newInstance("church");
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.replace(R.id.frameLayoutNotification, notificationFragment, "tmp");
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    flNotification.setVisibility(View.VISIBLE);
                } else if (notificationFragment != null && flNotification.getVisibility() == View.VISIBLE) {
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    // popBackStack is asynchronous, so the count does not shrink during the loop;
                    // one pop is queued per entry, clearing the whole stack.
                    for (int j = 0; j < manager.getBackStackEntryCount(); ++j) {
                        manager.popBackStack();
                    }
                    flNotification.setVisibility(View.GONE);
                }
            }
        });
    }

    void setSearchLayout() {
        // The starting text matches page 0; onPageSelected switches it when the page changes.
        etSearch.setText(R.string.search_post);
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping search opens the church search on page 0 or the Bible search on page 2;
                // pages 1 and 3 do nothing.
                if (viewPager.getCurrentItem() == 0) {
                    startActivity(new Intent(getActivity(), ChurchSearchActivity.class));
                } else if (viewPager.getCurrentItem() == 2) {
                    startActivity(new Intent(getActivity(), BibleSearchActivity.class));
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Since && binds tighter than ||, the event checks apply only to the Enter key
                // case. Search, Done or Enter key-down hides the keyboard and consumes the event;
                // any other action returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    Utils.hideKeyBoardFromView(getActivity());
                    int searchWordCount = etSearch.getText().toString().length();
                    return true;
                }
                return false;
            }
        });
    }

    ViewPager.OnPageChangeListener setOnPageChage() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages 1 and 3 keep whatever text the previous page set.
                if (position == 0) {
                    etSearch.setText(R.string.search_post);
                } else if (position == 2) {
                    etSearch.setText(R.string.search_bible);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // Any scroll state change, whether dragging, settling or idle, closes a visible
                // overlay with a single pop.
                if (notificationFragment != null && flNotification.getVisibility() == View.VISIBLE) {
                    getActivity().getSupportFragmentManager().popBackStack();
                    flNotification.setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * This cast and those in the next two helpers rely on setupViewPager having put a
     * ChurchMenuFragment at page 0.
     */
    public void hideChurchMenuMore() {
        ((ChurchMenuFragment) churchMenu).hideImgMore();
    }

    public void setChurchUnbinding() {
        ((ChurchMenuFragment) churchMenu).setNearByChurchView();
    }

    public void setBindingChurch() {
        ((ChurchMenuFragment) churchMenu).setBindingChurch();
    }

    /**
     * Switches to the team page, then forwards posttype to the TeamMenuFragment that
     * setupViewPager added at index 1.
     */
    public void pushTeam(String posttype) {
        viewPager.setCurrentItem(1);
        ((TeamMenuFragment) menuListAdapter.getItem(1)).pushDetail(posttype);
    }
}
