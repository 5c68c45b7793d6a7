/*
 * Backend stand-in, content: notices (read marks), adverts, recommendations, weather, the news page,
 * the app version (the API list and the update XML), configuration values, the telecom page, the
 * feature-education tours, click and visit logs, picture uploads, the static images (uploaded ones,
 * else a plain placeholder) and the web pages under /wisdom/ (a plain HTML page of the item they name).
 */
package standin.backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import static standin.backend.Backend.*;
import static standin.backend.Store.str;

final class ContentApi {

    private ContentApi() {
    }

    private static Store db() {
        return Backend.store();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static void routes() {
        String v1 = "/h5Server/v1/";
        route(v1 + "Notice/getNoticeList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : notices(r)) {
                JsonObject o = n.deepCopy();
                o.remove("readBy");
                o.addProperty("isReading", read(n, r.s("userId")) ? 1 : 0);
                out.add(o);
            }
            return page(r, out);
        });
        route(v1 + "Notice/getUnReadingNoticeCount", r -> {
            int unread = 0;
            for (JsonObject n : notices(r)) if (!read(n, r.s("userId"))) unread++;
            return ok(unread);
        });
        route(v1 + "Advert/getAdvertisementList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : db().where("adverts", "urlPlace", r.has("urlPlace") ? r.s("urlPlace") : "0")) {
                if (str(a, "communityId").isEmpty() || str(a, "communityId").equals(r.s("communityId"))) out.add(a);
            }
            return ok(array(out));
        });
        route(v1 + "Recommend/getRecommendInfo", r -> page(r, db().all("recommends")));
        route(v1 + "Weather/getCityWeather", r -> {
            JsonObject w = db().find("weather", "cityChName", r.s("cityChName"));
            if (w == null) return fail("没有该城市的天气");
            return ok(json("cityChName", str(w, "cityChName"), "weatherDetail", json("forecast", w.get("forecast")).toString()));
        });
        route(v1 + "infomation/getInfo", r -> ok(str(db().one("settings"), "newsUrl")));
        route(v1 + "setting/appStore/newVersion", r -> ok(array(db().where("appVersions", "appId", r.s("appId")))));
        route(v1 + "config/detail", r -> {
            JsonObject c = db().find("configs", "propertyNameEN", r.s("propertyNameEN"));
            return c == null ? fail("没有该配置") : ok(c);
        });
        route(v1 + "Tourism/QueryResult", r -> page(r, db().all("tours")));
        route(v1 + "dianxin/getDianxinInfo", r -> {
            JsonObject d = db().one("dianxin");
            return ok(json("banner", d.get("banner"), "member", paged(r, db().all("dianxinMembers"))));
        });
        route(v1 + "User/insertUserReportData", r -> log("visitLogs", r));
        route("/h5clientserver/services/shoppingServer/insertClickLog", r -> {
            log("clickLogs", r);
            return ua("R001", "", null);
        });
        route(v1 + "foundation/upLoadPic", r -> {
            String data = r.s("imageCode");
            if (!data.contains("base64,")) return fail("图片为空");
            return ok(keep(Base64.getMimeDecoder().decode(data.substring(data.indexOf("base64,") + 7))));
        });
        Route upload = r -> {
            if (r.file == null || r.file.length == 0) return fail("文件为空");
            String path = keep(r.file);
            return json("returnCode", "OK", "errMessage", "", "obj", path, "url", path);
        };
        route("/h5Server/image/upload", upload);
        route("/h5Server/pic/upload", upload);
        route("/images/*", r -> db().files.containsKey(r.path) ? db().files.get(r.path) : placeholder(r.path));
        route("/version/app/*", r -> {
            JsonObject v = db().find("appVersions", "appId", "001");
            return ("<?xml version=\"1.0\" encoding=\"GB2312\"?>\n<update><smartfamily version=\"" + str(v, "versionCode")
                    + "\" name=\"" + str(v, "versionName") + "\" url=\"" + str(v, "url") + "\" isForcedUpdate=\"" + str(v, "force")
                    + "\" updateInfo=\"" + str(v, "updateInfo") + "\"/></update>\n").getBytes(Charset.forName("GB2312"));
        });
        route("/wisdom/*", ContentApi::webPage);
    }

    /** The notices of the request's community (or the user's), newest first, with those for all. */
    private static List<JsonObject> notices(Backend.Req r) {
        JsonObject u = r.user();
        String community = r.has("communityId") ? r.s("communityId") : str(u, "communityId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : db().all("notices")) {
            if (str(n, "communityId").isEmpty() || str(n, "communityId").equals(community)) out.add(0, n);
        }
        return out;
    }

    private static boolean read(JsonObject notice, String userId) {
        return notice.has("readBy") && notice.getAsJsonArray("readBy").toString().contains("\"" + userId + "\"");
    }

    private static JsonObject log(String name, Backend.Req r) {
        JsonObject o = r.p.deepCopy();
        o.addProperty("time", now());
        db().add(name, o);
        return ok();
    }

    private static String keep(byte[] picture) {
        String path = "/images/upload/" + db().nextId() + ".jpg";
        db().files.put(path, picture);
        return path;
    }

    /** A plain picture of one colour, told apart by its path. */
    private static byte[] placeholder(String path) throws Exception {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.4f, 0.9f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A page under /wisdom/: the item it names (by the "pages" table of the data), else its fixed text, else its name. */
    private static Object webPage(Backend.Req r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".html", "");
        JsonObject spec = db().one("pages").getAsJsonObject(name);
        if (spec == null) spec = json("title", name);
        String title = str(spec, "title"), body = str(spec, "content");
        if (spec.has("of")) {
            JsonObject item = db().find(str(spec, "of"), str(spec, "key"), r.s(str(spec, "param")));
            if (item == null) return null;
            if (spec.has("titleField")) title = str(item, str(spec, "titleField"));
            body = str(item, str(spec, "bodyField"));
            if (name.equals("ShowNotices") && r.has("userid") && !read(item, r.s("userid"))) {
                if (!item.has("readBy")) item.add("readBy", new com.google.gson.JsonArray());
                item.getAsJsonArray("readBy").add(r.s("userid"));
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><div>" + body + "</div></body></html>";
    }
}
