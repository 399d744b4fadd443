/*
 * Searches churches page by page as the user types, showing a result summary and a list that grows
 * as the user scrolls. Each edit cancels any pending Timer and, if the trimmed text is not blank,
 * schedules a 300 ms task that resets pageNo to 1 and calls callApi; scrolling near the end of the
 * list calls callApi for the next page. callApi starts a SearchChurchDataApi, and onResponse reads
 * its totalCount, totalPage and result list, rebuilding the adapter for page 1 and appending for
 * later pages. pageNo, loadingMore and isCallApi are shared by the scroll listener, the timer task
 * and onResponse, so only one page request runs at a time and paging stops after the last page.
 */
package com.telnorio.churchplus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.ChurchSearchAdapter;
import com.telnorio.churchplus.api.SearchChurchDataApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class ChurchSearchActivity extends AppCompatActivity implements ResponseListener {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.lblSearchRange)
    TextView lblSearchRange;
    @BindView(R.id.txtVersionAndRange)
    TextView txtVersionAndRange;
    @BindView(R.id.imgArrow)
    ImageView imgArrow;
    @BindView(R.id.rlSearchRange)
    RelativeLayout rlSearchRange;
    @BindView(R.id.txtNoOfResult)
    TextView txtNoOfResult;
    @BindView(R.id.rcylChurchResult)
    RecyclerView rcylChurchResult;
    @BindView(R.id.progress)
    ProgressBar progress;


    /**
     * Range sent with every search. It starts at 1 and is replaced by the "position" extra from
     * the range picker, which is 0 when the extra is absent.
     */
    int search_type = 1;
    /**
     * True while more pages may exist. It is cleared when a success shows the last page was
     * reached, when a page has no rows, or when a failure comes back with status 0.
     */
    private boolean loadingMore = true;
    LinearLayoutManager linearLayoutManager;
    ChurchSearchAdapter churchSearchAdapter;
    /**
     * Next page to request. The typing timer sets it to 1, and it grows only after a successful
     * response with rows, so it always points one past the last page shown.
     */
    private int pageNo;
    /**
     * Only the most recent debounce timer is kept, so the next keystroke can cancel it.
     */
    Timer timer;
    int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * Guards against overlapping page requests while scrolling. Set before a page request and
     * cleared when its response arrives.
     */
    private boolean isCallApi = false;
    private int itemPosition = -1;
    /**
     * Kept as a field because onResponse reads the results from the most recent request object.
     */
    SearchChurchDataApi searchChurchDataApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_church_search);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The initial summary shows a count of 0 and an empty query; the font tags colour those
        // parts red once Html.fromHtml parses them.
        String data = getResources().getString(R.string.SearchResult_Find) + " <font color='red'>0</font> " + getResources().getString(R.string.SearchResult_ResultAbout) + " <font color='red'></font>.";
        txtNoOfResult.setText(Html.fromHtml(data), TextView.BufferType.SPANNABLE);
        txtVersionAndRange.setText(getString(R.string.my_church));
        rcylChurchResult.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        rcylChurchResult.setLayoutManager(linearLayoutManager);
        rcylChurchResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward and horizontal-only scrolls (dy <= 0) never trigger a page load.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    // Loads more once the last visible row is within four rows of the end.
                    // Example: 20 items, first visible 10 and 7 visible gives 17 >= 16, so a
                    // request starts.
                    if ((visibleItemCount + firstVisibleItem) >= totalItemCount - 4) {
                        if (loadingMore) {
                            // isCallApi is set before the call, so scroll events that arrive
                            // during the request do nothing until onResponse clears it.
                            if (!isCallApi && Utils.isOnline(ChurchSearchActivity.this)) {
                                isCallApi = true;
                                // pageNo is not changed here; it already holds the next page from
                                // the previous success.
                                callApi(1);
                            }
                        }
                    }
                }
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Cancelling here means only an edit followed by 300 ms of no typing sends a
                // request.
                if (timer != null) {
                    timer.cancel();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A blank field schedules nothing, so the previous results stay on screen.
                if (etSearch.getText().toString().trim().length() > 0) {
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // A new query always starts from page 1, so onResponse replaces the
                            // adapter instead of appending to it.
                            pageNo = 1;
                            callApi(1);
                        }
                    }, 300);
                }
            }
        });
    }

    /**
     * Only type 1 starts a request, and only while online; any other case returns without doing
     * anything.
     */
    private void callApi(int type) {
        if (Utils.isOnline(this)) {
            if (type == 1) {
                // Posted to the UI thread because the timer path calls this method from the
                // Timer's background thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The spinner replaces the list only for a first page; later pages load
                        // behind the visible list.
                        if (pageNo == 1) {
                            progress.setVisibility(View.VISIBLE);
                            rcylChurchResult.setVisibility(View.INVISIBLE);
                        }
                    }
                });
                // A new request object is made for each call, with this activity as the listener,
                // so every result arrives in onResponse.
                searchChurchDataApi = new SearchChurchDataApi(this, this);
                // search_type and pageNo are read at call time, so a range picked later applies
                // only to later requests.
                searchChurchDataApi.execute(etSearch.getText().toString().trim(), search_type, pageNo);
            }
        }
    }

    @OnClick({R.id.imgBack, R.id.txtVersionAndRange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.txtVersionAndRange:
                // Request code 700 matches the check in onActivityResult.
                startActivityForResult(new Intent(this, SearchChurchRangeActivity.class), 700);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is accepted, so a cancelled picker leaves the range
        // unchanged.
        if (requestCode == 700 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("range");
            search_type = data.getIntExtra("position", 0);
            txtVersionAndRange.setText("" + name);
        }
    }

    /**
     * The tag is compared by reference, so it must be the same Const instance. response is unboxed
     * to int and decides between the success path (1) and the failure path (0).
     */
    @Override
    public void onResponse(String tag, Const.API_RESULT api_result, Object response) {
        // The progress dialog is dismissed for every response, whatever its tag or result.
        Utils.dismissProgress();
        if (tag == Const.SEARCH_CHURCH_DATA && api_result == Const.API_RESULT.SUCCESS && (int) response == 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    progress.setVisibility(View.GONE);
                    rcylChurchResult.setVisibility(View.VISIBLE);
                }
            });
            // The summary shows the server's totalCount and the current trimmed query, coloured
            // red through font tags.
            String data = getResources().getString(R.string.SearchResult_Find) + " <font color='red'>" + searchChurchDataApi.totalCount + "</font> " + getResources().getString(R.string.SearchResult_ResultAbout) + " <font color='red'>" + etSearch.getText().toString().trim() + " </font>" + getResources().getString(R.string.SerchResult_Post) + ".";
            txtNoOfResult.setText(Html.fromHtml(data), TextView.BufferType.SPANNABLE);

            if (searchChurchDataApi.searchChurchDataBeanArrayList != null && searchChurchDataApi.searchChurchDataBeanArrayList.size() > 0) {

                // A first page discards any earlier adapter and its rows; later pages add to the
                // existing adapter and then refresh it. The boolean passed to addData differs
                // between the two paths.
                if (churchSearchAdapter == null || pageNo == 1) {
                    churchSearchAdapter = new ChurchSearchAdapter();
                    churchSearchAdapter.addData(searchChurchDataApi.searchChurchDataBeanArrayList, true);
                    rcylChurchResult.setAdapter(churchSearchAdapter);
                } else {
                    churchSearchAdapter.addData(searchChurchDataApi.searchChurchDataBeanArrayList, false);
                    churchSearchAdapter.notifyDataSetChanged();
                }

                // pageNo is advanced before the comparison. Example: totalPage "3" after page 3
                // gives pageNo 4, and 3 >= 4 is false, so paging stops. totalPage is a String and
                // is parsed here.
                pageNo++;
                if (Integer.parseInt(searchChurchDataApi.totalPage) >= pageNo) {
                    loadingMore = true;
                } else {
                    loadingMore = false;
                }

            } else {
                // The alert appears only when the first page is empty; an empty later page just
                // ends paging.
                if (pageNo == 1) {
                    Utils.alertMessage(this, getString(R.string.no_record_found));
                }
                loadingMore = false;
            }
            // Cleared after handling so the next scroll can request another page.
            isCallApi = false;
        } else if (tag == Const.SEARCH_CHURCH_DATA && api_result == Const.API_RESULT.FAIL && (int) response == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The failure summary counts the rows held in the last result list, not
                    // totalCount.
                    String data = getResources().getString(R.string.SearchResult_Find) + " <font color='red'>" + searchChurchDataApi.searchChurchDataBeanArrayList.size() + "</font> " + getResources().getString(R.string.SearchResult_ResultAbout) + " <font color='red'>" + etSearch.getText().toString().trim() + " </font>" + getResources().getString(R.string.SerchResult_Post) + ".";
                    txtNoOfResult.setText(Html.fromHtml(data), TextView.BufferType.SPANNABLE);
                    progress.setVisibility(View.GONE);
                    rcylChurchResult.setVisibility(View.INVISIBLE);
                }
            });
            isCallApi = false;
            // An empty page comes back as a failure with status 0, which ends paging.
            loadingMore = false;
        } else if (tag == Const.SEARCH_CHURCH_DATA) {
            isCallApi = false;
        }
    }
}
