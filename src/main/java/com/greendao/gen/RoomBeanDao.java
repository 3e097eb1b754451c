/*
 * Persists RoomBean objects in a SQLite table keyed by an auto-increment long, with three integer
 * ids, a name, a chosen flag and an update-time text. AbstractDao calls bindValues on insert or
 * update, and readKey and readEntity with a cursor offset when reading. updateKeyAfterInsert
 * copies the new row id into the entity. Ordinals in Properties, the column order in createTable,
 * parameter numbers (ordinal+1) and cursor indexes (offset+ordinal) must all agree.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.lannero.zddzn.bean.local.RoomBean;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ROOM_BEAN".
 */
public class RoomBeanDao extends AbstractDao<RoomBean, Long> {

    public static final String TABLENAME = "ROOM_BEAN";

    /**
     * Null when built with the one-argument constructor; attachEntity passes it on to every
     * attached entity.
     */
    private DaoSession daoSession;

    /**
     * Properties of entity RoomBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property HomeId = new Property(1, int.class, "HomeId", false, "HOME_ID");
        public final static Property RoomId = new Property(2, int.class, "RoomId", false, "ROOM_ID");
        public final static Property AreaId = new Property(3, int.class, "AreaId", false, "AREA_ID");
        public final static Property RoomName = new Property(4, String.class, "RoomName", false, "ROOM_NAME");
        /**
         * A boolean property held in an INTEGER column as 0 or 1.
         */
        public final static Property Choose = new Property(5, boolean.class, "Choose", false, "CHOOSE");
        public final static Property UpdateTime = new Property(6, String.class, "UpdateTime", false, "UPDATE_TIME");
    }


    public RoomBeanDao(DaoConfig config) {
        super(config);
    }

    public RoomBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS keeps an existing table unchanged, whatever columns it already has.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // HOME_ID, ROOM_ID, AREA_ID and CHOOSE are NOT NULL because the entity keeps them as
        // primitives, so they are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"ROOM_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: Id
                "\"HOME_ID\" INTEGER NOT NULL," + // 1: HomeId
                "\"ROOM_ID\" INTEGER NOT NULL," + // 2: RoomId
                "\"AREA_ID\" INTEGER NOT NULL," + // 3: AreaId
                "\"ROOM_NAME\" TEXT," + // 4: RoomName
                "\"CHOOSE\" INTEGER NOT NULL," + // 5: Choose
                "\"UPDATE_TIME\" TEXT);"); // 6: UpdateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises a SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROOM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoomBean entity) {
        // Reused statements keep old bindings, so clearing first makes a skipped null field end up
        // NULL.
        stmt.clearBindings();
        Long Id = entity.getId();
        // A null Id leaves the key unbound, so SQLite picks the next AUTOINCREMENT value.
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getHomeId());
        stmt.bindLong(3, entity.getRoomId());
        stmt.bindLong(4, entity.getAreaId());
        String RoomName = entity.getRoomName();
        if (RoomName != null) {
            stmt.bindString(5, RoomName);
        }
        // true is written as 1 and false as 0.
        stmt.bindLong(6, entity.getChoose() ? 1L : 0L);
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(7, UpdateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RoomBean entity) {
        // Must bind the same parameter numbers as the DatabaseStatement overload above.
        stmt.clearBindings();
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getHomeId());
        stmt.bindLong(3, entity.getRoomId());
        stmt.bindLong(4, entity.getAreaId());
        String RoomName = entity.getRoomName();
        if (RoomName != null) {
            stmt.bindString(5, RoomName);
        }
        stmt.bindLong(6, entity.getChoose() ? 1L : 0L);
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(7, UpdateTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 holds _id; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RoomBean readEntity(Cursor cursor, int offset) {
        RoomBean entity = new RoomBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RoomBean entity, int offset) {
        // For example, with offset 0 ROOM_NAME is column 4 and UPDATE_TIME is column 6.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The integer columns are read without an isNull check, relying on their NOT NULL
        // constraint.
        entity.setHomeId(cursor.getInt(offset + 1));
        entity.setRoomId(cursor.getInt(offset + 2));
        entity.setAreaId(cursor.getInt(offset + 3));
        entity.setRoomName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any non-zero value reads back as true. A stored 2 becomes true and is rewritten as 1 on
        // the next update.
        entity.setChoose(cursor.getShort(offset + 5) != 0);
        entity.setUpdateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(RoomBean entity, long rowId) {
        // Puts the SQLite row id into the entity so hasKey is true from now on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RoomBean entity) {
        // Tolerates a null entity and returns null for it.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(RoomBean entity) {
        // Throws on a null entity. save() uses the result to choose between update and insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Enables writing the row id back after an insert.
        return true;
    }

    @Override
    protected final void attachEntity(RoomBean entity) {
        super.attachEntity(entity);
        // Attached entities get the session stored by the two-argument constructor, or null
        // otherwise.
        entity.__setDaoSession(daoSession);
    }
}
