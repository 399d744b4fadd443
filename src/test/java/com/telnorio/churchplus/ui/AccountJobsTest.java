/*
 * Runs account and personal tasks through the real screens against ApiServer, and each test first
 * logs in or registers so that Pref holds a session. Screens are chained by hand: follow drains
 * the main looper, takes the intent the current activity started, checks its target class and
 * builds that activity from it. firstRow waits until a RecyclerView's adapter reaches an expected
 * count before it reads a row, because background API calls fill the lists. setUp gives the
 * installed package a signature and grants the phone-state permission before any screen starts.
 */
package com.telnorio.churchplus.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.PicassoProvider;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.TestUtil;
import com.telnorio.churchplus.api.NewMemberRegistrationApi;
import com.telnorio.churchplus.api.UserLoginApi;
import com.telnorio.churchplus.bean.UserBean;
import com.telnorio.churchplus.services.MyFirebaseMessagingService;
import com.telnorio.churchplus.stubserver.ApiServer;
import com.telnorio.churchplus.ui.fragment.SingleTeamDetailFragment;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Map;

import static com.telnorio.churchplus.TestUtil.click;
import static com.telnorio.churchplus.TestUtil.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account and personal jobs (8-10, 58-61) from the main screen, on the stub server's seed: Mary
 * (leader@example.com) is registered for the Christmas Concert.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        ApiServer.start();
        // The screens load images through Picasso, whose provider is created here.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        // As on a phone, the installed app is signed.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("00")};
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * A bare activity used only as the Context for direct API calls.
     */
    private static Activity context() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void login(String email, String password) {
        // A one-element array, because the lambda can capture only effectively final variables but
        // still has to record completion.
        boolean[] done = {false};
        // done turns true only on SUCCESS, so a failed login never satisfies the wait.
        new UserLoginApi(context(), (tag, result, data) -> done[0] = result == Const.API_RESULT.SUCCESS).execute(email, password);
        TestUtil.waitFor(() -> done[0]);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Pending main-thread work, such as the startActivity in a click handler, runs before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Class names are compared, so an intent aimed at any other screen fails here with both
        // names shown.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The text of the first row of the list, once it has count rows. */
    private static String firstRow(RecyclerView list, int count, int id) {
        TestUtil.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // The adapter can reach count before layout has placed the rows, and idling lets the first
        // row's view exist.
        shadowOf(Looper.getMainLooper()).idle();
        return text(list.getLayoutManager().findViewByPosition(0).findViewById(id));
    }

    @Test
    public void memberEditsProfileChangesPasswordAndLogsOut() {
        UserBean bean = new UserBean();
        bean.emailAddress = "ann@member.example";
        bean.fullName = "Ann";
        bean.password = "password";
        bean.gender = "Female";
        bean.birthDate = "1990-1-1";
        bean.marriage = "Single";
        bean.stateOfBelief = "Baptized";
        bean.phone = "555-0199";
        boolean[] done = {false};
        // Registers a new member and sets done whatever the result, because the profile screens
        // below show whether registration worked.
        new NewMemberRegistrationApi(context(), (tag, result, data) -> done[0] = true).execute(bean);
        TestUtil.waitFor(() -> done[0]);

        // The registration is expected to leave the new member's session in Pref, as the email on
        // the edit screen shows.
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        main.findViewById(R.id.rlProfile).performClick();
        MyProfileActivity profile = follow(main, MyProfileActivity.class);
        profile.rlAccountInfo.performClick();
        EditProfileActivity edit = follow(profile, EditProfileActivity.class);
        // The edit screen fills its fields from a server call, so the email is awaited before any
        // field is read.
        TestUtil.waitFor(() -> text(edit.etEmail).equals("ann@member.example"));
        assertEquals("Female", text(edit.txtGender));
        edit.etName.setText("Ann B");
        edit.etRealName.setText("Ann Brown");
        // A wrong old password comes first, to check that the server's refusal reaches an alert
        // with its message and the screen stays open.
        edit.etOldPassword.setText("wrong");
        edit.etNewPassword.setText("secret2");
        edit.etConfrimPassword.setText("secret2");
        edit.txtSubmit.performClick();
        TestUtil.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("The old password is incorrect.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        edit.etOldPassword.setText("password");
        edit.txtSubmit.performClick();
        // With the correct old password the form is accepted and the screen finishes once the
        // change is saved.
        TestUtil.waitFor(edit::isFinishing);

        profile.rlLogout.performClick();
        follow(profile, LoginActivity.class);
        // Logging out clears the stored user id.
        assertEquals("", Pref.getStringValue(profile, Const.PREF_USER_ID, ""));
        // Logging in with the new password proves the change reached the server, and the stored
        // user name then holds the edited name.
        login("ann@member.example", "secret2");
        assertEquals("Ann B", Pref.getStringValue(profile, Const.PREF_USER_NAME, ""));
    }

    @Test
    public void drawerPagesShowStoredItemsSaveSwitchesAndLogOut() {
        login("leader@example.com", "password");
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        main.findViewById(R.id.rlMyActivity).performClick();
        MyActivity mine = follow(main, MyActivity.class);
        // MyActivity lists the activities the seeded leader is registered for, and one row is
        // expected.
        assertEquals("Christmas Concert", firstRow(mine.rcylMyActivity, 1, R.id.txtTitle));

        click(main.findViewById(R.id.rl_admin_msg));
        assertEquals("Welcome to Church Plus", firstRow(main.findViewById(R.id.recyclerView), 1, R.id.txt_item));
        // Going back leaves the admin message page before the next drawer entry opens.
        main.onBackPressed();
        click(main.findViewById(R.id.rl_about));
        TestUtil.waitFor(() -> text(main.findViewById(R.id.tv_content)).startsWith("Church Plus keeps members"));
        main.onBackPressed();

        click(main.findViewById(R.id.rlPushNotificationSetting));
        ((SwitchCompat) main.findViewById(R.id.swTeamNotification)).setChecked(false);
        TestUtil.waitFor(() -> Pref.getStringValue(main, Const.PREF_TEAM_NOTIFICATION, "").equals("0"));
        assertEquals("1", Pref.getStringValue(main, Const.PREF_CHURCH_NOTIFICATION, ""));

        main.findViewById(R.id.tvLogout).performClick();
        follow(main, LoginActivity.class);
    }

    @Test
    public void pushMessagePostsANotificationWhoseTapOpensTheTeamsWall() {
        login("leader@example.com", "password");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(Map.of("type", "newteampost", "id", "1", "title", "Worship Team", "text", "A new post")));
        // The notification is looked up by the id the service posts it under.
        Notification notification = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(600001);
        assertEquals("A new post", shadowOf(notification).getContentText());
        // A later message of another kind leaves this notification's tap as it was.
        service.onMessageReceived(new RemoteMessage(Map.of("type", "newpray", "id", "2", "title", "Grace Church", "text", "A new prayer")));

        // The tap's PendingIntent can carry several intents, and the last one is the intent
        // SplashActivity is built from.
        Intent[] tap = shadowOf(notification.contentIntent).getSavedIntents();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap[tap.length - 1]).setup().get();
        // The splash screen moves on after a delay, so the clock is advanced 3 seconds before the
        // next screen is followed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        BaseActivity main = follow(splash, BaseActivity.class);
        // The team wall opens as a fragment inside the main screen once it has loaded, so the test
        // waits for it.
        TestUtil.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.flContainerTeam) instanceof SingleTeamDetailFragment);
        assertEquals("Worship Team", text(main.findViewById(R.id.txtTeamTitle)));
    }
}
