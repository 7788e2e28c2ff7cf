package com.philips.olfapure.utils;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public final class DimensionUtils {

    private DimensionUtils() {
    }

    /**
     * The screen's size in pixels, as a rect from (0, 0).
     */
    public static Rect screenRectPx() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }
}
