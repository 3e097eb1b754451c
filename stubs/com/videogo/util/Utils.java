// Stand-in for the camera cloud's SDK (com.videogo), which can't be had here.
package com.videogo.util;

import android.content.Context;

public class Utils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
