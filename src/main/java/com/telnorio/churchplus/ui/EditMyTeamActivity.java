/*
 * Screen listing the user's teams from the "myTeamArrayList" extra, with every tick cleared on
 * entry. A touch listener on the list turns single taps into tick toggles on the tapped team's
 * bean. Remove hands the whole list to RemoveMyTeamApi when at least one team is ticked, and the
 * screen closes when the api answers 1. Cancel closes without sending anything.
 */
package com.telnorio.churchplus.ui;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.MyTeamListAdapter;
import com.telnorio.churchplus.api.RemoveMyTeamApi;
import com.telnorio.churchplus.bean.GetMyChurchTeamBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

/**
 * Lets the user tick teams of the extra "myTeamArrayList" and leave them, closing on success.
 */
public class EditMyTeamActivity extends AppCompatActivity implements ResponseListener {

    @BindView(R.id.rcylMyTeam)
    RecyclerView rcylMyTeam;
    MyTeamListAdapter myTeamListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_team);
        ButterKnife.bind(this);
        Utils.addActivities("EditMyTeamActivity", this);

        rcylMyTeam.setLayoutManager(new LinearLayoutManager(this));
        myTeamListAdapter = new MyTeamListAdapter(this);
        myTeamListAdapter.addData((ArrayList<GetMyChurchTeamBean>) getIntent().getSerializableExtra("myTeamArrayList"), true);
        // GetMyChurchTeamApi marks the first team selected; here no team starts ticked.
        for (GetMyChurchTeamBean team : myTeamListAdapter.getData()) {
            team.isSelected = false;
        }
        rcylMyTeam.setAdapter(myTeamListAdapter);
        rcylMyTeam.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // The detector reports true only for a single tap ending, so scrolls, flings and long
            // presses do not toggle a tick.
            GestureDetector gestureDetector = new GestureDetector(EditMyTeamActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                // A tap toggles the team's tick.
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    // The row's adapter position indexes the same list the adapter draws, so the
                    // bean and the row stay in step.
                    GetMyChurchTeamBean team = myTeamListAdapter.getData().get(rv.getChildAdapterPosition(child));
                    team.isSelected = !team.isSelected;
                    // Redraws every row so the changed tick shows.
                    myTeamListAdapter.notifyDataSetChanged();
                }
                // Returning false never claims the gesture, so the list still scrolls and rows
                // still get their touches.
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

    @OnClick({R.id.txtCancel, R.id.txtRemove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtCancel:
                finish();
                break;
            case R.id.txtRemove:
                boolean isChecked = false;
                for (GetMyChurchTeamBean team : myTeamListAdapter.getData()) {
                    // OR-ing over the list makes isChecked true when any team is ticked; an empty
                    // list leaves it false.
                    isChecked |= team.isSelected;
                }
                if (!isChecked) {
                    // With nothing ticked the user gets an alert and no request is sent.
                    Utils.alertMessage(this, String.format(getString(R.string.Please_select), getString(R.string.team)));
                } else if (Utils.isOnline(this)) {
                    Utils.showProgress(this);
                    // The api sends only the ticked teams.
                    new RemoveMyTeamApi(this, this).execute(myTeamListAdapter.getData());
                }
                break;
        }
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object data) {
        Utils.dismissProgress();
        // data is unboxed as an int, and only 1 counts as done; any other answer leaves the screen
        // open with the ticks kept.
        if (tag == Const.REMOVE_MY_TEAM && result == Const.API_RESULT.SUCCESS && ((int) data) == 1) {
            finish();
        }
    }
}
