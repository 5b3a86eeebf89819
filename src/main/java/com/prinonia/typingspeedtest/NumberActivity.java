package com.prinonia.typingspeedtest;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Digit drill: shows one random digit and scores each non-blank edit against it. After 500 ms it
 * shows a new digit, clears the field and writes a row to the score table.
 */
public class NumberActivity extends AppCompatActivity {
    private TextView correct,wrong,accurancy,speed,numtext;
    private EditText edt_typehere;
    private int correctCount = 0;
    private int wrongCount = 0;
    private int totalNoEntered = 0;
    String accuracyText;
    private int Percent;
     DatabaseHelper databaseHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number);

        correct = findViewById(R.id.num_correct);
        wrong = findViewById(R.id.num_wrong);
        accurancy = findViewById(R.id.num_accurancy);
        speed = findViewById(R.id.num_speed);
        numtext = findViewById(R.id.num_text);
        edt_typehere = findViewById(R.id.numedit);

        numtext.setText(RandomString.getAlphaNumericString(1));
        edt_typehere.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {




            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The trimmed text must equal the single shown digit exactly.
                String textvalue = numtext.getText().toString().trim();
                // Clearing the field in the delayed run fires this with empty text, which is not
                // counted.
                if (!s.toString().trim().equalsIgnoreCase("")) {

                    totalNoEntered++;

                    // typed digit matches the shown one
                    if (textvalue.equals(s.toString().trim())) {
                        correctCount++;
                    } else {
                        // typed digit differs from the shown one
                        wrongCount++;
                    }


                }






            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The same guard keeps the clear from scheduling another run. Every non-blank edit
                // schedules its own run.
                if (!editable.toString().trim().equalsIgnoreCase("")){
                    new Handler().postDelayed(new Runnable() {

                        public void run() {


                            // The new digit is set before clearing, so the next edit is scored
                            // against it.
                            numtext.setText(RandomString.getAlphaNumericString(1));
                            edt_typehere.setText("");


                            calculation();
                            updateData();

                            // update data to text views


                        }


                    }, 500);}





            }
        });
    }

    private void calculation() {
        // Truncated integer percentage: 7 correct of 10 gives 70. totalNoEntered is at least 1,
        // because a run follows only a counted edit.
        Percent = correctCount*100/totalNoEntered;
        accurancy.setText(Percent+"%");
         // accuracyText holds the accuracy text passed as the day column on a database write.
         accuracyText= String.valueOf(Percent)+"%";

    }

    private void updateData() {

        correct.setText(correctCount+"");
        wrong.setText(wrongCount+"");
        // Shown as "5 NPS" but stored as "5NPS", without the space.
        speed.setText(correctCount+" NPS");
        String correctText = correctCount+"";
        String wrongText = wrongCount+"";
        String speedText = correctCount+"NPS";

        databaseHelper = new DatabaseHelper(NumberActivity.this);
        // Column order is title = correct, date = wrong, day = accuracy, speed = speed text.
        databaseHelper.insertQuery(correctText,wrongText,accuracyText,speedText);
        databaseHelper.close();



    }

    public static class RandomString {

        // function to generate a random string of length n
        static String getAlphaNumericString(int n)
        {

            // chose a Character random from this String
            String AlphaNumericString = "0123456789";

            // create StringBuilder of size n
            StringBuilder sb = new StringBuilder(n);

            // The index runs 0 to 9. Math.random() is below 1, so 0.95 * 10 = 9.5 gives 9, and 10
            // is never reached.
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
