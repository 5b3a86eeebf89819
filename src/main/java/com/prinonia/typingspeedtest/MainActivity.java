/*
 * Inflates activity_main and gives each of the seven buttons a click listener that starts its
 * screen through an explicit Intent, with open pairing a view id with an activity class.
 */
package com.prinonia.typingspeedtest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen: one button per screen of the app. The push notification opens it too.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the open calls, because findViewById searches the inflated
        // views and returns null for ids it cannot find.
        setContentView(R.layout.activity_main);

        open(R.id.letter, CharacterActivity.class);
        open(R.id.word, WordActivity.class);
        open(R.id.digit, NumberActivity.class);
        open(R.id.hindi, HindiActivity.class);
        open(R.id.sentence, SentanceActivity.class);
        open(R.id.free_hand, FreeHand.class);
        open(R.id.history, TestHistory.class);
    }

    /**
     * The screen is final so the anonymous listener can capture it, and each click starts a new
     * instance of that activity.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
