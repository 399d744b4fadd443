/*
 * Screen that collects a person's name, gender, birth date, marriage state, state of belief and
 * email, then registers them for one of three things: a church activity, a follower course or a
 * serving item. onCreate reads all three bean extras and picks the title from the first one
 * present. Picker rows fill their text views through popup menus or a date dialog. Submit runs
 * isValid(), escapes each value into a UserBean and calls the register api matching that same
 * first bean. onResponse closes the screen once the server reports success.
 */
package com.telnorio.churchplus.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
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
import com.telnorio.churchplus.api.BecomeFollowerRegisterApi;
import com.telnorio.churchplus.api.ChurchActivityRegisterApi;
import com.telnorio.churchplus.api.ServingChurchRegisterApi;
import com.telnorio.churchplus.bean.BecomeFollowerBean;
import com.telnorio.churchplus.bean.ChurchActivityBean;
import com.telnorio.churchplus.bean.ServingChurchBean;
import com.telnorio.churchplus.bean.UserBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import java.util.Calendar;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Purpose : Registration form for a church activity, a follower course or a serving item; the
 * extra "churchActivityBean", "becomeFollowerBean" or "servingChurchBean" says which.
 */
public class ChurchActivityRegistrationActivity extends AppCompatActivity implements ResponseListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtHeaderTitle)
    TextView txtHeaderTitle;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.txtGender)
    TextView txtGender;
    @BindView(R.id.llGender)
    LinearLayout llGender;
    @BindView(R.id.txtBirthDate)
    TextView txtBirthDate;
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

    /**
     * At least one of these three must arrive as an extra; the checks below test them in this
     * field order.
     */
    ChurchActivityBean churchActivityBean;
    BecomeFollowerBean becomeFollowerBean;
    ServingChurchBean servingChurchBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_church_activity_registration);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Utils.addActivities("ChurchActivityRegistrationActivity", this);
        churchActivityBean = (ChurchActivityBean) getIntent().getSerializableExtra("churchActivityBean");
        becomeFollowerBean = (BecomeFollowerBean) getIntent().getSerializableExtra("becomeFollowerBean");
        servingChurchBean = (ServingChurchBean) getIntent().getSerializableExtra("servingChurchBean");
        // Precedence is church activity, then follower, then serving item; when neither of the
        // first two is present, servingChurchBean must be non-null.
        String title = churchActivityBean != null ? churchActivityBean.title
                : becomeFollowerBean != null ? becomeFollowerBean.title : servingChurchBean.title;
        // Titles are stored escaped, so they are unescaped for display.
        txtHeaderTitle.setText(StringEscapeUtils.unescapeJava(title));
    }

    @OnClick({R.id.llGender, R.id.llBirthDate, R.id.llMarriage, R.id.llStateOfBelief, R.id.txtSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llGender:
                showMenu(llGender, R.menu.menu_gender, txtGender);
                break;
            case R.id.llBirthDate:
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months are zero-based, so March arrives as 2 and is shown as
                        // 3; nothing is zero-padded, so day 5 prints as "5".
                        txtBirthDate.setText(year + "-" + (month + 1) + "-" + day);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.llMarriage:
                showMenu(llMarriage, R.menu.menu_marriage, txtMarriage);
                break;
            case R.id.llStateOfBelief:
                showMenu(llStateOfBelief, R.menu.menu_state_of_belief, txtStateofBelief);
                break;
            case R.id.txtSubmit:
                // A failed check shows its own toast and sends nothing.
                if (isValid()) {
                    UserBean userBean = new UserBean();
                    // Every value is Java-escaped before sending, matching the unescape done when
                    // titles are shown.
                    userBean.firstName = StringEscapeUtils.escapeJava(etName.getText().toString().trim());
                    userBean.gender = StringEscapeUtils.escapeJava(txtGender.getText().toString().trim());
                    userBean.birthDate = StringEscapeUtils.escapeJava(txtBirthDate.getText().toString().trim());
                    userBean.marriage = StringEscapeUtils.escapeJava(txtMarriage.getText().toString().trim());
                    userBean.stateOfBelief = StringEscapeUtils.escapeJava(txtStateofBelief.getText().toString().trim());
                    userBean.emailAddress = StringEscapeUtils.escapeJava(etEmail.getText().toString().trim());
                    callApi(userBean);
                }
                break;
        }
    }

    /**
     * Shows the given menu under anchor and writes the chosen item into txt.
     */
    void showMenu(LinearLayout anchor, int menu, final TextView txt) {
        PopupMenu popupMenu = new PopupMenu(this, anchor);
        popupMenu.getMenuInflater().inflate(menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                txt.setText(menuItem.getTitle());
                // Returning false leaves the menu to close itself in its default way after the
                // text is set.
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * Checks the fields in screen order and reports only the first problem as a toast.
     */
    public boolean isValid() {
        // An empty msg at the end means every check passed.
        String msg = "";
        String select = getString(R.string.select);
        if (Utils.isEmpty(etName)) {
            msg = String.format(getString(R.string.Please_enter), getString(R.string.name));
        } else if (txtGender.getText().toString().equals(select)) {
            msg = String.format(getString(R.string.Please_select), getString(R.string.Gender));
        } else if (txtBirthDate.getText().toString().equals(select)) {
            msg = String.format(getString(R.string.Please_select), getString(R.string.Birth_Date));
        } else if (txtMarriage.getText().toString().equals(select)) {
            msg = String.format(getString(R.string.Please_select), getString(R.string.Marriage_field));
        } else if (txtStateofBelief.getText().toString().equals(select)) {
            msg = String.format(getString(R.string.Please_select), getString(R.string.State_of_belief));
        } else if (Utils.isEmpty(etEmail)) {
            msg = String.format(getString(R.string.Please_enter), getString(R.string.Email_address));
        } else if (!Utils.validateEmail(etEmail.getText().toString().trim())) {
            msg = String.format(getString(R.string.Please_enter_valid), getString(R.string.Email_address));
        }
        if (!msg.isEmpty()) {
            Utils.toastMessage(this, msg, true);
        }
        return msg.isEmpty();
    }

    private void callApi(UserBean userBean) {
        // When offline nothing is sent and no progress is shown.
        if (Utils.isOnline(this)) {
            Utils.showProgress(this);
            // Uses the same precedence as the title in onCreate, so the api matches the heading
            // the user saw.
            if (churchActivityBean != null) {
                new ChurchActivityRegisterApi(this, this).execute(userBean, churchActivityBean.activityId);
            } else if (becomeFollowerBean != null) {
                new BecomeFollowerRegisterApi(this, this).execute(userBean, becomeFollowerBean.follower_id);
            } else {
                new ServingChurchRegisterApi(this, this).execute(userBean, servingChurchBean.serving_id);
            }
        }
    }

    @Override
    public void onResponse(String TAG, Const.API_RESULT result, Object data) {
        // Progress is dismissed on every response, including failures.
        Utils.dismissProgress();
        // On success the register apis hand over the server's message; the detail screen
        // reloads its registration state when it resumes.
        if ((TAG == Const.CHURCH_REGISTER_ACTIVITY || TAG == Const.REGISTER_BECOME_FOLLOWER
                || TAG == Const.REGISTER_SERVING_CHURCH) && result == Const.API_RESULT.SUCCESS) {
            Utils.toastMessage(this, "" + data, true);
            finish();
        }
    }
}
