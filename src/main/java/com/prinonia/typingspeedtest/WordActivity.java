/*
 * Runs a word typing drill that shows a random five-letter word, counts each attempt as correct or
 * wrong, and saves a result row. The text watcher counts an attempt on every change while the
 * input holds more than four characters. It is correct if the input equals the shown word and
 * wrong otherwise. After such a change, a delayed task shows a new word, clears the input,
 * recomputes accuracy, updates the counters and inserts a row. calculate must run before
 * updateData, because updateData stores the accuracy text that calculate sets.
 */
package com.prinonia.typingspeedtest;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class WordActivity extends AppCompatActivity {
    private TextView word_textview;
    private EditText wrdeditview;
    private TextView correct, wrong,accurancy,speed;
    private int correctCount = 0;
    private int wrongCount = 0;
    private int Percent;
    private int totalNoEntered = 0;
    DatabaseHelper databaseHelper;
    String accuracyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word);


        correct = findViewById(R.id.wrdcorrect);
        wrong = findViewById(R.id.wrdwrong);
        accurancy=findViewById(R.id.wrdaccurancy);
        speed=findViewById(R.id.wrdspeed);

        word_textview = findViewById(R.id.wrdtext);

        wrdeditview = findViewById(R.id.wrdtypehere);

        word_textview.setText(RandomString.getAlphaNumericString(5));

        wrdeditview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Both strings are trimmed, so spaces around the input do not break a match. The
                // comparison is case-sensitive.
                String storedText = word_textview.getText().toString().trim();
                String currentText = s.toString().trim();
                if (!s.toString().trim().equalsIgnoreCase("")) {
                    // Clearing the input in the delayed task fires this callback with an empty
                    // string, which the empty check skips, so it is not counted.
                    if (s.toString().length() > 4) {
                        if (storedText.equals(currentText)) {
                            totalNoEntered++;
                            correctCount++;
                        } else {
                            totalNoEntered++;
                            wrongCount++;
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
                if (!s.toString().trim().equalsIgnoreCase("")) {
                    if (s.toString().length() > 4) {
                        // Show a new word and clear the input after a short pause
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                word_textview
                                        .setText(RandomString.getAlphaNumericString(5));

                                wrdeditview.setText("");

                                calculate();
                                updateData();

                            }
                        }, 1000);
                    }
                }
            }
        });
    }

    /**
     * Integer division floors the percentage: 2 correct out of 3 gives 200/3 = 66%. totalNoEntered
     * is at least one here, because the same condition that posts this task has already counted an
     * attempt.
     */
    private void calculate() {
        Percent = ((correctCount * 100) / totalNoEntered);
        accurancy.setText(Percent+"%");
        accuracyText = Percent+"%";
    }

    private void updateData() {
        correct.setText(""
                + correctCount);
        wrong.setText(""
                + wrongCount);
        // The screen shows a space before WPS, but the stored copy has none.
        speed.setText(correctCount+" WPS");
        String correctText = correct.getText().toString();
        String wrongText = wrong.getText().toString();
        String speedText =    correctCount + "WPS";
        // A new helper is opened for each insert and closed right after it.
        databaseHelper = new DatabaseHelper(this);
        databaseHelper.insertQuery(correctText,wrongText,accuracyText,speedText);
        databaseHelper.close();

    }

    public static class RandomString {
        static String getAlphaNumericString(int n) {

            // Letters are drawn from this fixed pool, and repeating the same block does not change
            // how often each letter is picked.
            String AlphaNumericString = "GPFAMCVD"
                    + "GPFAMCVD"
                    + "GPFAMCVD"
                    + "GPFAMCVD"
                    + "GPFAMCVD"
                    + "GPFAMCVD"
                    + "GPFAMCVD";

            StringBuilder sb = new StringBuilder(n);
            for (int i = 0; i < n; i++) {
                // Math.random returns a value in [0, 1), so the index runs from 0 to length minus
                // 1.
                int index
                        = (int) (AlphaNumericString.length()
                        * Math.random());
                sb.append(AlphaNumericString
                        .charAt(index));
            }
            return String.valueOf(sb);
        }

        /**
         * Prints a 20-character sample from the generator.
         */
        public static void main(String args[]) {
            System.out.println(getAlphaNumericString(20));
        }
    }

}
