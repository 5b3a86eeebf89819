/*
 * Shows the saved results in a vertical list. onCreate loads every row through
 * DatabaseHelper.listResults. A non-empty list is shown through TestHistoryAdpter, while an empty
 * one hides the list and shows a toast.
 */
package com.prinonia.typingspeedtest;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class TestHistory extends AppCompatActivity {
    RecyclerView recycylerview;
    DatabaseHelper databaseHelper;
    private ArrayList<Datamodel> list;
    TestHistoryAdpter testHistoryAdpter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_history);

        recycylerview = findViewById(R.id.recycylerview);
        testHistoryAdpter = new TestHistoryAdpter(TestHistory.this,list);
        // Fixed size lets RecyclerView skip re-measuring itself when adapter items change.
        recycylerview.setHasFixedSize(true);
        recycylerview.setLayoutManager(new LinearLayoutManager(this));
        databaseHelper = new DatabaseHelper(TestHistory.this);
        // listResults returns an empty list, never null, when there are no rows.
        list = databaseHelper.listResults();
        if(list.size()>0){
            recycylerview.setVisibility(View.VISIBLE);
            // The adapter is rebuilt here with the loaded list, and only this one is attached to
            // the view.
            testHistoryAdpter = new TestHistoryAdpter(TestHistory.this,list);
            recycylerview.setAdapter(testHistoryAdpter);
        }else{
            recycylerview.setVisibility(View.GONE);
            Toast.makeText(TestHistory.this,"There is no data to Watch",Toast.LENGTH_LONG).show();
        }
    }
}
