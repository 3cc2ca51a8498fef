package com.zalviren.carbon.model.entity;

/**
 * An entry as the filter popup sees it.
 */
public interface FilterPopupItem {

    boolean isNoTrack();

    void setNotSelected(boolean notSelected);
}
