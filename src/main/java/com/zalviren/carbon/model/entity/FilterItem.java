package com.zalviren.carbon.model.entity;

/**
 * An entry of a filter list: a track or a badge.
 */
public interface FilterItem extends FilterPopupItem {

    long getId();

    void setId(long id);

    String getName();

    void setName(String name);

    void setNoTrack(boolean noTrack);

    boolean isNotSelected();
}
