/*
 * Realm row holding one event list under the app id as primary key, so each app keeps a single
 * row; setEvents copies a list in and getEvents returns the stored list itself.
 */
package com.zalviren.carbon.model.realm;

import com.zalviren.carbon.model.entity.Event;
import com.zalviren.carbon.provider.helper.CarbonAppInfoHelper;
import com.socio.frame.provider.utils.ListUtils;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.List;


@RealmClass
public class RealmMyEvents implements RealmModel {

    @PrimaryKey
    private int id;
    private RealmList<Event> events;

    public RealmMyEvents(RealmList<Event> events) {
        setId(CarbonAppInfoHelper.getAppId());
        this.events = events;
    }

    public RealmMyEvents() {
        this(new RealmList<>());
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public List<Event> getEvents() {
        return events;
    }

    /**
     * Clears before copying, so a null or empty argument leaves the list empty, and passing the
     * list from getEvents() empties it; the null check covers an object built with a null list.
     */
    public void setEvents(List<Event> events) {
        if (this.events == null) {
            this.events = new RealmList<>();
        }
        this.events.clear();

        if (ListUtils.isListNotEmpty(events)) {
            this.events.addAll(events);
        }
    }
}
