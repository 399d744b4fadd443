/*
 * Lists the churches the user has bound, reloading them from the server on every resume. The
 * response keeps or replaces the current church stored in preferences. It also caches the list as
 * JSON for other screens, publishes the oids in Const.My_BindChurch, and sets result code 101 when
 * the list has entries or 100 when it is empty. Tapping a row saves that church as current and
 * opens BaseActivity. The header buttons open nearby churches as a fragment, the edit screen or
 * the scan screen. The nearby-church preference flag is reset to false on back, stop and destroy.
 */
package com.telnorio.churchplus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.SelectChurchAdapter;
import com.telnorio.churchplus.api.MyBindingChurchApi;
import com.telnorio.churchplus.base.BaseFragmentActivity;
import com.telnorio.churchplus.bean.MyBindingChurchBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.fragment.OtherChurchFragment;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

/**
 * The layout and fragment container come from getLayoutResource and getContainerId. The toolbar
 * title and edit icon change through the two style hooks below.
 */
public class SelectChurchActivity extends BaseFragmentActivity implements ResponseListener {


    @BindView(R.id.rcylMyBindingChurch)
    RecyclerView rcylMyBindingChurch;
    @BindView(R.id.content_select_church)
    RelativeLayout content_select_church;
    @BindView(R.id.cvNearByChurch)
    CardView cvNearByChurch;
    RecyclerView.LayoutManager layoutManager;
    SelectChurchAdapter selectChurchAdapter;
    MyBindingChurchApi myBindingChurchApi;
    ArrayList<String> bindChurchoid;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgEdit)
    ImageView imgEdit;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.llBinding)
    LinearLayout llBinding;

    @Override
    public void setToolbarBackTitleStyle(String title) {
        tv_title.setText(title);
        imgEdit.setVisibility(View.GONE);
    }

    @Override
    public void setToolbarHomeStyle() {
        tv_title.setText(getString(R.string.my_church));
        imgEdit.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This class never calls setContentView, so binding relies on super.onCreate having
        // already inflated the layout from getLayoutResource.
        ButterKnife.bind(this);

        Utils.addActivities("SelectChurchActivity",this);

        rcylMyBindingChurch.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        rcylMyBindingChurch.setLayoutManager(layoutManager);

        rcylMyBindingChurch.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(SelectChurchActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                View view = rv.findChildViewUnder(e.getX(), e.getY());
                // Rows exist only after onResponse has set selectChurchAdapter, so a non-null
                // child view means getData() is available here.
                if (view != null && gestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(view);


                    // The tapped church's oid and name become the current church that later
                    // screens read from preferences.
                    Pref.setStringValue(SelectChurchActivity.this,Const.PREF_OID,selectChurchAdapter.getData().get(position).oid);
                    Pref.setStringValue(SelectChurchActivity.this,Const.PREF_CHURCH_NAME,selectChurchAdapter.getData().get(position).ocname);


                    Intent intent=new Intent(SelectChurchActivity.this,BaseActivity.class);
                    startActivity(intent);
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * Only mode 1 exists. When offline, nothing is shown or fetched, and myBindingChurchApi keeps
     * its earlier value, which is null on first run.
     */
    private void callApi(int i) {
        if (Utils.isOnline(this)) {
            Utils.showProgress(this);
            if (i == 1) {
                myBindingChurchApi = new MyBindingChurchApi(this, this);
                myBindingChurchApi.execute();
            }
        }
    }

    @OnClick({R.id.imgBack, R.id.imgEdit, R.id.llBinding, R.id.cvNearByChurch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cvNearByChurch:
                 replace(OtherChurchFragment.newInstance(), true);
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imgEdit:
                // Opens the edit screen only after a fetch has produced at least one bound church.
                // Otherwise it shows an alert instead.
                if (myBindingChurchApi != null && myBindingChurchApi.myBindingChurchBeanArrayList.size() > 0) {
                    Intent intent = new Intent(SelectChurchActivity.this, EditMyBindingChurchActivity.class);
                    intent.putExtra("bindingChurchArraylist", myBindingChurchApi.myBindingChurchBeanArrayList);
                    startActivity(intent);
                } else {
                    Utils.alertMessage(SelectChurchActivity.this, getString(R.string.bind_church_not_available));
                }

                break;
            case R.id.llBinding:
                startActivity(new Intent(SelectChurchActivity.this, ScanActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The nearby-church flag is cleared here, in onStop and in onDestroy, so it is false after
        // this screen is left by any of these routes.
        Pref.setBooleanValue(SelectChurchActivity.this,Const.PREF_NEARBY_CHURCH,false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Pref.setBooleanValue(SelectChurchActivity.this,Const.PREF_NEARBY_CHURCH,false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Pref.setBooleanValue(SelectChurchActivity.this,Const.PREF_NEARBY_CHURCH,false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume reloads the list after returning from the scan or edit
        // screens.
        callApi(1);

    }

    @Override
    public void onResponse(String apiName, Const.API_RESULT result, Object data) {

        // Dismissed before any checks, so the dialog from callApi closes whether the call
        // succeeded or failed.
        Utils.dismissProgress();

        if (apiName == Const.GET_BIND_CHURCH_LIST && result == Const.API_RESULT.SUCCESS && (int) data == 1) {
            if (myBindingChurchApi.myBindingChurchBeanArrayList.size() > 0) {


                // The first bound church becomes the default current church whenever the list is
                // not empty, unless the stored current church is still bound.
                Pref.setStringValue(this, Const.PREF_BIND_CHURCH, "PREF_BIND_CHURCH");
                // For example, if the stored oid is "b" and the list holds "a" and "b", "b" stays
                // current. If the list holds "a" and "c", the current church switches to "a".
                String selectedOid = Pref.getStringValue(this, Const.PREF_OID, "");
                boolean keepSelected = false;
                for (int i = 0; i < myBindingChurchApi.myBindingChurchBeanArrayList.size(); i++) {
                    if (selectedOid != null && selectedOid.equals(myBindingChurchApi.myBindingChurchBeanArrayList.get(i).oid)) {
                        keepSelected = true;
                    }
                }
                if (!keepSelected) {
                    Pref.setStringValue(this, Const.PREF_OID, myBindingChurchApi.myBindingChurchBeanArrayList.get(0).oid);
                    Pref.setStringValue(this, Const.PREF_CHURCH_NAME, myBindingChurchApi.myBindingChurchBeanArrayList.get(0).ocname);
                }

                Gson gson=new Gson();
                String strJson=gson.toJson(myBindingChurchApi.myBindingChurchBeanArrayList);
                // SearchActivity reads this cached JSON in onCreate to pass the bound churches to
                // its adapter.
                Pref.setStringValue(this, Const.PREF_JSON_BIND_CHURCH_LIST, strJson);

                // 101 tells the caller that churches are bound, and the else branch returns 100
                // for none.
                setResult(100+1);

             bindChurchoid = new ArrayList<>();
                for ( int i = 0; i < myBindingChurchApi.myBindingChurchBeanArrayList.size(); i++) {
                    String serviceId = myBindingChurchApi.myBindingChurchBeanArrayList.get(i).oid;
                    bindChurchoid.add(serviceId);
                }
                // Replaces the shared static list with the oids in server order.
                Const.My_BindChurch=bindChurchoid;

            } else {

                // With no bound churches, the current church and the bound marker are removed from
                // preferences.
                Pref.removeValue(this,Const.PREF_BIND_CHURCH);
                Pref.removeValue(this,Const.PREF_OID);
                Pref.removeValue(this,Const.PREF_CHURCH_NAME);

                setResult(100);

            }
            // A new adapter is built on every successful response, including an empty one. A
            // failed response leaves the previous list in place.
            selectChurchAdapter = new SelectChurchAdapter(this);
            selectChurchAdapter.addData(myBindingChurchApi.myBindingChurchBeanArrayList, true);
            rcylMyBindingChurch.setAdapter(selectChurchAdapter);

        }

    }

    @Override
    protected int getContainerId() {
        return R.id.frameLayout;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_select_church;
    }
}
