/*
 * Stores CameraBean objects in the SQLite table CameraCode through greenDAO: a nullable Long key
 * in _id and two nullable strings, DeviceSerial in column Serial and YsCode in column Code.
 * createTable and dropTable manage the schema. The bindValues overloads fill statement parameters,
 * and readKey and readEntity rebuild the key or the entity from a cursor. The property ordinals 0
 * to 2, the CREATE TABLE order, the bind indexes 1 to 3 and the cursor offsets offset+0 to
 * offset+2 must stay aligned.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannero.zddzn.bean.local.CameraBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CameraBeanDao extends AbstractDao<CameraBean, Long> {

    /**
     * The table name CameraCode differs from the entity's class name; schema and query code should
     * use this constant.
     */
    public static final String TABLENAME = "CameraCode";

    /**
     * Properties of entity CameraBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        /**
         * Field and column names differ here: DeviceSerial maps to Serial and YsCode maps to Code,
         * so raw SQL must use the column names.
         */
        public final static Property DeviceSerial = new Property(1, String.class, "DeviceSerial", false, "Serial");
        public final static Property YsCode = new Property(2, String.class, "YsCode", false, "Code");
    }

    private DaoSession daoSession;


    public CameraBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CameraBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both text columns allow NULL, which matches the null checks in bindValues and
        // readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"CameraCode\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"Serial\" TEXT," + // 1: DeviceSerial
                "\"Code\" TEXT);"); // 2: YsCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CameraCode\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CameraBean entity) {
        // Clearing old bindings means a null field binds NULL, instead of keeping the value of an
        // entity previously bound on a reused statement.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        // A skipped binding stays NULL after clearBindings, so a null serial is stored as SQL NULL
        // and not as an empty string.
        String DeviceSerial = entity.getDeviceSerial();
        if (DeviceSerial != null) {
            stmt.bindString(2, DeviceSerial);
        }
 
        String YsCode = entity.getYsCode();
        if (YsCode != null) {
            stmt.bindString(3, YsCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CameraBean entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String DeviceSerial = entity.getDeviceSerial();
        if (DeviceSerial != null) {
            stmt.bindString(2, DeviceSerial);
        }
 
        String YsCode = entity.getYsCode();
        if (YsCode != null) {
            stmt.bindString(3, YsCode);
        }
    }

    @Override
    protected final void attachEntity(CameraBean entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; the key sits there, and a NULL
        // key yields a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CameraBean readEntity(Cursor cursor, int offset) {
        CameraBean entity = new CameraBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CameraBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The isNull checks keep SQL NULL as Java null for both strings.
        entity.setDeviceSerial(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setYsCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CameraBean entity, long rowId) {
        // The generated rowid becomes the entity's Id, so later updates and deletes can find the
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CameraBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CameraBean entity) {
        // greenDAO's save uses this to choose between update and insert; a null entity is not
        // accepted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls for this entity type.
        return true;
    }
    
}
