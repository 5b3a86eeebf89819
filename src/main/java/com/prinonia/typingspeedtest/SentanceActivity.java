/*
 * Runs a sentence typing test against the text already in the layout's sentence view. The text is
 * split into words. As the user types, onTextChanged waits until the input is as long as the next
 * expected word, scores it case-insensitively and advances wordPosition. afterTextChanged then
 * schedules a run that clears the field, recomputes accuracy and shows the totals. calculate must
 * run before updateData, because updateData stores accuracyText in the database.
 */
package com.prinonia.typingspeedtest;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SentanceActivity extends AppCompatActivity {
    private TextView correct,wrong,ac,speed,textView_main;
    private EditText editText_typehere;
    String[] splitStr;
    private int arraySize;
    private String str;
    private int correctCount = 0;
    private int wrongCount = 0;
    private int wordPosition = 0;
    private boolean wordScored = false;
    private int Percent;
    String accuracyText;
    DatabaseHelper databaseHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sentence);

        correct = findViewById(R.id.sec_correct);
        wrong = findViewById(R.id.sec_wrong);
        ac = findViewById(R.id.sec_accurancy);
        speed = findViewById(R.id.sec_speed);
        textView_main = findViewById(R.id.sen_text);
        editText_typehere = findViewById(R.id.sen_edittext);

        // The sentence is the view's layout text; splitting on runs of whitespace gives the words,
        // so "The  quick fox" yields three.
        str = textView_main.getText().toString();
        splitStr = str.split("\\s+");
        arraySize = splitStr.length;

        editText_typehere.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                String exsistingText = textView_main.getText().toString().trim();
                if (!s.toString().trim().equalsIgnoreCase("")) {
                    // The input is not trimmed here, so its raw length must equal the expected
                    // word's length before it is scored: typing "teh" for "The" is scored as
                    // wrong. Once wordPosition reaches arraySize, no more words are scored.
                    if (wordPosition < arraySize && s.toString().length() == splitStr[wordPosition].length()) {

                        // equalsIgnoreCase means typing "the" counts as correct for "The".
                        if (s.toString().equalsIgnoreCase(splitStr[wordPosition])) {
                            correctCount++;
                        } else {                // typed word differs from the expected one

                            wrongCount++;
                        }
                        wordPosition++;
                        // Only an edit that scored a word schedules the update; the run clears the
                        // flag and the field.
                        wordScored = true;


                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().trim().equalsIgnoreCase("")) {

                    // Only an edit that scored posts a run; wordScored stays true until that run
                    // clears it 300 ms later.
                    if (wordScored) {


                        new Handler().postDelayed(new Runnable() {

                            public void run() {
                                wordScored = false;
                                // Clearing fires onTextChanged with empty text, which the blank
                                // check ignores, so the next word starts from an empty field.
                                editText_typehere.setText("");


                                calculate();
                                updateData();

                                // update data to text views

                            }


                        }, 300);


                    }

                }
            }
        });


    }

    private void calculate() {

        // wordPosition is at least 1 here, because a run follows only a scored word; 3 correct of
        // 4 words gives 75.
        Percent = correctCount*100/wordPosition;
        ac.setText(Percent+"%");
        accuracyText= String.valueOf(Percent)+"%";

    }

    private void updateData() {
        correct.setText(correctCount+"");
        wrong.setText(wrongCount+"");
        // The speed label is the correct word count with a CPS suffix; no time is measured.
        speed.setText(correctCount+"CPS");
        String correctText = correctCount+"";
        String wrongText = wrongCount+"";
        String speedText = correctCount+"CPS";

        Log.i("ROBIN", correctText+wrongText+speedText);
         // One row is written per scored word, holding the running totals.
         databaseHelper = new DatabaseHelper(SentanceActivity.this);
        databaseHelper.insertQuery(correctText,wrongText,accuracyText,speedText);
        databaseHelper.close();


    }


}
