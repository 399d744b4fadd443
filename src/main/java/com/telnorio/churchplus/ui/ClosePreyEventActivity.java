/*
 * Loads a single post when opened and lets the user submit a comment with it. onCreate registers
 * the activity through Utils.addActivities and calls callApi(1), which runs GetSinglePostApi; its
 * response sets the header to the post's unescaped title. Submitting non-blank text calls
 * callApi(2), which sends the trimmed comment and the loaded post bean through EditPreyEventApi,
 * and a successful edit response ends the activity with result code 103.
 */
package com.telnorio.churchplus.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.api.EditPreyEventApi;
import com.telnorio.churchplus.api.GetSinglePostApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import org.apache.commons.lang3.StringEscapeUtils;

public class ClosePreyEventActivity extends AppCompatActivity implements ResponseListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtHeaderTitle)
    TextView txtHeaderTitle;
    @BindView(R.id.txtSubmit)
    TextView txtSubmit;
    @BindView(R.id.lblClosePreyEventAnnouncement)
    TextView lblClosePreyEventAnnouncement;
    @BindView(R.id.etComment)
    EditText etComment;
    /**
     * Holds the loaded post; its getSinglePostBean is reused by the type-2 call.
     */
    GetSinglePostApi getSinglePostApi;
    EditPreyEventApi editPreyEventApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_prey_event);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Utils.addActivities("ClosePreyEventActivity",this);
        // The post is fetched at once, and the title stays empty until the response arrives.
        callApi(1);
    }

    @OnClick({R.id.imgBack, R.id.txtSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.txtSubmit:
                // Blank or whitespace-only comments are ignored with no feedback.
                if (etComment.getText().toString().trim().length() > 0) {
                    callApi(2);
                }
                break;
        }
    }

    private void callApi(int type) {
        // When offline, no request is made and no progress dialog appears.
        if (Utils.isOnline(ClosePreyEventActivity.this)) {
            Utils.showProgress(ClosePreyEventActivity.this);
            if (type == 1) {
                getSinglePostApi = new GetSinglePostApi(ClosePreyEventActivity.this, this);
                getSinglePostApi.execute();
            } else if (type == 2) {
                // This relies on the post loaded by the type-1 call. If the activity opened
                // offline or that call failed, the post is fetched now and the comment can be
                // submitted once it has loaded.
                if (getSinglePostApi == null || getSinglePostApi.getSinglePostBean == null) {
                    getSinglePostApi = new GetSinglePostApi(ClosePreyEventActivity.this, this);
                    getSinglePostApi.execute();
                    return;
                }
                editPreyEventApi = new EditPreyEventApi(ClosePreyEventActivity.this, this);
                // The comment is sent trimmed but not Java-escaped, unlike the save in
                // EditBecomeFollowerCommentActivity.
                editPreyEventApi.execute(etComment.getText().toString().trim(), getSinglePostApi.getSinglePostBean);
            }
        }
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT api_result, Object data) {
        // The dialog is dismissed for every response; failures otherwise leave the screen
        // unchanged.
        Utils.dismissProgress();
        if (tag == Const.GET_SINGLE_POST && api_result == Const.API_RESULT.SUCCESS && (int) data == 1) {
            txtHeaderTitle.setText(StringEscapeUtils.unescapeJava(getSinglePostApi.getSinglePostBean.title));
        } else if (tag == Const.EDIT_POST && api_result == Const.API_RESULT.SUCCESS && (int) data == 1) {
            // 103 is the result code the caller receives; a back press returns without it.
            setResult(103);
            finish();
        }
    }
}
