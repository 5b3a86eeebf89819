/*
 * Shows saved typing-test results as RecyclerView rows and lets each row delete its own result.
 * Each row is inflated from the item layout and filled with the correct, accuracy, wrong and speed
 * strings of its Datamodel. Each row also gets a delete icon. Tapping it removes the record from
 * the database table by id, then drops the entry from the list and animates the removal. The list
 * given to the constructor or to setList is kept as the same object, so the caller sees the
 * removals too.
 */
package com.prinonia.typingspeedtest;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class TestHistoryAdpter extends RecyclerView.Adapter<TestHistoryAdpter.ViewHolder> {

    public interface Callback {
        void onRowClicked(String shopName,boolean isDelect);
    }

    SharedPreferences sharedPreferences;
     private ArrayList<Datamodel> list;
    Context context;
    private Boolean isInfo = true;
    Drawable icon;
    SQLiteDatabase db;
    int id = 0;

    DatabaseHelper mDbHelper;

    /**
     * The database helper is created once here, so every delete reuses it.
     */
    public TestHistoryAdpter(Context context, ArrayList<Datamodel> list) {
        this.list = list;
        this.context = context;
        mDbHelper = new DatabaseHelper(context);
    }

    public void setInfo(Boolean info) {
        this.isInfo = info;
    }

    public ArrayList<Datamodel> getList() {
        return list;
    }

    public void setList(ArrayList<Datamodel> list) {
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.itemlayout, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int pos) {

        final Datamodel cp = list.get(pos);



        // Row ids do not match their values: textview shows the correct count, gggg the accuracy,
        // correntacuracy the wrong count.
        viewHolder.correct.setText(cp.getCorrect());
        viewHolder.accuracy.setText(cp.getAccuray());
        viewHolder.wrong.setText(cp.getWrong());
        viewHolder.speed.setText(cp.getSpeed());
        viewHolder.delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not taken from pos, because earlier
                // removals shift rows without rebinding this one.
                int current = viewHolder.getAdapterPosition();
                // The database delete must run before list.remove, since deleteNote reads the
                // record id from the list at that position.
                deleteNote(current);
                list.remove(current);
                notifyItemRemoved(current);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }




    /**
     * Deletes the table row whose id column equals the id of the list entry at pos, and leaves the
     * list itself unchanged.
     */
    public void deleteNote(int pos) {
        db = mDbHelper.getWritableDatabase();
        db.delete(DatabaseHelper.TABLE_NAME, DatabaseHelper.C_ID + "=?", new String[]{list.get(pos).getId()});
    }

    /**
     * Holds the row's text views and delete icon, so binding needs no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox check;
        TextView correct,  wrong, accuracy,speed;
        View view;
        RelativeLayout rvv;
        ImageView imageInListView, delect;
        CardView lifebeautifulcard;



        public ViewHolder(View view) {
            super(view);

            correct = view.findViewById(R.id.textview);
            wrong = view.findViewById(R.id.correntacuracy);
            accuracy = view.findViewById(R.id.gggg);
            speed = view.findViewById(R.id.ddd);
            delect = view.findViewById(R.id.delect);



        }
    }

}
