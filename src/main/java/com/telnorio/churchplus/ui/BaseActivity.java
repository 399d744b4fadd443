/*
 * Hosts a HomeFragment in frameLayout and answers the drawer in one of three ways: it replaces the
 * home with a back-stack page, rebuilds the home with a starting tag, or starts another activity.
 * Each resume refreshes the drawer header from Pref, sends the admin check and the unread count
 * request, and listens for push broadcasts until the next pause. Every API reply comes back to
 * onResponse, which re-applies the admin row, updates the bell badge, or opens the reading plan
 * editor. Back first closes the drawer, then returns HomeFragment to its home tab, and only then
 * falls to the default behaviour.
 */
package com.telnorio.churchplus.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Picasso;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.api.GetIsAdminApi;
import com.telnorio.churchplus.api.GetMyReadingPlanApi;
import com.telnorio.churchplus.api.GetUnreadNotificationCountApi;
import com.telnorio.churchplus.api.RemoveDeviceTokenApi;
import com.telnorio.churchplus.base.BaseFragmentActivity;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.fragment.AboutFragment;
import com.telnorio.churchplus.ui.fragment.AddressFragment;
import com.telnorio.churchplus.ui.fragment.AdminMsgFragment;
import com.telnorio.churchplus.ui.fragment.ChurchInfoFragment;
import com.telnorio.churchplus.ui.fragment.HomeFragment;
import com.telnorio.churchplus.ui.fragment.MinistryDedicationFragment;
import com.telnorio.churchplus.ui.fragment.PushNotificationSettingFragment;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The main screen: HomeFragment's four tabs in frameLayout under the toolbar, and the drawer with
 * the member's own lists, the church pages and the links. Drawer pages of the BaseFragment kind
 * take the home page's place and switch the toolbar to the back style while they are shown.
 */
public class BaseActivity extends BaseFragmentActivity implements ResponseListener {
    /**
     * Book title of the bookmark this screen was opened with, "" otherwise; read by BibleMenuFragment.
     */
    public static String book_name = "";

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.imgChat)
    ImageView imgChat;
    @BindView(R.id.textViewCartSize)
    TextView textViewCartSize;
    @BindView(R.id.rlChat)
    RelativeLayout rlChat;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.llTabLayout)
    LinearLayout llTabLayout;
    @BindView(R.id.tvHome)
    TextView tvHome;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvContactUs)
    TextView tvContactUs;
    @BindView(R.id.tvPrivacyPolicy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.tvTermsAndCondition)
    TextView tvTermsAndCondition;
    @BindView(R.id.tvLogout)
    TextView tvLogout;
    @BindView(R.id.navigationView)
    NavigationView navigationView;
    @BindView(R.id.imgProfile)
    CircleImageView imgProfile;
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.rlProfile)
    RelativeLayout rlProfile;
    @BindView(R.id.rlmyChurch)
    RelativeLayout rlmyChurch;
    @BindView(R.id.rlMyTeam)
    RelativeLayout rlMyTeam;
    @BindView(R.id.rlmySubscribeSpiritualMaterial)
    RelativeLayout rlmySubscribeSpiritualMaterial;
    @BindView(R.id.rlMyBookmark)
    RelativeLayout rlMyBookmark;
    @BindView(R.id.rlMyActivity)
    RelativeLayout rlMyActivity;
    @BindView(R.id.rlMyNote)
    RelativeLayout rlMyNote;
    @BindView(R.id.rlMyReadingPlan)
    RelativeLayout rlMyReadingPlan;
    @BindView(R.id.rlPushNotificationSetting)
    RelativeLayout rlPushNotificationSetting;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.rl_ministry_dedication)
    RelativeLayout rlMinistryDedication;
    @BindView(R.id.rl_admin_msg)
    RelativeLayout rlAdminMsg;
    @BindView(R.id.server_Api)
    TextView server_Api;
    @BindView(R.id.rlInstantMessage)
    RelativeLayout rlInstantMessage;
    @BindView(R.id.tv_unread_num)
    TextView tv_unread_num;
    /**
     * Replaced on every showHome; onActivityResult and onBackPressed always act on the latest
     * instance.
     */
    HomeFragment homeFragment;
    /**
     * Kept so onResponse can read the list that the last drawer request loaded; it is set only
     * when that request is sent while online.
     */
    GetMyReadingPlanApi getMyReadingPlanApi;
    /**
     * A new instance per count request; onResponse reads the count from whichever instance is
     * stored here at reply time.
     */
    GetUnreadNotificationCountApi getUnreadNotificationCountApi;
    /**
     * MyFirebaseMessagingService's broadcast of a push message that arrived.
     */
    BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each push broadcast asks the server again rather than adding one to the badge, so
            // the bell shows the server's count.
            getUnreadNotificationCount();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // showHome below starts every instance on a new home page, and the fragments are built
        // with this instance's views, so those of an earlier instance are not restored.
        super.onCreate(null);
        // Binding has to come before setToolbarHomeStyle and showHome, which use the bound views;
        // before it they are all null.
        ButterKnife.bind(this);
        Utils.addActivities("BaseActivity", this);
        setToolbarHomeStyle();
        String fragmentTag = "", chapter = "", book = "";
        // The static title is cleared on every creation, so a bookmark title from an earlier
        // opening does not carry over to a screen opened without one.
        book_name = "";
        // Opened from a bookmark, the Bible tab starts at the bookmarked chapter.
        if (getIntent().hasExtra("MyBibleBookmarkActivity")) {
            // The four extras are read together; if the bookmark key is present but another key is
            // missing, getStringExtra gives null and that null is passed on to HomeFragment.
            fragmentTag = getIntent().getStringExtra("MyBibleBookmarkActivity");
            chapter = getIntent().getStringExtra("Chapter");
            book = getIntent().getStringExtra("book");
            book_name = getIntent().getStringExtra("book_name");
        }
        // Without a bookmark all three values are empty strings, the same values the drawer's Home
        // item passes.
        showHome(fragmentTag, chapter, book);
    }

    /**
     * A new home page; fragmentTag picks the starting tab and what it opens (see HomeFragment).
     */
    void showHome(String fragmentTag, String chapter, String book) {
        // Popping the whole back stack first keeps earlier drawer pages from staying under the new
        // home, so onBackPressed afterwards sees a count of 0.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // HomeFragment gets this activity's search field and chat view along with the shared
        // bound-church list, which is why it is rebuilt rather than restored.
        homeFragment = HomeFragment.newInstance(this, etSearch, rlChat, fragmentTag, chapter, book, Const.My_BindChurch);
        replace(homeFragment, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header is filled on every resume, so a name or picture changed in another screen
        // shows once this screen returns.
        txtUserName.setText(Pref.getStringValue(this, Const.PREF_USER_NAME, ""));
        String image = Pref.getStringValue(this, Const.PREF_USER_PROFILE_IMAGE, "");
        // An empty path is skipped because Picasso rejects an empty path instead of loading
        // nothing.
        if (!image.isEmpty()) {
            Picasso.get().load(image).into(imgProfile);
        }
        // The row is shown from the stored flag straight away and re-applied after every reply in
        // onResponse.
        showAdminRows();
        // The admin check runs only when an OID is stored and the device is online; otherwise the
        // stored flag stands.
        if (!Pref.getStringValue(this, Const.PREF_OID, "").isEmpty() && Utils.isOnline(this)) {
            new GetIsAdminApi(this, this).execute();
        }
        // The receiver is registered here and removed in onPause, so pushes that arrive while
        // paused are not counted until the count request sent just below.
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, new IntentFilter("pushNotification"));
        getUnreadNotificationCount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
    }

    /**
     * The bell shows the number of unread notifications, and nothing at 0.
     */
    public void getUnreadNotificationCount() {
        getUnreadNotificationCountApi = new GetUnreadNotificationCountApi(this, this);
        getUnreadNotificationCountApi.execute();
    }

    /**
     * Only an admin of the current church posts church messages.
     */
    void showAdminRows() {
        // Only the exact string "1" shows the row; any other value, including the empty default,
        // hides it with GONE.
        rlInstantMessage.setVisibility(Pref.getStringValue(this, Const.PREF_IS_ADMIN, "").equals("1") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object data) {
        // Every reply re-reads the admin flag from Pref, whatever its tag; no branch below handles
        // the admin check's tag itself.
        showAdminRows();
        if (tag == Const.GET_UNREAD_NOTIFICATION) {
            // A failed request counts as "0", which hides the badge; a successful reply with count
            // "3" shows "3".
            String count = result == Const.API_RESULT.SUCCESS ? getUnreadNotificationCountApi.unreadNotificationCountBean.count : "0";
            textViewCartSize.setText(count);
            textViewCartSize.setVisibility(count.equals("0") ? View.GONE : View.VISIBLE);
        }
        // Only a successful reading plan reply whose data is 1 opens the editor, with the loaded
        // list as an extra; the drawer sends that request with 1.
        if (tag == Const.GET_MY_READING_PLAN && result == Const.API_RESULT.SUCCESS && (int) data == 1) {
            startActivity(new Intent(this, EditMyReadingPlanActivity.class).putExtra("getMyReadingPlanBeanArrayList", getMyReadingPlanApi.getMyReadingPlanBeanArrayList));
        }
    }

    @OnClick({R.id.imgBack, R.id.imgMenu, R.id.rlChat, R.id.tvHome, R.id.tvAddress, R.id.tvContactUs, R.id.tvPrivacyPolicy,
            R.id.tvTermsAndCondition, R.id.tvLogout, R.id.rlProfile, R.id.rlmyChurch, R.id.rlMyTeam,
            R.id.rlmySubscribeSpiritualMaterial, R.id.rlMyBookmark, R.id.rlMyActivity, R.id.rlMyNote, R.id.rlMyReadingPlan,
            R.id.rlPushNotificationSetting, R.id.rl_about, R.id.rl_ministry_dedication, R.id.rl_admin_msg, R.id.rlInstantMessage,
            R.id.rlMyPrayEvent})
    public void onViewClicked(View view) {
        // Every click closes the drawer first; for the menu button the case below then opens it
        // again.
        drawerLayout.closeDrawers();
        switch (view.getId()) {
            case R.id.imgBack:
                // The toolbar arrow goes through onBackPressed, so it follows the same order of
                // cases as the device back key.
                onBackPressed();
                break;
            case R.id.imgMenu:
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.tvHome:
                // Home always builds a fresh HomeFragment with no tag, dropping any drawer pages.
                showHome("", "", "");
                break;
            case R.id.tvAddress:
                replace(new AddressFragment(), true);
                break;
            case R.id.tvContactUs:
                replace(ChurchInfoFragment.newInstance(), true);
                break;
            case R.id.tvPrivacyPolicy:
            case R.id.tvTermsAndCondition:
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
            case R.id.tvLogout:
                // The token removal is started and not awaited; logOut runs right after it.
                new RemoveDeviceTokenApi(this, this).execute();
                Utils.logOut(this);
                break;
            case R.id.rlProfile:
                startActivity(new Intent(this, MyProfileActivity.class));
                break;
            case R.id.rlmyChurch:
                // onActivityResult acts on the result code alone and does not check this request
                // code.
                startActivityForResult(new Intent(this, SelectChurchActivity.class), 100);
                break;
            case R.id.rlMyTeam:
                // My team and subscribed material open as tags of a rebuilt home rather than as
                // activities or back-stack pages.
                showHome("MyTeamActivity", "", "");
                break;
            case R.id.rlMyBookmark:
                startActivity(new Intent(this, MyBibleBookmarkActivity.class));
                break;
            case R.id.rlMyActivity:
                startActivity(new Intent(this, MyActivity.class));
                break;
            case R.id.rlMyNote:
                startActivity(new Intent(this, MyNoteActivity.class));
                break;
            case R.id.rlmySubscribeSpiritualMaterial:
                showHome("MySubscribeSpiritualMaterial", "", "");
                break;
            case R.id.rlMyReadingPlan:
                // The list arrives in onResponse and opens the reading plan screen.
                if (Utils.isOnline(this)) {
                    getMyReadingPlanApi = new GetMyReadingPlanApi(this, this);
                    // Offline, the item does nothing and shows no message.
                    getMyReadingPlanApi.execute(1);
                }
                break;
            case R.id.rlMyPrayEvent:
                startActivity(new Intent(this, MyPrayEventActivity.class));
                break;
            case R.id.rlPushNotificationSetting:
                replace(PushNotificationSettingFragment.newInstance(), true);
                break;
            case R.id.rl_about:
                replace(AboutFragment.newInstance(), true);
                break;
            case R.id.rl_ministry_dedication:
                replace(MinistryDedicationFragment.newInstance(), true);
                break;
            case R.id.rl_admin_msg:
                replace(AdminMsgFragment.newInstance(), true);
                break;
            case R.id.rlInstantMessage:
                startActivity(new Intent(this, InstantMessageActivity.class));
                break;
        }
    }

    /**
     * SelectChurchActivity answers 101 while a church is bound and 100 when none is left.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 101) {
            homeFragment.setBindingChurch();
        } else if (resultCode == 100) {
            homeFragment.setChurchUnbinding();
        }
    }

    @Override
    public void onBackPressed() {
        // Order matters: an open drawer wins, then a non-home tab with no drawer page shown. For
        // example, on the Bible tab with nothing on the back stack, back returns to the home tab
        // instead of leaving the screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0 && !homeFragment.isHomeTab()) {
            homeFragment.backToHome();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setToolbarBackTitleStyle(String title) {
        // Hides menu, search and chat and shows the arrow with the given title;
        // setToolbarHomeStyle reverses all five changes.
        imgMenu.setVisibility(View.GONE);
        llSearch.setVisibility(View.GONE);
        rlChat.setVisibility(View.GONE);
        imgBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }

    @Override
    public void setToolbarHomeStyle() {
        imgMenu.setVisibility(View.VISIBLE);
        llSearch.setVisibility(View.VISIBLE);
        rlChat.setVisibility(View.VISIBLE);
        imgBack.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
    }

    @Override
    protected int getContainerId() {
        // Every replace call, home and drawer pages alike, puts its fragment into frameLayout.
        return R.id.frameLayout;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_base;
    }
}
