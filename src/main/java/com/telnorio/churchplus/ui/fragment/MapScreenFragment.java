/*
 * Shows one church picked from a list passed in at creation: its name, address, phone and email
 * text, a map with a red marker at its coordinates, and an image fetched by a detail request.
 * newInstance stores the list and index, and initView fills the text, asks for fine location
 * permission and starts the detail request. A granted permission leads to getMapAsync, whose
 * callback onMapReady places the marker. Tapping the binding row saves the church's oid and name,
 * then finishes the activity, opens BaseActivity or sends a bind request, and onResponse routes
 * both requests' results by tag.
 */
package com.telnorio.churchplus.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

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
import com.telnorio.churchplus.base.BaseFragment;
import com.telnorio.churchplus.bean.QrCodeResultBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.BaseActivity;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

public class MapScreenFragment extends BaseFragment implements View.OnClickListener, OnMapReadyCallback, ResponseListener {
    TextView txtPhoneNumber, txtWebUrl, txtAddress, txtChurch;
    ImageView imgMain, imgBack;
    LinearLayout llBinding;
    /**
     * Stays null unless newInstance supplies a list; every lookup reads the entry at pos.
     */
    ArrayList<QrCodeResultBean> qrCodeResultBeanArrayList = null;
    /**
     * Index of the shown church in the list; it is never range-checked, so it must be in bounds
     * whenever the list is non-null.
     */
    int pos = 0;
    SupportMapFragment mapFragment;
    BindChurchApi bindChurchApi = null;
    GetSelectChurchDetailApi getSelectChurchDetailApi;

    /**
     * Creates the fragment and keeps the list and index that initView, onClick, CallApi and
     * onMapReady all read.
     */
    public static MapScreenFragment newInstance(ArrayList<QrCodeResultBean> qrCodeResultBeans, int Pos) {
        MapScreenFragment mapScreenFragment = new MapScreenFragment();
        mapScreenFragment.qrCodeResultBeanArrayList = qrCodeResultBeans;
        mapScreenFragment.pos = Pos;
        return mapScreenFragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.content_map_screen;
    }

    @Override
    protected void initView(View baseView) {
        activity.setToolbarBackTitleStyle(getString(R.string.search_church));
        llBinding = (LinearLayout) baseView.findViewById(R.id.llBinding);
        txtChurch = (TextView) baseView.findViewById(R.id.txtChurch);
        txtAddress = (TextView) baseView.findViewById(R.id.txtAddress);
        txtPhoneNumber = (TextView) baseView.findViewById(R.id.txtPhoneNumber);
        txtWebUrl = (TextView) baseView.findViewById(R.id.txtWebUrl);
        imgMain = (ImageView) baseView.findViewById(R.id.img_main);

        llBinding.setOnClickListener(this);
        // The map is a child fragment declared in the layout, so it is found through the child
        // fragment manager rather than created here.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

        // The map is only started once location is granted. If it is refused, the details
        // and image still load but the map stays empty.
        RxPermissions rxPermissions = new RxPermissions(activity);
        // requestEach emits one result per requested permission; with a single permission there is
        // exactly one emission, sorted into granted, denied, or denied with "never ask again".
        rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // `permission.name` is granted !
                        onAllPermissionGranted();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        onSomePermissionNotGranted();
                    } else {
                        // Denied permission with ask never again
                        onNeverShowPromptAgainClick();
                    }
                });
        // With no list, nothing is filled in and no detail request is sent, leaving the view
        // blank.
        if (qrCodeResultBeanArrayList != null) {
            txtChurch.setText(qrCodeResultBeanArrayList.get(pos).ocname);
            // address, tel and email1 must be non-null Strings because isEmpty is called on them;
            // e.g. city "A", town "B", address "C" shows "A B C", and an empty address leaves the
            // field at its layout text.
            if (!qrCodeResultBeanArrayList.get(pos).address.isEmpty()) {
                txtAddress.setText(qrCodeResultBeanArrayList.get(pos).city + " " + qrCodeResultBeanArrayList.get(pos).town + " " + qrCodeResultBeanArrayList.get(pos).address);
            }
            if (!qrCodeResultBeanArrayList.get(pos).tel.isEmpty()) {
                txtPhoneNumber.setText(qrCodeResultBeanArrayList.get(pos).tel);
            }
            if (!qrCodeResultBeanArrayList.get(pos).email1.isEmpty()) {
                // The email1 value is what goes into the web URL field.
                txtWebUrl.setText(qrCodeResultBeanArrayList.get(pos).email1);
            }

            // Code 2 fetches the church detail; its successful response loads the image into
            // imgMain.
            CallApi(2);
        }
    }

    private void onAllPermissionGranted() {
        // onMapReady runs later on this fragment once the map is ready.
        mapFragment.getMapAsync(this);
    }

    private void onSomePermissionNotGranted() {
        // Shown when the user refused but may still be asked again.
        Toast.makeText(activity, getString(R.string.map_granted), Toast.LENGTH_SHORT).show();
    }

    private void onNeverShowPromptAgainClick() {
        // Shown when the user refused and chose not to be asked again.
        Toast.makeText(activity, getString(R.string.map_setting), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View v) {
        // Like initView and onMapReady, this does nothing when qrCodeResultBeanArrayList is null.
        if (v.getId() == R.id.llBinding) {
            if (qrCodeResultBeanArrayList == null) {
                return;
            }
            // Const.IS_SKIP_LOGIN is a static flag; in this mode the choice is only saved under
            // the skip keys after the user confirms, and no network request is made.
            if (Const.IS_SKIP_LOGIN) {
                Utils.createConfirmDialog(activity, getString(R.string.Attention), getString(R.string.skip_bind_church), getString(R.string.OK), getString(R.string.cancel), (dialog, which) -> {
                    Pref.setStringValue(activity, Const.PREF_SKIP_OID, qrCodeResultBeanArrayList.get(pos).oid);
                    Pref.setStringValue(activity, Const.PREF_SKIP_CHURCH_NAME, qrCodeResultBeanArrayList.get(pos).ocname);
                    activity.finish();
                }).show();
            } else {

                // Saved before deciding the next step, so the chosen church is stored even when no
                // user id exists and BaseActivity is opened without binding.
                Pref.setStringValue(activity, Const.PREF_OID, qrCodeResultBeanArrayList.get(pos).oid);
                Pref.setStringValue(activity, Const.PREF_CHURCH_NAME, qrCodeResultBeanArrayList.get(pos).ocname);
                if (Pref.getStringValue(activity, Const.PREF_USER_ID, "").isEmpty()) {
                    Intent intent = new Intent(activity, BaseActivity.class);
                    startActivity(intent);
                } else {
                    CallApi(1);
                }
            }
        }
    }

    /**
     * The code selects the request: 1 binds the current church, 2 fetches its detail, and any
     * other value does nothing. When offline, no progress is shown and no request is sent, so
     * onResponse is never called.
     */
    private void CallApi(int postition) {
        if (Utils.isOnline(activity)) {
            // The progress shown here is dismissed at the start of onResponse.
            Utils.showProgress(activity);
            if (postition == 1) {
                bindChurchApi = new BindChurchApi(activity, MapScreenFragment.this);
                bindChurchApi.execute(qrCodeResultBeanArrayList.get(pos).oid);
            } else if (postition == 2) {
                getSelectChurchDetailApi = new GetSelectChurchDetailApi(activity, this);
                getSelectChurchDetailApi.execute(qrCodeResultBeanArrayList.get(pos).oid);
            }
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (qrCodeResultBeanArrayList != null) {
            // Only lat is checked for emptiness, yet lng is parsed as well; Double.valueOf throws
            // NumberFormatException on text that is not a number, so a non-empty lat requires both
            // values to parse.
            if (!qrCodeResultBeanArrayList.get(pos).lat.isEmpty()) {
                // The camera first jumps to the church, then animates to zoom level 17 on the same
                // point.
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(Double.valueOf(qrCodeResultBeanArrayList.get(pos).lat), Double.valueOf(qrCodeResultBeanArrayList.get(pos).lng))));
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(qrCodeResultBeanArrayList.get(pos).lat), Double.valueOf(qrCodeResultBeanArrayList.get(pos).lng)), 17f));

                MarkerOptions marker = new MarkerOptions()
                        .position(new LatLng(Double.valueOf(qrCodeResultBeanArrayList.get(pos).lat), Double.valueOf(qrCodeResultBeanArrayList.get(pos).lng)))
                        .title(qrCodeResultBeanArrayList.get(pos).ocname);
                marker.icon(BitmapDescriptorFactory.defaultMarker(
                        BitmapDescriptorFactory.HUE_RED));
                googleMap.addMarker(marker);
                // setMyLocationEnabled needs a location permission; if neither fine nor coarse is
                // granted the method returns early, but the marker has already been added.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                googleMap.setMyLocationEnabled(true);
            }
        }
    }

    /**
     * Handles the results of both requests: bind code 1 or 4 opens BaseActivity, and 4 also
     * records that the church exists; a failed bind records that it does not and still opens
     * BaseActivity. On success, object must be an Integer for the int cast, and other codes only
     * dismiss the progress.
     */
    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object object) {
        Utils.dismissProgress();
        if (tag.equals(Const.BIND_CHURCH) && result == Const.API_RESULT.SUCCESS && (int) object == 1) {
            // The bind marker is written only when absent, so an existing value is kept.
            if (Pref.getStringValue(activity, Const.PREF_BIND_CHURCH, "").isEmpty()) {
                Pref.setStringValue(activity, Const.PREF_BIND_CHURCH, "PREF_BIND_CHURCH");
            }
            Intent intent = new Intent(activity, BaseActivity.class);
            startActivity(intent);
        } else if (tag.endsWith(Const.BIND_CHURCH) && result == Const.API_RESULT.SUCCESS && (int) object == 4) {
            if (Pref.getStringValue(activity, Const.PREF_BIND_CHURCH, "").isEmpty()) {
                Pref.setStringValue(activity, Const.PREF_BIND_CHURCH, "PREF_BIND_CHURCH");
            }
            Pref.setBooleanValue(activity, Const.PREF_CHURCH_EXIST, true);
            Intent intent = new Intent(activity, BaseActivity.class);
            startActivity(intent);
        } else if (tag.equals(Const.BIND_CHURCH) && result == Const.API_RESULT.FAIL) {
            Pref.setBooleanValue(activity, Const.PREF_CHURCH_EXIST, false);
            // Clears the static flag as well as the stored preference, so code that reads either
            // one sees the same state.
            Const.IS_CHURCH_EXIST = false;
            Intent intent = new Intent(activity, BaseActivity.class);
            startActivity(intent);
        } else if (tag == Const.GET_CHURCH_DETAIL && result == Const.API_RESULT.SUCCESS && (int) object == 1) {
            // The image URL comes from the bean held by the detail request created in CallApi(2).
            Picasso.get().load(getSelectChurchDetailApi.getChurchDetailBean.image).into(imgMain);
            imgMain.setVisibility(View.VISIBLE);
        }
    }
}
