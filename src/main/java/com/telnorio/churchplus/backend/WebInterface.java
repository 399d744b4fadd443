package com.telnorio.churchplus.backend;

import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.utils.Const;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class WebInterface {

    /**
     * POSTs json to Const.API_HOST + endpoint on a new thread and reports to listener from that
     * thread. action is not sent: the endpoint alone names the call.
     */
    public static void doPostRequest(String action, final String endpoint, final String json, final DataResponseListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                int code;
                try {
                    // Every call opens its own connection on its own thread.
                    HttpURLConnection connection = (HttpURLConnection) new URL(Const.API_HOST + endpoint).openConnection();
                    connection.setConnectTimeout(Const.TIMEOUT_CONNECTION);
                    connection.setReadTimeout(Const.TIMEOUT_SOCKET);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(json.getBytes("UTF-8"));
                    }
                    code = connection.getResponseCode();
                    // Only 2xx replies are read. Any other code reaches onFailure as "HTTP
                    // <code>", for example "HTTP 500".
                    if (code / 100 == 2)
                        body = readAll(connection);
                } catch (Exception e) {
                    // An exception while connecting, writing or reading ends the call here with
                    // exactly one callback.
                    listener.onFailure(e.getClass().getSimpleName(), e);
                    return;
                }
                // Called outside the try, so an exception in the listener cannot cause a second callback.
                if (body != null)
                    listener.onResponse(body);
                else
                    listener.onFailure("HTTP " + code);
            }
        }).start();
    }

    /**
     * Reads the whole reply body as UTF-8 ("" when empty).
     */
    static String readAll(HttpURLConnection connection) throws IOException {
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
            // \A matches only at the start of input, so the first token is the whole stream.
            scanner.useDelimiter("\\A");
            return scanner.hasNext() ? scanner.next() : "";
        }
    }
}
