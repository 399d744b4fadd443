/*
 * Lets the user tick pastors from a list handed over in the launching intent, with a header row
 * that ticks or unticks them all. Three lists arrive in the extras and stay aligned by index:
 * names, ids, and "true"/"false" strings for the tick state. A tap on a row flips its string,
 * reloads the adapter and recomputes the header icon, and checkall records which state the header
 * shows. Pressing back or submitting both open PastorMailboxActivity with the three lists and
 * finish this screen. Submitting also requires at least one ticked pastor.
 */
package com.telnorio.churchplus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.SelectPastorAdapter;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

public class SelectPastorActivity extends AppCompatActivity {

    @BindView(R.id.rcylPastors)
    RecyclerView rcylPastors;
    @BindView(R.id.checkAll)
    CheckBox checkAll;
    @BindView(R.id.llPastor)
    LinearLayout llPastor;
    @BindView(R.id.imgCheck)
    ImageView imgCheck;
    @BindView(R.id.txtPastor)
    TextView txtPastor;

    LinearLayoutManager linearLayoutManager;
    SelectPastorAdapter selectPastorAdapter = new SelectPastorAdapter();
    ImageView imgBack;

    /**
     * Index i of pastors, pastorId and ischecked describe the same pastor, and the same index is
     * the row position in the adapter.
     */
    ArrayList<String> pastors = new ArrayList<>();
    ArrayList<String> pastorId = new ArrayList<>();
    ArrayList<String> ischecked = new ArrayList<>();
    /**
     * allTicked is a scratch flag for the "all ticked" check. It must be true before each tap is handled,
     * so the tap handler resets it after every use.
     */
    Boolean allTicked = true;
    /**
     * Holds the state the header currently shows, so a header click knows whether to untick or
     * tick every row.
     */
    Boolean checkall = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pastor);
        ButterKnife.bind(this);
        // The extras must hold all three lists, because addAll on a null list throws
        // NullPointerException.
        Bundle extras = getIntent().getExtras();
        pastors.addAll(extras.getStringArrayList("pastors"));
        pastorId.addAll(extras.getStringArrayList("pastorId"));
        ischecked.addAll(extras.getStringArrayList("ischecked"));
        // Any "false" entry leaves the header unticked. For example, ["true","false"] sets the
        // uncheck icon and makes checkall false, while all "true" keeps the default of true.
        for(int ii = 0; ii < ischecked.size(); ii++){
            if(ischecked.get(ii).equals("false")){
                imgCheck.setImageResource(R.drawable.ic_uncheck);
                checkall = false;
            }
        }
        rcylPastors.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        rcylPastors.setLayoutManager(linearLayoutManager);
        selectPastorAdapter.addData(pastors,ischecked);
        rcylPastors.setAdapter(selectPastorAdapter);
        rcylPastors.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp is the only callback that returns true, so the detector reports true
            // only on the lifting touch of a single tap, and scrolls or long presses do not toggle
            // a row.
            GestureDetector gestureDetector =
                    new GestureDetector(SelectPastorActivity.this, new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            return true;
                        }
                    });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rcyl, MotionEvent e) {
                View child = rcyl.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    // The row's current state is read from the adapter, and the new state is
                    // written into ischecked and then handed back to the adapter with addData.
                    int position = rcyl.getChildAdapterPosition(child);
                    // For example, a row at "false" becomes "true". Unticking any row always
                    // clears the header, because the list can no longer be fully ticked.
                    if(selectPastorAdapter.getIschecked().get(position).equals("false")){
                        ischecked.set(position,"true");
                    }else{
                        ischecked.set(position,"false");
                        imgCheck.setImageResource(R.drawable.ic_uncheck);
                        checkall = false;
                        allTicked = false;
                    }
                    selectPastorAdapter.addData(pastors,ischecked);
                    selectPastorAdapter.notifyDataSetChanged();
                    for(int i = 0; i < ischecked.size(); i++){
                        if(ischecked.get(i).equals("false")){
                            allTicked = false;
                        }
                    }
                    // For example, with three rows where one is "false", the loop clears allTicked, the
                    // icon is left as it is, and allTicked is set back to true for the next tap.
                    if(allTicked){
                        imgCheck.setImageResource(R.drawable.ic_check);
                        checkall = true;
                    }else{
                        allTicked = true;
                    }
                }
                // Returning false means the list never takes over the gesture, so it still scrolls
                // and receives the touch itself.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rcyl, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // A header tap flips checkall and then writes the new value into every entry. For example,
        // with checkall true and three rows, all three become "false" and the uncheck icon is
        // shown.
        llPastor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkall){
                    checkall = false;
                    imgCheck.setImageResource(R.drawable.ic_uncheck);
                    for(int ii=0; ii<ischecked.size();ii++){
                        ischecked.set(ii, "false");
                        selectPastorAdapter.addData(pastors,ischecked);
                        selectPastorAdapter.notifyDataSetChanged();
                    }
                }else{
                    checkall = true;
                    imgCheck.setImageResource(R.drawable.ic_check);
                    for(int ii=0; ii<ischecked.size();ii++){
                        ischecked.set(ii, "true");
                        selectPastorAdapter.addData(pastors,ischecked);
                        selectPastorAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // imgBack is not a ButterKnife binding, so it is looked up directly after bind.
        imgBack = findViewById(R.id.imgBack);
        // Going back fires once, when the touch lifts, and returning false lets the view go on
        // handling it.
        imgBack.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    onBackPressed();
                }
                return false;
            }
        });

    }
    /**
     * The default back behaviour is not called. Instead a new PastorMailboxActivity is started
     * with the current lists, including tick changes that were not submitted.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent (SelectPastorActivity.this, PastorMailboxActivity.class);
        intent.putExtra("pastors", pastors);
        intent.putExtra("ischecked",ischecked);
        intent.putExtra("pastorId",pastorId);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.txtSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtSubmit:
                // The adapter's names and tick states are copied into fresh lists, so the intent
                // carries what the adapter holds, while pastorId is passed on unchanged.
                if(isValid()){
                    ischecked = new ArrayList<>();
                    ischecked.addAll(selectPastorAdapter.getIschecked());
                    pastors = new ArrayList<>();
                    pastors.addAll(selectPastorAdapter.getData());
                    Intent intent = new Intent (SelectPastorActivity.this, PastorMailboxActivity.class);
                    intent.putExtra("pastors", pastors);
                    intent.putExtra("ischecked",ischecked);
                    intent.putExtra("pastorId",pastorId);
                    startActivity(intent);
                    finish();
                }else{
                    Utils.toastMessage(SelectPastorActivity.this, getString(R.string.select_atleast_one_pastor),true);
                }
                break;
        }
    }

    /**
     * Returns true at the first "true" entry, so an empty list or a list of all "false" gives
     * false and submission is refused.
     */
    Boolean isValid(){
        for(int i=0; i<selectPastorAdapter.getIschecked().size(); i++){
            if(selectPastorAdapter.getIschecked().get(i).equals("true")){
                return true;
            }
        }
        return false;
    }
}
