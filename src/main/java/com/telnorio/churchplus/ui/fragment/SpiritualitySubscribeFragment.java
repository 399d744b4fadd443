/*
 * Shows one reading plan's subscription form, where the user picks a start date, turns a daily
 * reminder on or off and chooses its time. It then sends the subscription and, on success,
 * schedules one alarm per plan day and swaps in the spirituality menu. newInstance copies the
 * chosen plan's title, day count and start time into arguments, and onCreateView reloads them into
 * static fields read by the click handlers, isValid and setNotification. A subscribe tap runs
 * isValid, then callApi, whose result arrives in onResponse; setNotification depends on StartDate
 * and NotifyTime being filled by then. A non-empty start_time locks the date and switches
 * validation to an expiry check.
 */
package com.telnorio.churchplus.ui.fragment;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.api.SpiritualSubscribeReadingPlanApi;
import com.telnorio.churchplus.bean.SpiritualGetReadingPlanBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.AlarmReceiver;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringEscapeUtils;

public class SpiritualitySubscribeFragment extends Fragment implements ResponseListener {
    /**
     * Reminder flag sent with the subscription: 0 for off, 1 for any other popup choice.
     */
    int daily_spritual_reminder = 0;
    String StartDate = "";
    /**
     * Kept in the 'HH : mm' form that setNotificationTime and setNotification split on ' : '.
     */
    String NotifyTime = "21 : 00";
    Calendar calendar = Calendar.getInstance();
    /**
     * Captured once when the fragment object is built, so isValid compares against that moment
     * rather than the time of the tap.
     */
    Date time = calendar.getTime();
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Parses the start date with an end-of-day time appended, in isValid.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    /**
     * Set by isValid to the end of the chosen start day.
     */
    Date starttime;
    public static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.rlNewsFeed)
    CardView rlNewsFeed;
    Unbinder unbinder;
    @BindView(R.id.imgAdd)
    ImageView imgAdd;
    @BindView(R.id.imgArrow)
    ImageView imgArrow;
    @BindView(R.id.txtSubscribe)
    TextView txtSubscribe;
    @BindView(R.id.llSubscribe)
    LinearLayout llSubscribe;
    @BindView(R.id.txtStartDate)
    TextView txtStartDate;
    @BindView(R.id.rlStartDate)
    RelativeLayout rlStartDate;
    @BindView(R.id.txtDailySpiritualInfo)
    TextView txtDailySpiritualInfo;
    @BindView(R.id.rlDailySpiritualRemimder)
    RelativeLayout rlDailySpiritualRemimder;
    /**
     * These statics are reloaded from the fragment's arguments in onCreateView, so they hold the
     * plan of the instance whose view was created last.
     */
    static String titleName = "";
    static String date = "";
    static String start_time = "";

    @BindView(R.id.rlNotifyTime)
    RelativeLayout rlNotifyTime;
    @BindView(R.id.txtNotifyTime)
    TextView txtNotifyTime;
    @BindView(R.id.view1)
    View view1;
    /**
     * Number of plan days; it bounds the alarm loop in setNotification and the expiry window in
     * isValid.
     */
    static int days = 0;
    SpiritualSubscribeReadingPlanApi spiritualSubscribeReadingPlanApi;

    public SpiritualitySubscribeFragment() {
    }

    public static SpiritualitySubscribeFragment newInstance(
            ArrayList<SpiritualGetReadingPlanBean> readingPlanBeans, int pos) {

        // Throws NumberFormatException when the plan's day string is not an integer, and
        // IndexOutOfBoundsException when pos is outside the list. unescapeJava turns Java escape
        // sequences in the title into the characters they stand for.
        SpiritualitySubscribeFragment fragment = new SpiritualitySubscribeFragment();;
        titleName = StringEscapeUtils.unescapeJava(readingPlanBeans.get(pos).title);
        days = Integer.parseInt(readingPlanBeans.get(pos).day);
        start_time = readingPlanBeans.get(pos).start_time;
        // The same values go into the arguments so that onCreateView reads them from there,
        // including for a fragment the system recreates.
        Bundle args = new Bundle();
        args.putString("titleName", titleName);
        args.putInt("days", days);
        args.putString("start_time", start_time);
        fragment.setArguments(args);


        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe, container, false);
        unbinder = ButterKnife.bind(this,view);
        if (getArguments() != null) {
            titleName = getArguments().getString("titleName", "");
            days = getArguments().getInt("days", 0);
            start_time = getArguments().getString("start_time", "");
        }
        // The default start date is today as year-month-day with the zero-based month shifted by
        // one and no zero padding, so month index 0 is shown as 1.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        txtStartDate.setText(year + "-" + (month+1) + "-" + day);
        txtNotifyTime.setText("21 : 00");
        txtTitle.setText(titleName);
        // A plan with a fixed start shows that date instead, copies it into StartDate and hides
        // the arrow; rlStartDate clicks then do nothing.
        if (!start_time.equals("")){
            txtStartDate.setText(start_time);
            StartDate = start_time;

            imgArrow.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings; unbind throws if called a second time.
        unbinder.unbind();
    }

    @OnClick({R.id.imgBack, R.id.txtTitle, R.id.llSubscribe,R.id.rlDailySpiritualRemimder,R.id.rlNotifyTime,R.id.rlStartDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back arrow and the title both leave by popping the back stack.
            case R.id.imgBack:
                getFragmentManager().popBackStack();
                break;
            case R.id.txtTitle:
                getFragmentManager().popBackStack();
                break;
            case R.id.llSubscribe:
                // Subscribing only proceeds when isValid returns true; otherwise isValid has
                // already shown a toast.
                if (isValid()) {
                    callApi(1);
                }
                break;
            case R.id.rlDailySpiritualRemimder:
                PopupMenu popupMenu = new PopupMenu(getActivity(), rlDailySpiritualRemimder);
                popupMenu.getMenuInflater().inflate(R.menu.menu_daily_spiritual_reminder, popupMenu.getMenu());
                popupMenu.setGravity(Gravity.RIGHT);
                // The item whose title matches the 'off' string sets the flag to 0 and hides the
                // time row and its divider; any other item sets 1 and shows them. The chosen title
                // is written to txtDailySpiritualInfo, which onResponse later compares with the
                // 'on' string.
                popupMenu.setOnMenuItemClickListener(item -> {
                    if (item.getTitle().equals(getString(R.string.off))) {
                        daily_spritual_reminder = 0;
                        rlNotifyTime.setVisibility(View.GONE);
                        view1.setVisibility(View.GONE);
                    } else {
                        daily_spritual_reminder = 1;
                        rlNotifyTime.setVisibility(View.VISIBLE);
                        view1.setVisibility(View.VISIBLE);
                    }
                    txtDailySpiritualInfo.setText(item.getTitle());
                    return false;
                });

                popupMenu.show();
                break;
            case R.id.rlNotifyTime:
                setNotificationTime();
                break;
            case R.id.rlStartDate:
                // The date is only editable for plans without a fixed start.
                if(start_time.equals("")) {
                    setDateTime(txtStartDate);
                }
                break;
        }
    }

    public void setDateTime(View v) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // No date-set listener is given; the custom OK button below reads the picker itself.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), null, year, month, day);
// Set datepickerdialog not cancelable with the back button
        datePickerDialog.setCancelable(false);

// Set datepickerdialog cancel on touch outside
        datePickerDialog.setCanceledOnTouchOutside(true);

// Setting OK Button
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Reads the picker's current values and writes them to v as year-(month+1)-day,
                // the same unpadded form onCreateView uses. A v that is not a TextView gets
                // nothing.
                int year = datePickerDialog.getDatePicker().getYear();
                int month = datePickerDialog.getDatePicker().getMonth();
                int day = datePickerDialog.getDatePicker().getDayOfMonth();

                Calendar calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                int currentMonth = calendar.get(Calendar.MONTH);
                int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.get(Calendar.HOUR_OF_DAY);
                calendar.get(Calendar.MINUTE);
                calendar.get(Calendar.SECOND);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                calendar.set(currentYear, currentMonth, currentDay);
                if (v instanceof TextView) {
                    ((TextView) v).setText(year + "-" + (month + 1) + "-" + day);
                }
            }
        });

// Setting Cancel Button
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new  DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Cancel leaves the shown date unchanged.
                Log.d("Picker", "Cancel!");
            }
        });

// Showing the datepickerdialog on screen
        datePickerDialog.show();
    }

    public void setNotificationTime() {

         // The current text is split on ' : ' to seed the picker, so the default '21 : 00' opens
         // at hour 21, minute 0. Text lacking that separator would throw here.
         int hour_ = Integer.parseInt(txtNotifyTime.getText().toString().split(" : ")[0]);
         int minute_ = Integer.parseInt(txtNotifyTime.getText().toString().split(" : ")[1]);
        // The final true argument selects a 24-hour picker, matching the 0 to 23 hours kept in
        // NotifyTime.
        TimePickerDialog timePickerDialog =
                new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        // Both parts are zero-padded, so hour 7 minute 5 becomes '07 : 05',
                        // keeping the form that the split above and setNotification expect.
                        NotifyTime = String.format("%02d : %02d", hour, minute);
                        txtNotifyTime.setText(NotifyTime);
                    }
                }, hour_, minute_, true);
        timePickerDialog.setCancelable(false);
        timePickerDialog.setCanceledOnTouchOutside(true);
        timePickerDialog.show();
    }

    private void callApi(int id) {
        // When offline nothing happens: no progress and no message. Otherwise the progress shown
        // here stays until onResponse dismisses it.
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            if (id == 1) {
                spiritualSubscribeReadingPlanApi = new SpiritualSubscribeReadingPlanApi(getActivity(), this);
                // Sends the trimmed start date text and the 0/1 reminder flag. The result comes
                // back through onResponse, with this fragment as the listener.
                spiritualSubscribeReadingPlanApi.execute(txtStartDate.getText().toString().trim(),daily_spritual_reminder);
            }
        }
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object data) {

        // Progress is dismissed for every response, before the tag or result is checked.
        Utils.dismissProgress();
        if (tag == Const.SUBSCRIBE_READING_PLAN) {
            if (result == Const.API_RESULT.SUCCESS) {
                // The success payload is unboxed to an int and only 1 continues. Any other value,
                // or a failed result, leaves the form on screen.
                int success = (int) data;
                if (success == 1) {
                    // The hosting activity's search field and chat row are passed on to the menu
                    // fragment.
                    EditText editText = (EditText) getActivity().findViewById(R.id.etSearch);
                    RelativeLayout rlchat = (RelativeLayout) getActivity().findViewById(R.id.rlChat);
                    // Alarms are set only when the reminder text shows the 'on' string. StartDate
                    // is refreshed from the displayed date first because setNotification splits
                    // it.
                    if(txtDailySpiritualInfo.getText().equals(getString(R.string.on))) {
                        StartDate = txtStartDate.getText().toString();
                        setNotification();
                    }

                    // The menu fragment replaces the container and the step goes on the back
                    // stack, so Back returns to this form.
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.flContainerSpirituality, SpiritualityMenuFragment.newInstance(editText,rlchat), getResources().getString(R.string.spirituality));
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
            }
        }
    }

    public boolean isValid() {
        String err = "";

        // An empty date sets the error and toasts it, but the checks below still run.
        if (txtStartDate.getText().toString().isEmpty()) {
            err = String.format(getResources().getString(R.string.Please_select),
                    getResources().getString(R.string.start_date).toLowerCase());
        }
        if (!err.trim().isEmpty()) {
            Utils.toastMessage(getActivity(), err, true);
        }

        // The start day is parsed with 23:59:59 appended so the comparisons below use the end of
        // that day rather than its midnight.
        String startDateTime = txtStartDate.getText().toString() + " 23:59:59";
        try {
            starttime = df.parse(startDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Without a fixed start, the chosen day must not end before the fragment was created, so
        // today passes and yesterday fails.
        if(start_time.equals("")) {
            if (time.after(starttime)) {
                err = getString(R.string.select_the_date_after_today);
                Utils.toastMessage(getActivity(), err, true);
            }
        }else{
            // the plan has expired once its last day lies before now
            Calendar c = Calendar.getInstance();
            c.setTime(starttime);
            // Moves to the plan's last day. With 7 days, a start on day d ends at 23:59:59 on day
            // d+6, so opening the form on day d+7 reports expired.
            c.add(Calendar.DATE, days-1);
            if(c.getTime().before(time)){
                err = getString(R.string.activity_is_expired);
                Utils.toastMessage(getActivity(), err, true);
            }
        }
        // Valid only when no check set an error.
        return err.trim().isEmpty();
    }

    public void setNotification(){

        // StartDate is split on '-'. The day part also splits on a space, so a time trailing the
        // date is dropped.
        String Start_Year = StartDate.split("-")[0];
        String Start_Month = StartDate.split("-")[1];
        String Start_Date = StartDate.split("-| ")[2];

        String Notify_Hour = NotifyTime.split(" : ")[0];
        String Notify_Min = NotifyTime.split(" : ")[1];


        Log.i("Notification_YMD",Start_Year + " " +  Start_Month + " " + Start_Date);


        // Used only to log each alarm time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
        // Days before today get no alarm; today's alarm is still set.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        for (int i = 0; i < days; i++) {
            Calendar calendar = Calendar.getInstance();
            // Calendar's default leniency carries an overflowing day into the next month, so day
            // 30 plus 3 in a 31-day month becomes day 2 of the next one. Seconds are zeroed but
            // milliseconds keep the current value.
            calendar.set(calendar.YEAR,Integer.parseInt(Start_Year));
            calendar.set(calendar.MONTH,Integer.parseInt(Start_Month)-1);
            calendar.set(calendar.DAY_OF_MONTH,Integer.parseInt(Start_Date) + i);
            calendar.set(calendar.HOUR_OF_DAY,Integer.parseInt(Notify_Hour));
            calendar.set(calendar.MINUTE,Integer.parseInt(Notify_Min));
            calendar.set(calendar.SECOND,0);
            if (calendar.before(today)) {
                continue;
            }
            String formatedDate = simpleDateFormat.format(calendar.getTime());

            // one alarm per plan day, kept apart by its category
            Intent intent = new Intent(getActivity(), AlarmReceiver.class);
            // Request code 0 is shared by every alarm, so the category, built from the stored plan
            // id and the day index, is what makes each PendingIntent distinct. Subscribing again
            // to the same plan matches the same intents, and FLAG_UPDATE_CURRENT with
            // AlarmManager.set replaces those earlier alarms.
            intent.addCategory("ChurchPlus_notifiy"  +  Pref.getStringValue(getActivity(), Const.PREF_SPIRITUAL_READING_PLAN_ID, "") + "-" + i);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP fires at wall-clock time and wakes the device. A trigger time already
            // past, as for today after the notify hour, is delivered at once.
            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

            Log.i("Notification_Date", formatedDate);
        }

        Log.i("Notification_Date", "-------------------------------");
    }
}
