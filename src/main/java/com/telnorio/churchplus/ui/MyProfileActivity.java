/*
 * Profile menu screen that links to account editing and logout. onStart builds and connects a
 * GoogleApiClient for Google Sign-In with the email scope, and onStop disconnects it, so the
 * client is connected only between those calls. Logout first sends RemoveDeviceTokenApi and then
 * calls Utils.logOut, passing the Google client only when the saved auth provider is "google".
 */
package com.telnorio.churchplus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.api.RemoveDeviceTokenApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

public class MyProfileActivity extends AppCompatActivity implements ResponseListener {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtMyChurch)
    TextView txtMyChurch;
    @BindView(R.id.rlAccountInfo)
    RelativeLayout rlAccountInfo;
    @BindView(R.id.txtLogout)
    TextView txtLogout;
    @BindView(R.id.rlLogout)
    RelativeLayout rlLogout;
    /**
     * A new instance is created on each logout tap.
     */
    RemoveDeviceTokenApi removeDeviceTokenApi;
    /**
     * Rebuilt in every onStart, used by the Google branch of logout, and disconnected in onStop.
     */
    GoogleApiClient mGoogleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        ButterKnife.bind(this);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        Utils.addActivities("MyProfileActivity", MyProfileActivity.this);
    }

    @OnClick({R.id.imgBack, R.id.rlAccountInfo, R.id.rlLogout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.rlAccountInfo:
                startActivity(new Intent(MyProfileActivity.this, EditProfileActivity.class));
                break;
            case R.id.rlLogout:
                removeDeviceTokenApi = new RemoveDeviceTokenApi(MyProfileActivity.this, this);
                // The token-removal request is started before logging out. onResponse does nothing
                // with its result, so logout goes ahead whatever the server answers.
                removeDeviceTokenApi.execute();

                // The default "" means a missing provider takes the non-Google logout branch.
                if (Pref.getStringValue(MyProfileActivity.this, Const.PREF_AUTH_PROVIDER, "").equals("google")) {
                    Utils.logOut(MyProfileActivity.this, mGoogleApiClient);
                } else {
                    Utils.logOut(MyProfileActivity.this);
                }
                break;
        }
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object data) {
    }

    @Override
    protected void onStart() {
        // The sign-in options ask for the email scope on top of the default sign-in, and the
        // client below is built from them.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        mGoogleApiClient.connect();
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Matches the connect call in onStart. The next onStart builds a new client rather than
        // reconnecting this one.
        mGoogleApiClient.disconnect();
        super.onStop();
    }
}
