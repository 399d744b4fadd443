/*
 * Lets the user mark reading plans and delete the marked ones remotely, then cancels the daily
 * reminder alarms of each deleted plan. Plans come in as a serializable intent extra and fill an
 * EditMyReadingPlanAdapter, and a single tap on a row flips that bean's isSelected flag. The
 * remove area sends the full list to RemoveMyReadingPlanApi without asking for confirmation. When
 * onResponse gets a success result of 1, it closes the screen and walks the marked beans to cancel
 * their alarms.
 */
package com.telnorio.churchplus.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.EditMyReadingPlanAdapter;
import com.telnorio.churchplus.api.RemoveMyReadingPlanApi;
import com.telnorio.churchplus.bean.GetMyReadingPlanBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.AlarmReceiver;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

public class EditMyReadingPlanActivity extends AppCompatActivity implements ResponseListener {

    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.txtOk)
    TextView txtOk;
    @BindView(R.id.rcylMyReadingPlan)
    RecyclerView rcylMyReadingPlan;
    @BindView(R.id.llRemoveTeam)
    LinearLayout llRemoveTeam;

    /**
     * Filled only when the intent has the extra; without it, this list and the adapter stay null.
     */
    ArrayList<GetMyReadingPlanBean> getMyReadingPlanBeanArrayList = null;
    LinearLayoutManager linearLayoutManager;
    EditMyReadingPlanAdapter editMyReadingPlanAdapter;
    RemoveMyReadingPlanApi removeMyReadingPlanApi = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_reading_plan);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Utils.addActivities("EditMyReadingPlanActivity", this);
        rcylMyReadingPlan.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(EditMyReadingPlanActivity.this);
        rcylMyReadingPlan.setLayoutManager(linearLayoutManager);
        // Without this extra no adapter is created, and tapping llRemoveTeam then finds nothing
        // selected.
        if (getIntent().hasExtra("getMyReadingPlanBeanArrayList")) {
            getMyReadingPlanBeanArrayList = (ArrayList<GetMyReadingPlanBean>) getIntent().getSerializableExtra("getMyReadingPlanBeanArrayList");
            editMyReadingPlanAdapter = new EditMyReadingPlanAdapter();
            editMyReadingPlanAdapter.addData(getMyReadingPlanBeanArrayList, true);
            rcylMyReadingPlan.setAdapter(editMyReadingPlanAdapter);

            rcylMyReadingPlan.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                // Only a completed single tap makes this detector return true, so flings and
                // scrolls never change a row's mark.
                GestureDetector gestureDetector = new GestureDetector(EditMyReadingPlanActivity.this,
                        new GestureDetector.SimpleOnGestureListener() {
                            @Override
                            public boolean onSingleTapUp(MotionEvent e) {
                                return true;
                            }
                        });

                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                    // A null child means the touch fell outside every row, and the touch is not
                    // counted.
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child!=null && gestureDetector.onTouchEvent(e)) {
                        // The adapter position indexes getData directly. For example, a tap on the
                        // row at position 4 flips the fifth bean's isSelected.
                        int currentPosition = rv.getChildAdapterPosition(child);
                        if (editMyReadingPlanAdapter.getData().get(currentPosition).isSelected == false) {
                            editMyReadingPlanAdapter.getData().get(currentPosition).isSelected = true;
                        } else {
                            editMyReadingPlanAdapter.getData().get(currentPosition).isSelected = false;
                        }
                        editMyReadingPlanAdapter.notifyDataSetChanged();
                    }
                    // Because the event is not intercepted, scrolling and row handling stay with
                    // the RecyclerView after the mark is flipped.
                    return false;
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });

        }
    }

    // This method is use for call delete my reading plan api
    private void callApi(int id) {
        //Call API
        if (Utils.isOnline(EditMyReadingPlanActivity.this) == true) {
            Utils.showProgress(EditMyReadingPlanActivity.this);
            if (id == 1) {
                removeMyReadingPlanApi = new RemoveMyReadingPlanApi(this, this);
                // The whole adapter list goes to the call, and the flags on its beans carry the
                // selection.
                removeMyReadingPlanApi.execute(editMyReadingPlanAdapter.getData());
            }
        }
    }

    @OnClick({R.id.txtCancel, R.id.txtOk, R.id.llRemoveTeam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtCancel:
                onBackPressed();
                break;
            case R.id.llRemoveTeam:
                boolean flag = false;
                // Stops at once when no adapter exists, so a screen opened without the extra
                // always shows the warning.
                for (int i = 0; editMyReadingPlanAdapter != null && i < editMyReadingPlanAdapter.getData().size(); i++) {
                    if (editMyReadingPlanAdapter.getData().get(i).isSelected == true) {
                        flag = true;
                    }
                }
                if (flag == true) {
                    // No confirmation is asked here; the request starts on the first tap once
                    // something is marked.
                    callApi(1);
                } else {
                    // The label has its colons removed and is lowercased before it goes into the
                    // Please_select format string, so a label such as "Plan:" would read "plan".
                    String text = getResources().getString(R.string.reading_plan).replace(":","").toLowerCase();
                    Utils.alertMessage(EditMyReadingPlanActivity.this, String.format(getResources().getString(R.string.Please_select), text));
                }
                break;
        }
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object data) {
        Utils.dismissProgress();
        // Compared by reference, so the tag must be the same Const instance the API reports with.
        if (tag == Const.REMOVE_MY_READING_PLAN) {
            if (result == Const.API_RESULT.SUCCESS) {
                // data is cast to Integer without a check. Any value other than 1 leaves the
                // screen open with its marks unchanged.
                if ((Integer) data == 1) {
                    // finish only schedules the close, so the loop below still runs in this call
                    // with the adapter's data intact.
                    finish();

                    //Cancel the reminder alarms of the removed plans
                    for (int i = 0; i < editMyReadingPlanAdapter.getData().size(); i++) {
                        if (editMyReadingPlanAdapter.getData().get(i).isSelected == true) {
                            // day must parse as an integer, or parseInt throws here. Its value
                            // sets how many reminder alarms are cancelled for that plan.
                            cancelNotification(editMyReadingPlanAdapter.getData().get(i).rp_id, Integer.parseInt(editMyReadingPlanAdapter.getData().get(i).day));
                        }
                    }
                }
            }
        }
    }

    // This method is use for cancel the daily reminder alarms of a plan
    private void cancelNotification(String rpId, int day) {
        // Cancels one alarm for each day index from 0 to day - 1; a day of 0 or less cancels
        // nothing.
        for (int i = 0; i < day; i++) {
            Intent intent = new Intent(this, AlarmReceiver.class);
            // PendingIntent matching compares categories, so the plan id and day index pick out
            // one alarm. For example, with rpId 12 and day 3, the categories end in 12-0, 12-1 and
            // 12-2.
            intent.addCategory("" + "ChurchPlus_notifiy" + rpId + "-" + i);
            // An alarm is cancelled only if it was set with an equal intent and request code 0;
            // when it was not, cancel has no effect.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        }
    }
}
