/*
 * Robolectric tests drive each typing drill by setting text in its entry field and advancing the
 * paused main looper clock. They then compare the counters shown on screen with the rows
 * DatabaseHelper stored. start builds a drill, type enters text and waits, and rows reads the
 * table back. The zero-row assertions expect an empty table when each test begins.
 */
package com.prinonia.typingspeedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DrillsTest {
    private Activity drill;

    /**
     * setup() runs create, start and resume, so the prompt and the text listeners exist before
     * type is called, and drill keeps the activity for text and type.
     */
    private void start(Class<? extends Activity> screen) {
        drill = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
    }

    private String text(int id) {
        return ((TextView) drill.findViewById(id)).getText().toString();
    }

    private void type(int field, String entry, long waitMillis) {
        ((EditText) drill.findViewById(field)).setText(entry);
        // idleFor moves the looper clock forward by waitMillis and runs every delayed task due in
        // that span, and the speed strings the tests expect depend on these waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waitMillis));
    }

    /**
     * Each call opens and closes its own helper and reads the current table, and the tests treat
     * index 0 as the first entry stored.
     */
    private static ArrayList<Datamodel> rows() {
        DatabaseHelper databaseHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        ArrayList<Datamodel> rows = databaseHelper.listResults();
        databaseHelper.close();
        return rows;
    }

    /**
     * Values are compared as stored strings, unit suffixes included, and getAccuray is spelled as
     * Datamodel declares it.
     */
    private static void assertRow(Datamodel row, String correct, String wrong, String accuracy, String speed) {
        assertEquals(correct, row.getCorrect());
        assertEquals(wrong, row.getWrong());
        assertEquals(accuracy, row.getAccuray());
        assertEquals(speed, row.getSpeed());
    }

    @Test
    public void letterDrillScoresShowsAndStoresEachEntryButNotBlanks() {
        start(CharacterActivity.class);
        assertTrue("GPFAMCVD".contains(text(R.id.chrtext)));
        type(R.id.typehere, text(R.id.chrtext), 500);
        // A correct entry clears the field, ready for the next prompt.
        assertEquals("", text(R.id.typehere));
        type(R.id.typehere, "x", 500);
        // Two spaces are blank, so the totals stay at one correct and one wrong and no third row
        // is written.
        type(R.id.typehere, "  ", 500);

        assertEquals("1", text(R.id.char_correct));
        assertEquals("1", text(R.id.char_wrong));
        // One correct out of two scored entries gives 50%.
        assertEquals("50%", text(R.id.char_accurancy));
        assertEquals("1CPS", text(R.id.char_speed));
        assertEquals(2, rows().size());
        // Each row records the running totals after its own entry: the first row has 1 correct, 0
        // wrong and 100%, and the second has 1 correct, 1 wrong and 50%.
        assertRow(rows().get(0), "1", "0", "100%", "1CPS");
        assertRow(rows().get(1), "1", "1", "50%", "1CPS");
    }

    @Test
    public void wordDrillScoresFiveCharactersAndStoresTheAccuracyShown() {
        start(WordActivity.class);
        String word = text(R.id.wrdtext);
        assertEquals(5, word.length());
        // Four characters of the five-letter word are not scored yet: no counter text appears and
        // no row is stored.
        type(R.id.wrdtypehere, word.substring(0, 4), 1000);
        assertEquals("", text(R.id.wrdcorrect));
        assertEquals(0, rows().size());

        type(R.id.wrdtypehere, word, 1000);
        assertEquals("", text(R.id.wrdtypehere));
        type(R.id.wrdtypehere, "xxxxx", 1000);
        assertEquals("1", text(R.id.wrdcorrect));
        assertEquals("1", text(R.id.wrdwrong));
        assertEquals("50%", text(R.id.wrdaccurancy));
        // The screen shows "1 WPS" with a space, while the stored row holds "1WPS".
        assertEquals("1 WPS", text(R.id.wrdspeed));
        assertRow(rows().get(0), "1", "0", "100%", "1WPS");
        assertRow(rows().get(1), "1", "1", "50%", "1WPS");
    }

    @Test
    public void digitDrillStoresTheAccuracyShown() {
        start(NumberActivity.class);
        assertTrue(text(R.id.num_text).matches("[0-9]"));
        type(R.id.numedit, text(R.id.num_text), 500);

        assertEquals("100%", text(R.id.num_accurancy));
        assertEquals("1 NPS", text(R.id.num_speed));
        assertEquals(1, rows().size());
        // As in the word drill, the shown speed has a space and the stored speed does not.
        assertRow(rows().get(0), "1", "0", "100%", "1NPS");
    }

    @Test
    public void hindiDrillShowsButNeverStores() {
        start(HindiActivity.class);
        assertTrue("लखयपचब".contains(text(R.id.hindi_text)));
        type(R.id.hindi_edittext, text(R.id.hindi_text), 500);

        assertEquals("1", text(R.id.hindi_correct));
        assertEquals("0", text(R.id.hindi_wrong));
        assertEquals("100%", text(R.id.hindi_accurancy));
        assertEquals("1 CPS", text(R.id.hindi_speed));
        // The Hindi screen scores and shows the entry, yet the table stays empty.
        assertEquals(0, rows().size());
    }

    @Test
    public void sentenceDrillScoresEachWordIgnoringCase() {
        start(SentanceActivity.class);
        assertEquals("The", text(R.id.sen_text).split("\\s+")[0]);
        // Lower-case "the" is scored correct against "The", so case is ignored.
        type(R.id.sen_edittext, "the", 300);
        assertEquals("100%", text(R.id.sec_accurancy));
        assertEquals("", text(R.id.sen_edittext));
        // A wrong whole word counts once as wrong, and the field is then scored against the next
        // word.
        type(R.id.sen_edittext, "QUICX", 300);

        assertEquals("1", text(R.id.sec_correct));
        assertEquals("1", text(R.id.sec_wrong));
        assertEquals("50%", text(R.id.sec_accurancy));
        assertRow(rows().get(0), "1", "0", "100%", "1CPS");
        assertRow(rows().get(1), "1", "1", "50%", "1CPS");

        String[] words = text(R.id.sen_text).split("\\s+");
        // Index 2 starts after the two words already entered, and with the asserted totals of
        // eight correct and nine rows, the x typed after the last word adds no row.
        for (int i = 2; i < words.length; i++) {
            type(R.id.sen_edittext, words[i], 300);
        }
        type(R.id.sen_edittext, "x", 300);
        assertEquals("8", text(R.id.sec_correct));
        assertEquals(9, rows().size());
    }

    @Test
    public void freeHandCountsNonBlankEditsAndClearsTheField() {
        start(FreeHand.class);
        assertEquals("0CPS", text(R.id.fntext1));
        type(R.id.fhedtext, "a", 1000);
        // A lone space is not counted and is not cleared, while the earlier "a" was cleared.
        type(R.id.fhedtext, " ", 1000);

        assertEquals("1CPS", text(R.id.fntext1));
        assertEquals(" ", text(R.id.fhedtext));
    }
}
