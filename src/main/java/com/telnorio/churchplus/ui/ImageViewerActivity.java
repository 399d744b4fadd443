package com.telnorio.churchplus.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.telnorio.churchplus.R;

/**
 * Shows the picture whose URL is in the extra "image" over the whole screen; a tap closes it.
 */
public class ImageViewerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        ImageView imgViewer = findViewById(R.id.imgViewer);
        // The placeholder is shown while Picasso loads the URL from the "image" extra.
        Picasso.get().load(getIntent().getStringExtra("image")).placeholder(R.drawable.ic_placeholder).into(imgViewer);
        // A tap anywhere on the image closes the viewer.
        imgViewer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
