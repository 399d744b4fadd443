/*
 * Shows the picture named by the starting intent's data Uri through Picasso and, when confirm is
 * tapped, hands a file path back to the caller before closing. If the intent also carries an
 * output Uri, the picture's bytes are first copied into that Uri's path, and that path is returned
 * instead of the source path.
 */
package com.telnorio.churchplus.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.utils.Const;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picture step of a team post: shows the picture of intent.getData() and, on confirm, returns
 * result code Const.IMAGE_EDIT with its file path in the extra "test". A picture from the gallery
 * is first copied to the file of MediaStore.EXTRA_OUTPUT.
 */
public class EditPictureActivty extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_picture);
        Picasso.get().load(getIntent().getData()).into((ImageView) findViewById(R.id.imgPicture));
        findViewById(R.id.txtConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no output extra, the data Uri's own path is returned and nothing is copied.
                Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                String path = getIntent().getData().getPath();
                try {
                    if (output != null) {
                        path = output.getPath();
                        InputStream in = getContentResolver().openInputStream(getIntent().getData());
                        OutputStream out = new FileOutputStream(path);
                        byte[] buffer = new byte[8192];
                        // Copies in 8 KB chunks until read reports end of stream (-1) or returns
                        // 0.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                        in.close();
                        out.close();
                    }
                    // Runs only if the copy did not throw, so a failed copy never reports a path.
                    setResult(Const.IMAGE_EDIT, new Intent().putExtra("test", path));
                } catch (Exception e) {
                    // A failure is only logged; the screen still closes at the next step, leaving
                    // the caller with the default cancelled result and no extra.
                    e.printStackTrace();
                }
                finish();
            }
        });
    }
}
