/*
 * Stores typing results in one SQLite table and reads them back. The table keeps generic column
 * names (title, date, day, speed), and callers map their values onto them. The test activities
 * pass correct, wrong, accuracy and speed to insertQuery, which writes them to title, date, day
 * and speed. listResults reads the same columns back in that order into Datamodel. Each method
 * opens the database through the SQLiteOpenHelper it extends, and onCreate builds the table on
 * first open.
 */
package com.prinonia.typingspeedtest;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "scoretable";
    public static final String TABLE_NAME = "scorereminder";

    public static final int VERSION = 1;
        public static final String TITLE="title";
        public static final String DAY="day";
        public static final String DATE="date";
        public static final String SPEED="speed";
        public static final String C_ID = "_id";
        /**
         * _id is an autoincrement key, so each insert gets a new, larger id; every other column is
         * text, so counts are stored as strings.
         */
        private  final String createDB = "create table if not exists " + TABLE_NAME + " ( "
                + C_ID + " integer primary key autoincrement, "+
                TITLE + " text,"+
                DAY + " text,"+
                DATE + " text,"+
                SPEED + " text )";

        public DatabaseHelper(Context context) {
                super(context, DATABASE_NAME, null, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            sqLiteDatabase.execSQL(createDB);

        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

            // A version change drops the table with all stored results before recreating it; this
            // runs only when VERSION is raised above the version already on the device.
            sqLiteDatabase.execSQL("drop table "+TABLE_NAME);
            onCreate(sqLiteDatabase);


        }


            /**
             * Writes only title and date, leaving day and speed null, and returns true whatever
             * insert returned.
             */
            public boolean insertdata( String title, String date){
                SQLiteDatabase db=this.getWritableDatabase();
                ContentValues contentValues=new ContentValues();

                contentValues.put(TITLE, title);
                contentValues.put(DATE, date);
                db.insert(TABLE_NAME,null,contentValues);
                return  true;
            }

    /**
     * Argument order differs from column order: the second argument goes to date and the third to
     * day. Returns the new row id, or -1 if SQLite rejected the insert.
     */
    public long insertQuery(String title, String date, String day, String speed) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();


        values.put(TITLE, title);
        values.put(DATE, date);
        values.put(DAY, day);
        values.put(SPEED, speed);

        // after adding everything we are passing contentvalues to SQLitedatabase.
        return sqLiteDatabase.insert(TABLE_NAME, null, values);
    }

            /**
             * Performs the same write as insertdata.
             */
            public boolean insertstatusdata( String title, String date){
                SQLiteDatabase db=this.getWritableDatabase();
                ContentValues contentValues=new ContentValues();

                contentValues.put(TITLE, title);
                contentValues.put(DATE, date);
                db.insert(TABLE_NAME,null,contentValues);
                return  true;
            }

              /**
               * The caller owns the returned cursor and must close it.
               */
              public Cursor getdata(){
                SQLiteDatabase db=this.getWritableDatabase();
                return db.rawQuery("SELECT * FROM "+TABLE_NAME,null);
            }

            public void deletedata(int id){
                SQLiteDatabase db=this.getWritableDatabase();
                // Deletes the row whose _id equals id; if no row matches, nothing is removed.
                db.delete(TABLE_NAME, C_ID +" = "+id, null);
            }

    ArrayList<Datamodel> listResults(){

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Datamodel> list = new ArrayList<>();

        Cursor cursor = db.rawQuery("SELECT * FROM "+TABLE_NAME,null);
        // moveToFirst is false on an empty table, so the loop is skipped and an empty list, not
        // null, is returned.
        if (cursor.moveToFirst()) {
            do {

                // Columns are looked up by name, so the column order of SELECT * does not matter.
                String this_title = cursor.getString(cursor.getColumnIndex(TITLE));
                String this_date = cursor.getString(cursor.getColumnIndex(DATE));
                String this_days = cursor.getString(cursor.getColumnIndex(DAY));
                String this_speed = cursor.getString(cursor.getColumnIndex(SPEED));
                String this_id = cursor.getString(cursor.getColumnIndex(C_ID));
                Datamodel dataModal = new Datamodel(this_id, this_title, this_date,this_days,this_speed);

                list.add(dataModal);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return list;
    }
}
