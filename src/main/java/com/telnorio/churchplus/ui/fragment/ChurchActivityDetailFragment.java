/*
 * Shows the details of a single church activity, which are fetched again from the server each time
 * the fragment resumes. The fetch goes through ChurchSingleActivityApi and comes back in
 * onResponse. onResponse fills a list header with the title, date, description and image. It then
 * builds an expandable list with a time group, a location group and sometimes a third group for
 * registering or cancelling. After each successful fetch it reports the view with callType 4. The
 * titles in array are shared with the group click handler, which uses the third title to decide
 * whether a click cancels a registration or opens the registration form.
 */
package com.telnorio.churchplus.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.ExpandActivityDetailAdapter;
import com.telnorio.churchplus.api.CancelRegistrationApi;
import com.telnorio.churchplus.api.ChurchSingleActivityApi;
import com.telnorio.churchplus.api.UpdatePostClickedApi;
import com.telnorio.churchplus.bean.ExpandChildBean;
import com.telnorio.churchplus.bean.ExpandHeaderBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.ChurchActivityRegistrationActivity;
import com.telnorio.churchplus.ui.ImageViewerActivity;
import com.telnorio.churchplus.ui.LoginActivity;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;

public class ChurchActivityDetailFragment extends Fragment implements ResponseListener {

    /**
     * Set in onCreateView and released in onDestroyView, which clears the fields ButterKnife
     * bound.
     */
    Unbinder unbinder;
    @BindView(R.id.txtActivityTitle)
    TextView txtActivityTitle;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    /**
     * These header views are looked up by hand from the header layout because they are not part of
     * the bound fragment layout.
     */
    ImageView imgChurch;
    TextView txtChurchTitle, txtDate, txtDesc;
    @BindView(R.id.expandList)
    ExpandableListView expandList;
    @BindView(R.id.rlNewsFeed)
    CardView rlNewsFeed;

    /**
     * Group titles in display order; it is rebuilt on each successful fetch, and its third entry
     * decides what a click on group 2 does.
     */
    ArrayList<String> array = new ArrayList<>();

    ChurchSingleActivityApi churchSingleActivityApi;
    CancelRegistrationApi cancelRegistrationApi;

    ExpandActivityDetailAdapter expandActivityDetailAdapter;
    /**
     * Empty until the first successful fetch copies the activity id from the bean; it is sent with
     * the cancel request.
     */
    String activity_id = "";
    String module_type = "3";
    /**
     * Static, so every instance shares it and the most recent newInstance call decides whether the
     * registration group can appear.
     */
    static boolean chasbind = true;
    View header = null;

    /**
     * Stores the flag in the shared static field rather than in an arguments bundle, then returns
     * a new fragment.
     */
    public static Fragment newInstance(boolean bind) {

        ChurchActivityDetailFragment churchActivityDetailFragment = new ChurchActivityDetailFragment();
        chasbind = bind;

        return churchActivityDetailFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_church_activity_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Cleared until the fetch supplies the real title.
        txtActivityTitle.setText("");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            expandList.setNestedScrollingEnabled(true);
        } else {
            // Before Lollipop the existing CoordinatorLayout params are read and set back on the
            // same view.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) expandList.getLayoutParams();
            expandList.setLayoutParams(params);
        }

        // Inflated with no parent; the header gets its layout params when it is added to the list.
        header = inflater.inflate(R.layout.header_chuch_activity_fragment, null);
        txtChurchTitle = (TextView) header.findViewById(R.id.txtChurchTitle);
        txtDate = (TextView) header.findViewById(R.id.txtDate);
        txtDesc = (TextView) header.findViewById(R.id.txtDesc);
        imgChurch = (ImageView) header.findViewById(R.id.imgChurch);

        // The header is added here, before onResponse sets any adapter.
        expandList.addHeaderView(header);

        imgChurch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickImage();
            }
        });
        expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Group 2 exists only when onResponse added a third title: the activity is in the
                // future, chasbind is true and registratable is "1".
                if (groupPosition == 2) {
                    // An empty stored user id means nobody is logged in, so a login prompt is
                    // shown instead.
                    if (!Pref.getStringValue(getActivity(), Const.PREF_USER_ID, "").isEmpty()) {
                        if (array.get(2).equals(getString(R.string.Cancel_Registration))) {
                            new AlertDialog.Builder(getActivity())
                                    .setMessage(R.string.Cancel_registration_check)
                                    .setPositiveButton(getActivity().getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // After confirmation, sends a cancel request with
                                            // activity_id and module_type; the response then
                                            // triggers a refetch.
                                            callApi(3);
                                        }
                                    })
                                    .setNegativeButton(getActivity().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .show();
                        } else {

                            Intent intent = new Intent(getActivity(), ChurchActivityRegistrationActivity.class);
                            // Passes the bean from the most recent fetch to the registration
                            // screen.
                            intent.putExtra("churchActivityBean", churchSingleActivityApi.churchActivityBean);
                            startActivity(intent);
                        }
                    } else {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                        builder1.setMessage(R.string.you_must_login_first)
                                .setPositiveButton(getActivity().getResources().getString(R.string.login), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The flag is stored before LoginActivity starts.
                                        Pref.setBooleanValue(getActivity(), Const.PREF_USER_ID_FROM_ANOTHER_SCREEN, true);

                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                });

                        AlertDialog dialog = builder1.create();
                        dialog.show();

                    }


                }
                // Returning false lets the list handle the click too, so groups 0 and 1 still
                // expand and collapse.
                return false;
            }
        });

        // isShowTitleBar is read only here, so it must be set before the view is created to take
        // effect.
        if (!isShowTitleBar) {
            hideTtileBar();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so coming back from registration or login shows the current
        // registration state.
        callApi(1);
    }

    /**
     * Opens the full-screen viewer only when the image string is non-empty and
     * Const.Can_Show_Image_Viewer is true. Any exception is swallowed, such as the null pointer
     * raised when no fetch has finished yet, so the click then does nothing.
     */
    public void onClickImage() {
        try {

            if (!churchSingleActivityApi.churchActivityBean.image.isEmpty()) {
                Intent intent = new Intent(getActivity(), ImageViewerActivity.class);
                intent.putExtra("image", churchSingleActivityApi.churchActivityBean.image);
                if (Const.Can_Show_Image_Viewer) {
                    startActivity(intent);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * callType 1 fetches the activity, 3 cancels the registration and 4 reports the view. When
     * offline nothing is sent and no progress is shown.
     */
    private void callApi(int callType) {

        if (Utils.isOnline(getActivity())) {
            // The progress shown here is dismissed at the start of onResponse.
            Utils.showProgress(getActivity());

            if (callType == 1) {

                churchSingleActivityApi = new ChurchSingleActivityApi(getActivity(), this);
                churchSingleActivityApi.execute();
            } else if (callType == 3) {
                cancelRegistrationApi = new CancelRegistrationApi(getActivity(), this);
                cancelRegistrationApi.execute(activity_id, module_type);
            } else if (callType == 4) {
                UpdatePostClickedApi updatePostClickedApi = new UpdatePostClickedApi(getActivity(), this);
                // Reports the id that the list fragment stored in preferences when the item was
                // tapped.
                updatePostClickedApi.execute("activity", Pref.getStringValue(getActivity(), Const.PREF_CHURCH_ACTIVITY_ID, ""));

            }

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResponse(String apiName, Const.API_RESULT result, Object data) {

        // Dismissed first, whatever the response, to balance showProgress in callApi.
        Utils.dismissProgress();

        // A fetch counts as successful only when the result is SUCCESS and data is the Integer 1.
        if (apiName == Const.GET_SINGLE_CHURCH_ACTIVITY && result == Const.API_RESULT.SUCCESS && (Integer) data == 1) {

            // A null bean after a successful fetch is treated as a deleted activity; the dialog
            // cannot be dismissed except by confirming, which pops back to the previous screen.
            if (churchSingleActivityApi.churchActivityBean == null) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());

                builder1.setMessage(getString(R.string.activity_is_delete))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                getFragmentManager().popBackStack();
                            }
                        });

                AlertDialog dialog = builder1.create();
                dialog.show();
                return;
            }

            // A fresh list is used so titles from an earlier fetch do not carry over.
            array = new ArrayList<>();
            activity_id = churchSingleActivityApi.churchActivityBean.activityId;
            txtActivityTitle.setText(churchSingleActivityApi.churchActivityBean.title);
            txtChurchTitle.setText(churchSingleActivityApi.churchActivityBean.title + "");
            txtDate.setText(Utils.parseDate(churchSingleActivityApi.churchActivityBean.postCreatedDate + ""));
            txtDesc.setText(churchSingleActivityApi.churchActivityBean.Description);
            Picasso.get().load(churchSingleActivityApi.churchActivityBean.image).transform(Utils.setDetailPictureSize()).into(imgChurch);

            array.add(getString(R.string.activity_time));
            array.add(getString(R.string.activity_location));
            // The activity time is parsed as yyyy-MM-dd HH:mm:ss and compared with the current
            // time.
            Date churchTime = Utils.convertStringToDate(churchSingleActivityApi.churchActivityBean.activityTime, "yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            // Example: for a future activity with chasbind true, registratable "1" and
            // isregistration "1", array becomes time, location, Cancel_Registration. With
            // isregistration "0" the third title is registration_form.
            if (date.before(churchTime) && chasbind && churchSingleActivityApi.churchActivityBean.registratable.equals("1")) {
                if (churchSingleActivityApi.churchActivityBean.isregistration.equals("0")) {

                    array.add(getString(R.string.registration_form));
                } else {
                    array.add(getString(R.string.Cancel_Registration));

                }
            }

            ArrayList<ExpandHeaderBean> list = new ArrayList<>();
            // Groups 0 and 1 each get one child holding the time or the location. Group 2 gets no
            // children, so it acts only as a clickable row.
            for (int i = 0; i < array.size(); i++) {

                ExpandHeaderBean expandHeaderBean = new ExpandHeaderBean();
                expandHeaderBean.title = array.get(i);

                if (i == 0) {
                    ExpandChildBean expandChildBean = new ExpandChildBean();
                    expandChildBean.childTitle = churchSingleActivityApi.churchActivityBean.activityTime;
                    expandHeaderBean.arrayListChild.add(expandChildBean);

                } else if (i == 1) {

                    ExpandChildBean expandChildBean = new ExpandChildBean();
                    expandChildBean.childTitle = churchSingleActivityApi.churchActivityBean.activityLocation;
                    expandHeaderBean.arrayListChild.add(expandChildBean);

                }
                list.add(expandHeaderBean);
            }

            // A new adapter is created on each fetch, replacing the previous one.
            expandActivityDetailAdapter = new ExpandActivityDetailAdapter(getActivity(), ChurchActivityDetailFragment.class.getSimpleName());
            expandActivityDetailAdapter.addData(list, true);
            expandList.setAdapter(expandActivityDetailAdapter);
            setGroupIndicatorToRight();
            // The view is reported only after a successful fetch, so it is reported again on each
            // resume that fetches successfully.
            callApi(4);

        } else if (apiName == Const.CANCEL_REGISTRATION && result == Const.API_RESULT.SUCCESS && (Integer) data == 1) {
            // The activity is refetched after a successful cancel so the third group's title
            // matches the server's state.
            callApi(1);

        } else if (apiName == Const.CANCEL_REGISTRATION && result == Const.API_RESULT.FAIL) {
            // The activity is also refetched after a failed cancel.
            callApi(1);
        }

    }

    /**
     * Places the expand indicator between 35 dp and 5 dp from the right edge of the screen.
     * Example: with widthPixels 1080 and density 3, 35 dp gives 105 px and 5 dp gives 15 px, so
     * the bounds are 975 to 1065.
     */
    @SuppressLint("NewApi")
    private void setGroupIndicatorToRight() {

        /* Get the screen width */
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        expandList.setIndicatorBounds(width - getDipsFromPixel(35), width - getDipsFromPixel(5));

    }

    // Convert dip to pixel
    public int getDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    /**
     * The back image and the title both pop the back stack.
     */
    @OnClick({R.id.imgBack, R.id.txtActivityTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                getFragmentManager().popBackStack();

                break;
            case R.id.txtActivityTitle:

                getFragmentManager().popBackStack();
                break;
        }
    }

    /**
     * True by default; a caller sets it to false before the view is created to hide the title
     * card.
     */
    public boolean isShowTitleBar = true;

    /**
     * Hides the whole card, together with the title and back controls inside it.
     */
    public void hideTtileBar() {
        rlNewsFeed.setVisibility(View.GONE);
    }
}
