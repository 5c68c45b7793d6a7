/*
 * Backend stand-in, the intercom cloud (eldf SSO and community.manage-app), a service that commands
 * door gateways: a plain stand-in that lets the app's intercom screens run. It keeps the sign-on
 * sessions, the residents' bindings to intercom communities (a new one waits for the property's
 * check, which is not in the app), the door keys and their privileges, one-time passwords, and the
 * gateways, call and door logs of the seed data. A log filter of 0 (type, isAnswerReq) means all.
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import static standin.backend.Backend.*;
import static standin.backend.Store.str;

final class IntercomApi {

    private static final Random RANDOM = new Random();

    private IntercomApi() {
    }

    private static Store db() {
        return Backend.store();
    }

    static void routes() {
        // Any username gets a token here with no password check, and the stored session never
        // lapses although expires_in reports 7200 seconds, unlike an OAuth token service, which
        // checks the credentials and stops accepting a token once it expires.
        route("/eldf-sso/oauth/token", r -> {
            String token = UUID.randomUUID().toString();
            db().add("intercomSessions", json("access_token", token, "username", r.s("username")));
            return json("access_token", token, "token_type", "bearer", "expires_in", 7200);
        });
        route("/eldf-portal-web/auth/pfUserInfo", r -> {
            JsonObject s = db().find("intercomSessions", "access_token", r.s("access_token"));
            return s == null ? json("success", false, "errorMessage", "token无效") : session(str(s, "username"));
        });
        route("/eldf-portal-web/auth/getAppUserInfo", r -> r.has("appuserid") ? session(r.s("appuserid")) : json("success", false, "errorMessage", "用户为空"));

        String app = "/community.manage-app/communityClient/app/";
        route(app + "bindedComp", r -> ic(array(db().where("bindings", "appuserid", r.s("appuserid")))));
        for (String kind : new String[]{"adminListExt", "doorKeeperListExt", "unitVideoListExt"}) {
            route(app + kind, r -> {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject g : db().where("gateways", "communityId", r.s("communityId"))) if (str(g, "kind").equals(kind)) out.add(g);
                return ic(array(out));
            });
        }
        route(app + "getCallLog", r -> ic(paged(r, logs("callLogs", r)).get("list")));
        route(app + "openDoorLog", r -> ic(paged(r, logs("doorLogs", r)).get("list")));
        route(app + "openDoorDetailLog", r -> {
            JsonObject l = db().find("doorLogs", "recordId", r.s("recordId"));
            return l == null ? json("success", false, "errorMessage", "记录不存在") : ic(l);
        });
        route(app + "onetimePwd", r -> {
            JsonObject b = binding(r);
            if (b == null || !str(b, "status").equals("binded")) return json("success", false, "errorMessage", "未绑定小区");
            JsonObject p = json("appuserid", r.s("appuserid"), "communityId", str(b, "communityId"),
                    "oneTimePwd", String.valueOf(100000 + RANDOM.nextInt(900000)), "createTime", ContentApi.now());
            db().add("oneTimePwds", p);
            return ic(json("oneTimePwd", str(p, "oneTimePwd")));
        });
        route(app + "onetimePwdRecord", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : db().where("oneTimePwds", "appuserid", r.s("appuserid"))) out.add(0, p);
            return ic(paged(r, out).get("list"));
        });
        route(app + "viewEmergPwdOnetimePwd", r -> {
            JsonObject b = binding(r);
            if (b == null) b = db().find("bindings", "appuserid", r.s("appuserid"));
            List<JsonObject> pwds = db().where("oneTimePwds", "appuserid", r.s("appuserid"));
            return ic(json("emergencyPwd", str(b, "emergencyPwd"), "oneTimePwd", pwds.isEmpty() ? "" : str(pwds.get(pwds.size() - 1), "oneTimePwd")).toString());
        });
        route(app + "checkKey", r -> {
            JsonObject b = binding(r);
            List<JsonObject> keys = new ArrayList<>(), out = new ArrayList<>();
            if (b != null) {
                for (JsonObject k : db().where("bindings", "address", str(b, "address"))) {
                    if (str(k, "communityId").equals(str(b, "communityId")) && str(k, "status").equals("binded")) keys.add(k);
                }
                keys.sort((x, y) -> Double.compare(ShopApi.number(x, "order"), ShopApi.number(y, "order")));
            }
            for (JsonObject k : keys) out.add(json("appBindId", str(k, "appBindId"), "appuserid", str(k, "appuserid"), "name", str(k, "name"), "privilege", k.get("privilege")));
            return ic(array(out));
        });
        route(app + "modifyKeyPrivilege", r -> {
            JsonObject b = db().find("bindings", "appBindId", r.s("appBindId"));
            if (b == null) return json("success", false, "errorMessage", "钥匙不存在");
            b.addProperty("privilege", b.get("privilege").getAsInt() == 1 ? 0 : 1);
            return json("success", true);
        });
        route(app + "keyManageEditSave", r -> {
            if (r.arr == null || r.arr.size() != 2) return json("success", false, "errorMessage", "参数错误");
            JsonObject a = db().find("bindings", "appBindId", str(r.arr.get(0).getAsJsonObject(), "appBindId"));
            JsonObject b = db().find("bindings", "appBindId", str(r.arr.get(1).getAsJsonObject(), "appBindId"));
            if (a == null || b == null) return json("success", false, "errorMessage", "钥匙不存在");
            JsonElement order = a.get("order");
            a.add("order", b.get("order"));
            b.add("order", order);
            return json("success", true);
        });
        route(app + "clientBindUpload", r -> {
            if (!r.has("name") || !r.has("mobile") || !r.has("communityId")) return json("success", false, "errorMessage", "请填写完整的住户信息");
            for (JsonObject b : db().where("bindings", "appuserid", r.s("appuserid"))) {
                if (str(b, "communityId").equals(r.s("communityId")) && !str(b, "status").equals("rejected")) return json("success", false, "errorMessage", "已提交过该小区的绑定");
            }
            JsonObject b = r.p.deepCopy();
            b.addProperty("appBindId", db().nextId());
            b.addProperty("status", "uncheck");
            b.addProperty("privilege", 0);
            b.addProperty("order", db().all("bindings").size() + 1);
            db().add("bindings", b);
            return json("success", true);
        });
        route(app + "scanAddComp", r -> {
            JsonObject c = db().find("intercomCommunities", "communityId", r.s("communityId"));
            return c == null ? json("success", false, "errorMessage", "小区不存在") : ic(c.toString());
        });
        route(app + "switchCompExt", r -> {
            for (JsonObject b : db().where("bindings", "appuserid", r.s("appuserid"))) b.addProperty("current", str(b, "appBindId").equals(r.s("appBindId")));
            return json("success", true);
        });
        route(app + "unbindComp", r -> {
            JsonObject b = binding(r);
            if (b == null) return json("success", false, "errorMessage", "未绑定该小区");
            db().remove("bindings", "appBindId", str(b, "appBindId"));
            return json("success", true);
        });
    }

    private static JsonObject session(String username) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        return json("success", true, "object", json("CURRENT_JSESSIONID_", sid, "username", username).toString());
    }

    /** The request's binding: by its id, else the user's binding in the community named. */
    private static JsonObject binding(Backend.Req r) {
        JsonObject b = r.has("appBindId") ? db().find("bindings", "appBindId", r.s("appBindId")) : null;
        if (b != null) return b;
        for (JsonObject x : db().where("bindings", "appuserid", r.s("appuserid"))) if (str(x, "communityId").equals(r.s("communityId"))) return x;
        return null;
    }

    /** The logs of the request's community for its user, newest first, of the type asked for if any. */
    private static List<JsonObject> logs(String name, Backend.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : db().where(name, "appuserid", r.s("appuserid"))) {
            if (str(l, "communityId").equals(r.s("communityId")) && all(r, "type", str(l, "type")) && all(r, "isAnswerReq", str(l, "isAnswer"))) out.add(0, l);
        }
        return out;
    }

    /** Whether the filter the request names (absent or 0 = all) lets the value through. */
    private static boolean all(Backend.Req r, String filter, String value) {
        return !r.has(filter) || r.s(filter).equals("0") || r.s(filter).equals(value);
    }
}
