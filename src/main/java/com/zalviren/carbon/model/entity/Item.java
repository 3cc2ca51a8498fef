/*
 * Holds one entry of a component. It keeps both a componentId value and a link to the stored
 * Component, plus its order value, an ItemExchange with the user's own data, Realm lists of
 * property groups, tracks and regions, and id lists of related items and sessions. The list fields
 * start as empty RealmLists, so the getters of a fresh unmanaged Item never return null.
 * SessionHelper sorts these lists in place by ascending id.
 */
package com.zalviren.carbon.model.entity;

import com.zalviren.carbon.model.base.GlobalSearchItem;
import com.zalviren.carbon.model.base.ListItem;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * An entry of a component, such as a session or a speaker.
 */
@RealmClass
public class Item implements RealmModel, ListItem, GlobalSearchItem {

    @PrimaryKey
    private long id;
    /**
     * componentId and component are set separately, and nothing here keeps them in step.
     */
    private long componentId;
    private Component component;
    private String url;
    private String outcome;
    private int orderValue;
    private ItemExchange itemExchange;
    /**
     * Each getter returns the field itself. On an unmanaged Item, sorting or adding through a
     * getter therefore changes this item's own list.
     */
    private RealmList<PropertyGroup> propertyGroups = new RealmList<>();
    private RealmList<Track> tracks = new RealmList<>();
    private RealmList<Region> regions = new RealmList<>();
    private RealmList<Long> itemIds = new RealmList<>();
    private RealmList<Long> sessionIds = new RealmList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getComponentId() {
        return componentId;
    }

    public void setComponentId(long componentId) {
        this.componentId = componentId;
    }

    public Component getComponent() {
        return component;
    }

    public void setComponent(Component component) {
        this.component = component;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOutcome() {
        return outcome;
    }

    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    public int getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(int orderValue) {
        this.orderValue = orderValue;
    }

    public ItemExchange getItemExchange() {
        return itemExchange;
    }

    public void setItemExchange(ItemExchange itemExchange) {
        this.itemExchange = itemExchange;
    }

    public RealmList<PropertyGroup> getPropertyGroups() {
        return propertyGroups;
    }

    public RealmList<Track> getTracks() {
        return tracks;
    }

    public RealmList<Region> getRegions() {
        return regions;
    }

    public RealmList<Long> getItemIds() {
        return itemIds;
    }

    public RealmList<Long> getSessionIds() {
        return sessionIds;
    }

    @Override
    public int getListItemType() {
        // 2 marks an ordinary entry, against a Component's 1. The search list also uses 2, against
        // a Component's -1 for headers.
        return 2;
    }

    @Override
    public int getSearchItemType() {
        return 2;
    }
}
