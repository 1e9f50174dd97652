package stub.server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The stand-in server's rules, over HTTP as the app reaches them. */
public class StubServerTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Sends a request (form given as name, value, ...) and answers the body; JSON answers as a Map. */
    private Object call(String method, String path, String token, String... form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("User-Token", token);
        }
        if (form.length > 0) {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            in.transferTo(out);
        }
        String text = out.toString(StandardCharsets.UTF_8);
        return text.startsWith("{") ? StubServer.GSON.fromJson(text, Map.class) : text;
    }

    private Map<?, ?> json(String method, String path, String token, String... form) throws Exception {
        return (Map<?, ?>) call(method, path, token, form);
    }

    private String login(String mobile, String password) throws Exception {
        Map<?, ?> answer = json("POST", "/api/account/login2/static/", null, "kind", "1", "email", "", "mobile", mobile, "password", password);
        return "ok".equals(answer.get("status")) ? (String) answer.get("token") : (String) answer.get("status");
    }

    private int count(String path, String token, String field, Object value) throws Exception {
        int n = 0;
        for (Object row : (List<?>) json("GET", path, token).get("list")) {
            n += String.valueOf(value).equals(((Map<?, ?>) row).get(field)) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void loginRefusesWrongPasswordAndUnknownUser() throws Exception {
        assertEquals("ERROR_PASSWORD", login("13800000001", "wrong"));
        assertEquals("ERROR_USER_NOT_EXIST", login("13900000000", "123456"));
        assertEquals(32, login("13800000001", "123456").length());
    }

    @Test
    public void routesRefuseMissingUnknownAndLoggedOutTokens() throws Exception {
        assertEquals("ERROR_TOKEN_INVALID", json("GET", "/api/account/self/", null).get("status"));
        assertEquals("ERROR_TOKEN_INVALID", json("GET", "/api/account/self/", "").get("status"));
        String token = login("13800000001", "123456");
        assertEquals("13800000001", json("GET", "/api/account/self/", token).get("mobile"));
        json("POST", "/api/account/logout2/", token);
        assertEquals("ERROR_TOKEN_INVALID", json("GET", "/api/conf/list/?status=2", token).get("status"));
    }

    @Test
    public void registerNeedsTheSmsCodeOnceThenLoginWorks() throws Exception {
        String mobile = "13912345678";
        assertEquals(1.0, json("POST", "/api/account/available/mobile/", null, "mobile", mobile, "sign", "2").get("result"));
        json("POST", "/api/account/validate/mobile/", null, "mobile", mobile, "sign", "2");
        String code = (String) server.store().find("codes", "mobile", mobile).get("code");
        assertEquals("ERROR_VALIDATION", json("POST", "/api/account/register/", null, "kind", "1", "mobile", mobile,
                "password", "pw1", "validation", code, "source", "1").get("status"));
        String token = (String) json("POST", "/api/account/confirm/mobile/", null, "mobile", mobile, "validation", code, "sign", "2").get("token");
        String[] register = {"kind", "1", "email", "", "mobile", mobile, "password", "pw1", "validation", token, "source", "1"};
        assertEquals("ok", json("POST", "/api/account/register/", null, register).get("status"));
        assertEquals("ERROR_VALIDATION", json("POST", "/api/account/register/", null, register).get("status"));
        assertEquals(0.0, json("POST", "/api/account/available/mobile/", null, "mobile", mobile, "sign", "3").get("result"));
        String session = login(mobile, "pw1");
        Map<?, ?> room = json("GET", "/api/account/conf/info/", session);
        assertEquals(json("GET", "/api/account/self/", session).get("self_conf"), room.get("cid"));
    }

    @Test
    public void conferencesAreListedByComputedStatusAndChangedOnlyByTheirOwner() throws Exception {
        String me = login("13800000001", "123456");
        String cid = (String) json("POST", "/api/conf/create/", me, "name", "评审", "start_time", "2098-01-01 09:00:00",
                "stop_time", "2098-01-01 10:00:00", "repeat", "0", "max_member", "10", "clear_password", "1").get("cid");
        assertEquals(1, count("/api/conf/list/?status=1", me, "cid", cid));
        assertEquals(0, count("/api/conf/list/?status=2", me, "cid", cid));
        assertEquals("ERROR_PARAMS", json("POST", "/api/conf/" + cid + "/edit/", me, "stop_time", "2097-01-01 09:00:00").get("status"));
        String other = login("13800000003", "123456");
        assertEquals("ERROR_PERMISSION_DENIED", json("GET", "/api/conf/" + cid + "/detail/", other).get("status"));
        assertEquals("ERROR_PERMISSION_DENIED", json("DELETE", "/api/conf/" + cid + "/delete/", other).get("status"));
        json("DELETE", "/api/conf/" + cid + "/delete/", me);
        assertEquals("ERROR_NOT_FOUND", json("GET", "/api/conf/" + cid + "/detail/", me).get("status"));
    }

    @Test
    public void groupMembershipAndManagerRules() throws Exception {
        String me = login("13800000001", "123456");
        assertEquals(1, count("/api/group/available/", me, "gid", "30003"));
        json("POST", "/api/group/30003/member/join/", me);
        assertEquals(1, count("/api/group/joint/?kind=1", me, "gid", "30003"));
        assertEquals("ERROR_PERMISSION_DENIED", json("POST", "/api/group/30003/edit/", me, "name", "x").get("status"));
        assertEquals("ERROR_PERMISSION_DENIED", json("DELETE", "/api/group/30003/delete/", me).get("status"));
        json("POST", "/api/group/30003/member/quit/", me, "uid", "");
        assertEquals(0, count("/api/group/joint/", me, "gid", "30003"));
    }

    @Test
    public void deletedContactIsGone() throws Exception {
        String me = login("13800000001", "123456");
        assertEquals("ERROR_USER_NOT_EXIST", json("POST", "/api/contractor/add/", me, "kind", "1", "mobile", "13999999999").get("status"));
        json("POST", "/api/contractor/add/", me, "kind", "1", "mobile", "13800000002", "email", "", "uid", "");
        assertEquals(1, count("/api/contractor/list/?start=0&limit=1024", me, "mobile", "13800000002"));
        json("POST", "/api/contractor/delete/", me, "kind", "1", "mobile", "13800000002", "email", "", "uid", "");
        assertEquals(0, count("/api/contractor/list/?start=0&limit=1024", me, "mobile", "13800000002"));
        assertEquals("ERROR_NOT_FOUND", json("POST", "/api/contractor/delete/", me, "kind", "1", "mobile", "13800000002").get("status"));
    }

    @Test
    public void paymentIsRefusedAsUnpaidAndVersionFileFollowsTheStore() throws Exception {
        String me = login("13800000001", "123456");
        assertEquals("ERROR_UNPAID", json("POST", "/api/alipay/CeratePay/", me, "body", "b", "detail", "d", "total_fee", "1", "product_id", "2").get("status"));
        assertTrue(((String) call("GET", "/update/shellversion.ini", null)).contains("version=0\n"));
        server.store().table("update").get(0).put("version", 99);
        assertTrue(((String) call("GET", "/update/shellversion.ini", null)).contains("[update]\nname=dkl.apk\nversion=99\n"));
    }
}
