/*
 * Drives the app's start screens in Robolectric against ApiServer, which is started before each
 * test. Each test builds one activity, acts on its views, then uses follow to take the intent that
 * activity started and build the next screen from it, so a whole path from splash or login to
 * BaseActivity runs as a chain of real intents. setUp prepares the app so the screens can run: a
 * package signature, Picasso's provider, a device id and runtime permissions. tearDown drains the
 * main looper. The tests also touch static state in Pref and Const.API_HOST; the one test that
 * swaps the host puts it back in a finally block.
 */
package com.telnorio.churchplus.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.squareup.picasso.PicassoProvider;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.TestUtil;
import com.telnorio.churchplus.stubserver.ApiServer;
import com.telnorio.churchplus.ui.fragment.ChurchActivityDetailFragment;
import com.telnorio.churchplus.ui.fragment.NewsFeedFragment;
import com.telnorio.churchplus.ui.fragment.OtherChurchFragment;
import com.telnorio.churchplus.ui.fragment.ScannerFragment;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launcher, login and church binding up to the main screen, on the API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Before
    public void setUp() {
        // Started first, so the calls the screens make during setup already get replies.
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // As on a phone: the installed app is signed, its libraries' providers run, the device has an id.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("00")};
        Robolectric.setupContentProvider(PicassoProvider.class);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        // Granted up front, so screens that check these permissions go on instead of stopping at a
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** ButterKnife's click debouncing is re-armed by a posted task, which must run before the next test. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen that from starts and opens it. */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // peekNextStartedActivity leaves the intent queued, so the wait does not use it up;
        // getNextStartedActivity then removes it, so a later follow on the same activity sees only
        // newer starts.
        TestUtil.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the screen went somewhere else, instead of building the wrong class.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The intent is passed on, so the new screen gets the extras its predecessor put in it;
        // setup takes it through create, start and resume.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Builds the splash with the given intent, moves the main looper's clock three seconds so
     * tasks it posted with a delay up to that run, then follows it to the expected screen.
     */
    private static <T extends Activity> T splash(Intent intent, Class<T> expected) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return follow(splash, expected);
    }

    /**
     * Sets the text directly, without key events; text watchers on the field still fire.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Waits until the row is laid out, then sends a down and an up one pixel inside its top-left
     * corner, 10 ms apart, so the list's own touch handling sees a tap on that row.
     */
    private static void tap(RecyclerView list, int position) {
        TestUtil.waitFor(() -> list.getLayoutManager().findViewByPosition(position) != null);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getX() + 1, y = row.getY() + 1;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The four tabs, and the drawer, whose About row shows the about page. */
    private static void assertMainScreen(BaseActivity base) {
        TabLayout tabs = base.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        // Index 3 is the last of the four tabs.
        assertEquals("Spirituality", tabs.getTabAt(3).getText().toString());
        // The About row swaps the page in place; the wait passes once the title bar reads About.
        base.findViewById(R.id.rl_about).performClick();
        TestUtil.waitFor(() -> base.tvTitle.getText().toString().equals("About"));
    }

    @Test
    public void newMemberRegistersByEmailScansAChurchAndBindsIt() {
        // Opened directly with no intent, so the email field starts empty and the first Next gives
        // the empty-address toast.
        LoginEmailActivity email = Robolectric.buildActivity(LoginEmailActivity.class).setup().get();
        email.findViewById(R.id.txtNext).performClick();
        assertEquals("Please enter email address", ShadowToast.getTextOfLatestToast());
        // An address with nothing after the @ passes the empty check but fails the format check.
        type(email, R.id.etEmail, "ruth@");
        email.findViewById(R.id.txtNext).performClick();
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast());
        type(email, R.id.etEmail, "ruth@member.example");
        // A valid address leads to RegisterActivity, with the address carried over, as the next
        // assertion checks.
        email.findViewById(R.id.txtNext).performClick();

        RegisterActivity register = follow(email, RegisterActivity.class);
        assertEquals("ruth@member.example", register.etEmail.getText().toString());
        type(register, R.id.etName, "Ruth");
        type(register, R.id.etPassword, "secret");
        type(register, R.id.etConfirmPassword, "secret");
        type(register, R.id.etRealName, "Ruth Brown");
        // The two password fields match, so submit goes through and the flow moves on to scanning.
        register.findViewById(R.id.txtSubmit).performClick();

        // The camera is not run; a decoded QR result with the text GRACE1001 is handed straight to
        // the scanner fragment, as if it had read that code.
        ScanActivity scan = follow(register, ScanActivity.class);
        ((ScannerFragment) scan.getSupportFragmentManager().findFragmentById(R.id.flScanner))
                .handleResult(new Result("GRACE1001", null, null, BarcodeFormat.QR_CODE));
        MapScreenActivity map = follow(scan, MapScreenActivity.class);
        // The church name on the map comes from the server's answer for the scanned code.
        assertEquals("Grace Church", map.txtChurch.getText().toString());
        map.findViewById(R.id.llBinding).performClick();

        BaseActivity base = follow(map, BaseActivity.class);
        // Row 0 of the church menu fills flContainer with the news feed.
        tap(base.findViewById(R.id.rcylChurchMenu), 0);
        TestUtil.waitFor(() -> base.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof NewsFeedFragment);
        assertMainScreen(base);
    }

    @Test
    public void aChurchFoundByNameOpensOnTheMap() {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        scan.findViewById(R.id.txtSearch).performClick();
        SearchActivity search = follow(scan, SearchActivity.class);
        // Typing alone drives the search; the wait passes when exactly one church matches.
        type(search, R.id.edtsearch, "Hope");
        RecyclerView list = search.findViewById(R.id.rcylChurchList);
        TestUtil.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        tap(list, 0);
        assertEquals("Hope Church", follow(search, MapScreenActivity.class).txtChurch.getText().toString());
    }

    @Test
    public void memberLogsInWithPasswordSwitchesChurchAndReturnsStraightToTheMainScreen() {
        // The account arrives as the email extra, as the previous screen would pass it; only the
        // password is typed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginWithPasswordActivity.class)
                .putExtra("email", "leader@example.com");
        LoginWithPasswordActivity login = Robolectric.buildActivity(LoginWithPasswordActivity.class, intent).setup().get();
        // Forgot password answers with an alert dialog, not a new screen.
        login.findViewById(R.id.txtForgotPassword).performClick();
        TestUtil.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Password reset instructions have been sent to your email.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        type(login, R.id.etPassword, "wrong");
        login.findViewById(R.id.txtLogin).performClick();
        // A wrong password keeps the screen and shows a toast; the wait polls because the reply
        // comes back later.
        TestUtil.waitFor(() -> "Incorrect email or password.".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.etPassword, "password");
        login.findViewById(R.id.txtLogin).performClick();

        BaseActivity base = follow(login, BaseActivity.class);
        // This account is already bound to Grace Church when it logs in.
        assertEquals("Grace Church", TestUtil.text(base.findViewById(R.id.txtChurchName)));
        base.findViewById(R.id.rlmyChurch).performClick();
        SelectChurchActivity select = follow(base, SelectChurchActivity.class);
        // Tapping the first of the account's bound churches returns to the main screen.
        tap(select.findViewById(R.id.rcylMyBindingChurch), 0);
        follow(select, BaseActivity.class);

        // A tapped push message names a church activity: the main screen opens it.
        FragmentActivity main = splash(new Intent().putExtra("type", "newactivity").putExtra("id", "1"), BaseActivity.class);
        // Reaching BaseActivity from the splash relies on the login the steps above stored; the
        // wait passes once the detail fragment fills flContainer.
        TestUtil.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof ChurchActivityDetailFragment);
    }

    @Test
    public void aMemberWhoseDeviceTokenCannotBeSentStaysOnTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // A stored user id and bound church make the splash go straight to the main screen.
        Pref.setStringValue(app, Const.PREF_USER_ID, "1");
        Pref.setStringValue(app, Const.PREF_BIND_CHURCH, "PREF_BIND_CHURCH");
        String host = Const.API_HOST;
        // Every request now goes to the host from TestUtil.closedHost, so the device token cannot
        // be sent; the old value is kept because Const.API_HOST is static and later tests would
        // inherit the change.
        Const.API_HOST = TestUtil.closedHost();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Only this first start is taken off the queue, so the assertNull below fails only if
            // another screen is started afterwards.
            assertEquals(BaseActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            // Real time is let pass for a second so the failed request can come back, then the
            // looper runs again so its callback is handled.
            long refused = System.currentTimeMillis() + 1000;
            TestUtil.waitFor(() -> System.currentTimeMillis() > refused);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            // Restored even when an assertion fails.
            Const.API_HOST = host;
        }
    }

    @Test
    public void aGuestReadsThePolicySkipsLoginAndReachesTheMainScreen() {
        // Robolectric gives each test a fresh app, so with no stored login the splash lands on
        // LoginActivity.
        LoginActivity login = splash(new Intent(), LoginActivity.class);
        login.findViewById(R.id.txt_policy).performClick();
        // The policy opens as its own screen; login stays built underneath, so its views can still
        // be clicked.
        follow(login, PrivacyActivity.class);
        login.findViewById(R.id.imgSkip).performClick();

        BaseActivity base = follow(login, BaseActivity.class);
        // A guest is shown OtherChurchFragment in frameLayout; back leaves it for the main screen
        // checked next.
        TestUtil.waitFor(() -> base.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof OtherChurchFragment);
        base.onBackPressed();
        assertMainScreen(base);
    }

    @Test
    public void googleSignInOfANewMemberLeadsToTheChurchSearch() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.checkbox.setChecked(true);
        // A cancelled account pick logs nobody in.
        TestUtil.click(login.findViewById(R.id.imgGoogleLogin));
        // The cancelled result carries null data; the dialog check below expects nothing to have
        // opened from it.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(ShadowDialog.getLatestDialog());
        login.findViewById(R.id.imgGoogleLogin).performClick();
        Intent signIn = shadowOf(login).getNextStartedActivity();
        // The result handler takes the account from the id, displayName and email extras; an
        // account new to the server is sent on to scanning.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra("id", "g-77").putExtra("displayName", "Ann Lee").putExtra("email", "ann@member.example"));
        follow(login, ScanActivity.class);
    }
}
