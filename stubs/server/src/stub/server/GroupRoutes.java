/*
 * Part of the backend stand-in (see StubServer): talk groups (table "groups": gid, name, kind,
 * owner, members = list of uids). Anyone may join or quit; only the owner ("manager") renames,
 * deletes, adds or removes others, or hands the role to another member (who becomes the owner).
 */
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.StubServer.error;
import static stub.server.StubServer.refuse;

public class GroupRoutes implements StubServer.Routes {

    @SuppressWarnings("unchecked")
    private static List<Object> members(Map<String, Object> group) {
        return (List<Object>) group.get("members");
    }

    private static boolean isMember(Map<String, Object> group, Object uid) {
        return members(group).stream().anyMatch(m -> String.valueOf(m).equals(String.valueOf(uid)));
    }

    private static void removeMember(Map<String, Object> group, Object uid) {
        members(group).removeIf(m -> String.valueOf(m).equals(String.valueOf(uid)));
    }

    /** Adds each account the comma-separated uids name that is not yet a member. */
    private static void addMembers(Store db, Map<String, Object> group, String uids) {
        for (String uid : uids.split(",")) {
            if (db.find("accounts", "uid", uid.trim()) != null && !isMember(group, uid.trim())) {
                members(group).add(uid.trim());
            }
        }
    }

    /** The groups whose membership of me is joined, as the app's GroupBean list; kind filters when asked. */
    private static Map<String, Object> groups(Store db, Request r, Map<String, Object> me, boolean joined) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> group : db.table("groups")) {
            if (isMember(group, me.get("uid")) == joined && (r.param("kind") == null || r.param("kind").equals(String.valueOf(group.get("kind"))))) {
                list.add(Json.pick(group, "gid", "name", "kind"));
            }
        }
        return Json.ok("list", Json.page(list, r));
    }

    @Override
    public void register(StubServer s) {
        Store db = s.store();
        s.route("GET", "/api/group/joint/", (r, me) -> groups(db, r, me, true));
        s.route("GET", "/api/group/available/", (r, me) -> groups(db, r, me, false));
        s.route("POST", "/api/group/create/", (r, me) -> {
            if (r.param("name", "").trim().isEmpty()) {
                return error("ERROR_PARAMS");
            }
            List<Object> members = new ArrayList<>();
            members.add(me.get("uid"));
            Map<String, Object> group = Json.obj("gid", db.nextId(), "name", r.param("name"), "kind", r.intParam("kind", 1),
                    "owner", me.get("uid"), "members", members);
            addMembers(db, group, r.param("members", ""));
            db.table("groups").add(group);
            return Json.ok("gid", group.get("gid"));
        });
        s.route("GET", "/api/group/(\\d+)/member/list/", (r, me) -> {
            Map<String, Object> group = db.find("groups", "gid", r.group(1));
            if (group == null) {
                return error("ERROR_NOT_FOUND");
            } else if (!isMember(group, me.get("uid"))) {
                return error("ERROR_PERMISSION_DENIED");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object uid : members(group)) {
                Map<String, Object> user = AccountRoutes.user(db, db.find("accounts", "uid", uid));
                user.put("role", String.valueOf(uid).equals(String.valueOf(group.get("owner"))) ? "manager" : "member");
                list.add(user);
            }
            return Json.ok("list", list);
        });
        s.route("POST", "/api/group/(\\d+)/member/join/", (r, me) -> {
            Map<String, Object> group = db.find("groups", "gid", r.group(1));
            if (group == null) {
                return error("ERROR_NOT_FOUND");
            }
            addMembers(db, group, String.valueOf(me.get("uid")));
            return Json.ok();
        });
        s.route("POST", "/api/group/(\\d+)/member/quit/", (r, me) -> {
            Map<String, Object> group = db.find("groups", "gid", r.group(1));
            String uid = r.param("uid", "").isEmpty() ? String.valueOf(me.get("uid")) : r.param("uid");
            Object refused = uid.equals(String.valueOf(me.get("uid"))) ? null : refuse(group, me);
            if (refused != null) {
                return refused;
            } else if (group == null || !isMember(group, uid)) {
                return error("ERROR_NOT_FOUND");
            }
            removeMember(group, uid);
            return Json.ok();
        });
        s.route("POST", "/api/group/(\\d+)/(edit|member/append|member/remove|manager/change)/", (r, me) -> {
            Map<String, Object> group = db.find("groups", "gid", r.group(1));
            Object refused = refuse(group, me);
            if (refused != null) {
                return refused;
            } else if (r.group(2).equals("edit")) {
                if (r.param("name", "").trim().isEmpty()) {
                    return error("ERROR_PARAMS");
                }
                group.put("name", r.param("name"));
            } else if (r.group(2).startsWith("manager")) {
                if (!isMember(group, r.param("uid", ""))) {
                    return error("ERROR_NOT_FOUND");
                }
                group.put("owner", r.param("uid"));
            } else if (r.group(2).endsWith("append")) {
                addMembers(db, group, r.param("adds", ""));
            } else {
                for (String uid : r.param("dels", "").split(",")) {
                    removeMember(group, uid.trim());
                }
            }
            return Json.ok();
        });
        s.route("DELETE", "/api/group/(\\d+)/delete/", (r, me) -> {
            Object refused = refuse(db.find("groups", "gid", r.group(1)), me);
            if (refused != null) {
                return refused;
            }
            db.remove("groups", "gid", r.group(1));
            return Json.ok();
        });
    }
}
