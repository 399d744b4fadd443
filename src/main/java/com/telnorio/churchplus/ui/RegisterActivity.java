/*
 * Collects a new member's sign-up details and an optional profile picture, then runs a chain of
 * network calls: an image upload, the registration itself, and a device-data check by email that
 * decides which screen opens next. The picture flow goes from a click, through permission checks
 * and a Gallery/Camera context menu, to onActivityResult, which stores the chosen file path in the
 * shared static Const.CAPTURED_IMAGE. On submit, isValid checks the form and a UserBean field is
 * filled. callApi then starts an API object that is given this activity as its listener.
 * onResponse reads each result's API name and outcome and calls callApi again for the next step.
 */
package com.telnorio.churchplus.ui;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.api.CheckDeviceDataLogin;
import com.telnorio.churchplus.api.NewMemberRegistrationApi;
import com.telnorio.churchplus.backend.UploadFileAPI;
import com.telnorio.churchplus.bean.UserBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Storage;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Implements ResponseListener so the three API objects created in callApi can report back to
 * onResponse; userBean must be filled before any of them is started, because onResponse writes
 * into it and reads it.
 */
public class RegisterActivity extends AppCompatActivity implements ResponseListener {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.etRealName)
    EditText etRealName;
    @BindView(R.id.txtGender)
    TextView txtGender;
    @BindView(R.id.llGender)
    LinearLayout llGender;
    @BindView(R.id.txtBirthDate)
    TextView txtBirthDate;
    @BindView(R.id.llBirthDate)
    LinearLayout llBirthDate;
    @BindView(R.id.txtMarriage)
    TextView txtMarriage;
    @BindView(R.id.llMarriage)
    LinearLayout llMarriage;
    @BindView(R.id.txtStateofBelief)
    TextView txtStateofBelief;
    @BindView(R.id.llStateOfBelief)
    LinearLayout llStateOfBelief;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.cbEmailAddress)
    CheckBox cbEmailAddress;
    @BindView(R.id.cbPhoneNumber)
    CheckBox cbPhoneNumber;
    @BindView(R.id.txtSubmit)
    TextView txtSubmit;
    @BindView(R.id.txtSelectImage)
    TextView txtSelectImage;
    NewMemberRegistrationApi newMemberRegistrationApi;
    CheckDeviceDataLogin checkDeviceDataLogin;
    /**
     * Hold "1" or "0" as strings, mirroring the two checkboxes through the listeners set in
     * onCreate, and are copied into the UserBean on submit; both start at "0", matching unchecked
     * boxes.
     */
    String emailCheck = "0", phoneCheck = "0";
    @BindView(R.id.scrl)
    ScrollView scrl;
    UserBean userBean;
    TelephonyManager tm;
    /**
     * Each callApi call replaces these API fields with a new instance, so they always refer to the
     * most recent request of each kind.
     */
    UploadFileAPI uploadFileAPI;
    public static final String[] MONTHS = new String[]{"Jan", "Feb", "Mar", "Apr", "May",
            "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * Filled only from the "email" intent extra; the submitted address is read from etEmail, so
     * later edits by the user win over this value.
     */
    String email = "";
    /**
     * Holds the image path that was current before a camera capture started, so a cancelled
     * capture can put Const.CAPTURED_IMAGE back to it in onActivityResult.
     */
    private String previousImage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come before setDefaultValue and the listener setup below, since those use
        // the @BindView fields, which are unset until bind runs.
        ButterKnife.bind(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Utils.addActivities("RegisterActivity", this);
        // Prefills the selectors and phone number, so a user who never touches them still submits
        // these preset values.
        setDefaultValue();
        etName.requestFocus();
        tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        // Without READ_PHONE_STATE, onCreate requests it. The email extra and both checkbox
        // listeners are still set up below either way.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_PHONE_STATE}, 200);
        } else {
            Pref.setStringValue(RegisterActivity.this, Const.PREF_IMEI, Utils.getIMEIDeviceId(RegisterActivity.this));
            openContextMenu();
            Utils.print("IMEI : " + Utils.getIMEIDeviceId(RegisterActivity.this));
        }
        // Placing the cursor at the end of the prefilled address lets the user append to it
        // instead of typing before it.
        if (getIntent().hasExtra("email")) {
            email = getIntent().getStringExtra("email");
            etEmail.setText(email);
            etEmail.setSelection(etEmail.getText().toString().length());
        }
        cbEmailAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    emailCheck = "1";
                else
                    emailCheck = "0";
            }
        });
        cbPhoneNumber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    phoneCheck = "1";
                else
                    phoneCheck = "0";
            }
        });
    }

    private void setDefaultValue() {
        txtGender.setText(R.string.m);
        txtBirthDate.setText(R.string.default_birthday);
        txtMarriage.setText(R.string.keep_in_mind);
        txtStateofBelief.setText(R.string.keep_in_mind);
        // Because of this preset number, the phone check in isValid passes unless the user clears
        // the field.
        etPhoneNumber.setText("0900000000");
    }

    /**
     * One handler serves all eight clickable views and dispatches on the view id.
     */
    @OnClick({R.id.imgBack, R.id.profile_image, R.id.llGender, R.id.llBirthDate, R.id.llMarriage,
            R.id.llStateOfBelief, R.id.txtSubmit, R.id.txtSelectImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.profile_image:
                // Registering the text view here gives openContextMenu a view whose context menu
                // lists the Gallery and Camera choices; the profile picture click and the text
                // click both use it.
                registerForContextMenu(txtSelectImage);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setPermission();
                } else {
                    // Below Android M, runtime permissions are not requested, so the device id is
                    // stored and the menu opened straight away; the txtSelectImage branch below
                    // opens the menu without storing the id.
                    Pref.setStringValue(RegisterActivity.this, Const.PREF_IMEI, Utils.getIMEIDeviceId(RegisterActivity.this));
                    openContextMenu();
                }
                break;
            case R.id.txtSelectImage:
                registerForContextMenu(txtSelectImage);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setPermission();
                } else {
                    openContextMenu();
                }
                break;
            case R.id.llGender:
                // Each popup writes the chosen item's title into its text view; returning false
                // from the listener does not stop the popup from closing after the choice.
                PopupMenu popup = new PopupMenu(this, llGender);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.menu_gender, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        txtGender.setText(menuItem.getTitle());
                        return false;
                    }
                });
                popup.show();
                break;
            case R.id.llBirthDate:
                // The chosen date is written into txtBirthDate by setDateTime's OK button, and is
                // later read back from that text on submit.
                setDateTime(txtBirthDate);
                break;

            case R.id.llMarriage:
                PopupMenu popup1 = new PopupMenu(this, llMarriage);
                MenuInflater inflater1 = popup1.getMenuInflater();
                inflater1.inflate(R.menu.menu_marriage, popup1.getMenu());
                popup1.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        txtMarriage.setText(menuItem.getTitle());
                        return false;
                    }
                });
                popup1.show();
                break;
            case R.id.llStateOfBelief:
                PopupMenu popup2 = new PopupMenu(this, llStateOfBelief);
                MenuInflater inflater2 = popup2.getMenuInflater();
                inflater2.inflate(R.menu.menu_state_of_belief, popup2.getMenu());
                popup2.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        txtStateofBelief.setText(menuItem.getTitle());
                        return false;
                    }
                });
                popup2.show();
                break;
            // Nothing is built or sent unless every check in isValid passes; isValid shows the
            // reason for the first failure.
            case R.id.txtSubmit:
                if (isValid()) {
                    userBean = new UserBean();
                    userBean.firstName = etName.getText().toString().trim();
                    userBean.password = etPassword.getText().toString().trim();
                    userBean.confirmPassword = etConfirmPassword.getText().toString().trim();
                    userBean.fullName = etRealName.getText().toString().trim();
                    userBean.gender = txtGender.getText().toString().trim();
                    userBean.birthDate = txtBirthDate.getText().toString().trim();
                    userBean.marriage = txtMarriage.getText().toString().trim();
                    userBean.stateOfBelief = txtStateofBelief.getText().toString().trim();
                    // escapeJava backslash-escapes quotes, backslashes and control characters, so
                    // a"b becomes a\"b, while the preset 0900000000 stays unchanged.
                    userBean.emailAddress = StringEscapeUtils.escapeJava(etEmail.getText().toString().trim());
                    userBean.phone = StringEscapeUtils.escapeJava(etPhoneNumber.getText().toString().trim());
                    userBean.emailCheck = emailCheck;
                    userBean.phoneCheck = phoneCheck;
                    // The first branch uploads the file at Const.CAPTURED_IMAGE before
                    // registering, and onResponse later puts the returned value into
                    // userBean.image. The second branch sends the registration at once with an
                    // empty image.
                    if (Const.CAPTURED_IMAGE != "") {
                        callApi(1);
                    } else {
                        userBean.image = "";
                        callApi(2);
                    }
                }
                break;
        }
    }

    /**
     * Step 1 uploads the image, step 2 registers userBean, step 3 checks device data by the bean's
     * email. When Utils.isOnline is false, no progress is shown and nothing is sent.
     */
    private void callApi(int i) {
        if (Utils.isOnline(this)) {
            Utils.showProgress(this);
            if (i == 1) {
                // This image-type preference is set before the upload starts.
                Pref.setStringValue(this, Const.PREF_IMAGE_TYPE, "1");
                uploadFileAPI = new UploadFileAPI(this, this, Const.CAPTURED_IMAGE, "", "", "");
                uploadFileAPI.execute();
            } else if (i == 2) {
                newMemberRegistrationApi = new NewMemberRegistrationApi(this, this);
                newMemberRegistrationApi.execute(userBean);
            } else if (i == 3) {
                checkDeviceDataLogin = new CheckDeviceDataLogin(this, this);
                checkDeviceDataLogin.execute(userBean.emailAddress);
            }
        }
    }

    /**
     * Each call requests at most one missing permission, in the order read storage, camera, write
     * storage, phone state, all with request code 100. The remaining ones are asked for on later
     * clicks.
     */
    private void setPermission() {
        Utils.setRunTimePermission(RegisterActivity.this);
        if (ActivityCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(RegisterActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        } else if (ActivityCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(RegisterActivity.this, new String[]{Manifest.permission.CAMERA}, 100);
        } else if (ActivityCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(RegisterActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else if (ActivityCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(RegisterActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
        }
        // The context menu opens here only when all four permissions are already granted.
        // Otherwise it waits for onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            Pref.setStringValue(this, Const.PREF_IMEI, Utils.getIMEIDeviceId(this));
            openContextMenu();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles code 200 from onCreate and code 100 from setPermission the same way, and looks
        // only at the first result, since every request here asks for a single permission. A
        // denial or an empty result array does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Pref.setStringValue(RegisterActivity.this, Const.PREF_IMEI, Utils.getIMEIDeviceId(RegisterActivity.this));
            openContextMenu();
        }
    }

    /**
     * Closing first keeps an already open menu from stacking under the new one when the permission
     * path and the click path both open it.
     */
    private void openContextMenu() {
        closeContextMenu();
        openContextMenu(txtSelectImage);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        menu.setHeaderTitle(getResources().getString(R.string.Choose_option));
        // Both items carry the same item id, so onContextItemSelected tells them apart by title
        // only.
        menu.add(0, view.getId(), 0, getResources().getString(R.string.Gallery));
        menu.add(0, view.getId(), 0, getResources().getString(R.string.Camera));
    }

    /**
     * Always returns true, so the selection counts as handled even when no intent is started or an
     * exception is caught and printed.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        try {
            if (item.getTitle().toString().equals(getResources().getString(R.string.Gallery))) {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                photoPickerIntent.setType("image/*");
                startActivityForResult(photoPickerIntent, Const.IMAGE_PICK);
            } else if (item.getTitle().toString().equals(getResources().getString(R.string.Camera))) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera branch runs only when some app can handle the capture intent;
                // otherwise the selection does nothing.
                if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                    File photoFile = null;
                    String timeStamp = System.currentTimeMillis() + "";
                    // Saved before the temp file replaces the current path, so a cancelled capture
                    // can restore it.
                    previousImage = Const.CAPTURED_IMAGE;
                    try {
                        Storage.verifyDataPath();
                        // The file name starts with the current millisecond count, such as
                        // 1700000000000, and createTempFile appends its own random digits and
                        // .jpg; verifyDataPath is called first so the target directory is prepared
                        // beforehand.
                        photoFile = File.createTempFile(timeStamp, ".jpg", new File(Const.DIR_USERDATA));
                        Const.CAPTURED_IMAGE = photoFile.getAbsolutePath();
                        // The path is also written to a preference because onActivityResult reads
                        // it back from there, so the path can be recovered even if the static
                        // field has been reset while the camera app was open.
                        Pref.setStringValue(RegisterActivity.this, Const.PREF_CAMERAPATH, Const.CAPTURED_IMAGE);
                    } catch (IOException e1) {
                        // If the file cannot be created, both the static path and the preference
                        // are cleared and no camera intent is started.
                        Const.CAPTURED_IMAGE = "";
                        Pref.setStringValue(RegisterActivity.this, Const.PREF_CAMERAPATH, Const.CAPTURED_IMAGE);
                        e1.printStackTrace();
                    }
                    if (photoFile != null) {
                        Utils.print(" _______________Const.CAPTURED_IMAGE :: " + Const.CAPTURED_IMAGE);
                        // The file is handed to the camera through a FileProvider content URI
                        // whose authority is the package name plus ".provider"; that provider must
                        // be declared for this authority or getUriForFile throws, which the outer
                        // catch absorbs.
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(RegisterActivity.this, getPackageName() + ".provider", photoFile));
                        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(cameraIntent, Const.TAKE_PICTURE);
                    }
                }
            }
        } catch (Exception w) {
            w.printStackTrace();
        }
        return true;
    }

    /**
     * Handles gallery picks and camera captures. A picked or captured file is shown in
     * profileImage with Picasso, and txtSelectImage is hidden.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked for gallery picks. A null intent, as after cancelling, throws
        // inside the try, and the catch leaves the current image in place.
        if (requestCode == Const.IMAGE_PICK) {
            try {
                Uri selectedImageUri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // The picked URI is resolved to a file path through the MediaStore DATA column;
                // the image is accepted only when a row comes back and the file exists at that
                // path.
                Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    String picturePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                    cursor.close();
                    Utils.print("<<<<<<<<<<<<<<<<filePath>>>>>>>>>>>>>>>>>>" + picturePath);
                    if (picturePath != null && new File(picturePath).exists()) {
                        Const.CAPTURED_IMAGE = "";
                        txtSelectImage.setVisibility(View.GONE);
                        profileImage.setVisibility(View.VISIBLE);
                        Const.CAPTURED_IMAGE = picturePath;
                        File f = new File(Const.CAPTURED_IMAGE);
                        Picasso.get().load(f).into(profileImage);
                    } else {
                        Toast.makeText(RegisterActivity.this, getResources().getString(R.string.Image_Not_Available), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == Const.TAKE_PICTURE && resultCode == RESULT_OK) {
            Utils.print(" -------------- :: TAKE PICTURE :: -----------" + Const.CAPTURED_IMAGE);
            // The path comes from the preference that onContextItemSelected wrote before the
            // camera started, not from the static field itself.
            Const.CAPTURED_IMAGE = Pref.getStringValue(RegisterActivity.this, Const.PREF_CAMERAPATH, "");
            if (Const.CAPTURED_IMAGE != null) {
                Utils.print(" -------------- :: TAKE PICTURE Camera :: ----------- Const.CAPTURED_IMAGE : " + Const.CAPTURED_IMAGE);
                try {
                    if (Const.CAPTURED_IMAGE != null && !Const.CAPTURED_IMAGE.equals("")) {
                        txtSelectImage.setVisibility(View.GONE);
                        profileImage.setVisibility(View.VISIBLE);
                        File f = new File(Const.CAPTURED_IMAGE);
                        Picasso.get().load(f).into(profileImage);
                    } else {
                        Toast.makeText(RegisterActivity.this, getResources().getString(R.string.Image_Not_Available), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == Const.TAKE_PICTURE) {
            // A capture that did not return RESULT_OK restores the path saved in previousImage,
            // which undoes the temp path set when the camera was opened.
            Const.CAPTURED_IMAGE = previousImage;
        }
    }

    /**
     * Opens a date picker that starts at today and writes the chosen date into the given view when
     * it is a TextView. Cancel only logs, and a touch outside also closes the dialog without
     * writing.
     */
    public void setDateTime(final View view) {
        final Calendar calendar = Calendar.getInstance();
        final int cYear = calendar.get(Calendar.YEAR);
        final int cMonth = calendar.get(Calendar.MONTH);
        final int cDay = calendar.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                null, cYear, cMonth, cDay);
        // setCancelable(false) blocks the back button, while setCanceledOnTouchOutside(true) still
        // lets a tap outside dismiss the dialog; neither path changes the text.
        datePickerDialog.setCancelable(false);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        int year = datePickerDialog.getDatePicker().getYear();
                        int month = datePickerDialog.getDatePicker().getMonth();
                        int day = datePickerDialog.getDatePicker().getDayOfMonth();
                        Calendar cur_calender = Calendar.getInstance();
                        int cyear = cur_calender.get(Calendar.YEAR);
                        int cmonth = cur_calender.get(Calendar.MONTH);
                        int cday = cur_calender.get(Calendar.DAY_OF_MONTH);
                        int hour = cur_calender.get(Calendar.HOUR_OF_DAY);
                        int minute = cur_calender.get(Calendar.MINUTE);
                        int second = cur_calender.get(Calendar.SECOND);
                        cur_calender.set(Calendar.DAY_OF_MONTH, day);
                        cur_calender.set(cyear, cmonth, cday);
                        String month2 = MONTHS[month];
                        // DatePicker months are zero-based, so choosing 5 March 1990 gives month 2
                        // and writes "1990-3-5", with no zero padding.
                        if (view instanceof TextView)
                            ((TextView) view).setText(year + "-" + (month + 1) + "-" + day);
                    }
                });
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                "Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.d("Picker", "Cancel!");
                    }
                });
        datePickerDialog.show();
    }

    /**
     * Each check runs only if all earlier ones passed, so msg holds just the first problem found.
     * A non-empty msg is shown as a toast and makes the method return false.
     */
    public boolean isValid() {
        String msg = "";
        if (Utils.isEmpty(etName)) {
            msg = String.format(getResources().getString(R.string.Please_enter), getResources().getString(R.string.name));
            etName.requestFocus();
        } else if (Utils.isEmpty(etPassword)) {
            msg = getString(R.string.password_is_required);
            etPassword.requestFocus();
        } else if (Utils.isEmpty(etConfirmPassword)) {
            msg = getString(R.string.confirm_password_required);
            etConfirmPassword.requestFocus();
        } else if (!etPassword.getText().toString().trim().equals(etConfirmPassword.getText().toString().trim())) {
            msg = getString(R.string.password_not_match_please_try_again);
            etConfirmPassword.requestFocus();
        } else if (Utils.isEmpty(etRealName)) {
            msg = String.format(getResources().getString(R.string.Please_enter), getResources().getString(R.string.Real_Name));
            etRealName.requestFocus();
        } else if (txtGender.getText().toString().equals(getResources().getString(R.string.select))) {
            msg = String.format(getResources().getString(R.string.Please_select), getResources().getString(R.string.Gender));
        } else if (txtBirthDate.getText().toString().equals(getResources().getString(R.string.select))) {
            msg = String.format(getResources().getString(R.string.Please_select), getResources().getString(R.string.Birth_Date));
        } else if (txtMarriage.getText().toString().equals(getResources().getString(R.string.select))) {
            msg = String.format(getResources().getString(R.string.Please_select), getResources().getString(R.string.Marriage_field));
        } else if (txtStateofBelief.getText().toString().equals(getResources().getString(R.string.select))) {
            msg = String.format(getResources().getString(R.string.Please_select), getResources().getString(R.string.State_of_belief));
        } else if (Utils.isEmpty(etEmail)) {
            msg = String.format(getResources().getString(R.string.Please_enter), getResources().getString(R.string.Email_address));
            etEmail.requestFocus();
        } else if (!Utils.validateEmail(etEmail.getText().toString().trim())) {
            msg = String.format(getResources().getString(R.string.Please_enter_valid), getResources().getString(R.string.Email_address));
            etEmail.requestFocus();
        } else if (Utils.isEmpty(etPhoneNumber)) {
            msg = String.format(getResources().getString(R.string.Please_enter), getResources().getString(R.string.phone_number));
            etPhoneNumber.requestFocus();
        }
        if (!msg.trim().isEmpty()) {
            Utils.toastMessage(this, msg, true);
        }
        return msg.trim().isEmpty();
    }

    /**
     * Each response first dismisses the shared progress indicator and then chooses the next step:
     * a successful upload leads to registration, and a successful registration leads to the
     * device-data check.
     */
    @Override
    public void onResponse(String apiName, Const.API_RESULT api_result, Object result) {
        Utils.dismissProgress();
        // A response is handled here only when its result text is non-empty; a failure shows that
        // text, and a success stores it as userBean.image before registering.
        if (apiName == Const.UPLOAD && !result.toString().isEmpty()) {
            if (api_result == Const.API_RESULT.FAIL)
                Utils.toastMessage(this, result.toString(), true);
            else {
                userBean.image = result.toString();
                callApi(2);
            }
        } else if (apiName == Const.MEMBER_REGISTRATION) {
            // These casts require result to be an Integer for these outcomes. A failure with code
            // 3 opens the password login screen with the typed email, and the activity stays open
            // behind it.
            if (api_result == Const.API_RESULT.FAIL && (int) result == 3) {
                startActivity(new Intent(this, LoginWithPasswordActivity.class)
                        .putExtra("email", etEmail.getText().toString().trim()));
            } else if (api_result == Const.API_RESULT.SUCCESS) {
                // The new member is then checked in by email, which routes the screen below.
                callApi(3);
            }
        } else if (apiName == Const.CHECK_DEVICE_DATA) {
            // Code 1 moves on and finishes this screen; the next screen is ScanActivity when no
            // PREF_OID value is stored, or BaseActivity when one is.
            if (api_result == Const.API_RESULT.SUCCESS && (int) result == 1) {
                if (Pref.getStringValue(RegisterActivity.this, Const.PREF_OID, "").isEmpty()) {
                    startActivity(new Intent(RegisterActivity.this, ScanActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(RegisterActivity.this, BaseActivity.class));
                    finish();
                }
            } else if (api_result == Const.API_RESULT.FAIL && (int) result == 0) {
                // A failed check with code 0 starts the chain again from the image upload, which
                // calls registration and then this check once more.
                callApi(1);
            }
        }
    }
}
