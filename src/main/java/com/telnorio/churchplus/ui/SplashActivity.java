/*
 * Startup screen that saves the notification type and id from the launching intent, makes sure the
 * phone-state permission is granted, and then after a 3000 ms delay chooses the next screen from
 * stored preferences. When permission is already granted, it also stores the device IMEI and a
 * language code before the delay ends. A Firebase token fetch runs alongside and saves the token
 * when it arrives. Server replies come back through onResponse, and only a device-check reply
 * leads to navigation there.
 */
package com.telnorio.churchplus.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.api.CheckDeviceDataLogin;
import com.telnorio.churchplus.api.SetDeviceTokenApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.Locale;

import static com.telnorio.churchplus.utils.Const.CHECK_DEVICE_DATA;
import static com.telnorio.churchplus.utils.Const.IS_SKIP_SEARCHCHURCH;
import static com.telnorio.churchplus.utils.Const.PREF_FCM_ID;
import static com.telnorio.churchplus.utils.Const.PREF_FCM_TYPE;
import static com.telnorio.churchplus.utils.Const.PREF_FIREBASE_TOKEN;
import static com.telnorio.churchplus.utils.Const.PREF_NEARBY_CHURCH;

public class SplashActivity extends AppCompatActivity implements ResponseListener {
    SetDeviceTokenApi setDeviceTokenApi;
    TelephonyManager tm;
    /**
     * Both start empty, so launching without extras stores empty strings. Extras that lack a key
     * store null instead.
     */
    String type = "";
    String FCMId = "";
    CheckDeviceDataLogin checkDeviceDataLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        // With no extras, getString on a null bundle throws, the exception is swallowed, and type
        // and FCMId keep their empty defaults.
        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            type = bundle.getString("type");
            FCMId = bundle.getString("id");
        } catch (Exception e) {

        }
        Pref.setStringValue(SplashActivity.this, PREF_FCM_TYPE, type);
        Pref.setStringValue(SplashActivity.this, PREF_FCM_ID, FCMId);
        // Without the permission, the method asks for it and returns early, so the IMEI, the
        // language and the Firebase token are not handled on this launch. Navigation then waits
        // for onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 200);
            return;
        } else {
            // startChurchActivity only schedules navigation, so the IMEI and language below are
            // stored before it fires.
            startChurchActivity();
            Utils.print("IMEI : " + Utils.getIMEIDeviceId(this));
            Pref.setStringValue(SplashActivity.this, Const.PREF_IMEI, Utils.getIMEIDeviceId(this));

            // getDisplayLanguage names the language in the default locale. An English device
            // yields "English" and code 1, and any other language gives 2.
            String lang = Locale.getDefault().getDisplayLanguage();
            if (lang.equalsIgnoreCase("English")) {
                Pref.setIntValue(this, Const.PREF_LANGUAGE_TYPE, 1);
            } else {
                Pref.setIntValue(this, Const.PREF_LANGUAGE_TYPE, 2);
            }
        }

        // The token is saved only on success. With no failure listener, a failed fetch leaves the
        // stored token unchanged.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener( new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String newToken = instanceIdResult.getToken();
                        Pref.setStringValue(getApplicationContext(), PREF_FIREBASE_TOKEN, newToken);
                        Utils.print("refreshedToken2 : " + newToken);
                    }
                });
    }

    /**
     * An argument of 1 starts the device check and 2 starts the token upload. When the device is
     * offline, nothing runs and no progress is shown.
     */
    private void callApi(int i) {
        if (Utils.isOnline(this)) {
            Utils.showProgress(this);
            if (i == 1) {
                checkDeviceDataLogin = new CheckDeviceDataLogin(this, SplashActivity.this);
                checkDeviceDataLogin.execute("");
            } else if (i == 2) {
                setDeviceTokenApi = new SetDeviceTokenApi(this, SplashActivity.this);
                setDeviceTokenApi.execute();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 200 is the request code used by both permission requests in this class.
        if (requestCode == 200) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startChurchActivity();
            } else {
                // The explanation dialog appears only when the system allows a rationale.
                // Otherwise, for example after "don't ask again", nothing is shown and the splash
                // stays open.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                    //Show Information about why you need the permission
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Need Phone Permission");
                    builder.setMessage("This app needs phone permission");
                    builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Grant asks again, and the answer returns to this same method.
                            dialog.cancel();
                            ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 200);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                }
            }
        }
    }

    @Override
    public void onResponse(String apiName, Const.API_RESULT result, Object data) {
        // Progress is dismissed for every reply, including the token upload, before replies other
        // than the device check are ignored.
        Utils.dismissProgress();
        if (!CHECK_DEVICE_DATA.equals(apiName)) {
            return;
        }
        // Navigation waits 3000 ms after a device check response. Anything other than a successful
        // device check whose data equals 1 leads to login.
        new Handler().postDelayed(() -> {
            // On success, data must be an Integer, because the cast fails on any other type. A
            // value of 1 counts as a recognised device.
            if (apiName == CHECK_DEVICE_DATA && result == Const.API_RESULT.SUCCESS && (Integer) data == 1) {
                if (Pref.getBooleanValue(SplashActivity.this, IS_SKIP_SEARCHCHURCH, false)) {
                    Pref.setBooleanValue(SplashActivity.this, PREF_NEARBY_CHURCH, true);
                    startActivity(new Intent(SplashActivity.this, BaseActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(SplashActivity.this, ScanActivity.class));
                    finish();
                }
            } else {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }
        }, 3000);
    }

    /**
     * After 3000 ms, a stored bound church starts the token upload and opens BaseActivity. Without
     * one, a stored user id starts the upload and opens BaseActivity or ScanActivity depending on
     * the skip flag, and with neither stored it opens LoginActivity. For example, an empty church
     * value, user id "42" and the skip flag true set PREF_NEARBY_CHURCH and open BaseActivity.
     */
    private void startChurchActivity() {
        new Handler().postDelayed(() -> {
            if (Pref.getStringValue(this, Const.PREF_BIND_CHURCH, "").isEmpty()) {
                if (Pref.getStringValue(this, Const.PREF_USER_ID, "").isEmpty()) {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                } else {
                    callApi(2);
                    if (Pref.getBooleanValue(SplashActivity.this, IS_SKIP_SEARCHCHURCH, false)) {
                        Pref.setBooleanValue(SplashActivity.this, PREF_NEARBY_CHURCH, true);
                        startActivity(new Intent(SplashActivity.this, BaseActivity.class));
                        finish();
                    } else {
                        startActivity(new Intent(SplashActivity.this, ScanActivity.class));
                        finish();
                    }
                }
            } else {
                callApi(2);
                startActivity(new Intent(SplashActivity.this, BaseActivity.class));
                finish();
            }
        }, 3000);
    }
}
