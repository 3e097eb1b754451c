/*
 * Checks the weather shown in MainActivity's header and in WeatherInfoActivity, with the logged-in
 * user's home added and a report stored in the CloudServer. The located city is chosen through the
 * location.city system property, set in setUp and cleared in tearDown, and a test can override it
 * before building MainActivity.
 */
package com.lannero.zddzn.activity.user;

import static com.lannero.zddzn.Jobs.nextStarted;
import static com.lannero.zddzn.Jobs.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.lannero.zddzn.Jobs;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.cloud.CloudServer;

/** U7: the home tab's header and the weather screen show the located city's weather. */
@RunWith(RobolectricTestRunner.class)
public class WeatherJobTest {
    private CloudServer cloud;

    @Before
    public void setUp() throws Exception {
        cloud = Jobs.startCloud();
        Jobs.logIn(cloud, "13800000003");
        cloud.addHome("13800000003", "Home");
        System.setProperty("location.city", "深圳市");
        // The report's wendu, shidu, pm25 and forecast type feed the temperature, humidity,
        // pollution level and weather texts checked below.
        cloud.putWeather("101280601", "{\"wendu\":\"21\",\"shidu\":\"60%\",\"pm25\":120,\"quality\":\"良\","
                + "\"forecast\":[{\"type\":\"雷阵雨\",\"fl\":\"3级\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so the property does not reach other tests run in the same JVM.
        System.clearProperty("location.city");
        Jobs.stopCloud(cloud);
    }

    @Test
    public void locatedCityWeatherShows() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> {
            // Looked up on each poll, since the header may not be laid out yet; hence the null
            // check.
            TextView headerTemp = main.findViewById(R.id.tv_temp);
            return headerTemp != null && "21℃".contentEquals(headerTemp.getText());
        });
        main.findViewById(R.id.lay_weather).performClick();
        Intent next = nextStarted(main);

        WeatherInfoActivity weather = Robolectric.buildActivity(WeatherInfoActivity.class, next).setup().get();
        TextView pm = weather.findViewById(R.id.tv_pm);
        // A pm25 of 120 must show as 轻度污染 on tv_pm.
        waitFor(() -> "轻度污染".contentEquals(pm.getText()));
        assertEquals("雷阵雨", ((TextView) weather.findViewById(R.id.tv_weather)).getText().toString());
        assertEquals("60%", ((TextView) weather.findViewById(R.id.tv_out_hudimy)).getText().toString());
    }

    /** U7: for a city the weather service has no report for, the weather screen shows the service's text. */
    @Test
    public void cityWithoutAReportShowsTheServiceText() throws Exception {
        // Replaces setUp's city with one that has no stored report.
        System.setProperty("location.city", "北京市");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the weather tile to exist before tapping it.
        waitFor(() -> main.findViewById(R.id.lay_weather) != null);
        main.findViewById(R.id.lay_weather).performClick();
        WeatherInfoActivity weather = Robolectric.buildActivity(WeatherInfoActivity.class, nextStarted(main)).setup().get();
        waitFor(() -> Jobs.showsText(weather.getWindow().getDecorView(), "no weather for this city"));
    }
}
