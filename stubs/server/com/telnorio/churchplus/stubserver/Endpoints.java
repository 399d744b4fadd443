/*
 * Stand-in for the app's API server (test code only): every endpoint the app posts to, answered
 * from the Store in the shapes the app's api/ classes parse.
 */
package com.telnorio.churchplus.stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Handlers are registered by endpoint name in the constructor and reached only through call, which
 * checks the session first. Every handler reads and changes the tables it inherits from Store.
 * Because call is synchronized, one request's handler finishes before the next one starts, so a
 * handler's find-then-add steps never interleave with another request.
 */
class Endpoints extends Store {

    /**
     * A handler gets the request's data object and the caller's user_id, which is "" for a guest.
     * It returns the whole reply, not only its data. Anything it throws leaves call, and ApiServer
     * answers that with HTTP 500.
     */
    interface H {
        JSONObject run(JSONObject d, String uid) throws Exception;
    }

    /** One kind of church content: its table and id key, and the names and codes the app uses for it. */
    static final class Item {
        /**
         * A null field means the kind has no such endpoint or code, and content() registers
         * nothing for it. For example, posts has only a comments infix, so it gets just the four
         * comment endpoints; materials has only a click code.
         */
        final String table, id, comments, module, act, click, list, single, label, register;

        /**
         * The ten values are positional, in the order the fields are listed. Every ITEMS entry
         * gives exactly ten; an entry with fewer would throw while the class is initialised.
         */
        Item(String... f) {
            table = f[0]; id = f[1]; comments = f[2]; module = f[3]; act = f[4];
            click = f[5]; list = f[6]; single = f[7]; label = f[8]; register = f[9];
        }
    }

    /**
     * comments: the infix of the four comment endpoints; module: module_type of registrations;
     * act: act_type in the feed; click: type of updatePostClicked; label: module in church search.
     */
    static final Item[] ITEMS = {
            new Item("activities", "activity_id", null, "3", "1", "activity", "getActivity", "getSingleActivity", "Activity", "registerActivity"),
            new Item("sunday_services", "ss_id", "SundayService", null, "2", "sunday_service", "getSundayService", "getSingleSundayService", "Sunday Service", null),
            new Item("videos", "tutorial_id", "VideoTutorial", null, "3", "tutorial_video", "getVideoTutorial", "getSingleVideoTutorial", "Video Tutorial", null),
            new Item("courses", "follower_id", "BecomeFollower", "2", "4", null, "getBecomeFollower", "getSingleBecomeFollower", "Become Follower", "registerBecomeFollower"),
            new Item("serving", "serving_id", "ServingChurch", "1", "5", null, "getServingChurch", "getSingleServingChurch", "Serving Church", "registerServingChurch"),
            new Item("events", "event_id", null, null, "6", "prey_church_event", "getPreyChurchEvent", "getPreyChurchSingleEvent", "Prayer Event", null),
            new Item("messages", "news_id", "News", null, "7", null, null, "getSingleNews", null, null),
            new Item("news_posts", "news_post_id", null, null, "8", "newspost", null, "getSingleNewsPost", null, null),
            new Item("posts", "post_id", "Post", null, null, null, null, null, null, null),
            new Item("materials", "material_id", null, null, null, "spritual_material", null, null, null, null),
    };

    /**
     * These are the profile keys a new user takes from the registration request and that
     * setUserInfo overwrites. password is not among them, so it is only set through hash().
     */
    static final String[] PROFILE = {"user_name", "real_name", "gender", "email", "phone", "profile_image", "dob", "marriage", "state_of_belief", "know_email", "know_phone"};
    /**
     * These are the four notification switches that notificationSetting stores and echoes back.
     */
    static final String[] SETTINGS = {"church_post_notification", "team_post_notification", "commenton_post_notification", "reminder_activity_notification"};
    /**
     * This maps an addPost post_type to the notification_type sent to team members. Any other
     * post_type, including "1" or none at all, falls back to "add_post_type_1" through
     * getOrDefault.
     */
    static final Map<String, String> POST_NOTICES = Map.of("2", "add_post_type_2_activity", "3", "add_post_type_prey");
    /**
     * getNewNearbyChurchNews keeps churches whose km() distance is at most this value; exactly 50
     * still counts.
     */
    static final double NEARBY_KM = 50;
    /** The table that each type of getUnreadMessageCount and resetUnreadMessageCount counts. */
    static final Map<String, String> UNREAD = Map.of("total", "messages", "activity", "activities", "sundayservise", "sunday_services",
            "videotutorial", "videos", "becomefollower", "courses", "servingchurch", "serving", "preyforcommunity", "events");

    /**
     * Only the constructor fills this map. A second on() for the same name would silently replace
     * the first handler.
     */
    private final Map<String, H> api = new HashMap<>();

    /**
     * The groups only register handlers and read no table, so building this before ApiServer loads
     * the seed is fine.
     */
    Endpoints() {
        users();
        churches();
        content();
        teams();
        bible();
        spiritual();
    }

    /** The reply to endpoint ep, or null for an unknown one; a user_id with another token gets status 2. */
    synchronized JSONObject call(String ep, JSONObject d) throws Exception {
        // An unknown endpoint returns null here, which ApiServer answers with 404.
        H h = api.get(ep);
        if (h == null)
            return null;
        // A missing user_id comes back as "" from optString, and such a request is treated as a
        // guest with no token check.
        String uid = d.optString("user_id");
        JSONObject u = user(uid);
        // A non-empty user_id passes only if the user exists, has a non-empty stored token, and
        // the request carries that same token. For example, after user 7 logs in and gets token X,
        // a request with user_id 7 and token Y gets status 2. After logoutAPI blanks the token,
        // every request with that id gets status 2 until the next login.
        if (!uid.isEmpty() && (u == null || u.optString("token").isEmpty() || !u.optString("token").equals(d.optString("token"))))
            return reply(2, "Your session has expired. Please log in again.", null);
        // Guests get through the session check, so handlers that need an account test user(uid)
        // themselves.
        return h.run(d, uid);
    }

    private void on(String ep, H h) {
        api.put(ep, h);
    }

    /**
     * Registers the endpoints for login, registration, profile, devices, app version,
     * notifications, admin messages and unread counts.
     */
    private void users() {
        on("userLogin", (d, uid) -> {
            JSONObject u = find("users", "email", d.optString("email"));
            // An unknown email and a wrong password give the same reply. Passwords are kept as
            // hash() hex. A user created without a password stores "", which no 64-character hash
            // equals, so that user cannot log in here.
            if (u == null || !u.optString("password").equals(hash(d.optString("password"))))
                return reply(0, "Incorrect email or password.", null);
            // The device fields from this login are written onto the stored user.
            copyKeys(d, u, "device_type", "device_token");
            // session issues a fresh token, so a token from an earlier login now fails the check
            // in call.
            return session(u, "Login successful.");
        });
        on("socialLogin", (d, uid) -> {
            // Users are looked up by auth_id together with auth_provider first. An empty auth_id
            // skips that lookup, so it cannot match users who have no auth_id.
            JSONObject u = d.optString("auth_id").isEmpty() ? null : find("users", "auth_id", d.optString("auth_id"), "auth_provider", d.optString("auth_provider"));
            // The second lookup is by email, and only when no auth match was found.
            if (u == null && !d.optString("email").isEmpty())
                u = find("users", "email", d.optString("email"));
            if (u == null)
                u = newUser(d);
            // This writes the auth id onto an account found by email, so the next social login
            // finds it by the first lookup.
            copyKeys(d, u, "auth_id", "auth_provider", "device_type", "device_token");
            return session(u, "Login successful.");
        });
        // A taken email gets status 3. registered() never counts an empty email as taken, so
        // several users with no email can register.
        on("memberRegistration", (d, uid) -> registered(d) ? reply(3, "This email is already registered.", null)
                : session(newUser(d), "Registration successful."));
        on("checkDeviceData", (d, uid) -> {
            String device = d.optString("device_id"), email = d.optString("email");
            // This returns the first user with the same device_id and, when an email is sent, the
            // same email. An empty device_id never matches.
            for (JSONObject u : where("users", "device_id", device))
                if (!device.isEmpty() && (email.isEmpty() || email.equals(u.optString("email"))))
                    return session(u, "Welcome back.");
            return reply(0, "This device is not registered.", null);
        });
        // The statuses here run the other way from memberRegistration: 1 means the email is known
        // and 0 means it is free.
        on("checkEmail", (d, uid) -> registered(d) ? reply(1, "This email is registered.", null)
                : reply(0, "This email is not registered.", null));
        // Nothing is sent anywhere; the reply depends only on registered().
        on("forgetPassword", (d, uid) -> registered(d) ? reply(1, "Password reset instructions have been sent to your email.", null)
                : reply(0, "This email is not registered.", null));
        // An unknown user id and a guest both get the "log in" reply.
        on("getUserInfo", (d, uid) -> user(uid) == null ? guest() : reply(1, "Success.", profile(user(uid))));
        on("setUserInfo", (d, uid) -> {
            JSONObject u = user(uid);
            if (u == null)
                return guest();
            // The password changes only when new_password is non-empty, and old_password must hash
            // to the stored value.
            if (!d.optString("new_password").isEmpty()) {
                // On a wrong old password the handler returns before copyKeys, so none of the
                // profile fields change either.
                if (!u.optString("password").equals(hash(d.optString("old_password"))))
                    return reply(0, "The old password is incorrect.", null);
                u.put("password", hash(d.optString("new_password")));
            }
            copyKeys(d, u, PROFILE);
            return reply(1, "Profile updated.", profile(u));
        });
        on("notificationSetting", (d, uid) -> {
            JSONObject u = user(uid);
            if (u == null)
                return guest();
            copyKeys(d, u, SETTINGS);
            // The reply carries only the four settings, not the whole profile.
            return reply(1, "Settings saved.", pick(u, SETTINGS));
        });
        on("setDeviceToken", (d, uid) -> {
            // Any row that already holds this token is removed first, so a token belongs to at
            // most one row: the latest user who sent it. A guest's token is stored under user_id
            // "".
            delete("devices", "device_token", d.optString("device_token"));
            add("devices", "device_row_id", obj("user_id", uid, "device_token", d.optString("device_token"), "device", d.optString("device")));
            return reply(1, "Device token saved.", null);
        });
        on("logoutAPI", (d, uid) -> {
            delete("devices", "device_token", d.optString("device_token"));
            // Blanking the token makes call reject later requests with this user_id until the user
            // logs in again.
            if (user(uid) != null)
                user(uid).put("token", "");
            return reply(1, "Logged out.", new JSONArray());
        });
        on("getVersion", (d, uid) -> {
            JSONObject c = config();
            // Versions are compared as major*1000+minor. For example, 2.5 gives 2005 and a
            // configured 2.10 gives 2010. That is older with the same major, so the status is "1".
            // A lower major gives "2", and anything at or above the latest gives "0".
            int have = d.optInt("major_version") * 1000 + d.optInt("minor_version");
            int latest = c.optInt("major_version") * 1000 + c.optInt("minor_version");
            String status = have >= latest ? "0" : d.optInt("major_version") < c.optInt("major_version") ? "2" : "1";
            return reply(1, "Success.", obj("version_status", status));
        });
        // The reply data holds only the config's about key.
        on("getAbout", (d, uid) -> reply(1, "Success.", pick(config(), "about")));
        on("getNotificationList", (d, uid) -> {
            List<JSONObject> rows = new ArrayList<>();
            // The sender's name and picture are looked up when the list is read, so they follow
            // later profile edits. An unknown sender gets empty strings.
            for (JSONObject n : newest(where("notifications", "user_id", uid))) {
                JSONObject from = user(n.optString("sender_id"));
                rows.add(copy(n).put("sender_name", from == null ? "" : from.optString("user_name"))
                        .put("sender_image", from == null ? "" : from.optString("profile_image")));
            }
            return list(d, rows);
        });
        on("readNotification", (d, uid) -> {
            // ids() accepts one id or an array. The loop stops at the first id that is missing or
            // belongs to another user, and the ids before it stay marked read.
            for (String id : ids(d, "notification_id")) {
                JSONObject n = find("notifications", "user_id", uid, "notification_id", id);
                if (n == null)
                    return reply(0, "Notification not found.", null);
                n.put("is_read", "1");
            }
            return reply(1, "Marked as read.", null);
        });
        on("getAdminMsg", (d, uid) -> {
            List<JSONObject> rows = new ArrayList<>();
            // is_read is the number 1 or 0, taken from the user's reads rows of kind adminmsg.
            for (JSONObject m : t("admin_msgs"))
                rows.add(copy(m).put("is_read", adminMsgRead(m, uid) ? 1 : 0));
            return list(d, rows);
        });
        // The read is stored with kind adminmsg under the am_id value and no date. adminMsgRead
        // matches it against a message's id field.
        on("setAdminMsgRead", (d, uid) -> read(d, uid, "adminmsg", "am_id", ""));
        on("resetUnreadMessageCount", (d, uid) -> {
            // Deleting before adding keeps one reset row per user, church and type. The new row's
            // reset_id becomes the mark that getUnreadMessageCount compares against.
            delete("unread_resets", "user_id", uid, "oid", d.optString("oid"), "type", d.optString("type"));
            add("unread_resets", "reset_id", obj("user_id", uid, "oid", d.optString("oid"), "type", d.optString("type")));
            return reply(1, "Success.", null);
        });
        // Rows of the church that others posted after the user's last reset of the type: ids come
        // from one counter, so a newer row has a larger id, and seeded rows are older than any reset.
        on("getUnreadMessageCount", (d, uid) -> {
            if (user(uid) == null)
                return guest();
            // Unread admin messages are counted across the whole table, not per church.
            int adminMsgs = 0;
            for (JSONObject m : t("admin_msgs"))
                if (!adminMsgRead(m, uid))
                    adminMsgs++;
            JSONObject counts = obj("admin_msg_unread", String.valueOf(adminMsgs));
            for (Map.Entry<String, String> type : UNREAD.entrySet()) {
                JSONObject reset = find("unread_resets", "user_id", uid, "oid", d.optString("oid"), "type", type.getKey());
                // With no reset yet, since is 0, so every row of the church posted by someone else
                // counts.
                long since = reset == null ? 0 : reset.optLong("reset_id");
                int n = 0;
                // item() maps the table back to its id key, for example activities to activity_id.
                // That id is compared with since, and the user's own rows are skipped.
                for (JSONObject r : where(type.getValue(), "oid", d.optString("oid")))
                    if (r.optLong(item(type.getValue()).id) > since && !uid.equals(r.optString("user_id")))
                        n++;
                // Counts are sent as strings under the type plus "_unread", for example
                // "activity_unread":"3".
                counts.put(type.getKey() + "_unread", String.valueOf(n));
            }
            return reply(1, "Success.", counts);
        });
        // Only notifications with is_read "0" count; readNotification sets them to "1".
        on("getUnreadNotificationCount", (d, uid) -> user(uid) == null ? guest()
                : reply(1, "Success.", obj("count", String.valueOf(where("notifications", "user_id", uid, "is_read", "0").size()))));
    }

    /**
     * A message counts as read when the user has a reads row of kind adminmsg with the message's
     * id.
     */
    private boolean adminMsgRead(JSONObject m, String uid) {
        return find("reads", "user_id", uid, "kind", "adminmsg", "id", m.optString("id")) != null;
    }

    /**
     * Registers church search and detail, binding a user to a church, pastor mail and the church's
     * posted messages.
     */
    private void churches() {
        on("searchChurch", (d, uid) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : t("churches"))
                if (has(c, d.optString("keyword"), "ocname", "oename", "ocnick", "oenick", "code", "city"))
                    rows.add(pick(c, "oid", "ocname", "oename").put("is_registered", bound(uid, c.optString("oid")) ? 1 : 0));
            return list(d, rows);
        });
        on("singleChurch", (d, uid) -> churchReply(church(d.optString("oid")), uid));
        // The church is found by the exact stored qrcode string; otherwise the same "not found"
        // reply as singleChurch is given.
        on("qrcodeScanResult", (d, uid) -> churchReply(find("churches", "qrcode", d.optString("qrcode_string")), uid));
        on("getChurchList", (d, uid) -> list(d, t("churches")));
        on("getChurchDetail", (d, uid) -> {
            JSONObject c = church(d.optString("oid"));
            if (c == null)
                return reply(0, "Church not found.", null);
            boolean admin = false;
            // getJSONArray throws when a church row has no church_admin, and that request ends in
            // HTTP 500.
            JSONArray admins = c.getJSONArray("church_admin");
            for (int i = 0; i < admins.length(); i++)
                admin |= !uid.isEmpty() && uid.equals(admins.getJSONObject(i).optString("admin_id"));
            // pastor_mail holds only this user's mails to this church.
            return reply(1, "Success.", copy(c).put("is_bind", bound(uid, c.optString("oid")) ? 1 : 0).put("is_admin", admin ? "1" : "0")
                    .put("pastor_mail", new JSONArray(where("pastor_mails", "user_id", uid, "oid", c.optString("oid")))));
        });
        on("getConsecration", (d, uid) -> {
            JSONObject c = church(d.optString("oid"));
            return c == null ? reply(0, "Church not found.", null)
                    : reply(1, "Success.", pick(c, "consecration", "devote", "ocname", "image_devote", "image_admin_devote"));
        });
        on("savePastorMail", (d, uid) -> {
            // The mail is stored without checking the church or the user, so a guest's mail is
            // kept under user_id "".
            add("pastor_mails", "mail_id", obj("user_id", uid, "oid", d.optString("oid"), "message", d.optString("message"), "admin", d.opt("admin")));
            return reply(1, "Your message has been sent to the pastor.", null);
        });
        on("bindChurch", (d, uid) -> {
            String oid = d.optString("oid");
            // The guest check comes before the church check, so a guest always gets "log in"
            // first.
            if (uid.isEmpty())
                return guest();
            if (church(oid) == null)
                return reply(0, "Church not found.", null);
            // Binding the same church twice gets status 4 and adds no row.
            if (bound(uid, oid))
                return reply(4, "This church is already bound.", null);
            add("binds", "bind_id", obj("user_id", uid, "oid", oid));
            return reply(1, "Church bound.", null);
        });
        on("getBindChurchList", (d, uid) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject b : where("binds", "user_id", uid))
                rows.add(pick(church(b.optString("oid")), "oid", "ocname", "oename"));
            return list(d, rows);
        });
        on("removeBindChurch", (d, uid) -> {
            // Each oid sent is unbound. Unknown oids do nothing, and the reply is status 1 either
            // way.
            for (String oid : ids(d, "oid"))
                delete("binds", "user_id", uid, "oid", oid);
            return reply(1, "Church removed.", new JSONArray());
        });
        on("setchurchmessage", (d, uid) -> {
            // The lookup is made before the branch, but it is used only when an id is sent.
            JSONObject m = find("messages", "news_id", d.optString("id"));
            // A non-empty id means an edit of title and description; an empty id posts a new
            // message.
            if (!d.optString("id").isEmpty()) {
                if (m == null)
                    return reply(0, "This message has been removed.", null);
                copyKeys(d, m, "title", "description");
                return reply(1, "Message updated.", null);
            }
            // A message shows its church's picture; post_user is the poster's id, which the feed compares.
            m = add("messages", "news_id", pick(d, "oid", "title", "description").put("user_id", uid).put("post_user", uid));
            // The church's picture is copied when the message is posted, so a later change to the
            // church image does not reach it.
            m.put("image", find("churches", "oid", m.optString("oid")).optString("image"));
            // Every user bound to the church, except the poster, gets a notice carrying the new
            // news_id as post_id.
            for (JSONObject b : where("binds", "oid", m.optString("oid")))
                if (!b.optString("user_id").equals(uid))
                    notice(b.optString("user_id"), "set_church_message", uid, name(uid) + " posted: " + m.optString("title"), obj("post_id", m.optString("news_id")));
            return reply(1, "Message posted.", null);
        });
        on("removechurchmessage", (d, uid) -> {
            JSONObject m = find("messages", "news_id", d.optString("id"));
            if (m == null)
                return reply(0, "This message has been removed.", null);
            t("messages").remove(m);
            // The message's comments are removed with it. They are stored under kind News and the
            // news_id key, as comments() writes them for messages.
            delete("comments", "kind", "News", "news_id", d.optString("id"));
            return reply(1, "Message removed.", null);
        });
    }

    /** The church content kinds of ITEMS: lists, singles, comments, registrations, feed, search, clicks. */
    private void content() {
        // For each kind, only the endpoints whose names are not null are registered, each in its
        // own closure over it.
        for (Item it : ITEMS) {
            if (it.list != null)
                on(it.list, (d, uid) -> {
                    List<JSONObject> rows = new ArrayList<>();
                    // Rows are taken by the church oid and ordered by newest(). view is called
                    // with deep false, so the related lists are left out of a list.
                    for (JSONObject r : newest(where(it.table, "oid", d.optString("oid"))))
                        rows.add(view(it, r, uid, false));
                    return list(d, rows);
                });
            if (it.single != null)
                on(it.single, (d, uid) -> {
                    // The id is read under the kind's own key, for example activity_id for
                    // activities.
                    JSONObject r = find(it.table, it.id, d.optString(it.id));
                    return r == null ? reply(0, "This item has been removed.", null) : reply(1, "Success.", view(it, r, uid, true));
                });
            if (it.comments != null)
                comments(it);
            if (it.register != null)
                on(it.register, (d, uid) -> {
                    String id = d.optString(it.id);
                    if (find(it.table, it.id, id) == null)
                        return reply(0, "This item has been removed.", null);
                    // There is one registration per user, module and item. Every kind keeps its
                    // item id under activity_id, and module_type tells the kinds apart; a course,
                    // for example, is module "2".
                    if (find("registrations", "user_id", uid, "module_type", it.module, "activity_id", id) != null)
                        return reply(0, "You have already registered.", null);
                    add("registrations", "registration_id", pick(d, "name", "email", "gender", "birthdate", "marriage", "state_of_belief")
                            .put("user_id", uid).put("module_type", it.module).put("activity_id", id));
                    return reply(1, "Registration successful.", null);
                });
        }
        on("cacelRegistration", (d, uid) -> {
            // The module_type and activity_id must match the registration row exactly.
            JSONObject g = find("registrations", "user_id", uid, "module_type", d.optString("module_type"), "activity_id", d.optString("activity_id"));
            if (g == null)
                return reply(0, "No registration found.", null);
            t("registrations").remove(g);
            return reply(1, "Registration cancelled.", new JSONObject());
        });
        on("getMyActivity", (d, uid) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject g : newest(where("registrations", "user_id", uid)))
                for (Item it : ITEMS) {
                    // Only the kind whose module equals the row's module_type matches. Kinds with
                    // a null module never match, because equals(null) is false.
                    JSONObject r = g.optString("module_type").equals(it.module) ? find(it.table, it.id, g.optString("activity_id")) : null;
                    if (r != null)
                        rows.add(pick(r, "title", "description", "image", "created_at", "is_close").put("activity_id", r.optString(it.id))
                                .put("activity_time", first(r, "activity_time", "course_time"))
                                .put("activity_location", first(r, "activity_location", "course_location", "service_location"))
                                .put("module_type", it.module));
                }
            return list(d, rows);
        });
        on("getRelatedSundayServiceList", (d, uid) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : refersTo("sunday_services", d.optString("book"), d.optString("chapter")))
                rows.add(view(item("sunday_services"), r, uid, true));
            return list(d, rows);
        });
        on("getNewActivities", (d, uid) -> list(d, feed(d.optString("oid"), uid)));
        on("getNewNearbyChurchNews", (d, uid) -> {
            List<JSONObject> rows = new ArrayList<>();
            // optDouble gives NaN for a missing coordinate, and NaN <= 50 is false. So churches
            // without lat or lng, and requests without a position, yield no rows.
            for (JSONObject c : t("churches"))
                if (km(c, d.optDouble("latitude"), d.optDouble("longitude")) <= NEARBY_KM)
                    for (JSONObject f : feed(c.optString("oid"), uid))
                        rows.add(f.put("oid", c.optString("oid")).put("church_name", c.optString("ocname")));
            // The merged rows are ordered again by newest(), across churches.
            return list(d, newest(rows));
        });
        on("searchChurchData", (d, uid) -> {
            String keyword = d.optString("keyword");
            List<JSONObject> rows = new ArrayList<>();
            // search_type is the range picked in the app: 1 my churches, 2 my teams, 3 all churches.
            if (d.optInt("search_type") == 2) {
                // For teams the app shows description as the title and title as the module.
                for (JSONObject p : t("posts"))
                    if (member(uid, team(p)) && has(p, keyword, "title", "description"))
                        rows.add(pick(p, "post_id", "oid", "created_at").put("title", team(p).optString("title")).put("description", p.optString("title")));
            } else
                for (Item it : ITEMS)
                    if (it.label != null)
                        for (JSONObject r : t(it.table))
                            if ((d.optInt("search_type") != 1 || bound(uid, r.optString("oid"))) && has(r, keyword, "title", "description"))
                                rows.add(pick(r, it.id, "title", "description", "oid", "created_at").put("module", it.label));
            // Church names are added to every row after the search, team posts included.
            for (JSONObject r : rows)
                copyKeys(church(r.optString("oid")), r, "ocname", "oename");
            return list(d, newest(rows));
        });
        on("updatePostClicked", (d, uid) -> {
            for (Item it : ITEMS) {
                // The type is matched against each kind's click code. Kinds without a code never
                // match, because equals(null) is false.
                JSONObject r = d.optString("type").equals(it.click) ? find(it.table, it.id, d.optString("id")) : null;
                if (r != null) {
                    // optInt gives 0 for a missing clicks value, so the first click sets it to 1.
                    r.put("clicks", r.optInt("clicks") + 1);
                    return reply(1, "Success.", null);
                }
            }
            return reply(0, "Item not found.", null);
        });
        // Each call adds a new prayer row through pray(), with no duplicate check.
        on("preyForChurch", (d, uid) -> pray("events", "event_id", d, uid));
        on("cancelteampostpray", (d, uid) -> {
            // type "1" names a church prayer event, "2" a team post.
            delete("prayers", "1".equals(d.optString("type")) ? "event_id" : "post_id", d.optString("comment_id"), "user_id", uid);
            return reply(1, "Prayer removed.", null);
        });
        on("getCalenderPreyEvent", (d, uid) -> {
            // The date is normalised, so "2024-3-5" becomes "2024-03-05" for the event range check
            // and the per-day read marks.
            String day = day(d.optString("date"));
            JSONArray church = new JSONArray(), team = new JSONArray();
            for (JSONObject e : eventsOn(uid, day))
                church.put(view(item("events"), e, uid, false));
            // Team prayer posts are all open prayer requests of the user's teams; the date does
            // not filter them.
            for (JSONObject p : prayerPosts(uid))
                team.put(post(p, uid));
            if (church.length() + team.length() == 0)
                return reply(0, "No prayer events on this date.", null);
            // event_id and post_id list the ids the user marked read on this day.
            return reply(1, "Success.", obj("prey_event_church", church, "prey_event_team_post", team,
                    "event_id", readIds(uid, "event", day), "post_id", readIds(uid, "post", day)));
        });
        // Reads are kept per day, so praying for the same event on another date is a separate
        // mark.
        on("readEvent", (d, uid) -> read(d, uid, "event", "event_id", day(d.optString("pray_date"))));
    }

    /**
     * Each kind gets four endpoints built from its infix; for example, "Post" gives commentOnPost,
     * getSinglePostComment, editPostComment and removePostComment. All kinds share one comments
     * table, and kind keeps an id of one kind from being found under another.
     */
    private void comments(Item it) {
        String k = it.comments;
        on("commentOn" + k, (d, uid) -> {
            if (find(it.table, it.id, d.optString(it.id)) == null)
                return reply(0, "This item has been removed.", null);
            // The item's id is stored under the kind's own key, for example post_id, which view()
            // and the delete in removeTeamPost look up. user_name is copied when the comment is
            // posted.
            add("comments", "comment_id", obj("kind", k, it.id, d.optString(it.id), "oid", d.optString("oid"),
                    "user_id", uid, "user_name", name(uid), "comments", d.optString("comments")));
            return reply(1, "Comment posted.", null);
        });
        on("getSingle" + k + "Comment", (d, uid) -> {
            JSONObject c = find("comments", "kind", k, "comment_id", d.optString("comment_id"));
            if (c == null)
                return reply(0, "Comment not found.", null);
            // VideoServiceSingleCommentApi reads the video's id as ss_id.
            return reply(1, "Success.", it.id.equals("tutorial_id") ? copy(c).put("ss_id", c.optString(it.id)) : c);
        });
        on("edit" + k + "Comment", (d, uid) -> {
            // Matching user_id as well means only the author can edit. Anyone else gets the same
            // "not found" reply as for a missing comment.
            JSONObject c = find("comments", "kind", k, "comment_id", d.optString("comment_id"), "user_id", uid);
            if (c == null)
                return reply(0, "Comment not found.", null);
            c.put("comments", d.optString("comments"));
            return reply(1, "Comment updated.", null);
        });
        on("remove" + k + "Comment", (d, uid) -> {
            // Only the author can remove a comment; anyone else gets "not found".
            JSONObject c = find("comments", "kind", k, "comment_id", d.optString("comment_id"), "user_id", uid);
            if (c == null)
                return reply(0, "Comment not found.", null);
            t("comments").remove(c);
            return reply(1, "Comment removed.", null);
        });
    }

    /**
     * Registers the team endpoints: listing teams, join requests and the leader's answers, and
     * team posts with their joins, prayers and reads.
     */
    private void teams() {
        on("getChurchTeam", (d, uid) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject tm : where("teams", "oid", d.optString("oid"))) {
                // Any request row sets participant_apply_status "1", whatever its status.
                JSONObject rq = find("requests", "team_id", tm.optString("team_id"), "user_id", uid);
                // The leader always gets "1". Others get their request's status ("0" pending, "1"
                // accepted, or whatever the leader sent), or "" without a request.
                rows.add(copy(tm).put("participant_apply_status", rq == null ? "0" : "1")
                        .put("participant_status", uid.equals(tm.optString("leader_id")) ? "1" : rq == null ? "" : rq.optString("status")));
            }
            return list(d, rows);
        });
        on("getSingleChurchTeam", (d, uid) -> {
            JSONObject tm = find("teams", "team_id", d.optString("team_id"));
            return tm == null ? reply(0, "Team not found.", null) : reply(1, "Success.", tm);
        });
        on("joinChurchTeam", (d, uid) -> {
            JSONObject tm = find("teams", "team_id", d.optString("team_id"));
            if (tm == null)
                return reply(0, "Team not found.", null);
            String id = tm.optString("team_id");
            // Members and users with a pending request are refused.
            if (member(uid, tm) || find("requests", "team_id", id, "user_id", uid, "status", "0") != null)
                return reply(0, "You have already applied to this team.", null);
            // An older answered request, such as a declined one, is dropped, so the new request
            // replaces it.
            delete("requests", "team_id", id, "user_id", uid);
            JSONObject rq = add("requests", "request_id", pick(d, "email", "phone", "gender", "birthdate", "marriage", "state_of_belief", "email_check", "phone_check")
                    .put("real_name", d.optString("name")).put("display_name", name(uid)).put("oid", tm.optString("oid"))
                    .put("team_id", id).put("user_id", uid).put("status", "0"));
            // The leader's notice carries the new request_id so that the request can be opened
            // from it.
            notice(tm.optString("leader_id"), "apply_to_join", uid, name(uid) + " applied to join " + tm.optString("title") + ".",
                    teamInfo(tm).put("request_id", rq.optString("request_id")));
            return reply(1, "Your request has been sent to the team leader.", null);
        });
        on("getMyChurchTeam", (d, uid) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject tm : t("teams"))
                if (member(uid, tm) && (d.optString("oid").isEmpty() || d.optString("oid").equals(tm.optString("oid"))))
                    rows.add(copy(tm).put("ocname", church(tm.optString("oid")).optString("ocname")));
            return list(d, rows);
        });
        on("removeMyTeam", (d, uid) -> {
            // A team's leader is set by the church's admin, so the leader cannot leave it here.
            for (String id : ids(d, "team_id"))
                if (find("teams", "team_id", id, "leader_id", uid) != null)
                    return reply(0, "A team's leader cannot leave the team.", null);
            // This loop runs only after every id has passed the leader check, so a list that
            // contains a team the user leads leaves no team at all. Removing the accepted request
            // ends membership, because member() looks for a request with status "1".
            for (String id : ids(d, "team_id"))
                delete("requests", "team_id", id, "user_id", uid);
            return reply(1, "You have left the team.", new JSONArray());
        });
        on("getMyChurchTeamRquestList", (d, uid) -> {
            List<JSONObject> rows = new ArrayList<>();
            // These are pending requests of teams this user leads. participant_id repeats
            // request_id under the name the app reads.
            for (JSONObject rq : newest(where("requests", "status", "0")))
                if (uid.equals(team(rq).optString("leader_id")))
                    rows.add(copy(rq).put("participant_id", rq.optString("request_id")));
            return list(d, rows);
        });
        on("getMyChurchTeamRquestDetail", (d, uid) -> {
            JSONObject rq = find("requests", "request_id", d.optString("request_id"));
            return rq == null ? reply(0, "Request not found.", null) : reply(1, "Success.", copy(rq).put("teamTitle", team(rq).optString("title")));
        });
        on("requestResponse", (d, uid) -> {
            JSONObject rq = find("requests", "request_id", d.optString("request_id"));
            // Only the team's leader may answer; anyone else gets "not found".
            if (rq == null || !uid.equals(team(rq).optString("leader_id")))
                return reply(0, "Request not found.", null);
            JSONObject tm = team(rq);
            // Only "1" counts as accepted; any other status is announced as declined. The status
            // is stored as sent, and member() counts only "1".
            boolean accepted = "1".equals(d.optString("status"));
            rq.put("status", d.optString("status")).put("status_reason", d.optString("status_reason"));
            notice(rq.optString("user_id"), accepted ? "accepted_by_team" : "reject_by_team", uid,
                    accepted ? "You have joined " + tm.optString("title") + "." : "Your request to join " + tm.optString("title") + " was declined.",
                    teamInfo(tm).put("request_id", rq.optString("request_id")).put("reason", d.optString("status_reason")));
            return reply(1, "Response saved.", new JSONObject());
        });
        on("getPost", (d, uid) -> {
            List<JSONObject> rows = new ArrayList<>();
            String team = d.optString("team_id");
            for (JSONObject p : newest(t("posts")))
                if (team.isEmpty() ? member(uid, team(p)) : team.equals(p.optString("team_id")))
                    rows.add(post(p, uid));
            return list(d, rows);
        });
        on("addPost", (d, uid) -> {
            JSONObject tm = find("teams", "team_id", d.optString("team_id"));
            if (tm == null || !member(uid, tm))
                return reply(0, "Only team members can post here.", null);
            // A new post starts open, with is_close "0", so prayer-request posts appear in
            // prayerPosts until closed.
            JSONObject p = add("posts", "post_id", pick(d, "team_id", "post_type", "title", "description", "image", "activity_date")
                    .put("oid", tm.optString("oid")).put("owner_id", uid).put("is_close", "0").put("close_reason", ""));
            // members() includes the leader; the poster is skipped.
            for (String m : members(tm))
                if (!m.equals(uid))
                    notice(m, POST_NOTICES.getOrDefault(p.optString("post_type"), "add_post_type_1"), uid,
                            name(uid) + " posted \"" + p.optString("title") + "\" in " + tm.optString("title") + ".",
                            teamInfo(tm).put("post_id", p.optString("post_id")).put("owner_id", uid));
            return reply(1, "Post added.", post(p, uid));
        });
        on("getSinglePost", (d, uid) -> {
            JSONObject p = find("posts", "post_id", d.optString("post_id"));
            // Without data the app tells the user that the post was removed.
            return p == null ? reply(1, "This post has been removed.", null) : reply(1, "Success.", post(p, uid));
        });
        // Only the author can modify the post, and only these five keys change.
        on("modifyTeamPost", (d, uid) -> editOwnPost(d, uid, "title", "description", "image", "post_type", "activity_date"));
        on("editPost", (d, uid) -> {
            JSONObject reply = editOwnPost(d, uid, "title", "description", "is_close", "close_reason");
            // The post is read again after the edit, so the notice uses the updated title.
            JSONObject p = find("posts", "post_id", d.optString("post_id"));
            // Notices go out only when the edit succeeded and closed the post.
            if (reply.optInt("status") == 1 && "1".equals(d.optString("is_close"))) {
                // The set keeps one entry per user, so someone who prayed twice gets one notice.
                // The closer is then removed from it.
                Set<String> prayed = new LinkedHashSet<>();
                for (JSONObject r : where("prayers", "post_id", p.optString("post_id")))
                    prayed.add(r.optString("user_id"));
                prayed.remove(uid);
                for (String u : prayed)
                    notice(u, "close_post_type_3", uid, name(uid) + " closed the prayer request \"" + p.optString("title") + "\".",
                            teamInfo(team(p)).put("post_id", p.optString("post_id")).put("owner_id", uid));
            }
            return reply;
        });
        on("removeTeamPost", (d, uid) -> {
            JSONObject p = find("posts", "post_id", d.optString("post_id"));
            // Either the author or the team's leader may remove the post.
            if (p == null || !(uid.equals(p.optString("owner_id")) || uid.equals(team(p).optString("leader_id"))))
                return reply(0, "Only the author or the team leader can remove this post.", null);
            t("posts").remove(p);
            // The post's comments, prayers and join answers are removed by post_id.
            for (String table : new String[]{"comments", "prayers", "post_joins"})
                delete(table, "post_id", p.optString("post_id"));
            return reply(1, "Post removed.", null);
        });
        on("joinUnjoinChurchPost", (d, uid) -> {
            if (find("posts", "post_id", d.optString("post_id")) == null)
                return reply(0, "This post has been removed.", null);
            // Deleting before adding keeps one join answer per user and post. Status "1" means
            // joined; anything else means declined.
            delete("post_joins", "post_id", d.optString("post_id"), "user_id", uid);
            add("post_joins", "join_id", obj("post_id", d.optString("post_id"), "user_id", uid, "status", d.optString("status")));
            return reply(1, "1".equals(d.optString("status")) ? "You have joined." : "You have declined.", null);
        });
        on("savePreyOnPost", (d, uid) -> pray("posts", "post_id", d, uid));
        on("readPost", (d, uid) -> read(d, uid, "post", "post_id", day(d.optString("pray_date"))));
    }

    /**
     * Registers Bible reading: books, chapters, verses with the user's colours and notes, search,
     * bookmarks and notes.
     */
    private void bible() {
        on("getBookList", (d, uid) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject b : t("books"))
                rows.add(copy(b).put("maxchapter", where("verses", "book", b.optString("code"), "verse", "1").size()));
            return list(d, rows);
        });
        // Each chapter is represented by its first verse.
        on("getChapterList", (d, uid) -> list(d, where("verses", "book", d.optString("book"), "verse", "1")));
        on("getVerseData", (d, uid) -> {
            String book = d.optString("book"), chapter = d.optString("chapter"), place = book + " " + chapter;
            List<JSONObject> verses = where("verses", "book", book, "chapter", chapter);
            if (verses.isEmpty())
                return reply(0, "No verses found.", null);
            // These are the user's notes on this chapter; they are used both for the counts per
            // verse and for the notes field.
            List<JSONObject> notes = where("notes", "user_id", uid, "book_code", book, "chapter", chapter);
            // The seed holds one text, given for every compared version other than the one read
            // (version 1 until the member picks another).
            String read = d.optString("current_version").isEmpty() ? "1" : d.optString("current_version");
            // The version being read is dropped from the compared ones. With current "1" and
            // compare ["1","2","3"], each verse gets two compare entries.
            List<String> compared = ids(d, "compare_version");
            compared.removeIf(read::equals);
            JSONArray out = new JSONArray();
            for (JSONObject v : verses) {
                JSONObject color = find("colors", "user_id", uid, "book", book, "chapter", chapter, "verse", v.optString("verse"));
                int mine = 0;
                // A note's verse field is comma-joined, as saveUserNote writes it. A note on
                // "3,4,5" counts for verses 3, 4 and 5, and is_user_verse is the number of notes
                // covering the verse.
                for (JSONObject n : notes)
                    if (Arrays.asList(n.optString("verse").split(",")).contains(v.optString("verse")))
                        mine++;
                JSONArray compare = new JSONArray();
                for (int i = 0; i < compared.size(); i++)
                    compare.put(v.optString("data"));
                // compare_data is an array only when compare_version was sent, and "" otherwise.
                out.put(copy(v).put("color", color == null ? "" : color.optString("color")).put("is_user_verse", mine)
                        .put("compare_data", d.has("compare_version") ? compare : ""));
            }
            // The reading place is keyed as book and chapter joined by a space.
            JSONObject last = find("reads", "user_id", uid, "kind", "chapter", "id", place);
            // The reply takes the previous read time before the row is stamped below, so it shows
            // the last visit, not this one.
            JSONObject reply = reply(1, "Success.", out).put("notes", notes(notes))
                    .put("total_related_sunday_service", refersTo("sunday_services", book, chapter).size())
                    .put("related_material_count", refersTo("articles", book, chapter).size())
                    .put("last_reading_datetime", last == null ? "" : last.optString("date"));
            if (last == null)
                last = add("reads", "read_id", obj("user_id", uid, "kind", "chapter", "id", place));
            last.put("date", now());
            return reply;
        });
        on("searchBook", (d, uid) -> {
            String range = d.optString("range");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject v : t("verses"))
                if ((range.isEmpty() || range.equals("all") || range.equals(v.optString("book"))) && has(v, d.optString("keyword"), "data"))
                    // book is the display name; title leads with the book code, which a tapped hit opens.
                    rows.add(copy(v).put("book", find("books", "code", v.optString("book")).optString("chinese"))
                            .put("title", v.optString("book") + " " + v.optString("chapter") + ":" + v.optString("verse")));
            return list(d, rows);
        });
        on("setVerseColor", (d, uid) -> {
            for (String verse : ids(d, "verse")) {
                // The old colour is removed first, so each user has at most one colour per verse.
                delete("colors", "user_id", uid, "book", d.optString("book"), "chapter", d.optString("chapter"), "verse", verse);
                // edit_type "1" is the app's remove-colour action.
                if (!"1".equals(d.optString("edit_type")))
                    add("colors", "color_id", pick(d, "book", "chapter", "color").put("user_id", uid).put("verse", verse));
            }
            return reply(1, "Colour saved.", null);
        });
        on("addBookmark", (d, uid) -> {
            // A chapter is bookmarked at most once. A repeat still gets status 1 but adds no row.
            if (find("bookmarks", "user_id", uid, "book", d.optString("book"), "chapter", d.optString("chapter")) != null)
                return reply(1, "This chapter is already bookmarked.", null);
            add("bookmarks", "bookmark_id", pick(d, "book", "chapter", "current_version").put("user_id", uid).put("verse", ""));
            return reply(1, "Bookmark added.", null);
        });
        on("getMyBookmark", (d, uid) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject b : newest(where("bookmarks", "user_id", uid)))
                rows.add(names(copy(b), b.optString("book")));
            return list(d, rows);
        });
        on("removeMyBookmark", (d, uid) -> {
            for (String id : ids(d, "bookmark_id"))
                delete("bookmarks", "user_id", uid, "bookmark_id", id);
            return reply(1, "Bookmark removed.", null);
        });
        on("saveUserNote", (d, uid) -> {
            // Without a note_id a new note is added, with the verses joined by commas (["3","4"]
            // becomes "3,4"). With a note_id only the note text of the user's own note changes.
            if (d.optString("note_id").isEmpty()) {
                add("notes", "note_id", obj("user_id", uid, "book_code", d.optString("book"), "chapter", d.optString("chapter"),
                        "verse", String.join(",", ids(d, "verse")), "note", d.optString("note")));
                return reply(1, "Note saved.", null);
            }
            JSONObject n = find("notes", "user_id", uid, "note_id", d.optString("note_id"));
            if (n == null)
                return reply(0, "Note not found.", null);
            n.put("note", d.optString("note"));
            return reply(1, "Note updated.", null);
        });
        // One handler serves both names, removing each listed note of the user.
        H removeNotes = (d, uid) -> {
            for (String id : ids(d, "note_id"))
                delete("notes", "user_id", uid, "note_id", id);
            return reply(1, "Note removed.", null);
        };
        on("removeUserNote", removeNotes);
        on("removeMyNotes", removeNotes);
        // The data is an empty array, and the notes go in a top-level notes field.
        on("getUserNotesList", (d, uid) -> reply(1, "Success.", new JSONArray())
                .put("notes", notes(where("notes", "user_id", uid, "book_code", d.optString("book"), "chapter", d.optString("chapter")))));
        // Unlike getUserNotesList, the notes object is the data itself, covering every chapter.
        on("getMyNotesList", (d, uid) -> reply(1, "Success.", notes(newest(where("notes", "user_id", uid)))));
    }

    /** Reading plans, spiritual materials and the spiritual calendar. */
    private void spiritual() {
        // Registers reading plans and their subscriptions, spiritual materials and their articles,
        // read marks, and the calendar.
        on("getReadingPlan", (d, uid) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : newest(where("plans", "oid", d.optString("oid"))))
                rows.add(plan(p, uid));
            return list(d, rows);
        });
        on("getReadingPlanDetail", (d, uid) -> {
            JSONObject p = find("plans", "rp_id", d.optString("rp_id"));
            List<JSONObject> days = new ArrayList<>();
            // Each entry is one day, numbered from 1 to the plan's day count. An unknown plan
            // gives no days, so list() answers status 0.
            for (int n = 1; p != null && n <= p.optInt("day"); n++)
                days.add(obj("rp_id", p.optString("rp_id"), "day", n, "created_at", p.optString("created_at"), "books", planBooks(p.optString("rp_id"), n, uid)));
            return list(d, days);
        });
        on("subscribeReadingPlan", (d, uid) -> {
            // The plan and the user's subscription to it are both looked up before the checks.
            JSONObject p = find("plans", "rp_id", d.optString("rp_id")), s = find("plan_subs", "user_id", uid, "rp_id", d.optString("rp_id"));
            if (p == null)
                return reply(0, "Reading plan not found.", null);
            // The app sends this again for a subscribed plan to cancel it.
            if (s != null) {
                t("plan_subs").remove(s);
                return reply(1, "Subscription cancelled.", new JSONObject());
            }
            // The start date is the one sent, else the plan's start_time, else today. Each is
            // normalised to yyyy-MM-dd, which calendarDay parses back.
            String start = !d.optString("date").isEmpty() ? day(d.optString("date"))
                    : !p.optString("start_time").isEmpty() ? day(p.optString("start_time")) : LocalDate.now().toString();
            add("plan_subs", "rpu_id", obj("user_id", uid, "rp_id", p.optString("rp_id"), "date", start,
                    "daily_spritual_reminder", d.optString("daily_spritual_reminder")));
            return reply(1, "Subscribed.", new JSONObject());
        });
        on("getMyReadingPlan", (d, uid) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject s : newest(where("plan_subs", "user_id", uid)))
                rows.add(plan(find("plans", "rp_id", s.optString("rp_id")), uid).put("rpu_id", s.optString("rpu_id")));
            return list(d, rows);
        });
        on("removeMyReadingPlan", (d, uid) -> {
            for (String id : ids(d, "rpu_id"))
                delete("plan_subs", "user_id", uid, "rpu_id", id);
            return reply(1, "Reading plan removed.", null);
        });
        // A plan book is marked read under its rpd_id with no date, so it stays read on every day.
        on("readBook", (d, uid) -> read(d, uid, "book", "rpd_id", ""));
        on("getCalender", (d, uid) -> {
            JSONArray days = new JSONArray();
            LocalDate end = date(d.optString("enddate"));
            // Both ends of the range are included, and at most 400 days are returned. A start
            // after the end gives an empty array, still with status 1.
            for (LocalDate x = date(d.optString("startdate")); !x.isAfter(end) && days.length() < 400; x = x.plusDays(1))
                days.put(calendarDay(uid, x));
            return reply(1, "Success.", days);
        });
        on("getSpritualMaterial", (d, uid) -> materials(d, uid, where("materials", "oid", d.optString("oid"))));
        on("getpublicSpritualMaterial", (d, uid) -> {
            List<JSONObject> rows = new ArrayList<>();
            // Public materials of other churches; the asking church's own are left out.
            for (JSONObject m : where("materials", "public_type", "1"))
                if (!m.optString("oid").equals(d.optString("oid")))
                    rows.add(m);
            return materials(d, uid, rows);
        });
        on("getMySubscribeSpritualMaterial", (d, uid) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject s : where("material_subs", "user_id", uid))
                rows.add(find("materials", "material_id", s.optString("material_id")));
            return materials(d, uid, rows);
        });
        on("getSpritualSingleMaterial", (d, uid) -> {
            JSONObject m = find("materials", "material_id", d.optString("material_id"));
            return m == null ? reply(0, "Material not found.", null) : reply(1, "Success.", material(m, uid));
        });
        on("getSpritualMaterialSingleArticle", (d, uid) -> {
            JSONObject a = find("articles", "article_id", d.optString("article_id"));
            return a == null ? reply(0, "Article not found.", null) : reply(1, "Success.", copy(a).put("books", refs(a.optJSONArray("books"))));
        });
        on("getRelatedSpiritualMaterialList", (d, uid) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : refersTo("articles", d.optString("book"), d.optString("chapter")))
                rows.add(copy(a).put("books", refs(a.optJSONArray("books")))
                        .put("material_name", find("materials", "material_id", a.optString("material_id")).optString("material_name")));
            return list(d, rows);
        });
        on("subscribeSpritualMaterial", (d, uid) -> {
            String id = d.optString("material_id");
            if (find("materials", "material_id", id) == null)
                return reply(0, "Material not found.", null);
            // Subscribing again adds no second row and still answers status 1.
            if (find("material_subs", "user_id", uid, "material_id", id) == null)
                add("material_subs", "sub_id", obj("user_id", uid, "material_id", id));
            return reply(1, "Subscribed.", new JSONObject());
        });
        on("removeMySpritualMaterial", (d, uid) -> {
            for (String id : ids(d, "material_id"))
                delete("material_subs", "user_id", uid, "material_id", id);
            return reply(1, "Subscription removed.", new JSONArray());
        });
        // Articles are marked read with no date, and calendarDay looks them up without a date, so
        // one read counts on any day.
        on("readMaterialArticle", (d, uid) -> read(d, uid, "article", "article_id", ""));
    }

    /** One church content row with its comments, the user's registration and prayers, and Bible references. */
    private JSONObject view(Item it, JSONObject r, String uid, boolean deep) throws JSONException {
        JSONObject v = copy(r);
        String id = r.optString(it.id);
        // Kinds without a comments infix get a total of 0 and an empty list.
        List<JSONObject> cs = it.comments == null ? new ArrayList<>() : where("comments", "kind", it.comments, it.id, id);
        v.put("total_comments", cs.size()).put("comments", new JSONArray(cs));
        // is_registration is set only for kinds that have a module.
        if (it.module != null)
            v.put("is_registration", find("registrations", "user_id", uid, "module_type", it.module, "activity_id", id) != null ? "1" : "0");
        if (r.has("books"))
            v.put("books", refs(r.getJSONArray("books")));
        // Only events and posts carry prayers. prey_users and prey hold the same rows.
        if (it.id.equals("event_id") || it.id.equals("post_id")) {
            List<JSONObject> ps = where("prayers", it.id, id);
            v.put("prey_users", new JSONArray(ps)).put("prey", new JSONArray(ps)).put("total_prey", ps.size())
                    .put("is_prayed", find("prayers", it.id, id, "user_id", uid) != null ? "1" : "0");
        }
        // deep adds other rows sharing the speaker or category, built with deep false, so the
        // nesting stops after one level.
        if (deep && r.has("speaker_id"))
            v.put("speaker_related_sunday_service", related(it, r, "speaker_id", uid));
        if (deep && r.has("category_id"))
            v.put("category_related_video_tutorial", related(it, r, "category_id", uid));
        return v;
    }

    /**
     * Collects the other rows of the same kind that share key's value with r.
     */
    private JSONArray related(Item it, JSONObject r, String key, String uid) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject o : where(it.table, key, r.optString(key)))
            if (o != r)
                out.put(view(it, o, uid, false));
        return out;
    }

    /**
     * Builds a church's feed from every kind with an act code. news_id carries each row's own id,
     * whatever its key, and act_type tells which kind it is.
     */
    private List<JSONObject> feed(String oid, String uid) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (Item it : ITEMS)
            if (it.act != null)
                for (JSONObject r : where(it.table, "oid", oid))
                    rows.add(view(it, r, uid, false).put("act_type", it.act).put("news_id", r.optString(it.id)));
        return newest(rows);
    }

    /**
     * The joined names (status "1") go to participant, every other answer to rejected.
     * is_applied_for_join is this user's own answer, or "".
     */
    private JSONObject post(JSONObject p, String uid) throws JSONException {
        JSONObject tm = team(p), lead = user(tm.optString("leader_id")), joined = find("post_joins", "post_id", p.optString("post_id"), "user_id", uid);
        JSONArray in = new JSONArray(), out = new JSONArray();
        for (JSONObject j : where("post_joins", "post_id", p.optString("post_id")))
            ("1".equals(j.optString("status")) ? in : out).put(name(j.optString("user_id")));
        return view(item("posts"), p, uid, false).put("team_title", tm.optString("title"))
                .put("team_leader_name", lead.optString("user_name")).put("team_leader_email", lead.optString("email"))
                .put("team_leader_image", lead.optString("profile_image")).put("is_team_leader", uid.equals(tm.optString("leader_id")) ? "1" : "0")
                .put("is_allow_to_add_post", member(uid, tm) ? "1" : "0").put("is_applied_for_join", joined == null ? "" : joined.optString("status"))
                .put("participant", in).put("rejected", out);
    }

    /**
     * The author check is part of the lookup, so a post that does not exist and someone else's
     * post get the same reply.
     */
    private JSONObject editOwnPost(JSONObject d, String uid, String... keys) throws JSONException {
        JSONObject p = find("posts", "post_id", d.optString("post_id"), "owner_id", uid);
        if (p == null)
            return reply(0, "Only the author can edit this post.", null);
        copyKeys(d, p, keys);
        return reply(1, "Post updated.", null);
    }

    /**
     * The target is checked in table under key. Each call adds a new prayer row and returns it as
     * the data.
     */
    private JSONObject pray(String table, String key, JSONObject d, String uid) throws JSONException {
        if (find(table, key, d.optString(key)) == null)
            return reply(0, "This item has been removed.", null);
        return reply(1, "Thank you for praying.", add("prayers", "prey_id", obj(key, d.optString(key), "user_id", uid, "user_name", name(uid), "prey", d.optString("prey"))));
    }

    /** Marks each id under key as read by the user (on date, for the per-day prayer reads). */
    private JSONObject read(JSONObject d, String uid, String kind, String key, String date) throws JSONException {
        // Deleting before adding keeps one row per user, kind, id and date; the same id on another
        // date is a separate row.
        for (String id : ids(d, key)) {
            delete("reads", "user_id", uid, "kind", kind, "id", id, "date", date);
            add("reads", "read_id", obj("user_id", uid, "kind", kind, "id", id, "date", date));
        }
        return reply(1, "Marked as read.", new JSONObject());
    }

    /**
     * Lists the ids of the given kind that the user marked read on day.
     */
    private JSONArray readIds(String uid, String kind, String day) {
        JSONArray out = new JSONArray();
        for (JSONObject r : where("reads", "user_id", uid, "kind", kind, "date", day))
            out.put(r.optString("id"));
        return out;
    }

    /** Church prayer events of the user's churches that run on day. */
    private List<JSONObject> eventsOn(String uid, String day) {
        // The dates are compared as text, and both ends count. That orders correctly for
        // zero-padded dates like those day() gives: "2024-03-05" falls between "2024-03-01" and
        // "2024-03-10".
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : t("events"))
            if (bound(uid, e.optString("oid")) && e.optString("start_date").compareTo(day) <= 0 && e.optString("end_date").compareTo(day) >= 0)
                out.add(e);
        return out;
    }

    /** Open prayer requests (post_type 3) of the user's teams. */
    private List<JSONObject> prayerPosts(String uid) {
        List<JSONObject> out = new ArrayList<>();
        // Only open posts of post_type "3" are included, and no date is involved.
        for (JSONObject p : where("posts", "post_type", "3", "is_close", "0"))
            if (member(uid, team(p)))
                out.add(p);
        return out;
    }

    /** One day of the spiritual calendar; color "1" means all done, "2" something left, "" nothing due. */
    private JSONObject calendarDay(String uid, LocalDate x) throws JSONException {
        String day = x.toString();
        int todo = 0, done = 0;
        JSONArray plans = new JSONArray(), materials = new JSONArray();
        for (JSONObject s : where("plan_subs", "user_id", uid)) {
            JSONObject p = find("plans", "rp_id", s.optString("rp_id"));
            // n is the plan day that falls on x, with the start date as day 1. For example,
            // subscribing on 2024-03-01 makes 2024-03-03 day 3, and a 2-day plan skips that date.
            long n = ChronoUnit.DAYS.between(date(s.optString("date")), x) + 1;
            if (p == null || n < 1 || n > p.optInt("day"))
                continue;
            JSONArray books = planBooks(p.optString("rp_id"), n, uid);
            int read = 0;
            for (int i = 0; i < books.length(); i++)
                read += books.getJSONObject(i).optInt("is_read");
            todo += books.length();
            done += read;
            plans.put(obj("type", "1", "rp_id", p.optString("rp_id"), "rp_title", p.optString("title"), "number_of_day", n,
                    "total_read", read == books.length() ? "1" : "0", "books", books));
        }
        for (JSONObject s : where("material_subs", "user_id", uid))
            for (JSONObject a : where("articles", "material_id", s.optString("material_id"))) {
                // An article is due when its article_date starts with the day, so "2024-03-05
                // 08:00" counts for 2024-03-05.
                if (!a.optString("article_date").startsWith(day))
                    continue;
                String read = find("reads", "user_id", uid, "kind", "article", "id", a.optString("article_id")) != null ? "1" : "0";
                todo++;
                done += Integer.parseInt(read);
                materials.put(pick(a, "material_id", "article_id", "article_name", "article_date").put("status", "1").put("type", "2")
                        .put("material_name", find("materials", "material_id", s.optString("material_id")).optString("material_name"))
                        .put("is_read", read).put("total_read", read));
            }
        // prayed counts the day's read marks on both events and posts.
        int church = eventsOn(uid, day).size(), team = prayerPosts(uid).size(), prayed = readIds(uid, "event", day).length() + readIds(uid, "post", day).length();
        todo += church + team;
        // The cap keeps extra marks from counting twice. With 1 church event, 2 team posts and 4
        // marks, done grows by 3.
        done += Math.min(prayed, church + team);
        return obj("date", day, "color", todo == 0 ? "" : done >= todo ? "1" : "2", "reading_plan", plans, "spritual_material", materials,
                "prey_event", obj("church", church, "team", team, "total_read", church + team > 0 && prayed >= church + team ? "1" : "0"));
    }

    /**
     * Adds the user's subscription flag and the church's names to a copy of the plan.
     */
    private JSONObject plan(JSONObject p, String uid) throws JSONException {
        JSONObject c = church(p.optString("oid"));
        return copy(p).put("subscribe_status", find("plan_subs", "user_id", uid, "rp_id", p.optString("rp_id")) != null ? "1" : "0")
                .put("ocname", c.optString("ocname")).put("oename", c.optString("oename"));
    }

    /**
     * Lists the plan's books for one day, each with its names and an is_read taken from the reads
     * rows of kind book.
     */
    private JSONArray planBooks(String rp, long day, String uid) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject b : where("plan_books", "rp_id", rp, "day", day))
            out.put(names(copy(b), b.optString("book")).put("is_read", find("reads", "user_id", uid, "kind", "book", "id", b.optString("rpd_id")) != null ? "1" : "0"));
        return out;
    }

    /**
     * Orders the rows by newest(), expands each through material(), then pages them.
     */
    private JSONObject materials(JSONObject d, String uid, List<JSONObject> rows) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : newest(rows))
            out.add(material(m, uid));
        return list(d, out);
    }

    /**
     * The material carries all its articles and their count, whether or not the user has read
     * them.
     */
    private JSONObject material(JSONObject m, String uid) throws JSONException {
        List<JSONObject> articles = where("articles", "material_id", m.optString("material_id"));
        return copy(m).put("total_article", articles.size()).put("article", new JSONArray(articles))
                .put("subscribe_status", find("material_subs", "user_id", uid, "material_id", m.optString("material_id")) != null ? "1" : "0");
    }

    /** Rows of table whose Bible references include book and chapter. */
    private List<JSONObject> refersTo(String table, String book, String chapter) {
        // The break lists a row once, even when it refers to the same chapter more than once.
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : t(table)) {
            JSONArray b = r.optJSONArray("books");
            for (int i = 0; b != null && i < b.length(); i++)
                if (book.equals(b.optJSONObject(i).optString("book_code")) && chapter.equals(b.optJSONObject(i).optString("chapter"))) {
                    out.add(r);
                    break;
                }
        }
        return out;
    }

    /**
     * A missing books array gives an empty array.
     */
    private JSONArray refs(JSONArray books) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; books != null && i < books.length(); i++)
            out.put(names(copy(books.getJSONObject(i)), books.getJSONObject(i).optString("book_code")));
        return out;
    }

    /**
     * verse_string joins the English book name, the chapter and the stored verse list, for example
     * "<english name> 1:3,4".
     */
    private JSONObject notes(List<JSONObject> notes) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject n : notes) {
            JSONObject v = names(copy(n), n.optString("book_code"));
            out.put(v.put("verse_string", v.optString("book_name_en") + " " + n.optString("chapter") + ":" + n.optString("verse")));
        }
        return obj("total_notes", out.length(), "notes", out);
    }

    /**
     * An unknown book code gives empty names instead of failing.
     */
    private JSONObject names(JSONObject o, String code) throws JSONException {
        JSONObject b = find("books", "code", code);
        return o.put("book_name_cn", b == null ? "" : b.optString("chinese_cn")).put("book_name_en", b == null ? "" : b.optString("english"));
    }

    /**
     * The new token is part of the profile in the reply, which is how the app learns what to send
     * back to call.
     */
    private JSONObject session(JSONObject u, String message) throws JSONException {
        u.put("token", UUID.randomUUID().toString()).put("last_login", now());
        JSONArray churches = new JSONArray();
        for (JSONObject b : where("binds", "user_id", u.optString("user_id")))
            churches.put(pick(church(b.optString("oid")), "oid", "ocname"));
        return reply(1, message, profile(u).put("user_bind_church", churches));
    }

    /**
     * New users get user_status and terms "1". An empty password is stored as "", which shuts them
     * out of userLogin.
     */
    private JSONObject newUser(JSONObject d) throws Exception {
        JSONObject u = pick(d, PROFILE);
        copyKeys(d, u, "auth_id", "auth_provider", "device_type", "device_id", "device_token");
        u.put("user_status", "1").put("terms", "1").put("password", d.optString("password").isEmpty() ? "" : hash(d.optString("password")));
        return add("users", "user_id", u);
    }

    /**
     * The password is removed from what copy() returns before the profile is sent.
     */
    private static JSONObject profile(JSONObject u) throws JSONException {
        JSONObject p = copy(u);
        p.remove("password");
        return p;
    }

    /**
     * An empty email is never counted as registered.
     */
    private boolean registered(JSONObject d) {
        return !d.optString("email").isEmpty() && find("users", "email", d.optString("email")) != null;
    }

    /**
     * The extra object gets the common fields and becomes the notification row; each caller passes
     * a newly built object.
     */
    private void notice(String to, String type, String from, String message, JSONObject extra) throws JSONException {
        add("notifications", "notification_id", extra.put("user_id", to).put("sender_id", from).put("notification_type", type)
                .put("message", message).put("is_read", "0"));
    }

    private JSONObject churchReply(JSONObject c, String uid) throws JSONException {
        return c == null ? reply(0, "Church not found.", null) : reply(1, "Success.", copy(c).put("is_bind", bound(uid, c.optString("oid")) ? 1 : 0));
    }

    /**
     * A guest id gives null without a lookup.
     */
    private JSONObject user(String uid) {
        return uid.isEmpty() ? null : find("users", "user_id", uid);
    }

    private String name(String uid) {
        JSONObject u = user(uid);
        return u == null ? "" : u.optString("user_name");
    }

    private JSONObject church(String oid) {
        return find("churches", "oid", oid);
    }

    /**
     * Follows the team_id of a post or request to its team.
     */
    private JSONObject team(JSONObject row) {
        return find("teams", "team_id", row.optString("team_id"));
    }

    private static JSONObject teamInfo(JSONObject tm) throws JSONException {
        return obj("team_id", tm.optString("team_id"), "team_title", tm.optString("title"));
    }

    /**
     * A guest is never bound to any church.
     */
    private boolean bound(String uid, String oid) {
        return !uid.isEmpty() && find("binds", "user_id", uid, "oid", oid) != null;
    }

    /** The team's leader or a member whose join request was accepted. */
    private boolean member(String uid, JSONObject tm) {
        // A pending request (status "0") does not make a member.
        return !uid.isEmpty() && (uid.equals(tm.optString("leader_id")) || find("requests", "team_id", tm.optString("team_id"), "user_id", uid, "status", "1") != null);
    }

    /**
     * The leader comes first, then every user whose request was accepted.
     */
    private List<String> members(JSONObject tm) {
        List<String> out = new ArrayList<>();
        out.add(tm.optString("leader_id"));
        for (JSONObject rq : where("requests", "team_id", tm.optString("team_id"), "status", "1"))
            out.add(rq.optString("user_id"));
        return out;
    }

    /**
     * The settings come from the first row of the config table.
     */
    private JSONObject config() {
        return t("config").get(0);
    }

    /**
     * Callers pass fixed table names, or UNREAD's values, all of which are in ITEMS; any other
     * name throws.
     */
    private static Item item(String table) {
        for (Item it : ITEMS)
            if (it.table.equals(table))
                return it;
        throw new IllegalArgumentException(table);
    }

    /**
     * This is the reply shape every endpoint answers with: status, message and data.
     */
    static JSONObject reply(int status, String message, Object data) throws JSONException {
        return obj("status", status, "message", message, "data", data);
    }

    private static JSONObject guest() throws JSONException {
        return reply(0, "Please log in first.", null);
    }

    /**
     * One page of rows as the app pages them (page from 1, limit; all rows without a limit) with
     * total_page and total_count; status 0 when the page is empty.
     */
    private static JSONObject list(JSONObject d, List<JSONObject> rows) throws JSONException {
        // The page starts at 1, and values below 1 count as 1. For example, 23 rows at limit 10
        // make page 3 hold rows 20 to 22, with total_page 3. Page 4 is empty, so it gets status 0.
        // Without a limit all rows fit on one page. With 0 rows the limit becomes 1, total_page is
        // 0 and the status is 0.
        int limit = d.optInt("limit") > 0 ? d.optInt("limit") : Math.max(rows.size(), 1), page = Math.max(d.optInt("page", 1), 1);
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * limit; i < Math.min(rows.size(), page * limit); i++)
            out.put(rows.get(i));
        return reply(out.length() > 0 ? 1 : 0, out.length() > 0 ? "Success." : "No records found.", out)
                .put("total_page", (rows.size() + limit - 1) / limit).put("total_count", rows.size());
    }

    /** The ids under key, sent as one value or as an array. */
    private static List<String> ids(JSONObject d, String key) {
        // An array gives each element as a string. Any other non-empty value gives one id, so
        // "3,4" stays a single id. An absent or empty value gives an empty list.
        List<String> out = new ArrayList<>();
        JSONArray a = d.optJSONArray(key);
        for (int i = 0; a != null && i < a.length(); i++)
            out.add(a.optString(i));
        if (a == null && !d.optString(key).isEmpty())
            out.add(d.optString(key));
        return out;
    }

    /**
     * The match is a case-insensitive substring test. A missing field reads as "", and an empty
     * keyword matches every row.
     */
    private static boolean has(JSONObject r, String keyword, String... keys) {
        for (String k : keys)
            if (r.optString(k).toLowerCase().contains(keyword.toLowerCase()))
                return true;
        return false;
    }

    /**
     * Returns the first non-empty value among the keys, or "".
     */
    private static String first(JSONObject r, String... keys) {
        for (String k : keys)
            if (!r.optString(k).isEmpty())
                return r.optString(k);
        return "";
    }

    /**
     * Distance is approximated on a flat plane at 111.2 km per degree, with longitude scaled by
     * the cosine of the request's latitude; 0.1 degrees north is about 11 km. A missing coordinate
     * gives NaN.
     */
    private static double km(JSONObject c, double lat, double lng) {
        double dy = (c.optDouble("lat") - lat) * 111.2, dx = (c.optDouble("lng") - lng) * 111.2 * Math.cos(Math.toRadians(lat));
        return Math.hypot(dx, dy);
    }

    /** Dates as the app sends them, padded or not ("2024-3-5"), with or without a time. */
    private static LocalDate date(String s) {
        // Only the text before the first space is parsed, and each field may have one or more
        // digits, so "2024-3-5 10:00" gives 2024-03-05. Text that cannot be parsed, empty text
        // included, throws, and that request ends in HTTP 500.
        return LocalDate.parse(s.trim().split(" ")[0], DateTimeFormatter.ofPattern("y-M-d"));
    }

    /**
     * The date is always rendered zero-padded as yyyy-MM-dd, the form the stored dates are
     * compared against.
     */
    private static String day(String s) {
        return date(s).toString();
    }

    /**
     * Hashes the UTF-8 bytes with SHA-256 into 64 lowercase hex characters. Formatter prints a
     * negative byte unsigned, so each byte takes exactly two digits.
     */
    static String hash(String s) throws Exception {
        StringBuilder out = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)))
            out.append(String.format("%02x", b));
        return out.toString();
    }
}
