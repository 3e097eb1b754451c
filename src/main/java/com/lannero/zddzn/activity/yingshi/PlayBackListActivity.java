/*
 * Lists one day's recordings of a camera channel and plays the one tapped. initData builds a
 * midnight-to-midnight window. search fetches the recordings from the camera on a worker thread
 * and hands them back on the main thread, where each becomes a row of start and stop times. A tap
 * plays that recording through the single player made in initData, drawn on the layout's surface;
 * the player's handler retitles the screen once playback starts, and onDestroy releases it.
 * player, search and label take the screen as a parameter, so they work for any screen whose
 * layout has the same surface and tv_camera views.
 */
package com.lannero.zddzn.activity.yingshi;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

/**
 * Recordings of a camera channel ("com.videogo.EXTRA_CAMERA_INFO") on a day ("queryDate"), searched
 * on the camera's storage and listed; the one chosen plays.
 */
public class PlayBackListActivity extends BaseActivity {
    /**
     * Stays null when the camera or the day was missing, which is why onDestroy checks it before
     * release.
     */
    private EZPlayer mPlayer;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_camera_play;
    }

    @Override
    protected void initData() {
        EZCameraInfo camera = getIntent().getParcelableExtra("com.videogo.EXTRA_CAMERA_INFO");
        Date day = (Date) getIntent().getSerializableExtra("queryDate");
        setTittleText(R.string.camera_playback);
        ((TextView) findViewById(R.id.tv_camera)).setText((camera == null ? "" : camera.getDeviceSerial() + " #" + camera.getCameraNo())
                + (day == null ? "" : " " + DateTimeUtil.formatDateToString(day, "yyyy-MM-dd")));
        // Without both extras the header is still filled, but nothing is searched or played.
        if (camera == null || day == null) {
            return;
        }
        mPlayer = player(this, camera.getDeviceSerial(), camera.getCameraNo());
        // The window opens at midnight of the chosen day in the device's time zone and closes one
        // calendar day later; a day value at 14:30:15 gives 00:00:00 to 00:00:00 of the next day.
        Calendar start = Calendar.getInstance();
        start.setTime(day);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        // end is a copy, so adding a day to it leaves start unchanged.
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 1);
        // The click handler indexes the same files list the rows are built from, so row positions
        // match recordings one to one; an empty result leaves the list empty.
        search(this, camera.getDeviceSerial(), camera.getCameraNo(), start, end, files -> {
            List<String> names = new ArrayList<>();
            for (EZDeviceRecordFile file : files) {
                names.add(label(file.getStartTime()) + " - " + label(file.getStopTime()));
            }
            ListView list = findViewById(R.id.list_records);
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
            // mPlayer is already set above, before search starts, so the handler can use it.
            list.setOnItemClickListener((parent, view, position, id) -> mPlayer.startPlayback(files.get(position)));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.release();
        }
    }

    /** A player of the channel on the screen's surface, which names the recording it plays once it plays. */
    static EZPlayer player(BaseActivity screen, String deviceSerial, int cameraNo) {
        // One player per call; the caller owns it and must release it, as onDestroy does.
        EZPlayer player = BaseApp.getOpenSDK().createPlayer(deviceSerial, cameraNo);
        player.setSurfaceHold(((SurfaceView) screen.findViewById(R.id.surface)).getHolder());
        // The handler runs on the main looper, so the title view can be changed from player
        // messages whichever thread sends them.
        player.setHandler(new Handler(Looper.getMainLooper(), msg -> {
            // Only the play-success message is acted on, and its obj is cast to the recording that
            // started.
            if (msg.what == EZConstants.EZPlaybackConstants.MSG_REMOTEPLAYBACK_PLAY_SUCCUSS) {
                ((TextView) screen.findViewById(R.id.tv_camera)).setText(screen.getString(R.string.camera_playback) + " "
                        + label(((EZDeviceRecordFile) msg.obj).getStartTime()));
            }
            // Every message is reported as handled, including the ones ignored.
            return true;
        }));
        return player;
    }

    /** The channel's recordings from start to end, searched off the main thread and handed to then on it. */
    static void search(BaseActivity screen, String deviceSerial, int cameraNo, Calendar start, Calendar end, Consumer<List<EZDeviceRecordFile>> then) {
        // The device search blocks, so it runs on a plain thread that is not tied to the screen's
        // lifetime.
        new Thread(() -> {
            List<EZDeviceRecordFile> files = new ArrayList<>();
            try {
                files.addAll(BaseApp.getOpenSDK().searchRecordFileFromDevice(deviceSerial, cameraNo, start, end));
            } catch (BaseException e) {
                // A failed search is only logged; then still receives the empty list, so the
                // screen shows no rows rather than an error.
                e.printStackTrace();
            }
            // Posting back to the UI thread lets then touch views.
            screen.runOnUiThread(() -> then.accept(files));
        }).start();
    }

    /**
     * Shows only the time of day on a 24-hour clock, so 9:05:03 pm becomes 21:05:03.
     */
    static String label(Calendar time) {
        return DateTimeUtil.formatDateToString(time.getTime(), "HH:mm:ss");
    }
}
