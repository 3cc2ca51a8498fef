package com.zalviren.carbon.model.entity;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * What the server says of the user and one session, such as the user's note.
 */
@RealmClass
public class SessionExchange implements RealmModel {

    @PrimaryKey
    @SerializedName("session_id")
    private long sessionId;
    @SerializedName("note")
    private String note;

    public long getSessionId() {
        return sessionId;
    }

    public String getNote() {
        return note;
    }
}
