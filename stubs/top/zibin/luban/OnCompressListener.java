// Stand-in for Luban (top.zibin.luban), not served by the registry.
package top.zibin.luban;

import java.io.File;

/** Told when compression starts, and of the file it made or the error that stopped it. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
