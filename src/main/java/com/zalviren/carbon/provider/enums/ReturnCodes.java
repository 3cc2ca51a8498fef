/*
 * Integer codes naming outcomes, grouped by feature: login, events, attendees, joining, sessions,
 * wall posts, connections, meetings, terms of service and welcome flows. Each is a compile-time
 * int constant, so it is inlined into callers and can serve as a switch case label; all values
 * here are distinct, and a switch over two equal ones would not compile.
 */
package com.zalviren.carbon.provider.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ReturnCodes {
    int LOGIN_AUTHENTICATED_USER = 2107;
    int LOGIN_USER_NOT_FOUND = 4107;
    int LOGIN_USER_NOT_REGISTERED_FIREBASE = 4108;
    int USERS_FIREBASE_USER_NOT_FOUND = 4110;
    int USER_VALIDATION_ERROR = 4109;

    int RESET_PASSWORD_SENT = 2113;

    int EVENT_DETAIL_SUCCESSFUL = 2303;
    int JOIN_SUCCESSFUL = 2702;
    int CONTACT_SUCCESSFUL = 2414;

    /**
     * Authorization codes not tied to one feature group, placed among the ungrouped codes above
     * the commented sections.
     */
    int USER_UNAUTHORIZED = 4001;
    int USER_PERMISSION_ERROR = 4002;
    int ACCOUNT_NOT_FOUND = 4203;

    int EVENT_NOT_FOUND = 4301;

    int USERS_VALIDATION_FAILED = 4105;

    int CHECK_USER_GHOST_EXISTS = 2103;
    int CHECK_USER_NONE = 2104;

    int SESSION_IS_FULL = 4702;

    // General
    int ITEMS_SUCCESSFUL = 21001;
    int ITEM_SUCCESSFUL = 210002;
    int BOOKMARK_SUCCESSFUL = 21002;
    int NOTE_SUCCESSFUL = 21003;
    int IDENTIFIER_SUCCESSFUL = 21301;

    //Log in
    int USER_INFO_SUCCESSFUL = 2101;
    int USERS_ME_SUCCESS = 2102;
    int USERS_GHOST_UPDATED = 2105;
    int USERS_CREATED_USER = 2106;

    //Events
    int EVENTS_USER_SUCCESS = 2301;
    int EVENTS_FEATURED_SUCCESS = 2302;
    int EVENT_OVERVIEW_SUCCESS = 2306;
    int ANNOUNCEMENTS_SUCCESSFUL = 2501;
    int SOCIAL_ACCOUNTS_SUCCESSFUL = 2307;

    //Attendees
    int ATTENDEES_SUCCESSFUL = 2413;
    int ATTENDEES_EVENT_NOT_FOUND = 4404;

    //Join
    int EVENT_JOIN_SUCCESSFUL = 2407;
    /**
     * Two success codes for joining: this one also reports a user update, so a caller checking
     * only EVENT_JOIN_SUCCESSFUL misses 2408.
     */
    int EVENT_JOIN_SUCCESSFUL_WITH_USER_UPDATE = 2408;
    int EVENT_JOIN_ALREADY_JOINED = 2412;
    /**
     * Two distinct codes share the undefined-pass-type meaning, so handling it means checking both
     * 2403 and 2411.
     */
    int EVENT_JOIN_UNDEFINED_PASS_TYPE = 2403;
    int EVENT_JOIN_UNDEFINED_PASS_TYPE_ANOTHER = 2411;
    int EVENT_JOIN_PASSPHRASE_IS_ALREADY_BEEN_USED = 2404;
    int EVENT_JOIN_PASSPHRASE_IS_INCORRECT = 2409;
    int EVENT_JOIN_USER_EMAIL_IS_NOT_FOUND = 2405;
    int EVENT_JOIN_REGISTRATION_EMAIL_IS_NOT_FOUND = 2410;
    int EVENT_JOIN_ACCOUNT_IS_NOT_FOUND_IN_ATTENDEES_FOR_EVENT = 2406;

    //Sessions
    int SESSIONS_SUCCESSFUL = 2701;
    /**
     * Un-joining a session reports 2703, a different code from JOIN_SUCCESSFUL (2702) declared
     * above.
     */
    int UN_JOIN_SUCCESSFUL = 2703;
    int SESSION_NOTE_SUCCESSFUL = 2704;
    int SESSION_IS_CLOSED = 2705;

    //Tracks
    int TRACKS_SUCCESSFUL = 2801;


    int VERSION_CHECK_SUCCESSFUL = 20001;
    int REVIEW_STORED = 20003;

    //Maps
    int MAPS_SUCCESSFUL = 21201;

    //Wall Posts
    int WALL_POSTS_SUCCESSFUL = 21101;
    int WALL_LIKE_SUCCESSFUL = 21106;
    int WALL_COMMENT_POST_SUCCESSFUL = 21107;
    int WALL_COMMENT_DELETE_SUCCESSFUL = 21110;

    //Connections List
    int CONNECTIONS_SUCCESSFUL = 22001;
    /**
     * CONNECTIONS_ALREADY and CONNECTIONS_ALREADY_1 are different values, 22003 and 22005; code
     * naming one does not match the other.
     */
    int CONNECTIONS_ALREADY_SENT = 22002;
    int CONNECTIONS_ALREADY = 22003;
    int CONNECTIONS_SENT = 22004;
    int CONNECTIONS_ALREADY_1 = 22005;
    int CONNECTIONS_ACCEPTED = 22006;
    int CONNECTIONS_INCOMING_OUTGOING_SUCCESSFUL = 22007;
    int CONNECTION_NOT_FOUND = 42008;
    int CONNECTION_BOOKMARKED_SUCCESSFULLY = 22009;
    int CONNECTION_BOOKMARK_REMOVED_SUCCESSFULLY = 22010;
    int CONNECTIONS_NOTE_REMOVED = 22011;
    int CONNECTIONS_NOTE_ADDED = 22012;
    int CONNECTIONS_DELETED = 22013;
    int CONNECTIONS_REJECTED = 22014;
    int CONNECTIONS_PENDING_CANCELLED = 22015;

    //Meeting
    int MEETING_REQUEST_SENT = 23001;
    int MEETING_ACCEPTED = 23002;
    int MEETING_ACCEPTED_ALREADY = 23003;
    int MEETING_DECLINED = 23004;


    //Terms of Service
    int CURRENT_TOS_SUCCESS = 25001;
    int TOS_VERSION_SAVED = 25002;

    // Layer Message Service
    int LAYER_IDENTITY_TOKEN = 24001;
    int LAYER_UPDATE_OR_CREATED_USER = 24002;

    // welcome codes
    int WELCOME_SIGN_UP = 20101011;
    int WELCOME_CLAIM_GHOST_USER = 20101012;
    int WELCOME_LOGIN = 20101013;
}
