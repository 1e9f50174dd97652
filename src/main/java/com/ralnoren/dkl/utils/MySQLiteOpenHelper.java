/*
 * Opens the greenDAO database. When the schema version rises, it logs the old and new version
 * numbers and passes the thread and message DAO classes to MigrationHelper, which moves their
 * existing rows into the new schema.
 */
package com.ralnoren.dkl.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.ralnoren.dkl.greendao.gen.DaoMaster;
import com.ralnoren.dkl.greendao.gen.IMessageColumnDao;
import com.ralnoren.dkl.greendao.gen.IThreadColumnDao;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {
    public MySQLiteOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("SQLite", "数据库从" + oldVersion + "升级到" + newVersion);
        // Only the two DAO classes named here are handled by this migration, so a new entity's DAO
        // has to be added to this call for its rows to be carried over.
        MigrationHelper.migrate(db, IThreadColumnDao.class, IMessageColumnDao.class);
    }
}
