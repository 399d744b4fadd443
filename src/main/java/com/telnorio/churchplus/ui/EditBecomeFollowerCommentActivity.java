/*
 * Loads an existing follower comment into an edit field and saves the edited text. onCreate calls
 * callApi(1), which runs SingleCommentBecomeFollowerApi; its response fills etComment with the
 * unescaped comment and places the cursor. Save with non-blank text calls callApi(2), which
 * Java-escapes the trimmed text and sends it through EditCommentBecomeFollowerApi, and a
 * successful response closes the screen. Text is unescaped on load and escaped on save, so the
 * user edits plain text while requests carry the escaped form.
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
import com.telnorio.churchplus.api.EditCommentBecomeFollowerApi;
import com.telnorio.churchplus.api.SingleCommentBecomeFollowerApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import org.apache.commons.lang3.StringEscapeUtils;

public class EditBecomeFollowerCommentActivity extends AppCompatActivity implements ResponseListener {
    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.txtSave)
    TextView txtSave;
    @BindView(R.id.etComment)
    EditText etComment;
    SingleCommentBecomeFollowerApi singleCommentBecomeFollowerApi;
    EditCommentBecomeFollowerApi editCommentBecomeFollowerApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_become_follower_comment);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Utils.addActivities("EditBecomeFollowerCommentActivity",this);
        callApi(1);
    }

    private void callApi(int type) {
        if (Utils.isOnline(EditBecomeFollowerCommentActivity.this)) {
            // The progress dialog is shown only when online, since onResponse is what dismisses
            // it.
            Utils.showProgress(EditBecomeFollowerCommentActivity.this);
            if (type == 1) {
                singleCommentBecomeFollowerApi = new SingleCommentBecomeFollowerApi(EditBecomeFollowerCommentActivity.this, this);
                singleCommentBecomeFollowerApi.execute();
            } else if (type == 2) {
                editCommentBecomeFollowerApi = new EditCommentBecomeFollowerApi(EditBecomeFollowerCommentActivity.this, this);
                // Escaping turns newlines into \n and quotes into \", matching the unescape done
                // on load.
                editCommentBecomeFollowerApi.execute(StringEscapeUtils.escapeJava(etComment.getText().toString().trim()));
            }
        }
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT api_result, Object data) {
        Utils.dismissProgress();
        if (tag == Const.SINGLE_COMMENT_BECOME_FOLLOWER && api_result == Const.API_RESULT.SUCCESS && (int) data == 1) {
            etComment.setText("" + StringEscapeUtils.unescapeJava(singleCommentBecomeFollowerApi.becomeFollowerCommentBean.comments));
            // The cursor goes to the length of the field text after unescaping it again, which is
            // the end of the text unless it still contains backslash escapes.
            etComment.setSelection(StringEscapeUtils.unescapeJava(etComment.getText().toString()).length());
        } else if (tag == Const.EDIT_COMMENT_BECOME_FOLLOWER && api_result == Const.API_RESULT.SUCCESS && (int) data == 1) {
            // finish is called without setResult, so the caller gets the default result.
            finish();
        }
    }

    @OnClick({R.id.txtCancel, R.id.txtSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtCancel:
                onBackPressed();
                break;
            case R.id.txtSave:
                // Blank comments are ignored with no feedback.
                if (etComment.getText().toString().trim().length() > 0) {
                    callApi(2);
                }
                break;
        }
    }
}
