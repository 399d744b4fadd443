/*
 * Shows one news post. Each time the fragment resumes it fetches the post through
 * SingleNewsPostApi, and onResponse reads the result from that API object's newsPostBean field. A
 * status of 1 with a bean fills a header view above an expandable list with the title, date,
 * description and image. It then builds at most one list group, holding the post's related URL,
 * and finally calls UpdatePostClickedApi. onClickImage and openUrl read the same newsPostBean, so
 * they depend on an earlier fetch. The back arrow and the title both pop the fragment back stack.
 */
package com.telnorio.churchplus.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.ExpandActivityDetailAdapter;
import com.telnorio.churchplus.api.SingleNewsPostApi;
import com.telnorio.churchplus.api.UpdatePostClickedApi;
import com.telnorio.churchplus.bean.ExpandChildBean;
import com.telnorio.churchplus.bean.ExpandHeaderBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.ImageViewerActivity;
import com.telnorio.churchplus.ui.LoginActivity;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Both API objects report through onResponse, and the apiName argument tells their callbacks
 * apart.
 */
public class NewsPostDetailFragment extends Fragment implements ResponseListener {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtActivityTitle)
    TextView txtActivityTitle;
    @BindView(R.id.expandList)
    ExpandableListView expandList;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.rlNewsFeed)
    CardView rlNewsFeed;
    Unbinder unbinder;
    /**
     * Static, so newInstance writes a single value shared by every instance, not one value per
     * fragment.
     */
    static boolean shasbind = false;
    /**
     * Request codes passed to callApi, which runs a different API for each one.
     */
    public static final int SINGLE_NEWS_POST = 1;
    public static final int UPDATE_POST_CLICKED = 2;
    SingleNewsPostApi singleNewsPostApi;
    UpdatePostClickedApi updatePostClickedApi;
    ExpandActivityDetailAdapter expandActivityDetailAdapter;
    /**
     * Inflated in onCreateView and added as the list's header; the four view fields below point
     * into it and are not cleared by ButterKnife's unbind.
     */
    View header = null;
    ImageView imgChurch;
    TextView txtDesc;
    TextView txtChurchTitle;
    TextView txtDate;
    View foooter = null;
    /**
     * Group titles for the expandable list, rebuilt on each successful load.
     */
    ArrayList<String> array = new ArrayList<>();
    /**
     * Set to the loaded post's news_post_id in onResponse.
     */
    String activity_id = "";
    String module_type = "1";

    /**
     * Stores has_bind in the static field and returns a fresh fragment.
     */
    public static Fragment newInstance(boolean has_bind) {
        shasbind = has_bind;
        return new NewsPostDetailFragment();
    }

    RecyclerView rcylComments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_post_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        txtActivityTitle.setText("");
        // On API 21 and later the list takes part in nested scrolling. Below that, its layout
        // params are reapplied unchanged, and the cast needs the list's parent to be a
        // CoordinatorLayout or it throws ClassCastException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            expandList.setNestedScrollingEnabled(true);
        }else {
            CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams)expandList.getLayoutParams();
            expandList.setLayoutParams(p);
        }
        // Inflated with no parent and added as a header before onResponse sets any adapter on the
        // list.
        header = inflater.inflate(R.layout.header_chuch_activity_fragment, null);
        txtChurchTitle = header.findViewById(R.id.txtChurchTitle);
        txtDate = header.findViewById(R.id.txtDate);
        txtDesc = header.findViewById(R.id.txtDesc);
        imgChurch = header.findViewById(R.id.imgChurch);
        expandList.addHeaderView(header);
        imgChurch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickImage();
            }
        });
        // Group 2 needs a logged-in user: an empty stored user id brings up a dialog whose login
        // button sets PREF_USER_ID_FROM_ANOTHER_SCREEN and then opens LoginActivity.
        expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                if (groupPosition == 2) {
                    if (Pref.getStringValue(getActivity(), Const.PREF_USER_ID, "").isEmpty()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage(R.string.you_must_login_first)
                                .setPositiveButton(getActivity().getResources().getString(R.string.login), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        Pref.setBooleanValue(getActivity(), Const.PREF_USER_ID_FROM_ANOTHER_SCREEN, true);
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        startActivity(intent);
                                        dialogInterface.dismiss();
                                    }
                                });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                }
                // Returning false lets the list still run its default expand or collapse for the
                // tapped group.
                return false;
            }
        });
        // Group 0 is the related-URL group built in onResponse, so tapping its child opens that
        // URL.
        expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                if (groupPosition == 0) {
                    openUrl();
                }
                return false;
            }
        });
        // Read just after binding, so a caller must set isShowTitleBar to false before the view is
        // created for the card to be hidden.
        if (!isShowTitleBar) {
            hideTtileBar();
        }
        return view;
    }

    /**
     * Opens the image viewer only when the loaded post has a non-empty image and
     * Const.Can_Show_Image_Viewer is true. The catch swallows every exception, including a tap
     * before any fetch has set singleNewsPostApi, so such a tap does nothing.
     */
    public void onClickImage() {
        try {
            if (!singleNewsPostApi.newsPostBean.image.isEmpty()) {
                Intent intent = new Intent(getActivity(), ImageViewerActivity.class);
                intent.putExtra("image", singleNewsPostApi.newsPostBean.image);
                if (Const.Can_Show_Image_Viewer) {
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Places the group indicator near the right edge of the screen. For example, a width of 1080
     * at density 3 gives bounds of 1080-105 = 975 to 1080-15 = 1065 pixels.
     */
    private void setGroupIndicatorToRight() {
        /* Get the screen width */
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        expandList.setIndicatorBounds(width - getDipsFromPixel(35), width - getDipsFromPixel(5));
    }

    /**
     * Multiplies by the density and adds 0.5 before the int cast, so the result rounds to the
     * nearest whole number; 35 at density 2.75 gives 96.25 + 0.5, which becomes 96.
     */
    public int getDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    /**
     * Refetches on every resume, including a return from the login or image viewer screens this
     * fragment starts.
     */
    @Override
    public void onResume() {
        super.onResume();
        callApi(SINGLE_NEWS_POST);
    }

    /**
     * Does nothing while offline, and then no progress is shown. When online, progress is shown
     * before either request, and onResponse dismisses it.
     */
    private void callApi(int API_Type) {
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            if (API_Type == SINGLE_NEWS_POST) {
                singleNewsPostApi = new SingleNewsPostApi(getActivity(), this);
                singleNewsPostApi.execute();
            } else if (API_Type == UPDATE_POST_CLICKED) {
                updatePostClickedApi = new UpdatePostClickedApi(getActivity(), this);
                // Sends the type "newspost" and the post id stored in preferences, or an empty
                // string when none is stored.
                updatePostClickedApi.execute(((String) "newspost"), Pref.getStringValue(getActivity(), Const.PREF_NEWS_POST_ID, ""));
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the fields bound by ButterKnife; the header's view fields still hold their
        // views.
        unbinder.unbind();
    }

    /**
     * The back arrow and the screen title share this handler.
     */
    @OnClick({R.id.imgBack, R.id.txtActivityTitle})
    public void onViewClicked() {
        getFragmentManager().popBackStack();
    }

    /**
     * Parses news_url from the last loaded post, so a post must be loaded first.
     */
    void openUrl() {
        Intent browserIntent = new Intent();
        browserIntent.setAction(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(singleNewsPostApi.newsPostBean.news_url));
        startActivity(browserIntent);
    }

    /**
     * Progress is dismissed for every callback. Only the detail response goes on to change the
     * screen, so the response from UpdatePostClickedApi just dismisses progress.
     */
    @Override
    public void onResponse(String apiName, Const.API_RESULT apiResult, Object data) {
        Utils.dismissProgress();
        if (apiName == Const.GET_SINGLE_NEWS_POST) {
            if (apiResult == Const.API_RESULT.SUCCESS) {
                // The data cast unboxes an Integer status; only 1 goes on to fill the screen.
                int status = (int) data;
                if (status == 1) {
                    // the post no longer exists
                    if (singleNewsPostApi.newsPostBean == null) {
                        // The dialog cannot be cancelled, so its confirm button, which pops the
                        // back stack, is the only way out; the return skips filling the views.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage(getString(R.string.activity_is_delete)).setCancelable(false)
                                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        getFragmentManager().popBackStack();
                                    }
                                });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        return;
                    }
                    // A fresh list, so repeated resumes do not add the URL title twice.
                    array = new ArrayList<>();
                    activity_id = singleNewsPostApi.newsPostBean.news_post_id;
                    // Concatenating with "" makes a null field show as the text "null" rather than
                    // throw.
                    txtChurchTitle.setText("" + singleNewsPostApi.newsPostBean.title);
                    txtActivityTitle.setText("" + singleNewsPostApi.newsPostBean.title);
                    txtDate.setText("" + Utils.parseDate(singleNewsPostApi.newsPostBean.created_at));
                    txtDesc.setText("" + singleNewsPostApi.newsPostBean.description);
                    // Picasso loads the image asynchronously and applies the detail size transform
                    // before it goes into the header's image view.
                    Picasso.get().load(singleNewsPostApi.newsPostBean.image).transform(Utils.setDetailPictureSize()).into(imgChurch);
                    //array add event url
                    if (singleNewsPostApi.newsPostBean.news_url.length() > 0)
                        array.add(getString(R.string.related_url));

                    // Each title becomes a group, and only index 0 gets a child carrying news_url.
                    // A non-empty URL gives one group with one child; an empty URL gives no groups
                    // at all.
                    ArrayList<ExpandHeaderBean> listData = new ArrayList<>();
                    for (int i = 0; i < array.size(); i++) {
                        ExpandHeaderBean expanHeaderBean = new ExpandHeaderBean();
                        expanHeaderBean.title = array.get(i);
                        if (i == 0) {
                            ExpandChildBean expanChildBean = new ExpandChildBean();
                            expanChildBean.childTitle = singleNewsPostApi.newsPostBean.news_url;
                            expanHeaderBean.arrayListChild.add(expanChildBean);
                        }
                        listData.add(expanHeaderBean);
                    }
                    // A new adapter is made on each load and replaces the list's previous one.
                    expandActivityDetailAdapter = new ExpandActivityDetailAdapter(getActivity(), "NewsPostDetailFragment");
                    expandActivityDetailAdapter.addData(listData, true);
                    expandList.setAdapter(expandActivityDetailAdapter);
                    // Runs after the adapter is set and uses the activity's display, so the
                    // fragment must still be attached.
                    setGroupIndicatorToRight();
                    // Chained after the detail load, so each resume that finds the post triggers
                    // exactly one click update.
                    callApi(UPDATE_POST_CLICKED);
                }
            }
        }
    }

    ////show or hide titlebar
    public boolean isShowTitleBar = true;

    /**
     * Hides the rlNewsFeed card; it uses the bound field, so it only works after onCreateView has
     * bound the views.
     */
    public void hideTtileBar() {
        rlNewsFeed.setVisibility(View.GONE);
    }
}
