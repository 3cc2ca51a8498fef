/*
 * Realm row holding one list of featured events, keyed by the app id so each app has a single row;
 * setEvents replaces its content and getEvents reads it.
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
public class RealmFeaturedEvents implements RealmModel {

    @PrimaryKey
    private int id;
    private RealmList<Event> events;

    public RealmFeaturedEvents(RealmList<Event> events) {
        this.id = CarbonAppInfoHelper.getAppId();
        this.events = events;
    }

    public RealmFeaturedEvents() {
        // Realm needs a public no-argument constructor; this one still sets the app-id key and
        // starts with an empty list.
        this(new RealmList<>());
    }

    public List<Event> getEvents() {
        return events;
    }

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
