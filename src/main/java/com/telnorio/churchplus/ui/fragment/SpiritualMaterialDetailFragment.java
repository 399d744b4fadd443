/*
 * Shows one spiritual material and lets the user subscribe to it, cancel a subscription, or open
 * one of its articles. Every onResume fetches the material through SpritualSingleMaterialApi.
 * onResponse then fills a list header, sets the subscribe bar from subscribe_status, loads the
 * articles into the expandable list and reports a click through UpdatePostClickedApi. A subscribe
 * or cancel request shows a confirmation dialog on success and fetches the material again, so the
 * bar flips to the new state. Group taps, image taps and subscribe responses all read the last
 * fetched bean from spritualSingleMaterialApi, and the isfromChurch flag picks which container and
 * back-stack names are used.
 */
package com.telnorio.churchplus.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.ExpandSpiritualMaterialDetailAdapter;
import com.telnorio.churchplus.api.RemoveMySubscribeSpiritualMaterialApi;
import com.telnorio.churchplus.api.SpritualMaterialSubscribeApi;
import com.telnorio.churchplus.api.SpritualSingleMaterialApi;
import com.telnorio.churchplus.api.UpdatePostClickedApi;
import com.telnorio.churchplus.bean.SpiritualMaterialBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.ImageViewerActivity;
import com.telnorio.churchplus.ui.LoginActivity;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SpiritualMaterialDetailFragment extends Fragment implements ResponseListener {
    Unbinder unbinder;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtActivityTitle)
    TextView txtActivityTitle;
    @BindView(R.id.rlNewsFeed)
    CardView rlNewsFeed;
    @BindView(R.id.expandList)
    ExpandableListView expandList;
    @BindView(R.id.llSubscribe)
    LinearLayout llSubscribe;
    @BindView(R.id.imgAdd)
    ImageView imgAdd;
    @BindView(R.id.txtSubscribe)
    TextView txtSubscribe;
    /**
     * The list header holding the material name, provider, description and image; it is inflated
     * in onCreateView and filled in onResponse.
     */
    View header=null;
    TextView txtMaterialName,txtProvider,txtDesc;
    ImageView imgSpiritual;
    ExpandSpiritualMaterialDetailAdapter expandSpiritualMaterialDetailAdapter;
    /**
     * Holds the most recent material fetch; its spiritualMaterialBean is read long after the call
     * by group clicks, image taps and subscribe dialogs.
     */
    SpritualSingleMaterialApi spritualSingleMaterialApi;
    SpritualMaterialSubscribeApi spritualMaterialSubscribeApi;
    RemoveMySubscribeSpiritualMaterialApi removeMySubscribeSpiritualMaterialApi;
    /**
     * Defaults to true, which routes the back buttons and article opening through flContainer with
     * "SMF" names; false uses flContainerBible with "BMF" names.
     */
    boolean isfromChurch = true;

    public static Fragment newInstance() {
        SpiritualMaterialDetailFragment spiritualMaterialDetailFragment = new SpiritualMaterialDetailFragment();
        return spiritualMaterialDetailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_spiritual_material_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        txtActivityTitle.setText("");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Do something for lollipop and above versions
            expandList.setNestedScrollingEnabled(true);
        } else{
            // do something for phones running an SDK before lollipop
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) expandList.getLayoutParams();
            expandList.setLayoutParams(params);
        }
        // Inflated without a parent and added to the list before any adapter is set, so it scrolls
        // as the list's first row above the article groups.
        header = (View) inflater.inflate(R.layout.header_spiritual_material_detail_fragment, null);
        txtMaterialName = (TextView) header.findViewById(R.id.txtMaterialName);
        txtProvider = (TextView) header.findViewById(R.id.txtProvider);
        txtDesc = (TextView) header.findViewById(R.id.txtDesc);
        imgSpiritual = (ImageView) header.findViewById(R.id.imgSpiritual);

        expandList.addHeaderView(header);

        // The header image is found by hand rather than through ButterKnife, so its click listener
        // is attached here.
        imgSpiritual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickImage();
            }
        });


        // Groups exist only after a successful fetch sets the adapter, so
        // spritualSingleMaterialApi is already loaded whenever this listener runs.
        expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {


                // A non-empty stored user id counts as logged in; an empty or missing one shows
                // the login prompt instead of opening the article.
                if(!Pref.getStringValue(getActivity(), Const.PREF_USER_ID,"").isEmpty()) {
                    SpiritualMaterialArticalFragment.newInstance();
                    // groupPosition indexes arrayListArticle directly, which holds because the
                    // adapter was given that same list in the same order; the id is passed through
                    // prefs, not as an argument.
                    Pref.setStringValue(getActivity(),Const.PREF_ARTICLE_ID,spritualSingleMaterialApi.spiritualMaterialBean.arrayListArticle.get(groupPosition).article_id);
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    SpiritualMaterialArticalFragment fragment = (SpiritualMaterialArticalFragment) SpiritualMaterialArticalFragment.newInstance();
                    fragment.categoryTitle = spritualSingleMaterialApi.spiritualMaterialBean.material_name;

                    // The replaced container and back-stack name follow this fragment's own
                    // isfromChurch, and the article fragment inherits the same flag.
                    if (isfromChurch) {
                        fragment.isfromChurch = true;
                        Utils.print("thisisSMF");
                        ft.replace(R.id.flContainer, fragment);
                        ft.addToBackStack("SMF2");
                    } else {
                        Utils.print("thisisBMF");
                        fragment.isfromChurch = false;
                        ft.replace(R.id.flContainerBible, fragment);
                        ft.addToBackStack("BMF2");
                    }
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    ft.commit();
                }else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(R.string.you_must_login_first)
                            .setPositiveButton(getActivity().getResources().getString(R.string.login), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Marks that login was started from another screen before
                                    // LoginActivity opens.
                                    Pref.setBooleanValue(getActivity(),Const.PREF_USER_ID_FROM_ANOTHER_SCREEN,true);
                                    Intent intent =  new Intent(getActivity(),LoginActivity.class);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                    // Create the AlertDialog object and show it
                    builder.create().show();
                }



                // Returning false leaves the tap unconsumed, so the list still runs its default
                // expand or collapse handling after this code.
                return false;
            }
        });


        return view;
    }

    /**
     * Moves the expand indicator to the right edge: with width 1080 and density 3,
     * getDipsFromPixel(35) gives 105 and getDipsFromPixel(5) gives 15, so the bounds are 975 to
     * 1065.
     */
    private void setGroupIndicatorToRight() {
    /* Get the screen width */
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        expandList.setIndicatorBounds(width - getDipsFromPixel(35), width - getDipsFromPixel(5));
    }

    // Convert dip to pixels
    public int getDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, including a return from the article screen or from login.
        callApi(1);
    }

    /**
     * type 1 fetches the material, 2 subscribes or cancels, and 3 reports a click. When offline
     * nothing is sent and no progress is shown.
     */
    private void callApi(int type) {
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());

            if(type == 1) {
                spritualSingleMaterialApi = new SpritualSingleMaterialApi(getActivity(), this);
                spritualSingleMaterialApi.execute();
            }else if(type == 2){

                // imgAdd is visible only when onResponse saw subscribe_status "0", so its
                // visibility decides between subscribing and cancelling.
                if(imgAdd.getVisibility() == View.VISIBLE) {
                    spritualMaterialSubscribeApi = new SpritualMaterialSubscribeApi(getActivity(), this);
                    spritualMaterialSubscribeApi.execute();
                }else {
                    // The remove request takes a list; it gets a single selected bean whose
                    // material_id is read from prefs.
                    ArrayList<SpiritualMaterialBean> arrayListSpiritual = new ArrayList<>();
                    SpiritualMaterialBean spiritualMaterialBean = new SpiritualMaterialBean();
                    spiritualMaterialBean.isSelected = true;
                    spiritualMaterialBean.material_id = Pref.getStringValue(getActivity(),Const.PREF_MATERIAL_ID,"");
                    arrayListSpiritual.add(spiritualMaterialBean);
                    removeMySubscribeSpiritualMaterialApi = new RemoveMySubscribeSpiritualMaterialApi(getActivity(), this);
                    removeMySubscribeSpiritualMaterialApi.execute(arrayListSpiritual);
                }

            }else if(type ==  3){

                UpdatePostClickedApi updatePostClickedApi = new UpdatePostClickedApi(getActivity(), this);
                // Reports the open under the type "spritual_material" with the stored material id.
                updatePostClickedApi.execute("spritual_material",Pref.getStringValue(getActivity(),Const.PREF_MATERIAL_ID,""));
            }
        }
    }

    public void onClickImage()
    {
        // If no material has been loaded yet, the resulting exception is caught and the tap does
        // nothing.
        try {
            if(!spritualSingleMaterialApi.spiritualMaterialBean.material_image.isEmpty()) {
                Intent imgIntent = new Intent(getActivity(), ImageViewerActivity.class);
                imgIntent.putExtra("image", spritualSingleMaterialApi.spiritualMaterialBean.material_image);
                // The intent is built either way but is started only when
                // Const.Can_Show_Image_Viewer is set.
                if(Const.Can_Show_Image_Viewer)
                    startActivity(imgIntent);
            }
        }catch (Exception e)
        {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound view fields; the header views and listeners set by hand
        // stay referenced.
        unbinder.unbind();
    }

    @OnClick({R.id.imgBack, R.id.txtActivityTitle, R.id.llSubscribe})
    public void onViewClicked(View view) {
        // The back image and the title act the same way: both pop back to the named entry
        // inclusively, so that entry and everything above it, this screen included, are removed.
        switch (view.getId()) {
            case R.id.imgBack:
                Utils.print("popAonViewClicked : " + getFragmentManager().getBackStackEntryCount());
                if (isfromChurch) {
                    Utils.print("popSMF");
                    getActivity().getSupportFragmentManager().popBackStack("SMF", getFragmentManager().POP_BACK_STACK_INCLUSIVE);
                } else {
                    Utils.print("popBMF");
                    getActivity().getSupportFragmentManager().popBackStack("BMF", getFragmentManager().POP_BACK_STACK_INCLUSIVE);
                }
                break;
            case R.id.txtActivityTitle:
                Utils.print("popAonViewClicked : " + getFragmentManager().getBackStackEntryCount());
                if (isfromChurch) {
                    Utils.print("popSMF");
                    getActivity().getSupportFragmentManager().popBackStack("SMF", getFragmentManager().POP_BACK_STACK_INCLUSIVE);
                } else {
                    Utils.print("popBMF");
                    getActivity().getSupportFragmentManager().popBackStack("BMF", getFragmentManager().POP_BACK_STACK_INCLUSIVE);
                }
                break;
            case R.id.llSubscribe:
                callApi(2);
                break;
        }
    }

    @Override
    public void onResponse(String name, Const.API_RESULT result, Object data) {

        // Progress is dismissed for every response, including the click report, which is otherwise
        // ignored here.
        Utils.dismissProgress();
        // Responses are told apart by reference comparison against the Const name constants.
        if (name == Const.GET_SPIRITUAL_SINGLE_MATERIAL) {
            if (result == Const.API_RESULT.SUCCESS) {


                // data carries an integer status; only 1 means the bean was filled, and any other
                // value leaves the screen as it is.
                if((int)data != 1 ){
                    return;
                }
                txtActivityTitle.setText( spritualSingleMaterialApi.spiritualMaterialBean.material_name);

                if(!spritualSingleMaterialApi.spiritualMaterialBean.material_image.isEmpty()) {
                    Picasso.get().load(spritualSingleMaterialApi.spiritualMaterialBean.material_image)
                            .into(imgSpiritual);
                }
                txtMaterialName.setText("" +  spritualSingleMaterialApi.spiritualMaterialBean.material_name);
                txtDesc.setText("" +  spritualSingleMaterialApi.spiritualMaterialBean.material_description);
                txtProvider.setText(spritualSingleMaterialApi.spiritualMaterialBean.material_provider);


                // Status "0" means not subscribed: an orange bar, a visible plus icon and
                // subscribe text. Any other value gives the select_tab colour, a hidden icon and
                // cancel text.
                if (spritualSingleMaterialApi.spiritualMaterialBean.subscribe_status.equals("0")) {
                    llSubscribe.setBackgroundColor(getResources().getColor(R.color.orange));
                    imgAdd.setVisibility(View.VISIBLE);
                    txtSubscribe.setText(R.string.i_want_to_subscribe);
                }else {
                    llSubscribe.setBackgroundColor(getResources().getColor(R.color.select_tab));
                    imgAdd.setVisibility(View.GONE);
                    txtSubscribe.setText(R.string.cancel_subscribe);
                }
                // A fresh adapter replaces the old one on every successful fetch, so the list
                // always matches the latest articles.
                expandSpiritualMaterialDetailAdapter = new ExpandSpiritualMaterialDetailAdapter(getActivity(),"SpiritualMaterialDetailFragment");
                expandSpiritualMaterialDetailAdapter.addData(spritualSingleMaterialApi.spiritualMaterialBean.arrayListArticle, true);

                expandList.setAdapter(expandSpiritualMaterialDetailAdapter);
                setGroupIndicatorToRight();
                // Every successful fetch, including the refetch after subscribing, sends another
                // click report.
                callApi(3);

            }
        }else if(name == Const.SUBSCRIBE_SPIRITUAL_MATERIAL || name ==  Const.REMOVE_MY_SPIRITUAL_MATERIAL ){
            if (result == Const.API_RESULT.SUCCESS) {

                if ((int)data == 1 ){
                    // The bean still holds the status from before the request, so "0" means the
                    // user has just subscribed and the else branch means they just cancelled.
                    if (spritualSingleMaterialApi.spiritualMaterialBean.subscribe_status.equals("0")) {


                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_comment_succressfull);
                        dialog.setCanceledOnTouchOutside(false);
                        TextView txtMsg = dialog.findViewById(R.id.txtMessage);
                        TextView txtOk = dialog.findViewById(R.id.txtOk);
                        txtOk.setText(getString(R.string.confirm));
                        txtMsg.setText( getString(R.string.you_subscribe) + " " +spritualSingleMaterialApi.spiritualMaterialBean.material_name );
                        txtOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();




                    }else {

                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_comment_succressfull);
                        dialog.setCanceledOnTouchOutside(false);
                        TextView txtMsg = dialog.findViewById(R.id.txtMessage);
                        TextView txtOk = dialog.findViewById(R.id.txtOk);
                        txtOk.setText(getString(R.string.confirm));
                        txtMsg.setText( getString(R.string.you_cancel_subscribe) + " " +spritualSingleMaterialApi.spiritualMaterialBean.material_name );
                        txtOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }

                    // Refetching updates subscribe_status and redraws the bar, so the next tap
                    // sends the opposite request.
                    callApi(1);
                }

            }
        }


    }
}
