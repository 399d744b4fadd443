/*
 * Drives Bible reading, notes, bookmarks, reading plans, prayer events and spiritual material
 * through the app's screens against ApiServer, after the @Before method logs in as the pastor
 * account. A test often creates the data it needs with a direct API call first, then opens the
 * screen that lists it and checks the screen. The helpers handle timing: row waits until
 * RecyclerView has bound a position, tap sends a down-up pair and then moves the clock past the
 * double-tap timeout, idle drains the main looper, and count reads an adapter's size with a
 * missing adapter counting as zero. Many waits rely on the server's counts, such as four verses in
 * the chapter shown first and three in the next.
 */
package com.telnorio.churchplus.ui;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.TestUtil;
import com.telnorio.churchplus.adapter.BibleVerseListAdapter;
import com.telnorio.churchplus.api.AddBookmarkApi;
import com.telnorio.churchplus.api.GetMyBookmarkApi;
import com.telnorio.churchplus.api.GetMyNotesListApi;
import com.telnorio.churchplus.api.OtherRelatedAddNoteApi;
import com.telnorio.churchplus.api.SpiritualGetReadingPlanApi;
import com.telnorio.churchplus.api.SpiritualSubscribeReadingPlanApi;
import com.telnorio.churchplus.api.SpritualMaterialSubscribeApi;
import com.telnorio.churchplus.api.UserLoginApi;
import com.telnorio.churchplus.stubserver.ApiServer;
import com.telnorio.churchplus.ui.fragment.BibleMenuFragment;
import com.telnorio.churchplus.ui.fragment.HomeFragment;
import com.telnorio.churchplus.ui.fragment.SpiritualMaterialPrayEventFragment;
import com.telnorio.churchplus.ui.fragment.SpiritualitySubscribeFragment;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bible and spirituality jobs, run against the API server replacement as the logged-in pastor.
 */
@RunWith(RobolectricTestRunner.class)
public class BibleJobsTest {

    /**
     * A plain activity used as the Context for the direct API calls the tests make before opening
     * screens.
     */
    Activity activity;

    @Before
    public void login() {
        ApiServer.start();
        // The shared progress dialog may still hold an earlier test's window.
        Const.custDailog = null;
        // Robolectric starts no content providers, so Picasso's is started by hand.
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity = Robolectric.setupActivity(Activity.class);
        new UserLoginApi(activity, (tag, result, data) -> { }).execute("pastor@example.com", "password");
        // The wait is on the stored token rather than on the listener, which does nothing, so the
        // session is in Pref before any screen starts.
        TestUtil.waitFor(() -> !Pref.getStringValue(activity, Const.PREF_TOKEN, "").isEmpty());
    }

    static View row(RecyclerView rv, int position) {
        // A position has no ViewHolder until the list has laid it out, so this waits instead of
        // failing on null.
        TestUtil.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A single tap, as the lists' gesture detectors expect it. */
    static void tap(RecyclerView rv, int position) {
        View child = row(rv, position);
        long t = SystemClock.uptimeMillis();
        // One pixel inside the row's top-left corner, so the touch lands on that row.
        float x = child.getLeft() + 1, y = child.getTop() + 1;
        // Down and up are sent 10 ms apart at the same point, with no movement between them.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        // Past the double-tap timeout, so the next tap is a single one again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** ButterKnife takes a view's next click only after the main looper has run. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int count(RecyclerView rv) {
        // An adapter appears only once the list is set up, so zero also covers a list that has not
        // loaded yet.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void chapterIsReadMovedThroughAndItsVerseHighlightedNotedAndBookmarked() {
        BaseActivity base = Robolectric.setupActivity(BaseActivity.class);
        HomeFragment home = (HomeFragment) base.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        ((androidx.viewpager.widget.ViewPager) home.getView().findViewById(R.id.viewPager)).setCurrentItem(2);
        RecyclerView verses = base.findViewById(R.id.rcylVerseList);
        // The chapter shown first has four verses.
        TestUtil.waitFor(() -> count(verses) == 4);
        // The verses start on the first screen, the chapter panel shows only once opened.
        int[] at = new int[2];
        // On-screen position of the first verse, whose y must fall inside the window's height.
        row(verses, 0).getLocationOnScreen(at);
        assertTrue(at[1] < base.getWindow().getDecorView().getHeight());
        View addBookmark = base.findViewById(R.id.llAddBookMark);
        // The bookmark button stays hidden until the bookmarks panel is opened below.
        assertFalse(addBookmark.isShown());
        // The forward arrow moves to the next chapter, which has three verses.
        base.findViewById(R.id.imgForwardVerseList).performClick();
        TestUtil.waitFor(() -> count(verses) == 3);

        // Tapping the verse shows the color list, and tapping its first color highlights the
        // verse.
        tap(verses, 0);
        tap(base.findViewById(R.id.rcylDialogColor), 0);
        // The highlight is checked in the adapter's data: the first verse's color is no longer
        // empty.
        TestUtil.waitFor(() -> !((BibleVerseListAdapter) verses.getAdapter()).getData().get(0).color.isEmpty());
        // The verse is tapped again, then the note field is filled and confirmed with the
        // keyboard's Done action.
        tap(verses, 0);
        EditText note = base.findViewById(R.id.etAddNote);
        note.setText("God rested");
        note.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Lets the work posted by the Done handler run before the next click.
        idle();
        TestUtil.click(base.findViewById(R.id.rlBookmarks));
        assertTrue(addBookmark.isShown());
        addBookmark.performClick();

        // The note and the bookmark are checked on the server through the list APIs rather than on
        // screen.
        GetMyNotesListApi notes = new GetMyNotesListApi(base, (tag, result, data) -> { });
        notes.execute();
        TestUtil.waitFor(() -> notes.getMyNotesListBeanArrayList != null && !notes.getMyNotesListBeanArrayList.isEmpty());
        assertEquals("God rested", notes.getMyNotesListBeanArrayList.get(0).note);
        GetMyBookmarkApi bookmarks = new GetMyBookmarkApi(base, (tag, result, data) -> { });
        bookmarks.execute(1);
        TestUtil.waitFor(() -> bookmarks.myBookmarkBeanArrayList != null && !bookmarks.myBookmarkBeanArrayList.isEmpty());
        // The bookmark holds chapter "2", the chapter the forward arrow moved to.
        assertEquals("2", bookmarks.myBookmarkBeanArrayList.get(0).chapter);
    }

    /** Search rows open their chapter only in the Traditional Chinese form. */
    @Test
    public void titleOpensTheChapterGridWhoseBackArrowLeadsToAnotherBook() {
        BaseActivity base = Robolectric.setupActivity(BaseActivity.class);
        HomeFragment home = (HomeFragment) base.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        ((androidx.viewpager.widget.ViewPager) home.getView().findViewById(R.id.viewPager)).setCurrentItem(2);
        View reader = null;
        for (Fragment tab : home.getChildFragmentManager().getFragments())
            if (tab instanceof BibleMenuFragment)
                reader = tab.getView();
        RecyclerView verses = reader.findViewById(R.id.rcylVerseList);
        TestUtil.waitFor(() -> count(verses) == 4);
        // The version read is not compared with itself: each verse shows once.
        assertEquals("1. " + ((BibleVerseListAdapter) verses.getAdapter()).getData().get(0).data, TestUtil.text(row(verses, 0).findViewById(R.id.txtBibleBook)));
        TestUtil.click(reader.findViewById(R.id.rlSpinner));
        RecyclerView chapters = reader.findViewById(R.id.rcylChapterist);
        assertTrue(chapters.isShown());
        // The book open at this point has two chapters in the server's data.
        assertEquals(2, count(chapters));
        // The back arrow of the chapter page leads to the book list.
        TestUtil.click(reader.findViewById(R.id.llChapterListFullPage).findViewById(R.id.imgBack));
        RecyclerView books = reader.findViewById(R.id.rcylBookList);
        assertTrue(books.isShown());
        // Opens the second book, and the chapter page then shows "John" as its title.
        tap(books, 1);
        assertEquals("John", TestUtil.text(reader.findViewById(R.id.llChapterListFullPage).findViewById(R.id.txtChapterTitle)));
        // Chapter 2 of that book, whose three verses replace the grid.
        row(chapters, 1).findViewById(R.id.txtBibleBook).performClick();
        TestUtil.waitFor(() -> count(verses) == 3 && !chapters.isShown());
        // A ticked other version shows its text under the verse.
        TestUtil.click(reader.findViewById(R.id.llCheckbox3));
        // A newline in the row means a second version's line was added under the verse.
        TestUtil.waitFor(() -> TestUtil.text(row(verses, 0).findViewById(R.id.txtBibleBook)).contains("\n"));
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    public void searchFromTheBibleTabInThePickedBookOpensTheHitsChapter() {
        ActivityController<BaseActivity> main = Robolectric.buildActivity(BaseActivity.class).setup();
        HomeFragment home = (HomeFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        ((androidx.viewpager.widget.ViewPager) home.getView().findViewById(R.id.viewPager)).setCurrentItem(2);
        main.get().findViewById(R.id.etSearch).performClick();
        // The search screen is built from the intent that the search field's click started.
        BibleSearchActivity search = Robolectric.buildActivity(BibleSearchActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        // Waits for the search screen's book list to load before a range is chosen.
        TestUtil.waitFor(() -> search.bibleBookListApi.bibleBookListBeanArrayList != null);
        search.txtVersionAndRange.performClick();
        Intent pick = shadowOf(search).getNextStartedActivity();
        BibleSearchRangeActivity range = Robolectric.buildActivity(BibleSearchRangeActivity.class, pick).setup().get();
        // Picks the second version, whose range list has three entries, and then the second range.
        row(range.rcylVersion, 1).findViewById(R.id.llRadioButton).performClick();
        TestUtil.waitFor(() -> count(range.rcylSearchRange) == 3);
        row(range.rcylSearchRange, 1).findViewById(R.id.llRBRange).performClick();
        // Choosing a range finishes the picker with its result.
        assertTrue(range.isFinishing());

        // The picker's result is handed back to the search screen by hand.
        shadowOf(search).receiveResult(pick, Activity.RESULT_OK, shadowOf(range).getResultIntent());
        // The label joins the chosen version and range with "/", for example the King James string
        // followed by "/Genesis".
        assertEquals(search.getString(R.string.king_james_version) + "/Genesis", search.txtVersionAndRange.getText().toString());
        search.etSearch.setText("seventh");
        // Typing alone starts the search, and two hits are expected for "seventh".
        TestUtil.waitFor(() -> count(search.rcylBibleResult) > 0);
        assertEquals(2, count(search.rcylBibleResult));

        row(search.rcylBibleResult, 0).performClick();
        assertTrue(search.isFinishing());
        idle();
        // Pausing and resuming the main screen lets it load the chapter chosen by the hit.
        main.pause().resume();
        RecyclerView verses = main.get().findViewById(R.id.rcylVerseList);
        TestUtil.waitFor(() -> count(verses) == 3);
        // The title is built from the book name, the num string, the chapter number and the ch
        // string.
        assertEquals("Genesis " + search.getString(R.string.num) + "2" + search.getString(R.string.ch),
                ((TextView) main.get().findViewById(R.id.txtBookAndChapterTitle)).getText().toString());
    }

    @Test
    public void noteIsListedEditedAndRemoved() {
        // The note is added before the notes screen opens, so that it appears in the list.
        new OtherRelatedAddNoteApi(activity, (tag, result, data) -> { }).executeData("3", "GEN", "1", "Let there be light", "");
        MyNoteActivity notes = Robolectric.setupActivity(MyNoteActivity.class);
        TestUtil.waitFor(() -> count(notes.rcylMyNote) > 0);
        assertEquals("Let there be light", ((TextView) row(notes.rcylMyNote, 0).findViewById(R.id.txtDesc)).getText().toString());

        row(notes.rcylMyNote, 0).findViewById(R.id.imgMore).performClick();
        // The row's more button opens a dialog with edit and delete entries.
        ShadowDialog.getLatestDialog().findViewById(R.id.llEdit).performClick();
        Intent edit = shadowOf(notes).getNextStartedActivity();
        EditOtherRelatedNoteCommentActivity editor = Robolectric.buildActivity(EditOtherRelatedNoteCommentActivity.class, edit).setup().get();
        assertEquals("Let there be light", editor.etComment.getText().toString());
        editor.etComment.setText("And there was light");
        editor.txtSave.performClick();
        TestUtil.waitFor(editor::isFinishing);
        // Saving finishes the editor with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // onResume is called directly so the list reloads with the edited note.
        notes.onResume();
        TestUtil.waitFor(() -> ((TextView) row(notes.rcylMyNote, 0).findViewById(R.id.txtDesc)).getText().toString().equals("And there was light"));
        int before = count(notes.rcylMyNote);
        row(notes.rcylMyNote, 0).findViewById(R.id.imgMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The confirmation's positive button deletes the note, so a list of 2 rows drops to 1.
        TestUtil.waitFor(() -> count(notes.rcylMyNote) == before - 1);
    }

    @Test
    public void bookmarkIsListedAndOpensItsChapter() {
        new AddBookmarkApi(activity, (tag, result, data) -> { }).execute(2, "GEN");
        MyBibleBookmarkActivity bookmarks = Robolectric.setupActivity(MyBibleBookmarkActivity.class);
        TestUtil.waitFor(() -> count(bookmarks.rcylBookmark) > 0);
        assertEquals("Genesis", ((TextView) row(bookmarks.rcylBookmark, 0).findViewById(R.id.txtBook)).getText().toString());
        tap(bookmarks.rcylBookmark, 0);
        Intent open = shadowOf(bookmarks).getNextStartedActivity();
        // Tapping a bookmark starts an intent with "Chapter" and "book" extras.
        assertEquals("2", open.getStringExtra("Chapter"));
        assertEquals("GEN", open.getStringExtra("book"));
        // BaseActivity hands the bookmark to HomeFragment, which opens the Bible tab on it.
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class, open).setup().get();
        RecyclerView verses = base.findViewById(R.id.rcylVerseList);
        TestUtil.waitFor(() -> count(verses) == 3);
        // This title is built from the book name, the ch string, then ".2".
        assertEquals("Genesis" + base.getString(R.string.ch) + ".2", TestUtil.text(base.findViewById(R.id.txtBookAndChapterTitle)));
    }

    @Test
    public void todaysPrayerEventsAreShownAndMarkedRead() {
        BaseActivity base = Robolectric.setupActivity(BaseActivity.class);
        HomeFragment home = (HomeFragment) base.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        ((androidx.viewpager.widget.ViewPager) home.getView().findViewById(R.id.viewPager)).setCurrentItem(3);
        // Index 3 of the pager is the spirituality calendar these tests use.
        TestUtil.waitFor(() -> count(base.findViewById(R.id.rcylSpiritualPrayEvent)) > 0);
        tap(base.findViewById(R.id.rcylSpiritualPrayEvent), 0);
        TestUtil.waitFor(() -> base.getSupportFragmentManager().findFragmentById(R.id.flContainerSpirituality) instanceof SpiritualMaterialPrayEventFragment);
        Fragment events = base.getSupportFragmentManager().findFragmentById(R.id.flContainerSpirituality);
        // The completion button appears only once the event has loaded.
        TestUtil.waitFor(() -> base.findViewById(R.id.llPrayCompleted).getVisibility() == View.VISIBLE);
        base.findViewById(R.id.llPrayCompleted).performClick();
        // The button hides as soon as it is tapped.
        assertEquals(View.GONE, base.findViewById(R.id.llPrayCompleted).getVisibility());
        idle();
        events.getView().findViewById(R.id.imgBack).performClick();
        // Back on the calendar, which reloads the day.
        TestUtil.waitFor(() -> base.findViewById(R.id.llPrayCompleted) == null && count(base.findViewById(R.id.rcylSpiritualPrayEvent)) > 0);
    }

    /** Mary subscribes to no material, so today holds the plan and the prayers. */
    @Test
    public void todaysPlanAndPrayersMarkedReadShowTheDayCompleted() {
        // Two flags: one for the login and one for the subscription.
        boolean[] done = {false, false};
        new UserLoginApi(activity, (tag, result, data) -> done[0] = true).execute("leader@example.com", "password");
        TestUtil.waitFor(() -> done[0]);
        // The subscribe API reads the plan id from Pref.
        Pref.setStringValue(activity, Const.PREF_SPIRITUAL_READING_PLAN_ID, "1");
        new SpiritualSubscribeReadingPlanApi(activity, (tag, result, data) -> done[1] = true).execute("", 0);
        TestUtil.waitFor(() -> done[1]);
        BaseActivity base = Robolectric.setupActivity(BaseActivity.class);
        HomeFragment home = (HomeFragment) base.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        ((androidx.viewpager.widget.ViewPager) home.getView().findViewById(R.id.viewPager)).setCurrentItem(3);
        TextView status = base.findViewById(R.id.txtStatus);
        TestUtil.waitFor(() -> count(base.findViewById(R.id.rcylSpiritualReadingPlan)) > 0);
        // Before anything is read, the day's status is pending.
        assertEquals(base.getString(R.string.pending), status.getText().toString());

        tap(base.findViewById(R.id.rcylSpiritualReadingPlan), 0);
        // Looks up views in whichever fragment currently fills the spirituality container, because
        // that fragment changes between steps.
        java.util.function.Function<Integer, View> top = id -> base.getSupportFragmentManager().findFragmentById(R.id.flContainerSpirituality).getView().findViewById(id);
        TestUtil.waitFor(() -> top.apply(R.id.llReadingComplete).getVisibility() == View.VISIBLE);
        top.apply(R.id.llReadingComplete).performClick();
        // The plan's last passage of the day is read, so the finish dialog shows.
        TestUtil.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txtDay) != null);
        ShadowDialog.getLatestDialog().dismiss();
        top.apply(R.id.imgBack2).performClick();
        idle();

        tap(base.findViewById(R.id.rcylSpiritualPrayEvent), 0);
        TestUtil.waitFor(() -> base.getSupportFragmentManager().findFragmentById(R.id.flContainerSpirituality) instanceof SpiritualMaterialPrayEventFragment);
        Fragment events = base.getSupportFragmentManager().findFragmentById(R.id.flContainerSpirituality);
        // Each child fragment holds one prayer, and each is marked completed in turn.
        for (Fragment tab : events.getChildFragmentManager().getFragments()) {
            TestUtil.waitFor(() -> tab.getView().findViewById(R.id.llPrayCompleted).getVisibility() == View.VISIBLE);
            tab.getView().findViewById(R.id.llPrayCompleted).performClick();
            // The wait for the shared progress dialog to clear keeps the next prayer from being
            // clicked while a call is pending.
            TestUtil.waitFor(() -> Const.custDailog == null);
        }
        events.getView().findViewById(R.id.imgBack).performClick();
        // With the plan and all prayers done, the status reads completed.
        TestUtil.waitFor(() -> base.getString(R.string.completed).equals(status.getText().toString()));
    }

    @Test
    public void subscribedMaterialOpensItsArticleAndPassage() {
        // The subscribe API reads the material id from Pref.
        Pref.setStringValue(activity, Const.PREF_MATERIAL_ID, "1");
        new SpritualMaterialSubscribeApi(activity, (tag, result, data) -> { }).execute();
        BaseActivity base = Robolectric.setupActivity(BaseActivity.class);
        base.rlmySubscribeSpiritualMaterial.performClick();
        TestUtil.waitFor(() -> count(base.findViewById(R.id.rcylMySubscribeSpiritualMaterial)) > 0);
        row(base.findViewById(R.id.rcylMySubscribeSpiritualMaterial), 0).performClick();
        TestUtil.waitFor(() -> base.findViewById(R.id.expandList) != null
                && ((android.widget.ExpandableListView) base.findViewById(R.id.expandList)).getExpandableListAdapter() != null);
        android.widget.ExpandableListView articles = base.findViewById(R.id.expandList);
        articles.performItemClick(null, 1, 0);
        Intent article = shadowOf(base).getNextStartedActivity();
        // The article's intent carries its id in the "id" extra, here "1".
        assertEquals("1", article.getStringExtra("id"));

        MySpiritualMaterialAreticleActivity reader = Robolectric.buildActivity(MySpiritualMaterialAreticleActivity.class, article).setup().get();
        android.widget.ExpandableListView passages = reader.findViewById(R.id.expandList);
        TestUtil.waitFor(() -> passages.getExpandableListAdapter() != null);
        // The first group is expanded before the click, so that flat position 2 refers to one of
        // its children.
        passages.expandGroup(0);
        passages.performItemClick(null, 2, 0);
        Intent passage = shadowOf(reader).getNextStartedActivity();
        MySpiritualArticleBible bible = Robolectric.buildActivity(MySpiritualArticleBible.class, passage).setup().get();
        RecyclerView verses = bible.findViewById(R.id.rcylVerseList);
        // The passage opens with five verses.
        TestUtil.waitFor(() -> count(verses) == 5);
        assertEquals("Light in the Darkness", ((TextView) bible.findViewById(R.id.txtActivityTitle)).getText().toString());
        // The title opens the book list, a book its chapter grid, whose back arrow leads to the books again.
        TestUtil.click(bible.findViewById(R.id.rlSpinner));
        RecyclerView books = bible.findViewById(R.id.rcylBookList);
        TestUtil.waitFor(books::isShown);
        // The first book opens its chapter grid and hides the book list.
        tap(books, 0);
        View chapters = bible.findViewById(R.id.llChapterList);
        assertTrue(chapters.isShown() && !books.isShown());
        TestUtil.click(bible.findViewById(R.id.imgBack));
        assertTrue(books.isShown() && !chapters.isShown());
        tap(books, 0);
        // Chapter 2 of the first book, which has three verses.
        row(bible.findViewById(R.id.rcylChapterist), 1).findViewById(R.id.txtBibleBook).performClick();
        TestUtil.waitFor(() -> count(verses) == 3 && !chapters.isShown());

        // The article is dated today, so today's calendar offers it.
        BaseActivity calendar = Robolectric.setupActivity(BaseActivity.class);
        HomeFragment home = (HomeFragment) calendar.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        ((androidx.viewpager.widget.ViewPager) home.getView().findViewById(R.id.viewPager)).setCurrentItem(3);
        TestUtil.waitFor(() -> count(calendar.findViewById(R.id.rcylSpiritualMaterial)) > 0);
    }

    @Test
    public void planIsSubscribedWithRemindersAndCancelledFromMyPlans() {
        BaseActivity base = Robolectric.setupActivity(BaseActivity.class);
        HomeFragment home = (HomeFragment) base.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        ((androidx.viewpager.widget.ViewPager) home.getView().findViewById(R.id.viewPager)).setCurrentItem(3);
        boolean[] loaded = {false};
        SpiritualGetReadingPlanApi plans = new SpiritualGetReadingPlanApi(base, (tag, result, data) -> loaded[0] = true);
        plans.execute(1);
        TestUtil.waitFor(() -> loaded[0]);
        // The first plan's id goes into Pref, where the subscribe screen reads it.
        Pref.setStringValue(base, Const.PREF_SPIRITUAL_READING_PLAN_ID, plans.spiritualGetReadingPlanBeanArrayList.get(0).rp_id);
        // The subscribe fragment is placed in the container directly, without going through the
        // plan list.
        Fragment subscribe = SpiritualitySubscribeFragment.newInstance(plans.spiritualGetReadingPlanBeanArrayList, 0);
        base.getSupportFragmentManager().beginTransaction().replace(R.id.flContainerSpirituality, subscribe).commitNow();
        subscribe.getView().findViewById(R.id.rlDailySpiritualRemimder).performClick();
        PopupMenu reminder = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's first item is chosen by calling its listener directly.
        shadowOf(reminder).getOnMenuItemClickListener().onMenuItemClick(reminder.getMenu().getItem(0));
        idle();
        subscribe.getView().findViewById(R.id.llSubscribe).performClick();
        AlarmManager alarms = (AlarmManager) base.getSystemService(Context.ALARM_SERVICE);
        // Subscribing with a reminder schedules three alarms.
        TestUtil.waitFor(() -> shadowOf(alarms).getScheduledAlarms().size() == 3);
        // The calendar it returns to lists the plan on today's date.
        TestUtil.waitFor(() -> count(base.getSupportFragmentManager().findFragmentById(R.id.flContainerSpirituality)
                .getView().findViewById(R.id.rcylSpiritualReadingPlan)) > 0);

        base.rlMyReadingPlan.performClick();
        // The next activity starts only after the click's handler runs, so the test waits for it.
        TestUtil.waitFor(() -> shadowOf(base).peekNextStartedActivity() != null);
        EditMyReadingPlanActivity mine = Robolectric.buildActivity(EditMyReadingPlanActivity.class, shadowOf(base).getNextStartedActivity()).setup().get();
        // Selects the first plan and removes it, and zero remaining alarms show its reminders were
        // cancelled.
        tap(mine.rcylMyReadingPlan, 0);
        mine.llRemoveTeam.performClick();
        TestUtil.waitFor(mine::isFinishing);
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }
}
