/*
 * Part of the backend stand-in (see StubServer): the relay that the IM SDK stand-in
 * (stubs/libs/com/yuntongxun/ecsdk) carries text messages through. Users are IM user ids (the
 * app's stored mobile numbers); pending messages wait in table "im_pending" until polled.
 *   POST /im/send  form: from, to, nick, body, time (ms; now when absent) -> {"status":"ok"}
 *   GET  /im/poll?user=<id> -> {"status":"ok","list":[{from,to,nick,body,time},...]}, oldest
 *        first; the messages are removed once handed out.
 * A test makes user B send to A with an HTTP POST to /im/send (from=B, to=A), or in process with
 * ImRoutes.send(server.store(), "B", "A", "nick", "text", time).
 */
package stub.server;

import java.util.List;
import java.util.Map;

public class ImRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer server) {
        server.route("POST", "/im/send", r -> {
            if (isEmpty(r.param("from")) || isEmpty(r.param("to")) || isEmpty(r.param("body"))) {
                return StubServer.error("ERROR_PARAMS");
            }
            String time = r.param("time");
            send(server.store(), r.param("from"), r.param("to"), r.param("nick", ""), r.param("body"),
                    isEmpty(time) ? System.currentTimeMillis() : Long.parseLong(time));
            return Json.ok();
        });
        server.route("GET", "/im/poll", r -> {
            String user = r.param("user");
            if (isEmpty(user)) {
                return StubServer.error("ERROR_PARAMS");
            }
            List<Map<String, Object>> list = server.store().findAll("im_pending", "to", user);
            server.store().table("im_pending").removeAll(list);
            return Json.ok("list", list);
        });
    }

    /** Queues a text message from one user to another. */
    public static void send(Store store, String from, String to, String nick, String body, long time) {
        synchronized (store) {
            store.table("im_pending").add(Json.obj("from", from, "to", to, "nick", nick, "body", body, "time", time));
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
