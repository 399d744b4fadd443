/*
 * Shows one of three detail fragments, picked by the int "Type" extra: 1 serving, 2 follower, 3
 * church activity. Each is created with newInstance(true) and has its title bar turned off before
 * it is placed. The fragment replaces the contents of flFragment in a transaction added to the
 * back stack. A touch on the back image closes the screen.
 */
package com.telnorio.churchplus.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.ui.fragment.BecomeFollowerDetailFragment;
import com.telnorio.churchplus.ui.fragment.ChurchActivityDetailFragment;
import com.telnorio.churchplus.ui.fragment.ServingChurchDetailFragment;

public class MyActivityDetail extends AppCompatActivity {

    Fragment fragment;
    int iType = 0;
    ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myactivity_detail);
        iType = getIntent().getIntExtra("Type", 0);
        // The title-bar flag is set on the fragment before the transaction is committed, so it is
        // already in place when the fragment builds its view.
        switch (iType) {
            case 1:
                fragment = ServingChurchDetailFragment.newInstance(true);
                ((ServingChurchDetailFragment) fragment).isShowTitleBar = false;
                break;

            case 2:
                fragment = BecomeFollowerDetailFragment.newInstance(true);
                ((BecomeFollowerDetailFragment) fragment).isShowTitleBar = false;
                break;

            case 3:
                fragment = ChurchActivityDetailFragment.newInstance(true);
                ((ChurchActivityDetailFragment) fragment).isShowTitleBar = false;
                break;

        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.flFragment, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        imgBack = findViewById(R.id.imgBack);

        // A touch listener is used instead of a click, so finish runs on the first touch event
        // without waiting for release.
        imgBack.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                finish();
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default handling would only pop the fragment from the back stack; finish then closes
        // the activity, so one back press leaves the screen.
        super.onBackPressed();
        finish();
    }
}
