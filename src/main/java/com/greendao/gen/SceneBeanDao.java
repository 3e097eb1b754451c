/*
 * Persists SceneBean objects in a SQLite table with an auto-increment long key, two text columns
 * and five integer columns. AbstractDao fills insert and update statements through bindValues and
 * builds entities from cursors through readEntity. It copies the new row id into the entity after
 * an insert. A column's Property ordinal, its place in createTable, its parameter number
 * (ordinal+1) and its cursor index (offset+ordinal) must all match.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.lannero.zddzn.bean.local.SceneBean;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SCENE_BEAN".
 */
public class SceneBeanDao extends AbstractDao<SceneBean, Long> {

    public static final String TABLENAME = "SCENE_BEAN";

    /**
     * Stays null with the one-argument constructor; attachEntity passes it on unchanged.
     */
    private DaoSession daoSession;

    /**
     * Properties of entity SceneBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only key property and is mapped to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property HomeId = new Property(1, int.class, "HomeId", false, "HOME_ID");
        public final static Property SceneId = new Property(2, int.class, "SceneId", false, "SCENE_ID");
        public final static Property SceneName = new Property(3, String.class, "SceneName", false, "SCENE_NAME");
        public final static Property Icon = new Property(4, String.class, "Icon", false, "ICON");
        /**
         * BtnId, Configed and Show are plain ints, stored and read back with no conversion.
         */
        public final static Property BtnId = new Property(5, int.class, "BtnId", false, "BTN_ID");
        public final static Property Configed = new Property(6, int.class, "Configed", false, "CONFIGED");
        public final static Property Show = new Property(7, int.class, "Show", false, "SHOW");
    }


    public SceneBeanDao(DaoConfig config) {
        super(config);
    }

    public SceneBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS leaves an existing table as it is, so column changes are not applied by
        // this call.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every primitive int property gets a NOT NULL column because bindValues always binds a
        // value for it.
        db.execSQL("CREATE TABLE " + constraint + "\"SCENE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: Id
                "\"HOME_ID\" INTEGER NOT NULL," + // 1: HomeId
                "\"SCENE_ID\" INTEGER NOT NULL," + // 2: SceneId
                "\"SCENE_NAME\" TEXT," + // 3: SceneName
                "\"ICON\" TEXT," + // 4: Icon
                "\"BTN_ID\" INTEGER NOT NULL," + // 5: BtnId
                "\"CONFIGED\" INTEGER NOT NULL," + // 6: Configed
                "\"SHOW\" INTEGER NOT NULL);"); // 7: Show
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping an absent table fails in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCENE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SceneBean entity) {
        // Clearing first matters because statements are reused. A null name or icon skips its bind
        // and must end up NULL rather than the previous entity's text.
        stmt.clearBindings();
        Long Id = entity.getId();
        // When Id is null, parameter 1 stays NULL and SQLite assigns the next AUTOINCREMENT key.
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        // Ints are always bound, so 0 is stored as 0 and never as NULL.
        stmt.bindLong(2, entity.getHomeId());
        stmt.bindLong(3, entity.getSceneId());
        String SceneName = entity.getSceneName();
        if (SceneName != null) {
            stmt.bindString(4, SceneName);
        }
        String Icon = entity.getIcon();
        if (Icon != null) {
            stmt.bindString(5, Icon);
        }
        stmt.bindLong(6, entity.getBtnId());
        stmt.bindLong(7, entity.getConfiged());
        // Show is the last parameter, 8, matching ordinal 7.
        stmt.bindLong(8, entity.getShow());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SceneBean entity) {
        // Same order as the DatabaseStatement overload; both must be edited together.
        stmt.clearBindings();
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getHomeId());
        stmt.bindLong(3, entity.getSceneId());
        String SceneName = entity.getSceneName();
        if (SceneName != null) {
            stmt.bindString(4, SceneName);
        }
        String Icon = entity.getIcon();
        if (Icon != null) {
            stmt.bindString(5, Icon);
        }
        stmt.bindLong(6, entity.getBtnId());
        stmt.bindLong(7, entity.getConfiged());
        stmt.bindLong(8, entity.getShow());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, 0 when only this table is
        // selected.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SceneBean readEntity(Cursor cursor, int offset) {
        SceneBean entity = new SceneBean();
        // Builds an empty bean and fills it through the three-argument overload.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SceneBean entity, int offset) {
        // For example, with offset 0 ICON is column 4 and SHOW is column 7; with offset 3 they
        // move to 7 and 10.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHomeId(cursor.getInt(offset + 1));
        entity.setSceneId(cursor.getInt(offset + 2));
        entity.setSceneName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // No isNull checks on the int columns; they rely on the NOT NULL constraints from
        // createTable.
        entity.setBtnId(cursor.getInt(offset + 5));
        entity.setConfiged(cursor.getInt(offset + 6));
        entity.setShow(cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(SceneBean entity, long rowId) {
        // The SQLite row id becomes the entity's Id, so later updates and deletes address this
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SceneBean entity) {
        // Returns null for a null entity instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SceneBean entity) {
        // Used by save() to choose update when true and insert when false. Throws on a null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true enables the row id write-back after an insert.
        return true;
    }

    @Override
    protected final void attachEntity(SceneBean entity) {
        super.attachEntity(entity);
        // The session is whatever the two-argument constructor received, or null.
        entity.__setDaoSession(daoSession);
    }
}
