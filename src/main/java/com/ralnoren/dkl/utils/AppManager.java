package com.ralnoren.dkl.utils;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import com.ralnoren.dkl.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Stack of the app's open screens; BaseActivity adds each in onCreate and removes it in onDestroy.
 * The top of the stack is the current activity.
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The top screen, or null when none is open.
     */
    public AppCompatActivity currentActivity() {
        return activityStack.isEmpty() ? null : (AppCompatActivity) activityStack.lastElement();
    }

    /**
     * Finishes the top screen.
     */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * Finishes every open screen of the given class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }

    /**
     * Finishes every screen but the login screen.
     */
    public void finishAllExpectLoginActivity() {
        List<Activity> others = new ArrayList<>();
        for (Activity activity : activityStack) {
            if (!(activity instanceof LoginActivity)) {
                others.add(activity);
            }
        }
        for (Activity activity : others) {
            finishActivity(activity);
        }
    }
}
