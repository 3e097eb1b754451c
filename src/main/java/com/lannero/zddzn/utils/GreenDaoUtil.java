/*
 * Static helpers that read and write the app's local greenDAO database through the session
 * returned by BaseApp.getApp().getDaoSession(). Most methods limit their query to the current
 * home, whose id is read from SPHelper under "currentHomeId" with a default of -1 on every call.
 * Switching homes in preferences therefore changes what these methods see, without any reload
 * here. Other methods take an explicit homeId or apply no home filter. MAC arguments are passed
 * through DeviceLogicUtils.addColon before they are compared with stored columns. Lookups of one
 * row return the first match or null, bulk writes use greenDAO's transactional
 * insertOrReplaceInTx/updateInTx, and most deletes first query the matching rows and then delete
 * each loaded entity.
 */
package com.lannero.zddzn.utils;

import android.text.TextUtils;

import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.bean.local.CameraBean;
import com.lannero.zddzn.bean.local.CanBee485DeviceProperty;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.bean.local.ExtendSubDeviceBean;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.HomeBean;
import com.lannero.zddzn.bean.local.HomeDetailBean;
import com.lannero.zddzn.bean.local.HomeListBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.SceneBean;
import com.lannero.zddzn.bean.local.ValidateCodeBean2;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.bean.local.ZigBeeStatusBean;
import com.greendao.gen.CameraBeanDao;
import com.greendao.gen.CanBee485DevicePropertyDao;
import com.greendao.gen.CityBeanDao;
import com.greendao.gen.EZCameraBeanDao;
import com.greendao.gen.ExtendSubDeviceBeanDao;
import com.greendao.gen.HmSubDeviceBeanDao;
import com.greendao.gen.HomeDetailBeanDao;
import com.greendao.gen.HostBeanDao;
import com.greendao.gen.RoomBeanDao;
import com.greendao.gen.SceneBeanDao;
import com.greendao.gen.ValidateCodeBean2Dao;
import com.greendao.gen.ZigBeeGateInfoDao;
import com.greendao.gen.ZigBeeStatusBeanDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.greendao.AbstractDao;

public class GreenDaoUtil {

    /**
     * Returns the rooms whose HomeId equals the stored current home id. If no home id has been
     * saved, SPHelper yields -1, and the query returns only rows stored with HomeId -1, normally
     * none.
     */
    public static List<RoomBean> getCurrentRoomList() {
        return BaseApp.getApp().getDaoSession().getRoomBeanDao().queryBuilder().where(
                RoomBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1))).list();
    }

    /**
     * Matches on both RoomId and the current home, so the same roomId saved under another home is
     * not returned. If several rows match, the first in query order is returned; if none match,
     * the result is null.
     */
    public static RoomBean getRoomBeanInfo(int roomId) {
        List<RoomBean> list = BaseApp.getApp().getDaoSession().getRoomBeanDao().queryBuilder().where(
                RoomBeanDao.Properties.RoomId.eq(roomId),
                RoomBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1))).list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Loads the current home's rooms and deletes them one by one through each entity's own
     * delete(). This works because entities returned by a query are attached to the session. Rooms
     * of other homes are left in place.
     */
    public static void deleteRoomList() {
        List<RoomBean> list = BaseApp.getApp().getDaoSession().getRoomBeanDao().queryBuilder().where(
                RoomBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1))).list();
        if (list != null && list.size() > 0) {
            for (RoomBean bean : list) {
                bean.delete();
            }
        }
    }

    /**
     * A null or empty list is a no-op. Otherwise all rows are written in one transaction, and any
     * row whose key already exists is replaced rather than duplicated.
     */
    public static void insertRoomList(List<RoomBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        BaseApp.getApp().getDaoSession().getRoomBeanDao().insertOrReplaceInTx(list);
    }

    /**
     * Uses the explicit homeId rather than the stored current home. The first HostBean whose
     * HostType is 0, 1 or 240 is returned, or null if none match.
     */
    public static HostBean getCanGateWayInfo(int homeId) {
        List<HostBean> list = BaseApp.getApp().getDaoSession().getHostBeanDao().queryBuilder().where(
                HostBeanDao.Properties.HomeId.eq(homeId),
                HostBeanDao.Properties.HostType.in(0, 1, 240)).list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * All extended sub-devices of the current home, across every gateway.
     */
    public static List<ExtendSubDeviceBean> getExtendSubDeviceInfoList() {
        return BaseApp.getApp().getDaoSession().getExtendSubDeviceBeanDao().queryBuilder().where(
                ExtendSubDeviceBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1))).list();
    }

    /**
     * Removes the current home's extended sub-devices entity by entity. Rows of other homes are
     * untouched.
     */
    public static void deleteExtendSubDeviceInfoList() {
        List<ExtendSubDeviceBean> list = BaseApp.getApp().getDaoSession().getExtendSubDeviceBeanDao().queryBuilder().where(
                ExtendSubDeviceBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1))).list();
        if (list != null && list.size() > 0) {
            for (ExtendSubDeviceBean bean : list) {
                bean.delete();
            }
        }
    }

    /**
     * An empty or null gateMac returns null, not an empty list, so callers must check for null.
     * Otherwise the MAC is passed through addColon before it is matched together with the current
     * home.
     */
    public static List<ExtendSubDeviceBean> getExtendSubDeviceInfoListByGateMac(String gateMac) {
        if (TextUtils.isEmpty(gateMac)) {
            return null;
        }
        gateMac = DeviceLogicUtils.addColon(gateMac);
        return BaseApp.getApp().getDaoSession().getExtendSubDeviceBeanDao().queryBuilder().where(
                ExtendSubDeviceBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1)),
                ExtendSubDeviceBeanDao.Properties.GateMac.eq(gateMac)).list();
    }

    /**
     * Deletes every extended sub-device in the current home whose Mac equals the addColon form of
     * the argument. Rows from any gateway are included, because GateMac is not part of the filter.
     * An empty MAC does nothing.
     */
    public static void deleteZigSubDeviceInfo(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        mac = DeviceLogicUtils.addColon(mac);
        List<ExtendSubDeviceBean> list = BaseApp.getApp().getDaoSession().getExtendSubDeviceBeanDao().queryBuilder().where(
                ExtendSubDeviceBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1)),
                ExtendSubDeviceBeanDao.Properties.Mac.eq(mac)).list();
        if (list != null && list.size() > 0) {
            for (ExtendSubDeviceBean bean : list) {
                bean.delete();
            }
        }
    }

    /**
     * Same contract as insertRoomList: empty input is skipped, and rows with an existing key are
     * replaced in one transaction.
     */
    public static void saveSceneList(List<SceneBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        BaseApp.getApp().getDaoSession().getSceneBeanDao().insertOrReplaceInTx(list);
    }

    /**
     * Filters only on the given homeId, so scenes of any home can be cleared, not just those of
     * the current home.
     */
    public static void deleteSceneListByHomeId(int homeId) {
        List<SceneBean> list = BaseApp.getApp().getDaoSession().getSceneBeanDao().queryBuilder().where(
                SceneBeanDao.Properties.HomeId.eq(homeId)).list();
        if (list != null && list.size() > 0) {
            for (SceneBean bean : list) {
                bean.delete();
            }
        }
    }

    /**
     * Like deleteSceneListByHomeId, this uses the explicit homeId and not the stored current home.
     */
    public static List<SceneBean> getSceneListByHomeId(int homeId) {
        return BaseApp.getApp().getDaoSession().getSceneBeanDao().queryBuilder().where(
                SceneBeanDao.Properties.HomeId.eq(homeId)).list();
    }

    /**
     * Child devices of one node in the current home. deleteCan485ChildDevice(int) reuses this
     * query to find the rows it removes.
     */
    public static List<CanBee485DeviceProperty> getCan485ChildDeviceList(int nodeId) {
        return BaseApp.getApp().getDaoSession().getCanBee485DevicePropertyDao().queryBuilder().where(
                CanBee485DevicePropertyDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1)),
                CanBee485DevicePropertyDao.Properties.NodeId.eq(nodeId)).list();
    }

    /**
     * The query built here filters by current home and nodeId only, so it returns the same rows as
     * the single-argument overload.
     */
    public static List<CanBee485DeviceProperty> getCan485ChildDeviceList(int nodeId, int frame) {
        return BaseApp.getApp().getDaoSession().getCanBee485DevicePropertyDao().queryBuilder().where(
                CanBee485DevicePropertyDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1)),
                CanBee485DevicePropertyDao.Properties.NodeId.eq(nodeId)).list();
    }

    /**
     * Every CAN/485 child device property of the current home, regardless of node or host.
     */
    public static List<CanBee485DeviceProperty> getAllCan485ChildDeviceList() {
        return BaseApp.getApp().getDaoSession().getCanBee485DevicePropertyDao().queryBuilder().where(
                CanBee485DevicePropertyDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1))).list();
    }

    /**
     * Looks up one child device by the combination of node, outer address and inner address within
     * the current home. For example, nodeId 3, outer 1 and inner 2 matches only rows with all
     * three values. The first match is returned, or null.
     */
    public static CanBee485DeviceProperty getCan485ChildDeviceByNodeId(int nodeId, int outerAddress, int innerAddress) {
        List<CanBee485DeviceProperty> list = BaseApp.getApp().getDaoSession().getCanBee485DevicePropertyDao().queryBuilder().where(
                CanBee485DevicePropertyDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1)),
                CanBee485DevicePropertyDao.Properties.NodeId.eq(nodeId),
                CanBee485DevicePropertyDao.Properties.InnerAddress.eq(innerAddress),
                CanBee485DevicePropertyDao.Properties.OuterAddress.eq(outerAddress)).list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Same address lookup as getCan485ChildDeviceByNodeId, but the parent is identified by HostId
     * instead of NodeId.
     */
    public static CanBee485DeviceProperty getCan485ChildDeviceByHostId(int hostId, int outerAddress, int innerAddress) {
        List<CanBee485DeviceProperty> list = BaseApp.getApp().getDaoSession().getCanBee485DevicePropertyDao().queryBuilder().where(
                CanBee485DevicePropertyDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1)),
                CanBee485DevicePropertyDao.Properties.HostId.eq(hostId),
                CanBee485DevicePropertyDao.Properties.InnerAddress.eq(innerAddress),
                CanBee485DevicePropertyDao.Properties.OuterAddress.eq(outerAddress)).list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Empty or null input is ignored. Otherwise the rows are inserted or replaced by key in a
     * single transaction.
     */
    public static void insertCan485ChildDeviceList(List<CanBee485DeviceProperty> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        BaseApp.getApp().getDaoSession().getCanBee485DevicePropertyDao().insertOrReplaceInTx(list);
    }

    /**
     * Deletes the rows returned by getCan485ChildDeviceList(nodeId), so it is limited to the
     * current home as well.
     */
    public static void deleteCan485ChildDevice(int nodeId) {
        List<CanBee485DeviceProperty> list = getCan485ChildDeviceList(nodeId);
        if (list != null && list.size() > 0) {
            for (CanBee485DeviceProperty can485ChildDevice : list) {
                can485ChildDevice.delete();
            }
        }
    }

    /**
     * Clears every CAN/485 child property of the current home, whatever its node.
     */
    public static void deleteCan485ChildDevice() {
        List<CanBee485DeviceProperty> list = BaseApp.getApp().getDaoSession().getCanBee485DevicePropertyDao().queryBuilder().where(
                CanBee485DevicePropertyDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1))).list();
        if (list != null && list.size() > 0) {
            for (CanBee485DeviceProperty can485ChildDevice : list) {
                can485ChildDevice.delete();
            }
        }
    }

    /**
     * Both MACs must be non-empty, or null is returned before any query runs. Both are passed
     * through addColon, and the first row matching home, gateway and device MAC is returned.
     */
    public static ExtendSubDeviceBean getExtendSubDeviceInfo(String gateMac, String mac) {
        if (TextUtils.isEmpty(gateMac) || TextUtils.isEmpty(mac)) {
            return null;
        }
        gateMac = DeviceLogicUtils.addColon(gateMac);
        mac = DeviceLogicUtils.addColon(mac);
        List<ExtendSubDeviceBean> list = BaseApp.getApp().getDaoSession().getExtendSubDeviceBeanDao().queryBuilder().where(
                ExtendSubDeviceBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1)),
                ExtendSubDeviceBeanDao.Properties.GateMac.eq(gateMac),
                ExtendSubDeviceBeanDao.Properties.Mac.eq(mac)).list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Adds HostId to the gateway and device MAC filter used by getExtendSubDeviceInfo. Only
     * gateMac is passed through addColon here; mac is compared exactly as given.
     */
    public static ExtendSubDeviceBean getSingleAirConditionDeviceInfo(int hostId, String mac, String gateMac) {
        if (TextUtils.isEmpty(mac) || TextUtils.isEmpty(gateMac)) {
            return null;
        }
        gateMac = DeviceLogicUtils.addColon(gateMac);
        List<ExtendSubDeviceBean> list = BaseApp.getApp().getDaoSession().getExtendSubDeviceBeanDao().queryBuilder().where(
                ExtendSubDeviceBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1)),
                ExtendSubDeviceBeanDao.Properties.GateMac.eq(gateMac),
                ExtendSubDeviceBeanDao.Properties.HostId.eq(hostId),
                ExtendSubDeviceBeanDao.Properties.Mac.eq(mac)).list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Runs the same query as getExtendSubDeviceInfoListByGateMac: the current home's sub-devices
     * under one gateway, or null for an empty gateMac.
     */
    public static List<ExtendSubDeviceBean> getAirConditionDeviceInfoList(String gateMac) {
        if (TextUtils.isEmpty(gateMac)) {
            return null;
        }
        gateMac = DeviceLogicUtils.addColon(gateMac);
        return BaseApp.getApp().getDaoSession().getExtendSubDeviceBeanDao().queryBuilder().where(
                ExtendSubDeviceBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1)),
                ExtendSubDeviceBeanDao.Properties.GateMac.eq(gateMac)).list();
    }

    /**
     * Writes only the first bean seen for each non-empty MAC and drops null beans and beans with
     * empty MACs. For example, MACs [A, null bean, "", A, B] write A (the first one) and B. The
     * TreeSet compares the raw strings, so "aa" and "AA" count as different. If every entry is
     * filtered out, an empty list is passed to insertOrReplaceInTx.
     */
    public static void insertExtendSubDeviceInfoList(List<ExtendSubDeviceBean> list) {
        if (list != null && list.size() > 0) {
            List<ExtendSubDeviceBean> beanList = new ArrayList<>();
            Set<String> macSet = new TreeSet<>();
            for (ExtendSubDeviceBean subDeviceBean : list) {
                if (subDeviceBean != null && !TextUtils.isEmpty(subDeviceBean.getMac()) && !macSet.contains(subDeviceBean.getMac())) {
                    beanList.add(subDeviceBean);
                    macSet.add(subDeviceBean.getMac());
                }
            }
            BaseApp.getApp().getDaoSession().getExtendSubDeviceBeanDao().insertOrReplaceInTx(beanList);
        }
    }

    public static void deleteExtendSubDeviceByGateMac(String gateMac) {
        if (TextUtils.isEmpty(gateMac)) {
            return;
        }
        gateMac = DeviceLogicUtils.addColon(gateMac);
        // whereOr matches rows whose GateMac equals the normalized MAC, equals "", or is NULL. The
        // query has no home filter, so matching rows of every home are included.
        List<HmSubDeviceBean> list = BaseApp.getApp().getDaoSession().getHmSubDeviceBeanDao().queryBuilder().whereOr(
                HmSubDeviceBeanDao.Properties.GateMac.eq(gateMac),
                HmSubDeviceBeanDao.Properties.GateMac.eq(""),
                HmSubDeviceBeanDao.Properties.GateMac.isNull()).list();
        if (list != null && list.size() > 0) {
            for (HmSubDeviceBean bean : list) {
                bean.delete();
            }
        }
    }

    /**
     * Gateways of the current home. The two switch methods below that take no MAC load their
     * targets through this method.
     */
    public static List<ZigBeeGateInfo> getZigBeeGateInfoList() {
        return BaseApp.getApp().getDaoSession().getZigBeeGateInfoDao().queryBuilder().where(
                ZigBeeGateInfoDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1))).list();
    }

    /**
     * Overload that takes the home id explicitly instead of reading the stored current home.
     */
    public static List<ZigBeeGateInfo> getZigBeeGateInfoList(int homeId) {
        return BaseApp.getApp().getDaoSession().getZigBeeGateInfoDao().queryBuilder().where(
                ZigBeeGateInfoDao.Properties.HomeId.eq(homeId)).list();
    }

    /**
     * Returns the current home's gateway whose Mac equals the addColon form of the argument, or
     * null for an empty MAC or no match. The per-MAC switch methods rely on this lookup.
     */
    public static ZigBeeGateInfo getZigBeeGateInfo(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return null;
        }
        mac = DeviceLogicUtils.addColon(mac);
        List<ZigBeeGateInfo> list = BaseApp.getApp().getDaoSession().getZigBeeGateInfoDao().queryBuilder().where(
                ZigBeeGateInfoDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1)),
                ZigBeeGateInfoDao.Properties.Mac.eq(mac)).list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Gateways of the current home that are assigned to one room.
     */
    public static List<ZigBeeGateInfo> getZigBeeGateInfoListByRoomId(int roomId) {
        return BaseApp.getApp().getDaoSession().getZigBeeGateInfoDao().queryBuilder().where(
                ZigBeeGateInfoDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1)),
                ZigBeeGateInfoDao.Properties.RoomId.eq(roomId)).list();
    }

    /**
     * Sets the online and success flags and refreshes the timestamp on every gateway of the
     * current home. All changes are then written with one updateInTx call. Null elements are
     * skipped when flags are set but are still part of the list passed to updateInTx.
     */
    public static void switchZigBeeGateStatus(boolean online, boolean isSuccess) {
        List<ZigBeeGateInfo> list = getZigBeeGateInfoList();
        if (list != null && list.size() > 0) {
            for (ZigBeeGateInfo zigBeeGateInfo : list) {
                if (zigBeeGateInfo != null) {
                    zigBeeGateInfo.setOnline(online);
                    zigBeeGateInfo.setSuccess(isSuccess);
                    zigBeeGateInfo.updateTime();
                }
            }
            BaseApp.getApp().getDaoSession().getZigBeeGateInfoDao().updateInTx(list);
        }
    }

    /**
     * Same batch pattern as switchZigBeeGateStatus, but only the success flag and the timestamp
     * are changed. The online state stays as stored.
     */
    public static void switchZigBeeGateKeyStatus(boolean isSuccess) {
        List<ZigBeeGateInfo> list = getZigBeeGateInfoList();
        if (list != null && list.size() > 0) {
            for (ZigBeeGateInfo zigBeeGateInfo : list) {
                if (zigBeeGateInfo != null) {
                    zigBeeGateInfo.setSuccess(isSuccess);
                    zigBeeGateInfo.updateTime();
                }
            }
            BaseApp.getApp().getDaoSession().getZigBeeGateInfoDao().updateInTx(list);
        }
    }

    /**
     * Updates one gateway found by getZigBeeGateInfo. If the MAC is empty or unknown in the
     * current home, nothing is written. update() persists the changed entity through its attached
     * DAO.
     */
    public static void switchZigBeeGateKeyStatus(boolean isSuccess, String mac) {
        ZigBeeGateInfo zigBeeGateInfo = getZigBeeGateInfo(mac);
        if (zigBeeGateInfo != null) {
            zigBeeGateInfo.setSuccess(isSuccess);
            zigBeeGateInfo.updateTime();
            zigBeeGateInfo.update();
        }
    }

    /**
     * Single-gateway counterpart of switchZigBeeGateStatus: only the online flag and the timestamp
     * change.
     */
    public static void switchZigBeeGateStatus(String mac, boolean online) {
        ZigBeeGateInfo zigBeeGateInfo = getZigBeeGateInfo(mac);
        if (zigBeeGateInfo != null) {
            zigBeeGateInfo.setOnline(online);
            zigBeeGateInfo.updateTime();
            zigBeeGateInfo.update();
        }
    }

    /**
     * Unfiltered query over ValidateCodeBean2. It returns every row, as getAllValidateCodeBeanList
     * does through loadAll.
     */
    public static List<ValidateCodeBean2> getValidateCodeBeanList() {
        return BaseApp.getApp().getDaoSession().getValidateCodeBean2Dao().queryBuilder().list();
    }

    public static List<ValidateCodeBean2> getAllValidateCodeBeanList() {
        return BaseApp.getApp().getDaoSession().getValidateCodeBean2Dao().loadAll();
    }

    /**
     * Looks up by Sn alone, with no home filter, and returns the first match or null.
     */
    public static ValidateCodeBean2 getCameraInfo(String cameraSn) {
        List<ValidateCodeBean2> list = BaseApp.getApp().getDaoSession().getValidateCodeBean2Dao().queryBuilder().where(
                ValidateCodeBean2Dao.Properties.Sn.eq(cameraSn)).list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Deletes the current home's gateways with the normalized MAC. Sub-device and status rows for
     * that gateway are not touched here and have their own delete methods.
     */
    public static void deleteZigBeeGateInfoByMac(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        mac = DeviceLogicUtils.addColon(mac);
        List<ZigBeeGateInfo> list = BaseApp.getApp().getDaoSession().getZigBeeGateInfoDao().queryBuilder().where(
                ZigBeeGateInfoDao.Properties.Mac.eq(mac),
                ZigBeeGateInfoDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1))).list();
        if (list != null && list.size() > 0) {
            for (ZigBeeGateInfo zigBeeGateInfo : list) {
                zigBeeGateInfo.delete();
            }
        }
    }

    /**
     * Deletes every gateway row of the current home. Only the ZigBeeGateInfo table is affected.
     */
    public static void deleteAllZigGate() {
        List<ZigBeeGateInfo> list = BaseApp.getApp().getDaoSession().getZigBeeGateInfoDao().queryBuilder().where(
                ZigBeeGateInfoDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1))).list();
        if (list != null && list.size() > 0) {
            for (ZigBeeGateInfo zigBeeGateInfo : list) {
                zigBeeGateInfo.delete();
            }
        }
    }

    /**
     * Deletes the current home's HmSubDeviceBean rows entity by entity, whatever gateway they
     * belong to.
     */
    public static void deleteAllZigGateSubDevice() {
        List<HmSubDeviceBean> list = BaseApp.getApp().getDaoSession().getHmSubDeviceBeanDao().queryBuilder().where(
                HmSubDeviceBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1))).list();
        if (list != null && list.size() > 0) {
            for (HmSubDeviceBean bean : list) {
                bean.delete();
            }
        }
    }

    /**
     * Current-home sub-devices. switchHmSubDeviceStatus uses this list as its set of targets.
     */
    public static List<HmSubDeviceBean> getHmSubDeviceList() {
        return BaseApp.getApp().getDaoSession().getHmSubDeviceBeanDao().queryBuilder().where(
                HmSubDeviceBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1))).list();
    }

    /**
     * Explicit-home variant of getHmSubDeviceList that ignores the stored current home.
     */
    public static List<HmSubDeviceBean> getHmSubDeviceListByHome(int homeId) {
        return BaseApp.getApp().getDaoSession().getHmSubDeviceBeanDao().queryBuilder().where(
                HmSubDeviceBeanDao.Properties.HomeId.eq(homeId)).list();
    }

    /**
     * Marks every current-home sub-device online or offline, refreshes its timestamp, and writes
     * all of them in one updateInTx transaction.
     */
    public static void switchHmSubDeviceStatus(boolean online) {
        List<HmSubDeviceBean> list = getHmSubDeviceList();
        if (list != null && list.size() > 0) {
            for (HmSubDeviceBean bean : list) {
                if (bean != null) {
                    bean.setOnline(online);
                    bean.updateTime();
                }
            }
            BaseApp.getApp().getDaoSession().getHmSubDeviceBeanDao().updateInTx(list);
        }
    }

    /**
     * Current-home sub-devices in one room. This overload takes a roomId, while the no-argument
     * form returns the whole home.
     */
    public static List<HmSubDeviceBean> getHmSubDeviceList(int roomId) {
        return BaseApp.getApp().getDaoSession().getHmSubDeviceBeanDao().queryBuilder().where(
                HmSubDeviceBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1)),
                HmSubDeviceBeanDao.Properties.RoomId.eq(roomId)).list();
    }

    /**
     * Returns null for an empty gateMac, otherwise the current home's sub-devices under the
     * normalized gateway MAC.
     */
    public static List<HmSubDeviceBean> getHmSubDeviceListByGateMac(String gateMac) {
        if (TextUtils.isEmpty(gateMac)) {
            return null;
        }
        gateMac = DeviceLogicUtils.addColon(gateMac);
        return BaseApp.getApp().getDaoSession().getHmSubDeviceBeanDao().queryBuilder().where(
                HmSubDeviceBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1)),
                HmSubDeviceBeanDao.Properties.GateMac.eq(gateMac)).list();
    }

    /**
     * Despite returning a single bean, this yields the first current-home sub-device whose
     * DeviceMac equals the normalized argument, or null.
     */
    public static HmSubDeviceBean getHmSubDeviceListByDeviceMac(String deviceMac) {
        if (TextUtils.isEmpty(deviceMac)) {
            return null;
        }
        deviceMac = DeviceLogicUtils.addColon(deviceMac);
        List<HmSubDeviceBean> list = BaseApp.getApp().getDaoSession().getHmSubDeviceBeanDao().queryBuilder().where(
                HmSubDeviceBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1)),
                HmSubDeviceBeanDao.Properties.DeviceMac.eq(deviceMac)).list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Matches on gateway MAC and Index only, with no home filter, so a gateway MAC stored under
     * several homes can match a row from any of them.
     */
    public static HmSubDeviceBean getHmSubDeviceByGateMacAndIndex(String gateMac, int index) {
        if (TextUtils.isEmpty(gateMac)) {
            return null;
        }
        gateMac = DeviceLogicUtils.addColon(gateMac);
        List<HmSubDeviceBean> list = BaseApp.getApp().getDaoSession().getHmSubDeviceBeanDao().queryBuilder().where(
                HmSubDeviceBeanDao.Properties.GateMac.eq(gateMac),
                HmSubDeviceBeanDao.Properties.Index.eq(index)).list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Deletes by the same gateway and Index pair as getHmSubDeviceByGateMacAndIndex, again without
     * a home filter, so matching rows in every home are removed.
     */
    public static void deleteZigSubDevice(String gateMac, int index) {
        if (TextUtils.isEmpty(gateMac)) {
            return;
        }
        gateMac = DeviceLogicUtils.addColon(gateMac);
        List<HmSubDeviceBean> list = BaseApp.getApp().getDaoSession().getHmSubDeviceBeanDao().queryBuilder().where(
                HmSubDeviceBeanDao.Properties.GateMac.eq(gateMac),
                HmSubDeviceBeanDao.Properties.Index.eq(index)).list();
        if (list != null && list.size() > 0) {
            for (HmSubDeviceBean bean : list) {
                bean.delete();
            }
        }
    }

    /**
     * Status rows are keyed by gateway MAC and DeviceIndex, with no home filter. The first match
     * is returned, or null when gateMac is empty or no row exists.
     */
    public static ZigBeeStatusBean getZigBeeStatus(String gateMac, int deviceIndex) {
        if (TextUtils.isEmpty(gateMac)) {
            return null;
        }
        gateMac = DeviceLogicUtils.addColon(gateMac);
        List<ZigBeeStatusBean> list = BaseApp.getApp().getDaoSession().getZigBeeStatusBeanDao().queryBuilder().where(
                ZigBeeStatusBeanDao.Properties.GateMac.eq(gateMac),
                ZigBeeStatusBeanDao.Properties.DeviceIndex.eq(deviceIndex)).list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Returns all status rows for one gateway, or null for an empty gateMac.
     */
    public static List<ZigBeeStatusBean> getZigBeeStatusList(String gateMac) {
        if (TextUtils.isEmpty(gateMac)) {
            return null;
        }
        gateMac = DeviceLogicUtils.addColon(gateMac);
        return BaseApp.getApp().getDaoSession().getZigBeeStatusBeanDao().queryBuilder().where(
                ZigBeeStatusBeanDao.Properties.GateMac.eq(gateMac)).list();
    }

    /**
     * Deletes every status row of the normalized gateway MAC across all homes. An empty gateMac
     * does nothing.
     */
    public static void deleteZigBeeStatus(String gateMac) {
        if (TextUtils.isEmpty(gateMac)) {
            return;
        }
        gateMac = DeviceLogicUtils.addColon(gateMac);
        List<ZigBeeStatusBean> list = BaseApp.getApp().getDaoSession().getZigBeeStatusBeanDao().queryBuilder().where(
                ZigBeeStatusBeanDao.Properties.GateMac.eq(gateMac)).list();
        if (list != null && list.size() > 0) {
            for (ZigBeeStatusBean bean : list) {
                bean.delete();
            }
        }
    }

    /**
     * Deletes every HostBean of the current home, whatever its HostType, unlike the typed queries
     * below.
     */
    public static void deleteCanDeviceList() {
        List<HostBean> list = BaseApp.getApp().getDaoSession().getHostBeanDao().queryBuilder().where(
                HostBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1))).list();
        if (list != null && list.size() > 0) {
            for (HostBean bean : list) {
                bean.delete();
            }
        }
    }

    /**
     * Deletes all HomeBean rows. getHomeList and getHomeInfo return null after this until data is
     * stored again.
     */
    public static void deleteAllHomeList() {
        BaseApp.getApp().getDaoSession().getHomeBeanDao().deleteAll();
    }

    /**
     * Returns the first HomeBean row from loadAll, or null when the table is empty. getHomeInfo
     * searches the nested list of this single row.
     */
    public static HomeBean getHomeList() {
        List<HomeBean> homeList = BaseApp.getApp().getDaoSession().getHomeBeanDao().loadAll();
        if (homeList == null || homeList.size() == 0) {
            return null;
        }
        return homeList.get(0);
    }

    /**
     * Host types accepted here are 0, 1, 240, 2–10, 12, 13, 18, 19 and 65.
     * getCanDeviceListByRoomId uses the same set, and switchCanDeviceStatus updates exactly these
     * rows.
     */
    public static List<HostBean> getCanDeviceList() {
        return BaseApp.getApp().getDaoSession().getHostBeanDao().queryBuilder().where(
                HostBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1)),
                HostBeanDao.Properties.HostType.in(0, 1, 240, 2,
                        3, 4, 5, 6,
                        7, 8, 9, 10,
                        12, 13, 18, 19, 65)).list();
    }

    /**
     * The same type set as getCanDeviceList minus 0, 1 and 240, the types that getCanGateWayInfo
     * selects.
     */
    public static List<HostBean> getCanChildDeviceList() {
        return BaseApp.getApp().getDaoSession().getHostBeanDao().queryBuilder().where(
                HostBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1)),
                HostBeanDao.Properties.HostType.in(2, 3,
                        4, 5, 6,
                        7, 8, 9, 10,
                        12, 13, 18,
                        19, 65)).list();
    }

    /**
     * A subset of getCanChildDeviceList's types: 4–10, 18 and 65. Types 2, 3, 12, 13 and 19 are
     * excluded.
     */
    public static List<HostBean> getSupportSceneCanList() {
        return BaseApp.getApp().getDaoSession().getHostBeanDao().queryBuilder().where(
                HostBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1)),
                HostBeanDao.Properties.HostType.in(6, 7,
                        4, 5,
                        8, 9,
                        10, 18, 65)).list();
    }

    /**
     * Same type filter as getSupportSceneCanList, further narrowed to one room of the current
     * home.
     */
    public static List<HostBean> getSupportSceneCanListByRoomId(int roomId) {
        return BaseApp.getApp().getDaoSession().getHostBeanDao().queryBuilder().where(
                HostBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1)),
                HostBeanDao.Properties.HostType.in(6, 7,
                        4, 5,
                        8, 9,
                        10, 18, 65),
                HostBeanDao.Properties.RoomId.eq(roomId)).list();
    }

    /**
     * Reads the first HomeBean, then walks its nested HomeListBean entries and returns the first
     * one whose homeId matches. It returns null if there is no HomeBean, the nested list is empty,
     * or no entry matches. Null entries are skipped.
     */
    public static HomeListBean getHomeInfo(int homeId) {
        HomeBean homeBean = getHomeList();
        if (homeBean != null) {
            List<HomeListBean> homeList = homeBean.getHomeList();
            if (homeList != null && homeList.size() > 0) {
                for (HomeListBean homeListBean : homeList) {
                    if (homeListBean != null) {
                        if (homeListBean.getHomeId() == homeId) {
                            return homeListBean;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Sets online and refreshes the timestamp on each host returned by getCanDeviceList. The list
     * is then written back with insertOrReplaceInTx, so rows are replaced by key in one
     * transaction rather than updated.
     */
    public static void switchCanDeviceStatus(boolean online) {
        List<HostBean> list = getCanDeviceList();
        if (list != null && list.size() > 0) {
            for (HostBean bean : list) {
                if (bean != null) {
                    bean.setOnline(online);
                    bean.updateTime();
                }
            }
            BaseApp.getApp().getDaoSession().getHostBeanDao().insertOrReplaceInTx(list);
        }
    }

    /**
     * getCanDeviceList's type filter combined with a room filter for the current home.
     */
    public static List<HostBean> getCanDeviceListByRoomId(int roomId) {
        return BaseApp.getApp().getDaoSession().getHostBeanDao().queryBuilder().where(
                HostBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1)),
                HostBeanDao.Properties.HostType.in(0, 1, 240, 2,
                        3, 4, 5, 6,
                        7, 8, 9, 10,
                        12, 13, 18, 19, 65),
                HostBeanDao.Properties.RoomId.eq(roomId)).list();
    }

    /**
     * First host in the current home with the given HostId, or null.
     */
    public static HostBean getCanDevice(int hostId) {
        List<HostBean> list = BaseApp.getApp().getDaoSession().getHostBeanDao().queryBuilder().where(
                HostBeanDao.Properties.HostId.eq(hostId),
                HostBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1))).list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Hosts of the current home with one exact HostType. The result can be empty but is the list
     * returned by the query.
     */
    public static List<HostBean> getCanDeviceByType(int type) {
        return BaseApp.getApp().getDaoSession().getHostBeanDao().queryBuilder().where(
                HostBeanDao.Properties.HostType.eq(type),
                HostBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1))).list();
    }

    /**
     * Looks up by NodeId within the current home and returns the first match or null. size() != 0
     * behaves the same as the size() > 0 check used elsewhere.
     */
    public static HostBean getCanDeviceInfo(int nodeId) {
        List<HostBean> list = BaseApp.getApp().getDaoSession().getHostBeanDao().queryBuilder().where(
                HostBeanDao.Properties.NodeId.eq(nodeId),
                HostBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1))).list();
        if (list != null && list.size() != 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * All hosts of the given home, with no type filter and no use of the stored current home.
     */
    public static List<HostBean> getCanDeviceByHome(int homeId) {
        return BaseApp.getApp().getDaoSession().getHostBeanDao().queryBuilder().where(
                HostBeanDao.Properties.HomeId.eq(homeId)).list();
    }

    /**
     * Deletes every current-home host with this HostId. Child device properties that refer to it
     * are handled separately, through deleteCan485ChildDevice.
     */
    public static void deleteCanDevice(int hostId) {
        List<HostBean> list = BaseApp.getApp().getDaoSession().getHostBeanDao().queryBuilder().where(
                HostBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1)),
                HostBeanDao.Properties.HostId.eq(hostId)).list();
        if (list != null && list.size() > 0) {
            for (HostBean bean : list) {
                bean.delete();
            }
        }
    }

    /**
     * ValidateCodeBean2 rows limited to the current home, whereas getValidateCodeBeanList returns
     * every home's rows.
     */
    public static List<ValidateCodeBean2> getCameraInfoList() {
        return BaseApp.getApp().getDaoSession().getValidateCodeBean2Dao().queryBuilder().where(
                ValidateCodeBean2Dao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1))).list();
    }

    /**
     * Clears the whole ValidateCodeBean2 table for all homes.
     */
    public static void deleteAllCameraInfoList() {
        BaseApp.getApp().getDaoSession().getValidateCodeBean2Dao().deleteAll();
    }

    /**
     * Deletes the current home's detail rows. getHomeDetail returns null afterwards until new rows
     * are saved.
     */
    public static void deleteHomeDetail() {
        List<HomeDetailBean> list = BaseApp.getApp().getDaoSession().getHomeDetailBeanDao().queryBuilder().where(
                HomeDetailBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1))).list();
        if (list != null && list.size() > 0) {
            for (HomeDetailBean bean : list) {
                bean.delete();
            }
        }
    }

    /**
     * First HomeDetailBean of the current home, or null.
     */
    public static HomeDetailBean getHomeDetail() {
        List<HomeDetailBean> list = BaseApp.getApp().getDaoSession().getHomeDetailBeanDao().queryBuilder().where(
                HomeDetailBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1))).list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * A null bean or empty serial is ignored. Rows with the same DeviceSerial are first removed by
     * a bulk SQL delete, then the bean is inserted or replaced, leaving only this bean stored
     * under that serial. The bulk delete does not detach cached entity instances from the session.
     */
    public static void addCameraCode(CameraBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getDeviceSerial())) {
            return;
        }
        CameraBeanDao cameraBeanDao = BaseApp.getApp().getDaoSession().getCameraBeanDao();
        cameraBeanDao.queryBuilder().where(CameraBeanDao.Properties.DeviceSerial.eq(bean.getDeviceSerial())).buildDelete().executeDeleteWithoutDetachingEntities();
        cameraBeanDao.insertOrReplace(bean);
    }

    /**
     * Looks up by DeviceSerial only, without a home filter, and returns the first match or null.
     */
    public static EZCameraBean getCamera(String deviceSerial) {
        List<EZCameraBean> list = BaseApp.getApp().getDaoSession().getEZCameraBeanDao().queryBuilder().where(
                EZCameraBeanDao.Properties.DeviceSerial.eq(deviceSerial)).list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Cameras of the current home. deleteAllCamera removes the same set of rows.
     */
    public static List<EZCameraBean> getAllCamera() {
        return BaseApp.getApp().getDaoSession().getEZCameraBeanDao().queryBuilder().where(
                EZCameraBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1))).list();
    }

    /**
     * Cameras of the current home assigned to one room.
     */
    public static List<EZCameraBean> getCameraByRoom(int roomId) {
        return BaseApp.getApp().getDaoSession().getEZCameraBeanDao().queryBuilder().where(
                EZCameraBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1)),
                EZCameraBeanDao.Properties.RoomId.eq(roomId)).list();
    }

    /**
     * Deletes the current home's cameras entity by entity. Other homes' cameras are kept.
     */
    public static void deleteAllCamera() {
        List<EZCameraBean> list = BaseApp.getApp().getDaoSession().getEZCameraBeanDao().queryBuilder().where(
                EZCameraBeanDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1))).list();
        if (list != null && list.size() > 0) {
            for (EZCameraBean bean : list) {
                bean.delete();
            }
        }
    }

    /**
     * Deletes every camera row with this serial in any home, since no home filter is applied.
     */
    public static void deleteCameraBySerial(String deviceSerial) {
        List<EZCameraBean> list = BaseApp.getApp().getDaoSession().getEZCameraBeanDao().queryBuilder().where(
                EZCameraBeanDao.Properties.DeviceSerial.eq(deviceSerial)).list();
        if (list != null && list.size() > 0) {
            for (EZCameraBean bean : list) {
                bean.delete();
            }
        }
    }

    /**
     * Deletes all rows of every DAO in the session except CityBeanDao, whose table is kept. The
     * stored current home id lives in preferences, not in these tables, so it is not cleared here.
     */
    public static void clearDataBase() {
        for (AbstractDao<?, ?> dao : BaseApp.getApp().getDaoSession().getAllDaos()) {
            if (dao instanceof CityBeanDao) {
                continue;
            }
            dao.deleteAll();
        }
    }
}
