/*
 * Hosts fragments in the frameLayout container of the activity_base layout, relying on
 * BaseFragmentActivity for fragment handling. It switches the toolbar between a home look, with
 * menu, search and chat shown, and a back-and-title look. When started with an "otherChurch"
 * extra, it shows OtherChurchFragment straight away. A tap on imgBack goes through onBackPressed.
 */
package com.telnorio.churchplus.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.base.BaseFragmentActivity;
import com.telnorio.churchplus.ui.fragment.OtherChurchFragment;

public class SharedActivity extends BaseFragmentActivity implements View.OnClickListener {

    protected RelativeLayout rlChat;
    protected LinearLayout llSearch;
    protected ImageView imgMenu;
    public ImageView imgBack;
    protected TextView tvTitle;

    /**
     * Hides the home controls and shows the back arrow and the given title. This needs onCreate to
     * have looked up all five toolbar views first.
     */
    @Override
    public void setToolbarBackTitleStyle(String title) {
        imgMenu.setVisibility(View.GONE);
        llSearch.setVisibility(View.GONE);
        rlChat.setVisibility(View.GONE);
        imgBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }

    /**
     * Shows the home controls and hides the back arrow. tvTitle is left as it is, so a title set
     * earlier stays visible.
     */
    @Override
    public void setToolbarHomeStyle() {
        imgMenu.setVisibility(View.VISIBLE);
        llSearch.setVisibility(View.VISIBLE);
        rlChat.setVisibility(View.VISIBLE);
        imgBack.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imgMenu = findViewById(R.id.imgMenu);
        llSearch = findViewById(R.id.ll_search);
        rlChat = findViewById(R.id.rlChat);
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Any non-null value under "otherChurch" opens the fragment, whatever its content,
            // while a missing key or missing extras leave the container as the base class sets it.
            if (bundle.getString("otherChurch") != null) {
                replace(OtherChurchFragment.newInstance(), false);
            }
        }
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected int getContainerId() {
        return R.id.frameLayout;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_base;
    }

    /**
     * Only imgBack is registered with this listener, and its tap is routed through onBackPressed.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            onBackPressed();
        }
    }
}
