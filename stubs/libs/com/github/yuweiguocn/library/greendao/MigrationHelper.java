/*
 * Stand-in for GreenDaoUpgradeHelper's MigrationHelper (com.github.yuweiguocn), which no registry
 * serves: moves each DAO's table to a temp table, creates the table anew from the DAO, copies back
 * the columns both have (a new NOT NULL column gets 0), and drops the temp table, so the rows stay.
 */
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

public class MigrationHelper {

    @SafeVarargs
    public static void migrate(SQLiteDatabase sqliteDb, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqliteDb);
        try {
            for (Class<? extends AbstractDao<?, ?>> dao : daoClasses) {
                String table = new DaoConfig(db, dao).tablename;
                if (!columns(db, table).isEmpty()) {
                    db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + table + "_TEMP\"");
                }
                dao.getMethod("createTable", Database.class, boolean.class).invoke(null, db, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (Class<? extends AbstractDao<?, ?>> dao : daoClasses) {
            String table = new DaoConfig(db, dao).tablename;
            List<String[]> old = columns(db, table + "_TEMP");
            if (old.isEmpty()) {
                continue;
            }
            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            for (String[] column : columns(db, table)) {
                boolean common = false;
                for (String[] o : old) {
                    common |= o[0].equals(column[0]);
                }
                if (common || "1".equals(column[1])) {
                    into.append(into.length() > 0 ? "," : "").append('"').append(column[0]).append('"');
                    select.append(select.length() > 0 ? "," : "").append(common ? "\"" + column[0] + "\"" : "0");
                }
            }
            db.execSQL("INSERT INTO \"" + table + "\" (" + into + ") SELECT " + select + " FROM \"" + table + "_TEMP\"");
            db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        }
    }

    /** The table's columns as {name, notnull}; empty when there is no such table. */
    private static List<String[]> columns(Database db, String table) {
        List<String[]> columns = new ArrayList<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (c.moveToNext()) {
                columns.add(new String[]{c.getString(c.getColumnIndex("name")), c.getString(c.getColumnIndex("notnull"))});
            }
        }
        return columns;
    }
}
