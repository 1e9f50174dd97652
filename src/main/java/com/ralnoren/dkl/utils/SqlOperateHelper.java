/*
 * Static data access for two greenDAO tables, conversation threads and chat messages. The DAOs are
 * fetched once when the class is loaded and reused by every method. Thread rows are found by an
 * ownerId and threadId pair. Message queries read the whole table and keep rows exchanged in
 * either direction between two users.
 */
package com.ralnoren.dkl.utils;

import android.text.TextUtils;

import com.ralnoren.dkl.greendao.gen.IMessageColumnDao;
import com.ralnoren.dkl.greendao.gen.IThreadColumnDao;
import com.ralnoren.dkl.ui.chat.bean.IMessageColumn;
import com.ralnoren.dkl.ui.chat.bean.IThreadColumn;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.CloseableListIterator;

public class SqlOperateHelper {
    private static IThreadColumnDao mIThreadColumnDao;
    private static IMessageColumnDao mIMessageColumnDao;

    static {
        // 每个Dao各自取一个新的session
        mIThreadColumnDao = GreenDaoManager.getInstance().getNewSession().getIThreadColumnDao();
        // The first use of any method here runs this block, so GreenDaoManager must already be
        // able to open the database at that moment. If this block fails, the class cannot be used
        // for the rest of the process.
        mIMessageColumnDao = GreenDaoManager.getInstance().getNewSession().getIMessageColumnDao();
    }

    /**
     * IThreadColumn 表操作
     */
    public static long insertThreadData(IThreadColumn column) {
        // insertOrReplace overwrites a row with the same primary key and returns that row's id.
        return mIThreadColumnDao.insertOrReplace(column);
    }

    public static void updatIThreadData(IThreadColumn column) {
        // update matches by primary key, so column must carry the id of an existing row.
        mIThreadColumnDao.update(column);
    }

    //根据ownerID获取列表数据
    public static List<IThreadColumn> getIThreadDataByOwner(String ownerID) {
        List<IThreadColumn> list = new ArrayList<>();
        // Returns an empty list when the owner has no threads.
        list = mIThreadColumnDao.queryBuilder().where(IThreadColumnDao.Properties.OwnerId.eq(ownerID)).build().list();
        return list;
    }

    //根据ownerId和threadId获取数据库的id
    public static long getIThreadColumnIdByThreadId(String ownerId, String threadId) {
        // unique() gives null when no row matches both values.
        IThreadColumn column = mIThreadColumnDao.queryBuilder().where(IThreadColumnDao.Properties.OwnerId.eq(ownerId),
                IThreadColumnDao.Properties.ThreadId.eq(threadId)).build().unique();
        if (column != null) {
            return column.getId();
        }
        // -1 is the "not found" marker that deleteThreadData relies on.
        return -1;
    }

    //根据owerId和threadId删除数据
    public static void deleteThreadData(String ownerId, String threadId) {
        long unique = getIThreadColumnIdByThreadId(ownerId, threadId);
        if (unique != -1) mIThreadColumnDao.deleteByKey(unique);
    }

    //根据ownerId和threadId获取数据
    public static IThreadColumn getIThreadColumnByThreadId(String ownerId, String threadId) {
        IThreadColumn column = mIThreadColumnDao.queryBuilder().where(IThreadColumnDao.Properties.OwnerId.eq(ownerId),
                IThreadColumnDao.Properties.ThreadId.eq(threadId)).build().unique();
        return column;
    }


    /**
     * IMessageColumn 表操作
     *
     * @param column
     * @return
     */

    public static long insertMessageData(IMessageColumn column) {
        return mIMessageColumnDao.insertOrReplace(column);
    }

    //IM聊天记录
    public static List<IMessageColumn> getIMessageDataBySenderAndReceiver(String sender, String receiver) {
        // The whole message table is read and filtered in memory, so the cost grows with all
        // messages stored, not only this conversation's.
        CloseableListIterator<IMessageColumn> iMessageColumnCloseableListIterator = mIMessageColumnDao.queryBuilder().listIterator();
        List<IMessageColumn> list = new ArrayList<>();

        while (iMessageColumnCloseableListIterator.hasNext()) {
            IMessageColumn iMessageColumn = iMessageColumnCloseableListIterator.next();
            // TextUtils.equals treats two nulls as equal. With sender A and receiver B, rows from
            // A to B and from B to A are both kept.
            boolean aEb = TextUtils.equals(sender, iMessageColumn.getSender()) && TextUtils.equals(receiver, iMessageColumn.getReceiver());
            boolean bEa = TextUtils.equals(receiver, iMessageColumn.getSender()) && TextUtils.equals(sender, iMessageColumn.getReceiver());
            if (aEb || bEa) list.add(iMessageColumn);
        }
        return list;
    }

    //清空聊天记录
    public static void deleteIMessageDataBySenderAndReceiver(String sender, String receiver) {
        CloseableListIterator<IMessageColumn> iMessageColumnCloseableListIterator = mIMessageColumnDao.queryBuilder().listIterator();
        List<IMessageColumn> toDelete = new ArrayList<>();
        while (iMessageColumnCloseableListIterator.hasNext()) {
            IMessageColumn iMessageColumn = iMessageColumnCloseableListIterator.next();
            boolean aEb = TextUtils.equals(sender, iMessageColumn.getSender()) && TextUtils.equals(receiver, iMessageColumn.getReceiver());
            boolean bEa = TextUtils.equals(receiver, iMessageColumn.getSender()) && TextUtils.equals(sender, iMessageColumn.getReceiver());
            if (aEb || bEa) {
                // Matching rows are collected while the table is read and deleted afterwards.
                toDelete.add(iMessageColumn);
            }
        }
        // deleteInTx removes the collected rows in one transaction. An empty list deletes nothing.
        mIMessageColumnDao.deleteInTx(toDelete);
    }
}
