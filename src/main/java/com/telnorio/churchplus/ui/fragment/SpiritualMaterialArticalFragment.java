/*
 * Shows one spiritual-material article. On view creation it adds a header view for the description
 * and image to an expandable list, then starts the single-article request. onResponse later fills
 * the title, description, image and one "related Bible" group built from the response's book list.
 * The click listeners and onClickImage all read the bean held by spritualMaterialSingleArticleApi,
 * so they rely on that request having been created and answered. Tapping a passage opens
 * BibleMenuFragment in the container chosen by isfromChurch, and the back controls pop the stack
 * in a way that also depends on isfromChurch.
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
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SpiritualMaterialArticalFragment extends Fragment
        implements ResponseListener {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtBecomeFollowerTitle)
    TextView txtBecomeFollowerTitle;
    @BindView(R.id.rlBecomeFollower)
    CardView rlBecomeFollower;
    @BindView(R.id.expandList)
    ExpandableListView expandList;
    Unbinder unbinder;

    TextView txtDesc;
    ImageView imgChurch;

    View header = null;
    ExpandActivityDetailAdapter expandActivityDetailAdapter;
    /**
     * Defaults to true and decides two things: which container a child tap replaces, and whether
     * the back controls pop to the "SMF2" entry or just one step.
     */
    boolean isfromChurch = true;
    String categoryTitle = "";

    SpritualMaterialSingleArticleApi spritualMaterialSingleArticleApi;

    /**
     * Rebuilt from scratch on every successful response; it holds the single related-Bible group.
     */
    ArrayList<ExpandHeaderBean> listHeader = null;

    /**
     * Takes no arguments, so isfromChurch and categoryTitle keep their defaults unless the caller
     * sets them on the returned instance.
     */
    public static Fragment newInstance() {
        SpiritualMaterialArticalFragment fragment = new SpiritualMaterialArticalFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_spiritual_material_artical, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Stays blank until onResponse supplies the article name.
        txtBecomeFollowerTitle.setText("");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            expandList.setNestedScrollingEnabled(true);
        } else {
            // This cast requires expandList's parent to be a CoordinatorLayout; otherwise it
            // throws ClassCastException on pre-Lollipop devices.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) expandList.getLayoutParams();
            expandList.setLayoutParams(layoutParams);
        }

        header = inflater.inflate(R.layout.header_spiritual_material_artical_fragment, null);
        txtDesc = header.findViewById(R.id.txtDesc);
        imgChurch = header.findViewById(R.id.imgChurch);
        // The header is added before any adapter is set, which older ListView versions require.
        expandList.addHeaderView(header);

        // When the device is offline this does nothing, so no progress dialog appears and no
        // content loads.
        callApi(1);

        imgChurch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickImage();
            }
        });

        expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // An empty stored user id is treated as not logged in.
                if (!Pref.getStringValue(getActivity(), Const.PREF_USER_ID, "").isEmpty()) {

                    // Group 0 is the only group built. The warning appears when the article has no
                    // books, while the list's default expand handling still runs.
                    if (groupPosition == 0 && spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.size() == 0) {
                        Utils.alertMessage(getActivity(), getString(R.string.there_is_no_related_bible_available));
                    }

                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(R.string.you_must_login_first)

                            .setPositiveButton(getActivity().getResources().getString(R.string.login), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Sets the PREF_USER_ID_FROM_ANOTHER_SCREEN flag before
                                    // launching LoginActivity.
                                    Pref.setBooleanValue(getActivity(), Const.PREF_USER_ID_FROM_ANOTHER_SCREEN, true);
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });

                    AlertDialog alert = builder.create();
                    alert.show();
                }
                // Returning false keeps the default expand and collapse behaviour whether or not
                // the user is logged in.
                return false;
            }
        });

        expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // childPosition indexes arrayListBooks directly. This works because onResponse
                // creates exactly one child per book, in the same order.
                Pref.setStringValue(getActivity(), Const.PREF_BOOK_NAME_CHINESE, spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(childPosition).book_name_cn);
                String strChapter = spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(childPosition).chapter;
                // An entry with an empty chapter opens at chapter "1".
                if (strChapter.equals(""))
                    strChapter = "1";

                BibleMenuFragment.newInstance("Sunday",
                        spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.article_name + "",
                        (EditText) getActivity().findViewById(R.id.etSearch),
                        (RelativeLayout) getActivity().findViewById(R.id.rlChat),
                        spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(childPosition).book_code,
                        strChapter,
                        spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(childPosition).book_name_cn);


                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                // The new fragment receives the host activity's etSearch and rlChat views, along
                // with this book's code, chapter and Chinese name.
                BibleMenuFragment bibleMenuFragment = BibleMenuFragment.newInstance("Sunday",
                        spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.article_name + "",
                        (EditText) getActivity().findViewById(R.id.etSearch),
                        (RelativeLayout) getActivity().findViewById(R.id.rlChat),
                        spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(childPosition).book_code,
                        strChapter,
                        spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(childPosition).book_name_cn);
                // When the article was not opened from the church screen, the Bible fragment is
                // told so and goes into the Bible container instead.
                if (isfromChurch) {
                    ft.replace(R.id.flContainer, bibleMenuFragment);
                } else {
                    bibleMenuFragment.isfromChurch = false;
                    ft.replace(R.id.flContainerBible, bibleMenuFragment);
                }
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // Adding the transaction to the back stack lets Back return to this article.
                ft.addToBackStack(null);
                ft.commit();
                return false;
            }
        });
        return view;
    }

    /**
     * Opens the full-size image only when the article has a non-empty image URL and
     * Const.Can_Show_Image_Viewer is true. A tap before the response arrives throws a
     * NullPointerException, which the catch swallows, so the tap does nothing.
     */
    public void onClickImage() {
        try{
            if (!spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.article_image.isEmpty()) {
                Intent i = new Intent(getActivity(), ImageViewerActivity.class);
                i.putExtra("image", spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.article_image);
                if (Const.Can_Show_Image_Viewer)
                    startActivity(i);
            }
        }catch (Exception e){

        }
    }

    /**
     * Moves the expand indicator to the right edge of the screen.
     */
    private void setGroupIndicatorToRight() {
        /* Get the screen width */
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        // getDipsFromPixel converts dp to px. For example, at 1080 px width and density 3, 35
        // becomes 105 and 5 becomes 15, giving bounds 975 to 1065.
        expandList.setIndicatorBounds(width - getDipsFromPixel(35), width - getDipsFromPixel(5));
    }

    /* Util method to convert dips to pixels */
    public int getDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    /**
     * Only type 1 is handled. The progress dialog shown here is dismissed in onResponse.
     */
    private void callApi(int type) {
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            if (type == 1) {
                // Each call creates a fresh request object, and its bean replaces the one the
                // listeners read.
                spritualMaterialSingleArticleApi = new SpritualMaterialSingleArticleApi(getActivity(), this);
                spritualMaterialSingleArticleApi.execute();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The back arrow and the title text share this handler.
     */
    @OnClick({R.id.imgBack, R.id.txtBecomeFollowerTitle})
    public void onViewClicked() {
        Utils.print("popBonViewClicked : " + getFragmentManager().getBackStackEntryCount());
        if (isfromChurch) {
            Utils.print("popSMF2");
            // POP_BACK_STACK_INCLUSIVE pops the entry named "SMF2" and everything above it, so
            // that name must be on the stack for this to leave the screen.
            getFragmentManager().popBackStack("SMF2", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onResponse(String name, Const.API_RESULT result, Object object) {
        // The progress dialog is dismissed for every response, including failures and other
        // request names.
        Utils.dismissProgress();
        // The view is filled only for a successful single-article response whose payload is the
        // Integer 1.
        if (name == Const.SPIRITUAL_MATERIAL_SINGLE_ARTICLE && result == Const.API_RESULT.SUCCESS && (Integer) object == 1) {

            // A null bean after a result response means the article was deleted; the only way out
            // of the dialog pops this fragment.
            if (spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(getString(R.string.article_is_delete)).setCancelable(false)
                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Non-cancelable, so confirming is the only way out; confirming
                                // pops this fragment.
                                getFragmentManager().popBackStack();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
                return;
            }

            // One title for one group, which is why the loop below runs exactly once.
            String[] arrTitle = {getString(R.string.related_bible)};
            txtBecomeFollowerTitle.setText(spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.article_name + "");
            txtDesc.setText(spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.article_description + "");
            // An empty image URL skips loading, leaving whatever imgChurch already shows.
            if (!spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.article_image.equals(""))
                Picasso.get().load(spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.article_image).transform(Utils.setDetailPictureSize()).into(imgChurch);

            listHeader = new ArrayList<>();

            for (int i = 0; i < 1; i++) {
                ExpandHeaderBean expandHeaderBean = new ExpandHeaderBean();
                expandHeaderBean.title = arrTitle[i];
                if (i == 0) {
                    for (int j = 0; j < spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.size(); j++) {
                        ExpandChildBean expandChildBean = new ExpandChildBean();
                        // Titles have three forms. With chapter and verse, "name chapter+ch
                        // verse+verse", so "X", "3", "16" gives "X 3<ch> 16<verse>". With only a
                        // chapter, "name chapter+ch". Otherwise, including a verse with no
                        // chapter, just the name.
                        if (!spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(j).verse.equals("") && !spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(j).chapter.equals(""))
                            expandChildBean.childTitle = spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(j).book_name_cn
                                    + " "
                                    + spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(j).chapter
                                    + getString(R.string.ch)
                                    + " "
                                    + spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(j).verse
                                    + getString(R.string.verse);
                        else if (spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(j).verse.equals("") && !spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(j).chapter.equals(""))
                            expandChildBean.childTitle = spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(j).book_name_cn
                                    + " "
                                    + spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(j).chapter
                                    + getString(R.string.ch);
                        else
                            expandChildBean.childTitle = spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(j).book_name_cn;

                        expandHeaderBean.arrayListChild.add(expandChildBean);
                    }
                }
                listHeader.add(expandHeaderBean);
            }
            expandActivityDetailAdapter = new ExpandActivityDetailAdapter(getActivity(), "SpiritualMaterialArticalFragment");
            expandActivityDetailAdapter.addData(listHeader, true);
            expandList.setAdapter(expandActivityDetailAdapter);
            // Runs after the adapter is set, once per successful response.
            setGroupIndicatorToRight();
        }
    }
}
