package com.zalviren.carbon.model.base;

/**
 * An entry of a list: type 1 is a section header, type 2 an item.
 */
public interface ListItem {

    int getListItemType();
}
