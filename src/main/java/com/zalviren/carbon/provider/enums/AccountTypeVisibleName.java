/*
 * Display labels for account types, mostly fixed brand names, with four read from the app's string
 * resources.
 */
package com.zalviren.carbon.provider.enums;

import com.zalviren.carbon.R;
import com.socio.frame.provider.helper.ResourceHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AccountTypeVisibleName {

    /**
     * These four are not compile-time constants: each lookup runs once, when the interface is
     * first initialized, and the result is kept, so they cannot be switch case labels and do not
     * follow later resource changes.
     */
    String WEBSITE = ResourceHelper.getStringById(R.string.account_website);
    String EMAIL = ResourceHelper.getStringById(R.string.account_email);
    String PHONE = ResourceHelper.getStringById(R.string.account_phone);
    String ADDRESS = ResourceHelper.getStringById(R.string.account_address);

    String TWITTER = "Twitter";
    String TWITTER_HASHTAG = "Twitter Hashtag";
    String SNAPCHAT = "Snapchat";

    String YOUTUBE = "YouTube";
    String YOUTUBE_CHANNEL = "YouTube Channel";

    String PINTEREST = "Pinterest";

    String LINKEDIN = "LinkedIn";
    String LINKEDIN_COMPANY = "LinkedIn Company";
    String LINKEDIN_GROUP = "LinkedIn Group";
    String LINKEDIN_SHOWCASE = "LinkedIn Showcase";
    String LINKEDIN_HASHTAG = "LinkedIn Hashtag";

    String FACEBOOK = "Facebook";
    String FACEBOOK_PAGE = "Facebook Page";
    String FACEBOOK_GROUPS = "Facebook Group";
    String FACEBOOK_EVENTS = "Facebook Event";

    String INSTAGRAM = "Instagram";
    String SKYPE = "Skype";

    String WECHAT = "WeChat";
    String SLACK = "Slack Community";
}
