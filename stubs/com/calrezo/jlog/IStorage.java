// Stand-in for the device SDK's logger (com.calrezo.jlog), not served by the registry.
package com.calrezo.jlog;

import java.io.File;

/** Where finished log files are handed on to. */
public interface IStorage {
    void upload(File logFile);
}
