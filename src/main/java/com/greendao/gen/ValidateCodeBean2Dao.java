/*
 * Persists ValidateCodeBean2 objects in a SQLite table with an auto-increment long key and five
 * nullable TEXT columns. AbstractDao calls bindValues for insert and update, readKey and
 * readEntity when reading cursors, and updateKeyAfterInsert to store the new row id. Unlike the
 * other tables shown, HOME_ID and ROOM_ID are TEXT here, so queries on them compare strings, not
 * numbers. Column order, parameter numbers (ordinal+1) and cursor indexes (offset+ordinal) must
 * agree.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.lannero.zddzn.bean.local.ValidateCodeBean2;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VALIDATE_CODE_BEAN2".
 */
public class ValidateCodeBean2Dao extends AbstractDao<ValidateCodeBean2, Long> {

    public static final String TABLENAME = "VALIDATE_CODE_BEAN2";

    /**
     * Null when the one-argument constructor is used; attachEntity hands it to each entity as is.
     */
    private DaoSession daoSession;

    /**
     * Properties of entity ValidateCodeBean2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property Sn = new Property(1, String.class, "Sn", false, "SN");
        public final static Property Pwd = new Property(2, String.class, "Pwd", false, "PWD");
        /**
         * HomeId and RoomId are Strings here, so a query value such as "12" matches only the text
         * "12", not "012".
         */
        public final static Property HomeId = new Property(3, String.class, "HomeId", false, "HOME_ID");
        public final static Property RoomId = new Property(4, String.class, "RoomId", false, "ROOM_ID");
        public final static Property UpdateTime = new Property(5, String.class, "UpdateTime", false, "UPDATE_TIME");
    }


    public ValidateCodeBean2Dao(DaoConfig config) {
        super(config);
    }

    public ValidateCodeBean2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS keeps any existing table and its columns as they are.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No NOT NULL constraints: every property besides the key is a nullable String.
        db.execSQL("CREATE TABLE " + constraint + "\"VALIDATE_CODE_BEAN2\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: Id
                "\"SN\" TEXT," + // 1: Sn
                "\"PWD\" TEXT," + // 2: Pwd
                "\"HOME_ID\" TEXT," + // 3: HomeId
                "\"ROOM_ID\" TEXT," + // 4: RoomId
                "\"UPDATE_TIME\" TEXT);"); // 5: UpdateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite errors when the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VALIDATE_CODE_BEAN2\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ValidateCodeBean2 entity) {
        // Statements are reused, so bindings are cleared first. Every null String below then stays
        // NULL instead of inheriting the previous entity's value.
        stmt.clearBindings();
        Long Id = entity.getId();
        // A null Id leaves the key NULL so SQLite assigns the next AUTOINCREMENT value.
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        String Sn = entity.getSn();
        if (Sn != null) {
            // Each String is bound only when non-null, so an empty string is stored as "" and null
            // as NULL.
            stmt.bindString(2, Sn);
        }
        String Pwd = entity.getPwd();
        if (Pwd != null) {
            stmt.bindString(3, Pwd);
        }
        String HomeId = entity.getHomeId();
        if (HomeId != null) {
            stmt.bindString(4, HomeId);
        }
        String RoomId = entity.getRoomId();
        if (RoomId != null) {
            stmt.bindString(5, RoomId);
        }
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            // UPDATE_TIME is parameter 6, matching ordinal 5.
            stmt.bindString(6, UpdateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ValidateCodeBean2 entity) {
        // Must match the DatabaseStatement overload parameter for parameter.
        stmt.clearBindings();
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        String Sn = entity.getSn();
        if (Sn != null) {
            stmt.bindString(2, Sn);
        }
        String Pwd = entity.getPwd();
        if (Pwd != null) {
            stmt.bindString(3, Pwd);
        }
        String HomeId = entity.getHomeId();
        if (HomeId != null) {
            stmt.bindString(4, HomeId);
        }
        String RoomId = entity.getRoomId();
        if (RoomId != null) {
            stmt.bindString(5, RoomId);
        }
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(6, UpdateTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at the entity's starting column; a NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ValidateCodeBean2 readEntity(Cursor cursor, int offset) {
        ValidateCodeBean2 entity = new ValidateCodeBean2();
        // Fills a fresh bean through the three-argument overload.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ValidateCodeBean2 entity, int offset) {
        // With offset 0 the columns are read in order 0 to 5. With a joined query at offset 4,
        // UPDATE_TIME comes from column 9.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Every text column is null-checked, so NULL becomes null and "" stays "".
        entity.setSn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPwd(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHomeId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRoomId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(ValidateCodeBean2 entity, long rowId) {
        // Copies the SQLite row id into the entity so hasKey now returns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ValidateCodeBean2 entity) {
        // A null entity yields a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ValidateCodeBean2 entity) {
        // Throws on a null entity. save() updates when this is true and inserts otherwise.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows the row id to be written back after insert.
        return true;
    }

    @Override
    protected final void attachEntity(ValidateCodeBean2 entity) {
        super.attachEntity(entity);
        // Gives the entity the stored session, or null if the one-argument constructor was used.
        entity.__setDaoSession(daoSession);
    }
}
