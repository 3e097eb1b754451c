/*
 * Builds one greenDAO session over a single database, with a DAO for each of sixteen entity types.
 * The constructor takes each DAO's config from the supplied map, clones it and gives the clone an
 * identity scope of the requested type. It then builds each DAO on its clone, with this session as
 * owner, and registers it under its entity class. The config fields and the DAOs hold the same
 * config objects, so clear empties the scopes the DAOs use. The getters hand out the DAOs built
 * once in the constructor.
 */
package com.greendao.gen;

import com.lannero.zddzn.bean.ez.EzCapacityBean;
import com.lannero.zddzn.bean.local.AppInfo;
import com.lannero.zddzn.bean.local.CameraBean;
import com.lannero.zddzn.bean.local.CanBee485DeviceProperty;
import com.lannero.zddzn.bean.local.CityBean;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.bean.local.ExtendSubDeviceBean;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.HomeBean;
import com.lannero.zddzn.bean.local.HomeDetailBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.SceneBean;
import com.lannero.zddzn.bean.local.ValidateCodeBean2;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.bean.local.ZigBeeStatusBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session clones of the map's configs. Each DAO below is built on the matching one, and
     * clear reaches the DAOs' identity scopes through these fields.
     */
    private final DaoConfig ezCapacityBeanDaoConfig;
    private final DaoConfig appInfoDaoConfig;
    private final DaoConfig cameraBeanDaoConfig;
    private final DaoConfig canBee485DevicePropertyDaoConfig;
    private final DaoConfig cityBeanDaoConfig;
    private final DaoConfig extendSubDeviceBeanDaoConfig;
    private final DaoConfig eZCameraBeanDaoConfig;
    private final DaoConfig hmSubDeviceBeanDaoConfig;
    private final DaoConfig homeBeanDaoConfig;
    private final DaoConfig homeDetailBeanDaoConfig;
    private final DaoConfig hostBeanDaoConfig;
    private final DaoConfig roomBeanDaoConfig;
    private final DaoConfig sceneBeanDaoConfig;
    private final DaoConfig validateCodeBean2DaoConfig;
    private final DaoConfig zigBeeGateInfoDaoConfig;
    private final DaoConfig zigBeeStatusBeanDaoConfig;

    /**
     * Assigned once in the constructor and final, so every getter call returns the same instance
     * for the life of the session.
     */
    private final EzCapacityBeanDao ezCapacityBeanDao;
    private final AppInfoDao appInfoDao;
    private final CameraBeanDao cameraBeanDao;
    private final CanBee485DevicePropertyDao canBee485DevicePropertyDao;
    private final CityBeanDao cityBeanDao;
    private final ExtendSubDeviceBeanDao extendSubDeviceBeanDao;
    private final EZCameraBeanDao eZCameraBeanDao;
    private final HmSubDeviceBeanDao hmSubDeviceBeanDao;
    private final HomeBeanDao homeBeanDao;
    private final HomeDetailBeanDao homeDetailBeanDao;
    private final HostBeanDao hostBeanDao;
    private final RoomBeanDao roomBeanDao;
    private final SceneBeanDao sceneBeanDao;
    private final ValidateCodeBean2Dao validateCodeBean2Dao;
    private final ZigBeeGateInfoDao zigBeeGateInfoDao;
    private final ZigBeeStatusBeanDao zigBeeStatusBeanDao;

    /**
     * The map must hold an entry for each of the sixteen DAO classes. A missing entry makes get
     * return null and the clone call throw a NullPointerException, so no session is built.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to the base session before any DAO is created.
        super(db);

        // Cloning keeps identity scopes per session. The same map can serve other sessions, and
        // setting up a scope on a shared config would let those sessions share cached entities.
        ezCapacityBeanDaoConfig = daoConfigMap.get(EzCapacityBeanDao.class).clone();
        // The same scope type is applied to every config, so all sixteen DAOs follow one caching
        // policy.
        ezCapacityBeanDaoConfig.initIdentityScope(type);

        appInfoDaoConfig = daoConfigMap.get(AppInfoDao.class).clone();
        appInfoDaoConfig.initIdentityScope(type);

        cameraBeanDaoConfig = daoConfigMap.get(CameraBeanDao.class).clone();
        cameraBeanDaoConfig.initIdentityScope(type);

        canBee485DevicePropertyDaoConfig = daoConfigMap.get(CanBee485DevicePropertyDao.class).clone();
        canBee485DevicePropertyDaoConfig.initIdentityScope(type);

        cityBeanDaoConfig = daoConfigMap.get(CityBeanDao.class).clone();
        cityBeanDaoConfig.initIdentityScope(type);

        extendSubDeviceBeanDaoConfig = daoConfigMap.get(ExtendSubDeviceBeanDao.class).clone();
        extendSubDeviceBeanDaoConfig.initIdentityScope(type);

        eZCameraBeanDaoConfig = daoConfigMap.get(EZCameraBeanDao.class).clone();
        eZCameraBeanDaoConfig.initIdentityScope(type);

        hmSubDeviceBeanDaoConfig = daoConfigMap.get(HmSubDeviceBeanDao.class).clone();
        hmSubDeviceBeanDaoConfig.initIdentityScope(type);

        homeBeanDaoConfig = daoConfigMap.get(HomeBeanDao.class).clone();
        homeBeanDaoConfig.initIdentityScope(type);

        homeDetailBeanDaoConfig = daoConfigMap.get(HomeDetailBeanDao.class).clone();
        homeDetailBeanDaoConfig.initIdentityScope(type);

        hostBeanDaoConfig = daoConfigMap.get(HostBeanDao.class).clone();
        hostBeanDaoConfig.initIdentityScope(type);

        roomBeanDaoConfig = daoConfigMap.get(RoomBeanDao.class).clone();
        roomBeanDaoConfig.initIdentityScope(type);

        sceneBeanDaoConfig = daoConfigMap.get(SceneBeanDao.class).clone();
        sceneBeanDaoConfig.initIdentityScope(type);

        validateCodeBean2DaoConfig = daoConfigMap.get(ValidateCodeBean2Dao.class).clone();
        validateCodeBean2DaoConfig.initIdentityScope(type);

        zigBeeGateInfoDaoConfig = daoConfigMap.get(ZigBeeGateInfoDao.class).clone();
        zigBeeGateInfoDaoConfig.initIdentityScope(type);

        zigBeeStatusBeanDaoConfig = daoConfigMap.get(ZigBeeStatusBeanDao.class).clone();
        zigBeeStatusBeanDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has been cloned and scoped, since each DAO
        // takes its config as it stands and this session as its owner.
        ezCapacityBeanDao = new EzCapacityBeanDao(ezCapacityBeanDaoConfig, this);
        appInfoDao = new AppInfoDao(appInfoDaoConfig, this);
        cameraBeanDao = new CameraBeanDao(cameraBeanDaoConfig, this);
        canBee485DevicePropertyDao = new CanBee485DevicePropertyDao(canBee485DevicePropertyDaoConfig, this);
        cityBeanDao = new CityBeanDao(cityBeanDaoConfig, this);
        extendSubDeviceBeanDao = new ExtendSubDeviceBeanDao(extendSubDeviceBeanDaoConfig, this);
        eZCameraBeanDao = new EZCameraBeanDao(eZCameraBeanDaoConfig, this);
        hmSubDeviceBeanDao = new HmSubDeviceBeanDao(hmSubDeviceBeanDaoConfig, this);
        homeBeanDao = new HomeBeanDao(homeBeanDaoConfig, this);
        homeDetailBeanDao = new HomeDetailBeanDao(homeDetailBeanDaoConfig, this);
        hostBeanDao = new HostBeanDao(hostBeanDaoConfig, this);
        roomBeanDao = new RoomBeanDao(roomBeanDaoConfig, this);
        sceneBeanDao = new SceneBeanDao(sceneBeanDaoConfig, this);
        validateCodeBean2Dao = new ValidateCodeBean2Dao(validateCodeBean2DaoConfig, this);
        zigBeeGateInfoDao = new ZigBeeGateInfoDao(zigBeeGateInfoDaoConfig, this);
        zigBeeStatusBeanDao = new ZigBeeStatusBeanDao(zigBeeStatusBeanDaoConfig, this);

        // Registration maps each entity class to its DAO in the base session. Session-level calls
        // that take an entity object, such as insert, use this map to find the DAO from the
        // object's class, so an entity class missing from these calls has no DAO there.
        registerDao(EzCapacityBean.class, ezCapacityBeanDao);
        registerDao(AppInfo.class, appInfoDao);
        registerDao(CameraBean.class, cameraBeanDao);
        registerDao(CanBee485DeviceProperty.class, canBee485DevicePropertyDao);
        registerDao(CityBean.class, cityBeanDao);
        registerDao(ExtendSubDeviceBean.class, extendSubDeviceBeanDao);
        registerDao(EZCameraBean.class, eZCameraBeanDao);
        registerDao(HmSubDeviceBean.class, hmSubDeviceBeanDao);
        registerDao(HomeBean.class, homeBeanDao);
        registerDao(HomeDetailBean.class, homeDetailBeanDao);
        registerDao(HostBean.class, hostBeanDao);
        registerDao(RoomBean.class, roomBeanDao);
        registerDao(SceneBean.class, sceneBeanDao);
        registerDao(ValidateCodeBean2.class, validateCodeBean2Dao);
        registerDao(ZigBeeGateInfo.class, zigBeeGateInfoDao);
        registerDao(ZigBeeStatusBean.class, zigBeeStatusBeanDao);
    }
    
    /**
     * Empties the identity scope of each of the sixteen configs, so later loads cannot hand back
     * objects cached before the call. The DAOs and configs stay in place and the session remains
     * usable.
     */
    public void clear() {
        ezCapacityBeanDaoConfig.clearIdentityScope();
        appInfoDaoConfig.clearIdentityScope();
        cameraBeanDaoConfig.clearIdentityScope();
        canBee485DevicePropertyDaoConfig.clearIdentityScope();
        cityBeanDaoConfig.clearIdentityScope();
        extendSubDeviceBeanDaoConfig.clearIdentityScope();
        eZCameraBeanDaoConfig.clearIdentityScope();
        hmSubDeviceBeanDaoConfig.clearIdentityScope();
        homeBeanDaoConfig.clearIdentityScope();
        homeDetailBeanDaoConfig.clearIdentityScope();
        hostBeanDaoConfig.clearIdentityScope();
        roomBeanDaoConfig.clearIdentityScope();
        sceneBeanDaoConfig.clearIdentityScope();
        validateCodeBean2DaoConfig.clearIdentityScope();
        zigBeeGateInfoDaoConfig.clearIdentityScope();
        zigBeeStatusBeanDaoConfig.clearIdentityScope();
    }

    /**
     * The getters below return the DAOs created in the constructor. Callers get the same shared
     * instance each time, bound to this session's identity scopes.
     */
    public EzCapacityBeanDao getEzCapacityBeanDao() {
        return ezCapacityBeanDao;
    }

    public AppInfoDao getAppInfoDao() {
        return appInfoDao;
    }

    public CameraBeanDao getCameraBeanDao() {
        return cameraBeanDao;
    }

    public CanBee485DevicePropertyDao getCanBee485DevicePropertyDao() {
        return canBee485DevicePropertyDao;
    }

    public CityBeanDao getCityBeanDao() {
        return cityBeanDao;
    }

    public ExtendSubDeviceBeanDao getExtendSubDeviceBeanDao() {
        return extendSubDeviceBeanDao;
    }

    public EZCameraBeanDao getEZCameraBeanDao() {
        return eZCameraBeanDao;
    }

    public HmSubDeviceBeanDao getHmSubDeviceBeanDao() {
        return hmSubDeviceBeanDao;
    }

    public HomeBeanDao getHomeBeanDao() {
        return homeBeanDao;
    }

    public HomeDetailBeanDao getHomeDetailBeanDao() {
        return homeDetailBeanDao;
    }

    public HostBeanDao getHostBeanDao() {
        return hostBeanDao;
    }

    public RoomBeanDao getRoomBeanDao() {
        return roomBeanDao;
    }

    public SceneBeanDao getSceneBeanDao() {
        return sceneBeanDao;
    }

    public ValidateCodeBean2Dao getValidateCodeBean2Dao() {
        return validateCodeBean2Dao;
    }

    public ZigBeeGateInfoDao getZigBeeGateInfoDao() {
        return zigBeeGateInfoDao;
    }

    /**
     * Last of the sixteen getters. Adding an entity type means adding a config field, a DAO field,
     * the clone and scope steps, a construction, a registration, a clear call and a getter like
     * this one.
     */
    public ZigBeeStatusBeanDao getZigBeeStatusBeanDao() {
        return zigBeeStatusBeanDao;
    }

}
