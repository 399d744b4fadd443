/*
 * Login screen that requires the terms checkbox, then signs the user in through Facebook or Google
 * and registers them with the backend through a chain of asynchronous calls that all report back
 * to onResponse. A provider login fills the shared userBean. When a picture URL is present, a
 * download response starts an upload, and the value returned by the upload becomes userBean.image
 * before the social-login call is made. A successful social login sends the device token and, if a
 * church id was saved before skipping, starts a church-binding call whose result picks the next
 * screen. The social field records which provider to launch once runtime permissions are granted,
 * and Const.IS_SKIP_LOGIN is raised by the skip button and cleared whenever the screen resumes.
 */
package com.telnorio.churchplus.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.api.BindChurchApi;
import com.telnorio.churchplus.api.DownloadFacebookImageApi;
import com.telnorio.churchplus.api.SetDeviceTokenApi;
import com.telnorio.churchplus.api.SocialLoginApi;
import com.telnorio.churchplus.backend.UploadFileAPI;
import com.telnorio.churchplus.bean.UserBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.GPSLocation;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each API object created here gets this activity as its listener, so every backend result comes
 * back through onResponse and is told apart by its tag.
 */
public class LoginActivity extends AppCompatActivity implements ResponseListener {
    @BindView(R.id.imgFbLogin)
    Button imgFbLogin;
    @BindView(R.id.imgGoogleLogin)
    Button imgGoogleLogin;
    @BindView(R.id.txtEmailLogin)
    TextView txtEmailLogin;
    @BindView(R.id.imgSkip)
    Button imgSkip;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.txt_policy)TextView txt_policy;

    GPSLocation gpsLocation = null;
    SocialLoginApi socialLoginApi;
    SetDeviceTokenApi setDeviceTokenApi;
    BindChurchApi bindChurchApi;

    UploadFileAPI uploadFileAPI = null;

    String imageType = "1";

    /**
     * Holds "fb" or "google" from the last tapped login button and is read after the permission
     * check to pick the flow; while it is empty, neither flow starts.
     */
    String social = "";
    GoogleSignInClient mGoogleSignInClient;
    CallbackManager callbackManager;
    /**
     * The profile being registered, replaced by each provider callback and read by the
     * social-login call, so its image must be filled before step 2 runs.
     */
    UserBean userBean;
    String loginType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Turns off Crashlytics collection as soon as this screen is created.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);

        // Two coloured spans, the agreement text in grey and then the privacy text in blue,
        // rendered by Html.fromHtml so that the whole TextView acts as the privacy link.
        String first = "<html><font color=\"#666666\">"+getString(R.string.agree)+"</font>"
                + "<font color=\"#0000ff\">"+getString(R.string.privacy)+"</font></html>";
        txt_policy.setText(Html.fromHtml(first));

        txt_policy.setOnClickListener(this::onViewClicked);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Utils.addActivities("LoginActivity", this);

        // The SDK, the callback manager and the callback registration must all exist before a
        // login button is pressed, because onActivityResult forwards Facebook results to
        // callbackManager.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, callback);

        // Only the email scope is added to the default options; the id, display name and photo
        // used later come from the default profile.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        // The push token arrives asynchronously and is saved under PREF_FIREBASE_TOKEN; nothing
        // here waits for it, so it may come in after a login button has been tapped.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                String refreshedToken = instanceIdResult.getToken();
                Pref.setStringValue(LoginActivity.this.getApplicationContext(), Const.PREF_FIREBASE_TOKEN, refreshedToken);
                Utils.print("refreshedToken2 : " + refreshedToken);
            }
        });

        // Language type 1 means English and 2 means anything else. With no stored locale, the
        // device decides: a device whose display language reads "English" stores 1, and one
        // reading "français" stores 2. Otherwise LOCLE_LANGUAGE decides in the same way.
        if (Const.LOCLE_LANGUAGE.equals("")) {
            if (Locale.getDefault().getDisplayLanguage().equalsIgnoreCase("English")) {
                Pref.setIntValue(this, Const.PREF_LANGUAGE_TYPE, 1);
            }else {
                Pref.setIntValue(this, Const.PREF_LANGUAGE_TYPE, 2);
            }

        } else {
            if (Const.LOCLE_LANGUAGE.equals("English")) {
                Pref.setIntValue(this, Const.PREF_LANGUAGE_TYPE, 1);
            }else {
                Pref.setIntValue(this, Const.PREF_LANGUAGE_TYPE, 2);
            }
        }
        // The artwork follows the langauage_type string resource, not the preference written just
        // above: the value "2" picks the _tw drawables, and any other value picks the default
        // ones.
        if (getString(R.string.langauage_type).equals("2")) {
            imgFbLogin.setBackground(ContextCompat.getDrawable(this,R.drawable.ic_fb_tw));
            imgGoogleLogin.setBackground(ContextCompat.getDrawable(this,R.drawable.ic_google_tw));
            imgSkip.setBackgroundResource(R.drawable.ic_skip_tw);

        } else {
            imgFbLogin.setBackground(ContextCompat.getDrawable(this,R.drawable.ic_facebookbtn));
            imgGoogleLogin.setBackground(ContextCompat.getDrawable(this,R.drawable.ic_googlebtn));
            imgSkip.setBackgroundResource(R.drawable.ic_skip);
        }
        // Log the signing key hash
        try {
            // Each certificate of the named package gets its own Base64 SHA digest line in the
            // debug log; a missing package or digest algorithm is caught, and startup carries on.
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.telnorio.churchplus",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Facebook login request code
        if (requestCode == 64206) {
            // Facebook results are forwarded only on RESULT_OK, so a dismissed dialog never
            // reaches the callback's onCancel.
            if (resultCode == RESULT_OK) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }

        // Google results are handled for every result code, and a cancelled or failed flow
        // surfaces as an ApiException inside handleSignInResult.
        if (requestCode == Const.RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    /**
     * Runs after a successful Facebook login, reads the profile through a Graph "me" request, and
     * then hands off to the picture download.
     */
    private FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            GraphRequest graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                @Override
                public void onCompleted(final JSONObject object, GraphResponse response) {

                    // On a Graph error no user is built and no API call follows, so the user stays
                    // on this screen.
                    if (response.getError() != null) {
                        Utils.print(":: ____[*_*]______" + "Facebook" + " :: " + "Error - Response :: ", response.getError().getErrorMessage());
                    } else {
                        Utils.print(":: ____[*_*]______" + "Facebook" + " :: " + "Response ::", response.getRequest() + ":::" + object.toString());
                        try {
                            userBean = new UserBean();
                            userBean.authID = object.optString("id");
                            userBean.firstName = object.optString("first_name");
                            userBean.lastName = object.optString("last_name");
                            userBean.fullName = object.optString("name");
                            userBean.emailAddress = object.optString("email");

                            // Any gender other than "male" is stored as "F", including a missing
                            // field, which optString returns as "".
                            if (object.optString("gender").equalsIgnoreCase("male")) {
                                userBean.gender = "M";
                            } else {
                                userBean.gender = "F";
                            }
                            userBean.deviceType = getString(R.string.device_type);
                            userBean.authProvider = getString(R.string.facebook);
                            // getJSONObject throws when picture or its data object is absent; the
                            // catch then skips the download and leaves IS_SOCIAL_LOGIN unset.
                            JSONObject jsonObject = object.getJSONObject("picture").getJSONObject("data");

                            String facebookData = "";
                            facebookData = String.valueOf(jsonObject.optString("url"));

                            // The Facebook path always goes through the download, and the upload
                            // that follows is what fills userBean.image before social login.
                            DownloadFacebookImageApi downloadFacebookImageApi = new DownloadFacebookImageApi(LoginActivity.this,
                                    LoginActivity.this, facebookData);
                            downloadFacebookImageApi.execute();
                            Utils.print("IMAGE URL :" + jsonObject.optString("url"));
                            Pref.setBooleanValue(LoginActivity.this, Const.IS_SOCIAL_LOGIN, true);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            Bundle params = new Bundle();
            // picture must stay in this list, because the callback reads picture.data.url and
            // fails without it.
            params.putString("fields", "id, first_name, last_name, location, name, email, gender, birthday, friends, albums,picture.type(large)");
            graphRequest.setParameters(params);
            // The request completes later, off this call, so code after this line cannot rely on
            // userBean having been built.
            graphRequest.executeAsync();

        }

        @Override
        public void onCancel() {
            Utils.print("cancel");
        }

        @Override
        public void onError(FacebookException error) {
            error.printStackTrace();
        }
    };

    /**
     * Builds the user from a Google account with empty first name, last name and gender. The photo
     * decides whether the flow goes through the download and upload or calls social login at once.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            Utils.print("Church handleSignInResult : ");

            // getResult throws ApiException when sign-in failed or was cancelled, which skips
            // everything below, including the IS_SOCIAL_LOGIN flag.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            Utils.print("Gmail Login Result : " + account);
            userBean = new UserBean();
            userBean.authID = account.getId();
            userBean.firstName = "";
            userBean.lastName = "";
            userBean.fullName = account.getDisplayName();
            userBean.emailAddress = account.getEmail();
            userBean.gender = "";
            userBean.deviceType = getString(R.string.device_type);
            userBean.authProvider = getString(R.string.google);

            account.getPhotoUrl();

            // With a photo, step 2 runs later from the UPLOAD response; without one, image is set
            // to "" and social login starts now.
            if (account.getPhotoUrl() != null) {
                String facebookData = "";
                facebookData = String.valueOf(account.getPhotoUrl());

                DownloadFacebookImageApi downloadFacebookImageApi = new DownloadFacebookImageApi(LoginActivity.this, this,
                        facebookData);
                downloadFacebookImageApi.execute();
            } else {
                userBean.image = "";
                callApi(2);
            }
            Utils.print("GMAIL IMAGE URL" + "GMAIL IMAGE URL :" + account.getPhotoUrl());
            Pref.setBooleanValue(this, Const.IS_SOCIAL_LOGIN, true);

        } catch (ApiException e) {
            // A cancelled or failed sign-in has no account to log in with, so nothing is sent.
            Utils.print("** chuch code : " + e.getStatusCode());
        }

    }


    /**
     * Requests at most one missing permission per call, checked in the order read storage, camera,
     * write storage, all under request code 100.
     */
    private void setPermission() {
        Utils.setRunTimePermission(this);
        if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(LoginActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        } else if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(LoginActivity.this, new String[]{Manifest.permission.CAMERA}, 100);
        } else if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(LoginActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }

        // Login starts here only when all three permissions are already granted; otherwise it
        // starts from onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {


            if (social.equals("fb")) {
                LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this,
                        Arrays.asList("public_profile", "email", "user_birthday"));
            } else if (social.equals("google")) {
                // Signing out first makes Google show the account chooser again instead of
                // silently reusing the last account.
                mGoogleSignInClient.signOut();
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                startActivityForResult(signInIntent, Const.RC_SIGN_IN);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, and request code 100 passes the != 1 test.
        // Granting the single permission just asked for is enough to start the provider login,
        // even while another of the three is still missing.
        if (requestCode != 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if (social.equals("fb")) {
                LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this,
                        Arrays.asList("public_profile", "email", "user_birthday"));
            } else if (social.equals("google")) {
                mGoogleSignInClient.signOut();
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                startActivityForResult(signInIntent, Const.RC_SIGN_IN);
            }

        }
    }

    /**
     * Facebook, Google and email login all require the terms checkbox, while skip and the privacy
     * link do not.
     */
    @OnClick({R.id.imgFbLogin, R.id.imgGoogleLogin, R.id.imgSkip, R.id.txtEmailLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgFbLogin:
                if(!checkPrivicy()) break;
                // When offline, the Facebook tap only hides the keyboard and the Google tap does
                // nothing.
                if (Utils.isOnline(LoginActivity.this)) {
                    // Logging out first drops any cached Facebook session, so every tap runs a
                    // fresh login.
                    LoginManager.getInstance().logOut();
                    social = "fb";
                    loginType = "fb";
                    // Runtime permissions exist only from API 23, so below that the login starts
                    // straight away.
                    if (Build.VERSION.SDK_INT >= 23) {
                        setPermission();
                    } else {
                        LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this,
                                Arrays.asList("public_profile", "email", "user_birthday"));
                    }
                }
                Utils.hideKeyBoardFromView(LoginActivity.this);
                break;
            case R.id.imgGoogleLogin:
                if(!checkPrivicy()) break;
                if (Utils.isOnline(LoginActivity.this)) {

                    social = "google";
                    loginType = "google";

                    if (Build.VERSION.SDK_INT >= 23) {
                        setPermission();
                    } else {
                        mGoogleSignInClient.signOut();
                        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                        startActivityForResult(signInIntent, Const.RC_SIGN_IN);

                    }
                }
                break;
            case R.id.txtEmailLogin:
                if(!checkPrivicy()) break;
                startActivity(new Intent(LoginActivity.this, LoginEmailActivity.class));
                break;
            case R.id.imgSkip:
                showSkipAlert();
                break;
            case R.id.txt_policy:
                startActivity(new Intent(LoginActivity.this, PrivacyActivity.class));
                break;
        }

    }

    /**
     * Returns true only when the terms box is ticked; otherwise it shows the confirm_terms toast,
     * and the tapped action is abandoned.
     */
    private boolean checkPrivicy(){
        if(!checkbox.isChecked()) {
            Toast.makeText(this, getString(R.string.confirm_terms), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Single entry point for the four backend calls, each answered through onResponse: 1 sends the
     * device token, 2 logs in with userBean, 3 uploads the captured image, and 4 binds the saved
     * skip church id. Offline it does nothing, so the chain stops, and any other step value only
     * shows the progress.
     */
    private void callApi(int step) {
        if (Utils.isOnline(LoginActivity.this)) {
            try {
                // A failure to show the progress dialog is ignored so that the call still runs.
                Utils.showProgress(LoginActivity.this);
            } catch (Exception e) {
            }

            if (step == 1) {
                setDeviceTokenApi = new SetDeviceTokenApi(LoginActivity.this, this);
                setDeviceTokenApi.execute();
            } else if (step == 2) {
                socialLoginApi = new SocialLoginApi(LoginActivity.this, this);
                socialLoginApi.execute(userBean);
            } else if (step == 3) {
                // Stores image type "1" before the upload of Const.CAPTURED_IMAGE starts.
                Pref.setStringValue(LoginActivity.this, Const.PREF_IMAGE_TYPE, "1");
                uploadFileAPI = new UploadFileAPI(LoginActivity.this, LoginActivity.this,
                        Const.CAPTURED_IMAGE, "", "", "");
                uploadFileAPI.execute();
            } else if (step == 4) {
                bindChurchApi = new BindChurchApi(this, this);
                bindChurchApi.execute(Pref.getStringValue(LoginActivity.this,Const.PREF_SKIP_OID,""));
            }
        }
    }

    /**
     * Skipping needs no checkbox: it sets the nearby-church preference and the global skip flag,
     * then opens BaseActivity without finishing this screen.
     */
    private void showSkipAlert() {
        Pref.setBooleanValue(LoginActivity.this, Const.PREF_NEARBY_CHURCH, true);
        Const.IS_SKIP_LOGIN = true;
        startActivity(new Intent(LoginActivity.this, BaseActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back here clears the flag set by showSkipAlert, so a later login from this screen
        // is not treated as skipped unless the flag is set again.
        Const.IS_SKIP_LOGIN = false;
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object data) {

        // Every response dismisses the progress first, even one that then starts the next call,
        // which shows the progress again.
        Utils.dismissProgress();
        // After social login the device token is always sent. A saved skip church id comes first,
        // then a login opened from another screen just closes. Next, an existing PREF_OID goes to
        // BaseActivity, and otherwise the skip flag picks BaseActivity or ScanActivity.
        if (tag == Const.SOCIAL_LOGIN && result == Const.API_RESULT.SUCCESS) {
            callApi(1);

            if(!Pref.getStringValue(this,Const.PREF_SKIP_OID,"").isEmpty())
            {
                // This screen stays open, and the BIND_CHURCH response below decides where to go.
                callApi(4);
            }
            else if (Pref.getBooleanValue(LoginActivity.this, Const.PREF_USER_ID_FROM_ANOTHER_SCREEN, false)) {
                finish();
            } else {
                if (!Pref.getStringValue(LoginActivity.this, Const.PREF_OID, "").isEmpty()) {
                    startActivity(new Intent(LoginActivity.this, BaseActivity.class));
                    finish();
                }else {
                    Pref.setBooleanValue(LoginActivity.this, Const.PREF_USER_ID_FROM_ANOTHER_SCREEN, false);
                    if (Const.IS_SKIP_LOGIN) {
                        Pref.setBooleanValue(LoginActivity.this, Const.PREF_NEARBY_CHURCH, true);
                        startActivity(new Intent(LoginActivity.this, BaseActivity.class));
                    } else {
                        startActivity(new Intent(LoginActivity.this, ScanActivity.class));
                    }
                    finish();
                }
            }
        } else if (tag.equals(Const.BIND_CHURCH) && result == Const.API_RESULT.SUCCESS && ((int) data) == 1) {

            // A successful bind with data 1 makes the skipped church current: its id and name are
            // copied from the skip preferences, and it becomes the only entry in
            // Const.My_BindChurch.
            if (Pref.getStringValue(this, Const.PREF_BIND_CHURCH, "").isEmpty()) {
                Pref.setStringValue(this, Const.PREF_BIND_CHURCH, "PREF_BIND_CHURCH");
            }
            Pref.setStringValue(this, Const.PREF_BIND_CHURCH, "PREF_BIND_CHURCH");
            Pref.setStringValue(this,Const.PREF_OID,Pref.getStringValue(this,Const.PREF_SKIP_OID,""));
            Pref.setStringValue(this,Const.PREF_CHURCH_NAME,Pref.getStringValue(this,Const.PREF_SKIP_CHURCH_NAME,""));

            ArrayList<String> myListFav = new ArrayList<>();
            myListFav.add(Pref.getStringValue(this,Const.PREF_SKIP_OID,""));
            Const.My_BindChurch = myListFav;

            startActivity(new Intent(this, BaseActivity.class));
            finish();

        }else if (tag.endsWith(Const.BIND_CHURCH) && result == Const.API_RESULT.SUCCESS && ((int) data) == 4) {

            // A successful bind with data 4 only marks the church as existing, without copying the
            // skip id into PREF_OID. A successful bind with any other data matches no branch and
            // leaves this screen open.
            if (Pref.getStringValue(this, Const.PREF_BIND_CHURCH, "").isEmpty()) {
                Pref.setStringValue(this, Const.PREF_BIND_CHURCH, "PREF_BIND_CHURCH");
            }
            Pref.setBooleanValue(this,Const.PREF_CHURCH_EXIST,true);
            startActivity(new Intent(this, BaseActivity.class));
            finish();

        }
        else if (tag.equals(Const.BIND_CHURCH) && result == Const.API_RESULT.FAIL) {
            // A failed bind still opens BaseActivity, with both the stored and the global
            // church-exists flags cleared.
            Pref.setBooleanValue(this,Const.PREF_CHURCH_EXIST,false);
            Const.IS_CHURCH_EXIST = false;
            startActivity(new Intent(this, BaseActivity.class));
            finish();
        }
        else if (tag == Const.DOWNLOAD_IMAGE_ACTION) {
            Utils.print("Called");
            // A finished picture download starts the upload as step 3.
            callApi(3);
        } else if (tag == Const.UPLOAD) {
            // An empty upload result ends the chain: social login is not called, and the user
            // stays here.
            if (!data.toString().isEmpty()) {
                userBean.image = data.toString();
                callApi(2);
            }
        }
    }
}
