/*
 * Runs the upload in doInBackground, which leaves either the image name or an error message in
 * result, and onPostExecute hands that string to the listener. AsyncTask runs the two in order, so
 * result needs no locking. Start it with execute() from the UI thread.
 */
package com.telnorio.churchplus.backend;

import android.content.Context;
import android.os.AsyncTask;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Uploads one image file as multipart form data (field "file", plus "image_type" from
 * PREF_IMAGE_TYPE) to Const.API_HOST_IMAGE_UPLOAD. The listener gets Const.UPLOAD with SUCCESS and
 * the stored image name from data.image, or FAIL and a message, on the UI thread.
 */
public class UploadFileAPI extends AsyncTask<Void, Void, Const.API_RESULT> {

    private static final String BOUNDARY = "ChurchPlusUploadBoundary";
    private Context context;
    private ResponseListener responseListener;
    private String filePath;
    private String result = "";

    /**
     * The three trailing strings are not sent; every caller passes "".
     */
    public UploadFileAPI(Context context, ResponseListener responseListener, String filePath, String extra1, String extra2, String extra3) {
        this.context = context;
        this.responseListener = responseListener;
        this.filePath = filePath;
    }

    @Override
    protected Const.API_RESULT doInBackground(Void... voids) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(Const.API_HOST_IMAGE_UPLOAD).openConnection();
            connection.setConnectTimeout(Const.TIMEOUT_CONNECTION);
            connection.setReadTimeout(Const.TIMEOUT_SOCKET);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            // The image_type part comes first, then the file part's header; the filename is the
            // last path segment, so /a/b/photo.jpg is sent as photo.jpg.
            String head = "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"image_type\"\r\n\r\n"
                    + Pref.getStringValue(context, Const.PREF_IMAGE_TYPE, "") + "\r\n--" + BOUNDARY
                    + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + new File(filePath).getName()
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n";
            // Both streams close at the end of this block, which finishes the request body before
            // the reply is read.
            try (OutputStream out = connection.getOutputStream(); InputStream in = new FileInputStream(filePath)) {
                out.write(head.getBytes("UTF-8"));
                byte[] buffer = new byte[8192];
                int length;
                // Copies 8192 bytes at a time; read returns -1 at the end of the file, which stops
                // the loop.
                while ((length = in.read(buffer)) > 0)
                    out.write(buffer, 0, length);
                // The boundary with two trailing dashes ends the multipart body.
                out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
            }
            // For a non-2xx reply getInputStream throws, so the catch below reports the
            // server-down text.
            JSONObject reply = new JSONObject(WebInterface.readAll(connection));
            if (reply.optInt("status") == 1) {
                // A status-1 reply without data.image throws here and ends as FAIL with the
                // server-down text.
                result = reply.getJSONObject("data").getString("image");
                return Const.API_RESULT.SUCCESS;
            }
            result = reply.optString("message");
        } catch (Exception e) {
            e.printStackTrace();
            result = context.getString(R.string.temporary_server_down);
        }
        return Const.API_RESULT.FAIL;
    }

    @Override
    protected void onPostExecute(Const.API_RESULT apiResult) {
        // Runs on the UI thread.
        responseListener.onResponse(Const.UPLOAD, apiResult, result);
    }
}
