/*
 * Collects a title and a body from the admin, checks that both are filled in, Java-escapes them
 * and sends them to the server. They go either as a new message or as an edit of the message
 * stored in preferences. Edit mode is fixed at creation from the intent, and it decides both the
 * prefilling of the fields and which API callApi starts. The API answers through onResponse, which
 * hides the progress dialog that callApi showed and closes the screen on a successful add.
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
import com.telnorio.churchplus.api.AddInstantMessageApi;
import com.telnorio.churchplus.api.EditInstantMessageApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Purpose : Post a church message (admin). With the extra isEditMode it edits the message whose
 * id, title and description NewsFeedFragment stored in PREF_NEWS_ID/TITLE/DESCRIPTION.
 */
public class InstantMessageActivity extends AppCompatActivity implements ResponseListener {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.txtSubmit)
    TextView txtSubmit;
    @BindView(R.id.txtReceivePastor)
    TextView txtReceivePastor;
    @BindView(R.id.txtInfo)
    TextView txtInfo;

    /**
     * Read once in onCreate; when true, the fields are prefilled from PREF_NEWS_TITLE and
     * PREF_NEWS_DESCRIPTION, and submit calls EditInstantMessageApi with PREF_NEWS_ID.
     */
    boolean isEditMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instant_message);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Utils.addActivities("InstantMessageActivity", this);
        isEditMode = getIntent().getBooleanExtra("isEditMode", false);
        if (isEditMode) {
            // The stored text is Java-escaped, so it is unescaped for display; a stored backslash
            // followed by n shows as a real line break.
            etTitle.setText(StringEscapeUtils.unescapeJava(Pref.getStringValue(this, Const.PREF_NEWS_TITLE, "")));
            etComment.setText(StringEscapeUtils.unescapeJava(Pref.getStringValue(this, Const.PREF_NEWS_DESCRIPTION, "")));
        }
    }

    @OnClick({R.id.imgBack, R.id.txtSubmit, R.id.txtReceivePastor, R.id.imgArrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.txtSubmit:
                if (isValid()) {
                    callApi();
                }
                break;
        }
    }

    /**
     * Title and content are both required; the first empty one is reported as a toast.
     */
    boolean isValid() {
        // An empty msg means valid; the title is checked first, so with both fields empty only the
        // title message appears.
        String msg = "";
        if (Utils.isEmpty(etTitle)) {
            msg = String.format(getString(R.string.Please_enter), getString(R.string.title));
        } else if (Utils.isEmpty(etComment)) {
            msg = String.format(getString(R.string.Please_enter), getString(R.string.post_content));
        }
        if (!msg.isEmpty()) {
            Utils.toastMessage(this, msg, true);
        }
        return msg.isEmpty();
    }

    private void callApi() {
        // Offline, the tap does nothing here; no progress dialog is shown, so none needs
        // dismissing.
        if (Utils.isOnline(this)) {
            Utils.showProgress(this);
            // The trimmed text is escaped before sending, matching the unescape done when
            // prefilling in edit mode.
            String title = StringEscapeUtils.escapeJava(etTitle.getText().toString().trim());
            String content = StringEscapeUtils.escapeJava(etComment.getText().toString().trim());
            if (isEditMode) {
                new EditInstantMessageApi(this, this).execute(title, content, Pref.getStringValue(this, Const.PREF_NEWS_ID, ""));
            } else {
                new AddInstantMessageApi(this, this).execute(title, content);
            }
        }
    }

    @Override
    public void onResponse(String TAG, Const.API_RESULT result, Object data) {
        Utils.dismissProgress();
        // data is cast to int, so this expects an Integer status, where 1 means the message was
        // added.
        if (TAG == Const.ADD_INSTANT_MESSAGE && result == Const.API_RESULT.SUCCESS && (int) data == 1) {
            finish();
        }
    }
}
