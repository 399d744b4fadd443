package com.telnorio.churchplus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.api.CheckEmailApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

/**
 * First step of the email login: a known email goes on to the password screen, an unknown one
 * (status 0) to the registration form, both with the email prefilled.
 */
public class LoginEmailActivity extends AppCompatActivity implements ResponseListener, View.OnClickListener {
    EditText etEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_email);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Utils.addActivities("LoginEmailActivity", this);
        etEmail = findViewById(R.id.etEmail);
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.txtNext).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {
            onBackPressed();
        } else if (isValid(this, etEmail) && Utils.isOnline(this)) {
            Utils.showProgress(this);
            new CheckEmailApi(this, this).execute(etEmail.getText().toString().trim());
        }
    }

    /**
     * Shows the app's message for an empty or malformed email and returns false in that case.
     */
    static boolean isValid(AppCompatActivity activity, EditText etEmail) {
        String msg = "";
        // Empty is checked first, so an empty field gets the "please enter" message rather than
        // the "valid" one.
        if (Utils.isEmpty(etEmail)) {
            msg = String.format(activity.getString(R.string.Please_enter), activity.getString(R.string.Email_address));
        } else if (!Utils.validateEmail(etEmail.getText().toString().trim())) {
            msg = String.format(activity.getString(R.string.Please_enter_valid), activity.getString(R.string.Email_address));
        }
        if (!msg.isEmpty()) {
            // Focus moves to the email field so it can be corrected straight away.
            etEmail.requestFocus();
            Utils.toastMessage(activity, msg, true);
        }
        return msg.isEmpty();
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object data) {
        Utils.dismissProgress();
        // Read from the field when the response arrives, so that text is what gets passed on.
        String email = etEmail.getText().toString().trim();
        if (tag == Const.CHECK_EMAIL && result == Const.API_RESULT.SUCCESS) {
            startActivity(new Intent(this, LoginWithPasswordActivity.class).putExtra("email", email));
        } else if (tag == Const.CHECK_EMAIL && data.equals(0)) {
            // A timeout hands over a message instead of a status, hence equals rather than a cast.
            startActivity(new Intent(this, RegisterActivity.class).putExtra("email", email));
        }
    }
}
