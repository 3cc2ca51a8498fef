/*
 * Checks FilterHelper round trips through Realm. A selection made from a list of tracks or badges
 * is stored, and then a fresh list with the same ids gets its notSelected flags restored. Tracks
 * are matched by their component id, and badges by the id passed in. The test also checks how
 * getFilterHolder finds, renames, reorders or creates the no-track entry, and when
 * isFilterAvailable reports a filter worth offering. All entries are unmanaged, and equality by id
 * lets fresh copies stand in for the ones stored earlier.
 */
package com.zalviren.carbon.provider.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zalviren.carbon.model.entity.Badge;
import com.zalviren.carbon.model.entity.Component;
import com.zalviren.carbon.model.entity.Event;
import com.zalviren.carbon.model.entity.FilterItem;
import com.zalviren.carbon.model.entity.Track;
import com.zalviren.carbon.provider.manager.realm.RealmInteractorImpl;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FilterHelperTest {

    /**
     * Generic over FilterItem so that one helper names both tracks and badges; it returns the same
     * object it was given.
     */
    private static <T extends FilterItem> T entry(T item, long id, String name) {
        item.setId(id);
        item.setName(name);
        return item;
    }

    /**
     * Named "Track <id>". Two calls with the same ids give distinct but equal objects.
     */
    private static Track track(long id, long componentId) {
        Track track = entry(new Track(), id, "Track " + id);
        track.setComponentId(componentId);
        return track;
    }

    @Test
    public void trackFilterIsStoredAndRestored() {
        Track first = track(1, 10);
        Track second = track(2, 10);
        Track third = track(3, 10);
        // Tracks 1 and 3 are selected out of three, so only track 2 should be stored as not
        // selected.
        FilterHelper.updateFilterListDependsTrackList(new ArrayList<>(Arrays.asList(first, third)),
                new ArrayList<>(Arrays.asList(first, second, third)));

        ArrayList<Track> fresh = new ArrayList<>(Arrays.asList(track(1, 10), track(2, 10), track(3, 10)));
        // Fresh copies start with every flag clear. For component 10 the call returns true, and
        // only track 2 comes back not selected.
        assertTrue(FilterHelper.updateTrackListDependsFilter(fresh, 10));
        assertFalse(fresh.get(0).isNotSelected());
        assertTrue(fresh.get(1).isNotSelected());
        assertFalse(fresh.get(2).isNotSelected());

        // Same id 2 but component 11: the choice stored for component 10 does not reach it, so the
        // result is false and the flag stays clear.
        ArrayList<Track> otherComponent = new ArrayList<>(Collections.singletonList(track(2, 11)));
        assertFalse(FilterHelper.updateTrackListDependsFilter(otherComponent, 11));
        assertFalse(otherComponent.get(0).isNotSelected());
    }

    @Test
    public void storedSelectionReplacesTheEarlierOne() {
        Track first = track(1, 10);
        Track second = track(2, 10);
        ArrayList<Track> all = new ArrayList<>(Arrays.asList(first, second));
        // First only track 1 is selected, then both; the second save must replace the first.
        FilterHelper.updateFilterListDependsTrackList(new ArrayList<>(Collections.singletonList(first)), all);
        FilterHelper.updateFilterListDependsTrackList(new ArrayList<>(all), all);

        ArrayList<Track> fresh = new ArrayList<>(Arrays.asList(track(1, 10), track(2, 10)));
        // Track 2 is preset as not selected so that the test can show the stored all-selected
        // state clearing the flag, with false returned.
        fresh.get(1).setNotSelected(true);
        assertFalse(FilterHelper.updateTrackListDependsFilter(fresh, 10));
        assertFalse(fresh.get(1).isNotSelected());
    }

    @Test
    public void badgeFilterIsStoredAndRestored() {
        Badge first = entry(new Badge(), 1, "Speaker");
        Badge second = entry(new Badge(), 2, "Sponsor");
        // Badges take the id to store under as a third argument, here 20, because a Badge has no
        // component id.
        FilterHelper.updateFilterListDependsBadgeList(new ArrayList<>(Collections.singletonList(second)),
                new ArrayList<>(Arrays.asList(first, second)), 20);

        ArrayList<Badge> fresh = new ArrayList<>(Arrays.asList(entry(new Badge(), 1, "Speaker"), entry(new Badge(), 2, "Sponsor")));
        // Only badge 2 was selected, so badge 1 comes back not selected. Nothing is stored under
        // 21, so that call returns false.
        assertTrue(FilterHelper.updateBadgeListDependsFilter(fresh, 20));
        assertTrue(fresh.get(0).isNotSelected());
        assertFalse(fresh.get(1).isNotSelected());
        assertFalse(FilterHelper.updateBadgeListDependsFilter(fresh, 21));
    }

    @Test
    public void noTrackEntryIsFoundByFlagOrName() {
        Track flagged = track(3, 10);
        flagged.setNoTrack(true);
        ArrayList<Track> tracks = new ArrayList<>(Arrays.asList(track(5, 10), flagged, track(4, 10)));
        // Across these tests, the last argument picks the no-track name: 1 gives "No track", 2
        // gives "No group" and 3 gives "No category".
        FilterHelper.FilterHolder<Track> holder = FilterHelper.getFilterHolder(tracks, 10, Track.class, 2);
        assertSame(flagged, holder.getNoTrackItem());
        assertEquals("No group", flagged.getName());
        // The list is reordered with the no-track entry first and the rest by ascending id, 4
        // before 5. Equality by id lets fresh tracks stand in.
        assertEquals(Arrays.asList(flagged, track(4, 10), track(5, 10)), tracks);

        // This badge has no flag and is found by its name alone. It is then flagged, renamed and
        // moved to the front.
        Badge named = entry(new Badge(), 7, "No Categories");
        ArrayList<Badge> badges = new ArrayList<>(Arrays.asList(entry(new Badge(), 6, "Speaker"), named));
        assertSame(named, FilterHelper.getFilterHolder(badges, 10, Badge.class, 3).getNoTrackItem());
        assertTrue(named.isNoTrack());
        assertEquals("No category", named.getName());
        assertSame(named, badges.get(0));
    }

    @Test
    public void missingNoTrackEntryIsCreatedAndStored() {
        ArrayList<Track> tracks = new ArrayList<>(Collections.singletonList(track(4, 10)));
        // With no no-track entry in the list, one is created with a negative id, the given
        // component and the name for choice 1. It is inserted at index 0 and stored in Realm.
        Track created = FilterHelper.getFilterHolder(tracks, 10, Track.class, 1).getNoTrackItem();
        assertTrue(created.getId() < 0);
        assertEquals(10, created.getComponentId());
        assertEquals("No track", created.getName());
        assertSame(created, tracks.get(0));
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(1, realm.where(Track.class).equalTo("id", created.getId()).findAll().size());
        }
    }

    @Test
    public void badgeNoTrackEntryNeedsTheEventOfAStoredComponent() {
        ArrayList<Badge> badges = new ArrayList<>(Collections.singletonList(entry(new Badge(), 6, "Speaker")));
        // A badge entry needs an event id. Component 10 is not stored yet, so no entry is created
        // and the list keeps its one badge.
        assertNull(FilterHelper.getFilterHolder(badges, 10, Badge.class, 2).getNoTrackItem());
        assertEquals(1, badges.size());

        Event event = new Event();
        event.setId(77);
        Component component = new Component();
        component.setId(10);
        component.setEvent(event);
        // Once component 10 is stored with event 77, the created badge takes eventId 77 and joins
        // the list, making two.
        RealmInteractorImpl.copyToRealmOrUpdateSync(component);
        Badge created = FilterHelper.getFilterHolder(badges, 10, Badge.class, 2).getNoTrackItem();
        assertEquals(77, created.getEventId());
        assertEquals("No group", created.getName());
        assertEquals(2, badges.size());
    }

    @Test
    public void filterIsAvailableWithAnEntryBesideTheNoTrackOne() {
        // An empty list gives no holder at all: null, rather than a holder with a null entry.
        assertNull(FilterHelper.getFilterHolder(new ArrayList<Track>(), 10, Track.class, 1));
        Track noTrack = track(1, 10);
        noTrack.setNoTrack(true);
        // null, or a list holding only the no-track entry, gives false; one more entry makes it
        // true.
        assertFalse(FilterHelper.isFilterAvailable(null));
        assertFalse(FilterHelper.isFilterAvailable(Collections.singletonList(noTrack)));
        assertTrue(FilterHelper.isFilterAvailable(Arrays.asList(noTrack, track(2, 10))));
    }
}
