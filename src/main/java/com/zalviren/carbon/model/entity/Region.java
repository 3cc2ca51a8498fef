/*
 * A stored region holding only an id, by which SessionHelper orders them.
 */
package com.zalviren.carbon.model.entity;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

@RealmClass
public class Region implements RealmModel {

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
