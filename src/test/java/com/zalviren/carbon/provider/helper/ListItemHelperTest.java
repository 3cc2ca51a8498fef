/*
 * These tests check the static helpers of ListItemHelper under Robolectric. They cover dropping
 * components that have no items after them, reading items and their exchange notes back from the
 * Realm store, deciding which items are clickable, ordering items and grouping them by component,
 * sorting the lists an item holds, and running work through executeUpdate. Test data comes from
 * the two factory methods. Only the store test writes through RealmInteractorImpl; every other
 * test works on plain objects in memory.
 */
package com.zalviren.carbon.provider.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.zalviren.carbon.model.base.GlobalSearchItem;
import com.zalviren.carbon.model.base.ListItem;
import com.zalviren.carbon.model.entity.Component;
import com.zalviren.carbon.model.entity.Item;
import com.zalviren.carbon.model.entity.ItemExchange;
import com.zalviren.carbon.model.entity.PropertyGroup;
import com.zalviren.carbon.model.entity.Region;
import com.zalviren.carbon.model.entity.Track;
import com.zalviren.carbon.provider.manager.realm.RealmInteractorImpl;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ListItemHelperTest {

    /**
     * Only the id and order value are set; every other field keeps the entity's defaults.
     */
    private static Component component(long id, int orderValue) {
        Component component = new Component();
        component.setId(id);
        component.setOrderValue(orderValue);
        return component;
    }

    /**
     * This links an item to its component only by id and attaches no Component object, so the
     * grouping test calls setComponent wherever the component's order value matters.
     */
    private static Item item(long id, long componentId, int orderValue) {
        Item item = new Item();
        item.setId(id);
        item.setComponentId(componentId);
        item.setOrderValue(orderValue);
        return item;
    }

    @Test
    public void componentsWithoutItemsAreDropped() {
        Component first = component(1, 0);
        Component third = component(3, 0);
        Item item = item(10, 1, 0);
        Item other = item(11, 3, 0);
        // The order is component 1, its item, component 2 with nothing after it, component 3, its
        // item, then component 4 as the last entry. The expected result drops 2 and 4, so a
        // component survives only when an item follows it before the next component.
        ArrayList<ListItem> listItems = new ArrayList<>(Arrays.asList(first, item, component(2, 0), third, other, component(4, 0)));
        ArrayList<GlobalSearchItem> searchItems = new ArrayList<>();
        // The same entries, cast one by one, give the search variant identical input; the casts
        // succeed because both Component and Item pass as GlobalSearchItem here.
        for (ListItem entry : listItems) {
            searchItems.add((GlobalSearchItem) entry);
        }
        ArrayList<Component> noItems = new ArrayList<>(Arrays.asList(first, third));
        // Both helpers change the list they are given in place, which is why the assertions
        // compare against that same list.
        ListItemHelper.checkFilteredList(listItems);
        assertEquals(Arrays.asList(first, item, third, other), listItems);
        ListItemHelper.checkFilteredSearchList(searchItems);
        assertEquals(Arrays.asList(first, item, third, other), searchItems);

        // With two components and no items, both are removed, including the first one whose only
        // follower is another component.
        ListItemHelper.checkFilteredList(noItems);
        assertTrue(noItems.isEmpty());
    }

    @Test
    public void itemsAndNotesComeFromTheStore() {
        // All three items belong to component 1; item 2 is stored but never requested, so it
        // checks that getItems filters by id.
        for (long id = 1; id <= 3; id++) {
            RealmInteractorImpl.copyToRealmOrUpdateSync(item(id, 1, 0));
        }
        // The exchange is tied to item 3 only through its item id; it is stored apart from the
        // item itself.
        ItemExchange exchange = new ItemExchange();
        exchange.setItemId(3);
        exchange.setNote("Bring slides");
        RealmInteractorImpl.copyToRealmOrUpdateSync(exchange);

        // The ids are requested as 3 then 1, but the results come back as 1 then 3, which is
        // stored order rather than request order; an empty id list gives an empty result.
        List<Item> items = ListItemHelper.getItems(Arrays.asList(3L, 1L));
        assertEquals(2, items.size());
        assertEquals(1, items.get(0).getId());
        assertEquals(3, items.get(1).getId());
        assertTrue(ListItemHelper.getItems(Collections.emptyList()).isEmpty());

        // Item 1 has no exchange, so its note is null. Item 3 gets "Bring slides" only after
        // updateItemFromRealm looks up its exchange.
        assertNull(ListItemHelper.getItemNote(ListItemHelper.updateItemFromRealm(items.get(0))));
        assertEquals("Bring slides", ListItemHelper.getItemNote(ListItemHelper.updateItemFromRealm(items.get(1))));
        // An item fresh from getItems still carries no exchange. The overload that takes an open
        // Realm attaches it in the same way, and try-with-resources closes that instance
        // afterwards.
        try (Realm realm = Realm.getDefaultInstance()) {
            Item stored = ListItemHelper.getItems(Collections.singletonList(3L)).get(0);
            assertNull(stored.getItemExchange());
            assertEquals("Bring slides", ListItemHelper.getItemNote(ListItemHelper.updateItemFromRealm(realm, stored)));
        }
        // A null item passes through as null instead of failing.
        assertNull(ListItemHelper.updateItemFromRealm(null));
    }

    @Test
    public void clickableItemsOpenDetailsOrALink() {
        // The "details" outcome is clickable without a URL. The "link" outcome becomes clickable
        // only once a URL is set. No outcome, or a null item, is never clickable.
        Item details = item(1, 1, 0);
        details.setOutcome("details");
        Item link = item(2, 1, 0);
        link.setOutcome("link");
        assertFalse(ListItemHelper.isItemClickable(link));
        link.setUrl("https://example.com");
        assertTrue(ListItemHelper.isItemClickable(link));
        assertTrue(ListItemHelper.isItemClickable(details));
        assertFalse(ListItemHelper.isItemClickable(item(3, 1, 0)));
        assertFalse(ListItemHelper.isItemClickable(null));
    }

    @Test
    public void itemsAreOrderedAndGroupedByComponent() {
        // The order values are 9, 1 and 1. Sorting moves them up to 1, 1, 9, and the tie keeps its
        // input order, so early stays ahead of sameAsEarly.
        Item late = item(1, 5, 9);
        Item early = item(2, 5, 1);
        Item sameAsEarly = item(3, 5, 1);
        List<Item> items = new ArrayList<>(Arrays.asList(late, early, sameAsEarly));
        ListItemHelper.orderItemList(items);
        assertEquals(Arrays.asList(early, sameAsEarly, late), items);

        // Groups are keyed by component id and ordered by the component's order value. Component 8
        // has order 1 and component 7 has order 2, so key 8 comes first even though an item of 7
        // came first in the input. Inside a group, items keep their input order.
        Item inSecond = item(4, 7, 0);
        inSecond.setComponent(component(7, 2));
        Item inFirst = item(5, 8, 0);
        inFirst.setComponent(component(8, 1));
        Item alsoInSecond = item(6, 7, 0);
        alsoInSecond.setComponent(component(7, 2));
        LinkedHashMap<Long, List<Item>> groups = ListItemHelper.separateItemListById(
                new ArrayList<>(Arrays.asList(inSecond, inFirst, alsoInSecond)));
        assertEquals(Arrays.asList(8L, 7L), new ArrayList<>(groups.keySet()));
        assertEquals(Arrays.asList(inSecond, alsoInSecond), groups.get(7L));

        // Item 9 has no Component object and component id 2. Its key 2 lands last, after 3 (order
        // 1) and 1 (order 2).
        Item second = item(7, 1, 0);
        second.setComponent(component(1, 2));
        Item first = item(8, 3, 0);
        first.setComponent(component(3, 1));
        groups = ListItemHelper.separateItemListById(
                new ArrayList<>(Arrays.asList(second, item(9, 2, 0), first)));
        assertEquals(Arrays.asList(3L, 1L, 2L), new ArrayList<>(groups.keySet()));
    }

    @Test
    public void itemListsAreSortedById() {
        // Each of the item's lists receives ids in the order 3, 1, 2, so a correct result proves
        // that every list was sorted, not left in insertion order.
        Item item = item(1, 1, 0);
        for (long id : new long[]{3, 1, 2}) {
            PropertyGroup propertyGroup = new PropertyGroup();
            propertyGroup.setId(id);
            item.getPropertyGroups().add(propertyGroup);
            Track track = new Track();
            track.setId(id);
            item.getTracks().add(track);
            Region region = new Region();
            region.setId(id);
            item.getRegions().add(region);
            item.getItemIds().add(id);
            // Session ids are ten times the id, giving 30, 10, 20, so the check shows these are
            // sorted by value into 10, 20, 30.
            item.getSessionIds().add(id * 10);
        }
        ListItemHelper.prepareItemWithInternalSort(item);
        assertEquals(3, item.getPropertyGroups().get(2).getId());
        assertEquals(1, item.getTracks().get(0).getId());
        assertEquals(2, item.getRegions().get(1).getId());
        assertEquals(Arrays.asList(1L, 2L, 3L), item.getItemIds());
        assertEquals(Arrays.asList(10L, 20L, 30L), item.getSessionIds());
    }

    @Test
    public void workRunsAndCompletesAndAFailureIsLogged() {
        // The count is read right after the calls, so both runs, including the one given
        // ORDER_DELAY, must have finished by then in this environment.
        AtomicInteger runs = new AtomicInteger();
        ListItemHelper.executeUpdate(null, runs::incrementAndGet);
        ListItemHelper.executeUpdate(null, runs::incrementAndGet, ListItemHelper.ORDER_DELAY);
        assertEquals(2, runs.get());

        // The throwing work must not escape executeUpdate. Instead, an ERROR log entry that
        // carries this exact throwable has to appear in ShadowLog.
        IllegalStateException failure = new IllegalStateException("broken");
        ListItemHelper.executeUpdate(null, () -> {
            throw failure;
        });
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.ERROR && log.throwable == failure));
    }
}
