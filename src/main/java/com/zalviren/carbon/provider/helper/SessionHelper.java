/*
 * Each method reorders the list it is given instead of returning a new one, so an Item's list
 * comes back sorted. Ids compare as signed longs, so a negative id sorts ahead of every positive
 * one.
 */
package com.zalviren.carbon.provider.helper;

import com.zalviren.carbon.model.entity.PropertyGroup;
import com.zalviren.carbon.model.entity.Region;
import com.zalviren.carbon.model.entity.Track;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts the lists of an item in place, by ascending id.
 */
public class SessionHelper {

    public static void preparePropertyGroupsWithInternalSort(List<PropertyGroup> propertyGroups) {
        propertyGroups.sort(Comparator.comparingLong(PropertyGroup::getId));
    }

    public static void prepareTracksWithInternalSort(List<Track> tracks) {
        tracks.sort(Comparator.comparingLong(Track::getId));
    }

    public static void prepareRegionsWithInternalSort(List<Region> regions) {
        regions.sort(Comparator.comparingLong(Region::getId));
    }

    public static void prepareIdsWithInternalSort(List<Long> ids) {
        // Natural Long order; a null element makes the sort throw NullPointerException.
        Collections.sort(ids);
    }
}
