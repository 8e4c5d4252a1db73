/*
 * Opens the gurbani.db database shipped in the app assets and returns the rows of table
 * shabad_gurbani whose first column equals a given tag, as DataAdapter items. setForcedUpgrade
 * makes the helper replace the stored database with the asset copy when upgrading, instead of
 * running upgrade scripts.
 */
package com.evririo.shabadgurbani.activity;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evririo.shabadgurbani.model.DataAdapter;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

class GetDataFromSqlIte extends SQLiteAssetHelper {
    private static final String DB_NAME = "gurbani.db";
    private static final int DB_VERSION = 1;

    GetDataFromSqlIte(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        setForcedUpgrade(DB_VERSION);
    }

    List<DataAdapter> getDatafromDataBaseID(String id) {
        List<DataAdapter> dataAdapterList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        try {

            // Reads the whole table and filters in Java. Only the stored column is trimmed, so a
            // stored " 5 " matches the id "5" but not " 5".
            Cursor cursor = sqLiteDatabase.rawQuery("select * from shabad_gurbani", null);
            while (cursor.moveToNext()) {
                if (cursor.getString(0).trim().equals(id)) {
                    DataAdapter dataAdapter = new DataAdapter();
                    dataAdapter.setId(cursor.getString(0));
                    String video = cursor.getString(1);
                    // The second column holds "videoId#title", so "abc#Japji" gives thumbnail
                    // "abc" and title "Japji". A value without "#" throws, and the catch below
                    // then prints the trace and returns the rows gathered so far.
                    String[] idAndTitle = video.split("#");
                    dataAdapter.setThumbnail(idAndTitle[0]);
                    dataAdapter.setTxtTitle(idAndTitle[1]);
                    dataAdapterList.add(dataAdapter);
                }

            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataAdapterList;
    }
}
