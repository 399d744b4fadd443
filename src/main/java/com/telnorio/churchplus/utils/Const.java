/*
 * Holds app-wide values: activity request codes, date and time patterns, the API base URL with the
 * endpoint names appended to it, and preference keys, plus a few mutable static fields that
 * screens share for the life of the process. Everything is static and set once when the class is
 * first loaded. Fields derived from others (PREF_FILE, APP_HOME, DIR_USERDATA,
 * API_HOST_IMAGE_UPLOAD) keep the values they got at that time. Non-final fields can be reassigned
 * from anywhere, and they return to the defaults given here whenever the process restarts.
 */
package com.telnorio.churchplus.utils;

import android.app.Activity;
import android.os.Environment;

import com.telnorio.churchplus.common.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every member is static and accessed through the class name; nothing here needs an instance.
 */
public class Const {

    /**
     * Mutable global flags: a write from one screen is seen by every other, with no
     * synchronization.
     */
    public static boolean IS_CHURCH_EXIST = true;
    public static boolean IS_SKIP_LOGIN = false;
    /**
     * These two hold String values, not booleans like the flags around them.
     */
    public static String IS_SKIP_SEARCHCHURCH = "SKIP_SEARCHCHURCH";
    public static String IS_SOCIAL_LOGIN = "SOCIAL_LOGIN";
    public static boolean TOKEN_DIALOG_SHOW = true;
    /**
     * Starts null; nothing here assigns it.
     */
    public static String PROVIDER_EXCEPTION;
    /**
     * Not initialized here, so it stays null until some code creates the map; callers must check
     * for null before use.
     */
    public static HashMap<String, Activity> screen_al;
    /**
     * Gives callers a two-value outcome, SUCCESS or FAIL, instead of a boolean.
     */
    public enum API_RESULT {SUCCESS, FAIL}

    /**
     * Starts empty and is shared across the whole process; ArrayList is not synchronized, so
     * access from several threads needs outside locking.
     */
    public static ArrayList<String> My_BindChurch = new ArrayList<>();
    /**
     * Request codes 5520 to 5523 differ from each other and from TAKE_VIDEO, RC_SIGN_IN and the
     * INTENT codes below, so one screen can tell which launched activity returned; new codes
     * should also stay distinct and, for androidx FragmentActivity, fit in the lower 16 bits.
     */
    public static final int IMAGE_PICK = 5520;
    public static final int TAKE_PICTURE = 5521;
    public static final int VIDEO_PICK = 5522;
    public static final int IMAGE_EDIT = 5523;

    /**
     * Fixed English text that is not a string resource, so it does not follow the device locale.
     */
    public static final String SERVER_NOT_RESPONDING = "Temporary Server Down.Please Try Again Later.";

    /**
     * Unlike the request codes around it, this one is not final, so it can be reassigned at run
     * time.
     */
    public static int RC_SIGN_IN = 10;
    public static String APP_NAME = "Church Plus";
    /**
     * Built once at class load from APP_NAME, giving "Church Plus_PREF"; reassigning APP_NAME
     * later does not change it.
     */
    public static final String PREF_FILE = APP_NAME + "_PREF";
    public static String DB_NAME = "ChurchPlus.db";
    public static String CAPTURED_VIDEOPATH = "";
    public static final int TAKE_VIDEO = 600;
    /**
     * Computed once at class load as the external storage root plus "/Church Plus", and
     * DIR_USERDATA then appends "/userdata" to that result, so changing APP_NAME afterwards
     * updates neither.
     */
    public static String APP_HOME = Environment.getExternalStorageDirectory().getPath() + "/" + APP_NAME;
    public static String DIR_USERDATA = APP_HOME+"/userdata";
    public static String PROJECT_ID = "YOUR_PROJECT_ID";
    public static int DEVICE_TYPE = 2;

    public static String STATUS = "status";
    public static String MESSAGE = "message";
    /**
     * A final float with a literal value, so it is a compile-time constant that gets inlined into
     * callers.
     */
    public static final float ZOOM_LEVEl = 15f;

    /**
     * Plain mutable ints; a change made by any code applies to every later reader.
     */
    public static int LIMIT = 10;
    public static int LIMIT20 = 20;

    public static int TIMEOUT_CONNECTION = 20000;
    public static int TIMEOUT_SOCKET = 30000;

    /**
     * Generic request codes from 100 to 700 in steps of 100, skipping 600, which TAKE_VIDEO
     * already uses.
     */
    public static final int INTENT100 = 100, INTENT200 = 200, INTENT300 = 300, INTENT400 = 400, INTENT500 = 500, INTENT700 = 700;


    /**
     * These hold key names, not coordinates: the values are the strings "currentlat" and
     * "currentlng".
     */
    public static String currentlat = "currentlat";
    public static String currentlng = "currentlng";

    public static boolean LAST_KNOWN_LOCATION = false, IS_FROM_GPSLOCATION = false;
    /**
     * These start as empty strings rather than null, so string methods on them work before any
     * path is assigned.
     */
    public static String CAPTURED_IMAGE = "";
    public static String TAKE_VIDEO_PATH = "";
    /**
     * Starts null, so code that shows or dismisses a dialog through it must check for null first.
     */
    public static CustomDialog custDailog = null;

    /**
     * NOTIFICATION_ACTIVITY starts empty; the other two are fixed non-English text rather than
     * string resources, so they do not follow the device locale.
     */
    public static String NOTIFICATION_ACTIVITY = "";
    public static String NOTIFICATION_NEW_POST = "新增一篇文章於";
    public static String NOTIFICATION_APPLY = "申請加入";

    /**
     * Patterns use java.text.SimpleDateFormat syntax: HH is the 24-hour clock, and hh with aa is
     * the 12-hour clock plus an AM/PM marker, so one time renders as 14:05:09 or 02:05 PM.
     */
    public static String TimeFormat_HH_mm_ss = "HH:mm:ss";
    public static String TimeFormat_hh_mm_aa = "hh:mm aa";
    public static String DateFormat_yyyy_MM_dd = "yyyy-MM-dd";
    public static String DateFormat_MM_dd_yyyy = "MM/dd/yyyy";

    /**
     * MMM gives a month abbreviation whose text depends on the formatter's locale.
     */
    public static String DOBDisplayFormat = "MMM dd, yyyy";
    /**
     * The pattern has three y letters; when parsing, SimpleDateFormat reads any count other than
     * two as the full year.
     */
    public static String ParshingFromat = "dd/MM/yyy";

    /**
     * 'T' is a quoted literal, so the pattern matches a date and time joined by the letter T, with
     * no zone; DATE_FORMATE_TO_mm uses a space instead and stops at minutes.
     */
    public static String DATE_TIME_FORMATE = "yyyy-MM-dd'T'HH:mm:ss";
    public static String DATE_FORMATE_TO_mm = "yyyy-MM-dd HH:mm";

    /**
     * This is a boxed Boolean, so unboxing it would throw if it were ever set to null.
     */
    public static Boolean Can_Show_Image_Viewer = true;

    /**
     * Defaults to 0 until assigned.
     */
    public static float picWidth;

    /**
     * Base URL for the API, taken from the system property churchplus.api_host when set; endpoint
     * names below are appended to it, giving, for example, API_HOST + "uploadImage".
     */
    public static String API_HOST=System.getProperty("churchplus.api_host", "https://app-server.example/api-server/api/");
    /**
     * Concatenated once at class load, so it keeps the host read at that time; set the system
     * property before Const is first touched.
     */
    public static String API_HOST_IMAGE_UPLOAD=API_HOST+"uploadImage";

    public static String ACTION_USER = "user";

    public static String UPLOAD_MULTIPLE_FILE = "UPLOAD_MULTIPLE_FILE";

    public static String LOCLE_LANGUAGE = "";

    /**
     * Endpoint names from here to CANCEL_TEAM_POST_PRAY are appended to API_HOST as they stand, so
     * only the string value matters: a constant can be renamed freely, but changing its value
     * changes the URL requested.
     */
    public static String SOCIAL_LOGIN = "socialLogin";

    public static String MEMBER_REGISTRATION = "memberRegistration";

    public static String CHECK_DEVICE_DATA = "checkDeviceData";

    public static String QR_CODE_SCAN_RESULT = "qrcodeScanResult";

    public static String SEARCH_CHURCH = "searchChurch";

    public static String SINGLE_CHURCH = "singleChurch";

    public static String GET_CHURCH_LIST = "getChurchList";

    public static String BIND_CHURCH = "bindChurch";

    /**
     * GET_NEWS and GET_NEWS1 name two different endpoints.
     */
    public static String GET_NEWS = "getNews";
    public static String GET_NEWS1 = "getNewActivities";

    public static String GET_SINGLE_NEWS = "getSingleNews";

    public static String COMMENT_ON_NEWS = "commentOnNews";

    public static String GET_SINGLE_NEWS_COMMENT = "getSingleNewsComment";

    public static String EDIT_NEWS_COMMENT = "editNewsComment";

    public static String REMOVE_NEWS_COMMENT = "removeNewsComment";

    public static String REMOVE_TEAM_POST =    "removeTeamPost";

    public static String GET_CHURCH_ACTIVITY = "getActivity";

    public static String GET_SINGLE_CHURCH_ACTIVITY = "getSingleActivity";

    public static String CHURCH_REGISTER_ACTIVITY = "registerActivity";

    public static String SUNDAY_SERVICE = "getSundayService";

    public static String SINGLE_SUNDAY_SERVICE = "getSingleSundayService";

    public static String COMMENT_ON_SUNDAY_SERVICE = "commentOnSundayService";

    public static String SINGLE_COMMENT_ON_SUNDAY_SERVICE = "getSingleSundayServiceComment";

    public static String EDIT_COMMENT_ON_SUNDAY_SERVICE = "editSundayServiceComment";

    public static String REMOVE_COMMENT_ON_SUNDAY_SERVICE = "removeSundayServiceComment";

    public static String VIDEO_SERVICE = "getVideoTutorial";

    public static String SINGLE_VIDEO_SERVICE = "getSingleVideoTutorial";

    public static String COMMENT_VIDEO_SERVICE = "commentOnVideoTutorial";

    public static String SINGLE_COMMENT_VIDEO_SERVICE = "getSingleVideoTutorialComment";

    public static String SINGLE_EDIT_COMMENT_VIDEO_SERVICE = "editVideoTutorialComment";

    public static String SINGLE_REMOVE_COMMENT_VIDEO_SERVICE = "removeVideoTutorialComment";

    public static String BIBLE_BOOK_LIST = "getBookList";

    public static String BIBLE_CHAPTER_LIST = "getChapterList";

    public static String BIBLE_VERSE_DATA = "getVerseData";

    public static String GET_BECOME_FOLLOWER = "getBecomeFollower";
    
    public static String GET_SINGLE_BECOME_FOLLOWER="getSingleBecomeFollower";
    
    public static String COMMENT_BECOME_FOLLOWER = "commentOnBecomeFollower";

    public static String REMOVE_COMMENT_BECOME_FOLLOWER = "removeBecomeFollowerComment";

    public static String SINGLE_COMMENT_BECOME_FOLLOWER = "getSingleBecomeFollowerComment";

    public static String EDIT_COMMENT_BECOME_FOLLOWER="editBecomeFollowerComment";
    
    public static String REGISTER_BECOME_FOLLOWER = "registerBecomeFollower";

    public static String SET_VERSE_COLOR = "setVerseColor";

    public static String SAVE_USER_NOTE = "saveUserNote";

    public static String GET_RELATED_SUNDAY_SERVICE_LIST = "getRelatedSundayServiceList";

    public static String REMOVE_USER_NOTE = "removeUserNote";

    public static String USER_NOTE_LIST = "getUserNotesList";

    public static String NEAR_BY_CHURCH_NEWS_FEED = "getNewNearbyChurchNews";

    public static String GET_BIND_CHURCH_LIST = "getBindChurchList";

    public static String REMOVE_BIND_CHURCH="removeBindChurch";

    public static String GET_CHURCH_DETAIL = "getChurchDetail";

    public static String GET_VERSION = "getVersion";

    public static String SAVE_PASTOR_MAIL = "savePastorMail";

    public static String GET_SERVING_CHURCH = "getServingChurch";

    public static String GET_ADMIN_MSG = "getAdminMsg";

    public static String SET_ADMIN_MSG_READ = "setAdminMsgRead";

    public static String GET_SINGLE_SERVING_CHURCH = "getSingleServingChurch";

    public static String GET_SINGLE_NEWS_POST = "getSingleNewsPost";

    public static String UPDATE_POST_CLICKED = "updatePostClicked";

    public static String COMMENT_ON_SERVING_CHURCH = "commentOnServingChurch";

    public static String SINGLE_COMMENT_ON_SERVING_CHURCH = "getSingleServingChurchComment";

    public static String EDIT_SINGLE_COMMENT_ON_SERVING_CHURCH = "editServingChurchComment";

    public static String REMOVE_SINGLE_COMMENT_ON_SERVING_CHURCH = "removeServingChurchComment";

    public static String GET_PREY_CHURCH_EVENT = "getPreyChurchEvent";

    public static String GET_PREY_CHURCH_SINGLE_EVENT = "getPreyChurchSingleEvent";

    public static String PREY_FOR_CHURCH = "preyForChurch";

    public static String REGISTER_SERVING_CHURCH = "registerServingChurch";

    /**
     * The values in this group spell "Spritual" while the constant names spell "SPIRITUAL", so
     * search by value when tracing a request.
     */
    public static String GET_SPIRITUAL_MATERIAL = "getSpritualMaterial";

    public static String GET_SPIRITUAL_MATERIAL_PUBLIC = "getpublicSpritualMaterial";

    public static String GET_SPIRITUAL_SINGLE_MATERIAL = "getSpritualSingleMaterial";

    public static String SUBSCRIBE_SPIRITUAL_MATERIAL = "subscribeSpritualMaterial";

    public static String SPIRITUAL_MATERIAL_SINGLE_ARTICLE = "getSpritualMaterialSingleArticle";

    public static String GET_CHURCH_TEAM = "getChurchTeam";

    public static String GET_SINGLE_CHURCH_TEAM = "getSingleChurchTeam";

    public static String JOIN_CHURCH_TEAM = "joinChurchTeam";

    public static String GET_MY_CHURCH_TEAM = "getMyChurchTeam";

    public static String GET_MY_CHURCH_TEAM_REQUEST_LIST = "getMyChurchTeamRquestList";

    public static String GET_POST = "getPost";

    public static String ADD_POST = "addPost";

    /**
     * The constant names and values differ here, and also for REMOVE_DEVICE_TOKEN ("logoutAPI"),
     * so search by value when matching requests.
     */
    public static String ADD_INSTANT_MESSAGE = "setchurchmessage";

    public static String REMOVE_INSTANT_MESSAGE ="removechurchmessage";

    public static String GET_SINGLE_POST = "getSinglePost";

    public static String COMMENT_ON_POST = "commentOnPost";

    public static String GET_SINGLE_POST_COMMENT = "getSinglePostComment";

    public static String EDIT_SINGLE_POST_COMMENT = "editPostComment";

    public static String MODIFY_TEAM_POST="modifyTeamPost";

    public static String REMOVE_SINGLE_POST_COMMENT = "removePostComment";

    public static String GET_NOTIFICATION_LIST = "getNotificationList";

    public static String GET_MY_CHURCH_TEAM_REQUEST_DETAIL = "getMyChurchTeamRquestDetail";

    public static String REQUEST_RESPONSE = "requestResponse";

    public static String READ_NOTIFICATION = "readNotification";

    public static String GET_UNREAD_NOTIFICATION = "getUnreadNotificationCount";

    public static String GET_UNREAD_MESSAGE = "getUnreadMessageCount";

    public static String RESET_UNREAD_MESSAGE = "resetUnreadMessageCount";

    public static String EDIT_POST="editPost";

    public static String SAVE_PREY_ON_POST = "savePreyOnPost";

    public static String JOIN_UN_JOIN_CHURCH_POST = "joinUnjoinChurchPost";

    public static String SEARCH_CHURCH_DATA = "searchChurchData";

    public static String SEARCH_BIBLE_DATA = "searchBook";

    public static String GET_CALENDER = "getCalender";

    public static String GET_READING_PLAN = "getReadingPlan";

    public static String GET_READING_PLAN_DETAIL = "getReadingPlanDetail";

    public static String SUBSCRIBE_READING_PLAN = "subscribeReadingPlan";

    public static String READ_MATERIAL_ARTICLE = "readMaterialArticle";

    public static String GET_CALENDER_PREY_EVENT = "getCalenderPreyEvent";

    public static String READ_EVENT = "readEvent";

    public static String READ_POST = "readPost";

    public static String READ_BOOK = "readBook";

    public static String REMOVE_MY_TEAM = "removeMyTeam";
    public static String GET_MY_SUBSCRIBE_SPIRITUAL_MATERIAL= "getMySubscribeSpritualMaterial";
    public static String REMOVE_MY_SPIRITUAL_MATERIAL = "removeMySpritualMaterial";

    public static String GET_RELATED_SPIRITUAL_MATERIAL_LIST = "getRelatedSpiritualMaterialList";
    public static String ADD_BOOKMARK = "addBookmark";
    public static String GET_MY_BOOKMARK = "getMyBookmark";
    public static String REMOVE_MY_BOOKMARK = "removeMyBookmark";
    public static String GET_MY_ACTIVITY = "getMyActivity";
    public static String GET_MY_NOTES_LIST = "getMyNotesList";
    public static String REMOVE_MY_NOTES = "removeMyNotes";
    public static String GET_MY_READING_PLAN = "getMyReadingPlan";
    public static String NOTIFICATION_SETTINGS = "notificationSetting";
    public static String REMOVE_MY_READING_PLAN = "removeMyReadingPlan";

    public static String GET_USER_INFO = "getUserInfo";

    public static String SET_USER_INFO = "setUserInfo";

    public static String CHECK_EMAIL = "checkEmail";

    public static String USER_LOGIN = "userLogin";

    public static String FORGET_PASSWORD = "forgetPassword";

    public static String GET_CONSECRATION = "getConsecration";

    public static String GET_ABOUT = "getAbout";

    public static String SET_DEVICE_TOKEN = "setDeviceToken";

    public static String REMOVE_DEVICE_TOKEN = "logoutAPI";

    public static String CANCEL_REGISTRATION = "cacelRegistration";

    public static String CANCEL_TEAM_POST_PRAY="cancelteampostpray";
    
    /**
     * DOWNLOAD_IMAGE_ACTION and UPLOAD hold their own names as values, unlike the endpoint names
     * above.
     */
    public static String DOWNLOAD_IMAGE_ACTION = "DOWNLOAD_IMAGE_ACTION";
    public static String UPLOAD = "UPLOAD";

    //Preferences
    public static String PREF_CAMERAPATH = "PREF_CAMERAPATH";
    /**
     * Each value is the storage key, passed to Pref as AlarmReceiver does, so changing a value
     * leaves anything saved under the old key unread.
     */
    public static String PREF_VIDEOPATH = "PREF_VIDEOPATH";
    public static String IMAGE_UPLOAD = "IMAGE_UPLOAD";
    public static String PREF_USER_REGISTER = "PREF_USER_REGISTER";
    /**
     * These keys are static but not final, so a reassignment at run time would change where later
     * reads and writes go.
     */
    public static String PREF_USER_ID = "PREF_USER_ID";
    public static String PREF_FCM_TYPE = "PREF_FCM_TYPE";
    public static String PREF_FCM_ID = "PREF_FCM_ID";
    public static String PREF_FCM_EXIST = "PREF_FCM_EXIST";
    public static String PREF_USER_STATUS = "PREF_USER_STATUS";
    public static String PREF_USER_NAME = "PREF_USER_NAME";
    public static String PREF_USER_REAL_NAME = "PREF_USER_REAL_NAME";
    public static String PREF_USER_PHONE_NUMBER = "PREF_USER_PHONE_NUMBER";
    public static String PREF_USER_GENDER = "PREF_USER_GENDER";
    public static String PREF_USER_PROFILE_IMAGE = "PREF_USER_PROFILE_IMAGE";
    public static String PREF_USER_TERMS = "PREF_USER_TERMS";
    public static String PREF_AUTH_ID = "PREF_AUTH_ID";
    public static String PREF_AUTH_PROVIDER = "PREF_AUTH_PROVIDER";
    public static String PREF_DEVICE_TYPE = "PREF_DEVICE_TYPE";
    public static String PREF_DEVICE_TOKEN = "PREF_DEVICE_TOKEN";
    public static String PREF_TOKEN = "PREF_TOKEN";
    public static String PREF_USER_LAST_LOGIN = "PREF_USER_LAST_LOGIN";
    public static String PREF_CHURCH_EXIST = "PREF_CHURCH_EXIST";
    public static String PREF_OID = "PREF_OID";
    public static String PREF_SKIP_OID = "PREF_SKIP_OID";
    public static String PREF_NEWS_ID = "PREF_NEWS_ID";
    public static String PREF_NEWS_TITLE = "PREF_NEWS_TITLE";
    public static String PREF_NEWS_DESCRIPTION = "PREF_NEWS_DESCRIPTION";
    public static String PREF_IS_ADMIN = "PREF_IS_ADMIN";
    public static String PREF_CHURCH_NAME = "PREF_CHURCH_NAME";
    public static String PREF_SKIP_CHURCH_NAME = "PREF_SKIP_CHURCH_NAME";
    public static String PREF_COMMENT_ID = "PREF_COMMENT_ID";
    /**
     * The key value is "PREF_JSON_BIND_CHURCH", without the _LIST suffix the constant name has;
     * code that reads the stored list must use the constant, not a retyped string.
     */
    public static String PREF_JSON_BIND_CHURCH_LIST = "PREF_JSON_BIND_CHURCH";

    public static String PREF_CHURCH_ACTIVITY_ID = "PREF_CHURCH_ACTIVITY_ID";
    public static String PREF_SUNDAY_SERVICE_SS_ID = "PREF_SUNDAY_SERVICE_SS_ID";
    public static String PREF_VIDEO_SERVICE_TUTORIAL_ID = "PREF_VIDEO_SERVICE_TUTORIAL_ID";
    public static String PREF_IMEI = "PREF_IMEI";
    public static String PREF_USER_EMAIL = "PREF_USER_EMAIL";
    public static String PREF_USER_BIRTH_DATE = "PREF_USER_BIRTH_DATE";
    public static String PREF_USER_MARRIAGE_STATUS = "PREF_USER_MARRIAGE_STATUS";
    public static String PREF_USER_STATE_OF_BELIEF = "PREF_USER_STATE_OF_BELIEF";
    public static String PREF_FOLLOWER_ID = "PREF_FOLLOWER_ID";
    public static String PREF_USER_ID_FROM_ANOTHER_SCREEN = "PREF_USER_ID_FROM_ANOTHER_SCREEN";

    public static String PREF_BIBLE_TEXT_SIZE = "PREF_BIBLE_TEXT_SIZE";
    public static String PREF_BIBLE_TEXT_COLOR = "PREF_BIBLE_TEXT_COLOR";
    public static String PREF_BIBLE_CURRENT_VERSION = "PREF_BIBLE_CURRENT_VERSION";

    public static String PREF_IS_BIND = "PREF_IS_BIND";

    public static String PREF_NEARBY_CHURCH = "PREF_NEARBY_CHURCH";
    public static String PREF_BIND_CHURCH = "PREF_BIND_CHURCH";

    public static String PREF_LANGUAGE_TYPE = "PREF_LANGUAGE_TYPE";

    public static String PREF_SERVING_ID = "PREF_SERVING_ID";
    public static String PREF_NEWS_POST_ID = "PREF_NEWS_POST_ID";
    public static String PREF_EVENT_ID = "PREF_EVENT_ID";

    public static String PREF_PREY_CHURCH_TITLE = "PREF_PREY_CHURCH_TITLE";
    public static String PREF_MATERIAL_ID = "PREF_MATERIAL_ID";
    public static String PREF_ARTICLE_ID = "PREF_ARTICLE_ID";
    public static String PREF_TEAM_ID = "PREF_TEAM_ID";

    public static String PREF_IMAGE_TYPE="PREF_IMAGE_TYPE";

    public static String PREF_TEAM_POST_ID = "PREF_TEAM_POST_ID";

    public static String PREF_NOTIFICATION_REQUEST_ID = "PREF_NOTIFICATION_REQUEST_ID";

    /**
     * Named with PRE_ rather than PREF_, though its value matches the name.
     */
    public static String PRE_IS_TEAM_LEADER = "PRE_IS_TEAM_LEADER";

    public static String PREF_FIREBASE_TOKEN = "PREF_FIREBASE_TOKEN";

    public static String PREF_SPIRITUAL_READING_PLAN_ID = "PREF_SPIRITUAL_READING_PLAN_ID";

    public static String PREF_SPIRITUAL_SELECTED_DAY_DAY_LIST = "PREF_SPIRITUAL_SELECTED_DAY_DAY_LIST";
    public static String PREF_BOOK_NAME_CHINESE = "PREF_BOOK_NAME_CHINESE";
    public static String PREF_BOOK_NAME_ENGLISH = "PREF_BOOK_NAME_ENGLISH";

    public static String PREF_SPIRITUAL_SELECTED_DAY_POSITION = "PREF_SPIRITUAL_SELECTED_DAY_POSITION";
    public static String PREF_SPIRITUAL_SELECTED_DAY_READING_PLAN_POSITION = "PREF_SPIRITUAL_SELECTED_DAY_READING_PLAN_POSITION";

    public static String PREF_CHURCH_NOTIFICATION="PREF_CHURCH_NOTIFICATION";
    public static String PREF_TEAM_NOTIFICATION = "PREF_TEAM_NOTIFICATION";
    public static String PREF_COMMENT_ON_NOTIFICATION = "PREF_COMMENT_ON_NOTIFICATION";
    public static String PREF_REMIMDER_ACTIVITY_NOTIFICATION = "PREF_REMIMDER_ACTIVITY_NOTIFICATION";
    /**
     * AlarmReceiver reads this key with default "1" and posts its reminder only when the stored
     * value equals "1"; any other value, such as "0", suppresses the reminder.
     */
    public static String PREF_REMIMDER_READING_PLAN_NOTIFICATION = "PREF_REMIMDER_READING_PLAN_NOTIFICATION";

    public static String PREF_LAST_BIBLE_BOOKCODE = "PREF_LAST_BIBLE_BOOKCODE";
    public static String PREF_LAST_BIBLE_CHAPTTER = "PREF_LAST_BIBLE_CHAPTTER";

    public static String PREF_LAST_BIBLE_TITLE = "PREF_LAST_BIBLE_TITLE";

    public static String PREF_NEARBY_CHURCH_NAME = "PREF_NEARBY_CHURCH_NAME";

    public static String PREF_BIBLE_COMPARE_SELECTION = "PREF_BIBLE_COMPARE_SELECTION";
}
