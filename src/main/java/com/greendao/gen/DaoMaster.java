/*
 * Registers all sixteen entity DAOs with greenDAO, creates and drops their tables, and opens
 * sessions. The constructor registers each DAO class so its config lands in daoConfigMap, which
 * every new session receives. OpenHelper creates the tables the first time a database file is
 * opened; DevOpenHelper instead drops and recreates every table when the stored version is older.
 * The table lists in createAllTables, dropAllTables and the constructor must name the same DAOs.
 */
package com.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version {@value #SCHEMA_VERSION}): knows all DAOs, creates and drops
 * every table that DaoSession registers.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this makes existing databases run onUpgrade; with DevOpenHelper that empties every
     * table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false a CREATE fails if its table already exists; onCreate passes false
        // because the file is new.
        EzCapacityBeanDao.createTable(db, ifNotExists);
        AppInfoDao.createTable(db, ifNotExists);
        CameraBeanDao.createTable(db, ifNotExists);
        CanBee485DevicePropertyDao.createTable(db, ifNotExists);
        CityBeanDao.createTable(db, ifNotExists);
        ExtendSubDeviceBeanDao.createTable(db, ifNotExists);
        EZCameraBeanDao.createTable(db, ifNotExists);
        HmSubDeviceBeanDao.createTable(db, ifNotExists);
        HomeBeanDao.createTable(db, ifNotExists);
        HomeDetailBeanDao.createTable(db, ifNotExists);
        HostBeanDao.createTable(db, ifNotExists);
        RoomBeanDao.createTable(db, ifNotExists);
        SceneBeanDao.createTable(db, ifNotExists);
        ValidateCodeBean2Dao.createTable(db, ifNotExists);
        ZigBeeGateInfoDao.createTable(db, ifNotExists);
        ZigBeeStatusBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped instead of failing the whole drop.
        EzCapacityBeanDao.dropTable(db, ifExists);
        AppInfoDao.dropTable(db, ifExists);
        CameraBeanDao.dropTable(db, ifExists);
        CanBee485DevicePropertyDao.dropTable(db, ifExists);
        CityBeanDao.dropTable(db, ifExists);
        ExtendSubDeviceBeanDao.dropTable(db, ifExists);
        EZCameraBeanDao.dropTable(db, ifExists);
        HmSubDeviceBeanDao.dropTable(db, ifExists);
        HomeBeanDao.dropTable(db, ifExists);
        HomeDetailBeanDao.dropTable(db, ifExists);
        HostBeanDao.dropTable(db, ifExists);
        RoomBeanDao.dropTable(db, ifExists);
        SceneBeanDao.dropTable(db, ifExists);
        ValidateCodeBean2Dao.dropTable(db, ifExists);
        ZigBeeGateInfoDao.dropTable(db, ifExists);
        ZigBeeStatusBeanDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or onUpgrade first.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database type.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base class keeps db and the schema version; each registerDaoClass adds that DAO's
        // config to daoConfigMap.
        super(db, SCHEMA_VERSION);
        registerDaoClass(EzCapacityBeanDao.class);
        registerDaoClass(AppInfoDao.class);
        registerDaoClass(CameraBeanDao.class);
        registerDaoClass(CanBee485DevicePropertyDao.class);
        registerDaoClass(CityBeanDao.class);
        registerDaoClass(ExtendSubDeviceBeanDao.class);
        registerDaoClass(EZCameraBeanDao.class);
        registerDaoClass(HmSubDeviceBeanDao.class);
        registerDaoClass(HomeBeanDao.class);
        registerDaoClass(HomeDetailBeanDao.class);
        registerDaoClass(HostBeanDao.class);
        registerDaoClass(RoomBeanDao.class);
        registerDaoClass(SceneBeanDao.class);
        registerDaoClass(ValidateCodeBean2Dao.class);
        registerDaoClass(ZigBeeGateInfoDao.class);
        registerDaoClass(ZigBeeStatusBeanDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities, so loading the same row twice in one session
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the cache scope, for example None to always build fresh objects.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // SQLite compares this version with the stored one to decide between onCreate and
            // onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Always false: this runs only on a database with no tables yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping must come before onCreate, whose CREATE statements fail on tables that
            // still exist; IF EXISTS skips tables a partial schema lacks.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
