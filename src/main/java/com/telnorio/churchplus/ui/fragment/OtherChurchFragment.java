package com.telnorio.churchplus.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.ChurchListAdapter;
import com.telnorio.churchplus.adapter.NearByChurchNewsFeedAdapter;
import com.telnorio.churchplus.api.ChurchListApi;
import com.telnorio.churchplus.api.NearByChurchNewsFeedApi;
import com.telnorio.churchplus.base.BaseFragment;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Shows the other churches and the news of the churches near the user (Pref currentlat /
 * currentlng). Sunday and video service rows open their detail screen.
 */
public class OtherChurchFragment extends BaseFragment implements ResponseListener, View.OnClickListener {

    RecyclerView rcylChurch, rcylNearByChurchNews;
    ChurchListApi churchListApi;
    NearByChurchNewsFeedApi nearByChurchNewsFeedApi;

    public static OtherChurchFragment newInstance() {
        return new OtherChurchFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_other_church;
    }

    @Override
    protected void initView(View rootView) {
        // The back-title toolbar set here is switched back to the home style in onDestroyView.
        activity.setToolbarBackTitleStyle(getString(R.string.nearby_church));
        rcylChurch = rootView.findViewById(R.id.rcylChurch);
        rcylChurch.setLayoutManager(new LinearLayoutManager(activity));
        rcylNearByChurchNews = rootView.findViewById(R.id.rcylNearByChurchNews);
        rcylNearByChurchNews.setLayoutManager(new LinearLayoutManager(activity));
        // When offline, neither list is loaded and location permission is not requested.
        if (Utils.isOnline(activity)) {
            // One progress indicator covers two requests, and whichever reply arrives first
            // dismisses it.
            Utils.showProgress(activity);
            churchListApi = new ChurchListApi(activity, this);
            churchListApi.execute();
            // The nearby news is asked for once location has been granted or refused.
            new RxPermissions(this).requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(permission -> {
                        storeLocation();
                        nearByChurchNewsFeedApi = new NearByChurchNewsFeedApi(activity, this);
                        nearByChurchNewsFeedApi.execute();
                    });
        }
    }

    /**
     * Keeps the last known GPS position in Pref currentlat/currentlng, which the nearby feed
     * sends; without a position or the location permission the stored one stays.
     */
    void storeLocation() {
        try {
            // Only the GPS provider's last fix is used, and it can be null when the device has
            // none.
            Location location = ((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                // Coordinates are stored as their string form, for example a latitude of 51.5
                // becomes "51.5".
                Pref.setStringValue(activity, Const.currentlat, "" + location.getLatitude());
                Pref.setStringValue(activity, Const.currentlng, "" + location.getLongitude());
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity.setToolbarHomeStyle();
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object data) {
        Utils.dismissProgress();
        // The two replies fill separate lists and can arrive in either order.
        if (tag == Const.GET_CHURCH_LIST && result == Const.API_RESULT.SUCCESS) {
            ChurchListAdapter churchListAdapter = new ChurchListAdapter(activity);
            churchListAdapter.addData(churchListApi.churchListBean.getData());
            rcylChurch.setAdapter(churchListAdapter);
        } else if (tag == Const.NEAR_BY_CHURCH_NEWS_FEED && result == Const.API_RESULT.SUCCESS) {
            NearByChurchNewsFeedAdapter nearByChurchNewsFeedAdapter = new NearByChurchNewsFeedAdapter(activity, this);
            nearByChurchNewsFeedAdapter.addData(nearByChurchNewsFeedApi.nearByChurchNewsFeedBeanArrayList, true);
            rcylNearByChurchNews.setAdapter(nearByChurchNewsFeedAdapter);
        }
    }

    /**
     * Taps on the Sunday service (rlMainSunday) and video service (rlMain) rows, whose tag is the
     * row position. The church is not the user's own, so the detail is opened unbound.
     */
    @Override
    public void onClick(View view) {
        // The row's tag holds its position as text, for example "3" selects item 3 of the loaded
        // feed; taps are only possible once that feed has been loaded.
        String newsId = nearByChurchNewsFeedApi.nearByChurchNewsFeedBeanArrayList.get(Integer.parseInt(view.getTag().toString())).newsId;
        if (view.getId() == R.id.rlMainSunday) {
            Pref.setStringValue(activity, Const.PREF_SUNDAY_SERVICE_SS_ID, newsId);
            activity.replace(SundayServiceDetailFragment.newInstance(false), true);
        } else if (view.getId() == R.id.rlMain) {
            Pref.setStringValue(activity, Const.PREF_VIDEO_SERVICE_TUTORIAL_ID, newsId);
            activity.replace(VideoServiceDetailFragment.newInstance(false), true);
        }
    }
}
