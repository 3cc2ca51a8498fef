/*
 * Stored under a primary key id with a link to its Event. The fixed type codes mark it as a header
 * in ordinary lists (1) and in the search list (-1), while Item answers 2 to both.
 */
package com.zalviren.carbon.model.entity;

import com.zalviren.carbon.model.base.GlobalSearchItem;
import com.zalviren.carbon.model.base.ListItem;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * A section of an event; in lists it is the header above its items.
 */
@RealmClass
public class Component implements RealmModel, ListItem, GlobalSearchItem {

    @PrimaryKey
    private long id;
    private int orderValue;
    /**
     * The badge filter test stores component 10 with event 77 and expects a created no-track badge
     * to carry eventId 77.
     */
    private Event event;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(int orderValue) {
        this.orderValue = orderValue;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    @Override
    public int getListItemType() {
        return 1;
    }

    @Override
    public int getSearchItemType() {
        return -1;
    }
}
