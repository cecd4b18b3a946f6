/*
 * Keeps fetched items in one SQLite table keyed by id, with a title and a description. saveItem
 * writes a row and replaces any row with the same id; getDescription reads the description back.
 * runTask is synchronized on the store, so tasks passed through it, such as NetworkUtil's save,
 * never overlap one another on the same object.
 */
package letest.ncertbooks.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.Callable;

import letest.ncertbooks.utils.Logger;

/**
 * Local store of the items fetched from the content server (id, title, description), in SQLite.
 * MyApplication keeps the one instance; runTask runs store work one task at a time.
 */
public class ContentRepository extends SQLiteOpenHelper {
    private static final String TABLE = "items";

    private ContentRepository(Context context) {
        // This is version 1. Raising it makes onUpgrade drop the table and recreate it empty, so
        // stored descriptions are lost.
        super(context, "content.db", null, 1);
    }

    public static ContentRepository getInstance(Context context) {
        // Passes the application context, so the helper holds no activity.
        return new ContentRepository(context.getApplicationContext());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, title TEXT, description TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * Runs task on the calling thread, after any other task of this store; answers its result, or
     * null when it threw.
     */
    public synchronized <T> T runTask(Callable<T> task) {
        try {
            // Any exception is logged and turned into null, so a caller cannot tell a failure from
            // a task that returns null.
            return task.call();
        } catch (Exception e) {
            Logger.e("ContentRepository", String.valueOf(e));
            return null;
        }
    }

    /** The description kept for id, "" when there is none. */
    public String getDescription(int id) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"description"}, "id = ?",
                new String[]{String.valueOf(id)}, null, null, null);
        try {
            // A missing row and a stored null both give the empty answer. The cursor is closed in
            // finally on every path.
            return cursor.moveToFirst() && cursor.getString(0) != null ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }

    public void saveItem(int id, String title, String description) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("title", title);
        values.put("description", description);
        // CONFLICT_REPLACE turns a second save of the same id into an overwrite rather than a
        // failure.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
