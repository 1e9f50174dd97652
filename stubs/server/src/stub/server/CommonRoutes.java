/*
 * Part of the backend stand-in (see StubServer): what is not one area's data. Server addresses
 * (table "servers": kind conf or seeding; the video server is this server's own live page, so a
 * shared live link, address + "?cid=", opens that live), the version file
 * update/shellversion.ini and the package it names (table "update", one row; version 0 = nothing
 * newer), the plain web pages the app opens under CommonData.mainUrl, and images under
 * /customer/img/ (one small PNG); the file cabinet's documents (the engine stand-in's cloud
 * files) under /cloud/, each page (?page=N) that same PNG.
 */
package stub.server;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommonRoutes implements StubServer.Routes {
    private byte[] png;

    private static String page(String title, Object... lines) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title)).append("</title></head><body><h1>").append(escape(title)).append("</h1>");
        for (Object line : lines) {
            html.append("<p>").append(escape(String.valueOf(line))).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private synchronized byte[] png() throws Exception {
        if (png == null) {
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 256; i++) {
                image.setRGB(i % 16, i / 16, 0x3F8EE8);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
        }
        return png;
    }

    private static Map<String, Object> servers(Store db, String kind) {
        List<Map<String, Object>> list = new ArrayList<>();
        db.findAll("servers", "kind", kind).forEach(row -> list.add(Json.pick(row, "serverUrl", "port")));
        return Json.ok("list", list);
    }

    @Override
    public void register(StubServer s) {
        Store db = s.store();
        s.route("GET", "/api/address/list/", (r, me) -> servers(db, "conf"));
        s.route("GET", "/api/address/seeding/", (r, me) -> servers(db, "seeding"));
        s.route("GET", "/api/address/video/", r -> Json.ok("list", List.of(Json.obj("serverUrl", r.base() + "/livevideo/video.html", "port", ""))));
        s.route("GET", "/update/shellversion.ini", r -> {
            Map<String, Object> update = db.table("update").get(0);
            StringBuilder ini = new StringBuilder("[update]\n");
            for (String key : new String[]{"name", "version", "isforce", "updatecontent", "updatelink"}) {
                ini.append(key).append('=').append(update.get(key)).append('\n');
            }
            return ini.toString();
        });
        s.route("GET", "/update/([^/]+)", r -> {
            Map<String, Object> update = db.find("update", "name", r.group(1));
            // Unlike a real update download, the package served here is a single UTF-8 text line
            // giving the package's name and version, not an installable file.
            return update == null ? null
                    : ("stand-in package " + update.get("name") + " version " + update.get("version") + "\n").getBytes(StandardCharsets.UTF_8);
        });
        s.route("GET", "/customer/img/[^/]+", r -> png());
        s.route("GET", "/cloud/[^/]+", r -> png());
        s.route("GET", "/(index.html)?", r -> page("视频会议", "服务器运行中 / server running"));
        s.route("GET", "/find/index.html", r -> {
            Map<String, Object> ad = db.find("adverts", "serial", r.param("cid"));
            return ad == null ? page("未找到") : page((String) ad.get("main_title"), ad.get("subtitle"), ad.get("company"));
        });
        s.route("GET", "/duokelai1/index.html", r -> {
            Map<String, Object> shop = db.find("shops", "serial", r.param("sid"));
            Map<String, Object> good = db.find("goods", "serial", r.param("gid"));
            Map<String, Object> shown = good != null ? good : shop;
            return shown == null ? page("未找到")
                    : page((String) shown.get("name"), shop == null ? "" : shop.get("name"), shown.get("share_describe"));
        });
        s.route("GET", "/callApp/index.html", r -> {
            Map<String, Object> conf = db.find("confs", "cid", r.param("cid"));
            Map<String, Object> room = conf != null ? conf : db.find("rooms", "cid", r.param("cid"));
            return room == null ? page("未找到") : page((String) room.get("name"), "会议号 " + room.get("cid"));
        });
        s.route("GET", "/livevideo/video.html", r -> {
            Map<String, Object> live = db.find("lives", "cid", r.param("cid"));
            return live == null ? page("未找到")
                    : page((String) live.get("name"), live.get("start_time") + " - " + live.get("stop_time"), live.get("detail"));
        });
    }
}
