/*
 * Activity that lets a user compose a team post. The user picks a post type, enters a title and
 * content, optionally attaches an image, and, if a team leader, can mark the post for
 * participation with an activity date. An image comes from the gallery or the camera and passes
 * through EditPictureActivty; its path is kept in the static Const.CAPTURED_IMAGE. On confirm,
 * onViewClicked settles postType, checks the form with isValid and fills a TeamUserBean. callApi
 * then uploads the image first if there is one, and onResponse chains the upload result into the
 * add-post call. The screen finishes with RESULT_OK only when the server answers 1.
 */
package com.telnorio.churchplus.ui;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.api.AddTeamPostApi;
import com.telnorio.churchplus.backend.UploadFileAPI;
import com.telnorio.churchplus.bean.TeamUserBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Storage;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Both the upload result and the post result arrive through onResponse, told apart by the callFrom
 * tag.
 */
public class AddPostOrPreyEventActivity extends AppCompatActivity implements ResponseListener {

    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.llPostType)
    LinearLayout llPostType;
    @BindView(R.id.etRealName)
    EditText etRealName;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.txtSelectImage)
    TextView txtSelectImage;
    @BindView(R.id.llAddImage)
    LinearLayout llAddImage;
    @BindView(R.id.txtConfirm)
    TextView txtConfirm;
    @BindView(R.id.txtPostType)
    TextView txtPostType;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.viewDate)
    View viewDate;
    @BindView(R.id.rlActivtiyDate)
    RelativeLayout rlActivtiyDate;
    @BindView(R.id.txtActivityDate)
    TextView txtActivityDate;
    @BindView(R.id.tbParticipant)
    ToggleButton tbParticipant;
    @BindView(R.id.rlToggle)
    RelativeLayout rlToggle;
    UploadFileAPI uploadFileAPI;
    AddTeamPostApi addTeamPostApi;
    /**
     * Built on confirm and kept so that the upload response can add the image reference before the
     * post is sent.
     */
    TeamUserBean teamUserBean;
    /**
     * 0 means no type chosen and isValid rejects it; confirm sets 1 for the normal label, 2 when
     * the participation toggle is on, and 3 for the instead_pray label.
     */
    int postType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_post_or_prey_event);
        ButterKnife.bind(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Utils.addActivities("AddPostOrPreyEventActivity", this);

        // Starts with an empty date and the normal type, matching postType 1, so confirm passes
        // the type check without the menu being opened.
        txtActivityDate.setText("");
        txtPostType.setText(getString(R.string.normal));
        postType = 1;
        // Registering llAddImage is what lets openContextMenu(llAddImage) show the gallery/camera
        // menu built in onCreateContextMenu.
        registerForContextMenu(llAddImage);

        // The participation toggle is shown only when the stored flag is exactly "1"; the default
        // "" keeps it hidden.
        if (Pref.getStringValue(this, Const.PRE_IS_TEAM_LEADER, "").equals("1")) {
            rlToggle.setVisibility(View.VISIBLE);
        } else {
            rlToggle.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.txtCancel, R.id.llPostType, R.id.llAddImage, R.id.txtConfirm, R.id.rlActivtiyDate, R.id.tbParticipant, R.id.profile_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtCancel:
                onBackPressed();
                break;
            case R.id.llPostType:
                PopupMenu popup = new PopupMenu(AddPostOrPreyEventActivity.this, llPostType);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.menu_post_type, popup.getMenu());
                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        txtPostType.setText(item.getTitle());
                        // Items are matched by their displayed title against the string resources,
                        // so menu titles must equal those strings. Choosing instead_pray hides the
                        // toggle and the date row and unchecks the toggle, so confirm cannot turn
                        // it into type 2.
                        if (item.getTitle().equals(getString(R.string.normal))) {
                            if (Pref.getStringValue(AddPostOrPreyEventActivity.this, Const.PRE_IS_TEAM_LEADER, "").equals("1")) {
                                rlToggle.setVisibility(View.VISIBLE);
                            }
                            postType = 1;
                        } else if (item.getTitle().equals(getString(R.string.instead_pray))) {
                            rlToggle.setVisibility(View.GONE);
                            rlActivtiyDate.setVisibility(View.GONE);
                            tbParticipant.setChecked(false);
                            postType = 3;
                        }
                        return false;
                    }
                });

                popup.show();//showing popup menu
                break;
            case R.id.profile_image:
            case R.id.llAddImage:
                // On API 23 and above, permissions are checked or requested before the menu opens;
                // older versions open it directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setPermission();
                } else {
                    openContextMenu();
                }
                break;
            case R.id.txtConfirm:
                // The toggle takes priority: if it is checked the type is 2 whatever the label
                // says. Otherwise the label decides, so normal with the toggle off gives 1, and
                // any other label gives 0, which isValid then rejects.
                if (tbParticipant.isChecked()) {
                    postType = 2;
                } else {
                    if (txtPostType.getText().toString().equals(getString(R.string.normal))) {
                        postType = 1;
                    } else if (txtPostType.getText().toString().equals(getString(R.string.instead_pray))) {
                        postType = 3;
                    } else if(!tbParticipant.isChecked()){
                        postType = 0;
                    }
                }

                if (isValid()) {
                    teamUserBean = new TeamUserBean();
                    teamUserBean.postType = postType;
                    teamUserBean.realName = etRealName.getText().toString().trim();
                    teamUserBean.title = StringEscapeUtils.escapeJava(etTitle.getText().toString().trim());
                    // escapeJava turns each newline into the two characters backslash and n, and
                    // replace swaps those back for a real CRLF. For example, "a" newline "b"
                    // becomes "a\r\nb", while other characters stay escaped.
                    teamUserBean.postContent = StringEscapeUtils.escapeJava(etComment.getText().toString().trim()).replace(StringEscapeUtils.escapeJava("\n"), "\r\n");
                    // Empty unless the participation toggle was turned on, which seeds this text.
                    teamUserBean.activity_date = txtActivityDate.getText().toString();

                    // With an image attached, the upload runs first and onResponse sends the post
                    // afterwards; without one, the post is sent at once.
                    if (Const.CAPTURED_IMAGE.isEmpty()) {
                        callApi(2);
                    } else {
                        callApi(1);
                    }
                }
                break;
            case R.id.rlActivtiyDate:
                setDateTime(txtActivityDate);
                break;
            case R.id.tbParticipant:
                // Turning the toggle on seeds the current time as yyyy-MM-dd HH:mm:00, with
                // seconds forced to 00. This matters because setDateTime parses this text.
                if (tbParticipant.isChecked()) {
                    viewDate.setVisibility(View.VISIBLE);
                    rlActivtiyDate.setVisibility(View.VISIBLE);
                    Date c = new Date();
                    String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:00").format(c);
                    txtActivityDate.setText(date);
                } else {
                    viewDate.setVisibility(View.GONE);
                    rlActivtiyDate.setVisibility(View.GONE);
                    txtActivityDate.setText("");
                }
                break;
        }
    }

    /**
     * Closes any open menu first. The menu is always opened for llAddImage, so its items carry
     * that id even when profile_image was tapped.
     */
    private void openContextMenu() {
        closeContextMenu();
        openContextMenu(llAddImage);
    }

    /**
     * Each call requests at most one missing permission, in the order read storage, camera, write
     * storage, phone state, all with request code 100. The menu opens only in a call where all
     * four are already granted, so a user granting them one at a time has to tap again.
     */
    private void setPermission() {
        Utils.setRunTimePermission(AddPostOrPreyEventActivity.this);


        if (ActivityCompat.checkSelfPermission(AddPostOrPreyEventActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(AddPostOrPreyEventActivity.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        } else if (ActivityCompat.checkSelfPermission(AddPostOrPreyEventActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(AddPostOrPreyEventActivity.this, new String[]{android.Manifest.permission.CAMERA}, 100);
        } else if (ActivityCompat.checkSelfPermission(AddPostOrPreyEventActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(AddPostOrPreyEventActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else if (ActivityCompat.checkSelfPermission(AddPostOrPreyEventActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(AddPostOrPreyEventActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
        }
        if(ActivityCompat.checkSelfPermission(AddPostOrPreyEventActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(AddPostOrPreyEventActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(AddPostOrPreyEventActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(AddPostOrPreyEventActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){

            openContextMenu();
        }
    }

    /**
     * When offline, nothing happens and no progress is shown. Type 1 uploads Const.CAPTURED_IMAGE
     * after setting PREF_IMAGE_TYPE to "2"; type 2 sends teamUserBean. The progress is dismissed
     * in onResponse.
     */
    private void callApi(int apiType) {
        if (Utils.isOnline(AddPostOrPreyEventActivity.this)) {
            Utils.showProgress(AddPostOrPreyEventActivity.this);
            if (apiType == 1) {
                Pref.setStringValue(this, Const.PREF_IMAGE_TYPE, "2");
                uploadFileAPI = new UploadFileAPI(this, this, Const.CAPTURED_IMAGE, "", "", "");
                uploadFileAPI.execute();
            } else if (apiType == 2) {
                addTeamPostApi = new AddTeamPostApi(this, this);
                addTeamPostApi.execute(teamUserBean);
            }
        }
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(getResources().getString(R.string.Choose_option));
        // Both items share group 0, the view's id and order 0, so onContextItemSelected can only
        // tell them apart by title.
        menu.add(0, v.getId(), 0, getResources().getString(R.string.Gallery));//groupId, itemId, order, title
        menu.add(0, v.getId(), 0, getResources().getString(R.string.Camera));

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        try {
            // Titles are compared by content with the strings from getResources().
            if (item.getTitle().toString().equals(getResources().getString(R.string.Gallery))) {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                photoPickerIntent.setType("image/*");
                startActivityForResult(photoPickerIntent, Const.IMAGE_PICK);
            } else if (item.getTitle().toString().equals(getResources().getString(R.string.Camera))) {

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Ensure that there's a camera activity to handle the intent
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    // The current time in milliseconds is used as the temp-file prefix;
                    // createTempFile adds its own random part, so names do not collide.
                    String fileName = System.currentTimeMillis() + "";
                    try {
                        Storage.verifyDataPath();
                        // The temp file path is stored in preferences before the camera starts,
                        // so the result handler can find it again.
                        photoFile = File.createTempFile(fileName, ".jpg", new File(Const.DIR_USERDATA));
                        Pref.setStringValue(this, Const.PREF_CAMERAPATH, photoFile.getAbsolutePath());
                    } catch (IOException ex) {
                        // On failure both the static path and the stored camera path are cleared,
                        // and photoFile stays null, so the camera is not launched.
                        Const.CAPTURED_IMAGE = "";
                        Pref.setStringValue(this, Const.PREF_CAMERAPATH, Const.CAPTURED_IMAGE);
                        ex.printStackTrace();
                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {

                        Utils.print(" _______________Const.CAPTURED_IMAGE :: " + Const.CAPTURED_IMAGE);
                        // The authority is the package name plus ".provider" and must match a
                        // FileProvider declared for the app. The camera app writes the photo
                        // through this content URI.
                        Uri photoURI = FileProvider.getUriForFile(AddPostOrPreyEventActivity.this, getPackageName() + ".provider", photoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(takePictureIntent, Const.TAKE_PICTURE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always reports the selection as handled, even when an exception was caught above.
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The gallery result is not checked for RESULT_OK; any non-null data from request Const.IMAGE_PICK
        // goes on to the editor with whatever URI it carries.
        if (requestCode == Const.IMAGE_PICK && data != null) {
            final Uri imageUri = data.getData();
            // The editor receives the picked image together with a "cropped" file in the cache
            // directory as its requested output location.
            Uri croppedImageUri = Uri.fromFile(new File(getCacheDir(), "cropped"));

            Intent cameraEdit = new Intent(AddPostOrPreyEventActivity.this, EditPictureActivty.class);
            cameraEdit.setData(imageUri);
            cameraEdit.putExtra(MediaStore.EXTRA_OUTPUT, croppedImageUri);
            startActivityForResult(cameraEdit, Const.IMAGE_EDIT);
        } else if (requestCode == Const.TAKE_PICTURE && resultCode == RESULT_OK) {
            Utils.print(" -------------- :: TAKE PICTURE :: -----------" + Const.CAPTURED_IMAGE);
            // An empty stored path, for example after temp-file creation failed, ends in the
            // "image not available" toast instead of the editor.
            String cameraPath = Pref.getStringValue(this, Const.PREF_CAMERAPATH, "");

            if (cameraPath != null) {
                Utils.print(" -------------- :: TAKE PICTURE Camera :: ----------- Const.CAPTURED_IMAGE : " + cameraPath);
                try {
                    if (cameraPath != null && !cameraPath.equals("")) {
                        Intent cameraEdit = new Intent(AddPostOrPreyEventActivity.this, EditPictureActivty.class);
                        Uri outputFileUri = android.net.Uri.fromFile(new File(cameraPath));
                        cameraEdit.setData(outputFileUri);
                        startActivityForResult(cameraEdit, Const.IMAGE_EDIT);
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.Image_Not_Available), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (resultCode == Const.IMAGE_EDIT) {
            llAddImage.setVisibility(View.GONE);
            profileImage.setVisibility(View.VISIBLE);
            if (data != null) {
                String image = data.getStringExtra("test");
                Const.CAPTURED_IMAGE = image;
                File imgFile = new File(image);
                Picasso.get().load(imgFile).into(profileImage);
            }
        }
    }

    /**
     * Checks type, then title, then content, and reports only the first failure, focusing that
     * field. It returns true exactly when no message was built.
     */
    public boolean isValid() {
        String errorMessage = "";
        if (postType == 0) {
            errorMessage = String.format(getResources().getString(R.string.Please_select), getResources().getString(R.string.post_type).toLowerCase());
        } else if (Utils.isEmpty(etTitle)) {
            // The title label has its periods removed and is lowercased before it is placed into
            // the Please_enter format.
            errorMessage = String.format(getResources().getString(R.string.Please_enter), getResources().getString(R.string.title).replace(".", "").toLowerCase());
            etTitle.requestFocus();
        } else if (Utils.isEmpty(etComment)) {
            errorMessage = String.format(getResources().getString(R.string.Please_enter), getResources().getString(R.string.post_content).toLowerCase());
            etComment.requestFocus();
        }
        if (!errorMessage.trim().isEmpty()) {
            Utils.toastMessage(this, errorMessage, true);
        }
        return errorMessage.trim().isEmpty();
    }

    @Override
    public void onResponse(String callFrom, Const.API_RESULT apiResultType, Object result) {
        Utils.dismissProgress();
        if (callFrom == Const.UPLOAD) {
            if (!result.toString().isEmpty()) {
                teamUserBean.image = result.toString();
                callApi(2);
            }
        } else if (callFrom == Const.ADD_POST) {
            if (apiResultType == Const.API_RESULT.SUCCESS) {
                if ((int) result == 1) {
                    setResult(RESULT_OK, new Intent());
                    // The static image path is cleared so that the next post does not reuse this
                    // image.
                    Const.CAPTURED_IMAGE = "";
                    finish();
                }
            }
        }
    }


    /**
     * The current date is read from txtActivityDate, not from the view passed in, so that text
     * must already hold yyyy-MM-dd (seeded by the toggle). Splitting on "-" gives the year and
     * month, with the month made 0-based; splitting on "-" or a space gives the day as the third
     * part.
     */
    public void setDateTime(View date) {
        int year = Integer.parseInt(txtActivityDate.getText().toString().split("-")[0]);
        int month = Integer.parseInt(txtActivityDate.getText().toString().split("-")[1]) - 1;
        int day = Integer.parseInt(txtActivityDate.getText().toString().split("-| ")[2]);

        // No date listener is passed; the OK button reads the picker's values directly.
        final DatePickerDialog ddatePickerDialog = new DatePickerDialog(this, null, year, month, day);
        ddatePickerDialog.setCancelable(false);
        ddatePickerDialog.setCanceledOnTouchOutside(true);
        ddatePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                int year = ddatePickerDialog.getDatePicker().getYear();
                int month = ddatePickerDialog.getDatePicker().getMonth();
                int day = ddatePickerDialog.getDatePicker().getDayOfMonth();

                // The month is converted back to 1-based, and only the date is written, dropping
                // any time part. The time dialog underneath then appends the time, so picking 9:05
                // yields "yyyy-MM-dd 09:05:00".
                String formattedDate = String.format("%04d-%02d-%02d", year, month + 1, day);
                if (date instanceof TextView) {
                    ((TextView) date).setText(formattedDate);
                }
            }
        });
        // Cancelling only logs, so the text keeps its previous date.
        ddatePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Log.d("Picker", "Cancel!");
            }
        });
        TimePickerDialog.OnTimeSetListener timePickerListener = new TimePickerDialog.OnTimeSetListener() {
            public void onTimeSet(TimePicker view, int hour, int minutes) {
                ((TextView) date).setText(((TextView) date).getText().toString().split(" ")[0] + String.format(" %02d:%02d:00", hour, minutes));
            }
        };

        // The time dialog is shown first and the date dialog on top of it, so the user picks the
        // date first; the time listener then replaces the time part after the date.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, timePickerListener, 0, 0, true);
        timePickerDialog.setCancelable(false);
        timePickerDialog.setCanceledOnTouchOutside(true);
        timePickerDialog.show();

        ddatePickerDialog.show();
    }
}
