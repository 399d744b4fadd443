/*
 * Loads one serving-church comment into an edit box when the screen opens, and sends the edited
 * text back when Save is tapped. Both requests go through callApi and come back in onResponse,
 * which the two API objects call with a tag. The first request fills the box with the unescaped
 * text. The second closes the screen when it reports 1. Text is Java-escaped before it is sent and
 * unescaped after it is received.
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
import com.telnorio.churchplus.api.ServingChurchEditCommentApi;
import com.telnorio.churchplus.api.ServingChurchSingleCommentApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Purpose : Edit Serving Church Comment
 */

public class EditServingChurchCommentActivity extends AppCompatActivity implements ResponseListener {

    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.txtSave)
    TextView txtSave;

    /**
     * These objects are kept in fields because onResponse reads the loaded comment from
     * servingChurchSingleCommentApi after the request ends.
     */
    ServingChurchSingleCommentApi servingChurchSingleCommentApi;
    ServingChurchEditCommentApi servingChurchEditCommentApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_serving_church_comment);
        ButterKnife.bind(this);
        // The same toolbar view bound above becomes the action bar, and its default title is
        // hidden.
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Utils.addActivities("EditServingChurchCommentActivity", this);
        // The existing comment is fetched as soon as the screen is created.
        callApi(1);
    }

    @OnClick({R.id.txtCancel, R.id.txtSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtCancel:
                onBackPressed();
                break;
            case R.id.txtSave:
                // Save does nothing while the box is empty.
                if (etComment.getText().toString().length() > 0)
                    callApi(2);
                break;
        }
    }


    /**
     * type 1 loads the comment and type 2 saves it. Any other value shows nothing and sends
     * nothing.
     */
    private void callApi(int type) {
        // When offline, no progress is shown and no request starts, so the user sees no feedback.
        if (Utils.isOnline(this)) {
            Utils.showProgress(this);
            if (type == 1) {
                servingChurchSingleCommentApi = new ServingChurchSingleCommentApi(this, this);
                servingChurchSingleCommentApi.execute();
            } else if (type == 2) {
                servingChurchEditCommentApi = new ServingChurchEditCommentApi(this, this);
                // escapeJava turns control characters and quotes into escape sequences. For
                // example, a line break becomes a backslash followed by n, and unescapeJava
                // reverses this on load.
                servingChurchEditCommentApi.execute(StringEscapeUtils.escapeJava(etComment.getText().toString().trim()));
            }
        }
    }

    @Override
    public void onResponse(String TAG, Const.API_RESULT result, Object data) {
        // The progress indicator is dismissed for every response, whether it succeeded or failed.
        Utils.dismissProgress();
        if (TAG == Const.SINGLE_COMMENT_ON_SERVING_CHURCH && result == Const.API_RESULT.SUCCESS) {
            if ((int) data == 1) {
                // data equal to 1 means the comment bean was filled. Other values leave the box
                // unchanged.
                etComment.setText(StringEscapeUtils.unescapeJava(servingChurchSingleCommentApi.servingChurchCommentBean.comments));
                // Places the cursor after the last character of the loaded text.
                etComment.setSelection(etComment.getText().toString().length());
            }
        } else if (TAG == Const.EDIT_SINGLE_COMMENT_ON_SERVING_CHURCH && result == Const.API_RESULT.SUCCESS) {
            if ((int) data == 1) {
                // The screen closes only after the server confirms the edit with 1.
                finish();
            }
        }
    }
}
