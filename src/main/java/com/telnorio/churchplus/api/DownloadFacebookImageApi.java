/*
 * Downloads an image from a URL on a background thread into a fixed file under Const.APP_HOME, and
 * reports success through a ResponseListener. onPreExecute shows a progress indicator.
 * doInBackground copies the stream to disk, stores the file path in the static
 * Const.CAPTURED_IMAGE and asks the media scanner to index the file. onPostExecute hides the
 * progress and calls the listener. Const.CAPTURED_IMAGE is the only link between the background
 * step and the result step, since doInBackground always returns null.
 */
package com.telnorio.churchplus.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class DownloadFacebookImageApi extends AsyncTask<String, Integer, Bitmap> {

    ResponseListener responseListener;
    Context context;
    /**
     * Set in the constructor; this is the URL that is downloaded.
     */
    String imageUrl;
    private File outputMediaFile;
    Bitmap bitmap = null;

    public DownloadFacebookImageApi(Context context, ResponseListener responseListener, String imageUrl) {
        this.context = context;
        this.responseListener = responseListener;
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Utils.showProgress(context);
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        URL url = null;
        InputStream inputStream = null;

        try {
            url = new URL(imageUrl);
            inputStream = url.openStream();
            // The result of mkdirs is not checked. If the folder cannot be created, opening the
            // output file throws an IOException, and that path is handled below.
            File sd = new File(Const.APP_HOME);
            if (!sd.exists()) {
                sd.mkdirs();
                Utils.print("storage path :" + sd);
            }
            // Every download writes to this same name, so a new download replaces the previous
            // image.
            String filename = sd + "/ChurchPlus_FBImg.jpg";

            OutputStream output = new FileOutputStream(filename);

            try {
                // The copy runs in 100-byte chunks until read returns -1 at the end of the stream.
                // The finally block closes the file even if a read or write throws.
                byte[] mBuffer = new byte[100];
                int size = 0;
                while ((size = inputStream.read(mBuffer, 0, mBuffer.length)) >= 0) {

                    output.write(mBuffer, 0, size);
                }
            } finally {
                output.close();
            }

            // Set only after the file has been fully written and closed.
            Const.CAPTURED_IMAGE = filename;

            try {
                // The scan is started once the bytes are written; success is reported from onPostExecute.
                MediaScannerConnection.scanFile(context,
                        new String[]{filename},
                        null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                Log.i("ExternalStorage", "Scanned " + path + ":");
                                Log.i("ExternalStorage", "-> uri=" + uri);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (IOException e) {
            e.printStackTrace();
            // Any I/O error, including a malformed URL or a file that cannot be opened, clears the
            // path, so onPostExecute makes no callback.
            Const.CAPTURED_IMAGE = "";
        } finally {
            try {
                // inputStream is still null when the URL fails to parse or open, so the null check
                // prevents a NullPointerException here.
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);
        // Runs on the UI thread and dismisses the progress on every outcome, so the indicator
        // never stays on screen after a failure.
        Utils.dismissProgress();

        Utils.print("image result ::::  " + Const.CAPTURED_IMAGE);

        // Success is reported only if this download stored a path.
        if (!Const.CAPTURED_IMAGE.isEmpty()) {
            // The listener is called only on success; a failed download produces no callback.
            responseListener.onResponse(Const.DOWNLOAD_IMAGE_ACTION, Const.API_RESULT.SUCCESS, 1);
        }
    }

}
