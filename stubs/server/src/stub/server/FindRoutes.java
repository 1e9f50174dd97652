/*
 * Part of the backend stand-in (see StubServer): the find pages. Carousels by place (table
 * "carousels"), advert positions (table "advert_posil") with their adverts, and the advert list
 * (table "adverts"; only those put away for show, is_putaway true).
 */
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FindRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer s) {
        Store db = s.store();
        s.route("GET", "/api/carousel/([^/]+)/carousel/list/", (r, me) -> {
            List<Map<String, Object>> arr = new ArrayList<>();
            db.findAll("carousels", "place", r.group(1)).forEach(c -> arr.add(Json.pick(c, "image", "url", "name")));
            return Json.ok("arr", Json.absolute(arr, r.base()));
        });
        s.route("GET", "/api/advertiseposil/advertposil/", (r, me) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> posil : db.table("advert_posil")) {
                Map<String, Object> item = Json.pick(posil, "name", "serial", "create_time", "is_putaway");
                List<Map<String, Object>> all = new ArrayList<>();
                for (Map<String, Object> ad : db.findAll("adverts", "posil", posil.get("serial"))) {
                    if (Boolean.TRUE.equals(ad.get("is_putaway"))) {
                        all.add(Json.pick(ad, "main_title", "serial", "images"));
                    }
                }
                item.put("advert_all", all);
                list.add(item);
            }
            return Json.ok("advert_posil", Json.absolute(list, r.base()));
        });
        s.route("GET", "/api/advertise/search/", (r, me) -> {
            List<Map<String, Object>> list = new ArrayList<>(db.findAll("adverts", "is_putaway", true));
            return Json.ok("advert_info_list", Json.absolute(list, r.base()));
        });
    }
}
