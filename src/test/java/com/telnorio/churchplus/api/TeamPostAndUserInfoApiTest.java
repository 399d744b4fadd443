/*
 * Checks GetTeamPostApi and GetUserInfoApi against a JDK HttpServer on a free localhost port,
 * which Const.API_HOST is overwritten to point at. The handler keys both the canned replies and
 * the captured requests by the URL path without its leading slash. A test therefore puts its reply
 * under the endpoint name before the call, and afterwards reads the request's "data" object back
 * under the same key. Each test waits for the listener's result, then checks what was sent and how
 * the reply was parsed into beans.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;
import com.telnorio.churchplus.TestUtil;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;

/**
 * GetTeamPostApi and GetUserInfoApi against a local server that answers their endpoints.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamPostAndUserInfoApiTest {

    private HttpServer server;
    /**
     * The "data" object of each request body, keyed by endpoint, where a later request to the same
     * endpoint replaces the earlier one.
     */
    private final Map<String, JSONObject> requests = new HashMap<>();
    private final Map<String, String> replies = new HashMap<>();
    private Activity activity;
    /**
     * Written by the listener and null until a reply is delivered, which is the condition the
     * tests wait on.
     */
    private Object result;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build API_HOST.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // "/getPost" becomes "getPost", the key used in both maps.
            String endpoint = exchange.getRequestURI().getPath().substring(1);
            try (Scanner in = new Scanner(exchange.getRequestBody(), "UTF-8")) {
                // The "\\A" delimiter makes next() return the whole body as one token, and a body
                // that is not JSON or has no "data" object makes the handler throw.
                requests.put(endpoint, new JSONObject(in.useDelimiter("\\A").next()).getJSONObject("data"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // A reply must be put in the map first, because an endpoint with none gives null here.
            byte[] body = replies.get(endpoint).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // API_HOST is static, so every API class built after this line talks to this server, and
        // the trailing "/" lets endpoint names be appended directly.
        Const.API_HOST = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void teamPostsOfTheStoredTeamArePaged() throws Exception {
        Pref.setStringValue(activity, Const.PREF_TEAM_ID, "7");
        replies.put("getPost", "{\"status\":1,\"message\":\"ok\",\"data\":[{\"post_id\":\"3\",\"owner_id\":\"5\","
                + "\"post_type\":\"3\",\"title\":\"Pray\",\"is_close\":\"0\",\"is_prayed\":\"1\"}]}");
        GetTeamPostApi api = new GetTeamPostApi(activity, (tag, res, data) -> result = data);
        // The page given to execute is sent as "page" next to the team id taken from Pref, as the
        // assertions below check.
        api.execute(2);
        TestUtil.waitFor(() -> result != null);

        assertEquals(1, result);
        assertEquals("7", requests.get("getPost").getString("team_id"));
        assertEquals(2, requests.get("getPost").getInt("page"));
        assertEquals("1", api.teamPostBeanArrayList.get(0).is_prayed);
        assertEquals("5", api.teamPostBeanArrayList.get(0).owner_id);
        // The reply has no "image" key, so the bean's image must be the empty string rather than
        // null.
        assertEquals("", api.teamPostBeanArrayList.get(0).image);
    }

    @Test
    public void userInfoFillsTheProfileFieldsWithoutNulls() {
        replies.put("getUserInfo", "{\"status\":1,\"message\":\"ok\",\"data\":{\"real_name\":\"Ann Lee\","
                + "\"email\":\"ann@example.org\",\"know_email\":\"1\",\"know_phone\":\"0\"}}");
        GetUserInfoApi api = new GetUserInfoApi(activity, (tag, res, data) -> result = data);
        api.execute();
        TestUtil.waitFor(() -> result != null);

        assertEquals(1, result);
        assertEquals("Ann Lee", api.userBean.fullName);
        assertEquals("ann@example.org", api.userBean.emailAddress);
        assertEquals("1", api.userBean.emailCheck);
        // Gender is missing from the reply too and is likewise expected to be empty.
        assertEquals("", api.userBean.gender);
    }
}
