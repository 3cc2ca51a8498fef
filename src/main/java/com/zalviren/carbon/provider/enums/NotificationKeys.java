/*
 * Key names for notification payload fields, held as compile-time String constants.
 */
package com.zalviren.carbon.provider.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NotificationKeys {
    String ROOT_ID = "root_id";
    String MESSAGE_ID = "message_id";
    String CONVERSATION_ID = "conversation_id";

    String LAYER = "layer";
    String GOOGLE_MESSAGE_ID = "google.message_id";

    /**
     * Camel-case spellings of the conversation and message ids, beside the snake-case
     * CONVERSATION_ID and MESSAGE_ID; a lookup must use the spelling the payload carries.
     */
    String LAYER_CONVERSATION_ID = "conversationId";
    String LAYER_MESSAGE_ID = "messageId";

    String TITLE = "title";
    String COMPONENT_ID = "component_id";
    String POST = "post";
    String BODY = "body";
    String TYPE = "type";
    String CONNECTION = "connection";
    String BADGE = "badge";
    String SOUND = "sound";
    String ANNOUNCEMENT = "announcement";
}
