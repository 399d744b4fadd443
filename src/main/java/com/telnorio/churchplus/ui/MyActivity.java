/*
 * Lists the user's activities one page at a time and opens a detail screen for a tapped row.
 * onResume resets `pageNo` to 1 and requests the first page. Scrolling down to the last row
 * requests the next page, guarded by `loadingMore` and `isCallApi` so only one request runs at a
 * time and paging stops after an empty page. onResponse builds a new adapter for page 1 and
 * appends later pages. A tap stores the row's activity id under a key chosen by its type and
 * starts MyActivityDetail with that type.
 */
package com.telnorio.churchplus.ui;

import static com.telnorio.churchplus.utils.Const.PREF_CHURCH_ACTIVITY_ID;
import static com.telnorio.churchplus.utils.Const.PREF_FOLLOWER_ID;
import static com.telnorio.churchplus.utils.Const.PREF_SERVING_ID;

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
import com.telnorio.churchplus.adapter.MyActivityAdapter;
import com.telnorio.churchplus.api.GetMyActivityApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

public class MyActivity extends AppCompatActivity implements ResponseListener, View.OnClickListener {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.rcylMyActivity)
    RecyclerView rcylMyActivity;
    int totalItemCount, firstVisibleItem, visibleItemCount;
    /**
     * Set to false when a response has no rows, and back to true by the next response that has
     * rows.
     */
    private boolean loadingMore = true;
    private int pageNo;
    LinearLayoutManager linearLayoutManager;
    /**
     * True from sending a page request until its response, so the scroll listener doesn't request
     * the same page twice.
     */
    private boolean isCallApi = false;
    MyActivityAdapter myActivityAdapter;
    private int itemPosition = -1;
    GetMyActivityApi getMyActivityApi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Utils.addActivities("MyActivity", this);
        rcylMyActivity.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        rcylMyActivity.setLayoutManager(linearLayoutManager);
        rcylMyActivity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                // Fires only on downward scrolls that reach the end. For example, with 10 items,
                // the first visible at 6 and 4 visible, 6 + 4 >= 10 triggers a load.
                if (dy > 0 && loadingMore && !isCallApi && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    callApi(1);
                }
            }
        });
        rcylMyActivity.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector;

            {
                // onSingleTapUp returns true, so the detector reports true on the release of a
                // tap, and not for scrolls or flings.
                GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }
                };
                gestureDetector = new GestureDetector(MyActivity.this, gestureListener);
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // A touch that lands on no row is ignored.
                View childView = rv.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && gestureDetector.onTouchEvent(e)) {
                    final int position = rv.getChildAdapterPosition(childView);
                    // The row type is stored as a String and parsed here. Types 1, 2 and 3 save
                    // the activity id as the serving, follower or church-activity id; any other
                    // type saves nothing but still opens the detail screen.
                    int type = Integer.parseInt(myActivityAdapter.getData().get(position).type);
                    switch (type) {
                        case 1:
                            Pref.setStringValue(MyActivity.this, PREF_SERVING_ID, myActivityAdapter.getData().get(position).activity_id);
                            break;
                        case 2:
                            Pref.setStringValue(MyActivity.this, PREF_FOLLOWER_ID, myActivityAdapter.getData().get(position).activity_id);
                            break;
                        case 3:
                            Pref.setStringValue(MyActivity.this, PREF_CHURCH_ACTIVITY_ID, myActivityAdapter.getData().get(position).activity_id);
                            break;
                    }
                    startActivity(new Intent(MyActivity.this, MyActivityDetail.class).putExtra("Type", type));
                }
                // Always returns false so the RecyclerView keeps handling the touch, including
                // scrolling.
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
        // Every resume, including a return from the detail screen, reloads the list from page 1.
        pageNo = 1;
        callApi(1);
    }

    private void callApi(int apiType) {
        // When offline, no request is made and `isCallApi` stays false.
        if (Utils.isOnline(this)) {
            Utils.showProgress(this);
            if (apiType == 1) {
                isCallApi = true;
                getMyActivityApi = new GetMyActivityApi(this, this);
                getMyActivityApi.execute(pageNo);
            }
        }
    }

    /**
     * Returns to the previous screen.
     */
    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Invoked when a view is clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {

    }


    @Override
    public void onResponse(String apiName, Const.API_RESULT status, Object result) {
        Utils.dismissProgress();
        // A null or empty page on page 1 shows an alert and installs a fresh adapter over the old
        // rows. On a later page it only stops further scroll loading.
        if (getMyActivityApi.getMyActivityBeanArrayList == null || getMyActivityApi.getMyActivityBeanArrayList.size() <= 0) {
            if (pageNo == 1) {
                Utils.alertMessage(this, getString(R.string.no_record_found));
                myActivityAdapter = new MyActivityAdapter(this, MyActivity.this);
                myActivityAdapter.addData(getMyActivityApi.getMyActivityBeanArrayList, true);
                rcylMyActivity.setAdapter(myActivityAdapter);
            }
            loadingMore = false;
        } else {
            // A new adapter replaces the list for page 1 or when none exists yet. Otherwise the
            // rows are appended and the list is refreshed.
            if (myActivityAdapter == null || pageNo == 1) {
                myActivityAdapter = new MyActivityAdapter(this, MyActivity.this);
                myActivityAdapter.addData(getMyActivityApi.getMyActivityBeanArrayList, true);
                rcylMyActivity.setAdapter(myActivityAdapter);
            } else {
                myActivityAdapter.addData(getMyActivityApi.getMyActivityBeanArrayList, false);
                myActivityAdapter.notifyDataSetChanged();
            }
            // `pageNo` advances only after a page with rows; for example, once page 1 returns
            // rows, the next scroll asks for page 2.
            pageNo++;
            loadingMore = true;
        }
        // Cleared on every response so the scroll listener can request again.
        isCallApi = false;
    }
}
