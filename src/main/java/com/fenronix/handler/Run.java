package com.fenronix.handler;

import android.os.Handler;
import android.os.Looper;

import com.fenronix.handler.runable.Action;

import java.util.concurrent.CountDownLatch;

/**
 * 线程切换工具
 */
public class Run {
    /**
     * Runs the action on the UI thread and returns when it has run: at once on the UI thread,
     * otherwise posted there while the calling thread waits.
     */
    public static void onUiSync(final Action action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.call();
            return;
        }
        final CountDownLatch done = new CountDownLatch(1);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    action.call();
                } finally {
                    done.countDown();
                }
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
