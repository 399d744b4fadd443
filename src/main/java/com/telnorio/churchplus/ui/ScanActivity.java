package com.telnorio.churchplus.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.databinding.ActivityScanBinding;
import com.telnorio.churchplus.ui.fragment.ScannerFragment;
import com.telnorio.churchplus.utils.Utils;

/**
 * Church search: the QR scanner, whose result opens the church on the map, and below it the way
 * to the search by name.
 */
public class ScanActivity extends AppCompatActivity {
    /**
     * Generated binding for activity_scan; it replaces findViewById for the toolbar and search
     * text.
     */
    ActivityScanBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan);
        setSupportActionBar(binding.toolbar);
        Utils.addActivities("ScanActivity", this);
        // The scanner starts the camera when it resumes, so access is asked for first.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous, and the scanner is added below without waiting for the
            // answer. The request code is 100.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        }
        // replace keeps a single scanner in flScanner even when onCreate runs again.
        getSupportFragmentManager().beginTransaction().replace(R.id.flScanner, ScannerFragment.newInstance()).commit();
        // Search opens on top, so back returns to the scanner.
        binding.content.txtSearch.setOnClickListener(v -> startActivity(new Intent(this, SearchActivity.class)));
    }
}
