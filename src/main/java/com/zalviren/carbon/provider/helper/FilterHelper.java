/*
 * Keeps the checked state of filter entries (tracks and badges) in step between in-memory lists
 * and the Filter records stored in Realm, and drives the select-all logic of a filter popup. The
 * read methods copy each stored Filter's not-selected flag onto the list entry with the same id.
 * The write methods rebuild that flag from which entries are in the selected list, then save one
 * Filter per selected entry. getFilterHolder finds or creates the single "no track" placeholder
 * entry and sorts it to the front. The check-state methods update the callback's selected list,
 * the item flags and the select-all checkbox on both the adapter callback and the
 * FilterPopupWindow.
 */
package com.zalviren.carbon.provider.helper;

import androidx.annotation.Nullable;

import com.zalviren.carbon.R;
import com.zalviren.carbon.model.base.TrackFilterAdapterCallback;
import com.zalviren.carbon.model.entity.Badge;
import com.zalviren.carbon.model.entity.Component;
import com.zalviren.carbon.model.entity.Event;
import com.zalviren.carbon.model.entity.Filter;
import com.zalviren.carbon.model.entity.FilterItem;
import com.zalviren.carbon.model.entity.FilterPopupItem;
import com.zalviren.carbon.model.entity.Track;
import com.zalviren.carbon.provider.manager.realm.RealmInteractorImpl;
import com.zalviren.carbon.provider.widget.FilterPopupWindow;
import com.socio.frame.provider.helper.Logger;
import com.socio.frame.provider.helper.ResourceHelper;
import com.socio.frame.provider.utils.DateHelper;
import com.socio.frame.provider.utils.ListUtils;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FilterHelper {

    private static final String TAG = "FilterHelper";

    /**
     * Returns true when at least one stored Filter for the component is not selected, which tells
     * the caller a filter is in effect. Each Filter is matched to the first track with the same
     * id, and tracks with no stored Filter keep their current flag. Example: stored filters {id 5
     * selected, id 7 not selected} set track 7 to not selected and return true.
     */
    public static boolean updateTrackListDependsFilter(ArrayList<Track> tracks, long componentId) {
        boolean clearFilter = false;
        // try-with-resources closes the Realm instance, so the query results are only read inside
        // this block.
        try (Realm realm = Realm.getDefaultInstance()) {
            List<Filter> filters = realm.where(Filter.class)
                    .equalTo("componentId", componentId)
                    .findAll();
            if (ListUtils.isListNotEmpty(filters)) {
                for (Filter filter : filters) {
                    if (filter != null) {
                        boolean isNotSelected = filter.isNotSelected();
                        // Once clearFilter is true it stays true, so the result is an OR over all
                        // stored filters.
                        if (!clearFilter) {
                            clearFilter = isNotSelected;
                        }
                        for (Track track : tracks) {
                            if (track.getId() == filter.getId()) {
                                track.setNotSelected(isNotSelected);
                                break;
                            }
                        }

                    }
                }
            }
        }
        return clearFilter;
    }

    /**
     * Resets every track in trackList to selected. Then each entry of selectedTrackList is marked
     * not selected when trackList does not contain it (by equals), and a matching Filter is saved.
     * Example: trackList {A} and selectedTrackList {A, B} save A as selected and B as not
     * selected.
     */
    public static void updateFilterListDependsTrackList(ArrayList<Track> trackList,
                                                        ArrayList<Track> selectedTrackList) {
        for (Track t : trackList) {
            t.setNotSelected(false);
        }
        try {
            for (Track t : selectedTrackList) {
                boolean isNotSelected = !trackList.contains(t);
                t.setNotSelected(isNotSelected);
                Filter filter = new Filter();
                filter.setId(t.getId());
                filter.setComponentId(t.getComponentId());
                filter.setNotSelected(isNotSelected);
                filter.setNoTrack(t.isNoTrack());
                RealmInteractorImpl.copyToRealmOrUpdateSync(filter);
            }
        } catch (Exception e) {
            Logger.e(TAG, "execute: ", e);
        }
    }

    /**
     * Badge counterpart of updateTrackListDependsFilter, with the same OR result and
     * first-match-by-id update.
     */
    public static boolean updateBadgeListDependsFilter(ArrayList<Badge> badges, long componentId) {
        boolean clearFilter = false;
        try (Realm realm = Realm.getDefaultInstance()) {
            List<Filter> filters = realm.where(Filter.class)
                    .equalTo("componentId", componentId)
                    .findAll();
            if (ListUtils.isListNotEmpty(filters)) {
                for (Filter filter : filters) {
                    if (filter != null) {
                        boolean isNotSelected = filter.isNotSelected();
                        if (!clearFilter) {
                            clearFilter = isNotSelected;
                        }
                        for (Badge badge : badges) {
                            if (badge.getId() == filter.getId()) {
                                badge.setNotSelected(isNotSelected);
                                break;
                            }
                        }

                    }
                }
            }
        }
        return clearFilter;
    }

    /**
     * Badge counterpart of updateFilterListDependsTrackList, except the Filter's componentId comes
     * from the parameter rather than from the entry.
     */
    public static void updateFilterListDependsBadgeList(ArrayList<Badge> trackList,
                                                        ArrayList<Badge> selectedTrackList, long componentId) {
        for (Badge t : trackList) {
            t.setNotSelected(false);
        }
        try {
            for (Badge t : selectedTrackList) {
                boolean isNotSelected = !trackList.contains(t);
                t.setNotSelected(isNotSelected);
                Filter filter = new Filter();
                filter.setId(t.getId());
                filter.setComponentId(componentId);
                filter.setNotSelected(isNotSelected);
                filter.setNoTrack(t.isNoTrack());
                RealmInteractorImpl.copyToRealmOrUpdateSync(filter);
            }
        } catch (Exception e) {
            Logger.e(TAG, "makeEventsOutside: ", e);
        }
    }

    /**
     * Carries the placeholder entry found or created by getFilterHolder; it stays null when none
     * could be made.
     */
    public static class FilterHolder<T extends FilterItem> {
        private T noTrackItem;

        public FilterHolder() {

        }

        @Nullable
        public T getNoTrackItem() {
            return noTrackItem;
        }

        public void setNoTrackItem(T noTrackItem) {
            this.noTrackItem = noTrackItem;
        }
    }

    /**
     * Returns null for a null or empty list, and otherwise always returns a holder. The holder is
     * empty when no placeholder was found and none could be created. A created placeholder is
     * saved to Realm and appended to originalList, so the caller's list grows by one. In every
     * case where a placeholder exists, it is renamed for filterType, and the list is sorted in
     * place with the placeholder first.
     */
    @Nullable
    public synchronized static <T extends FilterItem> FilterHolder<T> getFilterHolder(List<T> originalList,
                                                                                      long componentId,
                                                                                      Class<T> clazz,
                                                                                      int filterType) {
        if (ListUtils.isListNotEmpty(originalList)) {
            FilterHolder<T> filterHolder = new FilterHolder<>();
            String noTracks = ResourceHelper.getStringById(R.string.no_tracks_check);
            String noGroups = ResourceHelper.getStringById(R.string.no_groups_check);
            String noCategories = ResourceHelper.getStringById(R.string.no_categories_check);
            T filterItem = null;
            for (T item : originalList) {
                String name = item.getName();
                // A placeholder is recognised by its flag or by one of the three localized "no
                // ..." names; the flag is set so later checks only need isNoTrack.
                if (item.isNoTrack() || noTracks.equals(name) || noGroups.equals(name) || noCategories.equals(name)) {
                    filterItem = item;
                    item.setNoTrack(true);
                    break;
                }
            }
            if (filterItem == null) {
                try {
                    long timestamp = DateHelper.getNowMillis();
                    filterItem = clazz.newInstance();
                    // The negative id comes from the current time in milliseconds. Example: 1000
                    // ms gives id -1000.
                    filterItem.setId(-1L * timestamp);
                    filterItem.setNoTrack(true);
                    filterItem.setName(ResourceHelper.getStringById(R.string.no_tracks));
                    boolean canAdd = false;
                    // A Track needs only the component id. A Badge is added only when the
                    // component and its event exist. Any other FilterItem type leaves canAdd
                    // false, so no placeholder is created.
                    if (filterItem instanceof Track) {
                        ((Track) filterItem).setComponentId(componentId);
                        canAdd = true;
                    } else if (filterItem instanceof Badge) {
                        Badge badge = (Badge) filterItem;
                        Component component = ComponentHelper.getComponent(componentId);
                        if (component != null) {
                            Event event = component.getEvent();
                            if (event != null) {
                                badge.setEventId(event.getId());
                                canAdd = true;
                            }
                        }
                    }
                    if (canAdd) {
                        RealmInteractorImpl.copyToRealmOrUpdateSync((RealmModel) filterItem);
                        originalList.add(filterItem);
                    } else {
                        filterItem = null;
                    }
                } catch (Throwable t) {
                    Logger.e(TAG, "getFilterHolder: ", t);
                }
            }
            if (filterItem != null) {
                // 1 = tracks, 3 = categories, 2 = groups
                if (filterType == 1) {
                    filterItem.setName(ResourceHelper.getStringById(R.string.no_tracks));
                } else if (filterType == 3) {
                    filterItem.setName(ResourceHelper.getStringById(R.string.no_categories));
                } else if (filterType == 2) {
                    filterItem.setName(ResourceHelper.getStringById(R.string.no_groups));
                }
                // The comparator puts a placeholder ahead of every other entry and orders the rest
                // by ascending id.
                Collections.sort(originalList, new Comparator<T>() {
                    @Override
                    public int compare(T o1, T o2) {
                        if (o1.isNoTrack()) {
                            return -1;
                        }
                        if (o2.isNoTrack()) {
                            return 1;
                        }
                        return Long.compare(o1.getId(), o2.getId());
                    }
                });
                filterHolder.setNoTrackItem(filterItem);
            }
            return filterHolder;
        }
        return null;
    }

    /**
     * True only when the list holds at least one entry that is not the placeholder. An empty list,
     * or one with only the placeholder, returns false.
     */
    public synchronized static <T extends FilterItem> boolean isFilterAvailable(List<T> list) {
        if (ListUtils.isListNotEmpty(list)) {
            for (int i = 0, count = list.size(); i < count; i++) {
                T item = list.get(i);
                if (!item.isNoTrack()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Handles one checkbox toggle. Toggling the placeholder also switches the callback's no-track
     * state. The selected list changes before select-all is recomputed, and select-all is
     * recomputed from adapterList flags rather than from that list.
     */
    public synchronized static <T extends FilterItem> void onCheckStatusChanged(FilterPopupItem item, int position,
                                                                                boolean isChecked,
                                                                                TrackFilterAdapterCallback<?, T> callback,
                                                                                ArrayList<T> adapterList,
                                                                                FilterPopupWindow filterPopupWindow) {
        ArrayList<T> selectedTrackList = callback.getTrackList();
        // Set status for TrackItem
        item.setNotSelected(!isChecked);
        if (item.isNoTrack()) {
            callback.setNoTrackActive(isChecked);
        }
        if (isChecked) {
            // Removing before adding keeps a single copy and moves the item to the end when it is
            // checked again.
            selectedTrackList.remove(item);
            selectedTrackList.add((T) item);
        } else {
            selectedTrackList.remove(item);
        }
        // Update checkbox for selectAll CheckBox in TrackAdapter
        boolean isSelectAllActive = isSelectAllActiveBetweenTrackList(adapterList);
        callback.setSelectAllActive(isSelectAllActive);
        // Update checkbox for selectAll CheckBox in TrackPopupWindow
        filterPopupWindow.setSelectAllActive(isSelectAllActive);
    }

    /**
     * Flips select-all relative to the callback's current state.
     */
    public synchronized static <T extends FilterItem> void checkSelectAll(ArrayList<T> adapterList,
                                                                          TrackFilterAdapterCallback<?, T> adapterCallback,
                                                                          FilterPopupWindow filterPopupWindow) {
        updateSelectAllStatus(!adapterCallback.isSelectAllActive(), adapterList, adapterCallback, filterPopupWindow);
    }

    /**
     * Activating replaces the selected list with every adapterList entry and clears their
     * not-selected flags. Deactivating goes through clearFilter, which empties the list.
     */
    public synchronized static <T extends FilterItem> void updateSelectAllStatus(boolean isSelectAllActive,
                                                                                 ArrayList<T> adapterList,
                                                                                 TrackFilterAdapterCallback<?, T> adapterCallback,
                                                                                 FilterPopupWindow filterPopupWindow) {
        // Update selected TrackList in TrackAdapter
        if (isSelectAllActive) {
            ArrayList<T> selectedTrackList = adapterCallback.getTrackList();
            selectedTrackList.clear();
            selectedTrackList.addAll(adapterList);
            for (T item : selectedTrackList) {
                item.setNotSelected(false);
            }
            // Update checkbox for selectAll CheckBox in TrackAdapter
            adapterCallback.setSelectAllActive(true);
            // Update checkbox for selectAll CheckBox in TrackPopupWindow
            filterPopupWindow.setSelectAllActive(true);
        } else {
            clearFilter(adapterCallback, filterPopupWindow);
        }
    }

    /**
     * Resets select-all and no-track on the callback, empties its selected list and clears the
     * popup. Item flags are not touched here.
     */
    private synchronized static <T extends FilterItem> void clearFilter(TrackFilterAdapterCallback<?, T> adapterCallback,
                                                                        FilterPopupWindow filterPopupWindow) {
        // Update checkbox for selectAll CheckBox in TrackAdapter
        adapterCallback.setSelectAllActive(false);
        adapterCallback.setNoTrackActive(false);
        adapterCallback.getTrackList().clear();
        filterPopupWindow.clearFilter();
    }

    /**
     * True when no entry is flagged not selected, so an empty list also gives true.
     */
    public synchronized static <T extends FilterItem> boolean isSelectAllActiveBetweenTrackList(ArrayList<T> trackList) {
        for (T t : trackList) {
            if (t.isNotSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the callback's select-all state from the current item flags without touching the popup.
     */
    public synchronized static <T extends FilterItem> void initSelectAllActivation(ArrayList<T> trackList,
                                                                                   TrackFilterAdapterCallback<?, T> callback) {
        boolean isSelectAllActive = isSelectAllActiveBetweenTrackList(trackList);
        callback.setSelectAllActive(isSelectAllActive);
    }
}
