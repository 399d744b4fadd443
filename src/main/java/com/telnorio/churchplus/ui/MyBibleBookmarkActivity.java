/*
 * Shows the user's Bible bookmarks in a paged list loaded by GetMyBookmarkApi, and a tap on a row
 * opens BaseActivity at that bookmark's chapter. Each onResume resets pageNo to 1 and requests
 * page one. The scroll listener asks for the next page as the list nears its end. onResponse
 * either builds a new adapter for page one or appends to the existing one, then moves pageNo
 * forward. The callApi, scroll and response code share the isCallApi and loadingMore flags, which
 * stop repeated scroll events from starting extra requests and end paging after an empty page.
 */
package com.telnorio.churchplus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.MyBibleBookmarkAdapter;
import com.telnorio.churchplus.api.GetMyBookmarkApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

public class MyBibleBookmarkActivity extends AppCompatActivity implements ResponseListener {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgEdit)
    ImageView imgEdit;
    @BindView(R.id.rcylBookmark)
    RecyclerView rcylBookmark;

    LinearLayoutManager linearLayoutManager;
    MyBibleBookmarkAdapter myBibleBookmarkAdapter;

    /**
     * Refreshed on each downward scroll and read only by the near-end check below.
     */
    int visibleItemCount, totalItemCount, firstVisibleItem;
    private boolean loadingMore = true;
    private boolean isCallApi = false;
    private int itemPosition = -1;
    /**
     * Next page to request. Page 1 means the response replaces the list and a higher page appends
     * to it. It only grows after a page that came back with rows.
     */
    private int pageNo;

    GetMyBookmarkApi getMyBookmarkApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bible_bookmark);
        ButterKnife.bind(this);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        Utils.addActivities("MyBibleBookmarkActivity", MyBibleBookmarkActivity.this);

        rcylBookmark.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        rcylBookmark.setLayoutManager(linearLayoutManager);
        rcylBookmark.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can start loading another page; upward or sideways scrolls
                // skip the check.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                    // With 20 items, 6 visible and the first visible at position 10, 6 + 10 = 16
                    // >= 20 - 4, so the next page is requested once the user is within four rows
                    // of the end.
                    if ((visibleItemCount + firstVisibleItem) >= totalItemCount - 4) {
                        // isCallApi stays true until the GET_MY_BOOKMARK request ends, so
                        // repeated scroll events fire only one request; loadingMore turns false
                        // after an empty page and stops paging.
                        if (loadingMore && !isCallApi) {
                            isCallApi = true;
                            callApi(1);

                        }
                    }
                }
            }
        });
        rcylBookmark.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returning true makes the detector report only completed single taps,
            // so drags and flings over a row do not open a bookmark.
            private GestureDetector gestureDetector = new GestureDetector(MyBibleBookmarkActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(child);
                    // The Chinese book name is saved to preferences and also sent as an extra. The
                    // chapter, book and that name tell BaseActivity what to open, and the
                    // "MyBibleBookmarkActivity" extra marks where the launch came from.
                    Pref.setStringValue(MyBibleBookmarkActivity.this, Const.PREF_BOOK_NAME_CHINESE, myBibleBookmarkAdapter.getData().get(position).book_name_cn);
                    startActivity(new Intent(MyBibleBookmarkActivity.this, BaseActivity.class).
                            putExtra("MyBibleBookmarkActivity", "MyBibleBookmarkActivity")
                            .putExtra("Chapter", myBibleBookmarkAdapter.getData().get(position).chapter)
                            .putExtra("book", myBibleBookmarkAdapter.getData().get(position).book)
                            .putExtra("book_name", myBibleBookmarkAdapter.getData().get(position).book_name_cn)
                    );
                }
                // Returning false leaves the touch to the RecyclerView, so scrolling still works
                // while taps are checked here.
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 on every resume makes the list reload from the start, for example
        // after returning from the edit screen.
        pageNo = 1;
        callApi(1);

    }

    private void callApi(int apiCalling) {
        // When offline, no request is made and no progress dialog appears. isCallApi is cleared so
        // a later scroll can try again.
        if (Utils.isOnline(MyBibleBookmarkActivity.this)) {
            Utils.showProgress(MyBibleBookmarkActivity.this);
            if (apiCalling == 1) {
                getMyBookmarkApi = new GetMyBookmarkApi(this, this);
                getMyBookmarkApi.execute(pageNo);
            }

        } else {
            isCallApi = false;
        }

    }

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object data) {
        Utils.dismissProgress();

        // A success with data 1 means a page was loaded. The size of the api object's list then
        // decides whether rows are added or paging stops.
        if (tag == Const.GET_MY_BOOKMARK && result == Const.API_RESULT.SUCCESS && ((int) data == 1)) {

            if (getMyBookmarkApi.myBookmarkBeanArrayList != null && getMyBookmarkApi.myBookmarkBeanArrayList.size() > 0) {
                // A new adapter is made when none exists yet or when page 1 is reloaded, so a
                // resume replaces old rows instead of appending copies of them.
                if (myBibleBookmarkAdapter != null && pageNo != 1) {

                    myBibleBookmarkAdapter.addData(getMyBookmarkApi.myBookmarkBeanArrayList, false);
                    myBibleBookmarkAdapter.notifyDataSetChanged();
                } else {
                    myBibleBookmarkAdapter = new MyBibleBookmarkAdapter();
                    myBibleBookmarkAdapter.addData(getMyBookmarkApi.myBookmarkBeanArrayList, true);
                    rcylBookmark.setAdapter(myBibleBookmarkAdapter);
                }
                pageNo++;
                loadingMore = true;

            } else {
                // The no-record alert appears only when the first page is empty. An empty later
                // page just ends paging.
                if (pageNo == 1)
                    Utils.alertMessage(MyBibleBookmarkActivity.this, getString(R.string.no_record_found));
                loadingMore = false;

            }
            isCallApi = false;

        } else if (tag == Const.GET_MY_BOOKMARK && result == Const.API_RESULT.FAIL && ((int) data == 0)) {
            // A failed first page with an empty list still gets an empty adapter, so no rows from
            // an earlier load stay on screen.
            if (pageNo == 1 && getMyBookmarkApi.myBookmarkBeanArrayList.size() == 0) {

                myBibleBookmarkAdapter = new MyBibleBookmarkAdapter();
                myBibleBookmarkAdapter.addData(getMyBookmarkApi.myBookmarkBeanArrayList, true);
                rcylBookmark.setAdapter(myBibleBookmarkAdapter);

            }
            isCallApi = false;
            // An empty page comes back as a failure with status 0, which ends paging.
            loadingMore = false;

        } else if (tag == Const.GET_MY_BOOKMARK) {
            isCallApi = false;
        }


    }

    @OnClick({R.id.imgBack, R.id.imgEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imgEdit:
                // The edit screen opens only when at least one bookmark is loaded, and it receives
                // the adapter's current list. Otherwise the bookmark-not-available alert is shown.
                if (myBibleBookmarkAdapter != null) {
                    if (myBibleBookmarkAdapter.getData().size() > 0)
                        startActivity(new Intent(MyBibleBookmarkActivity.this, EditMyBibleBookmarkActivity.class)
                                .putExtra("myBookmarkBeanArrayList", myBibleBookmarkAdapter.getData()));
                    else
                        Utils.alertMessage(MyBibleBookmarkActivity.this, getString(R.string.bookmark_not_available));
                } else {
                    Utils.alertMessage(MyBibleBookmarkActivity.this, getString(R.string.bookmark_not_available));

                }
                break;
        }
    }

}
