/*
 * Maps HomeDetailBean objects to rows of a SQLite table with an auto-increment long key. The
 * member list is stored as one TEXT column through the bean's MemberListConverter. greenDAO's
 * AbstractDao calls bindValues to fill statement parameters on insert or update, and calls readKey
 * and readEntity with a cursor offset on queries. After an insert it calls updateKeyAfterInsert to
 * copy the new row id back. Attached entities receive the DaoSession given to the two-argument
 * constructor.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.lannero.zddzn.bean.local.HomeDetailBean;
import com.lannero.zddzn.bean.local.HomeMemberListBean;
import java.util.List;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOME_DETAIL_BEAN".
 */
public class HomeDetailBeanDao extends AbstractDao<HomeDetailBean, Long> {

    public static final String TABLENAME = "HOME_DETAIL_BEAN";

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then hands null to
     * each entity.
     */
    private DaoSession daoSession;

    /**
     * Properties of entity HomeDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal fixes a column's position: parameter ordinal+1 in bindValues and cursor
         * column offset+ordinal in readEntity. createTable, bindValues and readEntity must all
         * change together. Id is the only primary-key property and maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property HomeId = new Property(1, int.class, "HomeId", false, "HOME_ID");
        public final static Property HomeName = new Property(2, String.class, "HomeName", false, "HOME_NAME");
        public final static Property HomeIcon = new Property(3, String.class, "HomeIcon", false, "HOME_ICON");
        public final static Property MemberList = new Property(4, String.class, "MemberList", false, "MEMBER_LIST");
    }

    /**
     * One converter instance serves both directions, convertToDatabaseValue on write and
     * convertToEntityProperty on read, so the stored text must convert back to an equal list.
     */
    private final HomeDetailBean.MemberListConverter MemberListConverter = new HomeDetailBean.MemberListConverter();

    public HomeDetailBeanDao(DaoConfig config) {
        super(config);
    }

    public HomeDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS an existing table is left exactly as it is, old columns included.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // HOME_ID is NOT NULL because the entity holds it as a primitive int, which always has a
        // value to bind.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_DETAIL_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: Id
                "\"HOME_ID\" INTEGER NOT NULL," + // 1: HomeId
                "\"HOME_NAME\" TEXT," + // 2: HomeName
                "\"HOME_ICON\" TEXT," + // 3: HomeIcon
                "\"MEMBER_LIST\" TEXT);"); // 4: MemberList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite raises an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeDetailBean entity) {
        // Statements are reused across entities, so bindings are cleared first. A null field then
        // simply skips its bind and stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long Id = entity.getId();
        // A null Id leaves parameter 1 NULL, so SQLite assigns the next AUTOINCREMENT value.
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getHomeId());
        String HomeName = entity.getHomeName();
        if (HomeName != null) {
            stmt.bindString(3, HomeName);
        }
        String HomeIcon = entity.getHomeIcon();
        if (HomeIcon != null) {
            stmt.bindString(4, HomeIcon);
        }
        List<HomeMemberListBean> MemberList = entity.getMemberList();
        if (MemberList != null) {
            // The converter only ever sees a non-null list. A null list becomes SQL NULL, while an
            // empty list still goes through the converter.
            stmt.bindString(5, MemberListConverter.convertToDatabaseValue(MemberList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeDetailBean entity) {
        // Same parameter order as the DatabaseStatement overload, used with the platform
        // SQLiteStatement; the two must stay in step.
        stmt.clearBindings();
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getHomeId());
        String HomeName = entity.getHomeName();
        if (HomeName != null) {
            stmt.bindString(3, HomeName);
        }
        String HomeIcon = entity.getHomeIcon();
        if (HomeIcon != null) {
            stmt.bindString(4, HomeIcon);
        }
        List<HomeMemberListBean> MemberList = entity.getMemberList();
        if (MemberList != null) {
            stmt.bindString(5, MemberListConverter.convertToDatabaseValue(MemberList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, 0 for a plain select on
        // this table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HomeDetailBean readEntity(Cursor cursor, int offset) {
        HomeDetailBean entity = new HomeDetailBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HomeDetailBean entity, int offset) {
        // Columns are read at offset + ordinal. For example, with offset 5 in a joined query,
        // MEMBER_LIST is read from column 9.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHomeId(cursor.getInt(offset + 1));
        entity.setHomeName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHomeIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // A NULL column yields a null list, not an empty one, which mirrors bindValues.
        entity.setMemberList(cursor.isNull(offset + 4) ? null : MemberListConverter.convertToEntityProperty(cursor.getString(offset + 4)));
    }

    @Override
    protected final Long updateKeyAfterInsert(HomeDetailBean entity, long rowId) {
        // Writing rowId into the entity lets later update and delete calls find the inserted row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HomeDetailBean entity) {
        // getKey accepts a null entity, but hasKey below would throw on one.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(HomeDetailBean entity) {
        // AbstractDao.save updates when this is true and inserts when it is false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets inserts write the new row id back through updateKeyAfterInsert.
        return true;
    }

    @Override
    protected final void attachEntity(HomeDetailBean entity) {
        super.attachEntity(entity);
        // Runs after super has attached the entity; the session is null if the one-argument
        // constructor built this DAO.
        entity.__setDaoSession(daoSession);
    }
}
