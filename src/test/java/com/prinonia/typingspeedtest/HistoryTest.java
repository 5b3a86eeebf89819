/*
 * Tests for the history screen and DatabaseHelper store results directly, open TestHistory, and
 * read the texts that the RecyclerView rows bind. The last test calls each storage method and
 * checks what listResults and getdata return, including null columns left by the shorter inserts.
 */
package com.prinonia.typingspeedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own helper.
     */
    private final DatabaseHelper databaseHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());

    private RecyclerView showHistory() {
        RecyclerView list = Robolectric.setupActivity(TestHistory.class).findViewById(R.id.recycylerview);
        // Idling runs pending main-thread work so the adapter has bound its rows; without it
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static String shown(RecyclerView list, int position, int viewId) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(viewId)).getText().toString();
    }

    @Test
    public void listShowsEachStoredResult() {
        databaseHelper.insertQuery("3", "1", "75%", "3CPS");
        databaseHelper.insertQuery("5", "0", "100%", "5 WPS");
        RecyclerView list = showHistory();

        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 0 is the first result inserted: textview shows the correct count,
        // correntacuracy the wrong count, gggg the accuracy and ddd the speed.
        assertEquals("3", shown(list, 0, R.id.textview));
        assertEquals("1", shown(list, 0, R.id.correntacuracy));
        assertEquals("75%", shown(list, 0, R.id.gggg));
        assertEquals("3CPS", shown(list, 0, R.id.ddd));
        assertEquals("5 WPS", shown(list, 1, R.id.ddd));
    }

    @Test
    public void noResultsHidesTheListAndSaysSo() {
        RecyclerView list = showHistory();

        // With an empty table, the list is hidden and a toast explains why.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("There is no data to Watch", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteControlRemovesTheRowFromListAndTable() {
        databaseHelper.insertQuery("1", "0", "100%", "1CPS");
        databaseHelper.insertQuery("2", "0", "100%", "2CPS");
        databaseHelper.insertQuery("3", "0", "100%", "3CPS");
        RecyclerView list = showHistory();

        // The delect control in the middle row, the result with correct "2", is clicked.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delect).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getAdapter().getItemCount());
        // After the removal, the result with correct "3" moves up to position 1, and the table
        // keeps the other two rows in order.
        assertEquals("3", shown(list, 1, R.id.textview));
        ArrayList<Datamodel> rows = databaseHelper.listResults();
        assertEquals(2, rows.size());
        assertEquals("1", rows.get(0).getCorrect());
        assertEquals("3", rows.get(1).getCorrect());
    }

    @Test
    public void storageCalls() {
        // insertdata stores only correct and wrong, so that row's accuracy reads back as null, and
        // the insertstatusdata row has no speed.
        databaseHelper.insertdata("4", "2");
        databaseHelper.insertstatusdata("6", "1");
        long third = databaseHelper.insertQuery("7", "0", "100%", "7CPS");

        ArrayList<Datamodel> rows = databaseHelper.listResults();
        assertEquals("2", rows.get(0).getWrong());
        assertNull(rows.get(0).getAccuray());
        assertNull(rows.get(1).getSpeed());
        Cursor all = databaseHelper.getdata();
        assertEquals(3, all.getCount());
        all.close();

        // insertQuery returns the new row id, so third - 1 is the id of the second row when ids
        // run consecutively from an empty table.
        databaseHelper.deletedata((int) third - 1);
        rows = databaseHelper.listResults();
        assertEquals(2, rows.size());
        assertEquals("4", rows.get(0).getCorrect());
        assertEquals("7", rows.get(1).getCorrect());

        // Calling onUpgrade directly with a higher version leaves listResults empty.
        databaseHelper.onUpgrade(databaseHelper.getWritableDatabase(), DatabaseHelper.VERSION, DatabaseHelper.VERSION + 1);
        assertEquals(0, databaseHelper.listResults().size());
    }
}
