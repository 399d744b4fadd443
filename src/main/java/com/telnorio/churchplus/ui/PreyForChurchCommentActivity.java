/*
 * Decides once in onCreate, from the extra that was passed, whether the prayer belongs to a church
 * event or a team post. That choice sets both the title shown and the API used. Saving trims the
 * text, skips it if blank, Java-escapes it and sends it. onResponse hides the progress dialog and,
 * on either API's success status of 1, returns RESULT_OK and closes.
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
import com.telnorio.churchplus.api.PreyForChurchApi;
import com.telnorio.churchplus.api.PreyForPostApi;
import com.telnorio.churchplus.bean.GetSinglePostBean;
import com.telnorio.churchplus.bean.PreyChurchEventBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Purpose : Write a prayer for a church prayer event (extra "preyChurchEventBean", id in
 * PREF_EVENT_ID) or for a team prayer post (extra "getSinglePostBean", id in PREF_TEAM_POST_ID).
 * Returns RESULT_OK once the prayer is saved.
 */
public class PreyForChurchCommentActivity extends AppCompatActivity implements ResponseListener {

    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.txtSave)
    TextView txtSave;

    /**
     * True only when the intent has the "preyChurchEventBean" extra; any other start is treated as
     * a team post and needs "getSinglePostBean".
     */
    boolean isChurchEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prey_for_church_comment);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Utils.addActivities("PreyForChurchCommentActivity", this);
        isChurchEvent = getIntent().hasExtra("preyChurchEventBean");
        if (isChurchEvent) {
            // The bean's title is Java-escaped text, so it is unescaped before display.
            txtTitle.setText(StringEscapeUtils.unescapeJava(((PreyChurchEventBean) getIntent().getSerializableExtra("preyChurchEventBean")).title));
        } else {
            txtTitle.setText(StringEscapeUtils.unescapeJava(((GetSinglePostBean) getIntent().getSerializableExtra("getSinglePostBean")).title));
        }
    }

    @OnClick({R.id.txtCancel, R.id.txtSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtCancel:
                onBackPressed();
                break;
            case R.id.txtSave:
                // A blank or whitespace-only prayer is ignored silently, with no toast.
                if (etComment.getText().toString().trim().length() > 0)
                    callApi();
                break;
        }
    }

    private void callApi() {
        // Offline, nothing is sent and no progress dialog is shown.
        if (Utils.isOnline(this)) {
            Utils.showProgress(this);
            String prey = StringEscapeUtils.escapeJava(etComment.getText().toString().trim());
            if (isChurchEvent) {
                new PreyForChurchApi(this, this).execute(prey);
            } else {
                new PreyForPostApi(this, this).execute(prey);
            }
        }
    }

    @Override
    public void onResponse(String TAG, Const.API_RESULT result, Object data) {
        Utils.dismissProgress();
        // Either tag is accepted because callApi may have started either API; data must be an
        // Integer, and only 1 counts as saved.
        if ((TAG == Const.PREY_FOR_CHURCH || TAG == Const.SAVE_PREY_ON_POST) && result == Const.API_RESULT.SUCCESS && (int) data == 1) {
            // RESULT_OK is set only here; a cancel or back press leaves the default
            // RESULT_CANCELED.
            setResult(RESULT_OK);
            finish();
        }
    }
}
