/*
 * Shows one spiritual reading article loaded from a server and records that it has been read.
 * Building the view starts the article request; onResponse then fills the title, name,
 * description, optional image and an expandable list with one group of related Bible references,
 * and right away sends a second request that marks the article read. Tapping a reference saves the
 * book's Chinese name in preferences and replaces the container with a BibleMenuFragment opened at
 * that book and chapter. The article request object is the state the steps share: the list click
 * handler, the image viewer and the mark-read call all read its bean, so they rely on the load
 * having finished.
 */
package com.telnorio.churchplus.ui.fragment;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.ExpandActivityDetailAdapter;
import com.telnorio.churchplus.api.ReadMaterialArticleApi;
import com.telnorio.churchplus.api.SpritualMaterialSingleArticleApi;
import com.telnorio.churchplus.bean.ExpandChildBean;
import com.telnorio.churchplus.bean.ExpandHeaderBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.ImageViewerActivity;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SpiritualityReadingMaterialFragment extends Fragment implements ResponseListener {


    /**
     * Set in onCreateView; unbinding it in onDestroyView sets every bound view field back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.imgMaterial)
    ImageView imgMaterial;
    @BindView(R.id.txtMaterialName)
    TextView txtMaterialName;
    @BindView(R.id.txtMaterialContent)
    TextView txtMaterialContent;
    @BindView(R.id.scrlMaterialContent)
    ScrollView scrlMaterialContent;
    @BindView(R.id.llReadingComplete)
    LinearLayout llReadingComplete;
    @BindView(R.id.expandList)
    ExpandableListView expandList;
    /**
     * Replaced on each article load; its bean is read after the response arrives by the list click
     * handler, onClickImage and the mark-read call.
     */
    SpritualMaterialSingleArticleApi spritualMaterialSingleArticleApi;
    ReadMaterialArticleApi readMaterialArticleApi;

    ExpandActivityDetailAdapter expandActivityDetailAdapter;
    /**
     * Rebuilt on each successful article response; it holds a single group whose children are the
     * related Bible references.
     */
    ArrayList<ExpandHeaderBean> listHeader = null;
    /**
     * The calendar that opened this screen; it is refreshed when this screen closes. It is null
     * after the system recreated this fragment.
     */
    Fragment superFragment;

    public static Fragment newInstance() {
        return new SpiritualityReadingMaterialFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_spirituality_reading_material, container, false);
        unbinder = ButterKnife.bind(this, view);

        // From API 21 the list takes part in nested scrolling inside its parent; on older versions
        // the cast requires the list's layout params to be CoordinatorLayout params, or it throws
        // ClassCastException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            expandList.setNestedScrollingEnabled(true);
        } else {
            CoordinatorLayout.LayoutParams param = (CoordinatorLayout
                    .LayoutParams) expandList.getLayoutParams();
            expandList.setLayoutParams(param);
        }

        expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // childPosition indexes arrayListBooks directly because the only group is built
                // from that list in the same order; groupPosition is not needed since there is
                // just one group.
                Pref.setStringValue(getActivity(), Const.PREF_BOOK_NAME_CHINESE, spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(childPosition).book_name_cn);
                String book_chapter = spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(childPosition).chapter;
                // A reference with a blank chapter opens chapter "1" of its book.
                if (book_chapter.equals("")) {
                    book_chapter = "1";
                }
                Fragment fragment = BibleMenuFragment.newInstance("Sunday", "" + spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.article_name, (EditText) getActivity().findViewById(R.id.etSearch), (RelativeLayout) getActivity().findViewById(R.id.rlChat),
                        spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(childPosition).book_code, book_chapter,
                        spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(childPosition).book_name_cn);

                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                // Puts the Bible screen in flContainerSpirituality and adds it to the back stack,
                // so Back returns here; the article name and the activity's search box and chat
                // layout are passed along with the book code, chapter and Chinese name.
                ft.replace(R.id.flContainerSpirituality, BibleMenuFragment.newInstance("Sunday", "" + spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.article_name, (EditText) getActivity().findViewById(R.id.etSearch), (RelativeLayout) getActivity().findViewById(R.id.rlChat),
                        spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(childPosition).book_code, book_chapter,
                        spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(childPosition).book_name_cn));
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.addToBackStack(null);
                ft.commit();
                // Returning false tells the list the click was not handled.
                return false;
            }
        });
        // Runs each time the view is built, so returning from the Bible screen through the back
        // stack loads the article again.
        callApi(1);
        imgMaterial.setOnClickListener(v -> onClickImage());
        return view;
    }

    public void onClickImage() {
        try {
            // Opens the viewer only when the article has an image URL and
            // Const.Can_Show_Image_Viewer is set; if the article is not loaded yet the exception
            // is caught and the tap does nothing.
            if (!spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.article_image.isEmpty()) {
                Intent intent = new Intent(getActivity(), ImageViewerActivity.class);
                intent.putExtra("image", spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.article_image);
                if (Const.Can_Show_Image_Viewer) {
                    startActivity(intent);
                }
            }
        } catch (Exception e) {

        }
    }

    private void setGroupIndicatorToRight() {
        // Puts the group expand indicator at the right edge: on a 1080 px wide screen with density
        // 3, the bounds are 1080 - 105 = 975 to 1080 - 15 = 1065.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        expandList.setIndicatorBounds(screenWidth - getDipsFromPixel(35), screenWidth
                - getDipsFromPixel(5));
    }

    /**
     * Converts a dp value to pixels by multiplying by the density and rounding to the nearest
     * whole pixel: 35 at density 2.75 gives 96.25 + 0.5 = 96.75, truncated to 96.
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
    }

    // 1 loads the article, 2 marks it as read
    private void callApi(int type) {
        // When offline nothing is sent and no progress is shown; the progress shown here is
        // dismissed in onResponse.
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            // Type 1 loads the article, and so does any type when no article request exists yet,
            // because the mark-read request needs article_id from a loaded bean.
            if (type == 1 || spritualMaterialSingleArticleApi == null) {
                spritualMaterialSingleArticleApi = new SpritualMaterialSingleArticleApi(getActivity(), this);
                spritualMaterialSingleArticleApi.execute();
            } else if (type == 2) {
                readMaterialArticleApi = new ReadMaterialArticleApi(getActivity(), this);
                readMaterialArticleApi.execute(spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.article_id);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (superFragment instanceof SpiritualityMenuFragment) {
            ((SpiritualityMenuFragment) superFragment).onResume();
        }
        unbinder.unbind();
    }

    @OnClick({R.id.imgBack, R.id.llReadingComplete, R.id.txtTitle})
    public void onViewClicked(View view) {
        // Both the back arrow and the title pop the back stack; the reading-complete button sends
        // the mark-read request.
        switch (view.getId()) {
            case R.id.imgBack:
                getFragmentManager().popBackStack();
                break;
            case R.id.txtTitle:
                getFragmentManager().popBackStack();
                break;
            case R.id.llReadingComplete:
                //call api
                callApi(2);
                break;
        }
    }

    @Override
    public void onResponse(String apiName, Const.API_RESULT result, Object response) {
        // Runs for every response of either request, success or failure, which ends the progress
        // shown in callApi.
        Utils.dismissProgress();
        if (apiName == Const.SPIRITUAL_MATERIAL_SINGLE_ARTICLE && result == Const.API_RESULT.SUCCESS) {
            // The response is the request's integer status code; only code 1 fills the screen.
            int apiCode = (int) response;
            if (apiCode == 1) {
                String[] groupTitle = {getString(R.string.related_bible)};
                //Set Value
                txtTitle.setText("" + spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.article_name);
                txtMaterialName.setText("" + spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.article_name);
                txtMaterialContent.setText("" + spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.article_description);
                if (!spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.article_image.equals("")) {
                    Picasso.get().load(spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.article_image)
                            .transform(Utils.setDetailPictureSize())
                            .into(imgMaterial);
                }

                // groupTitle has one entry, so the loop runs once and case 0 adds one child per
                // related book.
                listHeader = new ArrayList<ExpandHeaderBean>();
                for (int i = 0; i < groupTitle.length; i++) {
                    ExpandHeaderBean headerBean = new ExpandHeaderBean();
                    headerBean.title = groupTitle[i];
                    switch (i) {
                        case 0:
                            for (int j = 0; j < spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.size(); j++) {
                                //add sub category list into header list
                                ExpandChildBean expandChildBean = new ExpandChildBean();
                                // Example: chapter "3" and verse "16" give the book name, then "3"
                                // plus the chapter suffix, then "16" plus the verse suffix; a
                                // blank verse drops the verse part; a blank chapter leaves just
                                // the book name, whatever the verse.
                                if (!spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(j).verse.equals("") &&
                                        !spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(j).chapter.equals("")) {
                                    expandChildBean.childTitle = spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(j).book_name_cn + " " + spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(j).chapter + getString(R.string.ch) +
                                            " " + spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(j).verse + getString(R.string.verse);
                                } else if (spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(j).verse.equals("") &&
                                        !spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(j).chapter.equals("")) {
                                    expandChildBean.childTitle = spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(j).book_name_cn + " " + spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(j).chapter + getString(R.string.ch);
                                } else {
                                    expandChildBean.childTitle = spritualMaterialSingleArticleApi.spritualMaterialSingleArticleBean.arrayListBooks.get(j).book_name_cn;
                                }
                                headerBean.arrayListChild.add(expandChildBean);
                            }
                            break;
                    }
                    listHeader.add(headerBean);
                }
                expandActivityDetailAdapter = new ExpandActivityDetailAdapter(getActivity(), "SpiritualMaterialArticalFragment");
                expandActivityDetailAdapter.addData(listHeader, true);
                expandList.setAdapter(expandActivityDetailAdapter);
                // Placed after the adapter is set, once the activity's window can be measured.
                setGroupIndicatorToRight();
                // Every successful article load is followed at once by the mark-read request.
                callApi(2);
            }
        } else if (apiName == Const.READ_MATERIAL_ARTICLE && result == Const.API_RESULT.SUCCESS) {
            int apiCode = (int) response;
            if (apiCode == 1) {
                EditText etSaerch = getActivity().findViewById(R.id.etSearch);
                RelativeLayout rlChat = getActivity().findViewById(R.id.rlChat);
                // Success with code 1 hides the reading-complete button; success with any other
                // code leaves it visible.
                llReadingComplete.setVisibility(View.GONE);
            }
        } else if (apiName == Const.READ_MATERIAL_ARTICLE && result == Const.API_RESULT.FAIL) {
            // A failed mark-read request also hides the button.
            llReadingComplete.setVisibility(View.GONE);
        }
    }
}
