/*
 * Part of the backend stand-in (see StubServer): the company square. Shops (table "shops") and
 * goods (table "goods") as the app's UserShopBean, the square's rows (table "goodshop": a title
 * and the table it shows), search by name, and contact requests (table "submissions").
 */
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.StubServer.error;

public class ShopRoutes implements StubServer.Routes {

    /** A UserShopListBean answer: the rows, with seed links made absolute, and the account's facticity if it has one. */
    private static Object shops(Request r, Map<String, Object> me, List<Map<String, Object>> rows) {
        Map<String, Object> answer = Json.ok("list", Json.absolute(rows, r.base()));
        if (me.containsKey("facticity")) {
            answer.put("facticity", me.get("facticity"));
        }
        return answer;
    }

    @Override
    public void register(StubServer s) {
        Store db = s.store();
        s.route("GET", "/api/goods/goodshop/", (r, me) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : db.table("goodshop")) {
                list.add(Json.obj("name", row.get("name"), "shop_list", db.table((String) row.get("table"))));
            }
            return Json.ok("list", Json.absolute(list, r.base()));
        });
        s.route("GET", "/api/shop/shop_list/", (r, me) -> shops(r, me, db.findAll("shops", "source", r.param("source"))));
        s.route("GET", "/api/goods/goods_list/", (r, me) -> {
            List<Map<String, Object>> rows = db.findAll("goods", "sign", r.param("sign"));
            rows.removeIf(row -> !String.valueOf(row.get("source")).equals(r.param("source")));
            return shops(r, me, rows);
        });
        s.route("GET", "/api/goods/search/", (r, me) -> {
            List<Map<String, Object>> rows = new ArrayList<>(db.table("good".equals(r.param("dist")) ? "goods" : "shops"));
            rows.removeIf(row -> !String.valueOf(row.get("name")).contains(r.param("vague", "")));
            return shops(r, me, rows);
        });
        s.route("POST", "/api/admin/contact/submit/", (r, me) -> {
            Map<String, Object> row = Json.obj("uid", me.get("uid"));
            r.copyTo(row, "name", "email", "mobile", "company", "kind", "demand");
            for (String field : new String[]{"name", "mobile", "company"}) {
                if (row.get(field) == null || row.get(field).toString().trim().isEmpty()) {
                    return error("ERROR_PARAMS");
                }
            }
            db.table("submissions").add(row);
            return Json.ok();
        });
    }
}
