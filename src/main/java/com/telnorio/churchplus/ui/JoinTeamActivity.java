/*
 * Collects a member's profile details and submits them as a request to join a church team. On
 * start it fetches the current user's info and prefills the form. On submit it validates the form,
 * builds a UserBean from trimmed, escaped values and saves it with SetUserInfoApi. Only when
 * onResponse sees that save succeed does it send the same bean through JoinChurchTeamApi, and a
 * successful join returns RESULT_OK and finishes. Calls are made only when the device is online,
 * and every response dismisses the progress indicator that callApi shows.
 */
package com.telnorio.churchplus.ui;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.api.GetUserInfoApi;
import com.telnorio.churchplus.api.JoinChurchTeamApi;
import com.telnorio.churchplus.api.SetUserInfoApi;
import com.telnorio.churchplus.bean.UserBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.Calendar;

import org.apache.commons.lang3.StringEscapeUtils;

public class JoinTeamActivity extends AppCompatActivity implements ResponseListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
    @BindView(R.id.cbEmailAddress)
    CheckBox cbEmailAddress;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.cbPhoneNumber)
    CheckBox cbPhoneNumber;
    @BindView(R.id.txtSubmit)
    TextView txtSubmit;
    @BindView(R.id.txtHeaderTitle)
    TextView txtHeaderTitle;
    JoinChurchTeamApi joinChurchTeamApi;
    /**
     * Sent to the server as "1" when the matching checkbox is ticked and "0" otherwise. The
     * checkbox listeners keep these in step, and submit re-reads them from the boxes.
     */
    String emailCheck = "0", phoneCheck = "0";
    /**
     * Kept as a field because onResponse reads the fetched profile from this same instance's
     * userBean after the call completes.
     */
    GetUserInfoApi getUserInfoApi;
    SetUserInfoApi setUserInfoApi;
    /**
     * Built on submit and reused for both the profile save and the follow-up join request, so the
     * join sends exactly what was saved.
     */
    UserBean userBean;

    /**
     * Three-letter month names indexed by Calendar's zero-based month, from 0 for January to 11
     * for December.
     */
    public static final String MONTHS[] = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct",
            "Nov", "Dec"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_team);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Utils.addActivities("JoinTeamActivity", this);
        // When the starting intent carries "Title", the header reads the join string, a space and
        // that title. Otherwise the layout's own text stays.
        if (getIntent().hasExtra("Title")) {
            String title = getIntent().getStringExtra("Title");
            txtHeaderTitle.setText(getString(R.string.join) + " " + title);
        }
        etRealName.requestFocus();
        // The setChecked calls made while filling the form from the fetched profile also fire this
        // listener, so the flag follows loaded values too.
        cbEmailAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    emailCheck = "1";
                }
                else {
                    emailCheck = "0";
                }
            }
        });
        cbPhoneNumber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    phoneCheck = "1";
                }
                else {
                    phoneCheck = "0";
                }
            }
        });
        // Step 2 loads the existing profile so the form starts prefilled. When offline, nothing
        // loads and the placeholders remain.
        callApi(2);
    }

    @OnClick({R.id.llGender, R.id.llBirthDate, R.id.llMarriage, R.id.llStateOfBelief, R.id.txtSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llGender:
                // Each popup writes the chosen item's title into the matching text view. Until a
                // choice is made the view keeps the "select" placeholder, which isValid treats as
                // no choice.
                PopupMenu popupMenu = new PopupMenu(this, llGender);
                popupMenu.getMenuInflater().inflate(R.menu.menu_gender, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        txtGender.setText(menuItem.getTitle());
                        return false;
                    }
                });
                popupMenu.show();
                break;
            case R.id.llBirthDate:
                setDateTime(txtBirthDate);
                break;
            case R.id.llMarriage:
                PopupMenu marriagePopupMenu = new PopupMenu(this, llMarriage);
                marriagePopupMenu.getMenuInflater().inflate(R.menu.menu_marriage, marriagePopupMenu.getMenu());
                marriagePopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        txtMarriage.setText(menuItem.getTitle());
                        return false;
                    }
                });
                marriagePopupMenu.show();
                break;
            case R.id.llStateOfBelief:
                PopupMenu stateOFBeliefPopUpMenu = new PopupMenu(this, llStateOfBelief);
                stateOFBeliefPopUpMenu.getMenuInflater().inflate(R.menu.menu_state_of_belief, stateOFBeliefPopUpMenu.getMenu());
                stateOFBeliefPopUpMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        txtStateofBelief.setText(menuItem.getTitle());
                        return false;
                    }
                });
                stateOFBeliefPopUpMenu.show();
                break;
            case R.id.txtSubmit:
                // isValid shows its own toast on failure, so an invalid form simply leaves the
                // screen as it is.
                if (isValid()) {
                    userBean = new UserBean();
                    // Each value is trimmed and then escaped with escapeJava; for example, a typed
                    // newline becomes a backslash followed by n. onResponse reverses this with
                    // unescapeJava when loading.
                    userBean.fullName = StringEscapeUtils.escapeJava(etRealName.getText().toString().trim());
                    userBean.gender = StringEscapeUtils.escapeJava(txtGender.getText().toString().trim());
                    userBean.birthDate = StringEscapeUtils.escapeJava(txtBirthDate.getText().toString().trim());
                    userBean.marriage = StringEscapeUtils.escapeJava(txtMarriage.getText().toString().trim());
                    userBean.stateOfBelief = StringEscapeUtils.escapeJava(txtStateofBelief.getText().toString().trim());
                    userBean.emailAddress = StringEscapeUtils.escapeJava(etEmail.getText().toString().trim());
                    userBean.phone = StringEscapeUtils.escapeJava(etPhoneNumber.getText().toString().trim());
                    // Reads the checkboxes directly so the flags match what is on screen at the
                    // moment of submit.
                    if(cbEmailAddress.isChecked()){
                        emailCheck = "1";
                    }
                    else {
                        emailCheck = "0";
                    }
                    if(cbPhoneNumber.isChecked()){
                        phoneCheck = "1";
                    }
                    else {
                        phoneCheck = "0";
                    }
                    userBean.emailCheck = emailCheck;
                    userBean.phoneCheck = phoneCheck;
                    // Saves the profile first (step 3). The join call (step 1) is issued only from
                    // onResponse after the save succeeds.
                    callApi(3);
                }
                break;
        }
    }

    /**
     * Dispatches by step number: 1 sends the join request with userBean, 2 fetches the user info,
     * and 3 saves userBean. When offline the method returns without showing progress or any
     * message, so no response will arrive.
     */
    private void callApi(int position) {
        if (Utils.isOnline(this)) {
            Utils.showProgress(this);
            if (position == 1) {
                joinChurchTeamApi = new JoinChurchTeamApi(this, this);
                joinChurchTeamApi.execute(userBean);
            } else if (position == 2) {
                getUserInfoApi = new GetUserInfoApi(this, this);
                getUserInfoApi.execute();
            } else if (position == 3) {
                setUserInfoApi = new SetUserInfoApi(this, this);
                setUserInfoApi.showEditMessage = false;
                setUserInfoApi.execute(userBean);
            }
        }
    }

    /**
     * Opens a date picker preset to today. OK writes the picked date into the given view as
     * year-month-day, with a one-based month and no zero padding; for example, 5 March 2001
     * (picker month 2) becomes "2001-3-5". Cancel only logs, and views that are not TextViews are
     * left unchanged.
     */
    public void setDateTime(final View date) {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        // No date-set listener is passed. The picked date is read from the picker inside the
        // custom OK button instead.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(this, null, mYear, mMonth, mDay);
        datePickerDialog.setCancelable(false);
        datePickerDialog.setCanceledOnTouchOutside(true);

        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                int year = datePickerDialog.getDatePicker().getYear();
                int month = datePickerDialog.getDatePicker().getMonth();
                int day = datePickerDialog.getDatePicker().getDayOfMonth();

                Calendar cal = Calendar.getInstance();
                int currentYear = cal.get(Calendar.YEAR);
                int currentMonth = cal.get(Calendar.MONTH);
                int currentDay = cal.get(Calendar.DAY_OF_MONTH);
                int currentHour = cal.get(Calendar.HOUR_OF_DAY);
                int currentMinute = cal.get(Calendar.MINUTE);
                int currentSecond = cal.get(Calendar.SECOND);

                cal.set(Calendar.DAY_OF_MONTH, day);
                cal.set(currentYear, currentMonth, currentDay);
                String str = MONTHS[month];
                if (date instanceof TextView) {
                    ((TextView) date).setText(year + "-" + (month + 1) + "-" + day);
                }
            }
        });

        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Log.d("Picker", "Cancel!");
            }
        });
        datePickerDialog.show();
    }

    /**
     * Checks fields in a fixed order and stops at the first problem: real name, gender, birth
     * date, marriage, state of belief, email present, email format, phone present. Only that one
     * message is toasted, and focus moves to the failing text field where there is one. Returns
     * true only when no message was set. The phone number is checked for presence only, not
     * format.
     */
    public boolean isValid() {
        String msg = "";
        if (Utils.isEmpty(etRealName)) {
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
        } else if(Utils.isEmpty(etPhoneNumber)){
            msg = String.format(getResources().getString(R.string.Please_enter), getResources().getString(R.string.phone_number));
            etPhoneNumber.requestFocus();
        }
        if (!msg.trim().isEmpty()) {
            Utils.toastMessage(this, msg, true);
        }
        return msg.trim().isEmpty();
    }

    @Override
    public void onResponse(String TAG, Const.API_RESULT result, Object data) {
        Utils.dismissProgress();
        if (TAG == Const.JOIN_CHURCH_TEAM && result == Const.API_RESULT.SUCCESS && (int) data == 1) {
            // Returns RESULT_OK to the starting activity and closes, which ends the submit chain.
            setResult(RESULT_OK, new Intent());
            finish();
        } else if (TAG == Const.GET_USER_INFO && result == Const.API_RESULT.SUCCESS && (int) data == 1) {
            // Values are unescaped to undo the escapeJava applied when saving. The cursor is then
            // moved to the end of each filled text.
            etRealName.setText(StringEscapeUtils.unescapeJava(getUserInfoApi.userBean.fullName));
            etRealName.setSelection(etRealName.getText().toString().length());
            etEmail.setText(StringEscapeUtils.unescapeJava(getUserInfoApi.userBean.emailAddress));
            etEmail.setSelection(etEmail.getText().toString().length());
            etPhoneNumber.setText(StringEscapeUtils.unescapeJava(getUserInfoApi.userBean.phone));
            etPhoneNumber.setSelection(etPhoneNumber.getText().toString().length());
            // Blank profile values fall back to the "select" placeholder so that isValid still
            // requires a choice.
            if (getUserInfoApi.userBean.gender.isEmpty()) {
                txtGender.setText(getString(R.string.select));
            } else {
                txtGender.setText(StringEscapeUtils.unescapeJava(getUserInfoApi.userBean.gender));
            }
            if (getUserInfoApi.userBean.birthDate.isEmpty()) {
                txtBirthDate.setText(getString(R.string.select));
            } else {
                txtBirthDate.setText(StringEscapeUtils.unescapeJava(getUserInfoApi.userBean.birthDate));
            }
            if (getUserInfoApi.userBean.marriage.isEmpty()) {
                txtMarriage.setText(getString(R.string.select));
            } else {
                txtMarriage.setText(StringEscapeUtils.unescapeJava(getUserInfoApi.userBean.marriage));
            }
            if (getUserInfoApi.userBean.stateOfBelief.isEmpty()) {
                txtStateofBelief.setText(getString(R.string.select));
            } else {
                txtStateofBelief.setText(StringEscapeUtils.unescapeJava(getUserInfoApi.userBean.stateOfBelief));
            }
            // Only the exact string "1" ticks a box; any other value leaves it unticked.
            if(getUserInfoApi.userBean.phoneCheck.equals("1")){
                cbPhoneNumber.setChecked(true);
            }
            else {
                cbPhoneNumber.setChecked(false);
            }
            if(getUserInfoApi.userBean.emailCheck.equals("1")){
                cbEmailAddress.setChecked(true);
            }
            else {
                cbEmailAddress.setChecked(false);
            }
        } else if (TAG == Const.SET_USER_INFO && result == Const.API_RESULT.SUCCESS && (int) data == 1) {
            Utils.print(getString(R.string.Image_url_from_edit_profile_activity) + Pref.getStringValue(JoinTeamActivity.this, Const.PREF_USER_PROFILE_IMAGE, ""));
            // The profile save succeeded, so the same userBean is now sent as the join request.
            callApi(1);
        }
    }
}
