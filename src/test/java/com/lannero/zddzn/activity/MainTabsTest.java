/*
 * Logs a user with one home into CloudServer, opens the main screen's Mine tab and clicks first
 * its header, then every laid-out row of its settings list. Each click is expected to start some
 * activity whose intent names a component.
 */
package com.lannero.zddzn.activity;

import static com.lannero.zddzn.Jobs.nextStarted;
import static com.lannero.zddzn.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.Jobs;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.user.PersonalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.cloud.CloudServer;

/** M4: the Mine tab's header opens the personal screen and each settings row opens its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp") // room below the placeholder views for the tab's list
public class MainTabsTest {
    private static final String PHONE = "13800000007";
    private CloudServer cloud;

    @Before
    public void logIn() throws Exception {
        cloud = Jobs.startCloud();
        Jobs.logIn(cloud, PHONE);
        cloud.addHome(PHONE, "Home");
    }

    @After
    public void stopCloud() throws Exception {
        Jobs.stopCloud(cloud);
    }

    @Test
    public void mineTabOpensItsScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.openTab(main, 3);
        // The tab's views may not exist right after the tab click, so the test waits for the
        // header.
        waitFor(() -> main.findViewById(R.id.lay_user_header) != null);
        main.findViewById(R.id.lay_user_header).performClick();
        assertEquals(PersonalActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // The list is looked up under the header's parent, so it is the Mine tab's list and not
        // another tab's view with the same recyclerView id.
        RecyclerView rows = (RecyclerView) ((View) main.findViewById(R.id.lay_user_header).getParent()).findViewById(R.id.recyclerView);
        // Only rows that have been laid out are visited, since getChildCount counts child views,
        // not adapter items.
        waitFor(() -> rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // A row is either lay_item itself or contains it.
            View item = row.getId() == R.id.lay_item ? row : row.findViewById(R.id.lay_item);
            item.performClick();
            // nextStarted passes over the permission and camera-picker intents and consumes the
            // one it returns, so each row must start its own screen before the next row is
            // clicked.
            Intent opened = nextStarted(main);
            assertNotNull(opened.getComponent());
        }
    }
}
