/*
 * Maps NewBannerInfo objects to the NEW_BANNER_INFO SQLite table through greenDAO: it creates and
 * drops the table, binds an entity's four fields to statement parameters 1 to 4 and reads them
 * back from cursor columns offset to offset + 3. The entity has no primary key, so the key type is
 * Void and every key method returns null. The column order in createTable, the bind indexes, the
 * cursor offsets and the Properties ordinals must all stay aligned.
 */
package rt.myschool.utils.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import rt.myschool.bean.news.NewBannerInfo;

public class NewBannerInfoDao extends AbstractDao<NewBannerInfo, Void> {

    public static final String TABLENAME = "NEW_BANNER_INFO";

    public NewBannerInfoDao(DaoConfig config) {
        super(config);
    }
    
    public NewBannerInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "NEW_BANNER_INFO";
     * with false it fails if the table already exists. ID and STATUS are NOT NULL, while the two
     * URL columns are nullable.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_BANNER_INFO\" (" +
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"PIC_URL\" TEXT," + // 1: picUrl
                "\"ADDRESS_URL\" TEXT," + // 2: addressUrl
                "\"STATUS\" INTEGER NOT NULL );"); // 3: status
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_BANNER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewBannerInfo entity) {
        // Clearing first matters because a null URL is skipped rather than bound, which leaves
        // that parameter as SQL NULL instead of a value from a previous entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(2, picUrl);
        }
 
        String addressUrl = entity.getAddressUrl();
        if (addressUrl != null) {
            stmt.bindString(3, addressUrl);
        }
        stmt.bindLong(4, entity.getStatus());
    }

    /**
     * Same binding as the DatabaseStatement overload, for the plain Android statement type; the
     * two overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NewBannerInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(2, picUrl);
        }
 
        String addressUrl = entity.getAddressUrl();
        if (addressUrl != null) {
            stmt.bindString(3, addressUrl);
        }
        stmt.bindLong(4, entity.getStatus());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public NewBannerInfo readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so a row starting at offset 2 takes ID from column
        // 2 and STATUS from column 5; null URL columns become null strings.
        NewBannerInfo entity = new NewBannerInfo(
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // picUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // addressUrl
            cursor.getInt(offset + 3) // status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewBannerInfo entity, int offset) {
        entity.setId(cursor.getInt(offset + 0));
        entity.setPicUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddressUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(NewBannerInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(NewBannerInfo entity) {
        return null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Properties of entity NewBannerInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 3 match the column order used by the bind and read methods, and none of
         * the four is marked as primary key.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property PicUrl = new Property(1, String.class, "picUrl", false, "PIC_URL");
        public final static Property AddressUrl = new Property(2, String.class, "addressUrl", false, "ADDRESS_URL");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
    }

}
