/*
 * Loads one team post comment into an edit box when the screen opens, and on Save sends the
 * trimmed, Java-escaped text back to the server. callApi starts the matching request, and
 * onResponse handles both replies by tag. A successful load fills the box and puts the cursor at
 * the end. A successful edit closes the screen. When the device is offline, neither request is
 * made.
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
import com.telnorio.churchplus.api.EditPostCommentApi;
import com.telnorio.churchplus.api.GetSinglePostCommentApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Purpose : Edit Team Post Comment
 */

public class EditSingleTeamPostDetailCommentActivity extends AppCompatActivity implements ResponseListener {

    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.txtSave)
    TextView txtSave;

    GetSinglePostCommentApi getSinglePostCommentApi;
    EditPostCommentApi editPostCommentApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_single_team_post_detail_comment);
        ButterKnife.bind(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Utils.addActivities("EditSingleTeamPostDetailCommentActivity", this);
        // The load starts right after binding, so etComment exists by the time onResponse fills
        // it.
        callApi(1);
    }

    @OnClick({R.id.txtCancel, R.id.txtSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtCancel:
                onBackPressed();
                break;
            case R.id.txtSave:
                // Whitespace-only text counts as empty here, so Save sends nothing in that case.
                if (etComment.getText().toString().trim().length() > 0)
                    callApi(2);
                break;
        }
    }

    private void callApi(int type) {
        // Every request is gated on connectivity. When offline, callApi returns with no progress
        // dialog and no message.
        if (Utils.isOnline(this)) {
            Utils.showProgress(this);
            if (type == 1) {
                getSinglePostCommentApi = new GetSinglePostCommentApi(this, this);
                getSinglePostCommentApi.execute();
            } else if (type == 2) {
                editPostCommentApi = new EditPostCommentApi(this, this);
                // The text is trimmed and then escaped. For example, an input of a space, "hi" and
                // a line break is sent as just the two letters.
                editPostCommentApi.execute(StringEscapeUtils.escapeJava(etComment.getText().toString().trim()));
            }
        }
    }

    @Override
    public void onResponse(String TAG, Const.API_RESULT result, Object data) {
        // Dismissed first, for every tag and result, so a failed request also clears the
        // indicator.
        Utils.dismissProgress();
        if (TAG == Const.GET_SINGLE_POST_COMMENT && result == Const.API_RESULT.SUCCESS) {
            if ((int) data == 1) {
                // The comment is read from the API object's bean, which is why the request object
                // is kept in a field.
                etComment.setText(StringEscapeUtils.unescapeJava(getSinglePostCommentApi.postCommentBean.comments));
                etComment.setSelection(etComment.getText().toString().length());
            }
        } else if (TAG == Const.EDIT_SINGLE_POST_COMMENT && result == Const.API_RESULT.SUCCESS) {
            // Only a reply of 1 closes the screen. Any other value leaves the editor open with the
            // user's text.
            if ((int) data == 1) {
                finish();
            }
        }
    }
}
