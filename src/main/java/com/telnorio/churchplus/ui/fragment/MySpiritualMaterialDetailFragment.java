/*
 * Shows one spiritual material: a header with its name, provider, description and image sits
 * inside an expandable list of its articles, above a subscribe/cancel bar. Every onResume fetches
 * the material again through the single-material API, and onResponse fills the header, sets the
 * bar from subscribe_status and builds the list adapter. Tapping the bar sends a subscribe or a
 * remove request, chosen by whether imgAdd is visible. On success a confirmation dialog appears
 * and the material is fetched again, so the bar flips. Tapping an article opens it only when a
 * user id is stored; otherwise a login prompt appears.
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
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.ExpandSpiritualMaterialDetailAdapter;
import com.telnorio.churchplus.api.RemoveMySubscribeSpiritualMaterialApi;
import com.telnorio.churchplus.api.SpritualMaterialSubscribeApi;
import com.telnorio.churchplus.api.SpritualSingleMaterialApi;
import com.telnorio.churchplus.bean.SpiritualMaterialBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.ImageViewerActivity;
import com.telnorio.churchplus.ui.LoginActivity;
import com.telnorio.churchplus.ui.MySpiritualMaterialAreticleActivity;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MySpiritualMaterialDetailFragment extends Fragment implements ResponseListener {

    Unbinder unbinder = null;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtActivityTitle)
    TextView txtActivityTitle;
    @BindView(R.id.rlNewsFeed)
    CardView rlNewsFeed;
    /**
     * Replaced on every callApi(1). The click handlers and onResponse read spiritualMaterialBean
     * from whichever instance is current, so they depend on a fetch having been started first.
     */
    SpritualSingleMaterialApi spritualSingleMaterialApi;
    @BindView(R.id.expandList)
    ExpandableListView expandList;
    @BindView(R.id.llSubscribe)
    LinearLayout llSubscribe;
    @BindView(R.id.imgAdd)
    ImageView imgAdd;
    @BindView(R.id.txtSubscribe)
    TextView txtSubscribe;
    SpritualMaterialSubscribeApi spritualMaterialSubscribeApi;
    ExpandSpiritualMaterialDetailAdapter expandSpiritualMaterialDetailAdapter;
    RemoveMySubscribeSpiritualMaterialApi removeMySubscribeSpiritualMaterialApi;
    /**
     * The header and its four views are created in onCreateView and filled only when a fetch
     * succeeds.
     */
    View header = null;
    TextView txtMaterialName, txtProvider, txtDesc;
    ImageView imgSpiritual;
    /**
     * Picks which named back stack entry the back arrow and title pop: "SMF" when true, "BMF" when
     * false.
     */
    boolean isfromChurch = true;

    /**
     * Takes no arguments, so nothing about the material is put in the fragment's arguments.
     */
    public static Fragment newInstance() {
        MySpiritualMaterialDetailFragment fragment = new MySpiritualMaterialDetailFragment();
        return fragment;
    }

    public MySpiritualMaterialDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_spiritual_material_detail, container, false);
        // Binding must come before the next line, which already uses a bound field.
        unbinder = ButterKnife.bind(this, view);
        txtActivityTitle.setText("");
        // From Lollipop on, nested scrolling is enabled on the list. On older versions its layout
        // params are cast to CoordinatorLayout params and set back unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            expandList.setNestedScrollingEnabled(true);
        } else {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) expandList.getLayoutParams();
            expandList.setLayoutParams((params));
        }
        // Inflated without a parent and added as a header before any adapter is set, which older
        // platform versions require for addHeaderView.
        header = inflater.inflate(R.layout.header_spiritual_material_detail_fragment, null);

        txtMaterialName = (TextView) header.findViewById(R.id.txtMaterialName);
        txtProvider = (TextView) header.findViewById(R.id.txtProvider);
        txtDesc = (TextView) header.findViewById(R.id.txtDesc);
        imgSpiritual = (ImageView) header.findViewById(R.id.imgSpiritual);
        expandList.addHeaderView(header);
        imgSpiritual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickImage();
            }
        });
        expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int position, long l) {
                // A non-empty stored user id counts as logged in.
                if (!Pref.getStringValue(getActivity(), Const.PREF_USER_ID, "").isEmpty()) {
                    // The group position indexes arrayListArticle, the same list handed to the
                    // adapter in onResponse. Appending "" to a null material name sends the text
                    // "null".
                    String id = spritualSingleMaterialApi.spiritualMaterialBean.arrayListArticle.get(position).article_id;
                    startActivity(new Intent(getActivity(), MySpiritualMaterialAreticleActivity.class).putExtra("id", id).putExtra("name", spritualSingleMaterialApi.spiritualMaterialBean.material_name + ""));
                } else {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    dialog.setMessage(R.string.you_must_login_first)
                            .setPositiveButton(getActivity().getResources().getString(R.string.login), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    Pref.setBooleanValue(getActivity(), Const.PREF_USER_ID_FROM_ANOTHER_SCREEN, true);
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                    dialog.create().show();
                }
                // Returning false leaves the default expand and collapse handling in place after
                // the article screen opens.
                return false;
            }
        });
        return view;
    }

    /**
     * Opens the viewer only when the image URL is non-empty and Const.Can_Show_Image_Viewer is
     * true. Any exception is caught and ignored, so the tap then does nothing.
     */
    public void onClickImage() {
        try {
            if (!spritualSingleMaterialApi.spiritualMaterialBean.material_image.isEmpty()) {
                Intent intent = new Intent(getActivity(), ImageViewerActivity.class);
                intent.putExtra("image", spritualSingleMaterialApi.spiritualMaterialBean.material_image);
                if (Const.Can_Show_Image_Viewer)
                    startActivity(intent);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Moves the group indicator to the right edge, from 35 dp to 5 dp inside it. Example: width
     * 1080 and density 3 give 35×3+0.5=105 and 5×3+0.5=15, so the bounds are 975 to 1065.
     */
    private void setGroupIndicatorToRight() {
        /* Get the screen width */
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        expandList.setIndicatorBounds(width - getDipsFromPixel(35), width - getDipsFromPixel(5));
    }

    // Convert dips to pixels
    public int getDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    /**
     * Refetching on every resume refreshes the subscription state after the user returns from the
     * article or login screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        callApi(1);
    }

    /**
     * Passing 1 loads the material and passing 2 toggles the subscription. When the device is
     * offline nothing runs and no progress dialog appears. Otherwise the progress dialog opened
     * here is closed in onResponse.
     */
    private void callApi(int i) {
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            if (i == 1) {
                spritualSingleMaterialApi = new SpritualSingleMaterialApi(getActivity(), this);
                spritualSingleMaterialApi.execute();
            } else if (i == 2) {
                // imgAdd is visible only when the last fetch reported subscribe_status "0", so
                // this sends a subscribe request.
                if (imgAdd.getVisibility() == View.VISIBLE) {
                    spritualMaterialSubscribeApi = new SpritualMaterialSubscribeApi(getActivity(), this);
                    spritualMaterialSubscribeApi.execute();
                } else {
                    // The remove API takes a list of beans. A single one is built here, marked
                    // selected, whose id comes from the PREF_MATERIAL_ID preference rather than
                    // from the fetched bean.
                    ArrayList<SpiritualMaterialBean> arrayListMySpiritualMaterial = new ArrayList<>();
                    SpiritualMaterialBean spiritualMaterialBean1 = new SpiritualMaterialBean();
                    spiritualMaterialBean1.isSelected = true;
                    spiritualMaterialBean1.material_id = Pref.getStringValue(getActivity(), Const.PREF_MATERIAL_ID, "");
                    arrayListMySpiritualMaterial.add(spiritualMaterialBean1);
                    removeMySubscribeSpiritualMaterialApi = new RemoveMySubscribeSpiritualMaterialApi(getActivity(), this);
                    removeMySubscribeSpiritualMaterialApi.execute(arrayListMySpiritualMaterial);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The generated unbinder throws if unbind runs a second time.
        unbinder.unbind();
    }

    @OnClick({R.id.imgBack, R.id.llSubscribe, R.id.txtActivityTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                // Logs the back stack count from getFragmentManager, while the pop below goes
                // through the activity's support manager.
                Utils.print("popAonViewClicked : " + getFragmentManager().getBackStackEntryCount());
                if (isfromChurch) {
                    Utils.print("popSMF");
                    // POP_BACK_STACK_INCLUSIVE removes the named entry as well as everything above
                    // it.
                    getActivity().getSupportFragmentManager().popBackStack("SMF", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else {
                    Utils.print("popBMF");
                    getActivity().getSupportFragmentManager().popBackStack("BMF", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                break;
            // Tapping the title behaves exactly like the back arrow.
            case R.id.txtActivityTitle:
                Utils.print("popAonViewClicked : " + getFragmentManager().getBackStackEntryCount());
                if (isfromChurch) {
                    Utils.print("popSMF");
                    getActivity().getSupportFragmentManager().popBackStack("SMF", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else {
                    Utils.print("popBMF");
                    getActivity().getSupportFragmentManager().popBackStack("BMF", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                break;
            case R.id.llSubscribe:
                callApi(2);
                break;
        }
    }

    @Override
    public void onResponse(String apiName, Const.API_RESULT result, Object response) {
        // The progress dialog is dismissed first, whatever the API or result.
        Utils.dismissProgress();
        // Names are compared with ==, by reference, so a match needs the API to report the very
        // Const string objects. The response is cast to int, and only a value of 1 updates the
        // screen.
        if (apiName == Const.GET_SPIRITUAL_SINGLE_MATERIAL && result == Const.API_RESULT.SUCCESS) {
            if (((int) response) == 1) {
                txtActivityTitle.setText(spritualSingleMaterialApi.spiritualMaterialBean.material_name);
                if (!spritualSingleMaterialApi.spiritualMaterialBean.material_image.isEmpty()) {
                    Picasso.get().load(spritualSingleMaterialApi.spiritualMaterialBean.material_image).into(imgSpiritual);
                }
                txtMaterialName.setText("" + spritualSingleMaterialApi.spiritualMaterialBean.material_name);
                txtDesc.setText("" + spritualSingleMaterialApi.spiritualMaterialBean.material_description);
                txtProvider.setText(spritualSingleMaterialApi.spiritualMaterialBean.material_provider);
                // Status "0" means not subscribed: an orange bar with the add icon. Any other
                // value shows the cancel state without the icon.
                if (spritualSingleMaterialApi.spiritualMaterialBean.subscribe_status.equals("0")) {
                    llSubscribe.setBackgroundColor(getResources().getColor(R.color.orange));
                    imgAdd.setVisibility(View.VISIBLE);
                    txtSubscribe.setText(R.string.i_want_to_subscribe);
                } else {
                    llSubscribe.setBackgroundColor(getResources().getColor(R.color.select_tab));
                    imgAdd.setVisibility(View.GONE);
                    txtSubscribe.setText(R.string.cancel_subscribe);
                }
                // A new adapter is built on every successful fetch, so the list reflects the
                // latest article list.
                expandSpiritualMaterialDetailAdapter = new ExpandSpiritualMaterialDetailAdapter(getActivity(), "SpiritualMaterialDetailFragment");
                expandSpiritualMaterialDetailAdapter.addData(spritualSingleMaterialApi.spiritualMaterialBean.arrayListArticle, true);
                expandList.setAdapter(expandSpiritualMaterialDetailAdapter);
                // Runs after the adapter is set and reads the screen width from the activity's
                // default display.
                setGroupIndicatorToRight();
            }
        } else if ((apiName == Const.SUBSCRIBE_SPIRITUAL_MATERIAL || apiName == Const.REMOVE_MY_SPIRITUAL_MATERIAL) && result == Const.API_RESULT.SUCCESS) {
            if (((int) response) == 1) {
                // The status still comes from the fetch made before the toggle. "0" means the
                // request just sent was a subscribe, so the subscribed message is shown.
                if (spritualSingleMaterialApi.spiritualMaterialBean.subscribe_status.equals("0")) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_comment_succressfull);
                    dialog.setCanceledOnTouchOutside(false);
                    TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessage);
                    TextView txtOk = (TextView) dialog.findViewById(R.id.txtOk);
                    txtOk.setText(getString(R.string.confirm));
                    txtMessage.setText(getString(R.string.you_subscribe) + " " + spritualSingleMaterialApi.spiritualMaterialBean.material_name);
                    txtOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });
                    dialog.show();
                } else {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_comment_succressfull);
                    dialog.setCanceledOnTouchOutside(false);
                    TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessage);
                    TextView txtOk = (TextView) dialog.findViewById(R.id.txtOk);
                    txtOk.setText(getString(R.string.confirm));
                    txtMessage.setText(getString(R.string.you_cancel_subscribe) + " " + spritualSingleMaterialApi.spiritualMaterialBean.material_name);
                    txtOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                // Fetching again updates subscribe_status and flips the bar; until that response
                // arrives, the bar shows the old state.
                callApi(1);
            }
        }
    }
}
