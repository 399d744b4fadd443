/*
 * Shows one spiritual-material article and its related Bible references. onCreateView inflates the
 * layout, adds a header holding the description text and image to the expandable list, and starts
 * SpritualMaterialSingleArticleApi with this fragment as its listener. When onResponse reports
 * success with data 1, it fills the title, description and image from the API object's bean. It
 * then builds one group whose children are the book references, and installs the adapter. Child
 * clicks read the same bean by index to open the Bible reader, so they depend on that response
 * having arrived. Back and title clicks pop the fragment back stack.
 */
package com.telnorio.churchplus.ui.fragment;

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

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.ExpandActivityDetailAdapter;
import com.telnorio.churchplus.api.SpritualMaterialSingleArticleApi;
import com.telnorio.churchplus.bean.ExpandChildBean;
import com.telnorio.churchplus.bean.ExpandHeaderBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.ImageViewerActivity;
import com.telnorio.churchplus.ui.LoginActivity;
import com.telnorio.churchplus.ui.MySpiritualArticleBible;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MySpiritualMaterialArticalFragment extends Fragment implements ResponseListener {


    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtBecomeFollowerTitle)
    TextView txtBecomeFollowerTitle;
    @BindView(R.id.rlBecomeFollower)
    CardView rlBecomeFollower;
    @BindView(R.id.expandList)
    ExpandableListView expandList;


    View header = null;
    TextView txtDesc;

    Unbinder unbinder;
    ImageView imgChurch;

    /**
     * Holds the request and, once it answers, the article bean that onResponse, onClickImage and
     * the child click handler all read.
     */
    SpritualMaterialSingleArticleApi spritualMaterialSingleArticleApi;
    /**
     * Chooses which named back-stack entry onViewClicked pops; it starts as true.
     */
    boolean isfromChurch = true;
    String categoryTitle = "";
    /**
     * Groups built in onResponse: one ExpandHeaderBean per title, with the book references as its
     * children.
     */
    ArrayList<ExpandHeaderBean> listHeader = null;
    ExpandActivityDetailAdapter expandActivityDetailAdapter;

    public static Fragment newInstance() {
        return new MySpiritualMaterialArticalFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_spiritual_material_artical, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Clears the title until onResponse sets it to the article name.
        txtBecomeFollowerTitle.setText("");

        // Nested scrolling is only turned on for API 21 and above. The else branch casts to
        // CoordinatorLayout.LayoutParams, so it needs expandList's parent to be a
        // CoordinatorLayout or it throws ClassCastException.
        if (Build.VERSION.SDK_INT >= 21) {
            expandList.setNestedScrollingEnabled(true);
        } else {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) expandList.getLayoutParams();
            expandList.setLayoutParams(layoutParams);
        }

        // The header is inflated with no parent because addHeaderView attaches it. It is added
        // here, before onResponse calls setAdapter, which older ListView versions require.
        header = inflater.inflate(R.layout.header_spiritual_material_artical_fragment, null);
        txtDesc = header.findViewById(R.id.txtDesc);
        imgChurch = header.findViewById(R.id.imgChurch);

        expandList.addHeaderView(header);

        // Shows a progress indicator only if the device is online; onResponse dismisses it.
        callApi(1);

        imgChurch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickImage();
            }
        });

        expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // An empty stored user id counts as not logged in. The dialog then offers a login
                // button. The method returns false either way, so the list still handles the tap
                // normally.
                if (Pref.getStringValue(getActivity(), Const.PREF_USER_ID, "").isEmpty()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(R.string.you_must_login_first)
                            .setPositiveButton(getActivity().getResources().getString(R.string.login), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Sets the flag that marks the login as started from another
                                    // screen, then opens LoginActivity.
                                    Pref.setBooleanValue(getActivity(), Const.PREF_USER_ID_FROM_ANOTHER_SCREEN, true);
                                    Intent startIntent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(startIntent);
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                return false;
            }
        });


        expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {


                // The group index i is ignored and the child index i1 indexes arrayListBooks
                // directly. This works because onResponse adds one child per book, in list order,
                // to the only group.
                String article_name = spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.article_name;
                String book_name_cn = spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(i1).book_name_cn;
                String book_code = spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(i1).book_code;
                String chapter = spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(i1).chapter;
                startActivity(new Intent(getActivity(), MySpiritualArticleBible.class)
                        .putExtra("code", book_code)
                        .putExtra("chapter", chapter)
                        .putExtra("name_cn", book_name_cn)
                        .putExtra("article", article_name));
                // Returning false leaves the click to the list's default handling after the reader
                // is started.
                return false;
            }
        });

        return view;
    }

    /**
     * Opens the full-screen viewer only when the article image URL is non-empty and
     * Const.Can_Show_Image_Viewer is true. Any exception thrown while reading the bean is caught
     * and ignored.
     */
    public void onClickImage() {
        try {
            if (!spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.article_image.isEmpty()) {
                Intent intent = new Intent(getActivity(), ImageViewerActivity.class);
                intent.putExtra("image", spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.article_image);
                if (Const.Can_Show_Image_Viewer)
                    startActivity(intent);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Moves the group indicator to the right edge. For example, on a 1080-pixel-wide screen with
     * density 3.0 the bounds are 1080 - 105 = 975 to 1080 - 15 = 1065.
     */
    private void setGroupIndicatorToRight() {
        /* Get the screen width */
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        expandList.setIndicatorBounds(width - getDipsFromPixel(35), width - getDipsFromPixel(5));
    }

    /**
     * Multiplies the value by the display density and rounds to the nearest pixel. For example, 35
     * at density 1.5 gives (int)(52.5 + 0.5) = 53.
     */
    public int getDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    /**
     * When offline nothing happens: no progress is shown and no request is made. Only status 1
     * starts a request.
     */
    private void callApi(int status_id) {
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            switch (status_id) {
                case 1:
                    spritualMaterialSingleArticleApi = new SpritualMaterialSingleArticleApi(getActivity(), this);
                    spritualMaterialSingleArticleApi.execute();
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings created in onCreateView.
        unbinder.unbind();
    }


    /**
     * Both the back image and the title call this. POP_BACK_STACK_INCLUSIVE removes the named
     * entry "SMF2" or "BMF2" along with every entry above it.
     */
    @OnClick({R.id.imgBack, R.id.txtBecomeFollowerTitle})
    public void onViewClicked() {
        Utils.print("popBonViewClicked : " + getFragmentManager().getBackStackEntryCount());
        if (isfromChurch) {
            Utils.print("popSMF2");
            getFragmentManager().popBackStack("SMF2", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            Utils.print("popBMF2");
            getFragmentManager().popBackStack("BMF2", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

    }

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object data) {
        // Dismisses the progress indicator for every response, including failures, before checking
        // the tag and result.
        Utils.dismissProgress();
        if (tag == Const.SPIRITUAL_MATERIAL_SINGLE_ARTICLE && result == Const.API_RESULT.SUCCESS) {
            // data is cast to int, and only the value 1 fills the screen.
            if ((int) data == 1) {
                // There is one group title, so the loop runs once and j == 0 is the group that
                // receives the book children.
                String[] title = {getString(R.string.related_bible)};
                txtBecomeFollowerTitle.setText("" + spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.article_name);
                txtDesc.setText("" + spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.article_description);
                // Picasso is called only for a non-empty URL; otherwise the header image keeps its
                // layout default.
                if (!spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.article_image.equals("")) {
                    Picasso.get().load(spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.article_image).transform(Utils.setDetailPictureSize()).into(imgChurch);
                }

                listHeader = new ArrayList<>();
                for (int j = 0; j < title.length; j++) {
                    ExpandHeaderBean expandHeaderBean = new ExpandHeaderBean();
                    expandHeaderBean.title = title[j];
                    if (j == 0) {
                        for (int i = 0; i < spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.size(); i++) {
                            ExpandChildBean expandChildBean = new ExpandChildBean();
                            // Builds the child label from the non-empty parts. For chapter "3" and
                            // verse "16" it is the book name, then " 3" plus the chapter suffix,
                            // then " 16" plus the verse suffix. With an empty verse it stops after
                            // the chapter. If the chapter is empty, only the book name is used.
                            if (!spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(i).verse.equals("") && !spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(i).chapter.equals(""))
                                expandChildBean.childTitle = spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(i).book_name_cn + " " + spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(i).chapter + getString(R.string.ch) + " " + spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(i).verse + getString(R.string.verse);
                            else if (spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(i).verse.equals("") && !spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(i).chapter.equals(""))
                                expandChildBean.childTitle = spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(i).book_name_cn + " " + spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(i).chapter + getString(R.string.ch);
                            else
                                expandChildBean.childTitle = spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(i).book_name_cn;
                            expandHeaderBean.arrayListChild.add(expandChildBean);
                        }
                    }
                    listHeader.add(expandHeaderBean);
                }
                // A new adapter is created on each successful response, replacing any earlier
                // data.
                expandActivityDetailAdapter = new ExpandActivityDetailAdapter(getActivity(), "SpiritualMaterialArticalFragment");
                expandActivityDetailAdapter.addData(listHeader, true);
                expandList.setAdapter(expandActivityDetailAdapter);
                // Placed after setAdapter so the indicator bounds apply to the list that is now
                // filled.
                setGroupIndicatorToRight();
            }
        }
    }
}
