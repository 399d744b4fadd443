/*
 * Drives the app's API classes one after another against the in-process ApiServer started before
 * each test, and collects every status their listeners report in one shared list. The await helper
 * sequences the steps: it notes the list's size, runs the call, waits until the list grows, and
 * returns the first new entry, so each status is checked before the next call starts. State passes
 * between calls through Pref values (news id, comment id, token) and static Const fields, which
 * the tests set before the call that reads them.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;

import com.telnorio.churchplus.TestUtil;
import com.telnorio.churchplus.bean.NewsFeedCommentBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.stubserver.ApiServer;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * The app's API classes against the API server stand-in: a login session, a news comment's life
 * and paging.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiServerFlowTest {

    private Activity activity;
    /**
     * Shared by every call in a test and appended in the order the listeners fire, so index n in
     * await is the first result after the call.
     */
    private final List<Object> statuses = new ArrayList<>();
    /**
     * Only the data argument is kept, and the tests compare it with 1 as the success status.
     */
    private final ResponseListener listener = (tag, result, data) -> statuses.add(data);

    @Before
    public void setUp() {
        ApiServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs call and returns the status its listener gets. */
    private Object await(Runnable call) {
        // Taking the size before the call keeps statuses from earlier steps from being read as
        // this call's result.
        int n = statuses.size();
        call.run();
        TestUtil.waitFor(() -> statuses.size() > n);
        return statuses.get(n);
    }

    /**
     * Fetches the comment list again, and fails the test unless its status is 1.
     */
    private List<NewsFeedCommentBean> comments() {
        NewsFeedCommentListApi list = new NewsFeedCommentListApi(activity, listener);
        assertEquals(1, await(list::execute));
        return list.newsFeedBean.commentArraylist;
    }

    @Test
    public void commentIsListedEditedAndRemovedUnderTheLoginToken() {
        assertEquals(1, await(() -> new UserLoginApi(activity, listener).execute("pastor@example.com", "password")));
        Pref.setStringValue(activity, Const.PREF_NEWS_ID, "1");
        assertEquals(1, await(() -> new CommentNewsApi(activity, listener).execute("Amen")));
        List<NewsFeedCommentBean> listed = comments();
        // The new comment is taken to be the last entry, so this step relies on the server
        // appending comments.
        NewsFeedCommentBean mine = listed.get(listed.size() - 1);
        assertEquals("Amen", mine.comments);

        // Editing, fetching one comment and removing it all read the comment id from Pref rather
        // than from arguments, so it is stored first.
        Pref.setStringValue(activity, Const.PREF_COMMENT_ID, mine.commentId);
        assertEquals(1, await(() -> new EditNewsCommentApi(activity, listener).execute("Amen!")));
        SingleNewsCommentApi single = new SingleNewsCommentApi(activity, listener);
        assertEquals(1, await(single::execute));
        assertEquals("Amen!", single.newsFeedCommentBean.comments);

        assertEquals(1, await(() -> new RemoveNewsCommentApi(activity, listener).execute()));
        // If the list held 3 comments before removal, the list fetched again must hold 2.
        assertEquals(listed.size() - 1, comments().size());
    }

    @Test
    public void wrongTokenExpiresTheSession() {
        assertEquals(1, await(() -> new UserLoginApi(activity, listener).execute("leader@example.com", "password")));
        Pref.setStringValue(activity, Const.PREF_TOKEN, "wrong");
        new GetUserInfoApi(activity, listener).execute();
        // Session expiry is seen as the static TOKEN_DIALOG_SHOW flag turning false, and the next
        // line raises it again so later tests start from the same state.
        TestUtil.waitFor(() -> !Const.TOKEN_DIALOG_SHOW);
        Const.TOKEN_DIALOG_SHOW = true;
        // The assertion requires that the rejected call adds no status, which leaves only the
        // login's.
        assertEquals(1, statuses.size());
    }

    @Test
    public void secondPageDiffersFromTheFirst() {
        Pref.setStringValue(activity, Const.PREF_OID, "1001");
        // LIMIT is a shared static, so its old value is saved here and restored in finally even
        // when an assertion fails.
        int limit = Const.LIMIT;
        // With one item per page, pages 1 and 2 each hold a single activity, so their first ids
        // must differ.
        Const.LIMIT = 1;
        try {
            ChurchActivityApi first = new ChurchActivityApi(activity, listener), second = new ChurchActivityApi(activity, listener);
            assertEquals(1, await(() -> first.execute(1)));
            assertEquals(1, await(() -> second.execute(2)));
            assertNotEquals(first.churchActivityBeanArrayList.get(0).activityId, second.churchActivityBeanArrayList.get(0).activityId);
        } finally {
            Const.LIMIT = limit;
        }
    }
}
