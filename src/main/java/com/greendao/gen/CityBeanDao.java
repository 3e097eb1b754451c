/*
 * Maps CityBean objects to rows of the CITY table and back. createTable and dropTable build or
 * remove the five-column table and its unique index on id. The two bindValues methods copy an
 * entity's fields into statement parameters 1 to 5 for writes, and the two readEntity methods read
 * columns offset to offset+4 from a cursor. Every method finds a column only by its position, so
 * the Properties ordinals, the column order in createTable, the bind indexes and the cursor
 * offsets must stay in the same order. The key type is Void, so the key methods report that no key
 * exists.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannero.zddzn.bean.local.CityBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CITY".
*/
public class CityBeanDao extends AbstractDao<CityBean, Void> {

    /**
     * createTable and dropTable write the table name into their SQL directly instead of reading
     * this constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "CITY";

    /**
     * Properties of entity CityBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position, read at cursor offset+0 and bound at
         * parameter 1. The last argument is the SQL column name, which can differ from the
         * property name: CityTime is stored in the column ctime.
         */
        public final static Property Id = new Property(0, Long.class, "Id", false, "id");
        public final static Property Pid = new Property(1, Long.class, "Pid", false, "pid");
        public final static Property CityCode = new Property(2, String.class, "CityCode", false, "city_code");
        public final static Property CityName = new Property(3, String.class, "CityName", false, "city_name");
        public final static Property CityTime = new Property(4, String.class, "CityTime", false, "ctime");
    }


    public CityBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used by DaoSession, which passes in its own cloned config.
     */
    public CityBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One flag guards both statements. With ifNotExists true, the table and the index are each
        // created only when absent, so calling this on an existing database does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index rejects a second row with the same non-null id even though id is not a
        // primary key; SQLite still lets several rows hold NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY\" (" +
                "\"id\" INTEGER," + // 0: Id
                "\"pid\" INTEGER," + // 1: Pid
                "\"city_code\" TEXT," + // 2: CityCode
                "\"city_name\" TEXT," + // 3: CityName
                "\"ctime\" TEXT);"); // 4: CityTime
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CITY_id ON \"CITY\"" +
                " (\"id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, this statement fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CityBean entity) {
        // Clearing first matters because a null field is skipped rather than bound, and an unbound
        // parameter reads as NULL. Without this, a reused statement would keep the previous
        // entity's value for that field.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            // Parameter indexes start at 1, so the property with ordinal n is bound at n+1; for
            // example Pid, ordinal 1, goes to parameter 2.
            stmt.bindLong(1, Id);
        }
 
        Long Pid = entity.getPid();
        if (Pid != null) {
            stmt.bindLong(2, Pid);
        }
 
        String CityCode = entity.getCityCode();
        if (CityCode != null) {
            stmt.bindString(3, CityCode);
        }
 
        String CityName = entity.getCityName();
        if (CityName != null) {
            stmt.bindString(4, CityName);
        }
 
        String CityTime = entity.getCityTime();
        if (CityTime != null) {
            stmt.bindString(5, CityTime);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CityBean entity) {
        // Same mapping as the DatabaseStatement version, for SQLiteStatement; the two methods must
        // be changed together.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long Pid = entity.getPid();
        if (Pid != null) {
            stmt.bindLong(2, Pid);
        }
 
        String CityCode = entity.getCityCode();
        if (CityCode != null) {
            stmt.bindString(3, CityCode);
        }
 
        String CityName = entity.getCityName();
        if (CityName != null) {
            stmt.bindString(4, CityName);
        }
 
        String CityTime = entity.getCityTime();
        if (CityTime != null) {
            stmt.bindString(5, CityTime);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the offset is ignored.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CityBean readEntity(Cursor cursor, int offset) {
        // The offset lets the CITY columns start anywhere in the row. With offset 5, Id is read
        // from column 5 and CityTime from column 9; a NULL column becomes a null field instead of
        // 0 or an empty string.
        CityBean entity = new CityBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // Pid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CityCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CityName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // CityTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CityBean entity, int offset) {
        // Every field is overwritten, including with null when its column is NULL, so nothing from
        // the entity's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCityCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCityName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCityTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(CityBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CityBean entity) {
        // Always null, in line with hasKey returning false.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override    
    public boolean hasKey(CityBean entity) {
        // False for every entity whatever its id holds, because id is an ordinary column here.
        return false;
    }

}
