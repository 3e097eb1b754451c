/*
 * Two Robolectric tests of the local greenDAO store, both reaching it through
 * BaseApp.getApp().getDaoSession(). The first inserts rooms for two homes, makes one of them
 * current through SPHelper, and checks that GreenDaoUtil's room reads are held to that home. The
 * second stores a HomeBean whose value is a list, clears the session's entity cache, and reads the
 * row back so the list has to be rebuilt from its stored column.
 */
package com.lannero.zddzn.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.bean.local.HomeBean;
import com.lannero.zddzn.bean.local.HomeListBean;
import com.lannero.zddzn.bean.local.RoomBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The app's database: rooms read back by the current home, and a home list kept through its converter. */
@RunWith(RobolectricTestRunner.class)
public class GreenDaoUtilTest {

    /**
     * Fills only the home id, room id and name, and leaves every other field at the bean's
     * default.
     */
    private static RoomBean room(int homeId, int roomId, String name) {
        RoomBean room = new RoomBean();
        room.setHomeId(homeId);
        room.setRoomId(roomId);
        room.setRoomName(name);
        return room;
    }

    @Test
    public void roomsAreReadForTheCurrentHomeOnly() {
        // insertOrReplaceInTx writes all three rooms in one transaction and replaces a row whose
        // key is already present rather than failing.
        BaseApp.getApp().getDaoSession().getRoomBeanDao().insertOrReplaceInTx(
                Arrays.asList(room(1, 10, "Kitchen"), room(2, 20, "Study"), room(1, 11, "Hall")));
        // The expected results below follow from this choice: home 1 holds rooms 10 and 11, and
        // home 2 holds only room 20.
        SPHelper.putInt("currentHomeId", 1);
        List<RoomBean> rooms = GreenDaoUtil.getCurrentRoomList();
        // Kitchen and Hall are the two rooms; Study belongs to home 2.
        assertEquals(2, rooms.size());
        assertEquals("Hall", GreenDaoUtil.getRoomBeanInfo(11).getRoomName());
        // Room 20 is in the table but under home 2, so null here shows the lookup by room id is
        // also held to the current home.
        assertNull(GreenDaoUtil.getRoomBeanInfo(20));
    }

    @Test
    public void homeListSurvivesTheDatabase() {
        HomeListBean home = new HomeListBean();
        home.setHomeId(4);
        home.setHomeName("Sea View");
        HomeBean homes = new HomeBean();
        homes.setHomeList(Collections.singletonList(home));
        BaseApp.getApp().getDaoSession().getHomeBeanDao().insert(homes);
        // Clearing the session's cached entities makes loadAll build a new bean from the stored
        // row; without this the object inserted above could come back unchanged and the list would
        // never pass through its column form.
        BaseApp.getApp().getDaoSession().clear();
        HomeBean read = BaseApp.getApp().getDaoSession().getHomeBeanDao().loadAll().get(0);
        assertEquals("Sea View", read.getHomeList().get(0).getHomeName());
    }
}
