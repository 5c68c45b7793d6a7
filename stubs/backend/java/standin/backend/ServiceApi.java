/*
 * Backend stand-in, community services: repairs (complaints, their handling logs and evaluations),
 * feedback and help, parcels, dry cleaning (classes, services, orders), community activities
 * (comments, sign-ups, votes), neighbourhood circles, venue reservations, convenience services and
 * the video monitors' lists. Staff who handle repairs and the laundry that prices an order are not
 * in the app: their part is in the seed data.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static standin.backend.Backend.*;
import static standin.backend.ShopApi.money;
import static standin.backend.ShopApi.number;
import static standin.backend.Store.str;

final class ServiceApi {

    private ServiceApi() {
    }

    private static Store db() {
        return Backend.store();
    }

    static void routes() {
        String v1 = "/h5Server/v1/", c = v1 + "Complain/", dry = v1 + "Dry/", act = v1 + "CommunityActivities/", res = v1 + "Reservation/";
        route(c + "getTaskTypeList", r -> page(r, db().all("taskTypes")));
        route(c + "submitComplain", r -> {
            JsonObject type = db().find("taskTypes", "id", r.s("taskTypeCode"));
            if (type == null || !r.has("content")) return fail("请选择报修类型并填写内容");
            db().add("complains", json("title", r.s("title"), "content", r.s("content"), "images", list(r.s("images")),
                    "userId", r.s("userId"), "communityId", r.s("communityid"), "taskTypeCode", r.s("taskTypeCode"),
                    "taskTypeName", str(type, "typeName"), "status", 1, "createTime", ContentApi.now(), "taskLogs", new JsonArray()));
            return ok();
        });
        route(c + "getComplainInfo", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : db().where("complains", "userId", r.s("userId"))) if (str(x, "status").equals("3") == r.s("status").equals("2")) out.add(0, x);
            return page(r, out);
        });
        route(c + "getComplainInfoDetail", r -> found(db().find("complains", "id", r.s("id"))));
        route(c + "submitEvaluate", r -> {
            for (JsonObject x : db().where("complains", "userId", r.s("userId"))) {
                for (JsonElement e : x.getAsJsonArray("taskLogs")) {
                    JsonObject log = e.getAsJsonObject();
                    if (!str(log, "id").equals(r.s("historyId"))) continue;
                    if (log.has("taskLogEvaluateVo") && log.get("taskLogEvaluateVo").isJsonObject()) return fail("已评价过");
                    log.add("taskLogEvaluateVo", json("content", r.s("content"), "level", r.i("level", 5)));
                    return ok();
                }
            }
            return fail("处理记录不存在");
        });

        route(v1 + "Feedback/addUserFeedback", r -> {
            if (!r.has("feedbackContext")) return fail("请填写反馈内容");
            db().add("feedbacks", json("feedbackTitle", r.s("feedbackTitle"), "feedbackContext", r.s("feedbackContext"),
                    "imageList", list(r.s("images")), "userId", r.s("userId"), "communityId", r.s("communityId"),
                    "feedbackTime", ContentApi.now(), "replyStatus", 0, "estateReply", ""));
            return ok();
        });
        route(v1 + "Feedback/getUserFeedbackList", r -> page(r, newestFirst(db().where("feedbacks", "userId", r.s("userId")))));
        route(v1 + "Feedback/getUserfeedbackDetail", r -> found(db().find("feedbacks", "id", r.s("id"))));
        route(v1 + "ConServices/getOnlineConsultList", r -> page(r, db().all("consults")));
        route(v1 + "ConServices/getConvenienceServicesList", r -> page(r, db().where("convenience", "communityId", r.s("communityId"))));

        route(v1 + "express/searchByPage", r -> {
            List<String> wanted = Arrays.asList(new String[][]{{"0", "1", "2"}, {"0", "1"}, {}, {"2"}}[Math.max(0, Math.min(3, r.i("status", 0)))]);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : parcels(r)) if (wanted.contains(str(p, "wayBillStatus"))) out.add(p);
            return page(r, out);
        });
        route(v1 + "express/getCommunities", r -> {
            List<String> ids = new ArrayList<>();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : parcels(r)) {
                String id = str(p, "communityId"), name = UserApi.communityName(id);
                if (ids.contains(id)) continue;
                ids.add(id);
                out.add(json("communityId", id, "communityName", name.isEmpty() ? str(p, "communityName") : name));
            }
            return ok(array(out));
        });
        route(v1 + "express/getTotal", r -> {
            int n = 0;
            for (JsonObject p : parcels(r)) if (!str(p, "wayBillStatus").equals("2")) n++;
            return ok(n);
        });

        route(dry + "dryIndexCleanseClassifyVoList", r -> ok(array(classes("", true))));
        route(dry + "dryCleanseClassifyVoList", r -> ok(array(classes("", false))));
        route(dry + "getSecondDryCleanseClassify", r -> ok(array(classes(r.s("classifyId"), true))));
        route(dry + "getServicesInfoByClassifyId", r -> ok(array(services(r.s("classifyId")))));
        route(dry + "createDryOrder", r -> {
            JsonObject a = db().find("addresses", "id", r.s("defaultAddressId"));
            if (a == null || !r.has("classifyIds") || !r.has("pickUpTime")) return fail("请选择衣物类别, 取件时间和地址");
            JsonArray kinds = new JsonArray();
            for (String id : r.s("classifyIds").split(",")) kinds.add(json("classifyName", str(db().find("dryClasses", "classifyId", id.trim()), "classifyName")));
            db().add("dryOrders", json("orderNo", "DO" + System.currentTimeMillis() + db().nextId(), "buyerId", r.s("userId"),
                    "communityId", r.s("communityId"), "status", 0, "takeStatus", r.i("takeStatus", 1), "pickUpTime", r.s("pickUpTime"),
                    "updateTime", ContentApi.now(), "receivingPhone", str(a, "telePhoneNo"), "receivingUserName", str(a, "name"),
                    "remark", r.s("remark"), "isFreight", 1, "freight", 0, "dryCleanseClassifyVo", kinds,
                    "dryCleanseOrderGoodVo", json("dryCleanseOrderGoodVo", new JsonArray())));
            return ok();
        });
        route(dry + "getOrderList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : db().where("dryOrders", "buyerId", r.s("buyerId"))) if (!r.has("status") || str(o, "status").equals(r.s("status"))) out.add(0, o);
            return page(r, out);
        });
        route(dry + "getOrderDetail", r -> found(db().find("dryOrders", "orderNo", r.s("orderNo"))));
        route(dry + "updateOrderStatus", r -> {
            JsonObject o = db().find("dryOrders", "orderNo", r.s("orderNo"));
            if (o == null || number(o, "status") > 2) return fail("订单不能取消");
            o.addProperty("status", 4);
            o.addProperty("updateTime", ContentApi.now());
            return ok();
        });

        route(act + "getCommunityActivities", r -> page(r, activities(r, false)));
        route(act + "getMyCommunityActivities", r -> page(r, activities(r, true)));
        route(act + "expandActivitieDetail", r -> {
            JsonObject a = activity(r);
            if (a == null) a = db().find("activities", "communityActivitiesRelationId", r.s("id"));
            if (a == null) return fail("活动不存在");
            JsonObject o = a.deepCopy();
            o.addProperty("begintime", str(a, "beginTime"));
            o.addProperty("endtime", str(a, "endTime"));
            o.addProperty("communityactivitiesrelationid", str(a, "communityActivitiesRelationId"));
            o.add("commentsVos", a.get("comments"));
            return ok(o);
        });
        route(act + "addActivitiesComments", r -> {
            JsonObject a = activity(r), u = r.user();
            if (a == null || u == null || !r.has("comment")) return fail("评论不能为空");
            a.getAsJsonArray("comments").add(json("userId", str(u, "userId"), "userNickName", str(u, "userNickName"), "title", r.s("title"),
                    "comment", r.s("comment"), "createTime", ContentApi.now()));
            joined(a, str(u, "userId"));
            return ok();
        });
        route(act + "expandSingUpDetail", r -> {
            JsonObject a = activity(r);
            if (a == null) return fail("活动不存在");
            boolean in = false;
            for (JsonElement e : a.getAsJsonArray("signUps")) in |= str(e.getAsJsonObject(), "userId").equals(r.s("userId"));
            return ok(json("singUp", in ? 1 : 0, "title", str(a, "title"), "content", str(a, "content")));
        });
        route(act + "mySingUp", r -> {
            JsonObject a = activity(r);
            if (a == null || !str(a, "activityStatus").equals("1")) return fail("活动未在进行中");
            for (JsonElement e : a.getAsJsonArray("signUps")) if (str(e.getAsJsonObject(), "userId").equals(r.s("userId"))) return fail("您已报名");
            if (!r.has("name") || !r.has("telePhoneNo")) return fail("请填写姓名和电话");
            a.getAsJsonArray("signUps").add(r.p.deepCopy());
            joined(a, r.s("userId"));
            return ok();
        });
        route(act + "expandVoteDetail", r -> {
            JsonObject a = activity(r);
            if (a == null) return fail("活动不存在");
            JsonObject v = a.getAsJsonObject("vote").deepCopy();
            boolean voted = false;
            for (JsonElement e : v.getAsJsonArray("voteItemVos")) {
                JsonObject item = e.getAsJsonObject();
                boolean mine = item.has("voters") && item.getAsJsonArray("voters").toString().contains("\"" + r.s("userId") + "\"");
                item.addProperty("isVoted", mine ? 1 : 0);
                item.addProperty("itemCount", item.has("voters") ? item.getAsJsonArray("voters").size() : 0);
                item.remove("voters");
                voted |= mine;
            }
            v.addProperty("isVoted", voted ? 1 : 0);
            return ok(v);
        });
        route(act + "vote", r -> {
            JsonObject a = activity(r);
            if (a == null || !str(a, "activityStatus").equals("1")) return fail("投票未在进行中");
            JsonArray items = a.getAsJsonObject("vote").getAsJsonArray("voteItemVos");
            List<String> ids = Arrays.asList(r.s("itemids").split(","));
            if (items.toString().contains("\"" + r.s("userId") + "\"")) return fail("您已投过票");
            if (ids.size() > 1 && a.getAsJsonObject("vote").get("selectType").getAsInt() == 0) return fail("只能选一项");
            int n = 0;
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                if (!ids.contains(str(item, "id"))) continue;
                if (!item.has("voters")) item.add("voters", new JsonArray());
                item.getAsJsonArray("voters").add(r.s("userId"));
                n++;
            }
            if (n == 0) return fail("请选择投票项");
            joined(a, r.s("userId"));
            return ok();
        });

        route(v1 + "Coterie/getCoterieCategorys", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : db().where("coteries", "communityId", r.s("communityId"))) {
                JsonObject o = k.deepCopy();
                o.remove("members");
                o.addProperty("memberCount", k.getAsJsonArray("members").size());
                o.addProperty("isMyCoterie", k.getAsJsonArray("members").toString().contains("\"" + r.s("userId") + "\"") ? "1" : "0");
                out.add(o);
            }
            return ok(array(out));
        });
        route(v1 + "Coterie/joinCoterie", r -> {
            JsonObject k = db().find("coteries", "coteRierelationId", r.s("coterierelationid"));
            if (k == null || k.getAsJsonArray("members").toString().contains("\"" + r.s("userid") + "\"")) return fail("已加入该圈子");
            k.getAsJsonArray("members").add(r.s("userid"));
            return ok();
        });
        route(v1 + "Coterie/quitCoterie", r -> {
            JsonObject k = db().find("coteries", "coteRierelationId", r.s("coterierelationid"));
            if (k == null || !k.getAsJsonArray("members").remove(new com.google.gson.JsonPrimitive(r.s("userid")))) return fail("未加入该圈子");
            return ok();
        });
        route(v1 + "Coterie/addCoteriePostings", r -> {
            JsonObject k = db().find("coteries", "coteRierelationId", r.s("coterierelationid"));
            if (k == null || !r.has("content")) return fail("请填写内容");
            db().add("postings", json("userId", r.s("userid"), "title", r.s("title"), "content", r.s("content"), "images", list(r.s("attids")),
                    "coterierelationid", r.s("coterierelationid"), "createTime", ContentApi.now()));
            k.addProperty("postCount", (int) number(k, "postCount") + 1);
            return ok();
        });

        route(res + "queryReservationResourceList", r -> page(r, r.has("resourceType") ? db().where("resources", "resourceType", r.s("resourceType")) : db().all("resources")));
        route(res + "queryReservationRecordList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : db().where("reservations", "resourceId", r.s("resourceId"))) {
                if (str(b, "reservationTime").startsWith(r.s("queryDay")) && (!r.has("reservationUser") || str(b, "reservationUser").equals(r.s("reservationUser")))
                        && !str(b, "status").equals("0")) out.add(b);
            }
            return page(r, out);
        });
        route(res + "queryReservationDirectorList", r -> ok(array(db().all("watchInfos"))));
        route(res + "ifBid", r -> {
            JsonObject k = db().find("resources", "id", r.s("resourceId"));
            return k == null ? fail("场地不存在") : ok(str(k, "isCharged"));
        });
        route(res + "resourceBid", r -> {
            JsonObject k = db().find("resources", "id", r.s("resourceId"));
            if (k == null) return fail("场地不存在");
            int taken = 0;
            for (JsonObject b : db().where("reservations", "resourceId", r.s("resourceId"))) {
                if (!str(b, "status").equals("0") && str(b, "reservationTime").equals(r.s("reservationTime")) && str(b, "beginTime").equals(r.s("beginTime"))) taken++;
            }
            if (taken >= number(k, "ceilingNumber")) return fail("该时段已约满");
            int beans = Math.abs((int) r.d("integralCode"));
            JsonObject u = db().user(r.s("reservationUser"));
            if (u != null && beans > number(u, "codeNum")) return fail("能豆不足");
            if (u != null && beans > 0) PayApi.beans(u, -beans, "2", 9, "场地预约能豆抵扣", "");
            double charge = str(k, "isCharged").equals("1") ? Math.max(0, number(k, "chargeStandard") - beans / PayApi.BEANS_PER_YUAN) : 0;
            JsonObject b = r.p.deepCopy();
            b.addProperty("mobilePhone", str(u, "mobilePhone"));
            b.addProperty("finalCharge", money(charge));
            b.addProperty("paymentCoding", "RE" + System.currentTimeMillis() + db().nextId());
            b.addProperty("payStatus", charge > 0 ? "0" : "1");
            b.addProperty("status", "1");
            return ok(db().add("reservations", b));
        });
        route(res + "updateReservationRecordStatus", r -> {
            JsonObject b = db().find("reservations", "id", r.s("id"));
            if (b == null) return fail("预约不存在");
            b.addProperty("status", r.s("status"));
            return ok();
        });

        route("/h5clientserver/services/nvrBaseInfoServer/queryNvrSecondPageList", r -> nvr(r, "nvrs", "parentId"));
        route("/h5clientserver/services/nvrBaseInfoServer/queryNvrBaseInfoPageList", r -> nvr(r, "nvrs", "parentId"));
        route("/h5clientserver/services/nvrFacilityGalleryServer/queryGalleryList", r -> nvr(r, "galleries", "nvrId"));
        route(v1 + "Device/getDeviceBaseInfoList", r -> {
            JsonArray set = new JsonArray();
            for (JsonObject d : db().where("devices", "communityId", r.s("communityId"))) set.add(d);
            JsonArray out = new JsonArray();
            out.add(json("deviceEquipmentInfoVoSet", set));
            return ok(out);
        });
    }

    private static JsonObject found(JsonObject o) {
        return o == null ? fail("记录不存在") : ok(o);
    }

    private static JsonArray list(String commaSeparated) {
        JsonArray a = new JsonArray();
        for (String s : commaSeparated.split(",")) if (!s.trim().isEmpty()) a.add(s.trim());
        return a;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) out.add(0, o);
        return out;
    }

    /** The parcels addressed to the user's phone. */
    private static List<JsonObject> parcels(Backend.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : db().where("parcels", "mobilePhone", str(r.user(), "mobilePhone"))) {
            if (!r.has("communityId") || str(p, "communityId").equals(r.s("communityId"))) out.add(p);
        }
        return out;
    }

    /** The dry-cleaning classes under a parent ("" for the top), with their sub-classes or services if asked. */
    private static List<JsonObject> classes(String parent, boolean deep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : db().where("dryClasses", "parentId", parent)) {
            JsonObject o = k.deepCopy();
            if (deep && parent.isEmpty()) o.add("dryCleanseClassify", array(classes(str(k, "classifyId"), true)));
            if (deep) o.add("serviceInfo", array(services(str(k, "classifyId"))));
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> services(String classifyId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : db().all("dryServices")) {
            JsonObject k = db().find("dryClasses", "classifyId", str(s, "classifyId"));
            if (str(s, "classifyId").equals(classifyId) || str(k, "parentId").equals(classifyId)) out.add(s);
        }
        return out;
    }

    private static JsonObject activity(Backend.Req r) {
        JsonObject a = r.has("communityActivitiesRelationId") ? db().find("activities", "communityActivitiesRelationId", r.s("communityActivitiesRelationId")) : null;
        return a != null ? a : db().find("activities", "id", r.s("id"));
    }

    private static void joined(JsonObject a, String userId) {
        if (!a.getAsJsonArray("joined").toString().contains("\"" + userId + "\"")) a.getAsJsonArray("joined").add(userId);
    }

    /** Activities of the community: going on (activitieStatus 0: in progress or paused) or ended (1); the user's own if asked. */
    private static List<JsonObject> activities(Backend.Req r, boolean mine) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : db().where("activities", "communityId", r.s("communityId"))) {
            boolean ended = str(a, "activityStatus").equals("3");
            if (ended != r.s("activitieStatus").equals("1")) continue;
            if (mine && !a.getAsJsonArray("joined").toString().contains("\"" + r.s("userId") + "\"")) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "communityActivitiesRelationId", "title", "content", "imageUrl", "type", "activityStatus", "beginTime", "endTime", "promoter"}) {
                o.add(k, a.get(k));
            }
            out.add(o);
        }
        return out;
    }

    /** The video service's shape: R001 with the page of items under the parent, R002 when there are none. */
    private static JsonObject nvr(Backend.Req r, String name, String parentKey) {
        JsonElement para = r.get("paraMap");
        String parent = para != null && para.isJsonObject() ? str(para.getAsJsonObject(), "id") : "";
        List<JsonObject> items = db().where(name, parentKey, parent);
        if (items.isEmpty()) return json("responseCode", "R002", "result", "没有数据");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : items) {
            JsonObject o = n.deepCopy();
            if (name.equals("nvrs")) o.add("childNvrBaseInfoVo", array(db().where("nvrs", "parentId", str(n, "id"))));
            out.add(o);
        }
        JsonObject p = paged(r, out);
        return json("responseCode", "R001", "result", json("resultList", p.get("list"), "total", p.get("total")));
    }
}
