/*
 * Lets the user pick bound churches to remove: the church list comes in a serialized intent extra
 * and fills a RecyclerView, and single taps on rows flip each church bean's isSelected flag.
 * Tapping the remove row checks this activity's own list for a selection, then either sends that
 * list to RemoveMyBindChurchApi or shows an alert. A successful response closes the screen. The
 * tap listener is attached whether or not the extra was present.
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
import com.telnorio.churchplus.adapter.EditBindingChurchAdapter;
import com.telnorio.churchplus.api.RemoveMyBindChurchApi;
import com.telnorio.churchplus.bean.MyBindingChurchBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

public class EditMyBindingChurchActivity extends AppCompatActivity implements ResponseListener {

    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.txtOk)
    TextView txtOk;
    @BindView(R.id.rcylMyBindingChurch)
    RecyclerView rcylMyBindingChurch;
    @BindView(R.id.llRemoveChurch)
    LinearLayout llRemoveChurch;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Null unless the intent carries the list; the remove check and the request both use this
     * field rather than the adapter's list.
     */
    ArrayList<MyBindingChurchBean> myBindingChurchBeanArrayList;
    EditBindingChurchAdapter editBindingChurchAdapter;
    RemoveMyBindChurchApi removeMyBindChurchApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_binding_church);
        ButterKnife.bind(this);
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Utils.addActivities("EditMyBindingChurchActivity",this);

        rcylMyBindingChurch.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        rcylMyBindingChurch.setLayoutManager(layoutManager);
        // Without this extra no adapter is set and myBindingChurchBeanArrayList stays null, so
        // tapping llRemoveChurch finds nothing selected.
        if (getIntent().hasExtra("bindingChurchArraylist")) {
            myBindingChurchBeanArrayList = (ArrayList<MyBindingChurchBean>) getIntent().getSerializableExtra("bindingChurchArraylist");
            editBindingChurchAdapter = new EditBindingChurchAdapter(this);
            editBindingChurchAdapter.addData(myBindingChurchBeanArrayList, true);
            rcylMyBindingChurch.setAdapter(editBindingChurchAdapter);
        }
        // Attached outside the extra check; without an adapter there are no rows, so
        // findChildViewUnder returns null and the toggle never runs.
        rcylMyBindingChurch.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            };
            GestureDetector gestureDetector = new GestureDetector(EditMyBindingChurchActivity.this, simpleOnGestureListener);

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    // Item is tapped/pressed. So, get its position here...
                    int clickedItemPosition = rv.getChildAdapterPosition(child);
                    // Toggles through the adapter's list; the remove check sees the change only if
                    // that list holds the same bean objects as myBindingChurchBeanArrayList.
                    if (!editBindingChurchAdapter.getDataList().get(clickedItemPosition).isSelected) {
                        editBindingChurchAdapter.getDataList().get(clickedItemPosition).isSelected = true;
                    } else {
                        editBindingChurchAdapter.getDataList().get(clickedItemPosition).isSelected = false;
                    }
                    editBindingChurchAdapter.notifyDataSetChanged();
                }
                // Returning false leaves every touch to the rows and to scrolling; toggling
                // happens while events pass through.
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

    @OnClick({R.id.txtCancel, R.id.txtOk, R.id.llRemoveChurch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtCancel:
                onBackPressed();
                break;
            case R.id.llRemoveChurch:
                boolean isChecked = false;
                // The null check in the loop condition ends the loop at once when no list was
                // passed; otherwise all beans are scanned, so false, false, true gives isChecked
                // true.
                for (int i = 0; myBindingChurchBeanArrayList != null && i < myBindingChurchBeanArrayList.size(); i++) {
                    if (myBindingChurchBeanArrayList.get(i).isSelected) {
                        isChecked = true;
                    }
                }
                if (isChecked) {
                    callApi(1);
                } else {
                    // Uses the Please_select format string with the church label as its argument,
                    // without lower-casing it.
                    String strMessage = String.format(getResources().
                            getString(R.string.Please_select), getResources().getString(R.string.church));
                    Utils.alertMessage(this, strMessage);
                }
                break;
        }
    }

    private void callApi(int flag) {
        if (Utils.isOnline(this)) {
            Utils.showProgress(this);
            if (flag == 1) {
                removeMyBindChurchApi = new RemoveMyBindChurchApi(this, this);
                // Passes the whole list with each bean's isSelected flag, not only the selected
                // churches.
                removeMyBindChurchApi.execute(myBindingChurchBeanArrayList);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Calling finish after the default back handling closes this screen even if that handling
        // did not; txtCancel also reaches here through onBackPressed.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT status, Object response) {
        Utils.dismissProgress();
        // Only REMOVE_BIND_CHURCH with SUCCESS and a response of 1 closes the screen; any other
        // response just hides the progress indicator above.
        if (tag == Const.REMOVE_BIND_CHURCH && status == Const.API_RESULT.SUCCESS && ((int) response) == 1) {
            finish();
        }
    }
}
