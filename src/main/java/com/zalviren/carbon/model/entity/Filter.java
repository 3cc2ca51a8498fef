/*
 * Holds componentId to tie the choice to one component's filter list, and mirrors an entry's two
 * flags. Because id is the primary key, storing a Filter again with the same id replaces the
 * earlier row.
 */
package com.zalviren.carbon.model.entity;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * The stored choice for one filter entry of a component.
 */
@RealmClass
public class Filter implements RealmModel {

    @PrimaryKey
    private long id;
    private long componentId;
    private boolean notSelected;
    private boolean noTrack;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setComponentId(long componentId) {
        this.componentId = componentId;
    }

    public boolean isNotSelected() {
        return notSelected;
    }

    public void setNotSelected(boolean notSelected) {
        this.notSelected = notSelected;
    }

    public void setNoTrack(boolean noTrack) {
        this.noTrack = noTrack;
    }
}
