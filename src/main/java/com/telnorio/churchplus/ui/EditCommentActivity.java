/*
 * Edits an existing news comment: on creation it loads the comment from the server into the text
 * field, and Save sends the trimmed, escaped text back. Both requests go through callApi, which
 * shows a progress indicator and starts a request only when the device is online. Both report to
 * onResponse, which hides the indicator and then either fills the field or closes the screen.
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
import com.telnorio.churchplus.api.EditNewsCommentApi;
import com.telnorio.churchplus.api.SingleNewsCommentApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import org.apache.commons.lang3.StringEscapeUtils;

public class EditCommentActivity extends AppCompatActivity implements ResponseListener {


    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.txtSave)
    TextView txtSave;
    /**
     * Read in onResponse after the load finishes, so it must stay the same instance that ran the
     * request.
     */
    SingleNewsCommentApi singleNewsCommentApi;
    EditNewsCommentApi editNewsCommentApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_comment);
        ButterKnife.bind(this);
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Utils.addActivities("EditCommentActivity",this);
        // When offline, callApi does nothing, so the field stays empty and no error is shown.
        callApi(1);

    }

    // flag 1 loads the comment, flag 2 saves the edited comment
    private void callApi(int flag){
        if(Utils.isOnline(this)){
            Utils.showProgress(this);
            if(flag==1){
                singleNewsCommentApi = new SingleNewsCommentApi(this,this);
                singleNewsCommentApi.execute();
            }else if(flag==2){
                editNewsCommentApi = new EditNewsCommentApi(this,this);
                // escapeJava turns special characters into backslash sequences; a typed line
                // break, for example, becomes the two characters backslash and n, and the load
                // path reverses this with unescapeJava.
                editNewsCommentApi.execute(StringEscapeUtils.escapeJava(etComment.getText().toString().trim()));
            }
        }
    }

    @OnClick({R.id.txtCancel, R.id.txtSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtCancel:
                onBackPressed();
                break;
            case R.id.txtSave:
                // Whitespace-only input such as three spaces trims to length 0, so no request is
                // sent and nothing is shown.
                if(etComment.getText().toString().trim().length()>0) {
                    callApi(2);
                }
                break;
        }
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT status, Object response) {
        // Runs before the tag checks, so the indicator is hidden for every response, failures
        // included.
        Utils.dismissProgress();
        // Tags are compared by reference, which only matches when the API passes back the same
        // Const constant. The response is cast to int, so a non-Integer response throws.
        if(tag == Const.GET_SINGLE_NEWS_COMMENT && status == Const.API_RESULT.SUCCESS && ((int)response)==1 ){
            etComment.setText(""+ StringEscapeUtils.unescapeJava(singleNewsCommentApi.newsFeedCommentBean.comments));
            // Setting the selection to the unescaped text's length puts the cursor after the last
            // character.
            etComment.setSelection(StringEscapeUtils.unescapeJava(singleNewsCommentApi.newsFeedCommentBean.comments).length());
        }else if(tag == Const.EDIT_NEWS_COMMENT && status == Const.API_RESULT.SUCCESS && ((int)response)==1 ){
            finish();
        }
    }
}
