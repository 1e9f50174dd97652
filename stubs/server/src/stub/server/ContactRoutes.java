/*
 * Part of the backend stand-in (see StubServer): the address book. Company users and
 * departments (an account's company_name and did), personal contacts (table "contacts":
 * owner, uid), users by identity (101 = administrative assistant) and the uploaded phone
 * address book (table "addressbook").
 */
package stub.server;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.StubServer.error;

public class ContactRoutes implements StubServer.Routes {

    private static List<Map<String, Object>> colleagues(Store db, Map<String, Object> me) {
        return "".equals(me.get("company_name")) ? new ArrayList<>() : db.findAll("accounts", "company_name", me.get("company_name"));
    }

    private static List<Map<String, Object>> contacts(Store db, Map<String, Object> me) {
        List<Map<String, Object>> accounts = new ArrayList<>();
        db.findAll("contacts", "owner", me.get("uid")).forEach(c -> accounts.add(db.find("accounts", "uid", c.get("uid"))));
        return accounts;
    }

    /** The account a contact request names by mobile, email or uid, or null. */
    private static Map<String, Object> target(Store db, Request r) {
        for (String field : new String[]{"mobile", "email", "uid"}) {
            if (!r.param(field, "").isEmpty()) {
                return db.find("accounts", field, r.param(field));
            }
        }
        return null;
    }

    private static boolean isContact(Store db, Map<String, Object> me, Object uid) {
        for (Map<String, Object> c : db.findAll("contacts", "owner", me.get("uid"))) {
            if (String.valueOf(uid).equals(String.valueOf(c.get("uid")))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void register(StubServer s) {
        Store db = s.store();
        s.route("GET", "/api/user/list/", (r, me) -> Json.ok("list", AccountRoutes.users(db, colleagues(db, me))));
        s.route("POST", "/api/user/create/", (r, me) -> {
            if (!"1".equals(String.valueOf(me.get("is_owner"))) || "".equals(me.get("company_name"))) {
                return error("ERROR_PERMISSION_DENIED");
            }
            Object refused = AccountRoutes.create(db, r.param("mobile", ""), r.param("password", ""), r.param("nickname", ""),
                    (String) me.get("company_name"), "", false);
            return refused != null ? refused : Json.ok();
        });
        s.route("GET", "/api/contractor/list/", (r, me) -> Json.ok("list", Json.page(AccountRoutes.users(db, contacts(db, me)), r)));
        s.route("GET", "/api/contractor/all/", (r, me) -> {
            Map<Object, Map<String, Object>> all = new LinkedHashMap<>();
            contacts(db, me).forEach(a -> all.put(a.get("uid"), a));
            colleagues(db, me).forEach(a -> all.put(a.get("uid"), a));
            all.remove(me.get("uid"));
            return Json.ok("list", AccountRoutes.users(db, new ArrayList<>(all.values())));
        });
        s.route("POST", "/api/contractor/add/", (r, me) -> {
            Map<String, Object> other = target(db, r);
            if (other == null) {
                return error("ERROR_USER_NOT_EXIST");
            } else if (other == me) {
                return error("ERROR_PARAMS");
            } else if (!isContact(db, me, other.get("uid"))) {
                db.table("contacts").add(Json.obj("owner", me.get("uid"), "uid", other.get("uid")));
            }
            return Json.ok();
        });
        s.route("POST", "/api/contractor/delete/", (r, me) -> {
            Map<String, Object> other = target(db, r);
            if (other == null || !isContact(db, me, other.get("uid"))) {
                return error("ERROR_NOT_FOUND");
            }
            db.table("contacts").removeIf(c -> String.valueOf(me.get("uid")).equals(String.valueOf(c.get("owner")))
                    && String.valueOf(other.get("uid")).equals(String.valueOf(c.get("uid"))));
            return Json.ok();
        });
        s.route("GET", "/api/department/list/", (r, me) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> d : db.findAll("departments", "company_name", me.get("company_name"))) {
                Map<String, Object> department = Json.pick(d, "did", "name");
                department.put("count", db.findAll("accounts", "did", d.get("did")).size());
                list.add(department);
            }
            return Json.ok("list", Json.page(list, r));
        });
        s.route("POST", "/api/identity/user/list/", (r, me) ->
                Json.ok("list", AccountRoutes.users(db, db.findAll("accounts", "identity", r.param("identity")))));
        s.route("GET", "/api/addressbook/list/", (r, me) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> entry : db.findAll("addressbook", "owner", me.get("uid"))) {
                Map<String, Object> user = db.find("accounts", "mobile", entry.get("mobile"));
                Map<String, Object> item = Json.pick(entry, "nickname", "mobile", "email");
                item.put("is_user", user == null ? 0 : 1);
                item.put("is_friend", user != null && isContact(db, me, user.get("uid")) ? 1 : 0);
                list.add(item);
            }
            return Json.ok("list", list);
        });
        s.route("POST", "/api/addressbook/update/", (r, me) -> {
            List<Map<String, Object>> entries = StubServer.GSON.fromJson(r.param("arr", ""),
                    new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
            if (entries == null) {
                return error("ERROR_PARAMS");
            }
            db.remove("addressbook", "owner", me.get("uid"));
            for (Map<String, Object> entry : entries) {
                Map<String, Object> row = Json.pick(entry, "nickname", "mobile", "email");
                row.put("owner", me.get("uid"));
                db.table("addressbook").add(row);
            }
            return Json.ok();
        });
    }
}
