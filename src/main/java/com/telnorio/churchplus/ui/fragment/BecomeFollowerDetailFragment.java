/*
 * Shows one become-follower item as a scrolling list and lets a signed-in user comment on it,
 * change or remove a comment, and register or cancel a registration. onResume triggers callApi(1)
 * to load the item. When onResponse receives it, it fills the header views and builds three or
 * four expandable groups. It also fills the footer's comment list and then records the view with
 * callApi(4). Posting, removing or cancelling runs through the same callApi/onResponse loop and
 * ends in another callApi(1), so the whole screen is rebuilt from the server after each change.
 */
package com.telnorio.churchplus.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.BecomeFollowerCommentListAdapter;
import com.telnorio.churchplus.adapter.ExpandActivityDetailAdapter;
import com.telnorio.churchplus.api.BecomeFollowerCommentApi;
import com.telnorio.churchplus.api.BecomeFollowerRemoveCommentApi;
import com.telnorio.churchplus.api.BecomeFollowerSingleApi;
import com.telnorio.churchplus.api.CancelRegistrationApi;
import com.telnorio.churchplus.api.UpdatePostClickedApi;
import com.telnorio.churchplus.bean.BecomeFollowerBean;
import com.telnorio.churchplus.bean.ExpandChildBean;
import com.telnorio.churchplus.bean.ExpandHeaderBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.ChurchActivityRegistrationActivity;
import com.telnorio.churchplus.ui.EditBecomeFollowerCommentActivity;
import com.telnorio.churchplus.ui.ImageViewerActivity;
import com.telnorio.churchplus.ui.LoginActivity;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class BecomeFollowerDetailFragment extends Fragment implements ResponseListener, View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtBecomeFollowerTitle)
    TextView txtBecomeFollowerTitle;
    @BindView(R.id.rlBecomeFollower)
    CardView rlBecomeFollower;
    @BindView(R.id.expandList)
    ExpandableListView expandList;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    TextView txtChurchTitle;
    TextView txtDate;
    TextView txtDesc;
    ImageView imgChurch;
    ImageView imgVideoPlay;
    ProgressBar progress;
    TextView txtCommentCount;
    RecyclerView rcylComments;
    View header = null;
    /**
     * Group titles in display order, rebuilt on each load: always the outline, time and location
     * titles, plus a fourth registration or cancel title when registration is open.
     */
    ArrayList<String> array = new ArrayList<>();
    ExpandActivityDetailAdapter expandActivityDetailAdapter;
    BecomeFollowerSingleApi becomeFollowerSingleApi;
    BecomeFollowerCommentApi becomeFollowerCommentApi;
    BecomeFollowerRemoveCommentApi becomeFollowerRemoveCommentApi;
    BecomeFollowerCommentListAdapter becomeFollowerCommentListAdapter;
    CancelRegistrationApi cancelRegistrationApi;
    /**
     * activity_id is overwritten with the loaded item's follower_id on every successful load. It
     * is sent with the fixed module_type "2" when cancelling a registration.
     */
    String activity_id = "", module_type = "2";
    View foooter = null;
    /**
     * Headers handed to the expandable adapter; only the first three get a child row, holding the
     * course content, time and location text.
     */
    ArrayList<ExpandHeaderBean> listHeader = null;

    /**
     * Set by newInstance for this instance only.
     */
    boolean bhasbind = true;

    /**
     * Only hasbind is configured; no arguments Bundle is set, so the value lives in the field
     * alone.
     */
    public static Fragment newInstance(boolean hasbind) {
        BecomeFollowerDetailFragment fragment = new BecomeFollowerDetailFragment();
        fragment.bhasbind=hasbind;
        return fragment;
    }

    /**
     * Read once in onCreateView, so it must be set to false before the view is created to hide the
     * title card.
     */
    public boolean isShowTitleBar = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_become_follower_details, container, false);
        // Binds the annotated fields and the back/title click handler; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        txtBecomeFollowerTitle.setText("");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            expandList.setNestedScrollingEnabled(true);

        } else {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) expandList.getLayoutParams();
            expandList.setLayoutParams(layoutParams);
        }
        // The comment bar is shown only when a user id is stored and bhasbind is true; a guest or
        // an unbound instance never sees it.
        if (Pref.getStringValue(getActivity(), Const.PREF_USER_ID, "").isEmpty()) {
            llComment.setVisibility(View.GONE);
        } else {
            if(bhasbind){
                   llComment.setVisibility(View.VISIBLE);
            }else {
                llComment.setVisibility(View.GONE);
            }

        }
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A user id alone is not enough to comment: the stored member name, after
                // Java-unescaping, must be non-empty, otherwise the keyboard closes and an alert
                // is shown instead.
                if (!StringEscapeUtils.unescapeJava(Pref.getStringValue(getActivity(), Const.PREF_USER_NAME, "")).equals("")) {
                    if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_DONE)
                            || (event.getAction() == KeyEvent.ACTION_DOWN
                            && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {


                        Utils.hideKeyBoardFromView(getActivity());

                        // A blank field still consumes the action (returns true) but sends
                        // nothing; text is trimmed and escaped later in callApi(2).
                        if (etComment.getText().toString().length() > 0) {
                            callApi(2);
                        }
                        return true;
                    }
                } else {
                    Utils.hideKeyBoardFromView(getActivity());
                    Utils.alertMessage(getActivity(), getString(R.string.alert_not_have_member_name));
                }
                return false;
            }
        });
        // The header and footer are inflated without a parent and attached before any adapter is
        // set (that happens in onResponse). Their child views are looked up once here and reused
        // by every reload.
        header = inflater.inflate(R.layout.header_become_followers_fragment, null);
        txtChurchTitle = (TextView) header.findViewById(R.id.txtChurchTitle);
        txtDate = (TextView) header.findViewById(R.id.txtDate);
        txtDesc = (TextView) header.findViewById(R.id.txtDesc);
        txtCommentCount = (TextView) header.findViewById(R.id.txtCommentCount);
        imgChurch = (ImageView) header.findViewById(R.id.imgChurch);
        imgVideoPlay = (ImageView) header.findViewById(R.id.imgVideoPlay);
        progress = (ProgressBar) header.findViewById(R.id.progress);

        expandList.addHeaderView(header);

        // The footer carries the RecyclerView of comments, so comments scroll below the expandable
        // groups inside the same list.
        foooter = inflater.inflate(R.layout.footer_become_followers_fragment, null);

        rcylComments = (RecyclerView) foooter.findViewById(R.id.rcylComments);
        rcylComments.setHasFixedSize(true);
        RecyclerView.LayoutManager accountLayoutManager = new LinearLayoutManager(getActivity());
        rcylComments.setLayoutManager(accountLayoutManager);
        expandList.addFooterView(foooter);
        imgChurch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickImage();
            }
        });

        expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Group 3 is the registration / cancel-registration entry
                if (groupPosition == 3) {
                    // Guests get a login prompt instead; choosing login sets
                    // PREF_USER_ID_FROM_ANOTHER_SCREEN before opening LoginActivity.
                    if (!Pref.getStringValue(getActivity(), Const.PREF_USER_ID, "").isEmpty()) {
                        // The action is chosen by the title text built in onResponse. For example,
                        // with isClose "0", registratable "1" and isregistration "1", entry 3 is
                        // the cancel title, so a confirm dialog runs callApi(5); with
                        // isregistration "0" the registration activity opens with the loaded bean.
                        if (array.get(3).equals(getString(R.string.Cancel_Registration))) {
                            new android.app.AlertDialog.Builder(getActivity())
                                    .setMessage(R.string.Cancel_registration_check)
                                    .setPositiveButton(getActivity().getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            callApi(5);
                                        }
                                    })
                                    .setNegativeButton(getActivity().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {

                                        }
                                    }).show();

                        } else {
                            Intent mIntent = new Intent(getActivity(), ChurchActivityRegistrationActivity.class);
                            mIntent.putExtra("becomeFollowerBean", becomeFollowerSingleApi.becomeFollowerBean);
                            startActivity(mIntent);
                        }
                    } else {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                        alertDialogBuilder.setMessage(R.string.you_must_login_first)
                                .setPositiveButton(getActivity().getResources().getString(R.string.login),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                Pref.setBooleanValue(getActivity(), Const.PREF_USER_ID_FROM_ANOTHER_SCREEN, true);
                                                Intent mIntent = new Intent(getActivity(), LoginActivity.class);
                                                startActivity(mIntent);
                                                dialog.dismiss();
                                            }
                                        });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }
                }

                // Returning false lets the list perform its normal expand or collapse after any
                // action above.
                return false;
            }
        });
        if (isShowTitleBar == false) {
            hideTtileBar();
        }
        return view;
    }

    public void onClickImage() {
        try {
            // Before the first load completes becomeFollowerSingleApi is null; the catch turns
            // that tap into a no-op. The viewer opens only for a non-empty image and when
            // Const.Can_Show_Image_Viewer is set.
            if (!becomeFollowerSingleApi.becomeFollowerBean.image.isEmpty()) {
                Intent intent = new Intent(getActivity(), ImageViewerActivity.class);
                intent.putExtra("image", becomeFollowerSingleApi.becomeFollowerBean.image);
                if (Const.Can_Show_Image_Viewer) {
                    startActivity(intent);
                }
            }
        } catch (Exception e) {

        }

    }

    private void setGroupIndicatorToRight() {
        /* Get the screen width */
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        // Places the expand indicator near the right edge. Example: on a 1080px-wide screen with
        // density 2.0, getDipsFromPixel(35)=70 and getDipsFromPixel(5)=10, so the bounds are 1010
        // to 1070.
        expandList.setIndicatorBounds(width - getDipsFromPixel(35), width
                - getDipsFromPixel(5));
    }

    // Convert dp to pixel
    public int getDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the screen after returning from the registration,
        // edit-comment or login activities.
        callApi(1);
    }

    /**
     * Dispatches a request by code: 1 load item, 2 post comment, 3 remove comment, 4 record a
     * view, 5 cancel registration. When offline nothing is sent and no progress is shown.
     */
    private void callApi(int type) {
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            if (type == 1) {
                becomeFollowerSingleApi = new BecomeFollowerSingleApi(getActivity(), this);
                becomeFollowerSingleApi.execute();
            } else if (type == 2) {
                becomeFollowerCommentApi = new BecomeFollowerCommentApi(getActivity(), this);
                becomeFollowerCommentApi.execute(StringEscapeUtils.escapeJava(etComment.getText().toString().trim()));
            } else if (type == 3) {
                becomeFollowerRemoveCommentApi = new BecomeFollowerRemoveCommentApi(getActivity(), this);
                becomeFollowerRemoveCommentApi.execute();
            } else if (type == 4) {
                // Records a view of this follower item using the id in PREF_FOLLOWER_ID; its
                // response matches no branch in onResponse beyond dismissing the progress.
                new UpdatePostClickedApi(getActivity(), this).execute("become_follower", Pref.getStringValue(getActivity(), Const.PREF_FOLLOWER_ID, ""));
            } else if (type == 5) {
                cancelRegistrationApi = new CancelRegistrationApi(getActivity(), BecomeFollowerDetailFragment.this);
                cancelRegistrationApi.execute(activity_id, module_type);

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; the manually found header and footer views stay referenced
        // until the next onCreateView replaces them.
        unbinder.unbind();
    }

    @OnClick({R.id.imgBack, R.id.txtBecomeFollowerTitle})
    public void onViewClicked() {
        // Shared by the back image and the title text, both wired through the binding class.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onResponse(String requestType, Const.API_RESULT result, Object response) {
        // Progress is dismissed for every response first, including ones no branch below handles,
        // such as the view-record call.
        Utils.dismissProgress();
        // Each success branch also requires the response object to be the integer 1; other results
        // fall through with only the progress dismissed.
        if (requestType == Const.GET_SINGLE_BECOME_FOLLOWER && result == Const.API_RESULT.SUCCESS && (int) response == 1) {
            // A successful call with no bean means the item no longer exists. A non-cancelable
            // alert is shown whose confirm leaves the screen, and the return keeps the previous
            // views untouched.
            if(becomeFollowerSingleApi.becomeFollowerBean==null){
                android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(getActivity());
                alertDialog.setMessage(getString(R.string.activity_is_delete)).setCancelable(false)
                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                getFragmentManager().popBackStack();
                            }
                        });
                alertDialog.create().show();
                return;
            }
            // A fresh list is built each load so a reload never appends duplicate group titles.
            array = new ArrayList<>();
            activity_id = becomeFollowerSingleApi.becomeFollowerBean.follower_id;
            txtBecomeFollowerTitle.setText(becomeFollowerSingleApi.becomeFollowerBean.title);

            txtChurchTitle.setText("" + becomeFollowerSingleApi.becomeFollowerBean.title);
            txtDate.setText(Utils.parseDate("" + becomeFollowerSingleApi.becomeFollowerBean.created_at));
            txtDesc.setText(becomeFollowerSingleApi.becomeFollowerBean.description);
            txtCommentCount.setText(becomeFollowerSingleApi.becomeFollowerBean.total_comments);
            Picasso.get().load(becomeFollowerSingleApi.becomeFollowerBean.image)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(imgChurch);

            array.add(getString(R.string.course_content_outline));
            array.add(getString(R.string.course_time));
            array.add(getString(R.string.course_location));

            // The registration group is added only when the item is not closed, the instance is
            // bound and the item accepts registration. isregistration then picks the registration
            // form title ("0") or the cancel title.
            if(becomeFollowerSingleApi.becomeFollowerBean.isClose.equals("0") && bhasbind && becomeFollowerSingleApi.becomeFollowerBean.registratable.equals("1")) {
                if (becomeFollowerSingleApi.becomeFollowerBean.isregistration.equals("0")) {
                    array.add(getString(R.string.registration_form));
                } else {
                    array.add(getString(R.string.Cancel_Registration));
                }

            }

            listHeader = new ArrayList<>();
            // Index positions tie children to titles: 0 gets course_content, 1 course_time, 2
            // course_location, and index 3, if present, stays without a child.
            for (int i = 0; i < array.size(); i++) {
                ExpandHeaderBean expandHeaderBean = new ExpandHeaderBean();
                expandHeaderBean.title = array.get(i);
                if (i == 0) {
                    ExpandChildBean expandChildBean = new ExpandChildBean();
                    expandChildBean.childTitle = becomeFollowerSingleApi.becomeFollowerBean.course_content;
                    expandHeaderBean.arrayListChild.add(expandChildBean);
                } else if (i == 1) {
                    ExpandChildBean expandChildBean = new ExpandChildBean();
                    expandChildBean.childTitle = becomeFollowerSingleApi.becomeFollowerBean.course_time;
                    expandHeaderBean.arrayListChild.add(expandChildBean);
                } else if (i == 2) {
                    ExpandChildBean expandChildBean = new ExpandChildBean();
                    expandChildBean.childTitle = becomeFollowerSingleApi.becomeFollowerBean.course_location;
                    expandHeaderBean.arrayListChild.add(expandChildBean);
                }
                listHeader.add(expandHeaderBean);
            }
            expandActivityDetailAdapter = new ExpandActivityDetailAdapter(getActivity(), "BecomeFollowerDetailFragment");
            expandActivityDetailAdapter.addData(listHeader, true);
            // A new adapter is set on every load, which also collapses any groups the user had
            // expanded.
            expandList.setAdapter(expandActivityDetailAdapter);

            setGroupIndicatorToRight();

            // Passing this as the listener routes each comment row's more button to onClick below.
            becomeFollowerCommentListAdapter = new BecomeFollowerCommentListAdapter(getActivity(), this);
            becomeFollowerCommentListAdapter.addData(becomeFollowerSingleApi.becomeFollowerBean.arrayListComment, true);
            rcylComments.setAdapter(becomeFollowerCommentListAdapter);
            // The view is recorded after each successful load, so every reload, including those
            // after a comment change, records another view.
            callApi(4);

        } else if (requestType == Const.COMMENT_BECOME_FOLLOWER && result == Const.API_RESULT.SUCCESS && (int) response == 1) {
            // The field is cleared only after the server accepts the comment, so a failed post
            // keeps the typed text.
            etComment.setText("");
            callApi(1);

        } else if (requestType == Const.REMOVE_COMMENT_BECOME_FOLLOWER && result == Const.API_RESULT.SUCCESS && (int) response == 1) {
            callApi(1);

        } else if (requestType == Const.CANCEL_REGISTRATION && result == Const.API_RESULT.SUCCESS && (int) response == 1) {
            callApi(1);

        } else if (requestType == Const.CANCEL_REGISTRATION && result == Const.API_RESULT.FAIL) {

            // A failed cancellation also reloads, so the group title reflects the server's actual
            // registration state either way.
            callApi(1);

        }
    }

    public void hideTtileBar() {
        // Hides only the title card; the list and comment bar stay visible.
        rlBecomeFollower.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgMore) {
            // The button's tag holds the row's index into the loaded bean's comment list, as a
            // string.
            int pos = Integer.parseInt(v.getTag().toString());
            // The chosen comment id is stored under PREF_COMMENT_ID before either action starts;
            // neither the edit activity nor the remove call is given the id directly here.
            Pref.setStringValue(getActivity(), Const.PREF_COMMENT_ID, becomeFollowerSingleApi.becomeFollowerBean.arrayListComment.get(pos).comment_id);

            final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
            dialog.setContentView(R.layout.fragment_bottom_sheet_dialog);
            LinearLayout llEdit = (LinearLayout) dialog.findViewById(R.id.llEdit);
            LinearLayout llDelete = (LinearLayout) dialog.findViewById(R.id.llDelete);
            llEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(getActivity(), EditBecomeFollowerCommentActivity.class);
                    startActivity(mIntent);
                    dialog.dismiss();
                }
            });
            llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                    alertDialogBuilder.setMessage(R.string.Alert_remove_comments)
                            .setCancelable(false).setPositiveButton(getString(R.string.remove),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The removal reloads the item through onResponse, which
                                    // refreshes the comment list and count.
                                    callApi(3);
                                }
                            })
                            .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    // The bottom sheet closes right away while the confirmation dialog stays open
                    // on its own.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
}
