/*
 * Loads the profile when the screen opens (mode 2) and fills the form. Empty picker values are
 * shown as the select prompt so that validation catches them. The picture control asks for storage
 * and camera permissions one at a time and then offers gallery or camera. The chosen file's path
 * goes into the shared Const.CAPTURED_IMAGE and the preview. Submit validates the form and builds
 * userBean. If a picture was picked, it is uploaded first (mode 1) and the save (mode 3) follows
 * in onResponse with the returned value. Otherwise the save runs at once with the stored picture.
 * Every API answer comes back through onResponse, which hides the progress and branches on the API
 * name.
 */
package com.telnorio.churchplus.ui;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.api.GetUserInfoApi;
import com.telnorio.churchplus.api.SetUserInfoApi;
import com.telnorio.churchplus.backend.UploadFileAPI;
import com.telnorio.churchplus.bean.UserBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Storage;
import com.telnorio.churchplus.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Edit twin of RegisterActivity: loads the profile, saves it with an optional new picture and an
 * optional password change (old, new and confirm).
 */
public class EditProfileActivity extends AppCompatActivity implements ResponseListener {
    /**
     * Filled by ButterKnife.bind in onCreate, so these views must not be touched before that call.
     */
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etRealName)
    EditText etRealName;
    @BindView(R.id.llGender)
    LinearLayout llGender;
    @BindView(R.id.llBirthDate)
    LinearLayout llBirthDate;
    @BindView(R.id.llMarriage)
    LinearLayout llMarriage;
    @BindView(R.id.llStateOfBelief)
    LinearLayout llStateOfBelief;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.cbEmailAddress)
    CheckBox cbEmailAddress;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.cbPhoneNumber)
    CheckBox cbPhoneNumber;
    @BindView(R.id.txtSelectImage)
    TextView txtSelectImage;
    @BindView(R.id.scrl)
    ScrollView scrl;
    @BindView(R.id.txtSubmit)
    TextView txtSubmit;
    @BindView(R.id.txtGender)
    TextView txtGender;
    @BindView(R.id.txtBirthDate)
    TextView txtBirthDate;
    @BindView(R.id.txtMarriage)
    TextView txtMarriage;
    @BindView(R.id.txtStateofBelief)
    TextView txtStateofBelief;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.llPassword)
    LinearLayout llPasswod;
    @BindView(R.id.etOldPassword)
    EditText etOldPassword;
    @BindView(R.id.etNewPassword)
    EditText etNewPassword;
    @BindView(R.id.etConfrimPassword)
    EditText etConfrimPassword;
    /**
     * The API objects are kept in fields because onResponse reads their results back from them, as
     * with getUserInfoApi.userBean.
     */
    GetUserInfoApi getUserInfoApi;
    SetUserInfoApi setUserInfoApi;
    UploadFileAPI uploadFileAPI;
    /**
     * Built on submit and kept across the upload so that onResponse can add the uploaded picture
     * value before saving.
     */
    UserBean userBean;
    /**
     * The stored picture, sent again when no new one is picked.
     */
    String image = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        Utils.addActivities("EditProfileActivity", this);
        // Only a picture picked on this screen is uploaded.
        Const.CAPTURED_IMAGE = "";
        // Social sign-ins have no password to change.
        if (!Pref.getStringValue(this, Const.PREF_AUTH_PROVIDER, "").isEmpty())
            llPasswod.setVisibility(View.GONE);
        // When offline, callApi does nothing, so the form keeps its layout defaults.
        callApi(2);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.profile_image:
            case R.id.txtSelectImage:
                // The view must be registered before openContextMenu is called on it; both the
                // photo and the text control open the same menu.
                registerForContextMenu(txtSelectImage);
                setPermission();
                break;
            case R.id.llGender:
                showPopup(llGender, R.menu.menu_gender, txtGender);
                break;
            case R.id.llBirthDate:
                setDateTime(txtBirthDate);
                break;
            case R.id.llMarriage:
                showPopup(llMarriage, R.menu.menu_marriage, txtMarriage);
                break;
            case R.id.llStateOfBelief:
                showPopup(llStateOfBelief, R.menu.menu_state_of_belief, txtStateofBelief);
                break;
            case R.id.txtSubmit:
                if (isValid()) {
                    userBean = new UserBean();
                    userBean.firstName = etName.getText().toString().trim();
                    userBean.fullName = etRealName.getText().toString().trim();
                    userBean.gender = txtGender.getText().toString().trim();
                    userBean.birthDate = txtBirthDate.getText().toString().trim();
                    userBean.marriage = txtMarriage.getText().toString().trim();
                    userBean.stateOfBelief = txtStateofBelief.getText().toString().trim();
                    // Email and phone are Java-escaped before sending and unescaped again when
                    // loaded; for example, an address containing a quote goes out with a backslash
                    // before it.
                    userBean.emailAddress = StringEscapeUtils.escapeJava(etEmail.getText().toString().trim());
                    userBean.phone = StringEscapeUtils.escapeJava(etPhoneNumber.getText().toString().trim());
                    // Sent as "1" or "0", the same strings that onResponse compares when loading.
                    userBean.emailCheck = cbEmailAddress.isChecked() ? "1" : "0";
                    userBean.phoneCheck = cbPhoneNumber.isChecked() ? "1" : "0";
                    // Both passwords are sent even when empty; the confirm field is only compared
                    // in isValid.
                    userBean.oldPassword = etOldPassword.getText().toString().trim();
                    userBean.newPassword = etNewPassword.getText().toString().trim();
                    // A picked picture is uploaded first; the save follows in onResponse.
                    if (!Const.CAPTURED_IMAGE.isEmpty()) {
                        callApi(1);
                    } else {
                        // With no new picture, the stored value is sent back so the save does not
                        // drop the current picture.
                        userBean.image = image;
                        callApi(3);
                    }
                }
                break;
        }
    }

    /**
     * The picked item's title is written into value, and submit sends that text as it is, so the
     * menu titles are the saved values.
     */
    private void showPopup(View anchor, int menu, final TextView value) {
        PopupMenu popup = new PopupMenu(this, anchor);
        popup.getMenuInflater().inflate(menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                value.setText(menuItem.getTitle());
                return false;
            }
        });
        popup.show();
    }

    /**
     * Modes: 1 uploads Const.CAPTURED_IMAGE, 2 loads the profile, 3 saves userBean.
     */
    private void callApi(int i) {
        // When offline, no progress is shown and no call is made.
        if (Utils.isOnline(this)) {
            Utils.showProgress(this);
            if (i == 1) {
                Pref.setStringValue(this, Const.PREF_IMAGE_TYPE, "1");
                uploadFileAPI = new UploadFileAPI(this, this, Const.CAPTURED_IMAGE, "", "", "");
                uploadFileAPI.execute();
            } else if (i == 2) {
                getUserInfoApi = new GetUserInfoApi(this, this);
                getUserInfoApi.execute();
            } else if (i == 3) {
                setUserInfoApi = new SetUserInfoApi(this, this);
                setUserInfoApi.execute(userBean);
            }
        }
    }

    /**
     * Asks for one missing permission per call; the picker menu opens once all are granted.
     */
    private void setPermission() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // Uses request code 100. onRequestPermissionsResult calls back into this method,
                // so each grant moves on to the next permission. For example, with storage granted
                // but camera missing, the camera permission is requested and the method returns.
                // Once it is granted, all three pass and the menu opens.
                ActivityCompat.requestPermissions(this, new String[]{permission}, 100);
                return;
            }
        }
        openContextMenu();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since each request holds one permission. A denial ends
        // the chain with no menu and no message. The request code is not checked.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setPermission();
        }
    }

    private void openContextMenu() {
        // Closes any open context menu first, then opens the menu registered on txtSelectImage.
        closeContextMenu();
        openContextMenu(txtSelectImage);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        menu.setHeaderTitle(getResources().getString(R.string.Choose_option));
        // Both items share the view's id, so onContextItemSelected tells them apart by their title
        // text.
        menu.add(0, view.getId(), 0, getResources().getString(R.string.Gallery));
        menu.add(0, view.getId(), 0, getResources().getString(R.string.Camera));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getTitle().equals(getResources().getString(R.string.Gallery))) {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            photoPickerIntent.setType("image/*");
            // The gallery returns a content Uri, which onActivityResult turns into a file path.
            startActivityForResult(photoPickerIntent, Const.IMAGE_PICK);
        } else if (item.getTitle().equals(getResources().getString(R.string.Camera))) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // If no app can handle the camera intent, tapping Camera does nothing.
            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                try {
                    Storage.verifyDataPath();
                    // The temp file is created under Const.DIR_USERDATA once
                    // Storage.verifyDataPath has run.
                    File photoFile = File.createTempFile(System.currentTimeMillis() + "", ".jpg", new File(Const.DIR_USERDATA));
                    // The camera writes to the given Uri, so the file path is kept in preferences
                    // for onActivityResult to read back.
                    Pref.setStringValue(this, Const.PREF_CAMERAPATH, photoFile.getAbsolutePath());
                    // The authority is the package name plus ".provider", which must match a
                    // FileProvider declared with that authority.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile));
                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(cameraIntent, Const.TAKE_PICTURE);
                } catch (IOException e) {
                    // If the file cannot be created, the error is logged and the camera is not
                    // started.
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String picturePath = null;
        // Any other request code, or a cancelled result, returns at the else branch without
        // changing the picked picture.
        if (requestCode == Const.IMAGE_PICK && resultCode == RESULT_OK && data != null) {
            Uri selectedImageUri = data.getData();
            // The gallery Uri is resolved to a file path through the MediaStore DATA column. If
            // the cursor is null or has no row, picturePath stays null and the toast is shown.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                picturePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                cursor.close();
            }
        } else if (requestCode == Const.TAKE_PICTURE && resultCode == RESULT_OK) {
            picturePath = Pref.getStringValue(this, Const.PREF_CAMERAPATH, "");
        } else {
            return;
        }
        // The file must exist on disk. Only then does it become the picture that submit uploads
        // and the preview shows.
        if (picturePath != null && new File(picturePath).exists()) {
            Const.CAPTURED_IMAGE = picturePath;
            Picasso.get().load(new File(picturePath)).into(profileImage);
        } else {
            Toast.makeText(this, getResources().getString(R.string.Image_Not_Available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Date picker writing year-month-day without zero padding, as RegisterActivity does.
     */
    public void setDateTime(final TextView view) {
        // The dialog opens on today's date. Because getMonth is zero-based, month index 2 with day
        // 5 is written as year-3-5.
        Calendar calendar = Calendar.getInstance();
        final DatePickerDialog datePickerDialog = new DatePickerDialog(this, null,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setCancelable(false);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                view.setText(datePickerDialog.getDatePicker().getYear() + "-" + (datePickerDialog.getDatePicker().getMonth() + 1)
                        + "-" + datePickerDialog.getDatePicker().getDayOfMonth());
            }
        });
        // Cancel only dismisses the dialog, leaving the text unchanged.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", (DialogInterface.OnClickListener) null);
        datePickerDialog.show();
    }

    /**
     * Checks fields top to bottom and toasts the first problem. The password fields are checked
     * only when an old or new password was typed.
     */
    public boolean isValid() {
        String msg = "";
        if (Utils.isEmpty(etName)) {
            msg = String.format(getString(R.string.Please_enter), getString(R.string.name));
            etName.requestFocus();
        } else if (Utils.isEmpty(etRealName)) {
            msg = String.format(getString(R.string.Please_enter), getString(R.string.Real_Name));
            etRealName.requestFocus();
        } else if (txtGender.getText().toString().equals(getString(R.string.select))) {
            msg = String.format(getString(R.string.Please_select), getString(R.string.Gender));
        } else if (txtBirthDate.getText().toString().equals(getString(R.string.select))) {
            msg = String.format(getString(R.string.Please_select), getString(R.string.Birth_Date));
        } else if (txtMarriage.getText().toString().equals(getString(R.string.select))) {
            msg = String.format(getString(R.string.Please_select), getString(R.string.Marriage_field));
        } else if (txtStateofBelief.getText().toString().equals(getString(R.string.select))) {
            msg = String.format(getString(R.string.Please_select), getString(R.string.State_of_belief));
        } else if (Utils.isEmpty(etEmail)) {
            msg = String.format(getString(R.string.Please_enter), getString(R.string.Email_address));
            etEmail.requestFocus();
        } else if (!Utils.validateEmail(etEmail.getText().toString().trim())) {
            msg = String.format(getString(R.string.Please_enter_valid), getString(R.string.Email_address));
            etEmail.requestFocus();
        } else if (Utils.isEmpty(etPhoneNumber)) {
            msg = String.format(getString(R.string.Please_enter), getString(R.string.phone_number));
            etPhoneNumber.requestFocus();
        } else if (!Utils.isEmpty(etOldPassword) || !Utils.isEmpty(etNewPassword)) {
            if (Utils.isEmpty(etOldPassword)) {
                msg = String.format(getString(R.string.Please_enter), getString(R.string.old_password));
                etOldPassword.requestFocus();
            } else if (Utils.isEmpty(etNewPassword)) {
                msg = String.format(getString(R.string.Please_enter), getString(R.string.new_password));
                etNewPassword.requestFocus();
            } else if (!etNewPassword.getText().toString().trim().equals(etConfrimPassword.getText().toString().trim())) {
                msg = getString(R.string.password_not_match_please_try_again);
                etConfrimPassword.requestFocus();
            }
        }
        if (!msg.isEmpty()) {
            Utils.toastMessage(this, msg, true);
        }
        // True only when no check set a message.
        return msg.isEmpty();
    }

    @Override
    public void onResponse(String apiName, Const.API_RESULT api_result, Object result) {
        Utils.dismissProgress();
        // API names are compared with ==, so they must be the same Const string instances the API
        // classes pass. An upload answer with an empty result matches no branch, and only the
        // progress is hidden.
        if (apiName == Const.UPLOAD && !result.toString().isEmpty()) {
            if (api_result == Const.API_RESULT.FAIL)
                Utils.toastMessage(this, result.toString(), true);
            else {
                // The uploaded picture's returned value replaces the picture in the save that
                // follows.
                userBean.image = result.toString();
                callApi(3);
            }
        } else if (apiName == Const.GET_USER_INFO && api_result == Const.API_RESULT.SUCCESS) {
            UserBean user = getUserInfoApi.userBean;
            etName.setText(user.firstName);
            etRealName.setText(user.fullName);
            etEmail.setText(StringEscapeUtils.unescapeJava(user.emailAddress));
            etPhoneNumber.setText(StringEscapeUtils.unescapeJava(user.phone));
            // An empty value shows the select prompt, so isValid asks for it before the next save.
            txtGender.setText(user.gender.isEmpty() ? getString(R.string.select) : user.gender);
            txtBirthDate.setText(user.birthDate.isEmpty() ? getString(R.string.select) : user.birthDate);
            txtMarriage.setText(user.marriage.isEmpty() ? getString(R.string.select) : user.marriage);
            txtStateofBelief.setText(user.stateOfBelief.isEmpty() ? getString(R.string.select) : user.stateOfBelief);
            cbEmailAddress.setChecked(user.emailCheck.equals("1"));
            cbPhoneNumber.setChecked(user.phoneCheck.equals("1"));
            // Kept so that a submit without a new picture resends the stored one.
            image = user.image;
            if (!image.isEmpty()) {
                Picasso.get().load(image).into(profileImage);
            }
        } else if (apiName == Const.SET_USER_INFO && api_result == Const.API_RESULT.SUCCESS) {
            Utils.print(getString(R.string.Image_url_from_edit_profile_activity) + Pref.getStringValue(this, Const.PREF_USER_PROFILE_IMAGE, ""));
            // Cleared so that the shared static path is not uploaded again by a later screen.
            Const.CAPTURED_IMAGE = "";
            finish();
        }
    }
}
