/*
 * Screen for editing the text of one stored Bible note. onCreate decides the source by whether the
 * "MyNoteActivity" extra exists, then loads the note at "position" from the
 * "notesListBeanArrayList" extra as the bean type that source sends. Save escapes the trimmed text
 * and passes it to OtherRelatedAddNoteApi with the note's id and verse data. A response of 1 for
 * SAVE_USER_NOTE returns RESULT_OK and closes the screen.
 */
package com.telnorio.churchplus.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.api.OtherRelatedAddNoteApi;
import com.telnorio.churchplus.bean.BibleVerseBean;
import com.telnorio.churchplus.bean.GetMyNotesListBean;
import com.telnorio.churchplus.bean.NotesListBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import org.apache.commons.lang3.StringEscapeUtils;

import java.util.ArrayList;

/**
 * Purpose : Edit one Bible note. The Bible reader sends NotesListBean notes with its verses;
 * MyNoteActivity sends GetMyNotesListBean notes and the "MyNoteActivity" extra.
 */
public class EditOtherRelatedNoteCommentActivity extends AppCompatActivity implements ResponseListener {

    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.txtSave)
    TextView txtSave;

    /**
     * Fixed in onCreate; it chooses which bean type the list extra is cast to.
     */
    boolean isFromMyNote;
    int position;
    OtherRelatedAddNoteApi otherRelatedAddNoteApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_other_related_note_comment);
        ButterKnife.bind(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Utils.addActivities("EditOtherRelatedNoteCommentActivity", this);
        // Only the presence of the extra matters, not its value.
        isFromMyNote = getIntent().hasExtra("MyNoteActivity");
        // position arrives as a string; a missing or non-numeric value throws while parsing.
        position = Integer.parseInt(getIntent().getStringExtra("position"));
        String note = isFromMyNote ? getMyNote().note : getNote().note;
        etComment.setText(StringEscapeUtils.unescapeJava(note));
        // Places the cursor after the loaded text.
        etComment.setSelection(etComment.getText().toString().length());
    }

    /**
     * Both getters re-read and cast the extra on each call, so the list must hold the type that
     * isFromMyNote implies.
     */
    GetMyNotesListBean getMyNote() {
        return ((ArrayList<GetMyNotesListBean>) getIntent().getSerializableExtra("notesListBeanArrayList")).get(position);
    }

    NotesListBean getNote() {
        return ((ArrayList<NotesListBean>) getIntent().getSerializableExtra("notesListBeanArrayList")).get(position);
    }

    @OnClick({R.id.txtCancel, R.id.txtSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtCancel:
                onBackPressed();
                break;
            case R.id.txtSave:
                // A blank note or no connection makes Save do nothing, with no message.
                if (etComment.getText().toString().trim().length() > 0 && Utils.isOnline(this)) {
                    Utils.showProgress(this);
                    otherRelatedAddNoteApi = new OtherRelatedAddNoteApi(this, this);
                    // Escaped like the reader's new notes, and unescaped again on load.
                    String note = StringEscapeUtils.escapeJava(etComment.getText().toString().trim());
                    if (isFromMyNote) {
                        GetMyNotesListBean bean = getMyNote();
                        // Notes from MyNoteActivity carry their own verse, book code and chapter.
                        otherRelatedAddNoteApi.executeData(bean.verse, bean.book_code, bean.chapter, note, bean.note_id);
                    } else {
                        // Reader notes take the verse list from the "bibleVerseList" extra as well
                        // as the note's id and verse.
                        otherRelatedAddNoteApi.execute((ArrayList<BibleVerseBean>) getIntent().getSerializableExtra("bibleVerseList"), note, getNote().note_id, getNote().verse);
                    }
                }
                break;
        }
    }

    @Override
    public void onResponse(String TAG, Const.API_RESULT result, Object data) {
        Utils.dismissProgress();
        // RESULT_OK tells the caller the note changed; any other answer leaves the editor open
        // with the text kept.
        if (TAG == Const.SAVE_USER_NOTE && result == Const.API_RESULT.SUCCESS && (int) data == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
