/*
 * Part of the backend stand-in (see StubServer): billing, which answers unpaid. The plans
 * (table "plans") are listed with nothing paid, and the two payment routes refuse with
 * ERROR_UNPAID, since no payment can be made here.
 */
package stub.server;

import java.util.Map;

import static stub.server.StubServer.error;

public class PayRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer s) {
        Store db = s.store();
        s.route("GET", "/api/planning/list/detail/", (r, me) -> Json.ok("paid", 0, "list", db.table("plans")));
        s.route("POST", "/api/planning/confirmOrder/detail/", (r, me) -> {
            Map<String, Object> plan = db.find("plans", "type", r.param("type"));
            return plan == null ? error("ERROR_NOT_FOUND") : Json.okWith(plan);
        });
        s.route("GET", "/api/wechatpay/GetPayInfo/", (r, me) -> Json.ok("paid", 0, "premium", me.get("premium")));
        s.route("POST", "/api/(alipay/CeratePay|wechatpay/cientCeratePay)/", (r, me) -> error("ERROR_UNPAID"));
    }
}
