/*
 * Stand-in for the iFlytek usage-statistics collector: events are not reported anywhere.
 */
package com.iflytek.sunflower;

import android.content.Context;

public class FlowerCollector {
    public static void onEvent(Context context, String eventId) {
    }
}
