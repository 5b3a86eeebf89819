/*
 * Runs a single-character typing drill: a random letter from a fixed set is shown, each non-blank
 * edit of the input field is scored against it, and half a second later a new letter appears, the
 * field is cleared, and the totals are shown and saved. onTextChanged does the counting and
 * afterTextChanged schedules the refresh. The delayed run calls change_values before update_data,
 * so the accuracy text exists when update_data stores a row through DatabaseHelper. The counters
 * live in fields for the life of the activity and are never reset.
 */
package com.prinonia.typingspeedtest;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class CharacterActivity extends AppCompatActivity {
    private TextView chrtext;
    private TextView correct,wrong,accurancy,speed;
    EditText typehere;
    /**
     * Counters shared by the watcher and the refresh run; each non-blank edit adds one to
     * totalNoEntered and one to either correctCount or wrongCount, so totalNoEntered equals their
     * sum.
     */
    private int correctCount = 0;
    private int wrongCount = 0;
    private int totalNoEntered = 0;
   private int Percent;
   String accuracyText;

   DatabaseHelper databaseHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_character);

        chrtext = findViewById(R.id.chrtext);

        typehere = findViewById(R.id.typehere);
        correct = findViewById(R.id.char_correct);
        wrong = findViewById(R.id.char_wrong);
        accurancy = findViewById(R.id.char_accurancy);
        speed = findViewById(R.id.char_speed);
        chrtext.setText(RandomString.getAlphaNumericString(1));
        SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref", Context.MODE_APPEND);
        String id = sharedPreferences.getString("id","");
        int age = sharedPreferences.getInt("age",0);

        typehere.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The shown letter and the typed text are both trimmed and compared with
                // case-sensitive equals, so typing g when G is shown, or typing two letters,
                // counts as wrong.
                String textvalue = chrtext.getText().toString().trim();
                // Clearing the field in the delayed run fires this callback again with empty text;
                // this blank check keeps that edit from being counted.
                if (!s.toString().trim().equalsIgnoreCase("")) {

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
                // Each non-blank edit posts its own run 500 ms later on the thread's Looper; the
                // run's own clearing edit is blank and schedules nothing.
                new Handler().postDelayed(new Runnable() {

                    public void run() {


                            chrtext.setText(RandomString.getAlphaNumericString(1));
                            typehere.setText("");


                        // change_values must run first because it sets accuracyText, which
                        // update_data writes as the accuracy column.
                        change_values();
                        update_data();

                        // update data to text views


                    }


                }, 500);}




            }
        });





    }

    private void change_values() {
        // Integer division truncates: 2 correct of 3 edits gives 200/3 = 66. totalNoEntered is at
        // least 1 here, because a run is only posted after a counted edit.
        Percent = correctCount*100/totalNoEntered;
        accurancy.setText(Percent+"%");
        accuracyText= String.valueOf(Percent)+"%";



    }

    private void update_data() {

        correct.setText(correctCount+"");
        wrong.setText(wrongCount+"");
        // The speed text is the correct count with a CPS suffix; no time is measured.
        speed.setText(correctCount+"CPS");


        int totalcps = correctCount+wrongCount;
        Log.i("rob", String.valueOf(totalcps+correctCount+Percent));

        String correctText = correctCount+"";
        String wrongText = wrongCount+"";
        String speedText = correctCount+"CPS";

        Log.i("ROBIN", correctText+wrongText+speedText);

        // A row is inserted on every refresh, so history gets one row per typed letter holding the
        // running totals, written to the title, date, day and speed columns in that order.
        databaseHelper = new DatabaseHelper(CharacterActivity.this);
        databaseHelper.insertQuery(correctText,wrongText,accuracyText,speedText);
        databaseHelper.close();




    }

    public static class RandomString {

        // function to generate a random string of length n
        static String getAlphaNumericString(int n)
        {

            // chose a Character random from this String
            String AlphaNumericString = "GPFAMCVD";

            // create StringBuilder of size n
            StringBuilder sb = new StringBuilder(n);

            // Math.random is below 1, so the index stays in 0..length-1; with 8 letters, 0.99
            // gives (int)7.92 = 7.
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
