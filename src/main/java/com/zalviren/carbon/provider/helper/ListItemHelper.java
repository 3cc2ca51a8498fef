/*
 * Static helpers for lists of items. They drop section entries that have nothing under them, load
 * Item records from Realm by id, decide whether an item is clickable, and sort items by order
 * value or by component order. They also group items by component id, refresh an item's exchange
 * data from Realm, and run work through an RxJava Completable observed by a
 * WorkerDisposableCompletableObserver. Methods that need Realm open and close the default instance
 * themselves unless a Realm is passed in.
 */
package com.zalviren.carbon.provider.helper;

import androidx.annotation.Nullable;

import com.zalviren.carbon.model.base.GlobalSearchItem;
import com.zalviren.carbon.model.base.ListItem;
import com.zalviren.carbon.model.entity.Component;
import com.zalviren.carbon.model.entity.Item;
import com.zalviren.carbon.model.entity.ItemExchange;
import com.zalviren.carbon.provider.manager.realm.RealmInteractorImpl;
import com.socio.frame.provider.helper.Logger;
import com.socio.frame.provider.utils.ListUtils;
import com.socio.frame.provider.utils.TextUtilsFrame;
import com.socio.frame.provider.widget.OnAsyncSetter;
import com.socio.frame.provider.widget.WorkerDisposableCompletableObserver;
import com.socio.frame.view.base.BaseView;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class ListItemHelper {
    private static final String TAG = "ListItemHelper";
    public static final int ORDER_DELAY = 1;

    /**
     * Rewrites the list in place, and does nothing for a null or empty list. A type-1 item that is
     * followed by another type-1 item, or that ends the list, is dropped. Example: [1a, 2b, 1c,
     * 1d, 2e, 1f] becomes [1a, 2b, 1d, 2e].
     */
    public static <Type extends ListItem> void checkFilteredList(ArrayList<Type> list) {
        ArrayList<Type> filteredList = new ArrayList<>();
        if (ListUtils.isListNotEmpty(list)) {
            Type lastBigItem = null;
            for (int i = 0, count = list.size(); i < count; i++) {
                Type currentItem = list.get(i);
                // a pending type-1 item is only kept when a type-2 item follows it
                if (lastBigItem != null && currentItem.getListItemType() == 2) {
                    filteredList.add(lastBigItem);
                    lastBigItem = null;
                }
                if (currentItem.getListItemType() == 1) {
                    lastBigItem = currentItem;
                } else {
                    filteredList.add(currentItem);
                }
            }
            list.clear();
            list.addAll(filteredList);
        }
    }

    /**
     * Same pass for search results, keyed on search type -1. Example: [H1, x, H2, H3, y, H4]
     * becomes [H1, x, H3, y].
     */
    public static <Type extends GlobalSearchItem> void checkFilteredSearchList(ArrayList<Type> list) {
        ArrayList<Type> filteredList = new ArrayList<>();
        if (ListUtils.isListNotEmpty(list)) {
            Type lastBigItem = null;
            for (int i = 0, count = list.size(); i < count; i++) {
                Type currentItem = list.get(i);
                // a header (type -1) is only kept when a non-header item follows it
                if (lastBigItem != null && currentItem.getSearchItemType() != -1) {
                    filteredList.add(lastBigItem);
                    lastBigItem = null;
                }
                if (currentItem.getSearchItemType() == -1) {
                    lastBigItem = currentItem;
                } else {
                    filteredList.add(currentItem);
                }
            }
            list.clear();
            list.addAll(filteredList);
        }
    }

    /**
     * Returns a new empty list for a null or empty id list. Otherwise it returns the lookup
     * result, obtained while a default Realm is open, and that Realm is closed on return.
     */
    public synchronized static List<Item> getItems(List<Long> idList) {
        if (ListUtils.isListNotEmpty(idList)) {
            try (Realm realm = Realm.getDefaultInstance()) {
                return RealmInteractorImpl.getAndCopyListFromRealmByIds(realm, Item.class, idList);
            }
        }
        return new ArrayList<>();
    }

    @Nullable
    synchronized public static String getItemNote(Item item) {
        if (item != null) {
            ItemExchange itemExchange = item.getItemExchange();
            if (itemExchange != null) {
                return itemExchange.getNote();
            }
        }
        return null;
    }

    /**
     * Clickable when the outcome is "details", or when the outcome is "link" and the url is
     * non-empty. A null item gives false.
     */
    public static boolean isItemClickable(Item item) {
        boolean result = false;
        if (item != null) {
            String url = item.getUrl();
            String outcome = item.getOutcome();
            if ((TextUtilsFrame.isNotEmpty(url) && "link".equals(outcome))
                    || "details".equals(outcome)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Sorts in place by ascending order value.
     */
    public static void orderItemList(List<Item> itemList) {
        Collections.sort(itemList, new Comparator<Item>() {
            @Override
            public int compare(Item o1, Item o2) {
                return Integer.compare(o1.getOrderValue(), o2.getOrderValue());
            }
        });
    }

    /**
     * Uses an 800 ms default.
     */
    public static Disposable executeUpdate(BaseView baseView, final OnAsyncSetter onAsyncSetter) {
        return executeUpdate(baseView, onAsyncSetter, 800);
    }

    /**
     * subscribeWith subscribes at once; with no subscribeOn in this chain, onVoid runs on the
     * calling thread. Anything it throws reaches the observer as an error instead of completion.
     */
    public static Disposable executeUpdate(BaseView baseView, final OnAsyncSetter onAsyncSetter, long ms) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                onAsyncSetter.onVoid();
                emitter.onComplete();
            }
        })
                .subscribeWith(new WorkerDisposableCompletableObserver(baseView, true));
    }

    /**
     * Sorts items by component order and groups them by component id.
     *
     * @param itemList - list of Items
     * @return items grouped by component id, in sorted order
     */
    public static LinkedHashMap<Long, List<Item>> separateItemListById(List<Item> itemList) {
        // Two items are compared by component order when both have a component, and by component
        // id when neither has one. Items without a component come after those with one.
        Collections.sort(itemList, (o1, o2) -> {
            Component component1 = o1.getComponent();
            Component component2 = o2.getComponent();
            if (component1 != null && component2 != null) {
                return Integer.compare(component1.getOrderValue(), component2.getOrderValue());
            }
            if (component1 != null || component2 != null) {
                return component1 == null ? 1 : -1;
            }
            return Long.compare(o1.getComponentId(), o2.getComponentId());
        });
        // LinkedHashMap keeps keys in first-insertion order, so groups follow the sorted component
        // order. Example: sorted items with component ids 9, 9, 4 give {9: two items, 4: one
        // item}.
        LinkedHashMap<Long, List<Item>> items = new LinkedHashMap<>();
        for (Item item : itemList) {
            long componentId = item.getComponentId();
            List<Item> listItems = items.get(componentId);
            if (listItems == null) {
                listItems = new ArrayList<>();
                items.put(componentId, listItems);
            }
            listItems.add(item);
        }
        return items;
    }

    /**
     * Opens the default Realm only for this lookup and closes it afterwards.
     */
    public static Item updateItemFromRealm(@Nullable Item item) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return updateItemFromRealm(realm, item);
        }
    }

    /**
     * Attaches a copy of the first ItemExchange whose itemId matches the item. When the copy step
     * yields null, the item keeps its current exchange. The same item object is returned, and null
     * passes through unchanged.
     */
    public static Item updateItemFromRealm(Realm realm, @Nullable Item item) {
        if (item != null) {
            ItemExchange realmItemExchange = realm.where(ItemExchange.class)
                    .equalTo("itemId", item.getId())
                    .findFirst();
            ItemExchange itemExchange = (ItemExchange) RealmInteractorImpl.copyObjectProperties(realm, realmItemExchange);
            if (itemExchange != null) {
                item.setItemExchange(itemExchange);
            }
        }
        return item;
    }

    /**
     * Runs SessionHelper's sort preparation on five collections of the item in order. The first
     * exception, including the one a null item causes, stops the rest and is logged.
     */
    public synchronized static void prepareItemWithInternalSort(Item item) {
        try {
            SessionHelper.preparePropertyGroupsWithInternalSort(item.getPropertyGroups());
            SessionHelper.prepareTracksWithInternalSort(item.getTracks());
            SessionHelper.prepareRegionsWithInternalSort(item.getRegions());
            SessionHelper.prepareIdsWithInternalSort(item.getItemIds());
            SessionHelper.prepareIdsWithInternalSort(item.getSessionIds());
        } catch (Exception e) {
            Logger.e(TAG, "prepareItemWithInternalSort: ", e);
        }
    }
}
