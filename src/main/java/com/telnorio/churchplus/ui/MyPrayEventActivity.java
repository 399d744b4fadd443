/*
 * Shows PreyForCommunityChurchFragment in the flContainer frame and closes on back. onCreate adds
 * the fragment in a back-stack transaction, and touching the back icon finishes the activity at
 * once.
 */
package com.telnorio.churchplus.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.ui.fragment.PreyForCommunityChurchFragment;

public class MyPrayEventActivity extends AppCompatActivity {
    ImageView imgBack;
    Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pray_event);

        fragment = PreyForCommunityChurchFragment.newInstance();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.flContainer, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The first fragment is on the back stack, so the default back handling alone would only
        // remove it and leave an empty container. onBackPressed therefore also calls finish.
        transaction.addToBackStack(null);
        transaction.commit();

        imgBack = findViewById(R.id.imgBack);
        // This is a touch listener rather than a click listener, so finish runs on the first touch
        // event, the press itself, without waiting for release. Returning false leaves the event
        // to the view.
        imgBack.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                finish();
                return false;
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
