/*
 * Lists the user's notes and lets each one be edited or deleted from a bottom sheet. Every
 * onResume fetches the full list with GetMyNotesListApi and replaces the adapter. A delete
 * confirmed in a dialog sends RemoveMyNoteApi for the note at lastPos and reloads the list when it
 * succeeds. The activity is both the API response listener and the click listener given to
 * MyNoteAdapter, so taps on a row's more icon arrive in onClick, which records the row for the
 * edit and delete actions.
 */
package com.telnorio.churchplus.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.MyNoteAdapter;
import com.telnorio.churchplus.api.GetMyNotesListApi;
import com.telnorio.churchplus.api.RemoveMyNoteApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

public class MyNoteActivity extends AppCompatActivity implements ResponseListener, View.OnClickListener {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgEdit)
    ImageView imgEdit;
    @BindView(R.id.rcylMyNote)
    RecyclerView rcylMyNote;
    LinearLayoutManager linearLayoutManager;
    MyNoteAdapter myNoteAdapter;
    GetMyNotesListApi getMyNotesListApi;
    RemoveMyNoteApi removeMyNoteApi;
    /**
     * Adapter position of the row whose more icon was tapped last, read from that view's tag. It
     * is -1 until the first tap, and both the edit extra and the delete request use it.
     */
    int lastPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_note);
        ButterKnife.bind(this);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        Utils.addActivities("MyNoteActivity", MyNoteActivity.this);
        rcylMyNote.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        rcylMyNote.setLayoutManager(linearLayoutManager);

    }


    @OnClick({R.id.imgBack, R.id.imgEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imgEdit:
                if (myNoteAdapter != null) {
                    // The edit screen opens only when at least one note is loaded, and it receives
                    // the adapter's current list. Otherwise the notes-not-available alert is
                    // shown.
                    if (myNoteAdapter.getData().size() > 0)
                        startActivity(new Intent(MyNoteActivity.this, EditMyNoteActivity.class).putExtra("getMyNotesListBeanArrayList", myNoteAdapter.getData()));
                    else
                        Utils.alertMessage(MyNoteActivity.this, getString(R.string.notes_not_available));
                } else {
                    Utils.alertMessage(MyNoteActivity.this, getString(R.string.notes_not_available));

                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the list after the user comes back from an edit
        // screen.
        callApi(1);
    }

    private void callApi(int apiCalling) {
        // When offline, nothing is requested and no progress dialog appears.
        if (Utils.isOnline(MyNoteActivity.this)) {
            Utils.showProgress(MyNoteActivity.this);
            if (apiCalling == 1) {
                getMyNotesListApi = new GetMyNotesListApi(this, this);
                getMyNotesListApi.execute();
            } else if (apiCalling == 2) {
                removeMyNoteApi = new RemoveMyNoteApi(this, this);
                // The note id comes from the adapter row at lastPos, so this path depends on a
                // more-icon tap having set lastPos first.
                removeMyNoteApi.executeData(myNoteAdapter.getData().get(lastPos).note_id);

            }
        }
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object data) {
        Utils.dismissProgress();

        if (tag == Const.GET_MY_NOTES_LIST && result == Const.API_RESULT.SUCCESS && ((int) data == 1)) {
            // Each successful load builds a new adapter, so the list is replaced rather than added
            // to.
            myNoteAdapter = new MyNoteAdapter(this, this);
            myNoteAdapter.addData(getMyNotesListApi.getMyNotesListBeanArrayList, true);
            rcylMyNote.setAdapter(myNoteAdapter);

        } else if (tag == Const.REMOVE_MY_NOTES && result == Const.API_RESULT.SUCCESS && ((int) data == 1)) {
            // A successful delete reloads the whole list instead of removing the row locally.
            callApi(1);

        }


    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgMore) {
            // The tag is parsed as an integer row position, which the adapter is expected to set
            // on each more icon.
            lastPos = Integer.parseInt(view.getTag().toString());
            final BottomSheetDialog dialog = new BottomSheetDialog(this);
            dialog.setContentView(R.layout.fragment_bottom_sheet_dialog);

            LinearLayout llEdit = dialog.findViewById(R.id.llEdit);
            LinearLayout llDelete = dialog.findViewById(R.id.llDelete);

            llEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MyNoteActivity.this, EditOtherRelatedNoteCommentActivity.class);
                    // The position is sent as a string extra together with the whole list. The
                    // "MyNoteActivity" extra tells the editor which screen launched it.
                    intent.putExtra("position", String.valueOf(lastPos));
                    intent.putExtra("notesListBeanArrayList", myNoteAdapter.getData());
                    intent.putExtra("MyNoteActivity", "MyNoteActivity");
                    startActivityForResult(intent, 500);
                    dialog.dismiss();
                }
            });

            llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MyNoteActivity.this);
                    // The dialog cannot be cancelled, so the user has to choose yes or no. Yes
                    // sends the delete request for the row at lastPos.
                    builder.setMessage(R.string.alert_remove_note)
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    callApi(2);
                                }
                            })
                            .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    // The bottom sheet closes as soon as the confirm dialog is shown, leaving only
                    // the dialog on screen.
                    dialog.dismiss();

                }
            });
            dialog.show();
        }
    }


}
