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
import android.widget.RelativeLayout;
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
import com.telnorio.churchplus.adapter.SingleTeamPostDetailAdapter;
import com.telnorio.churchplus.api.CommentOnSinglePostApi;
import com.telnorio.churchplus.api.DeleteCommentOnSinglePostApi;
import com.telnorio.churchplus.api.GetSinglePostApi;
import com.telnorio.churchplus.api.JoinUnJoinChurchPostApi;
import com.telnorio.churchplus.bean.ExpandChildBean;
import com.telnorio.churchplus.bean.ExpandHeaderBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.EditSingleTeamPostDetailCommentActivity;
import com.telnorio.churchplus.ui.ImageViewerActivity;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Shows one team activity post with participants, rejections and comments, and lets the user join,
 * decline, comment, or edit and delete a comment.
 */
public class NotificationTeamDetailsFragment extends Fragment implements ResponseListener, View.OnClickListener {

    Unbinder unbinder;

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.cvApplication)
    CardView cvApplication;
    @BindView(R.id.rcylTeamComment)
    RecyclerView rcylTeamComment;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.txtJoin)
    TextView txtJoin;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.txtCantJoin)
    TextView txtCantJoin;
    @BindView(R.id.rlNotification)
    RelativeLayout rlNotification;
    @BindView(R.id.expandList)
    ExpandableListView expandList;

    LinearLayoutManager layoutManager;
    SingleTeamPostDetailAdapter singleTeamPostDetailAdapter;

    TextView txtDate, txtChurchTitle, txtDesc, txtHeaderJoin, txtHeaderCantJoin;
    ImageView imgChurch;
    String status;

    GetSinglePostApi getSinglePostApi;
    JoinUnJoinChurchPostApi joinUnJoinChurchPostApi;
    CommentOnSinglePostApi commentOnSinglePostApi;
    DeleteCommentOnSinglePostApi deleteCommentOnSinglePostApi;

    ExpandActivityDetailAdapter expandActivityDetailAdapter;
    View header = null;

    public NotificationTeamDetailsFragment() {
        // Required empty public constructor
    }

    public static Fragment newInstance() {
        NotificationTeamDetailsFragment fragment = new NotificationTeamDetailsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_team_details, container, false);

        unbinder = ButterKnife.bind(this, view);

        txtTitle.setText("");
        // Nested scrolling exists only from Lollipop; on older versions the same CoordinatorLayout
        // params are set back instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) expandList.setNestedScrollingEnabled(true);
        else
            expandList.setLayoutParams(((CoordinatorLayout.LayoutParams) expandList.getLayoutParams()));
        // The header is inflated without a parent, so root layout params are not applied; it must
        // be added before setAdapter.
        header = inflater.inflate(R.layout.header_team_activity_fragment, null);
        txtChurchTitle = header.findViewById(R.id.txtChurchTitle);
        txtDate = header.findViewById(R.id.txtDate);
        txtDesc = header.findViewById(R.id.txtDesc);
        imgChurch = header.findViewById(R.id.imgChurch);
        txtHeaderJoin = header.findViewById(R.id.txtHeaderJoin);
        txtHeaderCantJoin = header.findViewById(R.id.txtHeaderCantJoin);
        // Header buttons send the same join and decline requests as txtJoin and txtCantJoin in
        // onViewClicked.
        txtHeaderJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = "1";
                callApi(2);
            }
        });
        txtHeaderCantJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = "0";
                callApi(2);
            }
        });
        expandList.addHeaderView(header);
        // Fixed size lets RecyclerView skip remeasuring when item content changes.
        rcylTeamComment.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        rcylTeamComment.setLayoutManager(layoutManager);

        imgChurch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickImage();
            }
        });

        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Users without a saved member name cannot comment; the stored name is unescaped
                // before the check.
                String str = StringEscapeUtils.unescapeJava(Pref.getStringValue(getActivity(),
                        Const.PREF_USER_NAME, ""));
                if (str.equals("")) {
                    Utils.hideKeyBoardFromView(getActivity());
                    Utils.alertMessage(getActivity(), getString(R.string.alert_not_have_member_name));

                } else {
                    // Search, Done, or a hardware Enter key-down submits; returning true consumes
                    // the action so the keyboard does not act on it too.
                    if ((actionId == EditorInfo.IME_ACTION_SEARCH ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            event != null &&
                                    event.getAction() == KeyEvent.ACTION_DOWN &&
                                    event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        Utils.hideKeyBoardFromView(getActivity());
                        // Unlike the submit check elsewhere this is not trimmed, so a spaces-only
                        // comment is still sent, trimmed to empty.
                        if (etComment.getText().toString().length() > 0)
                            callApi(3);
                        return true;
                    }
                }
                return false;
            }
        });
        return view;
    }

    /**
     * The post loads each time the page shows (so an edited comment shows on return), and again
     * after each successful join, comment or delete.
     */
    @Override
    public void onResume() {
        super.onResume();
        callApi(1);
    }

    public void onClickImage() {
        try {
            // Tapping before the post has loaded hits a null field; the catch swallows that and
            // any other failure, so the tap does nothing.
            if (!getSinglePostApi.getSinglePostBean.image.isEmpty()) {

                Intent intent = new Intent(getActivity(), ImageViewerActivity.class);
                intent.putExtra("image", getSinglePostApi.getSinglePostBean.image);
                // The viewer opens only when this global flag allows it.
                if (Const.Can_Show_Image_Viewer) {
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
        }

    }

    private void callApi(int apiType) {
        // When offline no request starts and no message is shown.
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            if (apiType == 1) {
                getSinglePostApi = new GetSinglePostApi(getActivity(), this);
                getSinglePostApi.execute();
            } else if (apiType == 2) {
                joinUnJoinChurchPostApi = new JoinUnJoinChurchPostApi(getActivity(), this);
                joinUnJoinChurchPostApi.execute(status);
            } else if (apiType == 3) {
                commentOnSinglePostApi = new CommentOnSinglePostApi(getActivity(), this);
                // Trimmed then Java-escaped, matching the unescapeJava used when title and
                // description are displayed.
                commentOnSinglePostApi.execute(StringEscapeUtils.escapeJava(etComment.getText().toString().trim()));
            } else if (apiType == 4) {
                deleteCommentOnSinglePostApi = new DeleteCommentOnSinglePostApi(getActivity(), this);
                deleteCommentOnSinglePostApi.execute();
            }
        }
    }

    @Override
    public void onResponse(String requestName, Const.API_RESULT apiResult, Object response) {
        Utils.dismissProgress();
        // Request names are compared by reference against the Const instances.
        if (requestName == Const.GET_SINGLE_POST && apiResult == Const.API_RESULT.SUCCESS) {
            int result = (int) response;
            if (result == 1) {

                // A successful call with no bean means the activity was deleted; the alert cannot
                // be cancelled and its button leaves the screen.
                if (getSinglePostApi.getSinglePostBean == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(getString(R.string.activity_is_delete))
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    getFragmentManager().popBackStack();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                txtTitle.setText(getSinglePostApi.getSinglePostBean.team_title + " " + getString(R.string.activity));

                // An empty image URL leaves the placeholder in place instead of loading.
                if (!getSinglePostApi.getSinglePostBean.image.isEmpty())
                    Picasso.get().load(getSinglePostApi.getSinglePostBean.image).transform(Utils.setPicturesize()).into(imgChurch);

                // The label text is joined to the raw date before parsing, so parseDate receives
                // the prefix as well.
                txtDate.setText("" + Utils.parseDate(getString(R.string.activity_date) + getSinglePostApi.getSinglePostBean.activity_date));
                txtChurchTitle.setText(StringEscapeUtils.unescapeJava(getSinglePostApi.getSinglePostBean.title));
                txtDesc.setText(StringEscapeUtils.unescapeJava(getSinglePostApi.getSinglePostBean.description));

                String[] arr = {getString(R.string.list_of_participants),
                        getString(R.string.list_of_reject)};
                ArrayList<ExpandHeaderBean> arrayListHeader = new ArrayList<>();
                // Always exactly two groups: index 0 participants, index 1 rejected, matching the
                // order of arr.
                for (int i = 0; i < 2; i++) {
                    ExpandHeaderBean expandHeaderBean = new ExpandHeaderBean();
                    expandHeaderBean.title = arr[i];
                    if (i == 0) {
                        for (int j = 0; j < getSinglePostApi.getSinglePostBean.arrayListParticipant.size(); j++) {
                            ExpandChildBean expandChildBean = new ExpandChildBean();
                            expandChildBean.childTitle = getSinglePostApi.getSinglePostBean.arrayListParticipant.get(j).participant;
                            expandHeaderBean.arrayListChild.add(expandChildBean);
                        }
                    } else if (i == 1) {
                        for (int j = 0; j < getSinglePostApi.getSinglePostBean.arrayListRejected.size(); j++) {
                            ExpandChildBean expandChildBean = new ExpandChildBean();
                            expandChildBean.childTitle = getSinglePostApi.getSinglePostBean.arrayListRejected.get(j).rejected;
                            expandHeaderBean.arrayListChild.add(expandChildBean);
                        }
                    }
                    arrayListHeader.add(expandHeaderBean);
                }
                // A fresh adapter on every reload replaces the old data instead of merging it.
                expandActivityDetailAdapter = new ExpandActivityDetailAdapter(getActivity(), "NotificationTeamDetailsFragment");
                expandActivityDetailAdapter.addData(arrayListHeader, true);
                expandList.setAdapter(expandActivityDetailAdapter);

                // Must run after setAdapter, using the current screen width.
                setGroupIndicatorToRight();

                singleTeamPostDetailAdapter = new SingleTeamPostDetailAdapter(getActivity(), this);
                singleTeamPostDetailAdapter.addData(getSinglePostApi.getSinglePostBean.arrayListComment, true);
                rcylTeamComment.setAdapter(singleTeamPostDetailAdapter);
            }
        } else if (requestName == Const.JOIN_UN_JOIN_CHURCH_POST && apiResult == Const.API_RESULT.SUCCESS) {
            int result = (int) response;
            if (result == 1) {
                callApi(1);
            }
        } else if (requestName == Const.COMMENT_ON_POST && apiResult == Const.API_RESULT.SUCCESS) {
            int result = (int) response;
            if (result == 1) {
                // The input is cleared only after the server accepts the comment, so a failed send
                // keeps the text.
                etComment.setText("");
                callApi(1);
            }
        } else if (requestName == Const.REMOVE_SINGLE_POST_COMMENT && apiResult == Const.API_RESULT.SUCCESS) {
            int result = (int) response;
            if (result == 1) {
                callApi(1);
            }
        }
    }

    private void setGroupIndicatorToRight() {
    /* Get the screen width */
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        // Moves the expand arrow to the right edge: with width 1080 and density 3 the bounds are
        // 1080-105=975 to 1080-15=1065.
        expandList.setIndicatorBounds(width - getDipsFromPixel(35), width
                - getDipsFromPixel(5));
    }

    /**
     * Despite the name, this converts dp to pixels: 35dp at density 2.0 gives (int)(70+0.5)=70.
     */
    public int getDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.imgBack, R.id.txtJoin, R.id.txtCantJoin, R.id.txtTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
            case R.id.txtTitle:
                getFragmentManager().popBackStack();
                break;
            case R.id.txtJoin:
                status = "1";
                callApi(2);
                break;
            case R.id.txtCantJoin:
                status = "0";
                callApi(2);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgMore) {
            // The row position comes from the view tag, which the adapter must set to the index of
            // the comment in its data.
            int position = Integer.parseInt(view.getTag().toString());
            // The chosen comment id is stored in preferences; the edit screen and the delete
            // request take no id, so the stored value decides which comment they act on.
            Pref.setStringValue(getActivity(), Const.PREF_COMMENT_ID, singleTeamPostDetailAdapter.getData().get(position).comment_id);
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
            bottomSheetDialog.setContentView(R.layout.fragment_bottom_sheet_dialog);
            LinearLayout llEdit = bottomSheetDialog.findViewById(R.id.llEdit);
            LinearLayout llDelete = bottomSheetDialog.findViewById(R.id.llDelete);
            llEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), EditSingleTeamPostDetailCommentActivity.class);
                    startActivity(intent);
                    bottomSheetDialog.dismiss();
                }
            });
            llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delete is confirmed first; Cancel does nothing and the bottom sheet closes
                    // either way.
                    new AlertDialog.Builder(getActivity())
                            .setMessage(getActivity().getResources().getString(R.string.Alert_remove_comments))
                            .setPositiveButton(getActivity().getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    callApi(4);
                                }
                            })
                            .setNegativeButton(getActivity().getResources().getString(R.string.cancel),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                        }
                                    }).show();
                    bottomSheetDialog.dismiss();
                }
            });
            bottomSheetDialog.show();
        }
    }
}
