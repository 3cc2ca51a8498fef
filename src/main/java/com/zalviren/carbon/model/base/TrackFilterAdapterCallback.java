package com.zalviren.carbon.model.base;

import com.zalviren.carbon.model.entity.FilterItem;

import java.util.ArrayList;

/**
 * The state of a filter list's adapter.
 *
 * @param <V> the view of a row
 * @param <T> the entry type
 */
public interface TrackFilterAdapterCallback<V, T extends FilterItem> {

    /**
     * @return the selected entries
     */
    ArrayList<T> getTrackList();

    void setNoTrackActive(boolean noTrackActive);

    void setSelectAllActive(boolean selectAllActive);

    boolean isSelectAllActive();
}
