/*
 * Holds the state shared by scene and trigger entries, each tied to one target: a host, a ZigBee
 * gateway, a sub-device, or an existing action being edited. Which constructor is used sets the
 * target, and mType records its kind. Subclasses keep per-position view holders in mHolderList and
 * per-child configurations in mChildConfigList, and read them through findViewHolder and
 * findConfig, which return null when nothing is stored. Every write to the order goes through
 * setOrder, so a negative order is stored as ORDER_DEFAULT.
 */
package com.lannero.zddzn.base;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.adapter.AddActionSubItemAdapter;
import com.lannero.zddzn.bean.local.AddSceneBaseConfig;
import com.lannero.zddzn.bean.local.EditActionBean;
import com.lannero.zddzn.bean.local.ExtendSubDeviceBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.interfaces.AddSceneInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 情景模式、触发模式操作实体基类
 */
public abstract class AddSceneBaseEntity<T extends RecyclerView.ViewHolder, R extends AddSceneBaseConfig, P extends RecyclerView.ViewHolder> implements AddSceneInterface<T, P> {
    /**
     * Values for mType, passed to every constructor.
     */
    public static final int                  TYPE_ZIGBEE_GATE  = 1;
    public static final int                  TYPE_CAN_GATE     = 2;
    public static final int                  TYPE_ZIGBEE_CHILD = 3;
    public static final int                  TYPE_CAN_CHILD    = 4;
    /**
     * Marks an entry with no chosen order; setOrder stores it for any negative input, and it is
     * also the starting value.
     */
    public static final int                  ORDER_DEFAULT     = Integer.MAX_VALUE;
    public static final String               OPEN              = "打开";
    public static final String               CLOSE             = "关闭";
    protected              int               mType;//ZIGBEE网关、CAN网关、ZIGBEE子设备、CAN子设备
    protected              HostBean          mHostBean;
    protected              ExtendSubDeviceBean    mZigBeeSubDevice;
    protected              ZigBeeGateInfo    mZigBeeGate;
    /**
     * Stays false unless the action bean or a constructor argument sets it.
     */
    protected boolean                     mHasConfig    = false;
    /**
     * View holders keyed by adapter position, filled by subclasses and read through
     * findViewHolder.
     */
    protected Map<Integer, T>             mHolderList;
    protected P                           mParrentViewHolder;
    protected EditActionBean              mActionInfo;
    protected AddActionSubItemAdapter     mChildAdapter;
    protected List<R>                     mChildConfigList;
    /**
     * Private, so every change passes through setOrder's negative check.
     */
    private int                           mOrder        = ORDER_DEFAULT;
    protected SelectOrderInterface        mOrderInterface;
    /**
     * Progress defaults to a 0 to 100 scale; the setters change either bound without any range
     * check.
     */
    protected int                         mMaxProgress  = 100;
    protected int                         mCurrProgress = 0;
    protected String                      mRoomName;
    protected String                      mDeviceName;
    
    /**
     * Editing form: an empty config list is created here. The config flag and order are copied
     * only when the action is non-null; otherwise the order stays ORDER_DEFAULT.
     */
    public AddSceneBaseEntity(int type, EditActionBean actionInfo, SelectOrderInterface orderInterface) {
        mType = type;
        mHolderList = new HashMap<>();
        mActionInfo = actionInfo;
        mChildConfigList = new ArrayList<>();
        mOrderInterface = orderInterface;
        if (actionInfo != null) {
            mHasConfig = actionInfo.isHasConfig();
            setOrder(actionInfo.getOrder());
        }
    }
    
    /**
     * This and the next two device forms store the caller's config list by reference. If that list
     * is null, findConfig creates an empty one on first use. mOrderInterface stays null here until
     * setOrderInterface is called.
     */
    public AddSceneBaseEntity(int type, ExtendSubDeviceBean zigBeeSubDevice, boolean hasConfig, List<R> childConfig) {
        mType = type;
        mZigBeeSubDevice = zigBeeSubDevice;
        mHasConfig = hasConfig;
        mChildConfigList = childConfig;
        mHolderList = new HashMap<>();
    }
    
    public AddSceneBaseEntity(int type, HostBean hostBean, boolean hasConfig, List<R> childConfig) {
        mType = type;
        mHostBean = hostBean;
        mHasConfig = hasConfig;
        mChildConfigList = childConfig;
        mHolderList = new HashMap<>();
    }
    
    public AddSceneBaseEntity(int type, ZigBeeGateInfo zigBeeGate, boolean hasConfig, List<R> childConfig) {
        mType = type;
        mZigBeeGate = zigBeeGate;
        mHasConfig = hasConfig;
        mChildConfigList = childConfig;
        mHolderList = new HashMap<>();
    }
    
    /**
     * Returns null for a position with no stored holder.
     */
    protected T findViewHolder(int position) {
        if (mHolderList == null) {
            mHolderList = new HashMap<>();
        }
        
        return mHolderList != null && mHolderList.containsKey(position) ? mHolderList.get(position) : null;
    }
    
    public int getType() {
        return mType;
    }
    
    public HostBean getHostBean() {
        return mHostBean;
    }
    
    public ExtendSubDeviceBean getZigBeeSubDevice() {
        return mZigBeeSubDevice;
    }
    
    public ZigBeeGateInfo getZigBeeGate() {
        return mZigBeeGate;
    }
    
    public boolean hasConfig() {
        return mHasConfig;
    }
    
    public List<R> getChildConfigList() {
        return mChildConfigList;
    }
    
    public int getMaxProgress() {
        return mMaxProgress;
    }
    
    public int getCurrProgress() {
        return mCurrProgress;
    }
    
    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
    }
    
    public void setCurrProgress(int currProgress) {
        mCurrProgress = currProgress;
    }
    
    public SelectOrderInterface getOrderInterface() {
        return mOrderInterface;
    }
    
    public void setOrderInterface(SelectOrderInterface orderInterface) {
        mOrderInterface = orderInterface;
    }
    
    /**
     * Returns the stored config only below the list size. For example, with two configs,
     * childPosition 1 returns the second one and childPosition 2 returns null.
     */
    protected R findConfig(int childPosition) {
        if (mChildConfigList == null) {
            mChildConfigList = new ArrayList<>();
        }
        return mChildConfigList.size() > childPosition ? mChildConfigList.get(childPosition) : null;
    }
    
    @Override
    public void updateOrder(int order) {
        setOrder(order);
    }
    
    public int getOrder() {
        return mOrder;
    }
    
    /**
     * Example: setOrder(3) stores 3, setOrder(0) stores 0, and setOrder(-1) stores
     * Integer.MAX_VALUE.
     */
    public void setOrder(int order) {
        if (order > -1) {
            mOrder = order;
        } else {
            mOrder = ORDER_DEFAULT;
        }
    }
    
    /**
     * Callback that takes the entity itself as its argument; this class stores and hands it out
     * but makes no call to it.
     */
    public interface SelectOrderInterface {
        void onOrderSelect(AddSceneBaseEntity addSceneBaseEntity);
    }
}
