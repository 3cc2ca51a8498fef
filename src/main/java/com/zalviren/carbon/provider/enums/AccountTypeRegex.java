/*
 * Regular expressions for account values, one per account type; the URL patterns accept either a
 * full profile link or just the bare handle, captured in its own group. As compile-time String
 * constants they are inlined into callers, which need recompiling when a pattern changes.
 */
package com.zalviren.carbon.provider.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AccountTypeRegex {

    /**
     * An optional # then word characters or hyphens; group 1 keeps the #, so "#my-tag" and
     * "my-tag" both match.
     */
    String TWITTER_HASHTAG = "^((#)?[\\w-]+)$";
    String SNAPCHAT = "^([\\w-]+)$"; // snapchat account cannot have periods (.)
    String PINTEREST = "^((https?:\\/\\/)?(www\\.)?(pinterest)\\.com\\/)?([^\\s\\/]+)(\\/)?$";

    String LINKEDIN = "^((https?:\\/\\/)?(www\\.)?(linkedin)\\.com\\/in\\/)?([^\\s\\/]+)(\\/)?$";
    /**
     * The (company) group moves the handle to group 6; a /company/ link fails the LINKEDIN pattern
     * because its handle cannot hold a slash.
     */
    String LINKEDIN_COMPANY = "^((https?:\\/\\/)?(www\\.)?(linkedin)\\.com\\/(company)\\/)?([^\\s\\/]+)(\\/)?$";
    String LINKEDIN_GROUP = "^((https?:\\/\\/)?(www\\.)?(linkedin)\\.com\\/(groups)\\/)?([^\\s\\/]+)(\\/)?$";
    String LINKEDIN_SHOWCASE = "^((https?:\\/\\/)?(www\\.)?(linkedin)\\.com\\/showcase\\/)?([^\\s\\/]+)(\\/)?$";
    String LINKEDIN_HASHTAG = "^((https?:\\/\\/)?(www\\.)?(linkedin)\\.com\\/feed\\/hashtag\\/)?([^\\s\\/]+)(\\/)?$";

    String FACEBOOK = "^((https?:\\/\\/)?((www|m|touch|mbasic)\\.)?(fb|facebook)\\.com\\/)?([^\\s\\/]+)(\\/)?$";
    String FACEBOOK_PAGE = "^((https?:\\/\\/)?((www|m|touch|mbasic)\\.)?(fb|facebook)\\.com\\/)?([^\\s\\/]+)(\\/)?$";
    String FACEBOOK_GROUPS = "^((https?:\\/\\/)?((www|m|touch|mbasic)\\.)?(fb|facebook)\\.com\\/(groups)\\/)?([^\\s\\/]+)(\\/)?$";
    String FACEBOOK_EVENTS = "^((https?:\\/\\/)?((www|m|touch|mbasic)\\.)?(fb|facebook)\\.com\\/(events)\\/)?([^\\s\\/]+)(\\/)?$";

    String INSTAGRAM = "^((https?:\\/\\/)?(www\\.)?(instagram)\\.com\\/)?([^\\s\\/]+)(\\/)?$";
    String TWITTER = "^((https?:\\/\\/)?((www|mobile)\\.)?(twitter)\\.com\\/)?@?([^\\s\\/]+)(\\/)?$"; // twitter account cannot have a space
    String WEBSITE = "^(https?:\\/\\/?)?((www\\.)?[^\\s]+\\.[^\\s]+)$";
    String SKYPE = "^([^\\s]+)$"; // may contain periods, underscores, and hyphens, but no spaces ( )
    /**
     * Only digits, + and #, so "+1 555" fails on the space.
     */
    String PHONE = "^([\\+\\d#]+)$";
    String ADDRESS = ".+";

    String EMAIL = "^([^\\s]+\\@[^\\s]+\\.[^\\s]+)$";
    String WECHAT = "^([A-Za-z0-9\\-\\_]+)";
    String SLACK = "^(https?:\\/\\/?)?((www\\.)?[^\\s]+\\.[^\\s]+)$";
    String YOUTUBE = "^((https?:\\/\\/)?((www|m)\\.)?(youtube)\\.com\\/user\\/)?([^\\s\\/]+)(\\/)?$";
    String YOUTUBE_CHANNEL = "^((https?:\\/\\/)?((www|m)\\.)?(youtube)\\.com\\/(channel)\\/)?([^\\s\\/]+)(\\/)?$";
    String YOUTUBE_CHANNEL_CUSTOM = "^((https?:\\/\\/)?((www|m)\\.)?(youtube)\\.com\\/(c)\\/)?([^\\s\\/]+)(\\/)?$";
}
