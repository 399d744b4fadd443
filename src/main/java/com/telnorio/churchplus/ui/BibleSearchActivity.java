/*
 * Runs a paged Bible text search screen. Typed text is debounced, then sent with the current
 * version code, range code and page number, and each response either fills or extends a
 * RecyclerView. The activity is the ResponseListener for both the search request and a book-list
 * request made once at creation; that book list later turns a picked range name into a code. The
 * shared fields pageNo, loadingMore and isCallApi link the text watcher, the scroll listener and
 * onResponse: a new query resets pageNo to 1, each non-empty page advances it, and paging stops at
 * the last page or on an empty result. Range and version choices come back from a picker activity
 * started with request code 700.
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
import com.telnorio.churchplus.adapter.BibleSearchAdapter;
import com.telnorio.churchplus.api.BibleBookListApi;
import com.telnorio.churchplus.api.SearchBibleBookApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class BibleSearchActivity extends AppCompatActivity implements ResponseListener {

    @BindView(R.id.imgBack)
    ImageView imgBack;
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
    @BindView(R.id.rcylBibleResult)
    RecyclerView rcylBibleResult;
    @BindView(R.id.progress)
    ProgressBar progress;

    BibleSearchAdapter bibleSearchAdapter;
    /**
     * Range code sent with each search: "all" for the whole Bible, otherwise a book code from the
     * book list, or the picker's text as returned if no book name matched.
     */
    String bibleRange = "all";
    /**
     * Version code sent with searches; it starts at "1", and onActivityResult sets "3" for the
     * King James label and "2" for any other label.
     */
    String bibleVersion = "1";
    LinearLayoutManager linearLayoutManager;
    int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * Page number of the next search request: the debounce task sets it to 1, and each successful
     * non-empty page increments it.
     */
    private int pageNo;
    /**
     * Whether another page may exist; it is cleared when the page count runs out, on an empty
     * page, or on a failure with status 0.
     */
    private boolean loadingMore = true;
    /**
     * Holds the pending debounced search so that the next text change can cancel it and only the
     * last edit's task runs.
     */
    Timer timer;
    /**
     * The latest search request; onResponse reads its total_count, total_page and result list
     * after it completes.
     */
    SearchBibleBookApi searchBibleBookApi;
    BibleBookListApi bibleBookListApi;
    /**
     * This guards the scroll listener against firing a second page request while one is in flight.
     * A search response, or a search skipped while offline, clears it.
     */
    private boolean isCallApi = false;
    private int itemPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_search);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Utils.addActivities("BibleSearchActivity", this);
        rcylBibleResult.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        txtVersionAndRange.setText(getString(R.string.whole_bible) + "/" + getString(R.string.new_internation_bible));
        rcylBibleResult.setLayoutManager(linearLayoutManager);
        // Callers pass 2 to load the book list. onActivityResult later reads that list to turn a
        // picked book name into its code, and it keeps the display name if the list never loaded.
        callApi(2);
        rcylBibleResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    // Requests the next page when the last visible row is within two of the end.
                    // Example: 20 items, 8 visible starting at index 10 gives 18 >= 18, so a page
                    // loads if loadingMore is set and no request is pending.
                    if (visibleItemCount + firstVisibleItem >= (totalItemCount - 2) && loadingMore && !isCallApi) {
                        // Set before the call so that scroll events arriving during the request do
                        // not send it again.
                        isCallApi = true;
                        callApi(1);
                    }
                }
            }
        });

        // Initial summary shows zero results for an empty query; Html.fromHtml turns the font tags
        // into red spans.
        String text = getString(R.string.find) + " " + "<font color='red'>" + 0 + "</font> " + getResources().getString(R.string.result_about) + " <font color='red'>" + "" + "</font>." + "";
        txtNoOfResult.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Cancelling here makes a burst of keystrokes collapse into one request.
                if (timer != null) {
                    timer.cancel();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or whitespace-only text schedules nothing, so the previous results stay on
                // screen.
                if (etSearch.getText().toString().trim().length() > 0) {
                    // debounce: search 300 ms after the last change
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer's background thread. Resetting pageNo to 1 makes
                            // the response replace the adapter instead of appending to it.
                            pageNo = 1;
                            callApi(1);
                        }
                    }, 300);
                }

            }
        });


    }

    /**
     * Pass 1 to search using the current pageNo, or 2 to load the book list. When the device is
     * offline, nothing is sent and no callback follows, so a skipped search clears isCallApi here.
     */
    private void callApi(int callPosition) {

        if (Utils.isOnline(this)) {
            if (callPosition == 1) {

                // Posted to the UI thread because callApi can be reached from the timer thread.
                // Only the first page hides the list behind the spinner; later pages load under
                // the visible rows.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (pageNo == 1) {
                            progress.setVisibility(View.VISIBLE);
                            rcylBibleResult.setVisibility(View.INVISIBLE);
                        }

                    }
                });
                searchBibleBookApi = new SearchBibleBookApi(this, this);
                // Arguments are the trimmed query as it reads at send time, then the version code,
                // the range code and the page.
                searchBibleBookApi.execute(etSearch.getText().toString().trim(), bibleVersion, bibleRange, pageNo);
            } else if (callPosition == 2) {
                bibleBookListApi = new BibleBookListApi(this, this);
                bibleBookListApi.execute();
            }
        } else if (callPosition == 1) {
            isCallApi = false;
        }
    }

    @OnClick({R.id.imgBack, R.id.txtVersionAndRange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.txtVersionAndRange:
                // Request code 700 is the one onActivityResult matches.
                startActivityForResult(new Intent(this, BibleSearchRangeActivity.class), 700);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 700 && resultCode == RESULT_OK) {
            // Both extras must be present, because bibleVersion and bibleRange are compared with
            // equals below.
            bibleRange = data.getStringExtra("bibleRange");
            bibleVersion = data.getStringExtra("bibleVersion");
            // The label shows the raw display names before they are converted to codes below.
            txtVersionAndRange.setText(bibleVersion + "/" + bibleRange);
            if (bibleVersion.equals(getString(R.string.king_james_version))) {
                bibleVersion = "3";
            } else {
                bibleVersion = "2";
            }
            if (bibleRange.equals(getString(R.string.whole_bible))) {
                bibleRange = "all";
            }
            // Scans the book list for a Chinese or English name equal to the range, and the first
            // match wins. If the list has not loaded, the range keeps its display name.
            for (int i = 0; bibleBookListApi != null && bibleBookListApi.bibleBookListBeanArrayList != null && i < bibleBookListApi.bibleBookListBeanArrayList.size(); i++) {
                if (bibleRange.equals(bibleBookListApi.bibleBookListBeanArrayList.get(i).chinese) || bibleRange.equals(bibleBookListApi.bibleBookListBeanArrayList.get(i).english)) {
                    bibleRange = bibleBookListApi.bibleBookListBeanArrayList.get(i).code;
                    break;
                }
            }

        }

    }

    @Override
    public void onResponse(String identifier, Const.API_RESULT result, Object data) {
        // Clears any progress dialog before the result is handled.
        Utils.dismissProgress();
        // The success path expects data to be the Integer 1, and the fail path below expects 0.
        // A non-Integer value would throw here.
        if (identifier == Const.SEARCH_BIBLE_DATA && result == Const.API_RESULT.SUCCESS && (Integer) data == 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progress.setVisibility(View.GONE);
                    rcylBibleResult.setVisibility(View.VISIBLE);
                }
            });
            // The summary uses the server's total_count, not the number of rows loaded so far.
            String text = getString(R.string.find) + " " + "<font color='red'>" + searchBibleBookApi.total_count + "</font> " + getResources().getString(R.string.result_about) + " <font color='red'>" + etSearch.getText().toString().trim() + "</font>." + "";
            txtNoOfResult.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
            if (searchBibleBookApi.searchBibleBookBeanArrayList != null && searchBibleBookApi.searchBibleBookBeanArrayList.size() > 0) {
                // After the first page, new rows are appended to the existing adapter; otherwise a
                // new adapter, given the search word, replaces the previous results.
                if (bibleSearchAdapter != null && pageNo != 1) {
                    bibleSearchAdapter.addData(searchBibleBookApi.searchBibleBookBeanArrayList, false);
                    bibleSearchAdapter.notifyDataSetChanged();
                } else {
                    bibleSearchAdapter = new BibleSearchAdapter(this);
                    bibleSearchAdapter.getWord(etSearch.getText().toString().trim());
                    bibleSearchAdapter.addData(searchBibleBookApi.searchBibleBookBeanArrayList, true);
                    rcylBibleResult.setAdapter(bibleSearchAdapter);
                }
                // Example: total_page "3" gives pageNo 4 after page 3, and 3 >= 4 is false, so
                // paging stops. A non-numeric total_page throws NumberFormatException.
                pageNo = pageNo + 1;
                if (Integer.parseInt(searchBibleBookApi.total_page) >= pageNo) {
                    loadingMore = true;
                } else {
                    loadingMore = false;
                }
            } else {
                // The alert appears only when the first page is empty; an empty later page just
                // stops paging.
                if(pageNo==1){
                    Utils.alertMessage(this, getString(R.string.no_record_found));
                }
                loadingMore = false;
            }
            isCallApi = false;
        } else if (identifier == Const.SEARCH_BIBLE_DATA && result == Const.API_RESULT.FAIL && (Integer) data == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The failure summary counts the rows in the request's list instead of
                    // total_count.
                    String text = getString(R.string.find) + " " + "<font color='red'>" + searchBibleBookApi.searchBibleBookBeanArrayList.size() + "</font> " + getResources().getString(R.string.result_about) + " <font color='red'>" + etSearch.getText().toString().trim() + "</font>." + "";
                    txtNoOfResult.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
                    progress.setVisibility(View.GONE);
                    rcylBibleResult.setVisibility(View.INVISIBLE);
                }
            });
            isCallApi = false;
            // An empty page comes back as a failure with status 0, which ends paging.
            loadingMore = false;
        } else if (identifier == Const.SEARCH_BIBLE_DATA) {
            // Any other search outcome only clears the in-flight flag, leaving pageNo and
            // loadingMore unchanged.
            isCallApi = false;
        }
    }
}
