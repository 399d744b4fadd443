/*
 * Checks how MapScreenActivity puts a church on the map, depending on whether location permission
 * is held. open() launches the activity with a one-church list, and map() finds its map fragment.
 * The stub fragment hands its single GoogleMap to getMapAsync at once, so the assertions run
 * straight away. They see the markers and camera that the activity already gave that map.
 */
package com.telnorio.churchplus.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.gms.maps.SupportMapFragment;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.QrCodeResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapScreenMarkerTest {

    /**
     * The coordinates go in as strings and the position as the string "0", matching the extras the
     * activity reads.
     */
    private MapScreenActivity open() {
        QrCodeResultBean church = new QrCodeResultBean();
        church.ocname = "Grace Church";
        church.lat = "25.033";
        church.lng = "121.565";
        ArrayList<QrCodeResultBean> list = new ArrayList<>();
        list.add(church);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapScreenActivity.class)
                .putExtra("ChurchList", list).putExtra("pos", "0");
        return Robolectric.buildActivity(MapScreenActivity.class, intent).setup().get();
    }

    /**
     * The cast holds because the map fragment is the stub SupportMapFragment.
     */
    private SupportMapFragment map(MapScreenActivity activity) {
        return (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
    }

    @Test
    public void grantedLocationShowsTheChurchMarker() {
        // The permission is granted before open(), because the activity checks it while being set
        // up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        map(open()).getMapAsync(googleMap -> {
            assertEquals("Grace Church", googleMap.markers.get(0).title);
            // Delta 0 works because the string "25.033" parses to the same double as the literal.
            assertEquals(25.033, googleMap.markers.get(0).position.latitude, 0);
            assertEquals(121.565, googleMap.target.longitude, 0);
            // The stub only changes zoom when an update carries one, so 17 shows the camera was
            // moved with a zoom.
            assertEquals(17f, googleMap.zoom, 0);
        });
    }

    @Test
    public void deniedLocationLeavesTheMapEmpty() {
        // No permission was granted, so setup leaves a recorded permission request instead.
        MapScreenActivity activity = open();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Answering that request's own code with a single denial drives the activity's denied
        // branch.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.map_setting), ShadowToast.getTextOfLatestToast());
        // A denial leaves no marker on the map.
        map(activity).getMapAsync(googleMap -> assertTrue(googleMap.markers.isEmpty()));
    }
}
