/*
 * A no-argument, no-result block that Run executes on the UI thread.
 */
package com.fenronix.handler.runable;

/**
 * 一段要在指定线程执行的代码
 */
public interface Action {
    void call();
}
