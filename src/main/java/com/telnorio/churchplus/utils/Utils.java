package com.telnorio.churchplus.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Patterns;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.squareup.picasso.Transformation;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.common.CustomDialog;
import com.telnorio.churchplus.uc.AlertDailogView;
import com.telnorio.churchplus.ui.LoginActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared helpers: logging, the progress dialog, alerts, session end, input checks, dates and
 * image sizing.
 */
public class Utils {

    /**
     * Languages the server knows, by their lang_type index.
     */
    public enum LangType {
        /**
         * These indexes are the server's values, so renumbering one changes what is requested.
         */
        EN(1), TW(2), CN(3);

        private final int index;

        LangType(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * Server timestamps, e.g. "2021-03-05 14:30:00".
     */
    private static final String SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public static void print(String msg) {
        print(Const.APP_NAME, msg);
    }

    public static void print(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Shows the one shared progress dialog, replacing any still open.
     */
    public static void showProgress(Context context) {
        // Dismissing first means only one dialog is ever open, so a single dismissProgress always
        // closes it.
        dismissProgress();
        Const.custDailog = new CustomDialog(context);
        Const.custDailog.show();
    }

    /**
     * Closes the shared progress dialog; does nothing when none is open.
     */
    public static void dismissProgress() {
        CustomDialog dialog = Const.custDailog;
        // The field is cleared before dismissing, so a repeated call finds null and does nothing.
        Const.custDailog = null;
        if (dialog != null)
            dialog.dismiss();
    }

    public static boolean isOnline(Context context) {
        // null when there is no active network at all, for example in airplane mode.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void alertMessage(Context context, String message) {
        AlertDailogView.showAlert(context, message, false).show();
    }

    /**
     * Ends the session when the server refuses the token (or does not answer in time): shows
     * message once, however many calls fail together, and logs out when it is confirmed.
     */
    public static void TokenExpired(final Context context, String message) {
        // TOKEN_DIALOG_SHOW works as a latch. It stays false while the dialog is up, so every
        // other failing call returns here, and it becomes true again only when OK is pressed.
        if (!Const.TOKEN_DIALOG_SHOW)
            return;
        Const.TOKEN_DIALOG_SHOW = false;
        Dialog dialog = AlertDailogView.showAlert(context, message, context.getString(R.string.OK), (tag, buttonClick) -> {
            Const.TOKEN_DIALOG_SHOW = true;
            // context must be an Activity, or this cast throws.
            logOut((Activity) context);
        });
        // The dialog is not cancelable, because closing it with Back would leave TOKEN_DIALOG_SHOW
        // false and block every later token dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Clears the stored session (the device id and push token stay) and opens the login screen
     * as the only screen.
     */
    public static void logOut(Activity activity) {
        // These two values are read before the clear so they survive it.
        String imei = Pref.getStringValue(activity, Const.PREF_IMEI, "");
        String pushToken = Pref.getStringValue(activity, Const.PREF_FIREBASE_TOKEN, "");
        activity.getSharedPreferences(Const.PREF_FILE, Context.MODE_PRIVATE).edit().clear()
                .putString(Const.PREF_IMEI, imei).putString(Const.PREF_FIREBASE_TOKEN, pushToken).apply();
        // NEW_TASK with CLEAR_TASK removes every other screen in the task, so Back cannot return
        // into the ended session.
        activity.startActivity(new Intent(activity, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    public static void logOut(Activity activity, GoogleApiClient googleApiClient) {
        // Also signs out of Google before the local session is cleared.
        Auth.GoogleSignInApi.signOut(googleApiClient);
        logOut(activity);
    }

    public static void toastMessage(Context context, String message, boolean isShort) {
        Toast.makeText(context, message, isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    /**
     * Keeps the activity under name in Const.screen_al.
     */
    public static void addActivities(String name, Activity activity) {
        if (Const.screen_al == null)
            Const.screen_al = new HashMap<>();
        // A second activity under the same name replaces the first.
        Const.screen_al.put(name, activity);
    }

    public static void hideKeyBoardFromView(Activity activity) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static boolean isEmpty(EditText editText) {
        // Text that is only whitespace counts as empty.
        return editText.getText().toString().trim().isEmpty();
    }

    public static boolean validateEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The IMEI, or ANDROID_ID where the system gives no IMEI (Android 10 and later refuse it).
     */
    public static String getIMEIDeviceId(Context context) {
        String id = null;
        // Without phone-state permission this throws SecurityException. id then stays null and
        // ANDROID_ID is returned instead.
        try {
            id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            print("getIMEIDeviceId", "" + e);
        }
        return id != null ? id : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Lets the file:// URIs handed to camera and crop apps through on Android 7 and later; the
     * callers ask for the permissions themselves.
     */
    public static void setRunTimePermission(Activity activity) {
        // An empty policy replaces the whole VM policy, which turns off every VM check, not only
        // the file URI one.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    public static boolean checkGPSStatus(Context context) {
        // Only the GPS provider counts; network-based location being on does not.
        return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Opens the system location settings so the user can turn GPS on.
     */
    public static void checkGPS(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * A dialog with title, message, an ok button running okListener and a cancel button; not yet
     * shown.
     */
    public static AlertDialog createConfirmDialog(Context context, String title, String message, String ok, String cancel, DialogInterface.OnClickListener okListener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(ok, okListener).setNegativeButton(cancel, null).create();
    }

    /**
     * The lang_type of the device language: CN for mainland China, TW for other Chinese, else EN.
     */
    public static int getCurrentLangIndex() {
        Locale locale = Locale.getDefault();
        // The country is checked first. So zh_CN gives CN, zh_TW and zh_HK give TW, and en_CN also
        // gives CN.
        if (locale.getCountry().equals(LangType.CN.name()))
            return LangType.CN.getIndex();
        return locale.getLanguage().equals("zh") ? LangType.TW.getIndex() : LangType.EN.getIndex();
    }

    /**
     * Parses date with pattern; null when it cannot be parsed.
     */
    public static Date convertStringToDate(String date, String pattern) {
        try {
            // Locale.US keeps month and day names in English whatever the device language is.
            // parse reads from the start and ignores trailing text, so "2021-03-05 14:30:00" also
            // parses with "yyyy-MM-dd".
            return new SimpleDateFormat(pattern, Locale.US).parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * date read with inPattern and written with outPattern; date itself when it cannot be read.
     */
    private static String formatDate(String date, String inPattern, String outPattern) {
        Date parsed = convertStringToDate(date, inPattern);
        // For example, "2021-03-05 14:30:00" read with SERVER_DATE_TIME and written as "dd" gives
        // "05". A text such as "tomorrow" comes back unchanged.
        return parsed == null ? date : new SimpleDateFormat(outPattern, Locale.US).format(parsed);
    }

    /**
     * A server timestamp as its date, e.g. "2021-03-05".
     */
    public static String parseDate(String date) {
        return parseDateByFormat(date, Const.DateFormat_yyyy_MM_dd);
    }

    public static String parseDateByFormat(String date, String outFormat) {
        return formatDate(date, SERVER_DATE_TIME, outFormat);
    }

    /**
     * A Date.toString() text as "yyyy-MM-dd", the form of the calendar's dates.
     */
    public static String parseDateFromCurrentDate(String date) {
        // For example, "Fri Mar 05 14:30:00 UTC 2021" gives "2021-03-05".
        return formatDate(date, "EEE MMM dd HH:mm:ss zzz yyyy", Const.DateFormat_yyyy_MM_dd);
    }

    public static String parseMonthFromDateNoTime(String date) {
        // For example, "2021-03-05" gives "03", zero-padded to two digits.
        return formatDate(date, Const.DateFormat_yyyy_MM_dd, "MM");
    }

    public static String parseDateFromDateNoTime(String date) {
        return formatDate(date, Const.DateFormat_yyyy_MM_dd, "dd");
    }

    public static String parseYearFromDateNoTime(String date) {
        return formatDate(date, Const.DateFormat_yyyy_MM_dd, "yyyy");
    }

    /**
     * The video id of a youtube.com or youtu.be link; "" for anything else, null included.
     */
    public static String getYoutubeVideoIdFromUrl(String url) {
        Matcher matcher = Pattern.compile("(?:v=|youtu\\.be/|embed/)([\\w-]+)").matcher(url == null ? "" : url);
        return matcher.find() ? matcher.group(1) : "";
    }

    /**
     * Percent-encodes what a URL may not hold (spaces, non-ASCII), keeping its scheme, slashes and
     * query marks.
     */
    public static String toURLEncoded(String url) {
        // Characters in the second argument stay as they are. Keeping "%" stops an already encoded
        // URL being encoded twice, so "a b%20c" becomes "a%20b%20c".
        return Uri.encode(url, "@#&=*+-_.,:!?()/~'%;$");
    }

    /**
     * Scales a picture to the screen width, keeping its proportions.
     */
    public static Transformation setDetailPictureSize() {
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                // This is the width of the whole display, not of the target view.
                int width = Resources.getSystem().getDisplayMetrics().widthPixels;
                // The height keeps the ratio: a 400x300 picture on a 1080-pixel-wide screen
                // becomes 1080x810. Multiplying before dividing keeps integer rounding to one
                // step.
                Bitmap result = Bitmap.createScaledBitmap(source, width, source.getHeight() * width / source.getWidth(), true);
                // createScaledBitmap can return the source itself when the size is unchanged.
                // Picasso expects the source recycled only when a new bitmap is returned.
                if (result != source)
                    source.recycle();
                return result;
            }

            @Override
            public String key() {
                // Picasso caches by this key, so every picture scaled here shares it. A
                // transformation producing another size needs a different key.
                return "screenWidth";
            }
        };
    }

    /**
     * Same result as setDetailPictureSize.
     */
    public static Transformation setPicturesize() {
        return setDetailPictureSize();
    }
}
