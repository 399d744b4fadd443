/*
 * When opened, fetches the comment whose id is in preferences (type 1) and shows its unescaped
 * text with the cursor at the end. Save sends the trimmed, Java-escaped text (type 2) and closes
 * once the server confirms. Both answers arrive in onResponse, which hides the progress and acts
 * only on a matching name, a success result and data equal to 1.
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
import com.telnorio.churchplus.api.SundayServiceEditCommentApi;
import com.telnorio.churchplus.api.SundayServiceSingleCommentApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Purpose : Edit Sunday Service Comment (the comment id is in PREF_COMMENT_ID)
 */

public class EditSundayServiceCommentActivity extends AppCompatActivity implements ResponseListener {

    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.txtSave)
    TextView txtSave;

    /**
     * Kept in a field because onResponse reads the fetched bean back from it.
     */
    SundayServiceSingleCommentApi sundayServiceSingleCommentApi;
    SundayServiceEditCommentApi sundayServiceEditCommentApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_sunday_service_comment);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Utils.addActivities("EditSundayServiceCommentActivity", this);
        // When offline, callApi does nothing and the editor stays empty.
        callApi(1);
    }

    @OnClick({R.id.txtCancel, R.id.txtSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtCancel:
                onBackPressed();
                break;
            case R.id.txtSave:
                // Text that is blank or only whitespace is ignored with no message.
                if (etComment.getText().toString().trim().length() > 0)
                    callApi(2);
                break;
        }
    }

    /**
     * type 1 fetches the comment and type 2 saves it.
     */
    private void callApi(int type) {
        if (Utils.isOnline(this)) {
            Utils.showProgress(this);
            if (type == 1) {
                sundayServiceSingleCommentApi = new SundayServiceSingleCommentApi(this, this);
                sundayServiceSingleCommentApi.execute();
            } else if (type == 2) {
                sundayServiceEditCommentApi = new SundayServiceEditCommentApi(this, this);
                // Escaping turns a line break into backslash-n; unescapeJava in onResponse turns
                // it back on the next load.
                sundayServiceEditCommentApi.execute(StringEscapeUtils.escapeJava(etComment.getText().toString().trim()));
            }
        }
    }

    @Override
    public void onResponse(String TAG, Const.API_RESULT result, Object data) {
        Utils.dismissProgress();
        // Compared with ==, so TAG must be the very Const string the API passes.
        if (TAG == Const.SINGLE_COMMENT_ON_SUNDAY_SERVICE && result == Const.API_RESULT.SUCCESS) {
            // data is cast to int and only 1 counts; any other value leaves the screen as it is.
            if ((int) data == 1) {
                etComment.setText(StringEscapeUtils.unescapeJava(sundayServiceSingleCommentApi.sundayServiceCommentBean.comments));
                etComment.setSelection(etComment.getText().toString().length());
            }
        } else if (TAG == Const.EDIT_COMMENT_ON_SUNDAY_SERVICE && result == Const.API_RESULT.SUCCESS) {
            if ((int) data == 1) {
                // The screen closes only after the save is confirmed; a failed save keeps the
                // typed text.
                finish();
            }
        }
    }
}
