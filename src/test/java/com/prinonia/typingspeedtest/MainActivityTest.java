/*
 * Robolectric test that each launcher button starts its matching screen.
 */
package com.prinonia.typingspeedtest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void eachButtonStartsItsScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        int[] buttons = {R.id.letter, R.id.word, R.id.digit, R.id.hindi, R.id.sentence, R.id.free_hand, R.id.history};
        Class<?>[] screens = {CharacterActivity.class, WordActivity.class, NumberActivity.class,
                HindiActivity.class, SentanceActivity.class, FreeHand.class, TestHistory.class};
        // The two arrays are paired by index, and getNextStartedActivity removes each recorded
        // intent as it returns it, so every click is checked against exactly the intent it
        // produced.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
