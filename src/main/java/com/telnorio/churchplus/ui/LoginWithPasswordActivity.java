/*
 * Second step of the login: the checks in onClick run in a fixed order, and a tap that passes them
 * shows a progress dialog and starts either UserLoginApi or ForgetPasswordApi. onResponse hides
 * that dialog for every answer. It acts only on a successful login, starting SetDeviceTokenApi and
 * restarting the task at the next screen.
 */
package com.telnorio.churchplus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.api.ForgetPasswordApi;
import com.telnorio.churchplus.api.SetDeviceTokenApi;
import com.telnorio.churchplus.api.UserLoginApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

/**
 * Logs in with the email given in the "email" extra and a password, or asks for a password reset
 * mail. After a login the member goes to the main screen if a church is bound, otherwise to the
 * church search, and the login screens are closed.
 */
public class LoginWithPasswordActivity extends AppCompatActivity implements ResponseListener, View.OnClickListener {
    EditText etEmail, etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_password);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Utils.addActivities("LoginWithPasswordActivity", this);
        etEmail = findViewById(R.id.etEmail);
        etPassword = findViewById(R.id.etPassword);
        // The email stays editable and is checked again on every tap, so a changed address is
        // validated before use.
        etEmail.setText(getIntent().getStringExtra("email"));
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.txtLogin).setOnClickListener(this);
        findViewById(R.id.txtForgotPassword).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {
            onBackPressed();
        } else if (!LoginEmailActivity.isValid(this, etEmail)) {
            return;
        } else if (view.getId() == R.id.txtLogin && Utils.isEmpty(etPassword)) {
            etPassword.requestFocus();
            Utils.toastMessage(this, getString(R.string.password_is_required), true);
        } else if (Utils.isOnline(this)) {
            Utils.showProgress(this);
            String email = etEmail.getText().toString().trim();
            if (view.getId() == R.id.txtLogin) {
                new UserLoginApi(this, this).execute(email, etPassword.getText().toString().trim());
            } else {
                new ForgetPasswordApi(this, this).execute(email);
            }
        }
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object data) {
        Utils.dismissProgress();
        if (tag == Const.USER_LOGIN && result == Const.API_RESULT.SUCCESS) {
            new SetDeviceTokenApi(this, this).execute();
            // An empty PREF_OID sends the member to ScanActivity; any stored value leads to
            // BaseActivity instead.
            Class next = Pref.getStringValue(this, Const.PREF_OID, "").isEmpty() ? ScanActivity.class : BaseActivity.class;
            // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back on the
            // next screen cannot return to the login screens.
            startActivity(new Intent(this, next).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }
}
