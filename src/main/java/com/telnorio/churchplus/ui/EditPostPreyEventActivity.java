/*
 * Loads one existing team post into an edit form, lets the user change its text, its image and,
 * for event posts, its activity date and time, then uploads the image and saves the edited post.
 * The flow runs through callApi and onResponse. onCreate requests the post (1), and the response
 * fills the form and may fetch its image (4). Confirm validates and uploads the image (2), and the
 * upload response sends the edit (5), whose success clears the image path and closes the screen.
 * Image selection goes from a permission check to a context menu, then to the gallery or camera,
 * and then to EditPictureActivty, whose returned file path is kept in the static
 * Const.CAPTURED_IMAGE. That static path is shared state: isValid requires it, the upload reads
 * it, and a successful edit resets it to empty.
 */
package com.telnorio.churchplus.ui;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.telnorio.churchplus.api.DownloadFacebookImageApi;
import com.telnorio.churchplus.api.EditTeamPostApi;
import com.telnorio.churchplus.api.GetSinglePostApi;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Passes itself into each API object it builds and handles their answers in onResponse, keyed by
 * API name.
 */
public class EditPostPreyEventActivity extends AppCompatActivity implements ResponseListener {


    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.txtSelectImage)
    TextView txtSelectImage;
    @BindView(R.id.llAddImage)
    LinearLayout llAddImage;
    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.txtConfirm)
    TextView txtConfirm;
    @BindView(R.id.imgPostType)
    ImageView imgPostType;
    @BindView(R.id.txtPostType)
    TextView txtPostType;
    @BindView(R.id.etRealName)
    EditText etRealName;
    @BindView(R.id.txtActivityDate)
    TextView txtActivityDate;
    @BindView(R.id.viewDate2)
    View viewDate2;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.llPostType)
    LinearLayout llPostType;
    @BindView(R.id.tbParticipant)
    ToggleButton tbParticipant;
    @BindView(R.id.rlToggle)
    RelativeLayout rlToggle;
    @BindView(R.id.rlActivtiyDate)
    RelativeLayout rlActivtiyDate;
    /**
     * Post type code sent with the edit. 0 means none chosen and fails validation, 1 matches the
     * normal label, 2 is set when the participant toggle is on, and 3 matches the instead_pray
     * label.
     */
    int postType = 0;
    UploadFileAPI uploadFileAPI;
    /**
     * Kept after the load so later steps, the participant toggle and the image download, can read
     * its getSinglePostBean.
     */
    GetSinglePostApi getSinglePostApi;
    AddTeamPostApi addTeamPostApi;
    /**
     * Built fresh on each valid Confirm; the upload response fills in its image before it is sent
     * for editing.
     */
    TeamUserBean teamUserBean;
    /**
     * Starts true; while it is true the post-type popup stays hidden and the loaded post type
     * decides the form.
     */
    boolean isEditMode = true;
    EditTeamPostApi editTeamPostApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_post_prey_event);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Utils.addActivities("EditPostPreyEventActivity", this);
        // Register context menu
        registerForContextMenu(llAddImage);
        // The real name is filled from the stored user name when the post loads and cannot be
        // typed into, yet isValid still requires it to be non-empty.
        etRealName.setFocusable(false);
        // Cleared so that an empty date is sent unless the post is an event or the toggle fills
        // the date in.
        txtActivityDate.setText("");

        // Fetches the post being edited. The form is filled only when the GET_SINGLE_POST response
        // arrives, and nothing is loaded while the device is offline.
        callApi(1);


    }

    @OnClick({R.id.txtCancel, R.id.txtConfirm, R.id.llPostType, R.id.tbParticipant, R.id.rlActivtiyDate,
            R.id.profile_image, R.id.llAddImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtCancel:
                onBackPressed();
                break;
            case R.id.txtConfirm:

                // The toggle wins over the label. An event post loaded in edit mode shows the
                // normal label with the toggle checked, so it still saves as 2. With the toggle
                // off, the label text picks 1 or 3, and any other label leaves 0, which isValid
                // rejects.
                if (tbParticipant.isChecked()) {
                    postType = 2;
                } else if (txtPostType.getText().toString().equals((getString(R.string.normal)))) {
                    postType = 1;
                } else if (txtPostType.getText().toString().equals((getString(R.string.instead_pray)))) {
                    postType = 3;
                } else if (!tbParticipant.isChecked()) {
                    postType = 0;
                }

                if (isValid()) {
                    teamUserBean = new TeamUserBean();
                    teamUserBean.postType = postType;
                    teamUserBean.realName = (etRealName.getText().toString().trim());
                    // The title is stored in Java-escaped form; onResponse reverses this with
                    // unescapeJava when the post is loaded.
                    teamUserBean.title = StringEscapeUtils.escapeJava(etTitle.getText().toString().trim());

                    // escapeJava turns each line break into the two characters backslash and n,
                    // and the replace turns those into a real CR LF pair. For example, a, newline,
                    // b becomes a, CR, LF, b, while quotes and other special characters stay
                    // escaped.
                    teamUserBean.postContent = StringEscapeUtils.escapeJava(etComment.getText().toString().trim()).replace(StringEscapeUtils.escapeJava("\n"), "\r\n");
                    // Sent as shown, so it is empty unless the event date row has been filled.
                    teamUserBean.activity_date = (txtActivityDate.getText().toString());
                    // Starts with the image upload; the edit itself is sent only after the UPLOAD
                    // response arrives.
                    callApi(2);
                }

                break;
            case R.id.llPostType:
                PopupMenu popupMenu = new PopupMenu(this, llPostType);
                popupMenu.getMenuInflater().inflate(R.menu.menu_post_type, popupMenu.getMenu());
                // Picking an item updates both the label and postType, though Confirm works
                // postType out again from the label and the toggle.
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        txtPostType.setText(menuItem.getTitle());
                        if (menuItem.getTitle().equals(getString(R.string.normal))) {
                            postType = 1;
                        } else if (menuItem.getTitle().equals(getString(R.string.instead_pray))) {
                            postType = 3;
                        }


                        return false;
                    }
                });
                // The popup is built on every tap but shown only when isEditMode is false.
                if (!isEditMode) {
                    popupMenu.show();
                }

                break;
            case R.id.tbParticipant:
                if (tbParticipant.isChecked()) {
                    viewDate2.setVisibility(View.VISIBLE);
                    rlActivtiyDate.setVisibility(View.VISIBLE);
                    // Checking the toggle restores the loaded post's activity date text, which
                    // setDateTime needs in date-time form before the row can be edited.
                    txtActivityDate.setText(getSinglePostApi.getSinglePostBean.activity_date);
                } else {
                    viewDate2.setVisibility(View.GONE);
                    rlActivtiyDate.setVisibility(View.GONE);
                    // Unchecking clears the date, so Confirm sends an empty activity date.
                    txtActivityDate.setText("");
                }
                break;
            case R.id.rlActivtiyDate:
                // setDateTime edits txtActivityDate in place and expects it to already hold
                // date-time text.
                setDateTime(txtActivityDate);
                break;
            case R.id.profile_image:
            case R.id.llAddImage:
                // Runtime permissions exist only from API 23 onward, so older devices open the
                // menu straight away.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    setPermission();
                } else {
                    openContextMenu();
                }
                break;
        }
    }


    /**
     * Closes any open context menu first, then opens the image source menu for llAddImage, even
     * when profile_image was the view tapped.
     */
    private void openContextMenu() {
        // Open the image source context menu
        closeContextMenu();
        openContextMenu(llAddImage);
    }

    /**
     * Checks four permissions in a set order and requests only the first missing one, always under
     * request code 100. The menu opens in this same call only when all four are already granted;
     * otherwise the tap ends after the request.
     */
    private void setPermission() {
        Utils.setRunTimePermission(this);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // Permission is not granted
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);

        } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            openContextMenu();
        }

    }

    /**
     * Runs one request chosen by code: 1 loads the post, 2 uploads the image, 3 adds a post, 4
     * downloads the existing image and 5 saves the edit. When Utils.isOnline is false it does
     * nothing, so no progress appears and no response arrives. The progress shown here is
     * dismissed at the top of onResponse.
     */
    private void callApi(int typeOfApi) {
        if (Utils.isOnline(this)) {
            Utils.showProgress(this);
            if (typeOfApi == 1) {
                getSinglePostApi = new GetSinglePostApi(this, this);
                getSinglePostApi.execute();
            } else if (typeOfApi == 2) {
                // Stores image type 2 in preferences before the upload, which is given the current
                // Const.CAPTURED_IMAGE path that isValid has already required to be non-empty.
                Pref.setStringValue(this, Const.PREF_IMAGE_TYPE, "2");
                uploadFileAPI = new UploadFileAPI(this, this, Const.CAPTURED_IMAGE, "", "", "");
                uploadFileAPI.execute();
            } else if (typeOfApi == 3) {
                addTeamPostApi = new AddTeamPostApi(this, this);
                addTeamPostApi.execute(teamUserBean);
            } else if (typeOfApi == 4) {
                // Uses the image URL of the loaded post; it is reached from the load response only
                // after that URL passed the check there.
                new DownloadFacebookImageApi(this, this, getSinglePostApi.getSinglePostBean.image).execute();
            } else if (typeOfApi == 5) {
                editTeamPostApi = new EditTeamPostApi(this, this);
                editTeamPostApi.execute(teamUserBean);
            }
        }
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Create the menu items
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(getResources().getString(R.string.Choose_option));
        // Both items carry the tapped view's id, so onContextItemSelected tells them apart by
        // title, not by id.
        menu.add(0, v.getId(), 0, getResources().getString(R.string.Gallery));
        menu.add(0, v.getId(), 0, getResources().getString(R.string.Camera));
    }

    /**
     * Returns true for every item, including when an exception is caught and printed, so the
     * selection always counts as handled.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        try {
            if (item.getTitle().toString().equals(getResources().getString(R.string.Gallery))) {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                photoPickerIntent.setType("image/*");
                // Const.IMAGE_PICK marks a gallery pick in onActivityResult.
                startActivityForResult(photoPickerIntent, Const.IMAGE_PICK);
            } else if (item.getTitle().toString().equals(getResources().getString(R.string.Camera))) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Ensure that there's a camera activity to handle the intent
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    // The millisecond time becomes the temp file prefix; createTempFile adds its
                    // own unique part before the .jpg suffix.
                    String timeStamp = "" + System.currentTimeMillis();
                    try {
                        Storage.verifyDataPath();
                        // If Const.DIR_USERDATA is missing or cannot be written, createTempFile
                        // throws IOException and the catch below clears the paths.
                        photoFile = File.createTempFile(timeStamp, ".jpg", new File(Const.DIR_USERDATA));
                        // The path is stored in preferences only. onActivityResult reads it back
                        // from there, so a cancelled capture leaves the current image in place.
                        Pref.setStringValue(EditPostPreyEventActivity.this, Const.PREF_CAMERAPATH, photoFile.getAbsolutePath());
                    } catch (IOException ex) {
                        // On failure both the static image path and the stored camera path are
                        // emptied, and photoFile stays null, so the camera is not started.
                        Const.CAPTURED_IMAGE = "";
                        Pref.setStringValue(EditPostPreyEventActivity.this, Const.PREF_CAMERAPATH, Const.CAPTURED_IMAGE);
                        ex.printStackTrace();
                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        Uri photoURI;
                        Utils.print(" _______________Const.CAPTURED_IMAGE :: " + Const.CAPTURED_IMAGE);
                        // The authority is the package name plus .provider, which must match a
                        // FileProvider declared for this app; the camera app writes the photo to
                        // this content URI.
                        photoURI = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        // Lets the camera app read the URI it is given.
                        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // Const.TAKE_PICTURE marks a camera capture in onActivityResult.
                        startActivityForResult(takePictureIntent, Const.TAKE_PICTURE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The last branch matches the edited-image answer by resultCode equal to Const.IMAGE_EDIT,
        // not by request code, so EditPictureActivty has to return that value as its result code.
        super.onActivityResult(requestCode, resultCode, data);
            // Both the gallery and camera branches pass the image to EditPictureActivty with
            // request code Const.IMAGE_EDIT.
            if (requestCode == Const.IMAGE_PICK && data != null) { /// When image is selected from gallery
                // The gallery branch checks only that data is non-null, not resultCode; the picked
                // URI and a cache file named cropped are handed to the editor.
                Uri imageUri = data.getData();
                Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "cropped"));
                Intent intent = new Intent(EditPostPreyEventActivity.this, EditPictureActivty.class);
                intent.setData(imageUri);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri);
                startActivityForResult(intent, Const.IMAGE_EDIT);
            } else if (requestCode == Const.TAKE_PICTURE && resultCode == RESULT_OK) { /// When image is captured from camera
                Utils.print(" -------------- :: TAKE PICTURE :: -----------" + Const.CAPTURED_IMAGE);
                // The file path comes from preferences rather than from the returned data.
                String cameraPath = Pref.getStringValue(EditPostPreyEventActivity.this, Const.PREF_CAMERAPATH, "");
                if (cameraPath != null) {
                    Utils.print(" -------------- :: TAKE PICTURE Camera :: ----------- Const.CAPTURED_IMAGE : " + cameraPath);
                    Intent intent = new Intent(EditPostPreyEventActivity.this, EditPictureActivty.class);
                    intent.setData(Uri.fromFile(new File(cameraPath)));
                    startActivityForResult(intent, Const.IMAGE_EDIT);
                }
            } else if (resultCode == Const.IMAGE_EDIT) { /// When image edited
                // Once an edited image comes back, the image view replaces the add-image box, even
                // if data turns out to be null.
                llAddImage.setVisibility(View.GONE);
                profileImage.setVisibility(View.VISIBLE);
                if (data != null) {
                    // The editor returns the edited file path in the test extra; it becomes the
                    // image that isValid checks and the upload sends.
                    Const.CAPTURED_IMAGE = data.getStringExtra("test");
                    File file = new File(data.getStringExtra("test"));
                    Picasso.get().load(file).into(profileImage);
                }
            }
    }

    /**
     * Checks in a set order and stops at the first failure: post type, real name, title, content,
     * then image path. The failing field takes focus where there is one, a toast shows the
     * message, and the result is true only when no message was built. For example, a post with all
     * its text but an empty Const.CAPTURED_IMAGE fails only on the image.
     */
    public boolean isValid() {
        String error = "";
        if (postType == 0) {
            error = String.format(getResources().getString(R.string.Please_select), getResources().getString(R.string.post_type).toLowerCase());
        } else if (Utils.isEmpty(etRealName)) {
            error = String.format(getResources().getString(R.string.Please_enter), getResources().getString(R.string.Real_Name));
            etRealName.requestFocus();
        } else if (Utils.isEmpty(etTitle)) {
            // The title label loses its dots and is lowercased before it goes into the message.
            error = String.format(getResources().getString(R.string.Please_enter), getResources().getString(R.string.title).replace(".", "").toLowerCase());
            etTitle.requestFocus();
        } else if (Utils.isEmpty(etComment)) {
            error = String.format(getResources().getString(R.string.Please_enter), getResources().getString(R.string.post_content).toLowerCase());
            etComment.requestFocus();
        } else if (Const.CAPTURED_IMAGE.isEmpty()) {
            error = String.format(getResources().getString(R.string.Please_select), getResources().getString(R.string.profile_image));
        }
        if (!error.trim().isEmpty()) {
            Utils.toastMessage(this, error, true);
        }
        return error.trim().isEmpty();
    }

    /**
     * Dispatches on apiName and result, and dismisses the progress first for every response. The
     * load branch casts data to Integer and goes on only when it equals 1, and both UPLOAD
     * branches lead to the edit, with or without an image value.
     */
    @Override
    public void onResponse(String apiName, Const.API_RESULT result, Object data) {
        Utils.dismissProgress();
        if (apiName == Const.GET_SINGLE_POST && result == Const.API_RESULT.SUCCESS && ((Integer) data) == 1) {
            etTitle.setText(StringEscapeUtils.unescapeJava(getSinglePostApi.getSinglePostBean.title));
            etComment.setText(StringEscapeUtils.unescapeJava(getSinglePostApi.getSinglePostBean.description));
            // The real name comes from the stored user name, not from the post.
            etRealName.setText(StringEscapeUtils.unescapeJava(Pref.getStringValue(this, Const.PREF_USER_NAME, "")));
            // An empty image or an image URL ending in '/' means the post has no image file, so
            // the add-image box is shown instead.
            if (!getSinglePostApi.getSinglePostBean.image.isEmpty() && getSinglePostApi.getSinglePostBean.image.charAt(getSinglePostApi.getSinglePostBean.image.length() - 1) != '/') {
                // Shows the remote image at once and also starts a download of the same URL.
                profileImage.setVisibility(View.VISIBLE);
                llAddImage.setVisibility(View.GONE);
                Picasso.get().load(getSinglePostApi.getSinglePostBean.image).into(profileImage);
                callApi(4);
            } else {
                profileImage.setVisibility(View.GONE);
                llAddImage.setVisibility(View.VISIBLE);
            }
            // The participant toggle row appears only when the stored team-leader flag is exactly
            // 1.
            if (Pref.getStringValue(this,Const.PRE_IS_TEAM_LEADER,"").equals("1"))
            {
                rlToggle.setVisibility(View.VISIBLE);
            }
            else {
                rlToggle.setVisibility(View.GONE);
            }
            // In edit mode the loaded type decides the form, and the toggle is disabled in every
            // case. Types 1 and 3 set their own labels. Any other value, for example 2, is treated
            // as an event: the label reads normal, the toggle is checked and the date row shows
            // the post's activity date.
            if (isEditMode) {
                imgPostType.setImageBitmap(null);
                if (getSinglePostApi.getSinglePostBean.post_type.equals("1")) {
                    postType = 1;
                    txtPostType.setText(getString(R.string.normal));
                    tbParticipant.setEnabled(false);
                } else if (getSinglePostApi.getSinglePostBean.post_type.equals("3")) {
                    postType = 3;
                    txtPostType.setText(getString(R.string.instead_pray));
                 tbParticipant.setEnabled(false);
                } else {
                    postType =2;
                    txtPostType.setText(getString(R.string.normal));
                    tbParticipant.setChecked(true);
                    tbParticipant.setEnabled(false);
                    viewDate2.setVisibility(View.VISIBLE);
                    rlActivtiyDate.setVisibility(View.VISIBLE);
                    txtActivityDate.setText(getSinglePostApi.getSinglePostBean.activity_date);

                }
            }
        } else if (apiName == Const.UPLOAD && !data.toString().isEmpty()) {
            // A non-empty upload result becomes the post image; an empty one sends the edit with
            // an empty image.
            teamUserBean.image = data.toString();
            callApi(5);
        } else if (apiName == Const.UPLOAD && data.toString().isEmpty()) {
            teamUserBean.image = new String();
            callApi(5);
        } else if (apiName == Const.ADD_POST && result == Const.API_RESULT.SUCCESS && ((Integer) data) == 1) {
            finish();
        } else if (apiName == Const.MODIFY_TEAM_POST && result == Const.API_RESULT.SUCCESS) {
            // The static image path is cleared only after a successful edit, so a later screen
            // starts with no image selected.
            Const.CAPTURED_IMAGE = "";
            finish();
        }
    }

    void saveImagForTmp(String url) {


        try {
            URL imageUrl = new URL(url);
            Bitmap bmp = null;
            try {
                bmp = BitmapFactory.decodeStream(imageUrl.openConnection().getInputStream());
            } catch (IOException e) {
                e.printStackTrace();
            }
            File dir = new File(Environment.getExternalStorageDirectory() + "/TmpStore/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(Environment.getExternalStorageDirectory() + "/TmpStore/tmp.png");
            OutputStream os = null;
            try {
                os = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.PNG, 95, os);
                os.close();
                Const.CAPTURED_IMAGE=Environment.getExternalStorageDirectory() + "/TmpStore/tmp.png";

                Toast.makeText(getApplicationContext(), "Saved", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Edits a date-time text of the form yyyy-MM-dd HH:mm:ss through two dialogs, parsing the
     * current value to seed them. The text must have that shape: an empty or differently shaped
     * value makes parseInt or the array index throw before any dialog opens.
     */
    public void setDateTime(final View date) {
        //parse current activity date
        int year = Integer.parseInt(txtActivityDate.getText().toString().split("-")[0]);
        // The text holds months counting from 1 and the picker counts from 0, so 1 is taken off
        // here and added back when formatting.
        int month = Integer.parseInt(txtActivityDate.getText().toString().split("-")[1]) - 1;
        // Splitting on dash or space isolates the day; splitting on dash alone would leave the
        // time attached at index 2.
        int day = Integer.parseInt(txtActivityDate.getText().toString().split("-| ")[2]);

        //set Date
        final DatePickerDialog datePickerDialog = new DatePickerDialog(this, null, year, month, day);
        datePickerDialog.setCancelable(false);
        datePickerDialog.setCanceledOnTouchOutside(true);

        //Task for action OK Button
        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int year = datePickerDialog.getDatePicker().getYear();
                int month = datePickerDialog.getDatePicker().getMonth();
                int day = datePickerDialog.getDatePicker().getDayOfMonth();
                // Zero-pads each field, so month index 0 and day 9 become 01 and 09.
                String dateString = String.format("%04d-%02d-%02d", year, (month + 1), day);
                // Everything from the first space onward, the time part, is kept after the new
                // date.
                if (date instanceof TextView) {
                    ((TextView) date).setText(dateString + ((TextView) date).getText().toString().substring(((TextView) date).getText().toString().indexOf(' ')));
                }

            }

        });

        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only logs; the text is left unchanged.
                Log.d("Picker", "Cancel!");
            }
        });

        // Reads the hour and minute before the OK handler can replace the date part of the text.
        int hour = Integer.parseInt(txtActivityDate.getText().toString().split("-| |:")[3]);
        // Splitting on dash, space or colon gives year, month, day, hour, minute and second at
        // indexes 0 to 5.
        int min = Integer.parseInt(txtActivityDate.getText().toString().split("-| |:")[4]);
        //Time Picker Dialog
        TimePickerDialog.OnTimeSetListener timePickerListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hours, int minutes) {
                ((TextView) date).setText(((TextView) date).getText().toString().split(" ")[0] + String.format(" %02d:%02d:00", hours, minutes));

            }
        };

        // The true argument selects 24-hour mode, matching the HH hours in the text.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, timePickerListener, hour, min, true);
        // setCancelable(false) blocks cancelling with the back button, while a touch outside still
        // dismisses each dialog.
        timePickerDialog.setCancelable(false);
        timePickerDialog.setCanceledOnTouchOutside(true);


        // The time dialog is shown first and the date dialog second, so the date dialog sits on
        // top and is answered first. The time then replaces the time part after the new date.
        timePickerDialog.show();
        datePickerDialog.show();
    }



}
