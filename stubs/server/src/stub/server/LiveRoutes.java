/*
 * Part of the backend stand-in (see StubServer): lives (table "lives"), listed, created, edited
 * and deleted by their owner; their status is worked out from their times like a conference's.
 */
package stub.server;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.StubServer.error;
import static stub.server.StubServer.refuse;

public class LiveRoutes implements StubServer.Routes {
    private static final String[] FIELDS = {"name", "start_time", "stop_time", "main_password", "normal_password", "repeat",
            "banner_content", "banner_color", "banner_size", "banner_background", "host_video", "member_video",
            "before_host", "user_only", "open_live", "max_member", "detail"};

    /** A live as the app's LiveBean and LiveDetailsBean (both read from one answer). */
    private static Map<String, Object> live(Map<String, Object> row) {
        Map<String, Object> live = Json.okWith(row);
        int status = ConfRoutes.status(row);
        live.put("live_status", status);
        live.put("LIVE_STATUS", status);
        live.put("schedule_type", row.get("repeat"));
        return live;
    }

    @Override
    public void register(StubServer s) {
        Store db = s.store();
        s.route("GET", "/api/live/list/", (r, me) -> {
            int wanted = r.intParam("status", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : db.table("lives")) {
                boolean mine = refuse(row, me) == null || "1".equals(row.get("open_live"));
                if (mine && (wanted == 0 || ConfRoutes.status(row) == wanted)) {
                    list.add(live(row));
                }
            }
            return Json.ok("list", Json.page(list, r));
        });
        s.route("POST", "/api/live/create/", (r, me) -> {
            Map<String, Object> row = Json.obj("cid", db.nextId(), "owner", me.get("uid"),
                    "create_time", LocalDateTime.now().format(ConfRoutes.TIME), "repeat", "0", "max_member", "10",
                    "member", 0, "link_type", 0, "detail", "", "before_host", "0", "open_live", "0");
            if (!ConfRoutes.fill(r, row, FIELDS)) {
                return error("ERROR_PARAMS");
            }
            db.table("lives").add(row);
            return Json.ok("cid", row.get("cid"));
        });
        s.route("GET", "/api/live/(\\d+)/detail/", (r, me) -> {
            Map<String, Object> row = db.find("lives", "cid", r.group(1));
            Object refused = refuse(row, me);
            return refused != null ? refused : live(row);
        });
        s.route("POST", "/api/live/(\\d+)/edit/", (r, me) -> {
            Map<String, Object> row = db.find("lives", "cid", r.group(1));
            Object refused = refuse(row, me);
            return refused != null ? refused : ConfRoutes.fill(r, row, FIELDS) ? live(row) : error("ERROR_PARAMS");
        });
        s.route("DELETE", "/api/live/(\\d+)/delete/", (r, me) -> {
            Object refused = refuse(db.find("lives", "cid", r.group(1)), me);
            if (refused != null) {
                return refused;
            }
            db.remove("lives", "cid", r.group(1));
            return Json.ok();
        });
    }
}
