/*
 * Stand-in for the conference server behind the native engine. No network: it keeps the
 * conferences, their members and the online users in this process, acts on what ConfRequest sends
 * for this app's user, and answers through the app's callbacks, posted to the main thread.
 * Its public calls act as the other users (join, leave, speak, grant, chat, share, invite ...),
 * as a second client would; tests and the start example drive the room with them.
 * Rules:
 * - Login needs a server address (SetServer) and a uid above 0; a guest entry gets id 1000000+n.
 * - A conference not created with createConf is created by its first entry, whose password
 *   becomes both its participant and chair password. A wrong password is refused (code 401), so
 *   is a locked conference (code 403).
 * - The first member of a conference is its chair. Members enter with the microphone closed and
 *   one camera "<id>:Camera" enabled.
 * - Speak is granted at once on apply unless speaking is locked; only the chair grants, kicks,
 *   and changes the video mode, the graph sync and the locks.
 * - A member's page change goes on to the other members; a shared document opens at its first
 *   page on every screen, the sharer's too.
 * - An invite to a user who is not online (see online) is answered 4, to one in a conference 6;
 *   otherwise that user answers with answerInvite.
 */
package com.fenronix.jni;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConfServer {
    public static final int TYPE_CONTROL = 1, TYPE_SPEAK = 2, TYPE_CHAIR = 3;
    public static final int GRANTED = 1, NORMAL = 0;
    public static final int REASON_KICKED = 20489;

    public static class Member {
        public final long id;
        public final String nick;
        public boolean micOpen;
        public boolean cameraDisabled;

        Member(long id, String nick) {
            this.id = id;
            this.nick = nick;
        }

        public String vdId() {
            return id + ":Camera";
        }
    }

    public static class Conf {
        public final long id;
        public String password, chairPassword, subject;
        public long chairId, shareRightId;
        /** lockConf, lockShare, lockSpeak, syncGraph, videoMode, layout, sharingClientId, dataType */
        public final Map<String, String> desc = new LinkedHashMap<>();
        public final Map<Long, Member> members = new LinkedHashMap<>();
        /** Chair-synchronised video windows: {clientId, deviceId, pos}. */
        public final List<String[]> syncVideos = new ArrayList<>();
        public String liveVdId = "", liveMediaId = "";
        /** The page last made active: {docId, page}. */
        String[] activePage;
        public final List<String> chat = new ArrayList<>();
        /** Finished recognised speech, "lang text", in order. */
        public final List<String> speech = new ArrayList<>();
        /** docId -> page paths; the whiteboard is "wb<confId>". */
        public final Map<String, List<String>> docs = new LinkedHashMap<>();
        /** The file cabinet: fileId -> {name, pageCount, downUrl}. */
        public final Map<String, String[]> cloudFiles = new LinkedHashMap<>();

        Conf(long id, String password, String chairPassword, String subject) {
            this.id = id;
            this.password = password == null ? "" : password;
            this.chairPassword = chairPassword == null ? this.password : chairPassword;
            this.subject = subject;
            desc.put("lockConf", "false");
            desc.put("lockShare", "false");
            desc.put("lockSpeak", "false");
            desc.put("syncGraph", "false");
            desc.put("videoMode", "FREE");
            desc.put("layout", "1,4");
            desc.put("sharingClientId", "0");
            desc.put("dataType", "WB");
            List<String> wb = new ArrayList<>();
            wb.add("");
            docs.put(whiteBoardId(id), wb);
        }

        public String descXml() {
            StringBuilder sb = new StringBuilder("<confDesc");
            for (Map.Entry<String, String> e : desc.entrySet()) {
                sb.append(' ').append(e.getKey()).append("=\"").append(e.getValue()).append('"');
            }
            return sb.append("/>").toString();
        }

        boolean locked(String key) {
            return Boolean.parseBoolean(desc.get(key));
        }
    }

    interface Call<T> {
        void on(T callback);
    }

    private static final Map<Long, Conf> confs = new HashMap<>();
    private static final Map<Long, String> online = new HashMap<>();
    /** Invites this app's user sent and not yet answered: invitee -> conference. */
    private static final Map<Long, Long> pendingInvites = new HashMap<>();
    /** Answers this app's user gave: inviter -> action. */
    private static final Map<Long, Integer> inviteAnswers = new HashMap<>();
    private static String address;
    private static long appId;
    private static String appNick;
    private static boolean appLoggedIn;
    private static long appConfId;
    private static int guestSeq;

    public static synchronized void reset() {
        confs.clear();
        online.clear();
        pendingInvites.clear();
        inviteAnswers.clear();
        address = null;
        appId = 0;
        appNick = null;
        appLoggedIn = false;
        appConfId = 0;
    }

    static String whiteBoardId(long confId) {
        return "wb" + confId;
    }

    private static void toClient(final Call<ClientCallback> call) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ClientCallback cb = ConfRequest.getInstance().clientCallback;
                if (cb != null) call.on(cb);
            }
        });
    }

    /** Delivers to this app only while it is in the given conference. */
    private static void toConf(final long confId, final Call<ConfCallback> call) {
        if (confId == 0 || confId != appConfId) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConfCallback cb = ConfRequest.getInstance().confCallback;
                if (cb != null && confId == appConfId) call.on(cb);
            }
        });
    }

    // ---- this app's user (called by ConfRequest) ----

    static synchronized long appId() {
        return appId;
    }

    static synchronized long appConfId() {
        return appConfId;
    }

    static synchronized void setAddress(String addr, int port) {
        address = addr + ":" + port;
    }

    static synchronized void login(long uid, String token, String nick) {
        final boolean ok = address != null && uid > 0;
        if (ok) {
            appId = uid;
            appNick = nick;
            appLoggedIn = true;
            online.put(uid, nick);
        }
        toClient(new Call<ClientCallback>() {
            public void on(ClientCallback cb) {
                if (ok) cb.OnLogin(200, 0, "login success");
                else cb.OnLogin(404, 1, address == null ? "no conference server set" : "invalid user");
            }
        });
    }

    static synchronized void logout() {
        online.remove(appId);
        appLoggedIn = false;
        toClient(new Call<ClientCallback>() {
            public void on(ClientCallback cb) {
                cb.OnLogout(200, "logout");
            }
        });
    }

    static synchronized void enter(final long confId, String password, final String nick, boolean guest) {
        final long uid;
        if (guest) {
            uid = 1000000 + (++guestSeq);
        } else if (appLoggedIn) {
            uid = appId;
        } else {
            enterFail(402, "not logged in");
            return;
        }
        Conf conf = confs.get(confId);
        if (conf == null) {
            conf = createConf(confId, password, password, "");
        }
        String pwd = password == null ? "" : password;
        if (!conf.password.isEmpty() && !conf.password.equals(pwd)) {
            enterFail(401, "wrong password");
            return;
        }
        if (conf.locked("lockConf") && !conf.members.isEmpty()) {
            enterFail(403, "conference locked");
            return;
        }
        if (appConfId != 0) {
            removeMember(confs.get(appConfId), appId);
        }
        appId = uid;
        appNick = nick;
        appConfId = confId;
        final String descXml = conf.descXml();
        toClient(new Call<ClientCallback>() {
            public void on(ClientCallback cb) {
                cb.OnEnterConf(200, "ok", confId, uid, nick, descXml);
            }
        });
        final Conf c = conf;
        // what the entrant learns about the conference it joins
        for (final Member m : conf.members.values()) {
            toConf(confId, new Call<ConfCallback>() {
                public void on(ConfCallback cb) {
                    cb.OnMemberEnter(confId, m.id, m.nick);
                }
            });
            sendDevices(confId, m);
            if (m.micOpen) sendPermission(confId, m.id, TYPE_SPEAK, GRANTED);
        }
        for (final Map.Entry<String, List<String>> doc : conf.docs.entrySet()) {
            sendDoc(confId, doc.getKey(), doc.getValue(), false);
        }
        sendCloudFiles(conf);
        if (c.activePage != null && !"0".equals(c.desc.get("sharingClientId"))) {
            toConf(confId, new Call<ConfCallback>() {
                public void on(ConfCallback cb) {
                    cb.OnActivePage(c.activePage[0], Integer.parseInt(c.activePage[1]));
                }
            });
        }
        boolean hadChair = c.chairId != 0;
        addMember(conf, uid, nick);
        if (hadChair) sendPermission(confId, c.chairId, TYPE_CHAIR, GRANTED);
        if (c.shareRightId != 0) sendPermission(confId, c.shareRightId, TYPE_CONTROL, GRANTED);
        if (!c.liveVdId.isEmpty()) {
            toConf(confId, new Call<ConfCallback>() {
                public void on(ConfCallback cb) {
                    cb.OnLiveStateChange(c.liveVdId, c.liveMediaId);
                }
            });
        }
        if (!c.syncVideos.isEmpty()) sendSync(c);
    }

    private static void enterFail(final int code, final String msg) {
        toClient(new Call<ClientCallback>() {
            public void on(ClientCallback cb) {
                cb.OnEnterConf(code, msg, 0, 0, null, null);
            }
        });
    }

    static synchronized void exit() {
        long confId = appConfId;
        removeMember(confs.get(confId), appId);
        appConfId = 0;
        exited(confId, 0);
    }

    /** Tells this app it has left confId (0 when it was in none). */
    private static void exited(final long confId, final int reason) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConfCallback cb = ConfRequest.getInstance().confCallback;
                if (cb != null) cb.OnExitConf(confId, reason);
            }
        });
    }

    static synchronized void watch(String vdId, boolean open) {
        // video is not carried: the server only accepts the subscription
    }

    static synchronized void inviteFromApp(long confId, String subject, String key, boolean canRefuse, long[] userIds) {
        for (final long uid : userIds) {
            final String nick = online.get(uid);
            final int code = nick == null ? 4 : inAnyConf(uid) ? 6 : 0;
            if (code == 0) {
                pendingInvites.put(uid, confId);
            } else {
                toClient(new Call<ClientCallback>() {
                    public void on(ClientCallback cb) {
                        cb.OnInviteJoinConfResponse(code, new long[]{uid}, new String[]{nick == null ? "" : nick});
                    }
                });
            }
        }
    }

    static synchronized void cancelFromApp(long confId, long[] userIds) {
        for (long uid : userIds) pendingInvites.remove(uid);
    }

    static synchronized void answerFromApp(long confId, int action, long srcUserId) {
        inviteAnswers.put(srcUserId, action);
    }

    private static boolean inAnyConf(long uid) {
        for (Conf c : confs.values()) {
            if (c.members.containsKey(uid)) return true;
        }
        return false;
    }

    // ---- conference state shared by both sides ----

    private static void addMember(final Conf conf, final long uid, final String nick) {
        final Member m = new Member(uid, nick);
        conf.members.put(uid, m);
        toConf(conf.id, new Call<ConfCallback>() {
            public void on(ConfCallback cb) {
                if (uid != appId) cb.OnMemberEnter(conf.id, uid, nick);
            }
        });
        sendDevices(conf.id, m);
        if (conf.chairId == 0) {
            conf.chairId = uid;
            sendPermission(conf.id, uid, TYPE_CHAIR, GRANTED);
        }
    }

    private static void removeMember(final Conf conf, final long uid) {
        if (conf == null || conf.members.remove(uid) == null) return;
        if (conf.chairId == uid) conf.chairId = 0;
        if (conf.shareRightId == uid) conf.shareRightId = 0;
        if (String.valueOf(uid).equals(conf.desc.get("sharingClientId"))) {
            conf.desc.put("sharingClientId", "0");
            sendDesc(conf);
        }
        toConf(conf.id, new Call<ConfCallback>() {
            public void on(ConfCallback cb) {
                cb.OnMemberExit(conf.id, uid);
            }
        });
    }

    private static void sendDevices(long confId, final Member m) {
        final String[] ids = {m.vdId()};
        final boolean[] disable = {m.cameraDisabled};
        toConf(confId, new Call<ConfCallback>() {
            public void on(ConfCallback cb) {
                cb.OnVideoDevices(m.id, m.vdId(), ids, disable);
            }
        });
    }

    private static void sendPermission(long confId, final long clientId, final int type, final int status) {
        toConf(confId, new Call<ConfCallback>() {
            public void on(ConfCallback cb) {
                cb.OnGrantPermission(clientId, type, status);
            }
        });
    }

    private static void sendDesc(final Conf conf) {
        final String xml = conf.descXml();
        toConf(conf.id, new Call<ConfCallback>() {
            public void on(ConfCallback cb) {
                cb.OnModifyConfDesc(conf.id, xml);
            }
        });
    }

    private static void sendDoc(final long confId, final String docId, final List<String> pages, final boolean cloud) {
        final String[] paths = pages.toArray(new String[0]);
        toConf(confId, new Call<ConfCallback>() {
            public void on(ConfCallback cb) {
                cb.OnAddDoc(docId, docId, paths.length, docId.equals(whiteBoardId(confId)));
                for (String p : paths) cb.OnAddPage(docId, p, cloud);
            }
        });
    }

    private static void sendCloudFiles(Conf conf) {
        final int n = conf.cloudFiles.size();
        final String[] ids = new String[n], names = new String[n], urls = new String[n];
        final int[] pages = new int[n];
        int i = 0;
        for (Map.Entry<String, String[]> f : conf.cloudFiles.entrySet()) {
            ids[i] = f.getKey();
            names[i] = f.getValue()[0];
            pages[i] = Integer.parseInt(f.getValue()[1]);
            urls[i++] = f.getValue()[2];
        }
        toConf(conf.id, new Call<ConfCallback>() {
            public void on(ConfCallback cb) {
                cb.OnCloudDocList(ids, names, pages, urls);
            }
        });
    }

    private static void sendSync(final Conf conf) {
        StringBuilder sb = new StringBuilder("<sync>");
        for (String[] v : conf.syncVideos) {
            sb.append("<video clientId=\"").append(v[0]).append("\" deviceId=\"").append(v[1])
                    .append("\" pos=\"").append(v[2]).append("\"/>");
        }
        final String xml = sb.append("</sync>").toString();
        toConf(conf.id, new Call<ConfCallback>() {
            public void on(ConfCallback cb) {
                if (conf.chairId != appId) cb.OnConfSyncOpenVideoCallback(xml);
            }
        });
    }

    private static Conf confOf(long uid) {
        for (Conf c : confs.values()) {
            if (c.members.containsKey(uid)) return c;
        }
        return null;
    }

    static synchronized void apply(long uid, int type) {
        Conf c = confOf(uid);
        if (c == null) return;
        if (type == TYPE_SPEAK && (!c.locked("lockSpeak") || c.chairId == uid)) {
            speak(c.id, uid, true);
        } else if (type == TYPE_CONTROL && (!c.locked("lockShare") || c.chairId == uid)) {
            setShareRight(c, uid);
        }
    }

    static synchronized void release(long uid, int type) {
        Conf c = confOf(uid);
        if (c == null) return;
        if (type == TYPE_SPEAK) {
            speak(c.id, uid, false);
        } else if (type == TYPE_CONTROL && c.shareRightId == uid) {
            c.shareRightId = 0;
            sendPermission(c.id, uid, TYPE_CONTROL, NORMAL);
        } else if (type == TYPE_CHAIR && c.chairId == uid) {
            c.chairId = 0;
            sendPermission(c.id, uid, TYPE_CHAIR, NORMAL);
        }
    }

    private static void setShareRight(Conf c, long uid) {
        long old = c.shareRightId;
        c.shareRightId = uid;
        if (old != 0 && old != uid) sendPermission(c.id, old, TYPE_CONTROL, NORMAL);
        sendPermission(c.id, uid, TYPE_CONTROL, GRANTED);
    }

    private static void setChair(Conf c, long uid) {
        long old = c.chairId;
        c.chairId = uid;
        if (old != 0 && old != uid) sendPermission(c.id, old, TYPE_CHAIR, NORMAL);
        sendPermission(c.id, uid, TYPE_CHAIR, GRANTED);
    }

    static synchronized void applyChair(long uid, String password) {
        Conf c = confOf(uid);
        if (c != null && c.chairPassword.equals(password)) setChair(c, uid);
    }

    /** The chair uid changes the conference description (attributes as in descXml). */
    public static synchronized void modifyDesc(long uid, String xml) {
        Conf c = confOf(uid);
        if (c == null || c.chairId != uid) return;
        Matcher m = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(xml);
        while (m.find()) {
            if (c.desc.containsKey(m.group(1))) c.desc.put(m.group(1), m.group(2));
        }
        if (!"SYNC".equals(c.desc.get("videoMode")) && !"BROADCAST".equals(c.desc.get("videoMode"))) {
            c.syncVideos.clear();
        }
        sendDesc(c);
    }

    static synchronized void cameraDisable(long confId, long uid, boolean disable) {
        Conf c = confs.get(confId);
        Member m = c == null ? null : c.members.get(uid);
        if (m == null) return;
        m.cameraDisabled = disable;
        sendDevices(confId, m);
    }

    /** The chair opens a video window (position pos) that the others follow. */
    public static synchronized void syncOpen(long chairId, long clientId, String vdId, int pos) {
        Conf c = confOf(chairId);
        if (c == null || c.chairId != chairId) return;
        removeSync(c, vdId);
        c.syncVideos.add(new String[]{String.valueOf(clientId), vdId, String.valueOf(pos)});
        sendSync(c);
    }

    /** The chair closes a synchronised video window. */
    public static synchronized void syncClose(long chairId, final String vdId) {
        final Conf c = confOf(chairId);
        if (c == null || c.chairId != chairId) return;
        removeSync(c, vdId);
        toConf(c.id, new Call<ConfCallback>() {
            public void on(ConfCallback cb) {
                if (c.chairId != appId) cb.OnConfSyncCloseVideoCallback(c.id, vdId, false);
            }
        });
    }

    static synchronized void syncMove(long chairId, String xml) {
        Conf c = confOf(chairId);
        if (c == null || c.chairId != chairId) return;
        Matcher m = Pattern.compile("clientId=\"(\\d+)\" deviceId=\"([^\"]*)\" pos=\"(\\d+)\"").matcher(xml);
        while (m.find()) {
            removeSync(c, m.group(2));
            c.syncVideos.add(new String[]{m.group(1), m.group(2), m.group(3)});
        }
        sendSync(c);
    }

    private static void removeSync(Conf c, String vdId) {
        for (int i = c.syncVideos.size() - 1; i >= 0; i--) {
            if (c.syncVideos.get(i)[1].equals(vdId)) c.syncVideos.remove(i);
        }
    }

    static synchronized void live(long uid, final String vdId, final String mediaId) {
        Conf c = confOf(uid);
        if (c == null || c.chairId != uid) return;
        c.liveVdId = vdId;
        c.liveMediaId = mediaId;
        toConf(c.id, new Call<ConfCallback>() {
            public void on(ConfCallback cb) {
                cb.OnLiveStateChange(vdId, mediaId);
            }
        });
    }

    public static synchronized void shareDoc(long confId, long uid, String docId, String name, String[] pagePaths, boolean cloud) {
        Conf c = confs.get(confId);
        if (c == null) return;
        List<String> pages = new ArrayList<>();
        for (String p : pagePaths) pages.add(p);
        c.docs.put(docId, pages);
        sendDoc(confId, docId, pages, cloud);
        share(confId, uid, "DOC");
        activePage(confId, uid, docId, 0, true);
    }

    /** A member puts a document of pageCount pages (fetched from downUrl) into the file cabinet. */
    public static synchronized void addCloudFile(long confId, String fileId, String name, int pageCount, String downUrl) {
        Conf c = confs.get(confId);
        if (c == null) return;
        c.cloudFiles.put(fileId, new String[]{name, String.valueOf(pageCount), downUrl});
        sendCloudFiles(c);
    }

    /** A SIP terminal called by the chair joins as member 2000000000 + its number's hash. */
    static synchronized void sipCall(long confId, long uid, String sipNumber) {
        Conf c = confs.get(confId);
        if (c == null || c.chairId != uid) return;
        join(confId, 2000000000L + Math.abs(sipNumber.hashCode() % 1000000), "SIP " + sipNumber);
    }

    static synchronized void langcode(long confId, final long uid, final String langcode) {
        toConf(confId, new Call<ConfCallback>() {
            public void on(ConfCallback cb) {
                cb.OnUpdateLangcode(uid, langcode);
            }
        });
    }

    // ---- calls for the other users (and the ones this app's user shares with them) ----

    /** Creates a conference before anyone enters it. */
    public static synchronized Conf createConf(long confId, String password, String chairPassword, String subject) {
        Conf c = new Conf(confId, password, chairPassword, subject);
        confs.put(confId, c);
        return c;
    }

    public static synchronized Conf conf(long confId) {
        return confs.get(confId);
    }

    public static synchronized Member member(long confId, long uid) {
        Conf c = confs.get(confId);
        return c == null ? null : c.members.get(uid);
    }

    /** Another user enters a conference (created if new, with an empty password). */
    public static synchronized void join(long confId, long uid, String nick) {
        Conf c = confs.get(confId);
        if (c == null) c = createConf(confId, "", "", "");
        if (!c.members.containsKey(uid)) addMember(c, uid, nick);
    }

    public static synchronized void leave(long confId, long uid) {
        removeMember(confs.get(confId), uid);
    }

    /** A member opens (speaks) or closes the microphone. */
    public static synchronized void speak(long confId, long uid, boolean open) {
        Conf c = confs.get(confId);
        Member m = c == null ? null : c.members.get(uid);
        if (m == null) return;
        m.micOpen = open;
        sendPermission(confId, uid, TYPE_SPEAK, open ? GRANTED : NORMAL);
    }

    /** The chair byUid grants or revokes a permission of another member. */
    public static synchronized void grant(long byUid, long toUid, int type, int status) {
        Conf c = confOf(byUid);
        if (c == null || c.chairId != byUid || !c.members.containsKey(toUid)) return;
        if (type == TYPE_SPEAK) {
            speak(c.id, toUid, status == GRANTED);
        } else if (type == TYPE_CHAIR && status == GRANTED) {
            setChair(c, toUid);
        } else if (type == TYPE_CONTROL && status == GRANTED) {
            setShareRight(c, toUid);
        } else if (type == TYPE_CONTROL) {
            if (c.shareRightId == toUid) {
                c.shareRightId = 0;
                sendPermission(c.id, toUid, TYPE_CONTROL, NORMAL);
            }
            stopShare(c.id, toUid); // a revoked right ends that member's share
        }
    }

    /** The chair byUid removes a member. */
    public static synchronized void kick(long byUid, final long uid) {
        final Conf c = confOf(byUid);
        if (c == null || c.chairId != byUid || !c.members.containsKey(uid)) return;
        removeMember(c, uid);
        if (uid == appId && c.id == appConfId) {
            appConfId = 0;
            exited(c.id, REASON_KICKED);
        }
    }

    public static synchronized void chat(long confId, final long uid, final String text) {
        Conf c = confs.get(confId);
        final Member m = c == null ? null : c.members.get(uid);
        if (m == null) return;
        c.chat.add(m.nick + ": " + text);
        final long time = System.currentTimeMillis();
        toConf(confId, new Call<ConfCallback>() {
            public void on(ConfCallback cb) {
                cb.OnRecvChatMsg(uid, m.nick, text, time);
            }
        });
    }

    /** A member starts sharing (dataType DOC, WB, FILECAB, FILEUPLOAD or DESKTOP). */
    public static synchronized void share(long confId, long uid, String dataType) {
        Conf c = confs.get(confId);
        if (c == null || !c.members.containsKey(uid)) return;
        c.desc.put("sharingClientId", String.valueOf(uid));
        c.desc.put("dataType", dataType);
        sendDesc(c);
    }

    public static synchronized void stopShare(long confId, long uid) {
        Conf c = confs.get(confId);
        if (c == null || !String.valueOf(uid).equals(c.desc.get("sharingClientId"))) return;
        c.desc.put("sharingClientId", "0");
        sendDesc(c);
    }

    /** A member turns to a page: it goes on to the others, not back to that member. */
    public static synchronized void activePage(long confId, long uid, String docId, int page) {
        activePage(confId, uid, docId, page, false);
    }

    /** toSharer: the server itself opens the page, so the sharer's screen follows it too. */
    private static void activePage(long confId, long uid, final String docId, final int page, boolean toSharer) {
        Conf c = confs.get(confId);
        if (c == null || !c.members.containsKey(uid)) return;
        c.activePage = new String[]{docId, String.valueOf(page)};
        if (uid == appId && !toSharer) return;
        toConf(confId, new Call<ConfCallback>() {
            public void on(ConfCallback cb) {
                cb.OnActivePage(docId, page);
            }
        });
    }

    public static synchronized void label(long confId, final long uid, final String docId, final int page, final String labelId,
                                          final String type, final int color, final int width, final float[] points) {
        toConf(confId, new Call<ConfCallback>() {
            public void on(ConfCallback cb) {
                cb.OnAddLabel(docId, page, uid, labelId, type, color, width, points);
            }
        });
    }

    public static synchronized void removeLabel(long confId, final long uid, final String docId, final int page, final String labelId) {
        toConf(confId, new Call<ConfCallback>() {
            public void on(ConfCallback cb) {
                cb.OnRemoveLabel(docId, page, uid, labelId);
            }
        });
    }

    /** Recognised speech of a member reaches the others (not the speaker, who shows its own). */
    public static synchronized void audioText(long confId, final long uid, final String lang, final boolean finish, final String text) {
        Conf c = confs.get(confId);
        if (c != null && finish) c.speech.add(lang + " " + text);
        if (uid == appId) return;
        toConf(confId, new Call<ConfCallback>() {
            public void on(ConfCallback cb) {
                cb.OnRecvAudioText(uid, lang, finish, text, 0);
            }
        });
    }

    /** Marks a user online, so invites can reach it. */
    public static synchronized void online(long uid, String nick) {
        online.put(uid, nick);
    }

    /** An online user srcUid invites this app's user into conference confId. */
    public static synchronized void invite(final long srcUid, final String srcNick, final long confId, final boolean canRefuse) {
        final Conf c = confs.get(confId);
        if (c == null) return;
        toClient(new Call<ClientCallback>() {
            public void on(ClientCallback cb) {
                cb.OnRecvConfInvite(srcUid, srcNick, confId, c.subject, c.password, "", canRefuse);
            }
        });
    }

    /** The inviter withdraws its invite to this app's user. */
    public static synchronized void cancelInvite(final long srcUid, final long confId, final int reason) {
        toClient(new Call<ClientCallback>() {
            public void on(ClientCallback cb) {
                cb.OnCancelInvite(confId, srcUid, reason);
            }
        });
    }

    /** A user invited by this app's user answers (1 accept, 2 refuse). */
    public static synchronized void answerInvite(final long uid, final int action) {
        if (pendingInvites.remove(uid) == null) return;
        final String nick = online.get(uid);
        toClient(new Call<ClientCallback>() {
            public void on(ClientCallback cb) {
                cb.OnInviteJoinConfResponse(action, new long[]{uid}, new String[]{nick});
            }
        });
    }

    /** What this app's user answered to srcUid's invite, or null. */
    public static synchronized Integer inviteAnswer(long srcUid) {
        return inviteAnswers.get(srcUid);
    }

    /** Whether this app's user has an unanswered invite out to uid. */
    public static synchronized boolean invitePending(long uid) {
        return pendingInvites.containsKey(uid);
    }

    /** This app's account logs in on another device. */
    public static synchronized void forceOffline() {
        appLoggedIn = false;
        toClient(new Call<ClientCallback>() {
            public void on(ClientCallback cb) {
                cb.OnForceOffline();
            }
        });
    }

    /** The connection to the server drops. */
    public static synchronized void disconnect() {
        appLoggedIn = false;
        toClient(new Call<ClientCallback>() {
            public void on(ClientCallback cb) {
                cb.OnDisconnect("connection lost");
            }
        });
    }
}
