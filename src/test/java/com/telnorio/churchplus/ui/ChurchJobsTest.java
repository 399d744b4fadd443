/*
 * Robolectric tests that drive BaseActivity against the stub ApiServer, which each test starts
 * before logging in. login sends UserLoginApi from a blank activity, then builds a new
 * BaseActivity, replacing controller and main. Helpers find views by type or exact text, tap
 * RecyclerView rows with synthetic touch events, and set up whichever activity was started last
 * from its recorded intent. Waits go through TestUtil.waitFor, which idles the main looper until
 * the condition holds, for up to 30 seconds. The Church tab's pages appear in R.id.flContainer,
 * and home() pops them to return to the grid.
 */
package com.telnorio.churchplus.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.TestUtil;
import com.telnorio.churchplus.api.AddInstantMessageApi;
import com.telnorio.churchplus.api.BindChurchApi;
import com.telnorio.churchplus.api.JoinChurchTeamApi;
import com.telnorio.churchplus.api.NewMemberRegistrationApi;
import com.telnorio.churchplus.api.UserLoginApi;
import com.telnorio.churchplus.bean.ExpandHeaderBean;
import com.telnorio.churchplus.bean.UserBean;
import com.telnorio.churchplus.stubserver.ApiServer;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.telnorio.churchplus.TestUtil.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of the Church tab (15-36), from the main screen, on the stub server's seed: John is the
 * pastor and admin of Grace Church.
 */
@RunWith(RobolectricTestRunner.class)
public class ChurchJobsTest {

    /**
     * Replaced on each login, so a test that logs in again drives only the newest screen.
     */
    ActivityController<BaseActivity> controller;
    BaseActivity main;

    @Before
    public void openMain() {
        ApiServer.start();
        // Picasso.get() takes its context from this provider, which Robolectric does not create on
        // its own; BaseActivity's resume calls Picasso when a profile image is stored.
        Robolectric.setupContentProvider(PicassoProvider.class);
        login("pastor@example.com");
    }

    /** Logs in through the app's login api and opens the main screen. */
    void login(String email) {
        // A plain activity serves as the context, so no BaseActivity exists before the session is
        // stored.
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] done = {false};
        // The listener marks done whatever the result, so a failed login shows up only in later
        // assertions.
        new UserLoginApi(context, (tag, result, data) -> done[0] = true).execute(email, "password");
        TestUtil.waitFor(() -> done[0]);
        // setup() runs create, start and resume, so the admin check and unread count requests are
        // sent at once.
        controller = Robolectric.buildActivity(BaseActivity.class).setup();
        main = controller.get();
    }

    /**
     * Saved on the first call only, so online(true) restores the network the device had before
     * online(false).
     */
    NetworkInfo network;

    /** Takes the device off the network, or back on with the network it had. */
    void online(boolean on) {
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        if (network == null)
            network = connectivity.getActiveNetworkInfo();
        // A null active network takes the device offline; true puts the saved one back.
        shadowOf(connectivity).setActiveNetworkInfo(on ? network : null);
    }

    /** The screen shown over the Church tab's grid. */
    View top() {
        // Idling first commits pending fragment transactions, such as those a tap posts, before
        // the container is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.flContainer).getView();
    }

    /** Waits for the first RecyclerView under root to have items. */
    static RecyclerView list(View root) {
        RecyclerView[] found = {null};
        // The array lets the lambda hand back the list it found; the wait ends only when a visible
        // list has an adapter with at least one item.
        TestUtil.waitFor(() -> (found[0] = find(root, RecyclerView.class)) != null && found[0].getAdapter() != null && found[0].getAdapter().getItemCount() > 0);
        return found[0];
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Only visible views match, searched depth first with the view itself before its children,
        // so a hidden list earlier in the tree is passed over.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE)
            return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null)
                return found;
        }
        return null;
    }

    static boolean shows(View view, String text) {
        // Matches the whole text exactly; "Amen" does not match "Amen and amen".
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            if (shows(((ViewGroup) view).getChildAt(i), text))
                return true;
        return false;
    }

    /** A single tap on a row, as the lists' gesture detectors expect it. */
    static void tap(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        // getX and getY are relative to the list, so this is the row's centre in the list's
        // coordinates; a row at y 300 and 100 high is tapped at y 350.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up follows down by 10 ms at the same point, which gesture detectors read as a single
        // tap; the idle afterwards runs the work the tap posts.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click; ButterKnife takes the next one only after the main looper has run. */
    /** Sets up the activity that "from" started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T started(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started activity is taken
        // once; tests that still need the intent peek at it first.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The activity is built with the same intent, so the extras the app passed reach it.
            return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a cell of the grid, scrolled into view (badges make its rows taller). */
    void grid(int cell) {
        ((RecyclerView) main.findViewById(R.id.rcylChurchMenu)).scrollToPosition(cell);
        tap(main.findViewById(R.id.rcylChurchMenu), cell);
    }

    @Test
    public void eachListOfTheGridOpensItsFirstItem() {
        // Pairs of grid cell and the title that cell's first list item shows; cells 0 and 7 are
        // handled elsewhere.
        String[][] cells = {{"1", "Christmas Concert"}, {"2", "God So Loved the World"}, {"3", "Praying Together"},
                {"4", "Foundations of Faith"}, {"5", "Welcome Team"}, {"6", "Pray for the City"}, {"8", "Daily Bread"}};
        for (String[] cell : cells) {
            grid(Integer.parseInt(cell[0]));
            tap(list(top()), 0);
            TestUtil.waitFor(() -> shows(top(), cell[1]));
            // Only the activity cell opens its picture; a tap on the viewer finishes it.
            if (cell[0].equals("1")) {
                click(top().findViewById(R.id.imgChurch));
                ImageViewerActivity image = started(main);
                click(image.findViewById(R.id.imgViewer));
                assertTrue(image.isFinishing());
            }
            home();
        }
        // Cell 7 shows its text directly, with no list to tap.
        grid(7);
        TestUtil.waitFor(() -> shows(top(), "Give thanks and offer your gifts to serve the church."));
        home();
        grid(8);
        // The other-church link in cell 8 lists material from another church.
        click(top().findViewById(R.id.txtOtherChurchMaterial));
        assertTrue(shows(list(top()), "Hope Notes"));
    }

    void home() {
        // Asynchronous; the next helper's looper idle commits the pop before it looks for views.
        main.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /** Taps group g of the detail screen's list once its title is the given one. */
    void group(int g, int title) {
        ExpandableListView groups = find(top(), ExpandableListView.class);
        // The wait includes the group's title, which switches between the registration form and
        // cancel registration after a registration is made or cancelled.
        TestUtil.waitFor(() -> groups.getExpandableListAdapter() != null && groups.getExpandableListAdapter().getGroupCount() > g
                && ((ExpandHeaderBean) groups.getExpandableListAdapter().getGroup(g)).title.equals(main.getString(title)));
        // A click at the group's flat position is handled as a tap on the group header.
        groups.performItemClick(null, groups.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), 0);
    }

    @Test
    public void registrationIsMadeAndCancelled() {
        // grid cell and registration group of the activity, follower course and serving details
        for (int[] cell : new int[][]{{1, 2}, {4, 3}, {5, 2}}) {
            grid(cell[0]);
            tap(list(top()), 0);
            group(cell[1], R.string.registration_form);
            ChurchActivityRegistrationActivity form = started(main);
            // The first submit is empty, to check that the form refuses a missing name.
            click(form.findViewById(R.id.txtSubmit));
            assertEquals("Please enter name", ShadowToast.getTextOfLatestToast());
            form.etName.setText("John Smith");
            form.txtGender.setText("Male");
            form.txtBirthDate.setText("1980-1-2");
            form.txtMarriage.setText("Married");
            form.txtStateofBelief.setText("Baptized");
            form.etEmail.setText("pastor@example.com");
            click(form.findViewById(R.id.txtSubmit));
            // The form finishes only after a successful submit.
            TestUtil.waitFor(form::isFinishing);
            // Pausing and resuming reloads the detail, which turns the group into cancel
            // registration.
            controller.pause().resume();
            group(cell[1], R.string.Cancel_Registration);
            // Confirming the cancel turns the group back into the registration form, checked next.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            group(cell[1], R.string.registration_form);
            home();
        }
    }

    /** The comments under the detail screen, scrolled into view, once the first is the given one. */
    RecyclerView comment(String text) {
        TestUtil.waitFor(() -> {
            ExpandableListView detail = find(top(), ExpandableListView.class);
            detail.setSelection(detail.getCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView comments = top().findViewById(R.id.rcylComments);
            return comments != null && comments.getAdapter() != null && comments.getAdapter().getItemCount() > 0
                    && shows(comments.getLayoutManager().findViewByPosition(0), text);
        });
        return top().findViewById(R.id.rcylComments);
    }

    @Test
    public void commentOnSundayAndVideoServiceIsAddedEditedAndRemoved() {
        for (int cell = 2; cell <= 3; cell++) {
            grid(cell);
            tap(list(top()), 0);
            // When its reload fails, the service stays shown and its play button does nothing.
            TestUtil.waitFor(() -> top().findViewById(R.id.imgVideoPlay) != null);
            String host = Const.API_HOST;
            // Requests sent while this host is set are refused at once; finally restores the stub
            // host even if the wait fails.
            Const.API_HOST = TestUtil.closedHost();
            try {
                controller.pause().resume();
                // The progress dialog closing marks the failed reload as finished.
                TestUtil.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            } finally {
                Const.API_HOST = host;
            }
            click(top().findViewById(R.id.imgVideoPlay));
            // Null means the play button started nothing.
            assertNull(shadowOf(main).getNextStartedActivity());
            // This reload goes to the stub host again, so the comments below work.
            controller.pause().resume();
            TestUtil.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            EditText etComment = top().findViewById(R.id.etComment);
            etComment.setText("Amen");
            // The done action on the keyboard sends the comment.
            etComment.onEditorAction(EditorInfo.IME_ACTION_DONE);
            click(comment("Amen").getLayoutManager().findViewByPosition(0).findViewById(R.id.imgMore));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.llEdit));
            Activity edit = started(main);
            // Cell 2 is the Sunday service and cell 3 the video service, each with its own edit
            // screen.
            assertEquals(cell == 2 ? EditSundayServiceCommentActivity.class : EditVideoServiceCommentActivity.class, edit.getClass());
            EditText editText = edit.findViewById(R.id.etComment);
            TestUtil.waitFor(() -> editText.getText().toString().equals("Amen"));
            // A comment of spaces is not sent.
            editText.setText("   ");
            click(edit.findViewById(R.id.txtSave));
            // The progress dialog closing shows the request was handled, and the screen must still
            // be open.
            TestUtil.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertFalse(edit.isFinishing());
            editText.setText("Amen and amen");
            click(edit.findViewById(R.id.txtSave));
            TestUtil.waitFor(edit::isFinishing);
            controller.pause().resume();
            click(comment("Amen and amen").getLayoutManager().findViewByPosition(0).findViewById(R.id.imgMore));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.llDelete));
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // After deletion no comment rows remain.
            TestUtil.waitFor(() -> ((RecyclerView) top().findViewById(R.id.rcylComments)).getAdapter().getItemCount() == 0);
            home();
        }
    }

    @Test
    public void prayerForAChurchEventIsPostedAndWithdrawn() {
        grid(6);
        tap(list(top()), 0);
        TestUtil.waitFor(() -> top().findViewById(R.id.llPreyForIt).getVisibility() == View.VISIBLE);
        click(top().findViewById(R.id.llPreyForIt));
        // peek leaves the intent for started(), and the same intent is needed to deliver the
        // result by hand.
        Intent request = shadowOf(main).peekNextStartedActivity();
        PreyForChurchCommentActivity pray = started(main);
        assertEquals("Pray for the City", pray.txtTitle.getText().toString());
        pray.etComment.setText("Peace for our city");
        click(pray.txtSave);
        TestUtil.waitFor(pray::isFinishing);
        // The finished activity's result code is handed to main by hand; the success dialog
        // checked next depends on it.
        shadowOf(main).receiveResult(request, shadowOf(pray).getResultCode(), null);
        assertTrue(shows(ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage), main.getString(R.string.pray_succes) + "\n" + main.getString(R.string.success_message_spiritual)));
        controller.pause().resume();
        // After the reload the event shows as prayed for, and tapping it asks whether to withdraw.
        TestUtil.waitFor(() -> top().findViewById(R.id.llisprayed).getVisibility() == View.VISIBLE);
        click(top().findViewById(R.id.llisprayed));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestUtil.waitFor(() -> top().findViewById(R.id.llPreyForIt).getVisibility() == View.VISIBLE);

        // The group tab lists my teams and their prayer posts.
        home();
        grid(6);
        ((TabLayout) top().findViewById(R.id.tabs)).getTabAt(1).select();
        TestUtil.waitFor(() -> shows(list(top().findViewById(R.id.rcylTeamList)), "Youth Team"));
    }

    @Test
    public void adminPostsEditsAndRemovesAChurchMessage() {
        // The row shows once the admin flag is applied on resume or after the admin check replies.
        TestUtil.waitFor(() -> main.findViewById(R.id.rlInstantMessage).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.rlInstantMessage));
        InstantMessageActivity post = started(main);
        click(post.txtSubmit);
        // An empty submit is refused with a title message.
        assertEquals("Please enter Title", ShadowToast.getTextOfLatestToast());
        post.etTitle.setText("Choir practice");
        post.etComment.setText("Thursday at 7 pm.");
        click(post.txtSubmit);
        TestUtil.waitFor(post::isFinishing);

        // A member of the church opens it from the notification that it sent her.
        login("leader@example.com");
        // Cell 0 is the news feed.
        grid(0);
        TestUtil.waitFor(() -> shows(list(top()).getLayoutManager().findViewByPosition(0), "Choir practice"));
        // She may not change the pastor's message: it shows her no "more".
        assertFalse(list(top()).getLayoutManager().findViewByPosition(0).findViewById(R.id.imgMore).isShown());
        home();
        // The chat icon opens the notification list.
        click(main.findViewById(R.id.rlChat));
        tap(list(main.findViewById(R.id.rcylNotification)), 0);
        TestUtil.waitFor(() -> shows(main.findViewById(R.id.flContainerNotification), "Choir practice"));
        // Opened, it shows as read the next time the list opens.
        login("leader@example.com");
        click(main.findViewById(R.id.rlChat));
        RecyclerView notices = list(main.findViewById(R.id.rcylNotification));
        TestUtil.waitFor(() -> notices.getLayoutManager().findViewByPosition(0) != null);
        // Read notifications have the notification_read background colour.
        assertEquals(main.getColor(R.color.notification_read), ((ColorDrawable) notices.getLayoutManager().findViewByPosition(0).findViewById(R.id.rlRaw).getBackground()).getColor());

        login("pastor@example.com");
        grid(0);
        RecyclerView feed = list(top());
        TestUtil.waitFor(() -> shows(feed.getLayoutManager().findViewByPosition(0), "Choir practice"));
        // Item count before editing, compared after the return.
        int items = feed.getAdapter().getItemCount();
        click(feed.getLayoutManager().findViewByPosition(0).findViewById(R.id.imgMore));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.llEdit));
        Intent request = shadowOf(main).peekNextStartedActivity();
        InstantMessageActivity edit = started(main);
        assertEquals("Thursday at 7 pm.", edit.etComment.getText().toString());
        edit.etTitle.setText("Choir practice moved");
        click(edit.txtSubmit);
        TestUtil.waitFor(edit::isFinishing);
        controller.pause();
        // The editor's return is delivered as canceled between pause and resume, the same order as
        // a real return.
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
        controller.resume();
        TestUtil.waitFor(() -> shows(list(top()).getLayoutManager().findViewByPosition(0), "Choir practice moved"));
        // Back from the editor, the feed's first page loads once: no item twice, no "no record".
        long later = System.currentTimeMillis() + 1000;
        // The looper keeps idling for a second, giving any second load time to arrive.
        TestUtil.waitFor(() -> System.currentTimeMillis() > later);
        assertEquals(items, feed.getAdapter().getItemCount());
        assertFalse(shows(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), main.getString(R.string.no_record_found)));
        // Offline, the rows shown wait for a reload that is not sent; a tap opens nothing.
        online(false);
        controller.pause().resume();
        tap(feed, 0);
        click(feed.getLayoutManager().findViewByPosition(0).findViewById(R.id.imgMore));
        // The page is still shown, so nothing was opened over it.
        assertTrue(top().isShown());
        // A reload sets a new adapter, so a change of adapter object marks the feed's own reload
        // as done.
        RecyclerView.Adapter<?> shown = feed.getAdapter();
        online(true);
        controller.pause().resume();
        // The team tab's reload may close the shared progress first, so this waits for the feed's.
        TestUtil.waitFor(() -> feed.getAdapter() != shown);

        click(list(top()).getLayoutManager().findViewByPosition(0).findViewById(R.id.imgMore));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.llDelete));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestUtil.waitFor(() -> !shows(list(top()), "Choir practice moved"));
    }

    /** Scrolls the news feed, which loads page after page, to the item with the title; returns its position. */
    int feedItem(String title) {
        RecyclerView feed = list(top());
        int[] at = {-1};
        TestUtil.waitFor(() -> {
            // Each round checks the laid-out rows for the title and, if none shows it, scrolls 200
            // pixels so more pages can load.
            for (int i = 0; i < feed.getChildCount() && at[0] < 0; i++)
                if (shows(feed.getChildAt(i), title))
                    at[0] = feed.getChildAdapterPosition(feed.getChildAt(i));
            feed.scrollBy(0, at[0] < 0 ? 200 : 0);
            return at[0] >= 0;
        });
        // Scrolls so the found row is laid out for the caller's findViewByPosition.
        feed.scrollToPosition(at[0]);
        shadowOf(Looper.getMainLooper()).idle();
        return at[0];
    }

    @Test
    public void newsPostOpensItsLinkAndAChurchMessageIsCommented() {
        grid(0);
        tap(list(top()), feedItem("New Building Fund"));
        TestUtil.waitFor(() -> shows(top(), "We are raising funds for a new church hall."));
        group(0, R.string.related_url);
        ExpandableListView detail = find(top(), ExpandableListView.class);
        // Child 0 of the related URL group starts an ACTION_VIEW intent for the link.
        detail.performItemClick(null, detail.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://grace.example/news/building", browser.getDataString());
        click(top().findViewById(R.id.imgBack));

        // A tap on the message's title opens the church message.
        click(list(top()).getLayoutManager().findViewByPosition(feedItem("Welcome!")).findViewById(R.id.txtChurchTitle));
        TestUtil.waitFor(() -> shows(top(), "Welcome to the Grace Church app."));
        EditText etComment = top().findViewById(R.id.etComment);
        etComment.setText("Amen");
        etComment.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView comments = list(top().findViewById(R.id.rcylNewsFeedComment));
        click(comments.getLayoutManager().findViewByPosition(0).findViewById(R.id.imgMore));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.llEdit));
        EditCommentActivity edit = started(main);
        EditText editText = edit.findViewById(R.id.etComment);
        TestUtil.waitFor(() -> editText.getText().toString().equals("Amen"));
        editText.setText("Amen and amen");
        click(edit.findViewById(R.id.txtSave));
        TestUtil.waitFor(edit::isFinishing);
        controller.pause().resume();
        TestUtil.waitFor(() -> shows(comments, "Amen and amen"));
        click(comments.getLayoutManager().findViewByPosition(0).findViewById(R.id.imgMore));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.llDelete));
        // Unlike the other deletions, this one asks for no confirmation.
        TestUtil.waitFor(() -> comments.getAdapter().getItemCount() == 0);
    }

    @Test
    public void teamLeaderRejectsAJoinRequestWithAReason() {
        login("leader@example.com");
        // The join request is sent through the api as the leader, with team 2 stored in Pref; the
        // pastor then gets it as an application to Youth Team.
        Pref.setStringValue(main, Const.PREF_TEAM_ID, "2");
        UserBean form = new UserBean();
        form.fullName = "Mary Lee";
        form.emailAddress = "leader@example.com";
        boolean[] sent = {false};
        new JoinChurchTeamApi(main, (tag, result, data) -> sent[0] = true).execute(form);
        TestUtil.waitFor(() -> sent[0]);

        login("pastor@example.com");
        click(main.findViewById(R.id.rlChat));
        tap(list(main.findViewById(R.id.rcylNotification)), 0);
        View notice = main.findViewById(R.id.flContainerNotification);
        TestUtil.waitFor(() -> shows(notice, main.getString(R.string.application_to) + " Youth Team"));
        click(notice.findViewById(R.id.txtReject));
        click(notice.findViewById(R.id.llSubmit));
        // An empty reason is refused.
        assertEquals(main.getString(R.string.Please_add_reason), ShadowToast.getTextOfLatestToast());
        ((EditText) notice.findViewById(R.id.etComment)).setText("The team is full.");
        click(notice.findViewById(R.id.llSubmit));
        // The reject button is gone once the rejection is accepted.
        TestUtil.waitFor(() -> notice.findViewById(R.id.txtReject) != null && !notice.findViewById(R.id.txtReject).isShown());

        login("leader@example.com");
        click(main.findViewById(R.id.rlChat));
        tap(list(main.findViewById(R.id.rcylNotification)), 0);
        // The reason follows its label after a blank line.
        assertTrue(shows(ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage), main.getString(R.string.reject_reason) + "\n\nThe team is full."));
        // Turned, the main screen starts again on its home page.
        controller.recreate();
        main = controller.get();
        // Waiting for grid items shows that the home page was built again.
        list(main.findViewById(R.id.rcylChurchMenu));
    }

    @Test
    public void churchInfoCallsTheChurchAndMailsItsPastors() {
        click(main.findViewById(R.id.tvContactUs));
        ExpandableListView info = main.findViewById(R.id.expandList);
        TestUtil.waitFor(() -> info.getExpandableListAdapter() != null);
        // Child 0 of group 5 is the phone number, and tapping it starts an intent with its tel
        // URI.
        assertEquals(8, info.getExpandableListAdapter().getGroupCount());
        click(info.getExpandableListAdapter().getChildView(5, 0, true, null, info).findViewById(R.id.textViewChildItem));
        assertEquals("tel:555-0110", shadowOf(main).getNextStartedActivity().getData().toString());

        click(main.findViewById(R.id.txtPastorMailbox));
        PastorMailboxActivity mailbox = started(main);
        // The mailbox starts with Pastor John as receiver.
        assertEquals("Pastor John", mailbox.txtReceivePastor.getText().toString());
        click(mailbox.findViewById(R.id.txtSubmit));
        assertEquals("Please enter Post content", ShadowToast.getTextOfLatestToast());
        click(mailbox.txtReceivePastor);
        // Submitting on the select screen starts a new mailbox, which sends the post.
        SelectPastorActivity select = started(mailbox);
        click(select.findViewById(R.id.txtSubmit));
        PastorMailboxActivity again = started(select);
        again.etComment.setText("Please pray for my family.");
        click(again.findViewById(R.id.txtSubmit));
        TestUtil.waitFor(again::isFinishing);
    }

    @Test
    public void nearbyChurchesAreShownAndABoundChurchIsUnbound() {
        boolean[] bound = {false};
        // Binding church 1002 gives the pastor two bound churches, the count the list waits for.
        new BindChurchApi(main, (tag, result, data) -> bound[0] = true).execute("1002");
        TestUtil.waitFor(() -> bound[0]);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(25.035);
        here.setLongitude(121.567);
        // A last known GPS location is set before the nearby view asks for it.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        click(main.findViewById(R.id.rlmyChurch));
        SelectChurchActivity select = started(main);
        RecyclerView churches = list(select.findViewById(R.id.rcylMyBindingChurch));
        TestUtil.waitFor(() -> churches.getAdapter().getItemCount() == 2);
        click(select.findViewById(R.id.cvNearByChurch));
        // Location is not yet granted: opening the nearby churches asks for it.
        ShadowActivity.PermissionsRequest request = shadowOf(select).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission is granted and the result callback is then called by hand.
        select.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(shows(list(select.findViewById(R.id.rcylChurch)), "Hope Church"));
        assertTrue(shows(list(select.findViewById(R.id.rcylNearByChurchNews)).getLayoutManager().findViewByPosition(0), "Grace Church"));
        select.onBackPressed();

        // The edit button is clicked on the same select screen after back.
        click(select.findViewById(R.id.imgEdit));
        EditMyBindingChurchActivity edit = started(select);
        RecyclerView editList = list(edit.findViewById(R.id.rcylMyBindingChurch));
        // Whichever row shows Hope Church is tapped.
        tap(editList, shows(editList.getLayoutManager().findViewByPosition(0), "Hope Church") ? 0 : 1);
        click(edit.findViewById(R.id.llRemoveChurch));
        TestUtil.waitFor(edit::isFinishing);
        Robolectric.buildActivity(SelectChurchActivity.class).setup();
        // A newly set up select screen is expected to bring the shared bound list down to one
        // church.
        TestUtil.waitFor(() -> Const.My_BindChurch.size() == 1);
    }

    /** The badge of a cell of the grid, "" while hidden. */
    String badge(int cell) {
        ((RecyclerView) main.findViewById(R.id.rcylChurchMenu)).scrollToPosition(cell);
        shadowOf(Looper.getMainLooper()).idle();
        TextView badge = ((RecyclerView) main.findViewById(R.id.rcylChurchMenu)).getLayoutManager().findViewByPosition(cell).findViewById(R.id.textViewNewPost);
        // Returns "" whenever the badge is hidden.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    @Test
    public void gridBadgesCountWhatIsNewUntilTheCellIsOpenedAndTheBellCountsUnreadNotifications() {
        UserBean ruth = new UserBean();
        // nanoTime makes the address new on each run, so registration does not meet an existing
        // account on the server.
        ruth.emailAddress = "ruth" + System.nanoTime() + "@member.example";
        ruth.fullName = "Ruth";
        ruth.password = "password";
        boolean[] done = {false, false};
        // Binding to church 1001 runs only after the registration reply arrives.
        new NewMemberRegistrationApi(main, (tag, result, data) -> new BindChurchApi(main, (t, r, d) -> done[0] = true).execute("1001")).execute(ruth);
        TestUtil.waitFor(() -> done[0]);
        login(ruth.emailAddress);
        // The new member sees a badge of 2 on cell 1, and opening cell 0 clears that cell's badge.
        TestUtil.waitFor(() -> badge(1).equals("2"));
        grid(0);
        home();
        TestUtil.waitFor(() -> badge(0).isEmpty());

        login("pastor@example.com");
        // The pastor's message should raise Ruth's feed badge and bell to 1.
        new AddInstantMessageApi(main, (tag, result, data) -> done[1] = true).execute("Bible study", "Wednesday at 7 pm.");
        TestUtil.waitFor(() -> done[1]);
        login(ruth.emailAddress);
        TestUtil.waitFor(() -> badge(0).equals("1") && ((TextView) main.findViewById(R.id.textViewCartSize)).getText().toString().equals("1"));
        assertEquals("2", badge(1));
        grid(1);
        home();
        // Opening cell 1 clears only its own badge; cell 0 keeps 1.
        TestUtil.waitFor(() -> badge(1).isEmpty());
        assertEquals("1", badge(0));

        click(main.findViewById(R.id.rlChat));
        tap(list(main.findViewById(R.id.rcylNotification)), 0);
        // Opening the notification brings the unread count to 0, which hides the bell.
        TestUtil.waitFor(() -> main.findViewById(R.id.textViewCartSize).getVisibility() == View.GONE);
    }

    @Test
    public void searchFindsPostsOfMyChurch() {
        // A click on the search field starts ChurchSearchActivity.
        click(main.findViewById(R.id.etSearch));
        ChurchSearchActivity search = started(main);
        search.etSearch.setText("Picnic");
        // Results show their category in brackets before the title.
        assertTrue(shows(list(search.rcylChurchResult), "[Activity] Summer Picnic"));
    }
}
