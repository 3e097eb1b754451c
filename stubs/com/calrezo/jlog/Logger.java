// Stand-in for the device SDK's logger (com.calrezo.jlog), not served by the registry.
package com.calrezo.jlog;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** Logs to logcat while debugging, and the chosen levels to a file in the app's files folder. */
public class Logger {
    private final Builder config;

    private Logger(Builder builder) {
        config = builder;
    }

    public void d(String msg) {
        log("DEBUG", Log.DEBUG, msg);
    }

    public void i(String msg) {
        log("INFO", Log.INFO, msg);
    }

    public void e(String msg) {
        log("ERROR", Log.ERROR, msg);
    }

    public void e(String tag, String msg) {
        log("ERROR", Log.ERROR, tag + ": " + msg);
    }

    public void e(Throwable t) {
        log("ERROR", Log.ERROR, Log.getStackTraceString(t));
    }

    private void log(String level, int priority, String msg) {
        if (config.debug) {
            Log.println(priority, config.tag, String.valueOf(msg));
        }
        if (config.writeToFile && config.levelsForFile.contains(level) && config.context != null) {
            SimpleDateFormat format = new SimpleDateFormat(config.timeFormat, Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            String time = format.format(new Date(System.currentTimeMillis() + config.zoneOffset));
            File dir = new File(config.context.getFilesDir(), config.logDir);
            dir.mkdirs();
            File file = new File(config.context.getFilesDir(), config.logPrefix + ".log");
            file.getParentFile().mkdirs();
            try (FileWriter w = new FileWriter(file, true)) {
                w.write(time + " " + level + "/" + config.tag + ": " + msg + "\n");
            } catch (IOException ignored) {
                // a log line that cannot be written is dropped
            }
        }
    }

    public static class Builder {
        private final Context context;
        private final String tag;
        private boolean debug;
        private boolean writeToFile;
        private String logDir = "log";
        private String logPrefix = "log";
        private int logSegment;
        private List<String> levelsForFile = new ArrayList<>();
        private long zoneOffset;
        private String timeFormat = "yyyy-MM-dd HH:mm:ss";
        private int packagedLevel;
        private IStorage storage;

        private Builder(Context context, String tag) {
            this.context = context;
            this.tag = tag;
        }

        public static Builder newBuilder(Context context, String tag) {
            return new Builder(context, tag);
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder writeToFile(boolean writeToFile) {
            this.writeToFile = writeToFile;
            return this;
        }

        public Builder setLogDir(String logDir) {
            this.logDir = logDir;
            return this;
        }

        public Builder setLogPrefix(String logPrefix) {
            this.logPrefix = logPrefix;
            return this;
        }

        public Builder setLogSegment(int hours) {
            this.logSegment = hours;
            return this;
        }

        public Builder setLogLevelsForFile(List<String> levels) {
            this.levelsForFile = levels;
            return this;
        }

        public Builder setZoneOffset(long offset) {
            this.zoneOffset = offset;
            return this;
        }

        public Builder setTimeFormat(String timeFormat) {
            this.timeFormat = timeFormat;
            return this;
        }

        public Builder setPackagedLevel(int level) {
            this.packagedLevel = level;
            return this;
        }

        public Builder setStorage(IStorage storage) {
            this.storage = storage;
            return this;
        }

        public Logger build() {
            return new Logger(this);
        }
    }
}
