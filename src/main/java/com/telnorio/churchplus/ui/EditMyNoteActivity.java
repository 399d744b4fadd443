/*
 * Lets the user mark notes in a list and delete the marked ones through a remote call. The list
 * arrives as a serializable intent extra and is shown through an EditMyNoteListAdapter. Each tap
 * on a row flips that bean's isSelected flag in the adapter's data. Tapping the remove area first
 * checks that at least one note is marked and asks for confirmation. It then hands the whole list
 * to RemoveMyNoteApi, which reports back through onResponse and closes the screen on success.
 */
package com.telnorio.churchplus.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.telnorio.churchplus.adapter.EditMyNoteListAdapter;
import com.telnorio.churchplus.api.RemoveMyNoteApi;
import com.telnorio.churchplus.bean.GetMyNotesListBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

// This class is use to manage My Note
public class EditMyNoteActivity extends AppCompatActivity implements ResponseListener {

    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.txtOk)
    TextView txtOk;
    @BindView(R.id.rcylMyNote)
    RecyclerView rcylMyNote;
    @BindView(R.id.llRemoveTeam)
    LinearLayout llRemoveTeam;

    /**
     * Holds the beans from the intent. After onCreate, the selection is read from the adapter's
     * getData, not from this field.
     */
    ArrayList<GetMyNotesListBean> getMyNotesListBeanArrayList;
    LinearLayoutManager linearLayoutManager;
    EditMyNoteListAdapter editMyNoteListAdapter;
    RemoveMyNoteApi removeMyNoteApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_note);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Works because the toolbar was installed as the action bar on the line above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Utils.addActivities("EditMyNoteActivity", this);
        // The fixed-size hint tells RecyclerView that changes to the adapter's contents do not
        // change its own size, so it can skip relayout of itself.
        rcylMyNote.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(EditMyNoteActivity.this);
        rcylMyNote.setLayoutManager(linearLayoutManager);

        // Without this extra no adapter is created, and tapping llRemoveTeam then finds nothing
        // selected.
        if (getIntent().hasExtra("getMyNotesListBeanArrayList")) {
            getMyNotesListBeanArrayList = (ArrayList<GetMyNotesListBean>) getIntent().getSerializableExtra("getMyNotesListBeanArrayList");
            editMyNoteListAdapter = new EditMyNoteListAdapter();
            editMyNoteListAdapter.addData(getMyNotesListBeanArrayList, true);
            rcylMyNote.setAdapter(editMyNoteListAdapter);

            rcylMyNote.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                // This detector returns true only for the up event that completes a single tap, so
                // scrolls and long presses never toggle a row.
                GestureDetector gestureDetector = new GestureDetector(EditMyNoteActivity.this,
                        new GestureDetector.SimpleOnGestureListener() {
                            @Override
                            public boolean onSingleTapUp(MotionEvent e) {
                                return true;
                            }
                        });

                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                    // Finds the row from the touch coordinates. A touch on empty space below the
                    // last row gives null and is ignored.
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && gestureDetector.onTouchEvent(e)) {
                        // Example: with the list scrolled to the top, tapping the third row gives
                        // position 2, and that bean's isSelected flips from false to true or from
                        // true to false.
                        int currentPosition = rv.getChildAdapterPosition(child);
                        if (editMyNoteListAdapter.getData().get(currentPosition).isSelected == false) {
                            editMyNoteListAdapter.getData().get(currentPosition).isSelected = true;
                        } else {
                            editMyNoteListAdapter.getData().get(currentPosition).isSelected = false;
                        }
                        // Redraws every row so the changed mark shows. The flag itself lives on
                        // the bean in the adapter's data.
                        editMyNoteListAdapter.notifyDataSetChanged();
                    }
                    // Returning false leaves the event to the RecyclerView, so scrolling and the
                    // rows' own handling keep working.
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

    @OnClick({R.id.txtCancel, R.id.txtOk, R.id.llRemoveTeam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtCancel:
                onBackPressed();
                break;
            case R.id.llRemoveTeam:
                boolean flag = false;
                // The null check in the loop condition ends the scan at once when no extra was
                // passed, which leaves flag false.
                for (int i = 0; editMyNoteListAdapter != null && i < editMyNoteListAdapter.getData().size(); i++) {
                    if (editMyNoteListAdapter.getData().get(i).isSelected == true) {
                        flag = true;
                    }
                }
                if (flag == true) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // Because setCancelable is false, back or an outside tap cannot close the
                    // dialog; only Yes or No does.
                    builder.setMessage(R.string.alert_remove_note)
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    callApi(1);
                                }
                            })
                            .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.dismiss();
                                }
                            });
                    final AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else {
                    // The note label is lowercased and put into the Please_select format string to
                    // build the warning.
                    String text = getResources().getString(R.string.my_note).toLowerCase();
                    Utils.alertMessage(EditMyNoteActivity.this, String.format(getResources().getString(R.string.Please_select), text));
                }
                break;
        }
    }

    private void callApi(int id) {
        //Call API
        if (Utils.isOnline(EditMyNoteActivity.this) == true) {
            // When offline, no progress indicator appears and no request is sent. The indicator is
            // raised only on the online path, and onResponse dismisses it.
            Utils.showProgress(EditMyNoteActivity.this);
            if (id == 1) {
                removeMyNoteApi = new RemoveMyNoteApi(this, this);
                // The entire list is sent, and each bean carries its own isSelected flag.
                removeMyNoteApi.execute(editMyNoteListAdapter.getData());
            }
        }
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object data) {
        Utils.dismissProgress();
        // Compared by reference, so the tag must be the same Const instance the API reports with.
        if (tag == Const.REMOVE_MY_NOTES) {
            if (result == Const.API_RESULT.SUCCESS) {
                // data is cast to Integer without a check. Only the value 1 closes the screen; any
                // other value leaves the list as it was, with the progress indicator already
                // dismissed.
                if ((Integer) data == 1) {
                    finish();
                }
            }
        }
    }
}
