/*
 * Exercises the shared request layer through ReadNotificationApi and UploadFileAPI against a local
 * HttpServer. The server records each request as a single string made of the path, the
 * Content-Type and the body. It answers every request with the same status-1 JSON whose data holds
 * an image name, and it can be made to sleep 1.5 seconds to force a client timeout. The listener
 * formats each result as "RESULT data" and appends " off UI thread" when it runs outside the main
 * looper, so a single string comparison checks both the outcome and the thread. Static Const
 * values changed here are set in setUp or restored in tearDown.
 */
package com.telnorio.churchplus.backend;

import android.app.Activity;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.telnorio.churchplus.TestUtil;
import com.telnorio.churchplus.api.ReadNotificationApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WebInterface and UploadFileAPI, driven through the app's API classes against a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class WebInterfaceTest {

    /**
     * The socket timeout as it stood when the test was constructed, restored in tearDown after the
     * timeout test lowers it.
     */
    private final int socketTimeout = Const.TIMEOUT_SOCKET;
    private final List<String> results = new ArrayList<>();
    private final ResponseListener listener = (tag, result, data) ->
            results.add(result + " " + data + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off UI thread"));
    private HttpServer server;
    private Activity activity;
    /**
     * Volatile because the server's handler thread writes it and the test thread reads it.
     */
    private volatile String request;
    /**
     * Read on the handler thread to decide whether to delay the answer.
     */
    private volatile boolean slow;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (Scanner in = new Scanner(exchange.getRequestBody(), "UTF-8")) {
                request = exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("Content-Type")
                        + " " + in.useDelimiter("\\A").next();
                // 1500 ms is well past the 300 ms socket timeout that the timeout test sets.
                Thread.sleep(slow ? 1500 : 0);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // One reply for every path: status 1 is what ReadNotificationApi passes on, and
            // "img1.jpg" is what the upload reports.
            byte[] body = ("{\"status\":1,\"message\":\"ok\",\"data\":{\"image\":\"img1.jpg\"}}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        Const.API_HOST = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
        Const.TIMEOUT_SOCKET = socketTimeout;
    }

    @Test
    public void postsJsonAndListenerGetsStatusOnUiThread() {
        new ReadNotificationApi(activity, listener).execute("7");
        TestUtil.waitFor(() -> !results.isEmpty());
        assertEquals("[SUCCESS 1]", results.toString());
        assertTrue(request, request.startsWith("/readNotification application/json"));
        // The single id given to execute is sent as a one-element JSON array.
        assertTrue(request, request.contains("\"notification_id\":[\"7\"]"));
    }

    @Test
    public void refusedConnectionReachesListenerAsMinusTwo() {
        // Stopping the server before the call makes the connection fail, and the listener receives
        // -2 as its data.
        server.stop(0);
        new ReadNotificationApi(activity, listener).execute("7");
        TestUtil.waitFor(() -> !results.isEmpty());
        assertEquals("[FAIL -2]", results.toString());
    }

    @Test
    public void timeoutReachesListenerAsFailureAndKeepsTheSession() {
        Const.TIMEOUT_SOCKET = 300;
        slow = true;
        // With the flag raised and a token stored, the assertions check that a timeout neither
        // starts another activity nor clears the token.
        Const.TOKEN_DIALOG_SHOW = true;
        Pref.setStringValue(activity, Const.PREF_TOKEN, "t1");
        new ReadNotificationApi(activity, listener).execute("7");
        TestUtil.waitFor(() -> !results.isEmpty());
        assertEquals("[FAIL -2]", results.toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("t1", Pref.getStringValue(activity, Const.PREF_TOKEN, ""));
    }

    @Test
    public void uploadSendsFileAndImageTypeAndGivesStoredName() throws Exception {
        File file = File.createTempFile("pic", ".jpg");
        Files.write(file.toPath(), "abc".getBytes("UTF-8"));
        Pref.setStringValue(activity, Const.PREF_IMAGE_TYPE, "1");
        // The upload URL is a separate static, pointed at this server's "uploadImage" path.
        Const.API_HOST_IMAGE_UPLOAD = Const.API_HOST + "uploadImage";
        new UploadFileAPI(activity, listener, file.getPath(), "", "", "").execute();
        TestUtil.waitFor(() -> !results.isEmpty());
        assertEquals("[SUCCESS img1.jpg]", results.toString());
        assertTrue(request, request.startsWith("/uploadImage multipart/form-data"));
        // Multipart parts are checked in their raw form: the part header, a blank line, then the
        // value followed by CRLF.
        assertTrue(request, request.contains("name=\"image_type\"\r\n\r\n1\r\n"));
        assertTrue(request, request.contains("name=\"file\"; filename=\"" + file.getName() + "\"") && request.contains("\r\n\r\nabc\r\n"));
    }
}
