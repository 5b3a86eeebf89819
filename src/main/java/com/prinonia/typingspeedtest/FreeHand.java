/*
 * Counts edits in a free-typing field and shows the count with a CPS suffix. Each non-blank edit
 * is counted in onTextChanged. afterTextChanged schedules a run one second later that clears the
 * field and refreshes the label. onCreate shows the starting value 0CPS, and nothing is stored in
 * the database.
 */
package com.prinonia.typingspeedtest;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class FreeHand extends AppCompatActivity {
   private TextView speed;
    private EditText editText;
    private int correctCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freehand);
        speed = findViewById(R.id.fntext1);
        editText = findViewById(R.id.fhedtext);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // textvalue is read from the same field whose new text s carries, so the
                // comparison below holds for every non-blank edit and correctCount counts those
                // edits.
                String textvalue = editText.getText().toString().trim();

                if (!s.toString().trim().equalsIgnoreCase("")) {

                    if (textvalue.equals(s.toString().trim())) {
                        correctCount++;
                    }


                }





            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (!editable.toString().trim().equalsIgnoreCase("")){
                    // Each non-blank edit posts its own run; the run's clearing edit is blank, so
                    // it posts none and is not counted.
                    new Handler().postDelayed(new Runnable() {

                        public void run() {


                            editText.setText("");


                            update_data();

                            // update data to text views


                        }


                    }, 1000);}




            }
        });

        update_data();


    }

    private void update_data() {

        speed.setText(correctCount+"CPS");
    }

}
