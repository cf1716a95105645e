/*
 * Keeps one process-wide SQLite helper whose table holds each pending event as JSON text under an
 * autoincrementing id; reads come back in id order, so oldest first, and close drops the shared
 * instance so the next getInstance opens a new one.
 */
package com.dq.rocq.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dq.rocq.Logger;
import com.dq.rocq.models.BaseEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The SQLite table of events waiting for upload, one JSON row each, oldest first.
 */
public class EventDatabase extends SQLiteOpenHelper {

    private static final String NAME = "rocq_events.db";
    private static final String TABLE = "events";
    private static EventDatabase instance;

    private EventDatabase(Context context) {
        super(context, NAME, null, 1);
    }

    public static synchronized EventDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, not the caller's, so the singleton does not hold
            // onto an activity.
            instance = new EventDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT never reuses the ids of deleted rows, so ordering by _id follows insertion
        // order.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, event TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores the event and gives the number of stored events.
     */
    synchronized long insert(BaseEvent event) {
        ContentValues values = new ContentValues();
        values.put("event", event.toJson().toString());
        SQLiteDatabase db = getWritableDatabase();
        db.insertOrThrow(TABLE, null, values);
        // The count covers every row in the table after this insert, e.g. 5 already stored plus
        // this one gives 6.
        return DatabaseUtils.queryNumEntries(db, TABLE);
    }

    synchronized List<EventStore.StoredEvent> select(int limit) {
        List<EventStore.StoredEvent> events = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"_id", "event"}, null, null, null, null,
                "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                try {
                    events.add(new EventStore.StoredEvent(cursor.getLong(0), new BaseEvent(new JSONObject(cursor.getString(1)))));
                } catch (JSONException e) {
                    Logger.error("Unreadable stored event dropped: " + e.getMessage());
                    // A row whose text no longer parses as JSON is deleted here so it cannot come
                    // back in every later batch.
                    delete(cursor.getLong(0));
                }
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    synchronized void delete(long id) {
        getWritableDatabase().delete(TABLE, "_id = ?", new String[]{String.valueOf(id)});
    }

    @Override
    public synchronized void close() {
        super.close();
        // Clearing the static reference under the class lock pairs with getInstance's lock, so a
        // closed helper is not handed out again.
        synchronized (EventDatabase.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
