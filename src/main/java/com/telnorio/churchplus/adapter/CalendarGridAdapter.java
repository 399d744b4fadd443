/*
 * Fills a RecyclerView with a month calendar laid out as whole weeks starting on Sunday, including
 * the previous month's days in the first row and the next month's days in the last. The
 * constructor moves the given calendar to day 1 and calls refreshDays, which fills the static
 * dayString list with one yyyy-MM-dd string per cell. onBindViewHolder reads that string by
 * position, colours weekends and dims days outside the month. Once addData has supplied beans
 * indexed the same way as the grid, it also marks selected days and shows a coloured dot. Every
 * cell's click goes to the supplied listener, with its position as the view tag.
 */
package com.telnorio.churchplus.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.CalendarBean;
import com.telnorio.churchplus.utils.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class CalendarGridAdapter extends RecyclerView.Adapter<CalendarGridAdapter.ViewHolder> {
    ArrayList<CalendarBean> calendarBeanArrayList = null;
    /**
     * Static, so all instances share one grid list; each constructor and each refreshDays call
     * clears and refills it, and getItemCount reads its size.
     */
    public static List<String> dayString;
    /**
     * Clone of month that getMaxP moves to day 1 of the previous month.
     */
    public GregorianCalendar pmonth;
    /**
     * Cursor that starts on the first grid cell and moves one day per cell; after refreshDays it
     * rests one day past the last cell, and onBindViewHolder formats it when a cell fails to
     * parse.
     */
    public GregorianCalendar pmonthmaxset;
    View.OnClickListener onClickListener;
    /**
     * Copy taken before month is moved to day 1, so it keeps the passed day for curentDateString.
     */
    private GregorianCalendar selectedDate;
    /**
     * Weekday of the 1st, 1 for Sunday to 7 for Saturday; the 1st sits at grid index firstDay - 1.
     */
    int firstDay;
    int maxWeeknumber;
    int maxP;
    int calMaxP;
    int lastWeekDay;
    int leftDays;
    int mnthlength;
    String itemvalue, curentDateString;
    DateFormat df;

    private ArrayList<String> items;
    View v;
    private View previousView;
    private Context mContext;
    private java.util.Calendar month;

    public CalendarGridAdapter(Context c, GregorianCalendar monthCalendar, View.OnClickListener onClickListener) {
        CalendarGridAdapter.dayString = new ArrayList<String>();
        // Changes the process-wide default locale, which the pattern-only SimpleDateFormat in
        // onBindViewHolder relies on to print weekday names such as "Sun" and "Sat".
        Locale.setDefault(Locale.US);
        // month is the caller's object, not a copy, so setting day 1 below also changes the
        // caller's calendar.
        month = monthCalendar;
        selectedDate = (GregorianCalendar) monthCalendar.clone();
        mContext = c;
        this.onClickListener = onClickListener;
        month.set(GregorianCalendar.DAY_OF_MONTH, 1);
        items = new ArrayList<String>();
        df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        curentDateString = df.format(selectedDate.getTime());
        // refreshDays needs items, df and month on day 1 to be set first.
        refreshDays();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.calendar_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Day of month without leading zeros, e.g. a string ending in "-05" gives "5"; it is both
        // the cell text and the number the out-of-month tests compare.
        String daydate = dayString.get(position).split("-")[2].replaceFirst("^0*", "");
        String sfd = null;
        try {
            // The weekday is found by reformatting the parsed date with a pattern that starts with
            // EEE and then searching the text for "Sun" or "Sat".
            SimpleDateFormat format_tow = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy");
            SimpleDateFormat format_one = new SimpleDateFormat("yyyy-MM-dd");
            Date date = format_one.parse(dayString.get(position));
            sfd = "" + format_tow.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // The fallback text is yyyy-MM-dd and holds no weekday name, so such a cell takes the
            // weekday branch.
            sfd = "" + df.format(pmonthmaxset.getTime());
        }
        Utils.print(" date ::  " + sfd);
        // Holders are recycled, so alpha and background are reset before the branches below set
        // them again.
        holder.llMain.setAlpha(1f);
        holder.dayView.setBackground(null);
        // Cells before index firstDay - 1 hold the previous month's last days, all above 1, while
        // the 1st itself fails the > 1 test. Example: with firstDay 4 and a 30-day previous month,
        // indexes 0–2 show 28, 29 and 30, and index 3 shows 1.
        if ((Integer.parseInt(daydate) > 1) && (position < firstDay)) {
            if (sfd.contains("Sun")) {
                holder.dayView.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            } else if (sfd.contains("Sat")) {
                holder.dayView.setTextColor(mContext.getResources().getColor(R.color.unselect_tab));
            } else {
                holder.dayView.setTextColor(Color.parseColor("#9ea8b0"));
            }
            holder.llMain.setAlpha(0.4f);
            holder.dayView.setClickable(false);
            holder.dayView.setFocusable(false);
        } else if ((Integer.parseInt(daydate) < 7) && (position > 28)) {
            if (sfd.contains("Sun")) {
                holder.dayView.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            } else if (sfd.contains("Sat")) {
                holder.dayView.setTextColor(mContext.getResources().getColor(R.color.unselect_tab));
            } else {
                holder.dayView.setTextColor(Color.parseColor("#9ea8b0"));
            }
            holder.llMain.setAlpha(0.4f);
            holder.dayView.setClickable(false);
            holder.dayView.setFocusable(false);
        } else if (sfd.contains("Sun")) {
            if (calendarBeanArrayList != null) {
                if (calendarBeanArrayList.get(position).isSelected) {
                    holder.dayView.setTextColor(Color.parseColor("#00bb30"));
                    holder.dayView.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_green_circle));
                } else {
                    holder.dayView.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                }
            } else {
                holder.dayView.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            }
        } else if (sfd.contains("Sat")) {
            if (calendarBeanArrayList != null) {
                if (calendarBeanArrayList.get(position).isSelected) {
                    holder.dayView.setTextColor(Color.parseColor("#00bb30"));
                    holder.dayView.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_green_circle));
                } else {
                    holder.dayView.setTextColor(mContext.getResources().getColor(R.color.unselect_tab));
                }
            } else {
                holder.dayView.setTextColor(mContext.getResources().getColor(R.color.unselect_tab));
            }
        } else {
            holder.llMain.setAlpha(1f);
            Date today = Calendar.getInstance().getTime();
            if (calendarBeanArrayList != null) {
                if (calendarBeanArrayList.get(position).isSelected) {
                    holder.dayView.setTextColor(Color.parseColor("#00bb30"));
                    holder.dayView.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_green_circle));
                } else {
                    holder.dayView.setTextColor(Color.BLACK);
                }
            }
        }
        if (dayString.get(position).equals(curentDateString)) {
            setSelected(v);
            previousView = v;

        }
        holder.dayView.setText(daydate);
        String date = dayString.get(position);
        if (date.length() == 1) {
            date = "0" + date;
        }
        String monthStr = "" + (month.get(Calendar.MONTH) + 1);
        if (monthStr.length() == 1) {
            monthStr = "0" + monthStr;
        }
        ImageView imageView = holder.dateIcon;
        Utils.print("date ::::   "+date);
        // The dot logic runs only after addData, and the bean is picked by grid position, not by
        // matching dates.
        if (calendarBeanArrayList != null) {
            Utils.print("calendarBeanArrayList.size() :::::::  "+calendarBeanArrayList.size());
            Utils.print("dayString.size() :::::::  "+dayString.size());
            // Dot is shown only when the bean's date text contains this cell's date; codes "0",
            // "1", "2" mean hidden, green, red, and other codes or no match leave it hidden.
            imageView.setVisibility(View.INVISIBLE);
            if (calendarBeanArrayList.get(position).date.contains(date)){
                Utils.print("COLOR ::: "+calendarBeanArrayList.get(position).color);
                if (calendarBeanArrayList.get(position).color.equals("0")){
                    imageView.setVisibility(View.INVISIBLE);
                }else if (calendarBeanArrayList.get(position).color.equals("1")){
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.green_dot));
                    imageView.setVisibility(View.VISIBLE);
                }else if (calendarBeanArrayList.get(position).color.equals("2")){
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.red_dot));
                    imageView.setVisibility(View.VISIBLE);
                }
            }
        }
        // The tag lets the shared onClickListener tell which cell was tapped, as an index into
        // dayString and the bean list.
        holder.llMain.setTag(position);
        holder.llMain.setOnClickListener(onClickListener);
    }

    public View setSelected(View view) {
        previousView = view;
        return view;
    }

    @Override
    public int getItemCount() {
        return dayString.size();
    }

    /**
     * Rebuilds dayString for month; month must already be on day 1, because firstDay is read from
     * the weekday of its current day.
     */
    public void refreshDays() {
        // limpiar los elementos
        items.clear();
        dayString.clear();
        Locale.setDefault(Locale.US);
        pmonth = (GregorianCalendar) month.clone();
        // índice del primer día del mes
        firstDay = month.get(GregorianCalendar.DAY_OF_WEEK);
        // determine el inicio de la semana
        month.setFirstDayOfWeek(GregorianCalendar.SUNDAY);
        // With a Sunday start and a one-day minimum first week, WEEK_OF_MONTH counts every row
        // that holds any day of the month, giving a grid of 4 to 6 rows.
        month.setMinimalDaysInFirstWeek(1);
        // Obtener número de semanas calculadas por el sistema
        maxWeeknumber = month.getActualMaximum(GregorianCalendar.WEEK_OF_MONTH);
        // calcular el número de días de la cuadrícula
        mnthlength = maxWeeknumber * 7;
        maxP = getMaxP(); // previous month's days
        // Example: a 31-day previous month and firstDay 3 give calMaxP 29, so the grid starts on
        // the 30th.
        calMaxP = maxP - (firstDay - 1);// determine days
        pmonthmaxset = (GregorianCalendar) pmonth.clone();
        // establecer el primer día de la cuadrícula dentro del mes anterior
        pmonthmaxset.set(Calendar.DAY_OF_MONTH, calMaxP + 1);// fill calendar
        for (int n = 0; n < mnthlength; n++) {
            // Each day is formatted before the cursor advances, so the first cell is the start day
            // itself.
            itemvalue = df.format(pmonthmaxset.getTime());
            Utils.print("itemvalue ::  " + itemvalue);
            pmonthmaxset.add(GregorianCalendar.DATE, 1);
            CalendarGridAdapter.dayString.add(itemvalue);
        }
    }

    /**
     * ButterKnife.bind fills the three annotated fields from itemView through the generated
     * binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date)
        TextView dayView;
        @BindView(R.id.date_icon)
        ImageView dateIcon;
        @BindView(R.id.llMain)
        LinearLayout llMain;
        Unbinder unbinder;

        public ViewHolder(View itemView) {
            super(itemView);
           unbinder =  ButterKnife.bind(this, itemView);
        }
    }

    /**
     * mueve pmonth al mes anterior al mostrado
     *
     * @return número de días del mes anterior
     */
    private int getMaxP() {
        int maxP;
        // January has no earlier month in the same year, so pmonth jumps to December of the year
        // before; any other month just steps MONTH down by one. pmonth is on day 1, so the month
        // change cannot spill into a later month.
        if (month.get(GregorianCalendar.MONTH) == month.getActualMinimum(GregorianCalendar.MONTH)) {
            pmonth.set((month.get(GregorianCalendar.YEAR) - 1),
                    month.getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            pmonth.set(GregorianCalendar.MONTH,
                    month.get(GregorianCalendar.MONTH) - 1);
        }
        maxP = pmonth.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
        return maxP;
    }

    public ArrayList<CalendarBean> getData() {
        return calendarBeanArrayList;
    }

    /**
     * A first call or toRefresh starts a new list; otherwise the beans are appended. Nothing is
     * notified here, so the caller must refresh the view.
     */
    public void addData(ArrayList<CalendarBean> calendarBeanArrayList, boolean toRefresh) {
        if (CalendarGridAdapter.this.calendarBeanArrayList == null || toRefresh) {
            CalendarGridAdapter.this.calendarBeanArrayList = new ArrayList<>();
        }
        CalendarGridAdapter.this.calendarBeanArrayList.addAll(calendarBeanArrayList);
    }
}
