/*
 * Part of the backend stand-in (see StubServer): conferences (table "confs", listed, created,
 * edited and deleted by their owner) and each account's own room (table "rooms", keyed by the
 * account's self_conf). A conference's status is worked out from its times when asked.
 */
package stub.server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.StubServer.error;
import static stub.server.StubServer.refuse;

public class ConfRoutes implements StubServer.Routes {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] ROOM = {"name", "normal_password", "main_password", "host_video", "member_video",
            "before_host", "user_only", "public_conf", "live_conf"};
    private static final String[] FIELDS = {"name", "start_time", "stop_time", "normal_password", "main_password",
            "host_video", "member_video", "before_host", "user_only", "public_conf", "live_conf", "banner_content",
            "banner_color", "banner_size", "banner_background", "repeat", "max_member", "detail"};

    /** 5 periodic (repeat set), 1 scheduled (not started), 2 running, 3 over. */
    static int status(Map<String, Object> row) {
        if (!"0".equals(String.valueOf(row.getOrDefault("repeat", "0")))) {
            return 5;
        }
        LocalDateTime now = LocalDateTime.now();
        if (now.isBefore(LocalDateTime.parse(String.valueOf(row.get("start_time")), TIME))) {
            return 1;
        }
        return now.isBefore(LocalDateTime.parse(String.valueOf(row.get("stop_time")), TIME)) ? 2 : 3;
    }

    /** Copies the request's fields into row (applying clear_password); false when a name or times are missing or wrong. */
    static boolean fill(Request r, Map<String, Object> row, String... fields) {
        Map<String, Object> copy = new LinkedHashMap<>(row);
        r.copyTo(copy, fields);
        if ("1".equals(r.param("clear_password"))) {
            copy.put("normal_password", "");
        }
        try {
            if (String.valueOf(copy.get("name")).trim().isEmpty()
                    || !LocalDateTime.parse(String.valueOf(copy.get("start_time")), TIME)
                    .isBefore(LocalDateTime.parse(String.valueOf(copy.get("stop_time")), TIME))) {
                return false;
            }
        } catch (RuntimeException e) {
            return false;
        }
        row.putAll(copy);
        return true;
    }

    private static Map<String, Object> conf(Map<String, Object> row) {
        Map<String, Object> conf = Json.okWith(row);
        conf.put("conf_status", status(row));
        return conf;
    }

    @Override
    public void register(StubServer s) {
        Store db = s.store();
        s.route("GET", "/api/conf/list/", (r, me) -> {
            int wanted = r.intParam("status", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : db.table("confs")) {
                boolean mine = refuse(row, me) == null || "1".equals(row.get("public_conf"));
                if (mine && (wanted == 0 || status(row) == wanted)) {
                    list.add(conf(row));
                }
            }
            return Json.ok("list", Json.page(list, r));
        });
        s.route("POST", "/api/conf/create/", (r, me) -> {
            Map<String, Object> row = Json.obj("cid", db.nextId(), "owner", me.get("uid"), "repeat", "0", "max_member", "10",
                    "normal_password", "", "main_password", "", "detail", "", "public_conf", "0", "live_conf", "0");
            if (!fill(r, row, FIELDS)) {
                return error("ERROR_PARAMS");
            }
            db.table("confs").add(row);
            return Json.ok("cid", row.get("cid"));
        });
        s.route("GET", "/api/conf/(\\d+)/detail/", (r, me) -> {
            Map<String, Object> row = db.find("confs", "cid", r.group(1));
            Object refused = refuse(row, me);
            return refused != null ? refused : conf(row);
        });
        s.route("POST", "/api/conf/(\\d+)/edit/", (r, me) -> {
            Map<String, Object> row = db.find("confs", "cid", r.group(1));
            Object refused = refuse(row, me);
            return refused != null ? refused : fill(r, row, FIELDS) ? Json.ok() : error("ERROR_PARAMS");
        });
        s.route("DELETE", "/api/conf/(\\d+)/delete/", (r, me) -> {
            Object refused = refuse(db.find("confs", "cid", r.group(1)), me);
            if (refused != null) {
                return refused;
            }
            db.remove("confs", "cid", r.group(1));
            return Json.ok();
        });
        s.route("GET", "/api/account/conf/info/", (r, me) -> Json.okWith(db.find("rooms", "cid", me.get("self_conf"))));
        s.route("POST", "/api/account/conf/edit/", (r, me) -> {
            if (r.param("name", "x").trim().isEmpty()) {
                return error("ERROR_PARAMS");
            }
            Map<String, Object> room = db.find("rooms", "cid", me.get("self_conf"));
            r.copyTo(room, ROOM);
            if ("1".equals(r.param("clear_password"))) {
                room.put("normal_password", "");
            }
            return Json.okWith(room);
        });
    }
}
