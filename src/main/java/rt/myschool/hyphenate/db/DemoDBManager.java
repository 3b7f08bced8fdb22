/*
 * Keeps a small SQLite cache that maps a login name to a nick name and an avatar address, behind
 * one shared instance. Both the save and the read go through db(), which builds the open helper on
 * first use. closeDB drops that helper so the next save or read builds a fresh one. Every public
 * method is synchronized on the instance, so the helper is never created or closed twice at once.
 */
package rt.myschool.hyphenate.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import rt.myschool.MyApplication;
import rt.myschool.cache.UserCacheInfo;

/**
 * The app's chat database (the user cache). It opens on first use and closeDB closes it, e.g.
 * before another user signs in; the next use opens it again.
 */
public class DemoDBManager {

    /**
     * Built when the class loads; getInstance always hands out this object.
     */
    private static final DemoDBManager instance = new DemoDBManager();

    /**
     * Null until the first save or read, and again after closeDB.
     */
    private DbOpenHelper helper;

    private DemoDBManager() {
    }

    public static DemoDBManager getInstance() {
        return instance;
    }

    /** Stores or replaces one user's cached nick and avatar. */
    public synchronized void saveUserCache(String loginName, String nickName, String avatarUrl) {
        ContentValues values = new ContentValues();
        values.put(DbOpenHelper.COLUMN_LOGIN_NAME, loginName);
        values.put(DbOpenHelper.COLUMN_NICK_NAME, nickName);
        values.put(DbOpenHelper.COLUMN_AVATAR_URL, avatarUrl);
        // login_name is the primary key, so a second save for the same name replaces the whole
        // row, avatar included.
        db().insertWithOnConflict(DbOpenHelper.TABLE_USER_CACHE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** One user's cached nick and avatar, or null. */
    public synchronized UserCacheInfo getUserCache(String loginName) {
        if (loginName == null) {
            return null;
        }
        // Only nick and avatar are read, in that order; index 0 and 1 below follow this array.
        Cursor cursor = db().query(DbOpenHelper.TABLE_USER_CACHE,
                new String[]{DbOpenHelper.COLUMN_NICK_NAME, DbOpenHelper.COLUMN_AVATAR_URL},
                DbOpenHelper.COLUMN_LOGIN_NAME + " = ?", new String[]{loginName}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return new UserCacheInfo(cursor.getString(0), cursor.getString(1));
            }
            return null;
        } finally {
            // Closed on every path, including the early null return for no row.
            cursor.close();
        }
    }

    /**
     * Called again with no helper, it does nothing.
     */
    public synchronized void closeDB() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }

    /**
     * Called only from the synchronized methods above, which is what keeps the lazy creation
     * single.
     */
    private SQLiteDatabase db() {
        if (helper == null) {
            // Uses the application context, so the helper does not hold any one screen.
            helper = new DbOpenHelper(MyApplication.getInstance());
        }
        return helper.getWritableDatabase();
    }

    private static class DbOpenHelper extends SQLiteOpenHelper {

        private static final String DATABASE_NAME = "chat_user_cache.db";
        private static final int DATABASE_VERSION = 1;

        static final String TABLE_USER_CACHE = "user_cache";
        static final String COLUMN_LOGIN_NAME = "login_name";
        static final String COLUMN_NICK_NAME = "nick_name";
        static final String COLUMN_AVATAR_URL = "avatar_url";

        DbOpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the database file has no tables yet.
            db.execSQL("CREATE TABLE " + TABLE_USER_CACHE + " ("
                    + COLUMN_LOGIN_NAME + " TEXT PRIMARY KEY, "
                    + COLUMN_NICK_NAME + " TEXT, "
                    + COLUMN_AVATAR_URL + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // A version change drops the table and every cached row; the cache is then rebuilt as
            // users are saved again.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER_CACHE);
            onCreate(db);
        }
    }
}
