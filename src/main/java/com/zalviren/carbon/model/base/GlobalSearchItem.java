package com.zalviren.carbon.model.base;

/**
 * An entry of the search list: type -1 is a section header.
 */
public interface GlobalSearchItem {

    int getSearchItemType();
}
