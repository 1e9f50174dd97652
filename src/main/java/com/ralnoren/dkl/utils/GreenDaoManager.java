package com.ralnoren.dkl.utils;

import com.ralnoren.dkl.base.KHBApplication;
import com.ralnoren.dkl.greendao.gen.DaoMaster;
import com.ralnoren.dkl.greendao.gen.DaoSession;

/**
 * Opens the chat database once (through MySQLiteOpenHelper, which migrates it on a schema change)
 * and hands out sessions on it.
 */
public class GreenDaoManager {
    private static final String DB_NAME = "chat.db";
    private static GreenDaoManager sInstance;
    private final DaoMaster mDaoMaster;

    private GreenDaoManager() {
        mDaoMaster = new DaoMaster(new MySQLiteOpenHelper(KHBApplication.getApp(), DB_NAME).getWritableDatabase());
    }

    public static synchronized GreenDaoManager getInstance() {
        if (sInstance == null) {
            sInstance = new GreenDaoManager();
        }
        return sInstance;
    }

    public DaoSession getNewSession() {
        return mDaoMaster.newSession();
    }
}
