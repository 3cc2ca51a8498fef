/*
 * A stored filter entry tied to an event through eventId. The noTrack flag marks the special
 * no-track entry, and notSelected records whether the user filtered the entry out. Identity rests
 * on id alone, so an unmanaged copy matches any other copy of the same row in contains, indexOf or
 * list equality.
 */
package com.zalviren.carbon.model.entity;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class Badge implements RealmModel, FilterItem {

    /**
     * The primary key, so copyToRealmOrUpdate replaces a stored badge with the same id instead of
     * adding a second one.
     */
    @PrimaryKey
    private long id;
    private String name;
    private long eventId;
    private boolean noTrack;
    private boolean notSelected;

    public Badge() {
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    @Override
    public boolean isNoTrack() {
        return noTrack;
    }

    @Override
    public void setNoTrack(boolean noTrack) {
        this.noTrack = noTrack;
    }

    @Override
    public boolean isNotSelected() {
        return notSelected;
    }

    @Override
    public void setNotSelected(boolean notSelected) {
        this.notSelected = notSelected;
    }

    /**
     * Equal by id, so that a list finds the same entry in another copy.
     */
    @Override
    public boolean equals(Object o) {
        // Only the id is compared: badges 6 "Speaker" and 6 "Sponsor" are equal.
        return o instanceof Badge && ((Badge) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
