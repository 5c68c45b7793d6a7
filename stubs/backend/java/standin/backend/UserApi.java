/*
 * Backend stand-in, users: the user service (userAuth: SMS codes, password and code login,
 * registration, password reset and change, WeChat identities and their binding), the signed-in user's
 * info and profile, communities and houses, house authentication (audits), cars, the login log.
 * WeChat can't be had: a code handed back by WeChat stands for a WeChat identity ("o" + code).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;

import static standin.backend.Backend.*;
import static standin.backend.Store.str;

final class UserApi {

    private UserApi() {
    }

    private static Store db() {
        return Backend.store();
    }

    static void routes() {
        String ua = "/userAuth/services/UserManage/";
        route(ua + "getShortMessageCode", r -> {
            String phone = r.s("moblePhone"), type = r.s("requestType");
            JsonObject u = db().userByPhone(phone);
            if (phone.isEmpty()) return ua("L001", "手机号为空", null);
            if (type.equals("1") && u != null) return ua("R001", "该手机号已注册", null);
            if (!type.equals("1") && u == null) return ua("L003", "用户不存在", null);
            db().sendCode(phone);
            return ua("SM000", "验证码已发送", null);
        });
        route(ua + "doLogin", r -> {
            String phone = r.s("moblePhone");
            JsonObject u = db().userByPhone(phone);
            if (phone.isEmpty()) return ua("L001", "手机号或账号为空", null);
            if (r.has("smcode")) {
                if (!db().useCode(phone, r.s("smcode"))) return ua("SM003", "短信验证码不正确", null);
            } else if (!r.has("pwd")) {
                return ua("L002", "密码为空", null);
            }
            if (u == null) return ua("L003", "用户不存在", null);
            if (!r.has("smcode") && !r.s("pwd").equals(str(u, "pwd"))) return ua("L004", "密码错误", null);
            return ua("L000", "登录成功", json("userID", str(u, "userId"), "token", signIn(u)));
        });
        route(ua + "doRegister", r -> {
            String phone = r.s("moblePhone");
            if (db().userByPhone(phone) != null) return ua("R001", "该手机号已注册", null);
            if (!db().useCode(phone, r.s("smcode"))) return ua("SM003", "短信验证码不正确", null);
            if (!r.has("pwd")) return ua("L002", "密码为空", null);
            return ua("R000", "注册成功", json("userID", str(newUser(phone, r.s("pwd")), "userId")));
        });
        route(ua + "doForgetPasswordUpdatePassword", r -> setPassword(r, false));
        route(ua + "doUpdatePassword", r -> setPassword(r, true));

        String login = "/userAuth/services/login/";
        route(login + "captcha", r -> {
            if (!r.has("mobilePhone")) return fail("手机号为空");
            db().sendCode(r.s("mobilePhone"));
            return ok();
        });
        route(login + "login", r -> {
            String phone = r.s("mobilePhone");
            if (!db().useCode(phone, r.s("captcha"))) return fail("验证码错误");
            JsonObject u = db().userByPhone(phone);
            if (u == null) u = newUser(phone, "");
            if (r.has("bindType") && r.has("openId")) {
                JsonObject other = db().find("users", "openId", r.s("openId"));
                if (other != null && other != u) return fail("该微信已绑定其他账号");
                u.addProperty("openId", r.s("openId"));
                u.addProperty("unionId", r.s("unionId"));
            }
            JsonObject obj = json("userId", str(u, "userId"), "token", signIn(u));
            if (u.has("openId")) obj.add("weixin", weChat(u, str(u, "openId")));
            return ok(obj);
        });
        route(login + "weixin/code", r -> {
            if (!r.has("code")) return fail("微信授权失败");
            String openId = "o" + r.s("code");
            JsonObject u = db().find("users", "openId", openId);
            if (u != null) signIn(u);
            return ok(weChat(u, openId));
        });
        route(login + "bind", r -> {
            JsonObject u = db().userByPhone(r.s("mobilePhone"));
            JsonObject other = db().find("users", "openId", r.s("openId"));
            if (u == null) return fail("用户不存在");
            if (!r.has("openId")) return fail("微信信息为空");
            if (other != null && other != u) return fail("该微信已绑定其他账号");
            u.addProperty("openId", r.s("openId"));
            u.addProperty("unionId", r.s("unionId"));
            return ok();
        });
        route(login + "unbind", r -> {
            JsonObject u = db().userByPhone(r.s("mobilePhone"));
            if (u == null || !u.has("openId")) return fail("未绑定微信");
            u.remove("openId");
            u.remove("unionId");
            return ok();
        });
        route("/tcGroupClient/v1/UserLoginInfoCtroller/addUserLoginInfo", r -> {
            db().add("loginLogs", r.p.deepCopy());
            return ok();
        });

        String user = "/h5Server/v1/User/";
        route(user + "getUserInfo", r -> {
            JsonObject u = r.user();
            if (u == null) u = db().find("users", "token", r.has("token") ? r.s("token") : r.headers.get("token"));
            return u == null ? fail("用户不存在") : ok(info(u));
        });
        route(user + "updateUserBaseInfo", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("用户不存在");
            String from = r.s("from");
            if (from.equals("1")) {
                String data = r.s("imageSrc");
                if (!data.contains("base64,")) return fail("图片为空");
                String path = "/images/head/" + str(u, "userId") + "-" + db().nextId() + ".jpg";
                db().files.put(path, java.util.Base64.getMimeDecoder().decode(data.substring(data.indexOf("base64,") + 7)));
                u.addProperty("imageSrc", path);
                u.addProperty("photo", path);
            } else if (from.equals("2")) {
                u.addProperty("userNickName", r.s("userNickName"));
            } else if (from.equals("3")) {
                if (db().find("houses", "buildingId", r.s("buildingId")) == null) return fail("房屋不存在");
                u.addProperty("communityId", r.s("communityId"));
                u.addProperty("buildingId", r.s("buildingId"));
            }
            return ok(info(u));
        });
        route(user + "getResidenceCommunitys", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : db().where("audits", "userId", r.s("userId"))) {
                if (str(a, "auditStatus").equals("3")) {
                    out.add(json("communityId", str(a, "communityId"), "communityName", communityName(str(a, "communityId")),
                            "buildingId", str(a, "buildingId"), "buildingAddress", address(str(a, "buildingId"))));
                }
            }
            return ok(array(out));
        });
        route(user + "getCommunitysByParam", r -> {
            TreeMap<String, JsonArray> byLetter = new TreeMap<>();
            for (JsonObject c : db().all("communities")) {
                if (!str(c, "communityName").contains(r.s("communityName"))) continue;
                String letter = str(c, "firstLetter");
                if (!byLetter.containsKey(letter)) byLetter.put(letter, new JsonArray());
                byLetter.get(letter).add(c);
            }
            return ok(tree(byLetter));
        });
        route(user + "getBuildingByCommunityId", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : db().where("houses", "communityId", r.s("communityId"))) {
                if (str(h, "buildingAddress").contains(r.s("buildingAddress"))) out.add(h);
            }
            return page(r, out);
        });
        route(user + "userAuthentication", r -> audit(r, r.s("userId"), "1"));
        route(user + "userAuthenticationByOwer", r -> {
            JsonObject member = db().userByPhone(r.s("mobilePhone"));
            return audit(r, member == null ? "" : str(member, "userId"), "3");
        });
        route(user + "getUserAuditList", r -> ok(audits(db().where("audits", "userId", r.s("userId")))));
        route(user + "getMyHouseAuditList", r -> ok(audits(db().where("audits", "buildingId", r.s("buildingId")))));
        route(user + "selectUserAudit", r -> {
            JsonObject a = db().find("audits", "id", r.s("id"));
            return a == null ? fail("记录不存在") : ok(audits(java.util.Collections.singletonList(a)).get(0));
        });
        route(user + "userAuditByOwner", r -> {
            JsonObject a = db().find("audits", "id", r.s("id"));
            if (a == null) return fail("记录不存在");
            a.addProperty("auditStatus", r.s("auditStatus"));
            a.addProperty("auditor", r.s("auditor"));
            settle(a);
            return ok();
        });
        route(user + "delAuthentication", r -> db().remove("audits", "id", r.s("id")) > 0 ? ok() : fail("记录不存在"));

        route("/h5Server/v1/Car/addCarOwnerRegistration", r -> {
            if (!r.has("plateNo")) return fail("车牌号为空");
            if (db().find("cars", "plateNo", r.s("plateNo")) != null) return fail("该车辆已登记");
            db().add("cars", r.p.deepCopy());
            return ok();
        });
        route("/h5Server/v1/Car/queryRegistrationList", r -> ok(array(db().where("cars", "createUser", r.s("createUser")))));
    }

    /** A new token for the user. */
    private static String signIn(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        u.addProperty("token", token);
        return token;
    }

    private static JsonObject newUser(String phone, String pwd) {
        String id = db().nextId();
        return db().add("users", json("userId", id, "id", id, "mobilePhone", phone, "pwd", pwd, "userName", "",
                "userNickName", phone, "communityId", "", "buildingId", "", "communityType", "0", "isAudit", "0",
                "balance", 0, "codeNum", 0));
    }

    /** WeChatInfo: the identity, and the user it is bound to if any. */
    private static JsonObject weChat(JsonObject u, String openId) {
        JsonObject w = json("openId", openId, "unionId", "u" + openId.substring(1), "nickName", "微信用户", "headImgUrl", "");
        if (u != null) {
            w.addProperty("userId", str(u, "userId"));
            w.addProperty("token", str(u, "token"));
            w.addProperty("mobilePhone", str(u, "mobilePhone"));
        }
        return w;
    }

    private static JsonObject setPassword(Backend.Req r, boolean change) {
        String phone = r.s("moblePhone");
        JsonObject u = db().userByPhone(phone);
        if (u == null) return ua("L003", "用户不存在", null);
        if (!db().useCode(phone, r.s("smcode"))) return ua("SM003", "短信验证码不正确", null);
        if (change && !r.s("pwd").equals(str(u, "pwd"))) return ua("cp002", "原密码错误", null);
        if (!r.has("newPassword") || !r.s("newPassword").equals(r.s("confirmPassword"))) return ua("cp001", "两次输入的密码不一致", null);
        u.addProperty("pwd", r.s("newPassword"));
        return ua("cp000", "密码修改成功", null);
    }

    /** UserInfoBean: the user with its community's name, phone and its house. */
    static JsonObject info(JsonObject u) {
        JsonObject o = u.deepCopy();
        for (String k : new String[]{"pwd", "token", "openId", "unionId"}) o.remove(k);
        JsonObject c = db().find("communities", "communityId", str(u, "communityId"));
        o.addProperty("communityName", str(c, "communityName"));
        o.addProperty("communityPhone", str(c, "communityPhone"));
        o.addProperty("buildingName", address(str(u, "buildingId")));
        return o;
    }

    static String communityName(String communityId) {
        return str(db().find("communities", "communityId", communityId), "communityName");
    }

    static String address(String buildingId) {
        return str(db().find("houses", "buildingId", buildingId), "buildingAddress");
    }

    /** A house authentication record; an owner's entry is passed at once, a user's own waits for the owner. */
    private static JsonObject audit(Backend.Req r, String userId, String status) {
        JsonObject house = db().find("houses", "buildingId", r.s("buildingId"));
        if (house == null || !str(house, "communityId").equals(r.s("communityId"))) return fail("房屋不存在");
        if (!r.has("userName") || !r.has("mobilePhone")) return fail("姓名和手机号不能为空");
        JsonObject a = r.p.deepCopy();
        a.addProperty("userId", userId);
        a.addProperty("auditStatus", status);
        a.addProperty("createTime", ContentApi.now());
        db().add("audits", a);
        settle(a);
        return ok();
    }

    /** A passed record makes its user a resident of the house, if the user has none yet. */
    private static void settle(JsonObject a) {
        JsonObject u = db().user(str(a, "userId"));
        if (u != null && str(a, "auditStatus").equals("3") && str(u, "buildingId").isEmpty()) {
            u.addProperty("communityId", str(a, "communityId"));
            u.addProperty("buildingId", str(a, "buildingId"));
            u.addProperty("isAudit", "1");
        }
    }

    private static List<JsonObject> audits(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : list) {
            JsonObject o = a.deepCopy();
            o.addProperty("communityName", communityName(str(a, "communityId")));
            o.addProperty("buildingAddress", address(str(a, "buildingId")));
            out.add(o);
        }
        return out;
    }
}
