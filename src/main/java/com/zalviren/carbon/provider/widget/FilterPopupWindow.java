/*
 * Lays out a select-all CheckBox above a ListView whose rows come from the nested FilterAdapter,
 * one CheckBox per entry. The adapter owns the list of selected entries, seeded from the entries
 * not marked notSelected. A click on a row or on select-all goes to FilterHelper together with the
 * adapter, seen through its TrackFilterAdapterCallback methods, and this window. The constructor
 * builds the adapter before the checkbox, and it lets FilterHelper initialise the adapter before
 * the box copies the adapter's flag.
 */
package com.zalviren.carbon.provider.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalviren.carbon.R;
import com.zalviren.carbon.model.base.TrackFilterAdapterCallback;
import com.zalviren.carbon.model.entity.FilterItem;
import com.zalviren.carbon.provider.helper.FilterHelper;

import java.util.ArrayList;

/**
 * Lists the entries of a filter, a checkbox each, under a select-all checkbox.
 */
public class FilterPopupWindow extends PopupWindow {

    private final CheckBox selectAll;
    /**
     * The same FilterAdapter as a BaseAdapter, kept so that setSelectAllActive can refresh the
     * rows.
     */
    private final BaseAdapter adapter;

    public <T extends FilterItem> FilterPopupWindow(Context context, ArrayList<T> items) {
        super(context);
        FilterAdapter<T> filterAdapter = new FilterAdapter<>(items, this);
        adapter = filterAdapter;
        selectAll = new CheckBox(context);
        selectAll.setText(R.string.select_all);
        // CompoundButton toggles itself before its click listener runs, so the box is already in
        // its new state when FilterHelper gets the full entry list, the adapter and this window.
        selectAll.setOnClickListener(v -> FilterHelper.checkSelectAll(items, filterAdapter, this));
        ListView listView = new ListView(context);
        listView.setAdapter(filterAdapter);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(selectAll);
        layout.addView(listView);
        setContentView(layout);
        // Order matters here. The adapter's select-all flag starts false and is read on the next
        // line, only after initSelectAllActivation has had the adapter; read earlier, the box
        // would show that initial false.
        FilterHelper.initSelectAllActivation(items, filterAdapter);
        setSelectAllActive(filterAdapter.isSelectAllActive());
    }

    /**
     * Sets the select-all box and shows the rows' current state.
     */
    public void setSelectAllActive(boolean selectAllActive) {
        selectAll.setChecked(selectAllActive);
        // Makes the ListView call getView again, so each row re-reads its checked state from the
        // selected list.
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows every row and the select-all box unchecked.
     */
    public void clearFilter() {
        // Only the box and a redraw change here. Each row still shows whether its entry is in the
        // adapter's selected list, which this method leaves as it is.
        setSelectAllActive(false);
    }

    /**
     * A row is checked while its entry is in the selected list.
     */
    private static class FilterAdapter<T extends FilterItem> extends BaseAdapter
            implements TrackFilterAdapterCallback<CheckBox, T> {

        /**
         * The same list object the window received, also handed to FilterHelper on select-all;
         * rows read it by position.
         */
        private final ArrayList<T> items;
        /**
         * The live selection, which FilterHelper reaches through getTrackList. Lookups use equals,
         * which compares by id for Track and Badge.
         */
        private final ArrayList<T> selectedItems = new ArrayList<>();
        private final FilterPopupWindow filterPopupWindow;
        private boolean selectAllActive;
        private boolean noTrackActive;

        FilterAdapter(ArrayList<T> items, FilterPopupWindow filterPopupWindow) {
            this.items = items;
            this.filterPopupWindow = filterPopupWindow;
            // Seeds the selection once: an entry starts checked when its notSelected is false.
            // Later changes to an entry's flag are not picked up here.
            for (T item : items) {
                if (!item.isNotSelected()) {
                    selectedItems.add(item);
                }
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public T getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused only when it is a CheckBox, which is the only kind of row
            // this adapter creates.
            CheckBox checkBox = convertView instanceof CheckBox ? (CheckBox) convertView : new CheckBox(parent.getContext());
            T item = items.get(position);
            checkBox.setText(item.getName());
            // Because contains uses equals, a different instance with the same id still shows as
            // checked.
            checkBox.setChecked(selectedItems.contains(item));
            // The listener is replaced on every bind, so a recycled box reports its current entry
            // and position. isChecked is read at click time, after the box has toggled.
            checkBox.setOnClickListener(v -> FilterHelper.onCheckStatusChanged(item, position, checkBox.isChecked(),
                    this, items, filterPopupWindow));
            return checkBox;
        }

        @Override
        public ArrayList<T> getTrackList() {
            // Returns the live list, not a copy, so changes made through it show on the next
            // redraw.
            return selectedItems;
        }

        @Override
        public void setNoTrackActive(boolean noTrackActive) {
            this.noTrackActive = noTrackActive;
        }

        @Override
        public void setSelectAllActive(boolean selectAllActive) {
            this.selectAllActive = selectAllActive;
        }

        @Override
        public boolean isSelectAllActive() {
            return selectAllActive;
        }
    }
}
