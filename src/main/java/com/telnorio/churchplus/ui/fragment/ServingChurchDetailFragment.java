/*
 * Shows one serving-church activity: onResume fetches it through SingleServingChurchApi, and
 * onResponse fills a header (title, date, description, image), an expandable list of time,
 * location and an optional registration group, and a footer RecyclerView of comments. Every
 * request starts in callApi under a numeric code, and every result comes back to onResponse, which
 * refetches with code 1 after a posted comment, a removed comment or a cancellation, and sends
 * code 5 after each successful fetch. Whether the comment bar and the registration group appear
 * depends on a stored user id and on the static flag set by newInstance, so newInstance has to run
 * before the view is created. The fragment is also passed to the comment adapter as a click
 * listener, and its onClick opens an edit/delete sheet for the tapped comment.
 */
package com.telnorio.churchplus.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.telnorio.churchplus.adapter.ExpandActivityDetailAdapter;
import com.telnorio.churchplus.adapter.ServingChurchDetailCommentAdapter;
import com.telnorio.churchplus.api.CancelRegistrationApi;
import com.telnorio.churchplus.api.CommentOnServingChurchApi;
import com.telnorio.churchplus.api.ServingChurchRemoveCommentApi;
import com.telnorio.churchplus.api.SingleServingChurchApi;
import com.telnorio.churchplus.api.UpdatePostClickedApi;
import com.telnorio.churchplus.bean.ExpandChildBean;
import com.telnorio.churchplus.bean.ExpandHeaderBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.ChurchActivityRegistrationActivity;
import com.telnorio.churchplus.ui.EditServingChurchCommentActivity;
import com.telnorio.churchplus.ui.ImageViewerActivity;
import com.telnorio.churchplus.ui.LoginActivity;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Implements ResponseListener to receive every API result in onResponse, and View.OnClickListener
 * so the comment adapter can route comment taps to onClick.
 */
public class ServingChurchDetailFragment extends Fragment implements ResponseListener,View.OnClickListener{



    Unbinder unbinder;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtActivityTitle)
    TextView txtActivityTitle;
    @BindView(R.id.expandList)
    ExpandableListView expandList;
    /**
     * These live in the list header view, not in the fragment layout, so ButterKnife does not bind
     * them; onCreateView looks them up by hand.
     */
    TextView txtChurchTitle,txtDate,txtDesc;
    View header=null,foooter=null;
    /**
     * Group titles in display order; index 2, when present, is the registration group, and the
     * group click listener reads its text to choose between registering and cancelling.
     */
    ArrayList<String> array = new ArrayList<>();
    ExpandActivityDetailAdapter expandActivityDetailAdapter;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.rlNewsFeed)
    CardView rlNewsFeed;

        /**
         * Static, so the value from the latest newInstance call is shared by every instance; it
         * gates both the comment bar and the registration group.
         */
        static boolean shasbind;
    SingleServingChurchApi singleServingChurchApi;
    /**
     * activity_id stays empty until the first successful fetch copies serving_id into it; both
     * values are the arguments of the cancel-registration call (code 4).
     */
    String activity_id="",module_type="1";
    ImageView imgChurch;
    ServingChurchDetailCommentAdapter servingChurchDetailCommentAdapter;
    RecyclerView rcylComments;
    CancelRegistrationApi cancelRegistrationApi;
    CommentOnServingChurchApi commentOnServingChurchApi;
    ServingChurchRemoveCommentApi servingChurchRemoveCommentApi;

    /**
     * Stores the flag before returning, so onCreateView and onResponse see it.
     */
    public static Fragment newInstance(boolean hasbind) {
        shasbind = hasbind;
        return  new ServingChurchDetailFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_serving_church_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Cleared so no stale text shows before onResponse sets the fetched title.
        txtActivityTitle.setText("");
        // On Lollipop and later the list joins nested scrolling in its coordinator layout; on
        // older versions the existing layout params are set again unchanged.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
            expandList.setNestedScrollingEnabled(true);
        else
        {
            CoordinatorLayout.LayoutParams listViewLayoutParams = (CoordinatorLayout.LayoutParams) expandList.getLayoutParams();
            expandList.setLayoutParams(listViewLayoutParams);
        }
        // The comment bar is visible only when a user id is stored and shasbind is true; either an
        // empty id or a false flag hides it.
        if(Pref.getStringValue(getActivity(), Const.PREF_USER_ID,"").isEmpty())
            llComment.setVisibility(View.GONE);
        else if(shasbind)
            llComment.setVisibility(View.VISIBLE);
        else
            llComment.setVisibility(View.GONE);
        // The header is inflated without a parent and added before onResponse sets any adapter, so
        // it appears above the groups.
        header = inflater.inflate(R.layout.header_chuch_activity_fragment, null);
        txtChurchTitle=(TextView) header.findViewById(R.id.txtChurchTitle);
        txtDate = (TextView) header.findViewById(R.id.txtDate);
        txtDesc = (TextView) header.findViewById(R.id.txtDesc);
        imgChurch = (ImageView) header.findViewById(R.id.imgChurch);
        expandList.addHeaderView(header);

            // The footer holds the comments RecyclerView, which onResponse fills after each fetch.
            foooter = inflater.inflate(R.layout.footer_become_followers_fragment, null);
            rcylComments = (RecyclerView) foooter.findViewById(R.id.rcylComments);
            rcylComments.setHasFixedSize(true);
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(getActivity());
            rcylComments.setLayoutManager(layoutManager);
        expandList.addFooterView(foooter);

        imgChurch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickImage();
            }
        });
        // Only group 2, the registration group, does anything here; returning false keeps the
        // default expand and collapse behaviour for every group.
        expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (groupPosition == 2) {
                    // A guest is asked to log in; the flag stored before LoginActivity starts
                    // marks that the login began from another screen.
                    if(Pref.getStringValue(getActivity(), Const.PREF_USER_ID,"").isEmpty()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage(R.string.you_must_login_first)
                                .setPositiveButton(getActivity().getResources().getString(R.string.login), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Pref.setBooleanValue(getActivity(), Const.PREF_USER_ID_FROM_ANOTHER_SCREEN,true);
                                        Intent i = new Intent(getActivity(), LoginActivity.class);
                                        startActivity(i);
                                        dialog.dismiss();

                                    }
                                });
                                builder.create().show();
                       }else {
                        // The choice rests on the group's title text: the Cancel_Registration
                        // title leads to a confirmation and code 4, any other title opens the
                        // registration form.
                        if (array.get(2).equals(getString(R.string.Cancel_Registration))) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(R.string.Cancel_registration_check)
                                    .setPositiveButton(getActivity().getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            callApi(4);

                                        }
                                    })
                                    .setNegativeButton(getActivity().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    }).show();
                        } else {
                            Intent intent = new Intent(getActivity(), ChurchActivityRegistrationActivity.class);
                            // Group 2 exists only after a successful fetch, so the fetched bean is
                            // set by the time this runs.
                            intent.putExtra("servingChurchBean", singleServingChurchApi.servingChurchBean);
                            startActivity(intent);
                        }
                    }
                }
                return false;
            }
        });
        // Posting needs a stored user name that is non-empty after Java unescaping; without one
        // the keyboard closes and an alert explains why.
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                if(!StringEscapeUtils.unescapeJava(Pref.getStringValue(getActivity(), Const.PREF_USER_NAME,"")).equals(""))
                {
                    // The key event is checked only when the action id is neither search nor done,
                    // so the IME actions alone are enough to submit.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        // hide virtual keyboard
                        Utils.hideKeyBoardFromView(getActivity());
                        // Empty text is not sent, but the action is still consumed by returning
                        // true.
                        if (etComment.getText().toString().length() > 0)
                            callApi(2);
                        return true;
                    }
                }else{
                    Utils.hideKeyBoardFromView(getActivity());
                    Utils.alertMessage(getActivity(),getString(R.string.alert_not_have_member_name));
                }
                return false;
            }
        });

        // isShowTitleBar has to be set before the view is created; false hides the card containing
        // the title bar.
        if (!isShowTitleBar) {
            hideTtileBar();

        }
        return rootView;
    }
    /**
     * Moves the expand indicator to the right edge, between 35dp and 5dp from it; with width 1080
     * and density 2 the bounds are 1080-70=1010 and 1080-10=1070.
     */
    private void setGroupIndicatorToRight() {
        /* Get the size of the device */
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        expandList.setIndicatorBounds(width - getDipsFromPixel(35), width
                - getDipsFromPixel(5));
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, so the result is rounded;
     * at density 1.5, 5 gives 7.5+0.5=8.
     */
    public int getDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume means returning from login, registration or the comment
        // editor always shows current data.
        callApi(1);
    }
    /**
     * Codes: 1 fetch, 2 post comment, 3 remove comment, 4 cancel registration, 5 record the view.
     * When offline nothing is sent and no progress appears; otherwise the progress shown here is
     * dismissed in onResponse.
     */
    private void callApi(int call) {
        if(Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            if (call == 1) {
                singleServingChurchApi = new SingleServingChurchApi(getActivity(), this);
                singleServingChurchApi.execute();
            } else if (call == 2) {
                commentOnServingChurchApi = new CommentOnServingChurchApi(getActivity(), this);
                // The trimmed text is Java-escaped before sending, so a typed line break goes out
                // as a backslash followed by n.
                commentOnServingChurchApi.execute(StringEscapeUtils.escapeJava(etComment.getText().toString().trim()));

            } else if (call == 3) {
                servingChurchRemoveCommentApi = new ServingChurchRemoveCommentApi(getActivity(), this);
                // No argument is passed here; onClick stores the chosen comment's id in
                // PREF_COMMENT_ID before this can be reached.
                servingChurchRemoveCommentApi.execute();
            } else if (call == 4) {
                cancelRegistrationApi = new CancelRegistrationApi(getActivity(), this);
                cancelRegistrationApi.execute(activity_id,module_type);
            }else if (call == 5) {
                // Reports the view with the literal "serving_church" and the serving id stored in
                // preferences.
                new UpdatePostClickedApi(getActivity(), this).execute("serving_church",Pref.getStringValue(getActivity(), Const.PREF_SERVING_ID,""));
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife-bound views; the header and footer views are still held by this
        // fragment's own fields.
        unbinder.unbind();
    }
    /**
     * A tap on either the back image or the title leaves by popping the back stack.
     */
    @OnClick({R.id.imgBack, R.id.txtActivityTitle})
    public void onViewClicked() {
        getFragmentManager().popBackStack();
    }
    @Override
    public void onResponse(String resultType, Const.API_RESULT api_result, Object data) {
        // Progress is dismissed for every response, including ones no branch below handles, such
        // as the code 5 result.
        Utils.dismissProgress();
        // resultType is compared by reference, so the API must pass the same Const string object;
        // data is cast to Integer and 1 counts as success.
        if (resultType == Const.GET_SINGLE_SERVING_CHURCH && api_result == Const.API_RESULT.SUCCESS && ((Integer) data).intValue() == 1) {
            // A successful call that returns no bean means the activity is gone; the
            // non-cancelable dialog's only button leaves the screen.
            if(singleServingChurchApi.servingChurchBean==null)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(getString(R.string.activity_is_delete))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                getFragmentManager().popBackStack();

                            }
                        });
                builder.create().show();
                return;
            }
            // Rebuilt on every fetch so registration state changes replace the old group titles.
            array = new ArrayList<>();
            activity_id = singleServingChurchApi.servingChurchBean.serving_id;
            txtChurchTitle.setText(""+singleServingChurchApi.servingChurchBean.title);
            txtActivityTitle.setText(""+singleServingChurchApi.servingChurchBean.title);
            txtDate.setText(""+Utils.parseDate(singleServingChurchApi.servingChurchBean.created_at));
            txtDesc.setText(""+singleServingChurchApi.servingChurchBean.description);
            Picasso.get().load(singleServingChurchApi.servingChurchBean.image).transform(Utils.setDetailPictureSize()).into(imgChurch);
            array.add(getString(R.string.activity_time));
            array.add(getString(R.string.service_location));
            // The third group appears only when isClose is "0", shasbind is true and registratable
            // is "1"; e.g. isregistration "1" then gives three groups, the last titled
            // Cancel_Registration.
            if(singleServingChurchApi.servingChurchBean.isClose.equals("0") && shasbind && singleServingChurchApi.servingChurchBean.registratable.equals("1")) {
                if (singleServingChurchApi.servingChurchBean.isregistration.equals("0"))
                    array.add(getString(R.string.registration_form));

                else
                    array.add(getString(R.string.Cancel_Registration));
            }
            ArrayList<ExpandHeaderBean> listDataHeader = new ArrayList<ExpandHeaderBean>();
            ExpandHeaderBean expandHeaderBean=null;
            // Group 0 gets the activity time as its single child and group 1 the service location;
            // the registration group has no children and acts only through the click listener.
            for (int i = 0; i < array.size(); i++) {
                expandHeaderBean = new ExpandHeaderBean();
                expandHeaderBean.title = array.get(i);
                if(i==0)
                {
                    ExpandChildBean expandChildBean = new ExpandChildBean();
                    expandChildBean.childTitle = singleServingChurchApi.servingChurchBean.activity_time;
                    expandHeaderBean.arrayListChild.add(expandChildBean);
                }  else if(i==1)
                {
                    ExpandChildBean expandChildBean = new ExpandChildBean();
                    expandChildBean.childTitle = singleServingChurchApi.servingChurchBean.service_location;
                    expandHeaderBean.arrayListChild.add(expandChildBean);
                }
                listDataHeader.add(expandHeaderBean);
            }
            // A new adapter is built on each fetch, and the indicator bounds are set after it is
            // attached.
            expandActivityDetailAdapter = new ExpandActivityDetailAdapter(getActivity(),"ServingChurchDetailFragment");
            expandActivityDetailAdapter.addData(listDataHeader, true);
            expandList.setAdapter(expandActivityDetailAdapter);
            setGroupIndicatorToRight();
            servingChurchDetailCommentAdapter = new ServingChurchDetailCommentAdapter(getActivity(), this);
            servingChurchDetailCommentAdapter.addData(singleServingChurchApi.servingChurchBean.arrayListComment, true);
            rcylComments.setAdapter(servingChurchDetailCommentAdapter);
            // Sends the view record after each successful fetch, including refetches after comment
            // or registration changes.
            callApi(5);
        }else if (resultType == Const.COMMENT_ON_SERVING_CHURCH && api_result == Const.API_RESULT.SUCCESS && ((Integer) data).intValue() == 1) {
            // Clears the input so the posted text is not sent again, then refetches to show the
            // new comment.
            etComment.setText("");
            callApi(1);
        }else if (resultType == Const.REMOVE_SINGLE_COMMENT_ON_SERVING_CHURCH && api_result == Const.API_RESULT.SUCCESS && ((Integer) data).intValue() == 1) {
            callApi(1);
        }else if (resultType == Const.CANCEL_REGISTRATION && api_result == Const.API_RESULT.SUCCESS && ((Integer) data).intValue() == 1) {
            callApi(1);
        }else if (resultType == Const.CANCEL_REGISTRATION && api_result == Const.API_RESULT.FAIL) {
            callApi(1);
        }
    }
    /**
     * Opens the viewer only for a non-empty image and when Const.Can_Show_Image_Viewer allows it;
     * any exception, such as a tap before the first fetch when singleServingChurchApi is still
     * null, is swallowed and nothing happens.
     */
    public void onClickImage(){
        try {
            if(!singleServingChurchApi.servingChurchBean.image.isEmpty()) {
                Intent intent = new Intent(getActivity(), ImageViewerActivity.class);
                intent.putExtra("image", singleServingChurchApi.servingChurchBean.image);
                if (Const.Can_Show_Image_Viewer)
                    startActivity(intent);
            }
        }catch (Exception e){}
    }
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.imgMore){
            // The tapped view's tag carries the comment's list position as text; the matching
            // comment id is stored in PREF_COMMENT_ID for the edit and delete actions.
            int pos = Integer.parseInt(v.getTag().toString());
            Pref.setStringValue(getActivity(), Const.PREF_COMMENT_ID, singleServingChurchApi.servingChurchBean.arrayListComment.get(pos).comment_id);

            final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
            dialog.setContentView(R.layout.fragment_bottom_sheet_dialog);
            LinearLayout llEdit=(LinearLayout)dialog.findViewById(R.id.llEdit);
            LinearLayout llDelete=(LinearLayout)dialog.findViewById(R.id.llDelete);
            llEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No extras are passed; the comment id was stored in preferences just above.
                    Intent intent = new Intent(getActivity(), EditServingChurchCommentActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed right after the confirmation is shown; only the
                    // remove button leads to code 3.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(R.string.Alert_remove_comments)
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.remove), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    callApi(3);
                                }
                            })
                            .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    /**
     * Public so the caller can hide the title bar; read only once, in onCreateView.
     */
    public boolean isShowTitleBar = true;

    public void hideTtileBar() {
        rlNewsFeed.setVisibility(View.GONE);
    }
}
