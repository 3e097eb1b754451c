/*
 * Wraps one entry in the list of conditions and actions picked while adding a scene. Each
 * constructor fills exactly one payload (trigger event, time range, timing, action or scene) or,
 * for the int constructor, only the event type, and all but the no-argument one stamp the creation
 * time. compareTo orders entries by event type first and by that creation time within a type, so
 * that sorting the list groups conditions before actions.
 */
package com.lannero.zddzn.bean.local;

/**
 * des: 进入添加场景所选动作的集合
 */

public class AddActionItemBean implements Comparable<AddActionItemBean> {

    public final static int TRIGGER_ANY = 0;
    public final static int TRIGGER_ALL = 1;
    public final static int TRIGGER_ACTION = 2;
    public final static int TRIGGER_SCENE = 3;
    public final static int ADD_MUST = 4;
    public final static int ADD_SELECTABLE = 5;
    public final static int ADD_ACTION = 6;
    private int mEventType;// 0-任意条件触发，1--全部条件触发，2--动作触发，3--添加场景，4--必然添加，5--可选添加
    private AddActionEventBean mTriggerEnv;//如果是任意条件触发或者全部条件触发，则去找到对应的条件触发 的集合
    private AutoSceneTimeAreaBean mTimeArea;//如果是时间区域，则走这里
    private AutoEventTimingBean mTime;
    private EditActionBean mAction;// 如果是动作项，则走这一分支
    private SceneBean mScene;//添加场景，需要
    /**
     * Used by compareTo as the tie-break within one event type; the no-argument constructor leaves
     * it 0, so such an entry sorts before every other entry of its type.
     */
    private long mAddTime;

    public AddActionItemBean() {
    }

    public AddActionItemBean(int type) {
        mEventType = type;
        mAddTime = System.currentTimeMillis();
    }

    /**
     * Like the other payload constructors, this leaves mEventType at 0, which is TRIGGER_ANY,
     * until setEventType is called.
     */
    public AddActionItemBean(AddActionEventBean triggerEnv) {
        mTriggerEnv = triggerEnv;
        mAddTime = System.currentTimeMillis();
    }

    public AddActionItemBean(AutoSceneTimeAreaBean timeArea) {
        mTimeArea = timeArea;
        mAddTime = System.currentTimeMillis();
    }

    public AddActionItemBean(AutoEventTimingBean time) {
        mTime = time;
        mAddTime = System.currentTimeMillis();
    }

    public AddActionItemBean(EditActionBean action) {
        mAction = action;
        mAddTime = System.currentTimeMillis();
    }

    public AddActionItemBean(SceneBean scene) {
        mScene = scene;
        mAddTime = System.currentTimeMillis();
    }

    public int getEventType() {
        return mEventType;
    }

    public void setEventType(int eventType) {
        mEventType = eventType;
    }

    public AddActionEventBean getTriggerEnv() {
        return mTriggerEnv;
    }

    public AutoSceneTimeAreaBean getTimeArea() {
        return mTimeArea;
    }

    public AutoEventTimingBean getTime() {
        return mTime;
    }

    public void setTime(AutoEventTimingBean time) {
        mTime = time;
    }

    public EditActionBean getAction() {
        return mAction;
    }

    public void setAction(EditActionBean action) {
        mAction = action;
    }

    public SceneBean getScene() {
        return mScene;
    }

    public void setScene(SceneBean scene) {
        mScene = scene;
    }

    public long getAddTime() {
        return mAddTime;
    }

    /**
     * The resulting order is TRIGGER_ANY, then ADD_MUST, then TRIGGER_ALL, then ADD_SELECTABLE,
     * then TRIGGER_ACTION, then TRIGGER_SCENE, and ADD_ACTION last; for example, TRIGGER_ALL
     * against ADD_SELECTABLE falls through to return -1, so the all-conditions entry comes first.
     */
    @Override
    public int compareTo(AddActionItemBean bean) {
        // 按照条件将bean分类
        if (bean == null) {
            // A null argument always sorts before this entry.
            return 1;
        }
        switch (mEventType) {
            case TRIGGER_ACTION:
            case TRIGGER_SCENE:// 如果自己是 动作 或者 场景
                if (bean.getEventType() == mEventType) {// 同类之间按添加时间排序
                    // Compares the long difference instead of casting it to int, so large gaps
                    // cannot overflow; for example, times of 1000 and 1500 give -500 and so -1,
                    // while equal times give 1.
                    return getAddTime() - bean.getAddTime() < 0 ? -1 : 1;
                }
                if (bean.getEventType() == ADD_ACTION) {
                    return -1;
                }
                if (bean.getEventType() == TRIGGER_ACTION || bean.getEventType() == TRIGGER_SCENE) {
                    // Between an action and a scene, the smaller constant wins, so TRIGGER_ACTION
                    // (2) comes before TRIGGER_SCENE (3).
                    return mEventType < bean.getEventType() ? -1 : 1;
                }
                return 1;
            case TRIGGER_ALL:
                //如果是全部条件触发，则只能排在任意，全部后面
                if (bean.getEventType() == TRIGGER_ALL) {
                    return getAddTime() - bean.getAddTime() > 0 ? 1 : -1;
                }
                if (bean.getEventType() == TRIGGER_ANY) {
                    return 1;
                }
                if (bean.getEventType() == ADD_MUST) {//如果是定时必然执行，则定时在最前面
                    return 1;
                }
                //其他情况，都排它后面
                return -1;
            case ADD_MUST:
                if (bean.getEventType() == TRIGGER_ANY) {
                    return 1;
                }
                // Against any type other than TRIGGER_ANY, this reaches the final return -1,
                // placing ADD_MUST ahead of it.
                break;
            case TRIGGER_ANY:
                if (bean.getEventType() == TRIGGER_ANY) {
                    return getAddTime() - bean.getAddTime() > 0 ? 1 : -1;
                }
                //其他情况，都排在它前面
                return -1;
            case ADD_SELECTABLE:
                if (bean.getEventType() == TRIGGER_ANY) {
                    return 1;
                }
                if (bean.getEventType() == TRIGGER_ALL) {
                    return 1;
                } else if (bean.getEventType() == 4) {
                    return 1;
                }
                break;
            default:
                // ADD_ACTION and any unknown type sort after every non-null entry.
                return 1;
        }
        return -1;
    }
}
