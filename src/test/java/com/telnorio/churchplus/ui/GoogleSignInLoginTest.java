/*
 * Checks the Google sign-in path of LoginActivity end to end against the stub SDK and the stub API
 * server. The test clicks the Google login image, takes the sign-in Intent the activity started,
 * and hands back a result whose extras the stub GoogleSignIn turns into an account. It then waits
 * for the next screen and checks the stored user name. Each step relies on the one before it: the
 * sign-in Intent only exists after the click.
 */
package com.telnorio.churchplus.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.Signature;
import android.widget.CheckBox;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.TestUtil;
import com.telnorio.churchplus.stubserver.ApiServer;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInLoginTest {

    @Test
    public void googleAccountLogsInThroughSocialLogin() {
        // The stub API server is started before the activity so the social-login call made after
        // sign-in has something to answer it.
        ApiServer.start();
        // An installed app is signed; LoginActivity logs its key hash.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                "com.telnorio.churchplus").signatures = new Signature[]{new Signature(new byte[]{1})};
        // These permissions are granted before setup, so the activity is built already holding
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        activity.findViewById(R.id.imgGoogleLogin).performClick();

        ShadowActivity shadow = shadowOf(activity);
        // Taking the sign-in Intent removes it from the started-activity queue, so the later peek
        // only sees activities started after the result.
        Intent signIn = shadow.getNextStartedActivity();
        // The stub builds the account from these extras; without "id" it would fail as cancelled
        // with status 12501.
        shadow.receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("id", "g-1001")
                .putExtra("displayName", "Anna Lee").putExtra("email", "anna@example.org"));

        // The next screen is started after receiveResult returns, so the test polls until one
        // appears.
        TestUtil.waitFor(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(ScanActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // "Anna Lee" comes from the displayName extra handed in above.
        assertEquals("Anna Lee", Pref.getStringValue(activity, Const.PREF_USER_NAME, ""));
    }
}
