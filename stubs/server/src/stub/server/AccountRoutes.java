/*
 * Part of the backend stand-in (see StubServer): accounts. SMS validation (the code is only
 * printed to the log and kept in table "codes"), register, login, logout, password recovery, the
 * own profile, security settings, the company name and the default conference options.
 */
package stub.server;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stub.server.StubServer.error;

public class AccountRoutes implements StubServer.Routes {
    static final String[] OPTIONS = {"audio_auto_link", "auto_silence", "auto_camera_on", "show_conf_duration", "beauty_camera"};
    private static final SecureRandom RANDOM = new SecureRandom();

    /** An account as the app's UserBean. */
    static Map<String, Object> user(Store db, Map<String, Object> account) {
        Map<String, Object> user = Json.pick(account, "uid", "nickname", "face", "role", "mobile", "email", "company_name");
        Map<String, Object> department = db.find("departments", "did", account.get("did"));
        user.put("username", account.get("nickname"));
        user.put("department_name", department == null ? "" : department.get("name"));
        user.put("rid", account.get("self_conf"));
        return user;
    }

    static List<Map<String, Object>> users(Store db, List<Map<String, Object>> accounts) {
        List<Map<String, Object>> list = new ArrayList<>();
        accounts.forEach(account -> list.add(user(db, account)));
        return list;
    }

    /** An account as the app's UserInfoBean; conf_name and normal_password are its own room's. */
    static Map<String, Object> profile(Store db, Map<String, Object> account) {
        Map<String, Object> room = db.find("rooms", "cid", account.get("self_conf"));
        Map<String, Object> profile = Json.pick(account, "uid", "mobile", "nickname", "email", "face", "self_conf",
                "company_name", "premium", "role", "is_owner");
        profile.putAll(Json.pick(account, OPTIONS));
        profile.put("conf_name", room.get("name"));
        profile.put("normal_password", room.get("normal_password"));
        return profile;
    }

    /** Adds an account with its own room; answers an error when the mobile or password won't do, else null. */
    static Object create(Store db, String mobile, String password, String nickname, String company, String did, boolean owner) {
        if (mobile.isEmpty() || password.isEmpty()) {
            return error("ERROR_PARAMS");
        }
        if (db.find("accounts", "mobile", mobile) != null) {
            return error("ERROR_MOBILE_EXISTS");
        }
        String uid = db.nextId();
        String cid = db.nextId();
        String name = nickname.isEmpty() ? mobile : nickname;
        db.table("rooms").add(Json.obj("cid", cid, "owner", uid, "name", name + "的会议室",
                "start_time", LocalDateTime.now().format(ConfRoutes.TIME), "normal_password", "",
                "main_password", "", "host_video", "1", "member_video", "1", "before_host", "0", "user_only", "0",
                "public_conf", "0", "live_conf", "0"));
        Map<String, Object> account = Json.obj("uid", uid, "mobile", mobile, "password", password, "nickname", name,
                "email", "", "face", "default.png", "self_conf", cid, "company_name", company, "did", did,
                "role", owner ? "owner" : "member", "is_owner", owner ? 1 : 0, "premium", "0", "identity", "",
                "audio_auto_link", "1", "auto_silence", "0", "auto_camera_on", "1", "show_conf_duration", "1", "beauty_camera", "0");
        db.table("accounts").add(account);
        return null;
    }

    /** The row of table "validations" for the request's register token and mobile, or null. */
    private static Map<String, Object> validation(Store db, Request r) {
        Map<String, Object> row = db.find("validations", "token", r.param("validation"));
        return row != null && row.get("mobile").equals(r.param("mobile")) ? row : null;
    }

    @Override
    public void register(StubServer s) {
        Store db = s.store();
        s.route("POST", "/api/account/available/mobile/", r ->
                Json.ok("result", db.find("accounts", "mobile", r.param("mobile")) == null ? 1 : 0));
        s.route("POST", "/api/account/validate/mobile/", r -> {
            String mobile = r.param("mobile", "");
            if (mobile.isEmpty()) {
                return error("ERROR_PARAMS");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            db.remove("codes", "mobile", mobile);
            db.table("codes").add(Json.obj("mobile", mobile, "code", code));
            s.log("SMS code for " + mobile + ": " + code);
            return Json.ok();
        });
        s.route("POST", "/api/account/confirm/mobile/", r -> {
            Map<String, Object> code = db.find("codes", "mobile", r.param("mobile"));
            if (code == null || !code.get("code").equals(r.param("validation"))) {
                return error("ERROR_VALIDATION");
            }
            db.table("codes").remove(code);
            String token = UUID.randomUUID().toString();
            db.table("validations").add(Json.obj("mobile", code.get("mobile"), "token", token));
            return Json.ok("token", token);
        });
        s.route("POST", "/api/account/register/", r -> {
            Map<String, Object> validation = validation(db, r);
            if (validation == null) {
                return error("ERROR_VALIDATION");
            }
            Object refused = create(db, r.param("mobile", ""), r.param("password", ""), "", "", "", true);
            if (refused != null) {
                return refused;
            }
            db.table("validations").remove(validation);
            return Json.ok();
        });
        s.route("POST", "/api/account/recover/", r -> {
            Map<String, Object> validation = validation(db, r);
            Map<String, Object> account = db.find("accounts", "mobile", r.param("mobile"));
            if (validation == null) {
                return error("ERROR_VALIDATION");
            } else if (account == null) {
                return error("ERROR_USER_NOT_EXIST");
            } else if (r.param("password", "").isEmpty()) {
                return error("ERROR_PARAMS");
            }
            account.put("password", r.param("password"));
            db.table("validations").remove(validation);
            return Json.ok();
        });
        s.route("POST", "/api/account/login2/static/", r -> {
            Map<String, Object> account = "1".equals(r.param("kind", "1"))
                    ? db.find("accounts", "mobile", r.param("mobile")) : db.find("accounts", "email", r.param("email"));
            if (account == null) {
                return error("ERROR_USER_NOT_EXIST");
            } else if (!account.get("password").equals(r.param("password"))) {
                return error("ERROR_PASSWORD");
            }
            return Json.ok("token", db.issueToken(account.get("uid")), "userInfoBean", profile(db, account));
        });
        s.route("POST", "/api/account/logout2/", (r, me) -> {
            db.revokeToken(r.token());
            return Json.ok();
        });
        s.route("GET", "/api/account/self/", (r, me) -> Json.okWith(profile(db, me)));
        s.route("POST", "/api/account/update/company_name/", (r, me) -> {
            if (r.param("company_name", "").trim().isEmpty()) {
                return error("ERROR_PARAMS");
            }
            r.copyTo(me, "company_name");
            return Json.ok();
        });
        s.route("POST", "/api/account/security/password/", (r, me) -> {
            if (!me.get("password").equals(r.param("old_password"))) {
                return error("ERROR_PASSWORD");
            } else if (r.param("new_password", "").isEmpty()) {
                return error("ERROR_PARAMS");
            }
            me.put("password", r.param("new_password"));
            return Json.ok();
        });
        s.route("POST", "/api/account/security/email/", (r, me) -> {
            if (!r.param("email", "").contains("@")) {
                return error("ERROR_PARAMS");
            }
            r.copyTo(me, "email");
            return Json.ok();
        });
        s.route("GET", "/api/account/conf/option/get/", (r, me) -> Json.okWith(Json.pick(me, OPTIONS)));
        s.route("POST", "/api/account/conf/option/edit/", (r, me) -> {
            r.copyTo(me, OPTIONS);
            return Json.ok();
        });
        s.route("POST", "/api/facilty/info/", (r, me) -> {
            Map<String, Object> device = Json.obj("uid", me.get("uid"));
            r.copyTo(device, "platform", "platformVersion", "DeviceName", "DeviceModel", "DeviceSerialNum", "AppName", "AppVersion", "publisher");
            db.table("devices").add(device);
            return Json.ok();
        });
    }
}
