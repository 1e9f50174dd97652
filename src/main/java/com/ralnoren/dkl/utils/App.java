package com.ralnoren.dkl.utils;

import android.content.Context;

/**
 * The main screen while it lives: MainActivity sets it in onCreate and clears it in onDestroy.
 */
public class App {
    public static Context context;
}
