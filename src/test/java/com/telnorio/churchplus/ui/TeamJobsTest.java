/*
 * Exercises the team tab's screens in Robolectric against ApiServer's seeded teams and posts.
 * openMain logs an account in through UserLoginApi, waits for its callback and only then builds
 * BaseActivity, and the tests move through fragments inside flContainerTeam with top, list, row
 * and tap. Screens the main screen starts are built by hand from the intent it queued, and their
 * outcome is handed back with receiveResult, so the main screen's own result handling runs as on a
 * device. The helpers wait on adapters and exact item counts and idle the main looper between
 * steps, so posted layout and click work has run before the next lookup.
 */
package com.telnorio.churchplus.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.content.DialogInterface;
import android.widget.PopupMenu;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.TestUtil;
import com.telnorio.churchplus.adapter.SingleTeamDetailAdapter;
import com.telnorio.churchplus.bean.TeamPostBean;
import com.telnorio.churchplus.api.UserLoginApi;
import com.telnorio.churchplus.stubserver.ApiServer;
import com.telnorio.churchplus.ui.fragment.PreyForCommunityChurchFragment;
import com.telnorio.churchplus.utils.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static com.telnorio.churchplus.TestUtil.click;
import static com.telnorio.churchplus.TestUtil.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of the team tab (37-44), from the main screen, on the stub server's seed: Mary leads the
 * Worship Team (posts 1 and 4 are prayer requests), John leads the Youth Team (post 2 is an
 * activity, post 3 a plain post).
 */
@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest {

    /**
     * Seed accounts; openMain logs both in with the password "password".
     */
    private static final String JOHN = "pastor@example.com", MARY = "leader@example.com";

    @Before
    public void setUp() {
        ApiServer.start();
        // Robolectric starts no content providers, so Picasso's is started by hand.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Logs in through the app's login api and opens the main screen. */
    private static ActivityController<BaseActivity> openMain(String email) {
        // A bare Activity serves only as the api's context.
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array, because the lambda can only capture effectively final locals.
        boolean[] done = {false};
        new UserLoginApi(context, (tag, result, data) -> done[0] = true).execute(email, "password");
        // The login must finish before BaseActivity is built, so the wait comes first; the
        // callback's arguments are ignored.
        TestUtil.waitFor(() -> done[0]);
        // Returns the controller, not the activity, so tests can pause, resume or recreate the
        // main screen later.
        return Robolectric.buildActivity(BaseActivity.class).setup();
    }

    /** Opens the team tab and waits for the user's teams. */
    private static RecyclerView teamTab(BaseActivity main, int teams) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        // Tab index 1 is the team tab; teams is the exact count expected, for example 2 for the
        // JOHN account once it has joined the Worship Team.
        return list(main.findViewById(R.id.rcylMyTeam), teams);
    }

    private static RecyclerView list(View view, int items) {
        RecyclerView list = (RecyclerView) view;
        // An exact count, so waiting for 0 after a delete passes only once the row is gone.
        TestUtil.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == items);
        // Lets the tab scroll and the new rows lay out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return list;
    }

    /** The view with the id in the screen on top of the team tab. */
    private static <T extends View> T top(BaseActivity main, int id) {
        // Runs pending fragment transactions first, so the lookup finds the fragment a click just
        // put on top.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.flContainerTeam).getView().findViewById(id);
    }

    /** A tap on a row, as the lists' touch listeners expect it. */
    private static void tap(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        // Taps the centre of the row with times from SystemClock.uptimeMillis, so listeners that
        // compare event times with the clock, such as double-tap checks, see a 10 ms press made
        // now.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        // Idles again so the tap's posted handling has run before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void userAppliesToJoinTheLeaderAcceptsAndTheUserLeaves() {
        BaseActivity main = openMain(JOHN).get();
        // rlMyTeam shows the list of teams to join; row 0 of its two is the Worship Team, as the
        // title wait confirms.
        click(main.findViewById(R.id.rlMyTeam));
        tap(list(top(main, R.id.rcylAddTeam), 2), 0);
        TestUtil.waitFor(() -> text(top(main, R.id.txtTeamTitle)).equals("Worship Team"));
        assertEquals("Join", text(top(main, R.id.txtJoin)));
        // Join starts JoinTeamActivity; the form is built from that queued intent rather than
        // launched.
        click(top(main, R.id.txtJoin));
        Intent form = shadowOf(main).getNextStartedActivity();
        JoinTeamActivity join = Robolectric.buildActivity(JoinTeamActivity.class, form).setup().get();
        // The form fills in the logged-in account's email; the wait lets that reply arrive.
        TestUtil.waitFor(() -> text(join.etEmail).equals(JOHN));
        // Cleared first to show the form checks real name before sending anything.
        join.etRealName.setText("");
        click(join.txtSubmit);
        assertEquals("Please enter real name", ShadowToast.getTextOfLatestToast());
        join.etRealName.setText("John Smith");
        // What the date picker and the pop-up lists fill in.
        join.txtBirthDate.setText("1980-1-2");
        join.txtMarriage.setText("Married");
        join.txtStateofBelief.setText("Baptized");
        click(join.txtSubmit);
        TestUtil.waitFor(join::isFinishing);
        // An OK result with an empty intent is enough for the main screen to turn its button to
        // Applied.
        shadowOf(main).receiveResult(form, Activity.RESULT_OK, new Intent());
        assertEquals("Applied", text(top(main, R.id.txtJoin)));

        // The leader accepts from the notification that the request sent her.
        BaseActivity leader = openMain(MARY).get();
        click(leader.findViewById(R.id.rlChat));
        RecyclerView notices = leader.findViewById(R.id.rcylNotification);
        TestUtil.waitFor(() -> notices.getAdapter() != null);
        // Row 0 is the join request, which opens the application with its real name.
        tap(notices, 0);
        TestUtil.waitFor(() -> text(leader.findViewById(R.id.txtealName)).equals("John Smith"));
        click(leader.findViewById(R.id.txtAccept));
        // Accept hides itself once the server has confirmed.
        TestUtil.waitFor(() -> !leader.findViewById(R.id.txtAccept).isShown());

        // Logged in again as JOHN; the controller is kept so the main screen can be paused while
        // the edit screen runs and resumed afterwards.
        ActivityController<BaseActivity> member = openMain(JOHN);
        RecyclerView teams = teamTab(member.get(), 2);
        click(member.get().findViewById(R.id.imgEdit));
        // Paused so the resume below runs as a return from another activity would.
        member.pause();
        EditMyTeamActivity edit = Robolectric.buildActivity(EditMyTeamActivity.class, shadowOf(member.get()).getNextStartedActivity()).setup().get();
        // John leads the Youth Team, so leaving it is refused and the screen stays.
        tap(list(edit.rcylMyTeam, 2), 1);
        click(edit.findViewById(R.id.txtRemove));
        // The wait passes when Const.custDailog is null again, that is when the request has ended;
        // isFinishing then shows the removal was refused.
        TestUtil.waitFor(() -> Const.custDailog == null);
        assertFalse(edit.isFinishing());
        // Past the double-tap timeout, so the same row's next tap unticks it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Row 1 is unticked and row 0, the Worship Team, ticked, so Remove now asks to leave only
        // that team.
        tap(edit.rcylMyTeam, 1);
        tap(edit.rcylMyTeam, 0);
        click(edit.findViewById(R.id.txtRemove));
        TestUtil.waitFor(edit::isFinishing);
        // Resuming reloads the team tab, which drops to one team, the Youth Team.
        member.resume();
        list(teams, 1);
        assertEquals("Youth Team", ((TextView) teams.getLayoutManager().findViewByPosition(0).findViewById(R.id.txtTeamName)).getText().toString());
    }

    /**
     * The row of the list at the position, scrolled into view; scrolled again on each try, since a
     * list whose reply comes in meanwhile starts again at its top.
     */
    private static View row(RecyclerView list, int position) {
        TestUtil.waitFor(() -> {
            // scrollToPosition is repeated inside the poll, with 100 ms of looper time each round,
            // so layout catches up with the scroll.
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getLayoutManager().findViewByPosition(position) != null;
        });
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The gallery's or camera's picture goes through the picture step back to the form. */
    private static void confirmPicture(Activity form) {
        // Builds EditPictureActivty from the intent the form started and confirms there; the
        // result code and intent it set are handed back to the form as if the step had finished.
        Intent step = shadowOf(form).getNextStartedActivity();
        EditPictureActivty picture = Robolectric.buildActivity(EditPictureActivty.class, step).setup().get();
        click(picture.findViewById(R.id.txtConfirm));
        shadowOf(form).receiveResult(step, shadowOf(picture).getResultCode(), shadowOf(picture).getResultIntent());
    }

    @Test
    public void memberPostsAPrayerWithAPhotoEditsItClosesAnotherAndDeletesIt() throws Exception {
        BaseActivity main = openMain(MARY).get();
        // The leader account's single team, opened at row 0, shows two posts.
        tap(teamTab(main, 1), 0);
        list(top(main, R.id.rcylSingleTeam), 2);
        click(top(main, R.id.llAddPostOrPreyEvent));
        Intent form = shadowOf(main).getNextStartedActivity();
        AddPostOrPreyEventActivity add = Robolectric.buildActivity(AddPostOrPreyEventActivity.class, form).setup().get();
        // The team's leader is offered the activity switch.
        assertEquals(View.VISIBLE, add.rlToggle.getVisibility());
        // Post type comes from a popup menu; item 1, the prayer type this test posts, is chosen by
        // calling the listener directly, as Robolectric draws no menu to tap.
        click(add.llPostType);
        PopupMenu types = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(types).getOnMenuItemClickListener().onMenuItemClick(types.getMenu().getItem(1));
        add.etTitle.setText("Pray for the choir");
        add.etComment.setText("Voices are tired.");
        // The picture is copied into the app's cache and handed in as a file Uri with request code
        // 5520, which leads the form on to the picture step that confirmPicture completes.
        File picked = new File(add.getCacheDir(), "picked.png");
        Files.copy(Paths.get("stubs", "placeholder.png"), picked.toPath());
        add.onActivityResult(5520, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        confirmPicture(add);
        assertEquals(View.VISIBLE, add.profileImage.getVisibility());
        click(add.txtConfirm);
        TestUtil.waitFor(add::isFinishing);
        shadowOf(main).receiveResult(form, Activity.RESULT_OK, new Intent());
        // Three posts now, the new one at the top.
        RecyclerView wall = list(top(main, R.id.rcylSingleTeam), 3);
        assertEquals("Pray for the choir", text(row(wall, 0).findViewById(R.id.txtTitle)));
        // The new post's image holds a path with /files/, so the picture went up with the post.
        assertTrue(((TeamPostBean) ((SingleTeamDetailAdapter) wall.getAdapter()).getData().get(0)).image.contains("/files/"));

        // imgMore opens a dialog of actions; llEdit starts the edit screen.
        click(row(wall, 0).findViewById(R.id.imgMore));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.llEdit));
        Intent editing = shadowOf(main).getNextStartedActivity();
        EditPostPreyEventActivity edit = Robolectric.buildActivity(EditPostPreyEventActivity.class, editing).setup().get();
        TestUtil.waitFor(() -> text(edit.etTitle).equals("Pray for the choir"));
        edit.etTitle.setText("Pray for the choir and band");
        // A new picture (the old one is fetched through the media scanner, which does not answer
        // here).
        edit.onActivityResult(5520, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        confirmPicture(edit);
        click(edit.txtConfirm);
        TestUtil.waitFor(edit::isFinishing);
        // The wall still shows the new title after a cancelled result, as the wait below checks.
        shadowOf(main).receiveResult(editing, Activity.RESULT_CANCELED, null);
        TestUtil.waitFor(() -> text(row(wall, 0).findViewById(R.id.txtTitle)).equals("Pray for the choir and band"));

        // Row 1 is the older prayer; closing it opens ClosePreyEventActivity with its title.
        click(row(wall, 1).findViewById(R.id.imgMore));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.llClosePreyEvent));
        Intent closing = shadowOf(main).getNextStartedActivity();
        ClosePreyEventActivity close = Robolectric.buildActivity(ClosePreyEventActivity.class, closing).setup().get();
        TestUtil.waitFor(() -> text(close.txtHeaderTitle).equals("Pray for the new organ"));
        close.etComment.setText("It came early.");
        click(close.txtSubmit);
        TestUtil.waitFor(close::isFinishing);
        // The result code the close screen set is passed through with null data.
        shadowOf(main).receiveResult(closing, shadowOf(close).getResultCode(), null);
        TestUtil.waitFor(() -> text(row(wall, 1).findViewById(R.id.txtPreying)).equals("Ended"));

        // Deleting asks for confirmation; the positive button removes the post and the wall drops
        // back to two.
        click(row(wall, 0).findViewById(R.id.imgMore));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.llDelete));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        list(wall, 2);
        assertEquals("Pray for the new organ", text(row(wall, 0).findViewById(R.id.txtTitle)));
    }

    @Test
    public void memberPraysForAPrayerRequestAndWithdrawsIt() {
        ActivityController<BaseActivity> screen = openMain(MARY);
        BaseActivity main = screen.get();
        tap(teamTab(main, 1), 0);
        // On row 1 the txtPreying label opens that prayer's detail in the team tab.
        click(row(list(top(main, R.id.rcylSingleTeam), 2), 1).findViewById(R.id.txtPreying));
        TestUtil.waitFor(() -> text(top(main, R.id.txtTitle)).equals("Pray for our rehearsal"));
        click(top(main, R.id.llPreyForIt));
        Intent form = shadowOf(main).getNextStartedActivity();
        // Paused while the comment form runs, then resumed after the result, so the detail reloads
        // and shows the prayer as made.
        screen.pause();
        PreyForChurchCommentActivity pray = Robolectric.buildActivity(PreyForChurchCommentActivity.class, form).setup().get();
        pray.etComment.setText("Praying for you all.");
        click(pray.txtSave);
        TestUtil.waitFor(pray::isFinishing);
        shadowOf(main).receiveResult(form, Activity.RESULT_OK, new Intent());
        screen.resume();
        TestUtil.waitFor(() -> top(main, R.id.llisprayed).getVisibility() == View.VISIBLE);
        // A height above zero shows the one comment row is laid out, not only counted.
        assertTrue(row(list(top(main, R.id.rcylPreyComment), 1), 0).getHeight() > 0);

        // Her prayer events list it in the group tab; opened there, it still turns with the screen.
        ActivityController<MyPrayEventActivity> mine = Robolectric.buildActivity(MyPrayEventActivity.class).setup();
        ((ViewPager) mine.get().findViewById(R.id.viewPager)).setCurrentItem(1);
        TestUtil.waitFor(() -> mine.get().<RecyclerView>findViewById(R.id.rcylTeamDetails).getAdapter() != null);
        click(row(mine.get().findViewById(R.id.rcylTeamDetails), 0).findViewById(R.id.txtPreying));
        // recreate rebuilds the activity as a rotation would; the prayer fragment must come back
        // in flContainer.
        mine.recreate();
        assertTrue(mine.get().getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof PreyForCommunityChurchFragment);

        // Tapping the prayed marker asks to withdraw; confirming brings back the pray button and
        // empties the comment list.
        click(top(main, R.id.llisprayed));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        TestUtil.waitFor(() -> top(main, R.id.llPreyForIt).getVisibility() == View.VISIBLE);
        list(top(main, R.id.rcylPreyComment), 0);
    }

    @Test
    public void memberJoinsATeamActivityCommentsAndCommentsOnAPlainPost() {
        ActivityController<BaseActivity> screen = openMain(JOHN);
        BaseActivity main = screen.get();
        tap(teamTab(main, 1), 0);
        RecyclerView wall = list(top(main, R.id.rcylSingleTeam), 2);
        // Row 0 is a plain post, so it shows no prayer label.
        assertFalse(row(wall, 0).findViewById(R.id.txtPreying).isShown());
        click(row(wall, 1).findViewById(R.id.rlMain));
        TestUtil.waitFor(() -> text(top(main, R.id.txtChurchTitle)).equals("Youth picnic"));
        // Joining adds the member as the one child of group 0 in the expandable list.
        click(top(main, R.id.txtJoin));
        ExpandableListView joined = top(main, R.id.expandList);
        TestUtil.waitFor(() -> joined.getExpandableListAdapter().getChildrenCount(0) == 1);
        EditText comment = top(main, R.id.etComment);
        comment.setText("I will bring drinks.");
        // The keyboard's done action sends the comment; the comment list then holds one row.
        comment.onEditorAction(EditorInfo.IME_ACTION_DONE);
        list(top(main, R.id.rcylTeamComment), 1);

        click(top(main, R.id.imgBack));
        click(row(list(top(main, R.id.rcylSingleTeam), 2), 0).findViewById(R.id.rlMain));
        TestUtil.waitFor(() -> text(top(main, R.id.txtChurchTitle)).equals("Welcome night"));
        assertEquals("Youth Team", text(top(main, R.id.txtTitle)));
        // Looked up again, because the newly opened detail has its own comment field.
        comment = top(main, R.id.etComment);
        comment.setText("See you there.");
        comment.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView comments = list(top(main, R.id.rcylTeamComment), 1);
        click(row(comments, 0).findViewById(R.id.imgMore));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.llEdit));
        EditSingleTeamPostDetailCommentActivity edit = Robolectric.buildActivity(EditSingleTeamPostDetailCommentActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TestUtil.waitFor(() -> text(edit.etComment).equals("See you there."));
        edit.etComment.setText("See you then.");
        click(edit.txtSave);
        TestUtil.waitFor(edit::isFinishing);
        // Pausing and resuming makes the main screen reload, which brings in the edited comment.
        screen.pause().resume();
        TestUtil.waitFor(() -> text(row(comments, 0).findViewById(R.id.txtComment)).equals("See you then."));
        click(row(comments, 0).findViewById(R.id.imgMore));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.llDelete));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Waits for zero, so it passes only once the deleted comment is gone.
        list(comments, 0);
    }
}
