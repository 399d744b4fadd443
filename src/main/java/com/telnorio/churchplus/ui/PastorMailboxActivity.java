/*
 * Builds the recipient line and the id list from three parallel string lists passed in the intent.
 * It then either sends the trimmed, escaped message body with those ids or hands the lists to the
 * pastor chooser. The recipient state is fixed in onCreate; choosing again finishes this screen,
 * so a fresh one rebuilds it. Submit checks the recipients, then the text, then connectivity, and
 * the screen closes only on a successful save.
 */
package com.telnorio.churchplus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.api.SavePostEmailApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Purpose : Write to the church's pastors. pastors, pastorId and ischecked are the parallel lists
 * that SelectPastorActivity edits and hands back; the message goes to the ticked pastors' ids.
 */
public class PastorMailboxActivity extends AppCompatActivity implements ResponseListener {

    @BindView(R.id.txtReceivePastor)
    TextView txtReceivePastor;
    @BindView(R.id.etComment)
    EditText etComment;

    /**
     * All three lists must be present and of equal length, and index i in each describes the same
     * pastor. An ischecked entry counts as ticked only when it equals "true".
     */
    ArrayList<String> pastors, pastorId, ischecked;
    /**
     * Filled only in onCreate, so it matches the ticks this instance was started with.
     */
    ArrayList<String> checkedIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pastor_mailbox);
        ButterKnife.bind(this);
        Utils.addActivities("PastorMailboxActivity", this);
        pastors = getIntent().getStringArrayListExtra("pastors");
        pastorId = getIntent().getStringArrayListExtra("pastorId");
        ischecked = getIntent().getStringArrayListExtra("ischecked");
        StringBuilder names = new StringBuilder();
        // For ischecked ["true","false","true"] and pastors ["A","B","C"], the text becomes "A, C"
        // and checkedIds gets pastorId entries 0 and 2.
        for (int i = 0; i < ischecked.size(); i++) {
            if (ischecked.get(i).equals("true")) {
                // The separator is added only once names is non-empty, so no leading comma
                // appears.
                names.append(names.length() > 0 ? ", " : "").append(StringEscapeUtils.unescapeJava(pastors.get(i)));
                checkedIds.add(pastorId.get(i));
            }
        }
        txtReceivePastor.setText(names);
    }

    @OnClick({R.id.imgBack, R.id.txtReceivePastor, R.id.txtSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.txtReceivePastor:
                // SelectPastorActivity starts a new mailbox with the changed lists.
                Intent intent = new Intent(this, SelectPastorActivity.class);
                intent.putExtra("pastors", pastors);
                intent.putExtra("ischecked", ischecked);
                intent.putExtra("pastorId", pastorId);
                startActivity(intent);
                finish();
                break;
            case R.id.txtSubmit:
                // With no pastor ticked, submit is refused before the text is even checked.
                if (checkedIds.isEmpty()) {
                    Utils.toastMessage(this, getString(R.string.select_atleast_one_pastor), true);
                } else if (Utils.isEmpty(etComment)) {
                    Utils.toastMessage(this, String.format(getString(R.string.Please_enter), getString(R.string.post_content)), true);
                } else if (Utils.isOnline(this)) {
                    Utils.showProgress(this);
                    // The trimmed body is Java-escaped, so a line break is sent as a backslash
                    // followed by n.
                    new SavePostEmailApi(this, this).execute(StringEscapeUtils.escapeJava(etComment.getText().toString().trim()), checkedIds);
                }
                break;
        }
    }

    @Override
    public void onResponse(String TAG, Const.API_RESULT result, Object data) {
        Utils.dismissProgress();
        if (TAG == Const.SAVE_PASTOR_MAIL && result == Const.API_RESULT.SUCCESS) {
            finish();
        }
    }
}
