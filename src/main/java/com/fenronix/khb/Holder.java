/*
 * Process-wide singleton that holds the state of one conference session: the own client and the
 * conference, the client list with each client's video devices, the currently opened videos,
 * shared documents and the whiteboard, cloud documents, per-sharer annotations, and chat messages.
 * Methods change these in place and report changes through InnerMsgManager or EventBus. Many
 * methods dereference mSelf or mConf directly, so initSelfClient and initConf must run before
 * them. exitConfRelease drops conference-scoped state but keeps the own client, while releaseAll
 * also drops the client list and the own client. Only some methods are synchronized on the
 * instance.
 */
package com.fenronix.khb;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.SparseArray;

import com.fenronix.khb.bean.CloudDoc;
import com.fenronix.khb.bean.DocShare;
import com.fenronix.khb.bean.data.Label;
import com.fenronix.khb.bean.data.Page;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.Conf;
import com.fenronix.khb.entries.VdWrapper;
import com.fenronix.khb.entries.VideoDevice;
import com.fenronix.khb.model.ExitConfModel;
import com.fenronix.khb.model.XmlConfModel;
import com.fenronix.khb.msg.DeviceMsg;
import com.fenronix.khb.msg.LabMsg;
import com.fenronix.khb.type.DataTypeEnum;
import com.fenronix.khb.ui.chat.bean.ChatMsg;
import com.fenronix.khb.utils.KhbLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Holder {

    /**
     * Held weakly and filled only by setContext, so getContext throws NullPointerException if
     * setContext was never called.
     */
    public WeakReference<Context> mContext;

    public int currentNum;

    /**
     * Values stored in screenOrientation, which starts as LANDSCAPE.
     */
    public static final int PORTRAIT = 1;
    public static final int LANDSCAPE = 2;
    /**
     * Static and mutable, shared by the whole process; neither exitConfRelease nor releaseAll
     * resets these.
     */
    public static int subtitleTextSize = 60;
    public static int seekProgrees = 0;

    //用来保存会议会议的信息
    private XmlConfModel confDescSignal;
    /**
     * Stored by saveTempExitConfer and returned as-is by getTempExitConfModel; no release method
     * clears it.
     */
    private ExitConfModel mTempExitConfModel;

    //当前客户端屏幕的方向
    private int screenOrientation = LANDSCAPE;
    /**
     * Created by initSelfClient and also put into mClientList, so the same object is reachable
     * from both; exitConfRelease re-adds it to the list, and only releaseAll sets it to null.
     */
    private Client mSelf;
    /**
     * Set by initConf; exitConfRelease sets it to null, after which every method that reads it
     * throws until initConf runs again.
     */
    private Conf mConf;

    //用来保存会议当中所有客户端的信息集合
    private List<Client> mClientList;
    //当前正在打开的视频
    private List<VdWrapper> mCurrentOpenVdList;
    /**
     * findDocShare checks this before mCurDocList, so pages and labels addressed to its board id
     * land here.
     */
    private DocShare whiteBoard;

    //当前客户所有打开的文档
    private List<DocShare> mCurDocList;
    /**
     * While non-null, addPage counts arriving pages against its page count and clears it once they
     * have all arrived.
     */
    private CloudDoc mCurCloudDoc;
    private List<CloudDoc> mCurCloudDocList;
    /**
     * Kept at zero or above by setCurrentSpeakNum.
     */
    private int mCurrentSpeakNum = 0;//当前有多少人说话
    //当前会议中文字记录
    private List<ChatMsg> mMessageList;

    //上一个说话的人的ID
    private long mLastSpeakUserID;
    /**
     * Public and also exposed through the accessor pair below, so it can be written either way.
     */
    public Activity mKhbActivity;
    public Activity getKhbActivity() {
        return mKhbActivity;
    }

    public void setKhbActivity(Activity khbActivity) {
        this.mKhbActivity = khbActivity;
    }

    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed instance.
     */
    private static volatile Holder mHolder;


    /**
     * Only the chat list is created here; the other lists are created on their first add, so their
     * getters can return null until then.
     */
    private Holder() {
        mMessageList = new LinkedList<ChatMsg>();
    }

    /**
     * Returns the live list, not a copy; the lock covers only fetching the reference, so iteration
     * by the caller is not guarded against concurrent addChatMessage.
     */
    public synchronized List<ChatMsg> getMessageList() {
        return mMessageList;
    }

    public String getCurrentLiveVdId() {
        return currentLiveVdId;
    }

    public void setCurrentLiveVdId(String currentLiveVdId) {
        this.currentLiveVdId = currentLiveVdId;
    }

    /**
     * The empty string means nothing is live; isCurrentLiving tests for exactly this value of the
     * media id.
     */
    private String currentLiveVdId = "";

    public void setCurrentLiveMediaId(String currentLiveMediaId) {
        this.currentLiveMediaId = currentLiveMediaId;
    }

    public String getCurrentLiveMediaId() {
        return currentLiveMediaId;
    }

    private String currentLiveMediaId = "";

    /**
     * Video ids have the form "<clientId>:<name>" (initSelfVd builds "<id>:Camera"), so the text
     * before the first colon is compared with the own id as a string; e.g. own id 42 and live vd
     * id "42:Camera" give "42" equals "42", which is true while a media id is set.
     */
    public boolean isSelfLive() {
        return isCurrentLiving() && !getCurrentLiveVdId().isEmpty() && getCurrentLiveVdId().split(":")[0].equals(getSelf().getId() + "");
    }

    public boolean isCurrentLiving() {
        return !"".equals(currentLiveMediaId);
    }

    public int getCurrentSpeakNum() {
        return mCurrentSpeakNum;
    }

    /**
     * A negative count is clamped, so setCurrentSpeakNum(-1) stores 0.
     */
    public void setCurrentSpeakNum(int currentSpeakNum) {
        if (currentSpeakNum < 0) currentSpeakNum = 0;
        this.mCurrentSpeakNum = currentSpeakNum;
    }

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static Holder getInstance() {
        if (null == mHolder) {
            synchronized (Holder.class) {
                if (null == mHolder) {
                    mHolder = new Holder();
                }
            }
        }
        return mHolder;
    }

    public Context getContext() {
        return mContext.get();
    }

    public void setContext(Context context) {
        // Keeps the application context rather than the passed one, so an Activity passed in is
        // not retained; context must be non-null.
        this.mContext = new WeakReference<>(context.getApplicationContext());
    }

    public Client getSelf() {
        return mSelf;
    }

    /**
     * The first call creates the own client and adds it to the list; later calls change id and
     * login name on the same object, so the list entry and every other holder see the new values.
     */
    public void initSelfClient(long id, String loginName) {
        KhbLog.e("iniSelfClient");
        if (mSelf == null) {
            mSelf = new Client(id, loginName);
            addClient(mSelf);
        } else {
            //自己更新自己的数据
            KhbLog.e("native client info have update oldId:" + mSelf.getId() + " " + "oldLoginName:"
                    + mSelf.getLoginName() + " newId:" + id + " newLoginName:" + loginName);
            mSelf.setId(id);
            mSelf.setLoginName(loginName);
        }


    }

    /**
     * Requires initSelfClient first; replaces the own device list with a single enabled device
     * whose id is "<selfId>:Camera" and makes it the default, e.g. id 7 gives "7:Camera".
     */
    public void initSelfVd() {
        List<VideoDevice> vdList = new ArrayList<>();
        VideoDevice videoDevice = new VideoDevice();
        videoDevice.setDisable(false);
        videoDevice.setClientId(mSelf.getId());
        videoDevice.setId(mSelf.getId() + ":Camera");
        mSelf.setDefaultVdId(mSelf.getId() + ":Camera");
        vdList.add(videoDevice);
        setSelfVdList(vdList);
    }


    /**
     * 用来给自己设置视频信号
     */
    private void setSelfVdList(List<VideoDevice> vdList) {

        // An existing list is cleared and refilled rather than replaced, so code already holding
        // that list sees the new devices; the passed list is adopted directly only when none
        // exists.
        List<VideoDevice> selfVdList = mSelf.getVdList();
        if (selfVdList != null) {
            selfVdList.clear();
            selfVdList.addAll(vdList);
        } else {
            mSelf.setVdList(vdList);
        }
    }


    public Conf getConf() {
        return mConf;
    }

    /**
     * Re-initialising keeps the same Conf object and changes only its id, so the rest of its state
     * survives.
     */
    public void initConf(long id) {
        if (mConf == null) {
            mConf = new Conf(id);
        } else {
            mConf.setId(id);
        }
    }


    /**
     * 给集合里面添加client
     * <p>
     * 当集合中包含此client时,添加失败
     *
     * @param client 当前添加的client对象
     * @return 添加是否成功
     **/
    public synchronized boolean addClient(Client client) {

        // A null client is rejected with false and a log entry, before the list is created.
        if (client == null) {
            KhbLog.e("add Client fail reason: client is null");
            return false;
        }

        if (mClientList == null) {
            mClientList = new ArrayList<>();
        }

        // Duplicates are decided by id alone, so a second Client object with an existing id is
        // refused and the stored one stays unchanged.
        if (clientIsContain(client)) {
            KhbLog.d("add client fail reason: client is contain: clientId =" + client.getId());
            return false;
        }

        mClientList.add(client);
        KhbLog.e("add a client success, clientId =" + client.getId());
        return true;
    }


    /**
     * 查看当前集合中是否已经包含此client
     *
     * @param client 需要添加的client对象,通过client对象`id`来判断集合中是否包含client
     **/
    private boolean clientIsContain(Client client) {

        // Linear scan by id; the caller holds the lock and has already created the list.
        for (Client element : mClientList) {
            if (element.getId() == client.getId()) {
                return true;
            }
        }
        return false;
    }


    /**
     * clientId在集合中是唯一的,所以在查找client的时候采用clientId来进行查找
     * <p>
     * note: 这个地方最好不要修改数据,单纯的查找
     *
     * @param clientId 要查找的clientId
     * @return 返回查找到的client
     **/
    public synchronized Client getClient(long clientId) {

        // Requires the list to exist, which means at least one addClient; returns the first client
        // with this id, or null after logging.
        for (Client client : mClientList) {
            if (client.getId() == clientId) {
                return client;
            }
        }

        KhbLog.e("clientId = " + clientId + " can not find in ClientList,please check clientId");
        return null;
    }

    /**
     * 查找clientList中第几个位置的client
     *
     * @param index clientList集合中的角标,从0开始
     * @return
     */
    public synchronized Client getClient(int index) {
        // Index must lie in 0 to getClientListSize() minus one, otherwise the list throws
        // IndexOutOfBoundsException.
        return mClientList.get(index);
    }


    /**
     * 根据clientId删除集合中指定Id的client
     *
     * @param clientId 通过clientId删除
     * @return
     **/
    private synchronized Client removeClient(long clientId) {
        // The loop does not stop at a match, so the last matching index is removed; addClient
        // keeps ids unique, so normally there is only one.
        int removeIndex = -1;
        for (int i = 0; i < mClientList.size(); i++) {
            if (clientId == mClientList.get(i).getId()) {
                removeIndex = i;
            }
        }
        if (removeIndex == -1) {
            KhbLog.e("clientId =" + clientId + " don't exit");
            return null;
        }

        return mClientList.remove(removeIndex);
    }

    /**
     * @return 获取所有的与会终端的数量
     **/
    public synchronized int getClientListSize() {

        return mClientList.size();
    }

    /**
     * 获取到client中所有的VdList集合
     *
     * @return
     **/
    private synchronized List<VideoDevice> getAllVdList() {

        // Flattens every client's device list into a new list; the VideoDevice objects themselves
        // are shared, and each client must have a non-null device list because addAll(null)
        // throws.
        List<VideoDevice> allVdList = new ArrayList<>();
        for (Client client : mClientList) {
            List<VideoDevice> vdList = client.getVdList();
            allVdList.addAll(vdList);
        }

        return allVdList;
    }

    /**
     * 添加vd 根据Vd 所在的Key进行分类  Key为ClientId
     *
     * @param vdList
     * @return
     */
    public synchronized boolean addVideoDev(String defaultVdId, LongSparseArray<List<VideoDevice>> vdList) {

        // Returns true if at least one key matched a known client; every matched client gets the
        // same defaultVdId. E.g. keys 5 and 9 with only 5 known: client 5 is reconciled, 9 is
        // logged, and the result is true.
        boolean success = false;
        // keyAt 拿到当前findAll中第i个成员  实际上获得的是key 即clientId 根据key拿到value 实际上是vd vd有多个 所以定义集合
        for (int i = 0; i < vdList.size(); i++) {
            long clientId = vdList.keyAt(i);
            List<VideoDevice> devices = vdList.get(clientId);
            Client fintClient = getClient(clientId);
            if (fintClient != null) {
                fintClient.setDefaultVdId(defaultVdId);
                updateClientVdList(fintClient.getVdList(), devices);
                success = true;
            } else {
                KhbLog.e("can not find client by this clientId = " + clientId + " when add videoDev , this may be a error");
            }
        }
        return success;
    }


    /**
     * 比较本机存储的摄像头和本次更新后的摄像头,分别处理删除、更新(disable, BPS, FPS)和新增
     *
     * @param oriVdLi 本机中所存储的摄像头集合
     * @param newVdLi 本次更新后的摄像头集合
     */
    private void updateClientVdList(List<VideoDevice> oriVdLi, List<VideoDevice> newVdLi) {
        // The three sets are computed on copies with removeAll and retainAll, so membership
        // follows VideoDevice.equals and the inputs stay unchanged; old {A,B} and new {B,C} give
        // remove {A}, update {B}, add {C}.
        List<VideoDevice> toRemove = new ArrayList<>();
        toRemove.addAll(oriVdLi);
        List<VideoDevice> toAdd = new ArrayList<>();
        toAdd.addAll(newVdLi);
        List<VideoDevice> toUpdate = new ArrayList<>();
        toUpdate.addAll(newVdLi);
        toRemove.removeAll(newVdLi);
        toAdd.removeAll(oriVdLi);
        toUpdate.retainAll(oriVdLi);

        // Removals are applied to the stored list first, each posting a REMOVE device message.
        for (int i = 0; i < toRemove.size(); i++) {
            VideoDevice videoDevice = toRemove.get(i);

            oriVdLi.remove(videoDevice);
            InnerMsgManager.sendDeviceUpdateMessage(videoDevice.getClientId(), videoDevice.getId(), DeviceMsg.ActionType.REMOVE);
        }


        // Each updated device is looked up by id in the stored list and changed in place, so
        // existing references stay valid; an UPDATE is posted, plus a disable message when the new
        // state is disabled.
        for (int i = 0; i < toUpdate.size(); i++) {
            VideoDevice videoDevice = toUpdate.get(i);

            VideoDevice videoDevice1 = findVd(videoDevice.getId(), oriVdLi);
            if (videoDevice1 != null) {
                updateVd(videoDevice1, videoDevice);
                InnerMsgManager.sendDeviceUpdateMessage(videoDevice.getClientId(), videoDevice.getId(), DeviceMsg.ActionType.UPDATE);

                if (videoDevice.isDisable()) {
                    InnerMsgManager.sendDevDisableMsg(videoDevice.getClientId(), videoDevice.getId());
                }
            }
        }

        // Added devices are appended as the incoming objects themselves, each posting ADD.
        for (int i = 0; i < toAdd.size(); i++) {
            VideoDevice videoDevice = toAdd.get(i);
            oriVdLi.add(videoDevice);
            InnerMsgManager.sendDeviceUpdateMessage(videoDevice.getClientId(), videoDevice.getId(), DeviceMsg.ActionType.ADD);
        }

    }

    /**
     * Copies only disable, bps and fps; the opened flag and all other fields of the stored device
     * are kept.
     */
    private void updateVd(VideoDevice videoDevice1, VideoDevice videoDevice) {
        videoDevice1.setDisable(videoDevice.isDisable());
        videoDevice1.setBps(videoDevice.getBps());
        videoDevice1.setFps(videoDevice.getFps());
    }

    /**
     * Returns the first device whose id equals vdId; vdId must be non-null because equals is
     * called on it.
     */
    private VideoDevice findVd(String vdId, List<VideoDevice> devList) {
        for (VideoDevice videoDevice : devList) {
            if (vdId.equals(videoDevice.getId())) {
                return videoDevice;
            }
        }
        return null;
    }

    /**
     * 根据clientId以及videoId来获取到指定的videoDevice
     *
     * @param clientId
     * @param vdId
     * @return
     */
    public VideoDevice findVd(long clientId, String vdId) {
        // Returns null if either the client or its device list is missing; within that client the
        // match is by vd id.
        Client client = getClient(clientId);
        if (client == null) {
            return null;
        }
        if (client.getVdList() == null) {
            return null;
        }
        return findVd(vdId, client.getVdList());
    }


    /**
     * Appends a wrapper without any duplicate check, even for an unknown device; the device's
     * opened flag is set only when the device is found.
     */
    public synchronized void addOpenVd(long clientId, String vdId) {
        if (mCurrentOpenVdList == null) {
            mCurrentOpenVdList = new ArrayList<>();
        }
        VdWrapper vdWrapper = new VdWrapper(clientId, vdId);
        mCurrentOpenVdList.add(vdWrapper);
        VideoDevice videoDevice = findVd(clientId, vdId);
        if (videoDevice == null) {
            return; //如果设置的vd不存在,则不设置会报空指针
        }
        videoDevice.setOpened(true);
    }


    /**
     * Safe to call before any video is opened.
     */
    public int getHasOpenVdSize() {
        if (mCurrentOpenVdList == null) {
            return 0;
        }
        return mCurrentOpenVdList.size();
    }

    public List<VdWrapper> getHasOpenVdList() {
        return mCurrentOpenVdList;
    }

    /**
     * Unlike getHasOpenVdSize, this needs addOpenVd to have created the list first.
     */
    public VdWrapper getOpenVd(int index) {
        return mCurrentOpenVdList.get(index);
    }


    /**
     * Matching uses vdId only, and the clientId parameter is not read; one entry, the last match,
     * is removed per call, and the device's opened flag is left for setVdOpened.
     */
    public synchronized void removeOpenVd(long clientId, String vdId) {

        if (mCurrentOpenVdList == null) {
            return;
        }

        int removeIndex = -1;
        for (int i = 0; i < mCurrentOpenVdList.size(); i++) {
            if (vdId.equals(mCurrentOpenVdList.get(i).getVdId())) {
                removeIndex = i;
            }
        }
        if (removeIndex == -1) {
            return;
        }
        VdWrapper remove = mCurrentOpenVdList.remove(removeIndex);
        KhbLog.e("remove vdId =" + remove.getVdId());
    }


    public void setVdOpened(long clientId, String vdId, boolean opened) {
        VideoDevice videoDevice = findVd(clientId, vdId);
        if (videoDevice == null) {
            return; //如果设置的vd不存在,则不设置会报空指针
        }
        videoDevice.setOpened(opened);
    }

    /**
     * Checks the open-wrapper list by vd id, not the device's opened flag; the two are set by
     * separate methods.
     */
    public boolean isVdOpen(String vdId) {
        if (mCurrentOpenVdList == null) {
            return false;
        }
        for (VdWrapper vdWrapper : mCurrentOpenVdList) {
            KhbLog.e("isVdOpen getVdId :" + vdWrapper.getVdId() + " vdId:" + vdId);
            if (vdWrapper.getVdId().equals(vdId)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Needs both mSelf and mConf to be non-null.
     */
    public boolean selfHaveShareRight() {
        return mSelf.getId() == mConf.getShareRightClientId();
    }

    /**
     * 清理掉指定clientId的Client
     *
     * @param clientId
     */
    public synchronized void clearClient(long clientId) {
        // The removed client's device list is emptied so holders of that Client see no devices;
        // message 16388 is posted even when no client was removed.
        Client client = removeClient(clientId);
        if (client != null && client.getVdList() != null) {
            client.getVdList().clear();
        }
        InnerMsgManager.sendMessage(16388);
    }


    public XmlConfModel getConfDescSignal() {
        // Created lazily and kept by both exitConfRelease and releaseAll.
        if (confDescSignal == null) {
            confDescSignal = new XmlConfModel();
        }

        return confDescSignal;
    }


    /**
     * 修改自己所修改的数据
     */
    public XmlConfModel getModifyConfDescSignal() {

        // Returns the same instance as getConfDescSignal, so edits made through either getter are
        // shared.
        return getConfDescSignal();
    }


    public boolean shareNeedApprove() {
        return mConf.getConfDesc().isLockShare();
    }


    /**
     * A sharing client id of 0 stands for nobody sharing.
     */
    public boolean isSharing() {
        return mConf.getConfDesc().getSharingClientId() != 0;
    }

    public boolean isSyncOpenVideo() {
        // True while someone shares anything other than the desktop data type.
        return mConf.getConfDesc().getSharingClientId() != 0 && mConf.getConfDesc().getDataUiType() != DataTypeEnum.DESKTOP;
    }

    public void setSharingId(long id) {
        mConf.getConfDesc().setSharingClientId(id);
    }


    public boolean selfIsSharing() {
        return isSharing(mSelf.getId());
    }


    /**
     * With nobody sharing, the stored id is 0, so isSharing(0) returns true.
     */
    public boolean isSharing(long clientId) {
        return mConf.getConfDesc().getSharingClientId() == clientId;
    }


    public boolean isSelf(long clientId) {
        return clientId == mSelf.getId();
    }

    public boolean isChair(long clientId) {
        return clientId == mConf.getChairId();
    }


    public boolean selfIsChair() {
        return mSelf.getId() == mConf.getChairId();
    }


    public int getScreenOrientation() {
        return screenOrientation;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    /**
     * No check by board id, so the same board can be added twice; removeDocShare removes only the
     * first match.
     */
    public void addDoc(DocShare docShare) {

        if (mCurDocList == null) {
            mCurDocList = new ArrayList<>();
        }
        mCurDocList.add(docShare);
    }

    /**
     * Replaces the cloud list with a new list holding docList's items; the old list is cleared
     * first, so anyone still holding it sees it empty. docList must be non-null.
     */
    public void addCloudDoc(List<CloudDoc> docList) {
        if (mCurCloudDocList != null) {
            //清除之前的数据
            mCurCloudDocList.clear();
            mCurCloudDocList = null;
        }
        if (mCurCloudDocList == null) {
            mCurCloudDocList = new ArrayList<>();
        }
        mCurCloudDocList.addAll(docList);

    }

    public void clearCloudDoc() {
        if (mCurCloudDocList != null) {
            //清除之前的数据
            mCurCloudDocList.clear();
            mCurCloudDocList = null;
        }
    }


    /**
     * Removes the first DocShare whose board id matches; message 20486 is posted only when
     * something was removed.
     */
    public void removeDocShare(String WBoardId) {
        if (mCurDocList == null) {
            return;
        }
        int removeIndex = -1;
        for (int i = 0; i < mCurDocList.size(); i++) {
            DocShare docShare = mCurDocList.get(i);
            if (docShare != null && (WBoardId.equals(docShare.getWBoardID()))) {
                removeIndex = i; //找到要找的docShare
                break;
            }
        }
        if (removeIndex < 0) {
            return;
        }
        mCurDocList.remove(removeIndex);

        InnerMsgManager.sendMessage(20486);
    }

    public List<DocShare> getCurDocList() {
        return mCurDocList;
    }

    /**
     * The whiteboard wins over list entries with the same id; list entries must have non-null
     * board ids because equals is called on them.
     */
    public DocShare findDocShare(String wbId) {
        if (whiteBoard != null && whiteBoard.getWBoardID().equals(wbId)) {
            return whiteBoard;
        }
        if (mCurDocList == null) {
            return null;
        }
        for (DocShare docShare : mCurDocList) {
            if (docShare.getWBoardID().equals(wbId)) {
                return docShare;
            }
        }
        return null;
    }

    /**
     * Matches the cloud document's file id against the given id.
     */
    public CloudDoc findCloudDoc(String wbId) {
        if (mCurCloudDocList == null) {
            return null;
        }
        for (CloudDoc cloudDoc : mCurCloudDocList) {
            if (cloudDoc.getFileId().equals(wbId)) {
                return cloudDoc;
            }
        }
        return null;
    }


    /**
     * The page is appended to the document found by id, and cloud pages are accepted only for
     * whiteboard-type documents. With a current cloud doc set, 12297 is sent on the first page,
     * and 12313 plus clearing the current doc once its page count is reached. Otherwise 12297 is
     * sent when the doc has one page, for cloud pages, on the first page, or when all pageNum
     * pages are present.
     */
    public void addPage(String WbId, Page page, boolean isCloudDoc) {

        //根据WbId 找到必要的docShare
        DocShare docShare = findDocShare(WbId);
        if (docShare == null) {
            KhbLog.e("can't find docShare in docShareList ,WbId:" + WbId);
            return;
        }
        if (isCloudDoc && !docShare.isWb()) {
            return;
        }
        docShare.addPage(page);
        int size = docShare.getPages().size();
        int pageNum = docShare.getPageNum();
        Log.e("shareAoson", "addPage --- Size = " + size + "---" + "all = " + size + "  ----" + "wbId = " + WbId);
        if (getmCurCloudDoc() != null) {

            // E.g. a current cloud doc with page count 3: size 1 sends 12297, size 3 sends 12313
            // and clears it, so a later page takes the branches below.
            if (size == 1) {
                InnerMsgManager.sendMessage(12297, WbId);
            }
            if (size == getmCurCloudDoc().getPageCount()) {
                InnerMsgManager.sendMessage(12313, WbId);
                setmCurCloudDoc(null);

            }


        } else if (pageNum == 1 || isCloudDoc || size == 1) {
            //当只有一页page的时候,或者其接受到的云文档的消息时,都更改标签图标
            InnerMsgManager.sendMessage(12297, WbId);
        } else if (size == pageNum) {
            InnerMsgManager.sendMessage(12297, WbId);
        }


    }


    public void setWhiteBoard(DocShare whiteBoard) {
        this.whiteBoard = whiteBoard;
    }

    public DocShare getWhiteBoard() {
        return whiteBoard;
    }

    public boolean isDeskTopShare() {
        return mConf.getConfDesc().getDataUiType() == DataTypeEnum.DESKTOP;
    }


    /**
     * 添加共享标注,同一id的标注合并其点
     */
    public void addShareLabel(Label label, String wbId, int sharingId) {
        if (label == null) {
            return;
        }

        DocShare docShare = findDocShare(wbId);
        if (docShare == null) {
            KhbLog.e("this label can't find docShare,wbId:" + wbId);
            return;
        }
        SparseArray<List<Label>> dataList = docShare.getData();
        if (dataList.get(sharingId) == null) {
            dataList.put(sharingId, new ArrayList<Label>());
        }

        boolean isContain = false;
        List<Label> labels = dataList.get(sharingId);
        String labelId = label.getId();

        // The loop does not stop, so if ids repeat in the list, the last match receives the
        // points.
        Label header = null;
        for (Label element : labels) {
            if (labelId.equals(element.getId())) {
                isContain = true;
                header = element;
            }
        }

        if (isContain) {

            header.getPoints().addAll(label.getPoints());
        } else {
            dataList.get(sharingId).add(label);
        }

        EventBus.getDefault().post(new LabMsg(20484,
                wbId, sharingId, label));
    }

    /**
     * Does nothing if the document or the sharer's list is missing.
     */
    public void removeAllShareLabel(String wbId, int sharingId) {
        DocShare docShare = findDocShare(wbId);
        if (docShare != null) {
            SparseArray<List<Label>> data = docShare.getData();
            if (data != null) {
                List<Label> list = data.get(sharingId);
                if (list == null) {
                    return;
                }
                // Ids are collected before any removal, because removeShareLabel shrinks this same
                // list and removing while walking it by index would skip entries; each removal
                // posts its own event.
                List<String> labIdList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    Label label = list.get(i);
                    labIdList.add(label.getId());
                }
                if (labIdList.size() != 0) {
                    for (int i = 0; i < labIdList.size(); i++) {
                        removeShareLabel(wbId, sharingId, labIdList.get(i));
                    }
                }

            }
        }
    }

    /**
     * 移除共享标注
     */
    public synchronized void removeShareLabel(String wbId, int sharingId, String labId) {

        // A null or empty id returns with no event. The first label with the id is removed and
        // 20485 is posted; if the sharer has no list or no such label, 20499 is posted instead. An
        // unknown document posts nothing.
        if (labId == null || "".equals(labId)) {
            return;
        }
        DocShare docShare = findDocShare(wbId);
        if (docShare != null) {
            SparseArray<List<Label>> dataList = docShare.getData();
            if (dataList != null) {
                List<Label> labels = dataList.get(sharingId);
                Label removeLabel = null;
                if (labels != null) {
                    //1.清除自己数据
                    for (int i = 0; i < labels.size(); i++) {
                        Label label = labels.get(i);
                        if (labId.equals(label.getId())) {
                            removeLabel = label;
                            break;
                        }
                    }
                    if (removeLabel != null) {
                        labels.remove(removeLabel);
                        EventBus.getDefault().post(new LabMsg(20485, wbId, sharingId));
                    } else {
                        EventBus.getDefault().post(new LabMsg(20499,
                                sharingId, wbId, labId));
                    }
                } else {
                    EventBus.getDefault().post(new LabMsg(20499,
                            sharingId, wbId, labId));
                }
            }

        }

    }


    /**
     * After exit the client list holds only the own client, which is re-added if non-null. Docs,
     * whiteboard pages, chat and the last speaker are reset, while cloud docs, live ids, speak
     * count and confDescSignal stay untouched.
     */
    public synchronized void exitConfRelease() {
        if (mConf != null) {
            mConf = null;
        }

        if (mClientList != null) {
            mClientList.clear();
            KhbLog.e("exitConfRelease");
            addClient(mSelf);
        }
        if (mCurrentOpenVdList != null) {
            mCurrentOpenVdList.clear();
            mCurrentOpenVdList = null;
        }

        clearDocList();

        if (whiteBoard != null) {
            whiteBoard.getPages().clear();
            whiteBoard = null;
        }

        mLastSpeakUserID = 0;

    }

    /**
     * Pages of every document are cleared before the list is dropped, so DocShare objects held
     * elsewhere lose their pages too; the chat list is also emptied here.
     */
    private void clearDocList() {
        if (mCurDocList != null) {
            for (DocShare docShare : mCurDocList) {
                List<Page> pages = docShare.getPages();
                if (pages != null) {
                    pages.clear();
                }
            }
            mCurDocList.clear();
            mCurDocList = null;
        }
        mMessageList.clear();
    }

    /**
     * exitConfRelease runs first and re-adds the own client, and the code below then drops the
     * whole list and the own client; initSelfClient must run again before any method that reads
     * mSelf.
     */
    public synchronized void releaseAll() {
        exitConfRelease();

        if (mClientList != null) {
            mClientList.clear();
            mClientList = null;
        }

        if (mSelf != null) {
            List<VideoDevice> vdList = mSelf.getVdList();
            if (vdList != null) {
                vdList.clear();
            }
            mSelf = null;
        }

    }


    public List<CloudDoc> getCurCloudDocList() {
        return mCurCloudDocList;
    }

    public CloudDoc getmCurCloudDoc() {
        return mCurCloudDoc;
    }

    public void setmCurCloudDoc(CloudDoc mCurCloudDoc) {
        this.mCurCloudDoc = mCurCloudDoc;
    }


    /**
     * 判断该终端的摄像机状态是否可用
     *
     * @param clientId
     * @param vdId
     * @return
     */
    public boolean vdDisable(long clientId, String vdId) {
        Client client = getClient(clientId);
        if (client == null) {
            return true;
        }
        List<VideoDevice> vdList = client.getVdList();
        if (vdList == null) {
            return true;
        }

        for (VideoDevice videoDevice : vdList) {
            if (videoDevice.getId().equals(vdId)) {
                boolean disable = videoDevice.isDisable();
                return disable;
            }
        }
        return true;
    }

    public void saveTempExitConfer(ExitConfModel confModel) {
        this.mTempExitConfModel = confModel;
    }

    public ExitConfModel getTempExitConfModel() {
        return mTempExitConfModel;
    }

    public void setLastSpeakUserID(long lastSpeakUserID) {
        this.mLastSpeakUserID = lastSpeakUserID;
    }

    public long getLastSpeakUserID() {
        return mLastSpeakUserID;
    }


    /**
     * Messages are added one by one so each is time-checked against its predecessor, then a single
     * notice carries the sizes before and after; e.g. 10 stored plus 3 new gives
     * sendOnNewChatMsg(10, 13).
     */
    public synchronized void addMessage(List<ChatMsg> event) {
        int formerSize = mMessageList.size();

        for (int i = 0; i < event.size(); i++) {
            ChatMsg chatMsg = event.get(i);
            addChatMessage(chatMsg);
        }

        InnerMsgManager.sendOnNewChatMsg(formerSize, mMessageList.size());
    }

    /**
     * The first message always shows its time; later ones show it only after a gap of at least
     * three whole minutes from the previous message.
     */
    public synchronized void addChatMessage(ChatMsg event) {
        if (mMessageList.size() == 0) {
            event.setShowTime(true);
        } else {
            ChatMsg sChatMsg = mMessageList.get(mMessageList.size() - 1);
            // 与上一条消息间隔至少3分钟时显示时间
            Long minute = (event.getTime() - sChatMsg.getTime()) / 60000L / 3;
            if (minute >= 1) {
                event.setShowTime(true);
            }
        }

        mMessageList.add(event);

    }

    /**
     * Returns the live list, which is null before the first addClient and after releaseAll.
     */
    public List<Client> getClientList() {
        return mClientList;
    }
}
