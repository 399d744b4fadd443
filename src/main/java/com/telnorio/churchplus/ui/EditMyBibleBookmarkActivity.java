/*
 * Lets the user pick bible bookmarks to remove: the bookmark list arrives as a serialized intent
 * extra and is shown in a RecyclerView, and single taps on rows flip each bookmark's isSelected
 * flag. Tapping the remove row checks that at least one bookmark is selected. If so, it sends the
 * adapter's whole list to RemoveMyBookmarkApi; if not, it shows an alert. A successful removal
 * response closes the screen, while any response hides the progress indicator. Selection state
 * lives only in the bean objects held by the adapter.
 */
package com.telnorio.churchplus.ui;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.EditMyBibleBookmarkAdapter;
import com.telnorio.churchplus.api.RemoveMyBookmarkApi;
import com.telnorio.churchplus.bean.MyBookmarkBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

public class EditMyBibleBookmarkActivity extends AppCompatActivity implements ResponseListener {

    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.txtOk)
    TextView txtOk;
    @BindView(R.id.rcylEditMyBookmark)
    RecyclerView rcylEditMyBookmark;
    @BindView(R.id.llRemoveBookmark)
    LinearLayout llRemoveBookmark;

    LinearLayoutManager linearLayoutManager;
    EditMyBibleBookmarkAdapter myBibleBookmarkAdapter;
    RemoveMyBookmarkApi removeMyBookmarkApi;
    /**
     * Stays null unless the intent carries the list; the remove check reads the adapter, not this
     * field.
     */
    ArrayList<MyBookmarkBean> myBookmarkBeanArrayList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_bible_bookmark);
        ButterKnife.bind(this);
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Utils.addActivities("EditMyBibleBookmarkActivity",this);

        // Tells the RecyclerView that content changes do not alter its own size, so it can skip a
        // full layout pass when items change.
        rcylEditMyBookmark.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        rcylEditMyBookmark.setLayoutManager(linearLayoutManager);

        // Without this extra no adapter is set, and tapping llRemoveBookmark then finds nothing
        // selected.
        if (getIntent().hasExtra("myBookmarkBeanArrayList")) {
            myBookmarkBeanArrayList = (ArrayList<MyBookmarkBean>) getIntent().getSerializableExtra("myBookmarkBeanArrayList");
            myBibleBookmarkAdapter = new EditMyBibleBookmarkAdapter();
            myBibleBookmarkAdapter.addData(myBookmarkBeanArrayList, true);
            rcylEditMyBookmark.setAdapter(myBibleBookmarkAdapter);

            rcylEditMyBookmark.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                // Returning true makes the detector's onTouchEvent report true for the event that
                // ends a tap, and that is what lets the toggle below run.
                GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }
                };
                GestureDetector gestureDetector = new GestureDetector(EditMyBibleBookmarkActivity.this, simpleOnGestureListener);

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && gestureDetector.onTouchEvent(e)) {
                        // Item is tapped/pressed. So, get its position here...
                        int clickedItemPosition = rv.getChildAdapterPosition(child);
                        // Flips the tapped bean's flag: an unselected row at position 2 becomes
                        // selected, and a second tap clears it again; notifyDataSetChanged then
                        // redraws every row to show the new state.
                        if (!myBibleBookmarkAdapter.getData().get(clickedItemPosition).isSelected) {
                            myBibleBookmarkAdapter.getData().get(clickedItemPosition).isSelected = true;
                        } else {
                            myBibleBookmarkAdapter.getData().get(clickedItemPosition).isSelected = false;
                        }
                        myBibleBookmarkAdapter.notifyDataSetChanged();
                    }
                    // Returning false never claims the gesture, so rows and scrolling still
                    // receive every touch, and the toggle runs as a side effect while events pass
                    // through.
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
        }
    }

    @OnClick({R.id.txtCancel, R.id.txtOk, R.id.llRemoveBookmark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtCancel:
                onBackPressed();
                break;
            case R.id.llRemoveBookmark:
                boolean isChecked = false;
                // The adapter null check in the loop condition ends the loop at once when no list
                // was passed in; otherwise every item is scanned, so flags false, true, false give
                // isChecked true.
                for (int i = 0; myBibleBookmarkAdapter != null && i < myBibleBookmarkAdapter.getData().size(); i++) {
                    if (myBibleBookmarkAdapter.getData().get(i).isSelected) {
                        isChecked = true;
                    }
                }
                if (isChecked) {
                    callApi(1);
                } else {
                    // Builds the alert from the Please_select format string with the lower-cased
                    // bookmark label as its argument.
                    String strMessage = String.format(getResources().
                            getString(R.string.Please_select), getResources().getString(R.string.my_bookmark_bible).toLowerCase());
                    Utils.alertMessage(this, strMessage);
                }
                break;
        }
    }

    private void callApi(int apiFlag) {
        if (Utils.isOnline(this)) {
            Utils.showProgress(this);
            if (apiFlag == 1) {
                removeMyBookmarkApi = new RemoveMyBookmarkApi(this, this);
                // Sends the full list, unselected items included, each carrying the isSelected
                // value set by taps.
                removeMyBookmarkApi.execute(myBibleBookmarkAdapter.getData());
            }
        }
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT status, Object response) {
        Utils.dismissProgress();
        // A failure or any other tag leaves the screen open, with the progress indicator already
        // hidden.
        if (tag == Const.REMOVE_MY_BOOKMARK && status == Const.API_RESULT.SUCCESS && ((int) response) == 1) {
           finish();
        }
    }
}
