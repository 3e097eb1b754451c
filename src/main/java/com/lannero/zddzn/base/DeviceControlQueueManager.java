/*
 * Keeps a process-wide queue of control states recorded after a command is sent, so later device
 * feedback can be matched against them, checked for timeout and removed. Entries are
 * HmSubStateBean objects tagged by getDeviceCategory(): 1 for CAN, 2 for ZigBee and 3 for CAN 485.
 * Every lookup compares the caller's deviceId with the entry's getType(). Add methods create
 * entries through HmSubStateBean factories, and the remove and query methods scan the same list
 * while holding its lock. Typically a state is added when a command goes out and is then matched
 * by a query or timeout check before being removed.
 */
package com.lannero.zddzn.base;

import android.text.TextUtils;

import com.lannero.zddzn.bean.local.HmSubStateBean;
import com.lannero.zddzn.utils.DeviceLogicUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Description: 设备控制发送后记录的状态队列管理类
 */

public class DeviceControlQueueManager {
    /**
     * Lazily created single instance shared by all callers through getInstance.
     */
    private static DeviceControlQueueManager mManager;

    /**
     * Pending control states awaiting device feedback; every access locks on this list.
     */
    private List<HmSubStateBean> mList = new ArrayList<>();

    /**
     * Creates the instance on the first call and re-checks inside the class lock, so two threads
     * racing on that first call still end up with one instance.
     */
    public static DeviceControlQueueManager getInstance() {
        if (mManager == null) {
            synchronized (DeviceControlQueueManager.class) {
                if (mManager == null) {
                    mManager = new DeviceControlQueueManager();
                }
            }
        }

        return mManager;
    }

    /**
     * Returns the live list, not a copy; code outside this class that iterates or changes it
     * should lock on the returned list as the methods here do.
     */
    public List<HmSubStateBean> getList() {
        return mList;
    }

    /**
     * Description:新增触碰设备控制状态的队列元素。
     *
     * @param deviceId 设备ID
     * @param ctrlCode 控制码
     * @param value    设备状态值
     * @param open     开关是否开
     */
    public void addCanStateBean(String deviceId, int ctrlCode, int value, boolean open) {
        // A null or empty deviceId is ignored silently, since every removal and query matches
        // entries by comparing deviceId with getType().
        if (TextUtils.isEmpty(deviceId))
            return;

        synchronized (mList) {
            mList.add(HmSubStateBean.getCanState(deviceId, ctrlCode, value, open));
        }
    }

    /**
     * 新增485设备控制状态
     *
     * @param deviceId
     * @param ctrlCode
     * @param deviceType   设备类型
     * @param deviceBrand  品牌
     * @param outerAddress 外地址
     * @param innerAddress 室内机地址
     * @param open
     */
    public void addCan485StateBean(String deviceId, int ctrlCode, int deviceType,
                                   int deviceBrand, int outerAddress,
                                   int innerAddress, boolean open) {
        if (TextUtils.isEmpty(deviceId))
            return;

        synchronized (mList) {
            // The factory takes deviceType and deviceBrand before ctrlCode, which is not the order
            // of this method's own parameters.
            mList.add(HmSubStateBean.getCan485ChildState(deviceId, deviceType,
                    deviceBrand, ctrlCode, outerAddress, innerAddress, open));
        }
    }

    /**
     * Description:新增zigbee 触碰设备控制状态的队列元素。
     *
     * @param deviceId    设备ID
     * @param gateWayMac  网关mac地址
     * @param deviceIndex 设备在网关下面的位置
     * @param ctrlCode    控制码
     * @param open        开关是否开
     */
    public void addZigBeeStateBean(String deviceId, String gateWayMac, int deviceIndex, int ctrlCode, boolean open) {
        // Both the gateway MAC and the id are required; if either is empty, nothing is queued.
        if (TextUtils.isEmpty(gateWayMac) || TextUtils.isEmpty(deviceId))
            return;

        synchronized (mList) {
            mList.add(HmSubStateBean.getZigBeeState(deviceId, gateWayMac, deviceIndex, ctrlCode, open));
        }
    }

    /**
     * Refuses a bean whose type is empty, because deviceId-based removals and queries could never
     * match it.
     */
    public void addStateBean(HmSubStateBean bean) {
        if (bean == null)
            return;
        if (TextUtils.isEmpty(bean.getType()))
            return;
        synchronized (mList) {
            mList.add(bean);
        }
    }

    /**
     * Description:删除可触碰设备状态对象集合内符合传递进入的设备deviceId的数据
     *
     * @param deviceId
     */
    public void removeStateByType(String deviceId) {
        // Removes every entry whose type equals deviceId in any category, and also removes any
        // null entries found along the way.
        if (TextUtils.isEmpty(deviceId))
            return;
        synchronized (mList) {
            if (mList.size() > 0) {
                Iterator<HmSubStateBean> it = mList.iterator();
                while (it.hasNext()) {
                    HmSubStateBean bean = it.next();
                    if (bean == null || deviceId.contentEquals(bean.getType()))
                        it.remove();
                }
            }
        }
    }


    /**
     * Description:删除CAN队列设备状态对象集合内匹配当前参数的一条数据
     *
     * @param deviceId 设备deviceId
     * @param address  主机地址
     * @param open     开关是否开
     */
    public void removeCanState(String deviceId, int address, boolean open) {
        // Removes at most one CAN entry (category 1) that matches id, host address and open flag.
        // Two identical pending commands therefore need two calls.
        if (TextUtils.isEmpty(deviceId))
            return;
        synchronized (mList) {
            if (mList.size() > 0) {
                Iterator<HmSubStateBean> it = mList.iterator();
                while (it.hasNext()) {
                    HmSubStateBean bean = it.next();
                    if (bean == null) {
                        it.remove();
                        break;
                    }
                    //如果是CAN设备
                    if (bean.getDeviceCategory() == 1) {
                        if (deviceId.contentEquals(bean.getType()) && bean.getHostId() == address
                                && bean.isOpen() == open) {
                            it.remove();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Description:删除CAN队列设备状态对象集合内 主机地址等于为address的数据
     *
     * @param address
     */
    public void removeCanState(int address, boolean open) {
        // Matches only the host address and open flag, so the entry removed may belong to any
        // deviceId on that host; only the first match is removed.
        synchronized (mList) {
            if (mList.size() > 0) {
                Iterator<HmSubStateBean> it = mList.iterator();
                while (it.hasNext()) {
                    HmSubStateBean bean = it.next();
                    if (bean == null) {
                        it.remove();
                        break;
                    }
                    //如果是CAN设备
                    if (bean.getDeviceCategory() == 1) {
                        if (bean.getHostId() == address && bean.isOpen() == open) {
                            it.remove();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Description:删除CAN队列设备状态对象集合内匹配当前参数的数据
     *
     * @param deviceId 设备deviceId
     * @param address  主机地址
     */
    public void removeCanState(String deviceId, int address) {
        // Removes every CAN entry for this id and host, whatever its open flag. The scan continues
        // after each removal.
        if (TextUtils.isEmpty(deviceId))
            return;
        if (mList == null || mList.size() <= 0)
            return;
        synchronized (mList) {
            Iterator<HmSubStateBean> it = mList.iterator();
            while (it.hasNext()) {
                HmSubStateBean bean = it.next();
                if (bean == null) {
                    it.remove();
                    continue;
                }
                //如果是CAN设备
                if (bean.getDeviceCategory() == 1) {
                    if (deviceId.contentEquals(bean.getType()) && bean.getHostId() == address) {
                        it.remove();
                        continue;
                    }
                }

            }

        }
    }

    /**
     * 将485的队列中设备匹配当前传递进来的设备删除
     *
     * @param deviceId     485转接的设备的deviceId
     * @param address      主机地址
     * @param deviceType   设备类型
     * @param deviceBrand  品牌
     * @param outerAddress 外地址
     * @param innerAddress 室内机地址
     */
    public void removeCan485State(String deviceId, int address, int deviceType, int deviceBrand, int outerAddress, int innerAddress) {
        // Removes each CAN 485 entry (category 3) accepted by is485StateValid. The iterator is
        // passed down so the helper can remove the current element in place.
        if (TextUtils.isEmpty(deviceId))
            return;

        if (mList == null || mList.size() <= 0)
            return;

        synchronized (mList) {
            Iterator<HmSubStateBean> it = mList.iterator();
            while (it.hasNext()) {
                HmSubStateBean bean = it.next();
                if (bean == null) {
                    it.remove();
                    continue;
                }
                if (bean.getDeviceCategory() == 3) {
                    //设备list删除匹配的设备状态
                    is485StateValid(deviceId, deviceType, deviceBrand, address, outerAddress, innerAddress, it, bean);
                }
            }
        }
    }

    /**
     * Once host, type, brand and id all match, the addresses decide. If both given addresses are
     * at least 1, they must equal the entry's; otherwise the entry is removed without looking at
     * its addresses. For example, outer 2 with inner 0 removes a matching entry whatever addresses
     * it stores.
     */
    private void is485StateValid(String deviceId, int deviceType, int deviceBrand, int address, int outerAddress, int innerAddress, Iterator<HmSubStateBean> it, HmSubStateBean bean) {
        //主机地址、设备类型、品牌和deviceId都匹配时才判断地址
        if (bean.getHostId() == address
                && bean.getDeviceType() == deviceType
                && bean.getDeviceBrand() == deviceBrand
                && deviceId.contentEquals(bean.getType())) {
            if (outerAddress >= 1 && innerAddress >= 1) {
                if (bean.getOuterAddress() == outerAddress
                        && bean.getInnerAddress() == innerAddress) {
                    it.remove();
                }
            } else {
                //否则不比较地址，直接删除这一条数据
                it.remove();
            }
        }

    }

    /**
     * Description:删除CAN队列设备状态对象内匹配参数deviceId的状态哦
     *
     * @param deviceId
     */
    public void removeCanState(String deviceId) {
        // Removes all CAN entries (category 1) for the id, whatever their host or open flag.
        if (TextUtils.isEmpty(deviceId))
            return;
        synchronized (mList) {
            if (mList.size() > 0) {
                Iterator<HmSubStateBean> it = mList.iterator();
                while (it.hasNext()) {
                    HmSubStateBean bean = it.next();
                    if (bean == null) {
                        it.remove();
                        continue;
                    }
                    //如果是CAN设备
                    if (bean.getDeviceCategory() == 1) {
                        if (deviceId.contentEquals(bean.getType())) {
                            it.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * Description:删除CAN 485队列设备状态对象内匹配参数deviceId的状态哦
     *
     * @param deviceId
     */
    public void removeCan485State(String deviceId) {
        // Same as the CAN version but limited to CAN 485 entries (category 3); host, type, brand
        // and addresses are not compared.
        if (TextUtils.isEmpty(deviceId))
            return;
        synchronized (mList) {
            if (mList.size() > 0) {
                Iterator<HmSubStateBean> it = mList.iterator();
                while (it.hasNext()) {
                    HmSubStateBean bean = it.next();
                    if (bean == null) {
                        it.remove();
                        continue;
                    }
                    //如果是CAN 485设备
                    if (bean.getDeviceCategory() == 3) {
                        if (deviceId.contentEquals(bean.getType())) {
                            it.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * Description:删除ZigBee队列设备状态对象集合内匹配当前参数的数据
     *
     * @param deviceId    设备deviceId
     * @param gateWayMac  网关mac地址
     * @param deviceIndex 在网关下面的位置
     */
    public void removeZigBeeState(String deviceId, String gateWayMac, int deviceIndex) {

        // The MAC argument goes through DeviceLogicUtils.removeColon before it is compared with
        // each entry's stored getGateMac(); every matching ZigBee entry is removed.
        if (TextUtils.isEmpty(gateWayMac) || TextUtils.isEmpty(deviceId))
            return;
        gateWayMac = DeviceLogicUtils.removeColon(gateWayMac);
        synchronized (mList) {
            if (mList.size() > 0) {
                Iterator<HmSubStateBean> it = mList.iterator();
                while (it.hasNext()) {
                    HmSubStateBean bean = it.next();
                    if (bean == null) {
                        it.remove();
                        continue;
                    }
                    //如果是zigbee设备
                    if (bean.getDeviceCategory() == 2) {
                        if (deviceId.contentEquals(bean.getType())
                                && gateWayMac.contentEquals(bean.getGateMac())
                                && deviceIndex == bean.getDeviceIndex()) {
                            it.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * Description:删除ZigBee队列设备状态对象集合内匹配参数deviceId的状态哦
     *
     * @param deviceId
     */
    public void removeZigBeeState(String deviceId) {
        // Removes all ZigBee entries (category 2) for the id, whatever their gateway or index.
        if (TextUtils.isEmpty(deviceId))
            return;
        synchronized (mList) {
            if (mList.size() > 0) {
                Iterator<HmSubStateBean> it = mList.iterator();
                while (it.hasNext()) {
                    HmSubStateBean bean = it.next();
                    if (bean == null) {
                        it.remove();
                        continue;
                    }
                    //如果是zigbee设备
                    if (bean.getDeviceCategory() == 2) {
                        if (deviceId.contentEquals(bean.getType())) {
                            it.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * Description:删除ZigBee队列设备状态对象集合内匹配当前参数的一条数据
     *
     * @param deviceId    设备deviceId
     * @param gateWayMac  网关mac地址
     * @param deviceIndex 在网关下面的位置
     * @param open        开关是否开
     */
    public void removeZigBeeState(String deviceId, String gateWayMac, int deviceIndex, boolean open) {
        // Like the three-argument overload but also matches the open flag, and stops after the
        // first removal.
        if (TextUtils.isEmpty(gateWayMac) || TextUtils.isEmpty(deviceId))
            return;
        gateWayMac = DeviceLogicUtils.removeColon(gateWayMac);
        synchronized (mList) {
            if (mList.size() > 0) {
                Iterator<HmSubStateBean> it = mList.iterator();
                while (it.hasNext()) {
                    HmSubStateBean bean = it.next();
                    if (bean == null) {
                        it.remove();
                        break;
                    }
                    //如果是zigbee设备
                    if (bean.getDeviceCategory() == 2) {
                        if (deviceId.contentEquals(bean.getType())
                                && gateWayMac.contentEquals(bean.getGateMac())
                                && deviceIndex == bean.getDeviceIndex()
                                && open == bean.isOpen()) {
                            it.remove();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Description:检查匹配的CAN设备状态是否超时
     *
     * @param deviceId 子设备类型
     * @param address  主机地址
     * @param open     开关是否开
     */
    public boolean isCanTimeOut(String deviceId, int address, boolean open) {
        // Returns isTimeOut() of the first CAN entry matching id, host and open flag. If nothing
        // matches the result is false, so a missing entry counts as not timed out.
        if (TextUtils.isEmpty(deviceId))
            return false;
        synchronized (mList) {
            if (mList.size() <= 0)
                return false;
            Iterator<HmSubStateBean> it = mList.iterator();
            while (it.hasNext()) {
                HmSubStateBean bean = it.next();
                //当前元素不为空，再匹配判断
                if (bean != null) {
                    //如果是CAN设备,再匹配判断
                    if (bean.getDeviceCategory() == 1 && deviceId.contentEquals(bean.getType())
                            && bean.getHostId() == address && open == bean.isOpen()) {
                        return bean.isTimeOut();
                    }
                }
            }
        }

        return false;
    }

    /**
     * Description:查询设备状态为超时的状态哦
     *
     * @param deviceId 子设备ID
     * @return
     */
    public HmSubStateBean queryTimeOutState(String deviceId) {
        // Scans all categories and removes every timed-out entry for the id. The last one found is
        // returned, so earlier timed-out entries are removed without being returned.
        if (TextUtils.isEmpty(deviceId))
            return null;
        HmSubStateBean timeOutBean = null;
        synchronized (mList) {
            if (mList.size() > 0) {
                Iterator<HmSubStateBean> it = mList.iterator();
                while (it.hasNext()) {
                    HmSubStateBean bean = it.next();
                    if (bean == null)
                        continue;
                    if (bean.isTimeOut() && deviceId.contentEquals(bean.getType())) {
                        timeOutBean = bean;
                        it.remove();
                    }
                }
            }

        }
        return timeOutBean;
    }

    /**
     * Drops null entries and entries with an empty type, which are the same entries addStateBean
     * refuses.
     */
    public void removeUnValidState() {
        synchronized (mList) {
            if (mList.size() > 0) {
                Iterator<HmSubStateBean> it = mList.iterator();
                while (it.hasNext()) {
                    HmSubStateBean bean = it.next();
                    if (bean == null || TextUtils.isEmpty(bean.getType())) {
                        it.remove();
                    }
                }
            }

        }
    }

    /**
     * Description:查询CAN类型队列设备状态对象集合内匹配当前参数的一条数据
     *
     * @param deviceId 设备deviceId
     * @param address  主机地址
     */
    public HmSubStateBean queryCanState(String deviceId, int address) {
        // Returns the first CAN entry for the id and host, whatever its open flag, or null. The
        // stored bean itself is returned, so changes to it are visible in the queue.
        if (TextUtils.isEmpty(deviceId))
            return null;
        HmSubStateBean validBean = null;
        synchronized (mList) {
            if (mList.size() > 0) {
                Iterator<HmSubStateBean> it = mList.iterator();
                while (it.hasNext()) {
                    HmSubStateBean bean = it.next();
                    if (bean == null)
                        continue;
                    //如果是CAN设备
                    if (bean.getDeviceCategory() == 1) {
                        if (address == bean.getHostId() && deviceId.contentEquals(bean.getType())) {
                            validBean = bean;
                            break;
                        }
                    }
                }
            }

        }
        return validBean;
    }


    /**
     * Description:查询CAN类型队列设备状态对象集合内匹配当前参数的一条数据
     *
     * @param deviceId     设备deviceId
     * @param address      主机地址
     * @param deviceType   设备type
     * @param deviceBrand  品牌
     * @param outerAddress 外机地址
     * @param innerAddress 室内机地址
     */
    public HmSubStateBean queryCan485State(String deviceId, int address,
                                           int deviceType, int deviceBrand,
                                           int outerAddress, int innerAddress) {
        // If both requested addresses are below 1, only an entry whose stored addresses are both
        // below 1 matches; otherwise both must be equal. So outer 0 with inner 0 finds an entry
        // stored as 0/0 but not one stored as 3/1, whereas is485StateValid would remove either.
        if (TextUtils.isEmpty(deviceId))
            return null;

        if (mList == null || mList.size() <= 0)
            return null;


        HmSubStateBean validBean = null;
        synchronized (mList) {
            Iterator<HmSubStateBean> it = mList.iterator();
            while (it.hasNext()) {
                HmSubStateBean bean = it.next();
                if (bean == null)
                    continue;
                //如果是CAN 485子设备
                if (bean.getDeviceCategory() == 3) {
                    if (address == bean.getHostId() && deviceId.contentEquals(bean.getType())
                            && bean.getDeviceType() == deviceType && bean.getDeviceBrand() == deviceBrand) {
                        if (outerAddress < 1 && innerAddress < 1) {
                            if (bean.getInnerAddress() < 1 && bean.getOuterAddress() < 1) {
                                validBean = bean;
                                break;
                            }
                        } else {
                            if (bean.getOuterAddress() == outerAddress
                                    && bean.getInnerAddress() == innerAddress) {
                                validBean = bean;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return validBean;
    }


    /**
     * Description:查询ZigBee类型队列设备状态对象集合内匹配当前参数的一条数据
     *
     * @param deviceId    设备deviceId
     * @param gateWayMac  网关mac
     * @param deviceIndex 在网关下面的位置
     */
    public HmSubStateBean queryZigBeeState(String deviceId, String gateWayMac, int deviceIndex) {
        // Normalises the MAC the same way the ZigBee removals do and returns the first entry
        // matching id, gateway and index, or null.
        if (TextUtils.isEmpty(gateWayMac) || TextUtils.isEmpty(deviceId))
            return null;
        gateWayMac = DeviceLogicUtils.removeColon(gateWayMac);
        HmSubStateBean validBean = null;
        synchronized (mList) {
            if (mList.size() > 0) {
                Iterator<HmSubStateBean> it = mList.iterator();
                while (it.hasNext()) {
                    HmSubStateBean bean = it.next();
                    if (bean == null)
                        continue;
                    //如果是zigbee设备
                    if (bean.getDeviceCategory() == 2) {
                        if (deviceId.contentEquals(bean.getType())
                                && gateWayMac.contentEquals(bean.getGateMac())
                                && deviceIndex == bean.getDeviceIndex()) {
                            validBean = bean;
                            break;
                        }
                    }
                }
            }

        }
        return validBean;
    }


    /**
     * Description:查询队列设备状态对象集合内匹配当前参数msgType(设备类型)的所有数据
     *
     * @param deviceId
     */
    public List<HmSubStateBean> queryStateByType(String deviceId) {
        // Returns null when deviceId is empty or the queue is empty. Otherwise it returns a new
        // list, possibly empty, of the queued bean objects of any category whose type equals
        // deviceId.
        if (TextUtils.isEmpty(deviceId))
            return null;
        List<HmSubStateBean> totalList = null;
        synchronized (mList) {
            if (mList.size() > 0) {
                totalList = new ArrayList<>();
                for (HmSubStateBean bean : mList) {
                    if (bean == null)
                        continue;
                    if (deviceId.contentEquals(bean.getType())) {
                        totalList.add(bean);
                    }
                }
            }

        }

        return totalList;
    }

    /**
     * Description:查询队列内匹配当前参数deviceId(设备类型)的所有数据个数
     *
     * @param deviceId
     */
    public int queryStateCountByType(String deviceId) {
        // Turns both the null and the empty results of queryStateByType into a count; for example,
        // three queued entries for the id give 3.
        if (TextUtils.isEmpty(deviceId))
            return 0;
        List<HmSubStateBean> list = queryStateByType(deviceId);
        return list != null ? list.size() : 0;
    }


    /**
     * Empties the queue for all categories at once, including entries that have not timed out.
     */
    public void clearAllState() {
        // Takes the list lock like the other methods.
        synchronized (mList) {
            if (mList.size() > 0)
                mList.clear();
        }
    }



}
