package com.prinonia.typingspeedtest;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Same drill as CharacterActivity, with letters from a Devanagari set. Results are shown but never
 * written to the database.
 */
public class HindiActivity extends AppCompatActivity {
private TextView correct,wrong,accurancy,speed;
private TextView hinditext;
private EditText editText;
private int correctCount = 0;
private int wrongCount = 0;
private int totalNoEntered = 0;
private int Percent;

@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hindi);

        correct = findViewById(R.id.hindi_correct);
        wrong = findViewById(R.id.hindi_wrong);
        accurancy = findViewById(R.id.hindi_accurancy);
        speed = findViewById(R.id.hindi_speed);
        hinditext = findViewById(R.id.hindi_text);
        editText = findViewById(R.id.hindi_edittext);
        hinditext.setText(RandomString.getAlphaNumericString(1));
        editText.addTextChangedListener(new TextWatcher() {
@Override
public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

@Override
public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        // Exact, trimmed match against the single shown letter. Typed text with extra marks is
        // longer and counts as wrong.
        String textvalue = hinditext.getText().toString().trim();
        if (!s.toString().trim().equalsIgnoreCase("")) {

        // Only non-blank edits count, so clearing the field in the delayed run adds no attempt.
        totalNoEntered++;

        // typed character matches the shown one
        if (textvalue.equals(s.toString().trim())) {
        correctCount++;
        } else {
        // typed character differs from the shown one
        wrongCount++;
        }


        }


        }

@Override
public void afterTextChanged(Editable editable) {

        if (!editable.toString().trim().equalsIgnoreCase("")){
        new Handler().postDelayed(new Runnable() {

public void run() {


        hinditext.setText(RandomString.getAlphaNumericString(1));
        editText.setText("");


        updateData();
        calculate();

        // update data to text views


        }


        }, 500);}




        }
        });



        }

private void calculate() {
        // Truncated integer percentage: 3 correct of 4 gives 75. totalNoEntered is at least 1,
        // since a run is only scheduled after a counted edit.
        Percent = correctCount*100/totalNoEntered;
        accurancy.setText(Percent+"%");


        }

private void updateData() {
        correct.setText(correctCount+"");
        wrong.setText(wrongCount+"");
        speed.setText(correctCount+" CPS");
        }

/**
 * A separate generator from CharacterActivity.RandomString, with its own letter set.
 */
public static class RandomString {

    // function to generate a random string of length n
    static String getAlphaNumericString(int n)
    {

        // chose a Character random from this String
        String AlphaNumericString = "लखयपचब";

        // create StringBuilder of size n
        StringBuilder sb = new StringBuilder(n);

        // Each letter in the set is one Java char, so charAt returns a whole letter; the index
        // runs 0 to 5.
        for (int i = 0; i < n; i++) {

            // generate a random number between
            // 0 to AlphaNumericString variable length
            int index
                    = (int)(AlphaNumericString.length()
                    * Math.random());

            // add Character one by one in end of sb
            sb.append(AlphaNumericString
                    .charAt(index));
        }

        return sb.toString();
    }

    // Driver code
    public static void main(String[] args)
    {

        // Get and display a n-length alpha-numeric String
        int n = 20;
        System.out.println(getAlphaNumericString(n));
    }
}
}
