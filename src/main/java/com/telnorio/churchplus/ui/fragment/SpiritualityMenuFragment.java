/*
 * Shows a month grid of days with a selected day's spiritual material, reading plans and pray
 * events listed below it. Day data comes from GetSpirutualCalenderApi, which is called with the
 * first and last entries of CalendarGridAdapter.dayString. onResponse rebuilds the grid, marks
 * today's cell as selected and fills the three lists. The grid's data and the API's
 * calendarBeanArrayList are read with the same index, so a grid position and an API entry describe
 * the same day. Day clicks, month paging and list taps all change the shared month, selection and
 * adapter fields, and taps replace this screen inside flContainerSpirituality, with a back stack
 * entry.
 */
package com.telnorio.churchplus.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.CalendarGridAdapter;
import com.telnorio.churchplus.adapter.SpiritualityMenuMaterialAdapter;
import com.telnorio.churchplus.adapter.SpiritualityMenuPrayEventAdapter;
import com.telnorio.churchplus.adapter.SpiritualityMenuReadingPlanAdapter;
import com.telnorio.churchplus.api.GetSpirutualCalenderApi;
import com.telnorio.churchplus.bean.CalendarBean;
import com.telnorio.churchplus.bean.CalendarReadingPlanBean;
import com.telnorio.churchplus.bean.CalendarSpiritualMaterialBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.LoginActivity;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/*
 * Spirituality screen: a month calendar and, for the selected day,
 * the spiritual material, reading plan and pray event lists
 */
public class SpiritualityMenuFragment extends Fragment implements ResponseListener, View.OnClickListener {

    /**
     * Grid adapter field; it is separate from calendarGridAdapter, which is the field the rest of
     * this class builds and reads.
     */
    public CalendarGridAdapter adapter;
    /**
     * month is the month on display and is moved by the next and previous buttons; thismonth keeps
     * the moment the view was created, and refreshCalendar compares against it.
     */
    public GregorianCalendar month, thismonth;
    /**
     * Unbinder object of butterknife
     */
    Unbinder unbinder;
    /**
     * Search field of the hosting activity
     */
    EditText etSearch;
    /**
     * LinearLayout Manager for pray event
     */
    LinearLayoutManager layoutManagerPrayEvent;
    /**
     * Next month button
     */
    @BindView(R.id.next)
    RelativeLayout next;
    /**
     * Previous month button
     */
    @BindView(R.id.previous)
    RelativeLayout previous;
    /**
     * monthtitle Variable
     */
    @BindView(R.id.monthtitle)
    TextView monthtitle;
    /**
     * gridviewCalender Recyclerview Variable
     */
    @BindView(R.id.gridview)
    RecyclerView gridviewCalender;
    /**
     * rcylSpiritualMaterial Recyclerview Variable
     */
    @BindView(R.id.rcylSpiritualMaterial)
    RecyclerView rcylSpiritualMaterial;
    /**
     * rcylSpiritualReadingPlan Recyclerview Variable
     */
    @BindView(R.id.rcylSpiritualReadingPlan)
    RecyclerView rcylSpiritualReadingPlan;
    /**
     * rcylSpiritualPrayEvent Recyclerview Variable
     */
    @BindView(R.id.rcylSpiritualPrayEvent)
    RecyclerView rcylSpiritualPrayEvent;
    /**
     * status Textview Variable
     */
    @BindView(R.id.txtStatus)
    TextView txtStatus;
    /**
     * header layout Variable
     */
    @BindView(R.id.header)
    RelativeLayout header;
    /**
     * Spirituality fragment Framelayout Variable
     */
    @BindView(R.id.flContainerSpirituality)
    FrameLayout flContainerSpirituality;
    /**
     * Subscribe txtSubscribePlan  Variable
     */
    @BindView(R.id.txtSubscribePlan)
    TextView txtSubscribePlan;
    /**
     * Spiritual calendar Api calling
     */
    GetSpirutualCalenderApi getSpirutualCalenderApi;
    /*
     * Adapters Variables
     */
    SpiritualityMenuPrayEventAdapter spiritualityMenuPrayEventAdapter;
    SpiritualityMenuMaterialAdapter spiritualityMenuMaterialAdapter;
    SpiritualityMenuReadingPlanAdapter spiritualityMenuReadingPlanAdapter;
    /*
     * Linearlayout Managers for reading plan and material
     */
    LinearLayoutManager layoutManagerReadingPlan, layoutManagerMaterial;
    /**
     * Replaced with a new instance on every setData call, so any code holding an older reference
     * sees a grid that is no longer shown.
     */
    CalendarGridAdapter calendarGridAdapter = null;
    Calendar calendar = Calendar.getInstance();
    Date time = calendar.getTime();
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Pattern with a 12-hour field; the reading plan handler appends " 00:00:00" to a plan date
     * before parsing with it.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    Date calendartime;
    /**
     * Chat RelativeLayout of the hosting activity
     */
    RelativeLayout rlChat;

    /**
     * Returns a  object of fragment
     *
     * @return Fragment Object
     */
    public static SpiritualityMenuFragment newInstance(EditText etSearch, RelativeLayout rlChat) {
        // The two host views are kept as plain fields instead of arguments, so they are only
        // present on instances built here, not on ones the framework recreates.
        SpiritualityMenuFragment spiritualityMenuFragment = new SpiritualityMenuFragment();
        spiritualityMenuFragment.etSearch = etSearch;
        spiritualityMenuFragment.rlChat = rlChat;
        return spiritualityMenuFragment;
    }

    /**
     * Sets up the seven-column day grid and the three vertical day lists, then adds tap handlers
     * to the lists; the data itself arrives later through callApi and onResponse.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_spirituality, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Seven columns, so each row of the grid holds seven day cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 7);
        gridviewCalender.setLayoutManager(gridLayoutManager);
        // Fixed size and no nested scrolling let the grid and lists scroll together with the
        // enclosing layout instead of scrolling on their own.
        gridviewCalender.setHasFixedSize(true);
        gridviewCalender.setNestedScrollingEnabled(false);
        // Both calendars start at the current moment; only month moves afterwards.
        month = (GregorianCalendar) GregorianCalendar.getInstance();
        thismonth = (GregorianCalendar) GregorianCalendar.getInstance();
        // The title is built as year digits, the year label, month digits, the month label, day
        // digits and the day label, all taken from the current moment.
        monthtitle.setText(DateFormat.format("yyyy", month) + getString(R.string.year)
                + DateFormat.format("MM", month) + getString(R.string.month) + DateFormat.format("dd", month) + getResources().getString(R.string.Day));

        // On first creation no API object exists yet, so the grid is built without day data; when
        // the view is rebuilt after returning from the back stack, the last fetched list is
        // reused.
        setData();

        rcylSpiritualMaterial.setHasFixedSize(true);
        layoutManagerMaterial = new LinearLayoutManager(getActivity());
        rcylSpiritualMaterial.setLayoutManager(layoutManagerMaterial);
        rcylSpiritualMaterial.setNestedScrollingEnabled(false);
        rcylSpiritualReadingPlan.setHasFixedSize(true);
        layoutManagerReadingPlan = new LinearLayoutManager(getActivity());
        rcylSpiritualReadingPlan.setLayoutManager(layoutManagerReadingPlan);
        rcylSpiritualReadingPlan.setNestedScrollingEnabled(false);
        rcylSpiritualPrayEvent.setHasFixedSize(true);
        layoutManagerPrayEvent = new LinearLayoutManager(getActivity());
        rcylSpiritualPrayEvent.setLayoutManager(layoutManagerPrayEvent);
        rcylSpiritualPrayEvent.setNestedScrollingEnabled(false);
        /*
         * tap on a material item opens its reading material screen
         */
        rcylSpiritualMaterial.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // The detector reports true only for a single tap that ends, so scrolls and flings are
            // not treated as item taps.
            GestureDetector mGestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // child is null when the touch lands between items; both conditions must hold
                // before a tap counts.
                if (child != null && mGestureDetector.onTouchEvent(motionEvent)) {
                    int position = recyclerView.getChildAdapterPosition(child);

                    // The chosen article id is written to preferences before the new screen opens,
                    // so the reading material screen can read it from there.
                    Pref.setStringValue(getActivity(), Const.PREF_ARTICLE_ID, spiritualityMenuMaterialAdapter.getData().get(position).article_id);

                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    Fragment fragment = SpiritualityReadingMaterialFragment.newInstance();
                    ((SpiritualityReadingMaterialFragment) fragment).superFragment = SpiritualityMenuFragment.this;
                    transaction.replace(R.id.flContainerSpirituality, fragment);
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    // Adding to the back stack lets the back button bring this calendar screen
                    // back.
                    transaction.addToBackStack(null);
                    transaction.commit();

                }
                // Returning false leaves the touch to the RecyclerView, so normal scrolling still
                // works after a tap has been handled.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });
        /*
         * tap on a reading plan item stores the selection and opens the bible
         * at the plan's first book and chapter
         */
        rcylSpiritualReadingPlan.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector mGestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child != null && mGestureDetector.onTouchEvent(motionEvent)) {
                    int position = recyclerView.getChildAdapterPosition(child);

                    // These lookups go to the activity's own views and hide the fields of the same
                    // names for this handler.
                    EditText etSearch = getActivity().findViewById(R.id.etSearch);
                    RelativeLayout rlChat = getActivity().findViewById(R.id.rlChat);

                    // The tapped plan position, the whole day list as Gson JSON and the index of
                    // the selected day are saved, so the bible screen can rebuild this selection.
                    // If several cells are flagged, the last one wins.
                    Pref.setIntValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_READING_PLAN_POSITION, position);
                    String jsonCalenderData = new Gson().toJson(calendarGridAdapter.getData());
                    Pref.setStringValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_DAY_LIST, jsonCalenderData);
                    for (int i = 0; i < calendarGridAdapter.getData().size(); i++) {
                        if (calendarGridAdapter.getData().get(i).isSelected) {
                            Pref.setIntValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_POSITION, i);
                        }
                    }

                    // Opens the bible only when the plan list is not empty and the tapped plan has
                    // at least one book; a plan with no books does nothing.
                    if (spiritualityMenuReadingPlanAdapter.getData().size() > 0 && spiritualityMenuReadingPlanAdapter.getData().get(position).arrayListCalenderBook.size() > 0) {
                        try {
                            // A parse failure is only printed and calendartime keeps its earlier
                            // value.
                            calendartime = df.parse(spiritualityMenuReadingPlanAdapter.getData().get(position).date + " 00:00:00");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        BibleMenuFragment.newInstance("SpiritualityMenuFragment", "", etSearch, rlChat, spiritualityMenuReadingPlanAdapter.getData().get(position).arrayListCalenderBook.get(0).book_name_cn, spiritualityMenuReadingPlanAdapter.getData().get(position).arrayListCalenderBook.get(0).chapter);
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        // Opens the bible at the first book and chapter of the tapped plan, with
                        // the activity's search and chat views passed along.
                        transaction.replace(R.id.flContainerSpirituality, BibleMenuFragment.newInstance("SpiritualityMenuFragment", "", etSearch, rlChat, spiritualityMenuReadingPlanAdapter.getData().get(position).arrayListCalenderBook.get(0).book_name_cn, spiritualityMenuReadingPlanAdapter.getData().get(position).arrayListCalenderBook.get(0).chapter));
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        transaction.addToBackStack(null);
                        transaction.commit();

                    }
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });
        /*
         * tap on a pray event item opens the pray event details
         * of the selected calendar day
         */
        rcylSpiritualPrayEvent.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector mGestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child != null && mGestureDetector.onTouchEvent(motionEvent)) {
                    recyclerView.getChildAdapterPosition(child);

                    // The tapped item's position is not used; each grid cell flagged as selected
                    // opens its own pray event screen with that day's date and the first pray
                    // entry's total_read.
                    for (int i = 0; i < calendarGridAdapter.getData().size(); i++) {
                        if (calendarGridAdapter.getData().get(i).isSelected) {
                            Fragment fragment = SpiritualMaterialPrayEventFragment.newInstance(calendarGridAdapter.getData().get(i).date, calendarGridAdapter.getData().get(i).arrayListPray.get(0).total_read);
                            ((SpiritualMaterialPrayEventFragment) fragment).superFragment = SpiritualityMenuFragment.this;

                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.flContainerSpirituality, fragment);
                            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                            transaction.addToBackStack(null);
                            transaction.commit();

                        }
                    }
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The calendar is reloaded every time the fragment resumes, including on return from the
        // screens opened above.
        callApi(1);
    }

    /**
     * call the Spiritual calendar api for the days shown in the calendar grid
     *
     * @param n request type, 1 loads the calendar data
     */
    private void callApi(int n) {
        // When offline nothing is requested and no progress indicator is shown.
        if (Utils.isOnline(getActivity())) {
            // The progress indicator shown here is dismissed in onResponse.
            Utils.showProgress(getActivity());
            if (n == 1) {
                String firstDate = null, lastDate = null;
                // Only the first and last entries are read. With one entry, index 0 takes the
                // first branch and lastDate stays null; with no entries both dates stay null.
                for (int i = 0; i < CalendarGridAdapter.dayString.size(); i++) {
                    if (i == 0) {
                        Utils.print("START DATE :::::::::    " + CalendarGridAdapter.dayString.get(i));
                        firstDate = CalendarGridAdapter.dayString.get(i);
                    } else if (i == CalendarGridAdapter.dayString.size() - 1) {
                        Utils.print("END DATE :::::::::    " + CalendarGridAdapter.dayString.get(i));
                        lastDate = CalendarGridAdapter.dayString.get(i);
                    }
                }
                // A new API object replaces the old one on each call, and setData and
                // setDataOnRecyclerview read its calendarBeanArrayList.
                getSpirutualCalenderApi = new GetSpirutualCalenderApi(getActivity(), this);
                getSpirutualCalenderApi.execute(firstDate, lastDate);
            }
        }
    }

    /**
     * rebuilds the calendar grid for the current month,
     * with the fetched day data when available
     */
    private void setData() {
        // Create an object of calendar adapter
        calendarGridAdapter = new CalendarGridAdapter(getActivity(), month, this);

        // Fetched day data is only merged when a list exists; paging clears that list, so the new
        // month's grid is drawn empty until the next response.
        if (getSpirutualCalenderApi != null && getSpirutualCalenderApi.calendarBeanArrayList != null)
            calendarGridAdapter.addData(getSpirutualCalenderApi.calendarBeanArrayList, true);

        // Set the Adapter to the calendar grid
        gridviewCalender.setAdapter(calendarGridAdapter);
        // The grid adapter is set fresh on each call, so the grid always shows the adapter built
        // just above.
        calendarGridAdapter.notifyDataSetChanged();
    }

    /**
     * reloads the calendar data and resets the search text when the tab becomes visible
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This hint only triggers a reload when the fragment becomes visible; hiding it changes
        // nothing here.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            callApi(1);
            // etSearch is set through newInstance. When the system recreated this fragment, the
            // activity's own search field is looked up instead.
            if (etSearch == null && getActivity() != null)
                etSearch = getActivity().findViewById(R.id.etSearch);
            if (etSearch != null)
                etSearch.setText(R.string.search);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields must not be used until onCreateView binds them
        // again.
        unbinder.unbind();
    }

    /**
     * Next and previous share the same steps and differ only in the direction the month moves.
     */
    @OnClick({R.id.next, R.id.previous, R.id.txtSubscribePlan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                // Clearing the fetched list first makes the refreshCalendar call below build the
                // new month's grid without the previous month's day data.
                if (getSpirutualCalenderApi != null)
                    getSpirutualCalenderApi.calendarBeanArrayList = null;

                // Each list adapter is null until a day has been shown once, so each is checked
                // before its items are cleared.
                if (spiritualityMenuMaterialAdapter != null) {
                    spiritualityMenuMaterialAdapter.getData().clear();
                    spiritualityMenuMaterialAdapter.notifyDataSetChanged();
                }
                if (spiritualityMenuReadingPlanAdapter != null) {
                    spiritualityMenuReadingPlanAdapter.getData().clear();
                    spiritualityMenuReadingPlanAdapter.notifyDataSetChanged();
                }
                if (spiritualityMenuPrayEventAdapter != null) {
                    spiritualityMenuPrayEventAdapter.getData().clear();
                    spiritualityMenuPrayEventAdapter.notifyDataSetChanged();
                }
                setNextMonth();
                // The grid is rebuilt for the new month before callApi reads
                // CalendarGridAdapter.dayString for the request range.
                refreshCalendar();
                callApi(1); // load the calendar data of the new month
                break;
            case R.id.previous:
                if (getSpirutualCalenderApi != null)
                    getSpirutualCalenderApi.calendarBeanArrayList = null;

                if (spiritualityMenuMaterialAdapter != null) {
                    spiritualityMenuMaterialAdapter.getData().clear();
                    spiritualityMenuMaterialAdapter.notifyDataSetChanged();
                }
                if (spiritualityMenuReadingPlanAdapter != null) {
                    spiritualityMenuReadingPlanAdapter.getData().clear();
                    spiritualityMenuReadingPlanAdapter.notifyDataSetChanged();
                }
                if (spiritualityMenuPrayEventAdapter != null) {
                    spiritualityMenuPrayEventAdapter.getData().clear();
                    spiritualityMenuPrayEventAdapter.notifyDataSetChanged();
                }
                setPreviousMonth();
                refreshCalendar();
                callApi(1); // load the calendar data of the new month
                break;
            case R.id.txtSubscribePlan:
                // Opens the subscribe plan screen in the same container, with a back stack entry.
                SpiritualitySubscribePlanFragment.newInstance();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.flContainerSpirituality, SpiritualitySubscribePlanFragment.newInstance());
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.addToBackStack(null);
                transaction.commit();
                break;
        }
    }

    /**
     * Set the next month view
     */
    protected void setNextMonth() {
        // At the last month of the year this rolls to the first month of the next year, on day 1.
        // For example, December 2023 becomes January 2024. Other months only change the MONTH
        // field and keep the day of month, limited to the length of the new month.
        if (month.get(GregorianCalendar.MONTH) == month.getActualMaximum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) + 1), month.getActualMinimum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, 1);
        }
    }

    /**
     * Set the previous month view
     */
    protected void setPreviousMonth() {
        // With a month index equal to the smallest month, the year goes down by one and the month
        // becomes the last one, on day 1. Any other month only goes back one month field;
        // GregorianCalendar.add keeps the day of month and clamps it to the new month's length, so
        // day 31 in a 30-day month ends on day 30.
        if (month.get(GregorianCalendar.MONTH) == month.getActualMinimum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) - 1), month.getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, -1);
        }
    }

    /**
     * refresh the calendar view
     */
    public void refreshCalendar() {
        // When the shown month equals the month of thismonth, the title uses thismonth's day.
        // After paging away and back, the title shows the creation day even though month may now
        // hold day 1.
        if (DateFormat.format("yyyyMM", month).equals(DateFormat.format("yyyyMM", thismonth))) {
            monthtitle.setText(DateFormat.format("yyyy", thismonth) + getResources().getString(R.string.year)
                    + DateFormat.format("MM", thismonth) + getResources().getString(R.string.month) + DateFormat.format("dd", thismonth) + getResources().getString(R.string.Day));
        } else {
            monthtitle.setText(DateFormat.format("yyyy", month) + getResources().getString(R.string.year)
                    + DateFormat.format("MM", month) + getResources().getString(R.string.month) + DateFormat.format("dd", month) + getResources().getString(R.string.Day));
        }
        // Each title refresh also rebuilds the grid adapter.
        setData();
    }

    /**
     * click on a calendar day selects it, or asks to log in first
     *
     * @param view
     */
    @Override
    public void onClick(View view) {

        // Day cells deliver their position as a view tag; any other id is ignored.
        switch (view.getId()) {
            case R.id.llMain:
                int position = Integer.parseInt(view.getTag().toString());
                // An empty stored user id means no login, so a dialog offers the login screen
                // instead of selecting the day.
                if (Pref.getStringValue(getActivity(), Const.PREF_USER_ID, "").isEmpty()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(R.string.you_must_login_first)
                            .setPositiveButton(getActivity().getResources().getString(R.string.login), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // A flag is stored before LoginActivity starts so that
                                    // activity can tell it was opened from another screen.
                                    Pref.setBooleanValue(getActivity(), Const.PREF_USER_ID_FROM_ANOTHER_SCREEN, true);
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    // Exactly the clicked position is flagged as selected and every other cell is
                    // cleared, so only one cell holds isSelected after this loop.
                    if (calendarGridAdapter != null && calendarGridAdapter.getData() != null) {
                        for (int i = 0; i < calendarGridAdapter.getData().size(); i++) {
                            if (i == position) {
                                calendarGridAdapter.getData().get(position).isSelected = true;
                                try {
                                    // The cell's date is parsed as yyyy-MM-dd in the root locale
                                    // and split into year, month and day for the title; a parse
                                    // failure only prints the stack trace and leaves the old
                                    // title.
                                    monthtitle.setText(new SimpleDateFormat("yyyy").format((new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(calendarGridAdapter.getData().get(position).date)))
                                            + getResources().getString(R.string.year) + new SimpleDateFormat("MM").format((new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(calendarGridAdapter.getData().get(position).date)))
                                            + getResources().getString(R.string.month) + new SimpleDateFormat("dd").format((new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(calendarGridAdapter.getData().get(position).date)))
                                            + getResources().getString(R.string.Day));
                                    // A color of "1" shows a green completed badge, "2" an orange
                                    // pending badge, and any other value hides the badge.
                                    if (calendarGridAdapter.getData().get(position).color.equals("1")) {
                                        txtStatus.setVisibility(View.VISIBLE);
                                        txtStatus.setText(R.string.completed);
                                        txtStatus.setBackground(getActivity().getResources().getDrawable(R.drawable.rounded_button_green));
                                    } else if (calendarGridAdapter.getData().get(position).color.equals("2")) {
                                        txtStatus.setVisibility(View.VISIBLE);
                                        txtStatus.setText(R.string.pending);
                                        txtStatus.setBackground(getActivity().getResources().getDrawable(R.drawable.rounded_button_orange));
                                    } else {
                                        txtStatus.setVisibility(View.GONE);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                calendarGridAdapter.getData().get(i).isSelected = false;
                            }
                        }
                        // setData rebuilds the grid adapter, then the three lists are refilled
                        // from whichever cell its data flags as selected.
                        setData();
                        setDataOnRecyclerview();
                    }
                }
                break;
        }
    }

    /**
     * Handles the calendar API reply; any reply dismisses the progress indicator and hides the
     * status badge first.
     */
    @Override
    public void onResponse(String api, Const.API_RESULT result, Object object) {
        Utils.dismissProgress();
        txtStatus.setVisibility(View.GONE);
        if (api == Const.GET_CALENDER && result == Const.API_RESULT.SUCCESS) {
            // The result object is cast to Integer; only a value of 1 updates the screen.
            if ((Integer) object == 1) {
                // The grid is rebuilt first so that the loop below works on the adapter that now
                // holds the fetched days.
                refreshCalendar();

                Date currentTime = Calendar.getInstance().getTime();
                for (int i = 0; i < calendarGridAdapter.getData().size(); i++) {
                    Utils.print("DATE ::::     " + calendarGridAdapter.getData().get(i).date);
                    Utils.print("currentTime.toString() ::::     " + currentTime.toString());

                    Utils.print("currentTime :::::    " + Utils.parseDateFromCurrentDate(currentTime.toString()));
                    // Today is found by comparing each cell's date string with the current time
                    // converted by Utils.parseDateFromCurrentDate. When no cell matches, all cells
                    // are cleared and the badge stays hidden.
                    if (calendarGridAdapter.getData().get(i).date.equals(Utils.parseDateFromCurrentDate(currentTime.toString()))) {
                        calendarGridAdapter.getData().get(i).isSelected = true;
                        if (calendarGridAdapter.getData().get(i).color.equals("1")) {
                            txtStatus.setVisibility(View.VISIBLE);
                            txtStatus.setText(R.string.completed);
                            txtStatus.setBackground(getActivity().getResources().getDrawable(R.drawable.rounded_button_green));
                        } else if (calendarGridAdapter.getData().get(i).color.equals("2")) {
                            txtStatus.setVisibility(View.VISIBLE);
                            txtStatus.setText(R.string.pending);
                            txtStatus.setBackground(getActivity().getResources().getDrawable(R.drawable.rounded_button_orange));
                        } else {
                            txtStatus.setVisibility(View.GONE);
                        }
                    } else {
                        calendarGridAdapter.getData().get(i).isSelected = false;
                    }
                }
                // Redraws the grid so today's selection shows before the three lists are filled.
                calendarGridAdapter.notifyDataSetChanged();
                setDataOnRecyclerview();
            }
        }
    }

    /**
     * set data on recyclerview here
     */
    private void setDataOnRecyclerview() {
        // For each selected cell, new material, reading plan and pray event adapters are built
        // from the API entry at the same index. This expects the API object to exist and its list
        // to line up with the grid's positions.
        if (calendarGridAdapter.getData() != null) {
            for (int i = 0; i < calendarGridAdapter.getData().size(); i++) {
                if (calendarGridAdapter.getData().get(i).isSelected) {

                    spiritualityMenuMaterialAdapter = new SpiritualityMenuMaterialAdapter();
                    spiritualityMenuMaterialAdapter.addData(getSpirutualCalenderApi.calendarBeanArrayList.get(i).arrayListSpiritualMaterial, true);
                    rcylSpiritualMaterial.setAdapter(spiritualityMenuMaterialAdapter);

                    spiritualityMenuReadingPlanAdapter = new SpiritualityMenuReadingPlanAdapter();
                    spiritualityMenuReadingPlanAdapter.addData(getSpirutualCalenderApi.calendarBeanArrayList.get(i).arrayListReadingPlan, true);
                    rcylSpiritualReadingPlan.setAdapter(spiritualityMenuReadingPlanAdapter);

                    spiritualityMenuPrayEventAdapter = new SpiritualityMenuPrayEventAdapter();
                    spiritualityMenuPrayEventAdapter.addData(getSpirutualCalenderApi.calendarBeanArrayList.get(i).arrayListPray, true);
                    rcylSpiritualPrayEvent.setAdapter(spiritualityMenuPrayEventAdapter);

                    // The pray list is hidden when the day's first pray entry has a church and
                    // team value of "0" each; any other value shows it.
                    if (getSpirutualCalenderApi.calendarBeanArrayList.get(i).arrayListPray.get(0).church.equals("0") && getSpirutualCalenderApi.calendarBeanArrayList.get(i).arrayListPray.get(0).team.equals("0")) {
                        rcylSpiritualPrayEvent.setVisibility(View.GONE);
                    } else {
                        rcylSpiritualPrayEvent.setVisibility(View.VISIBLE);

                    }
                }
            }
        }
    }

}
