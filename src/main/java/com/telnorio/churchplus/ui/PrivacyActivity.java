package com.telnorio.churchplus.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telnorio.churchplus.R;

/**
 * Shows the privacy policy and terms text; the back arrow closes it.
 */
public class PrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        setSupportActionBar(findViewById(R.id.toolbar));
        // getSupportActionBar is non-null here because a toolbar was set on the line before.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The back arrow behaves like the system back key.
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());
    }
}
