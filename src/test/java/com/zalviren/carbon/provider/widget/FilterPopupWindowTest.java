/*
 * These tests build a FilterPopupWindow from two tracks and inspect its content view, a "Select
 * all" checkbox followed by a list whose rows are checkboxes. Clicking a row writes the opposite
 * of its checked state into that track's notSelected flag, and the select-all box follows whether
 * every row is checked. Clicking select-all checks or clears all rows and their tracks together.
 */
package com.zalviren.carbon.provider.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalviren.carbon.model.entity.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FilterPopupWindowTest {

    /**
     * The popup is given this very list, so the assertions on its tracks show what the popup
     * writes back. JUnit makes a new test instance per test, so the list starts empty each time.
     */
    private final ArrayList<Track> tracks = new ArrayList<>();
    private CheckBox selectAll;
    private ListView list;

    /**
     * The second track's flag is set before the popup is built, so the tests can check the boxes'
     * starting state. The casts rely on the select-all box being child 0 and the list being child
     * 1.
     */
    private void open(boolean secondNotSelected) {
        for (long id = 1; id <= 2; id++) {
            Track track = new Track();
            track.setId(id);
            track.setName("Track " + id);
            tracks.add(track);
        }
        tracks.get(1).setNotSelected(secondNotSelected);
        FilterPopupWindow popup = new FilterPopupWindow(RuntimeEnvironment.getApplication(), tracks);
        LinearLayout layout = (LinearLayout) popup.getContentView();
        selectAll = (CheckBox) layout.getChildAt(0);
        list = (ListView) layout.getChildAt(1);
    }

    /**
     * Passing no view to recycle means each call builds a fresh row from the current track state,
     * so a row read after a click shows the update.
     */
    private CheckBox row(int position) {
        return (CheckBox) list.getAdapter().getView(position, null, list);
    }

    @Test
    public void checkingOneEntryMovesTheSelectAllBox() {
        open(false);
        assertEquals("Select all", selectAll.getText().toString());
        assertTrue(selectAll.isChecked());
        assertEquals("Track 1", row(0).getText().toString());

        // Unchecking track 1 sets its notSelected flag and clears select-all, while track 2 stays
        // checked. A second click restores both.
        row(0).performClick();
        assertTrue(tracks.get(0).isNotSelected());
        assertFalse(row(0).isChecked());
        assertTrue(row(1).isChecked());
        assertFalse(selectAll.isChecked());

        row(0).performClick();
        assertFalse(tracks.get(0).isNotSelected());
        assertTrue(row(0).isChecked());
        assertTrue(selectAll.isChecked());
    }

    @Test
    public void selectAllChecksEveryEntryAndAgainClearsThem() {
        open(true);
        assertFalse(selectAll.isChecked());
        assertFalse(row(1).isChecked());

        // With track 2 unselected, one click checks everything and clears track 2's flag, and the
        // next click clears every row.
        selectAll.performClick();
        assertTrue(selectAll.isChecked());
        assertFalse(tracks.get(1).isNotSelected());
        assertTrue(row(0).isChecked());
        assertTrue(row(1).isChecked());

        selectAll.performClick();
        assertFalse(selectAll.isChecked());
        assertFalse(row(0).isChecked());
        assertFalse(row(1).isChecked());
    }
}
