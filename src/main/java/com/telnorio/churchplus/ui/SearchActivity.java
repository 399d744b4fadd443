/*
 * Lets the user search churches by name and open a chosen result on a map screen. Each edit to the
 * search box cancels any pending search and schedules a new one 600 ms later. The response fills
 * the list through InputChurchAdapter, which also gets the bound-church list cached in
 * preferences. Tapping a row stores its index, checks GPS and, on Android M and later, runtime
 * permissions, then fetches that single church. A successful fetch opens MapScreenActivity. The
 * single-church call reads the index and the result list from the last search, so a search
 * response must arrive before any row can be opened.
 */
package com.telnorio.churchplus.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.InputChurchAdapter;
import com.telnorio.churchplus.api.InputChurchApi;
import com.telnorio.churchplus.api.SingleChurchApi;
import com.telnorio.churchplus.bean.MyBindingChurchBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Both API objects report back through onResponse, which tells the search call and the
 * single-church call apart by apiName.
 */
public class SearchActivity extends AppCompatActivity implements ResponseListener {
    @BindView(R.id.edtsearch)
    EditText etSearch;
    @BindView(R.id.linear)
    LinearLayout linear;

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rcylChurchList)
    RecyclerView rcylChurchList;
    @BindView(R.id.txt_tip)
    TextView txt_tip;
    ImageView imgBack;
    RecyclerView.LayoutManager layoutManager;
    InputChurchAdapter inputChurchAdapter;
    InputChurchApi inputChurchApi;
    SingleChurchApi singleChurchApi;
    /**
     * Holds the most recently scheduled search. Each text change cancels it, so only the last
     * pause in typing leads to a request.
     */
    Timer timer;

    /**
     * Stays null when no bound-church JSON has been cached. Arrays.asList gives a fixed-size list
     * backed by the parsed array.
     */
    public List<MyBindingChurchBean> myBindingChurchBeanArrayList;
    /**
     * Adapter index of the last tapped row. It is stored before the GPS and permission checks
     * because callApi(2) may only run later, from setPermission.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        ButterKnife.bind(this);
        txt_tip.setText(changeTipColor());

        inputChurchAdapter = new InputChurchAdapter(this);

        Gson gson = new Gson();
        // An absent or empty preference skips parsing, so the adapter may receive a null bound
        // list.
        String strJson=Pref.getStringValue(this,Const.PREF_JSON_BIND_CHURCH_LIST,"");
        if(strJson!=null&&!strJson.equals("")) {
            myBindingChurchBeanArrayList = Arrays.asList(gson.fromJson(strJson, MyBindingChurchBean[].class));
        }

        rcylChurchList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        rcylChurchList.setLayoutManager(layoutManager);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancelling here and rescheduling in afterTextChanged debounces input. For
                // example, typing "a" then "b" within 600 ms: "a" schedules a timer, "b" cancels
                // it and schedules a new one, so only one search runs, 600 ms after "b".
                if (timer != null) {
                    timer.cancel();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is empty or only whitespace schedules nothing. Because the earlier
                // timer was already cancelled, the previous results simply stay on screen.
                if (etSearch.getText().toString().trim().length() > 0) {
                    // search only after typing has paused for 600 ms
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer's own background thread, which is why callApi
                            // posts its view changes through runOnUiThread.
                            callApi(1);
                        }
                    }, 600);
                }
            }
        });

        rcylChurchList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Returning true from onSingleTapUp makes onTouchEvent report true only for the up
            // event of a tap, so scrolls and flings do not open a church.
            GestureDetector gestureDetector = new GestureDetector(SearchActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                View view = rv.findChildViewUnder(e.getX(), e.getY());
                if (view != null && gestureDetector.onTouchEvent(e)) {
                    position = rv.getChildAdapterPosition(view);
                    if (Utils.checkGPSStatus(SearchActivity.this)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            setPermission();
                        } else {
                            callApi(2);
                        }
                    }else{
                        Utils.checkGPS(SearchActivity.this);
                    }
                }
                // Returning false lets the RecyclerView keep handling every touch, including
                // scrolling.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) { }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }
        });
    }

    /**
     * Colours the first character of the tip red and the rest white. The tip string needs at least
     * one character, or the 0..1 span is out of range and setSpan throws.
     */
    public SpannableString changeTipColor() {
        String str_top_tip = getString(R.string.search_tip);
        SpannableString ss = new SpannableString(str_top_tip);
        ss.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.WHITE), 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Mode 1 searches with the current text and mode 2 loads the tapped church. When offline,
     * neither mode does anything and no progress is shown.
     */
    private void callApi(int i) {
        if (Utils.isOnline(this)) {
            if (i == 1) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Hides the list while loading instead of removing it, so the layout keeps
                        // its space.
                        progress.setVisibility(View.VISIBLE);
                        rcylChurchList.setVisibility(View.INVISIBLE);
                    }
                });

                inputChurchApi = new InputChurchApi(this, this);
                inputChurchApi.execute(etSearch.getText().toString().trim());
            } else if(i == 2){
                Utils.showProgress(this);
                singleChurchApi = new SingleChurchApi(this,this);
                // Reads the tapped row's oid from the last search's results. This depends on
                // inputChurchApi being set and on position being a valid index in
                // qrCodeResultBeanArrayList.
                singleChurchApi.execute(inputChurchApi.qrCodeResultBeanArrayList.get(position).oid);
            }
        }
    }

    /**
     * check the Run time Permission
     */
    private void setPermission() {
        // Requests at most one missing permission per call, checked in the order storage read,
        // camera, storage write, each with request code 100.
        Utils.setRunTimePermission(this);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Calling this will prompt the user for permissions.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    100);
        } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Calling this will prompt the user for permissions.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    100);
        } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Calling this will prompt the user for permissions.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    100);
        }

        // Only when all three permissions are already granted does it go on to the GPS check and
        // the single-church call. If any is missing, this call stops after the request above.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (Utils.checkGPSStatus(this)) {
                    callApi(2);
                }else{
                    Utils.checkGPS(this);
                }
        }
    }

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        Utils.hideKeyBoardFromView(this);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // finish() after super.onBackPressed makes sure the activity closes.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onResponse(String apiName, Const.API_RESULT result, Object data) {
        // apiName is matched by identity against the Const names. data carries an int status,
        // where 1 means success.
        if (apiName == Const.SEARCH_CHURCH && result == Const.API_RESULT.SUCCESS && (int) data == 1) {
            runOnUiThread(new Runnable() {
                public void run() {
                    progress.setVisibility(View.GONE);
                    rcylChurchList.setVisibility(View.VISIBLE);
                }
            });
            // Gives the adapter the fresh search results together with the cached bound list,
            // which may be null, and reattaches it so the list redraws.
            inputChurchAdapter.addData(inputChurchApi.qrCodeResultBeanArrayList,myBindingChurchBeanArrayList,true);
            rcylChurchList.setAdapter(inputChurchAdapter);
        } else if (apiName == Const.SEARCH_CHURCH) {
            runOnUiThread(new Runnable() {
                public void run() {
                    progress.setVisibility(View.GONE);
                    rcylChurchList.setVisibility(View.VISIBLE);
                }
            });
        } else if (apiName == Const.SINGLE_CHURCH && result == Const.API_RESULT.SUCCESS && (int) data == 1) {
            Utils.dismissProgress();
            Intent intent=new Intent(this,MapScreenActivity.class);
            // The map screen receives the single-church result list with position "0", its first
            // and only expected entry.
            intent.putExtra("ChurchList",singleChurchApi.qrCodeResultBeanArrayList);
            intent.putExtra("pos","0");
            startActivity(intent);


        } else if (apiName == Const.SINGLE_CHURCH) {
            // On a failed single-church fetch, the progress dialog is dismissed and the user stays
            // on this screen.
            Utils.dismissProgress();
        }
    }
}
