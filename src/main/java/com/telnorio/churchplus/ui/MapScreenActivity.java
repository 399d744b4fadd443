/*
 * Shows one church chosen from a list passed in the launching intent, puts it on a Google map and
 * lets the user bind to it. onCreate reads the list and the index `pos`, fills the text views and
 * starts a detail request whose image is shown when it succeeds. It also asks for fine location,
 * and only a grant leads to onMapReady. Tapping the binding row stores the church id and name,
 * then either opens BaseActivity directly or calls the bind API first. onResponse handles both
 * requests by their API name. Every church field is read through
 * `qrCodeResultBeanArrayList.get(pos)`, so `pos` must be a valid index into that list.
 */
package com.telnorio.churchplus.ui;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static com.telnorio.churchplus.utils.Const.PREF_BIND_CHURCH;
import static com.telnorio.churchplus.utils.Const.PREF_CHURCH_EXIST;
import static com.telnorio.churchplus.utils.Const.PREF_CHURCH_NAME;
import static com.telnorio.churchplus.utils.Const.PREF_OID;
import static com.telnorio.churchplus.utils.Const.PREF_USER_ID;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.api.BindChurchApi;
import com.telnorio.churchplus.api.GetSelectChurchDetailApi;
import com.telnorio.churchplus.bean.QrCodeResultBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

public class MapScreenActivity extends AppCompatActivity implements OnMapReadyCallback, ResponseListener {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.llBinding)
    LinearLayout llBinding;
    @BindView(R.id.txtChurch)
    TextView txtChurch;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.txtPhoneNumber)
    TextView txtPhoneNumber;
    @BindView(R.id.txtWebUrl)
    TextView txtWebUrl;
    @BindView(R.id.img_main)
    ImageView imgMain;
    SupportMapFragment mapFragment;
    GetSelectChurchDetailApi getSelectChurchDetailApi;
    /**
     * Stays null when the intent has no "ChurchList" extra. Every path that reads it checks for
     * null first, either directly or through the caller.
     */
    ArrayList<QrCodeResultBean> qrCodeResultBeanArrayList = null;
    /**
     * Index of the shown church in the list; it defaults to 0 when no "pos" extra is given.
     */
    int pos = 0;
    BindChurchApi bindChurchApi = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_screen);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Utils.addActivities("MapScreenActivity", this);
        if (getIntent().hasExtra("ChurchList")) {
            // The extra is read as a Serializable and cast without a type check, so it must be an
            // ArrayList of QrCodeResultBean.
            qrCodeResultBeanArrayList = (ArrayList<QrCodeResultBean>) getIntent().getSerializableExtra("ChurchList");
        }
        if (getIntent().hasExtra("pos")) {
            // `pos` arrives as a String extra and is parsed here, so a non-numeric value throws
            // NumberFormatException. An index outside the list fails at the first `get` below.
            pos = Integer.parseInt(getIntent().getStringExtra("pos"));
        }
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map is loaded only on grant, so a denial leaves the map fragment empty rather than
        // showing the church.
        new RxPermissions(this).requestEach(ACCESS_FINE_LOCATION)
                .subscribe(permission -> { // will emit 1 Permission object
                    if (permission.granted) {
                        // Permission is granted
                        onAllPermissionGranted();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied without ask never again
                        onSomePermissionNotGranted();
                    } else {
                        // Denied with ask never again
                        // Need to go to the settings
                        onNeverShowPromptAgainClick();
                    }
                });
        // Without a list, the text views keep their layout defaults and no detail request is sent.
        if (qrCodeResultBeanArrayList != null) {
            txtChurch.setText(qrCodeResultBeanArrayList.get(pos).ocname);
            if (!qrCodeResultBeanArrayList.get(pos).address.isEmpty()) {
                // The three parts are joined by single spaces. For example, city "A", town "B" and
                // address "C" show as "A B C". The line is set only when the address is non-empty.
                txtAddress.setText(qrCodeResultBeanArrayList.get(pos).city + " " + qrCodeResultBeanArrayList.get(pos).town + " " +
                        qrCodeResultBeanArrayList.get(pos).address);
            }
            if (!qrCodeResultBeanArrayList.get(pos).tel.isEmpty()) {
                txtPhoneNumber.setText(qrCodeResultBeanArrayList.get(pos).tel);
            }
            if (!qrCodeResultBeanArrayList.get(pos).email1.isEmpty()) {
                txtWebUrl.setText(qrCodeResultBeanArrayList.get(pos).email1);
            }
            // Detail request; onResponse loads its image under GET_CHURCH_DETAIL.
            CallApi(2);
        }

    }

    private void onAllPermissionGranted() {
        // This is the only place the map callback is registered, so onMapReady never runs without
        // the fine-location grant.
        mapFragment.getMapAsync(this);
    }

    private void onSomePermissionNotGranted() {
        Toast.makeText(this, getString(R.string.map_granted), Toast.LENGTH_SHORT).show();
    }

    private void onNeverShowPromptAgainClick() {
        Toast.makeText(this, getString(R.string.map_setting), Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.imgBack, R.id.llBinding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.llBinding:
                if (qrCodeResultBeanArrayList == null) {
                    break;
                }
                // Both values are stored before the branch, so the login path and the bind path
                // each see the selected church.
                Pref.setStringValue(MapScreenActivity.this, PREF_OID, qrCodeResultBeanArrayList.get(pos).oid);
                Pref.setStringValue(MapScreenActivity.this, PREF_CHURCH_NAME, qrCodeResultBeanArrayList.get(pos).ocname);
                // With no stored user id, BaseActivity opens without a bind request. The church id
                // and name saved above are still kept.
                if (Pref.getStringValue(MapScreenActivity.this, PREF_USER_ID, "").isEmpty()) {
                    startActivity(new Intent(MapScreenActivity.this, BaseActivity.class));
                } else {
                    CallApi(1);
                }
                break;
        }
    }

    /**
     * apiType 1 binds the selected church and 2 fetches its details, both keyed by the church's
     * oid. When offline, nothing is sent and no progress is shown.
     */
    private void CallApi(int apiType) {
        if (Utils.isOnline(this)) {
            // The progress indicator is dismissed at the start of onResponse, whichever result
            // arrives.
            Utils.showProgress(this);
            if (apiType == 1) {
                bindChurchApi = new BindChurchApi(this, this);
                bindChurchApi.execute(qrCodeResultBeanArrayList.get(pos).oid);
            } else if (apiType == 2) {
                getSelectChurchDetailApi = new GetSelectChurchDetailApi(this, this);
                getSelectChurchDetailApi.execute(qrCodeResultBeanArrayList.get(pos).oid);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calls finish after the default back handling so the activity is closed.
        finish();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // With an empty lat, no camera move, marker or my-location layer is set. When lat is
        // present, both lat and lng are parsed with Double.valueOf, so lng must be numeric too.
        if (qrCodeResultBeanArrayList != null && !qrCodeResultBeanArrayList.get(pos).lat.isEmpty()) {
            // The camera first jumps to the church, then animates to zoom level 17 on the same
            // point.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(Double.valueOf(
                    qrCodeResultBeanArrayList.get(pos).lat),
                    Double.valueOf(qrCodeResultBeanArrayList.get(pos).lng))));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(
                    qrCodeResultBeanArrayList.get(pos).lat),
                    Double.valueOf(qrCodeResultBeanArrayList.get(pos).lng)), 17));
            MarkerOptions markerOptions = new MarkerOptions().position(
                    new LatLng(Double.valueOf(qrCodeResultBeanArrayList.get(pos).lat),
                            Double.valueOf(qrCodeResultBeanArrayList.get(pos).lng))).title(qrCodeResultBeanArrayList.get(pos).ocname);
            markerOptions.icon(BitmapDescriptorFactory
                    .defaultMarker(BitmapDescriptorFactory.HUE_RED));
            googleMap.addMarker(markerOptions);
            // The my-location layer needs fine or coarse location permission, so the method
            // returns before enabling it when neither is granted.
            if (ActivityCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            googleMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onResponse(String apiName, Const.API_RESULT status, Object result) {
        Utils.dismissProgress();
        // On SUCCESS the bind result is cast to Integer. Codes 1 and 4 both mark the user as bound
        // and open BaseActivity, and code 4 also sets PREF_CHURCH_EXIST to true.
        if (apiName == Const.BIND_CHURCH && status == Const.API_RESULT.SUCCESS && (Integer) result == 1) {
            // The bind flag is written only while it is empty, so a later bind leaves the stored
            // value as it is.
            if (Pref.getStringValue(MapScreenActivity.this, PREF_BIND_CHURCH, "").isEmpty()) {
                Pref.setStringValue(MapScreenActivity.this, PREF_BIND_CHURCH, "PREF_BIND_CHURCH");
            }
            startActivity(new Intent(MapScreenActivity.this, BaseActivity.class));
        } else if (apiName == Const.BIND_CHURCH && status == Const.API_RESULT.SUCCESS && (Integer) result == 4) {
            if (Pref.getStringValue(MapScreenActivity.this, PREF_BIND_CHURCH, "").isEmpty()) {
                Pref.setStringValue(MapScreenActivity.this, PREF_BIND_CHURCH, "PREF_BIND_CHURCH");
            }
            Pref.setBooleanValue(MapScreenActivity.this, PREF_CHURCH_EXIST, true);
            startActivity(new Intent(MapScreenActivity.this, BaseActivity.class));
        } else if (apiName == Const.BIND_CHURCH && status == Const.API_RESULT.FAIL) {
            // A failed bind clears the church-exist flag in both the preferences and the static
            // `Const.IS_CHURCH_EXIST`, yet still opens BaseActivity.
            Pref.setBooleanValue(MapScreenActivity.this, PREF_CHURCH_EXIST, false);
            Const.IS_CHURCH_EXIST = false;
            startActivity(new Intent(MapScreenActivity.this, BaseActivity.class));
        } else if (apiName == Const.GET_CHURCH_DETAIL && status == Const.API_RESULT.SUCCESS && (Integer) result == 1) {
            // The image comes from the bean the detail API object holds after its request. imgMain
            // is made visible only once loading has started.
            Picasso.get().load(getSelectChurchDetailApi.getChurchDetailBean.image).into(imgMain);
            imgMain.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
