/*
 * Keeps one SQLite table of recordings, one row each with name, file path, length and the time it
 * was added. Rows are written by addRecording, counted, read back one at a time by position in
 * ascending id order, and deleted by id; each call gets the database through getWritableDatabase
 * or getReadableDatabase.
 */
package rt.myschool.utils.record;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The voice recordings made for a homework, in the order they were made: RecordingService adds
 * one when a recording stops, the homework screen reads them by position and deletes them by id.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "saved_recordings.db";
    private static final int DATABASE_VERSION = 1;

    static final String TABLE_NAME = "saved_recordings";
    static final String COLUMN_ID = "_id";
    static final String COLUMN_NAME = "recording_name";
    static final String COLUMN_FILE_PATH = "file_path";
    static final String COLUMN_LENGTH = "length";
    static final String COLUMN_TIME_ADDED = "time_added";

    public DBHelper(Context context) {
        // The application context keeps this helper from holding on to a calling activity.
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT never reuses a deleted id, so ascending id is the order the rows were
        // added.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_NAME + " TEXT, "
                + COLUMN_FILE_PATH + " TEXT, "
                + COLUMN_LENGTH + " INTEGER, "
                + COLUMN_TIME_ADDED + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every stored row; the audio files on disk are left in place.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /** Stores a finished recording; returns its id. */
    public long addRecording(String name, String filePath, long length) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, name);
        values.put(COLUMN_FILE_PATH, filePath);
        values.put(COLUMN_LENGTH, length);
        values.put(COLUMN_TIME_ADDED, System.currentTimeMillis());
        // Returns -1 when the insert fails.
        return getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    public int getCount() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_NAME);
    }

    /** The recording at that position, oldest first; null past the end. */
    public RecordingItem getItemAt(int position) {
        // Each call queries the whole table and walks to the position, so reading every row costs
        // one full query per row.
        Cursor cursor = getReadableDatabase().query(TABLE_NAME,
                new String[]{COLUMN_ID, COLUMN_NAME, COLUMN_FILE_PATH, COLUMN_LENGTH, COLUMN_TIME_ADDED},
                null, null, null, null, COLUMN_ID + " ASC");
        try {
            // A negative position, or one at or past the row count, makes moveToPosition fail and
            // the method return null.
            if (cursor.moveToPosition(position)) {
                // Column indexes follow the projection above: 0 id, 1 name, 2 path, 3 length, 4
                // time.
                return new RecordingItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getInt(3), cursor.getLong(4));
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    public void removeItemWithId(int id) {
        // An id with no row deletes nothing and raises no error.
        getWritableDatabase().delete(TABLE_NAME, COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
    }
}
