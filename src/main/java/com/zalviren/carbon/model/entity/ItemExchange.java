package com.zalviren.carbon.model.entity;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * What the user keeps of one item, such as a note.
 */
@RealmClass
public class ItemExchange implements RealmModel {

    @PrimaryKey
    private long itemId;
    private String note;

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
