/*
 * Backend stand-in, shop: goods, categories, sale promotions, carts, delivery areas, orders (amount,
 * placing, stock, cancelling, receipt, refunds, comments), shipping and pickup addresses, coupons.
 * Order states (displayStatus): 3 unpaid, 4 paid, 6 shipped, 7 received, 8 commented, 1 refund asked,
 * 0 cancelled. Payment is PayApi's.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.backend.Backend.*;
import static standin.backend.Store.str;

final class ShopApi {

    private ShopApi() {
    }

    private static Store db() {
        return Backend.store();
    }

    static final String[] STATUS = {"已取消", "退款中", "已退款", "待付款", "待发货", "", "待收货", "待评价", "已完成"};

    static void routes() {
        String shop = "/h5Server/v1/Shop/", order = "/h5Server/v1/Order/", addr = "/h5Server/v1/OrderAddress/", coupon = "/h5Server/v1/Coupon/";
        route("/h5Server/v1/home/getHomeActivity", r -> ok(array(db().all("homeActivities"))));
        route("/h5Server/v1/home/getHomeActivityList", r -> {
            JsonObject a = db().find("homeActivities", "id", r.s("activityId"));
            List<JsonObject> goods = new ArrayList<>();
            if (a != null) for (JsonElement id : a.getAsJsonArray("goodsIds")) goods.add(db().find("goods", "id", id.getAsString()));
            return page(r, goods);
        });
        route(shop + "getGoodsCategories", r -> ok(array(db().all("categories"))));
        route(shop + "getGoodInfos", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : db().where("goods", "isDelete", "0")) {
                if ((!r.has("isIntegral") || r.s("isIntegral").equals(str(g, "isIntegral")))
                        && str(g, "goodsName").contains(r.s("goodsName"))
                        && (!r.has("categoryId") || r.s("categoryId").equals(str(g, "categoryId")))) out.add(g);
            }
            if (r.has("orderBy")) {
                String[] by = r.s("orderBy").split(" ");
                out.sort((a, b) -> Double.compare(number(a, by[0]), number(b, by[0])) * (by.length > 1 && by[1].equals("desc") ? -1 : 1));
            }
            return page(r, out);
        });
        route(shop + "getRefinementGoodsTop", r -> ok(paged(r, db().where("goods", "isRefinement", "1")).get("list")));
        route(shop + "getGoodInfoDetail", r -> {
            JsonObject g = db().find("goods", "id", r.s("id"));
            return g == null ? fail("商品不存在") : ok(g);
        });
        route(shop + "addShoppingCart", r -> {
            JsonObject g = db().find("goods", "id", r.s("goodsId")), u = r.user();
            if (g == null || u == null) return fail("商品不存在");
            JsonObject c = cartItem(str(u, "userId"), str(g, "id"));
            int quantity = r.i("quantity", 1) + (c == null || r.s("type").equals("1") ? 0 : c.get("quantity").getAsInt());
            if (quantity > g.get("goodsIntrade").getAsInt()) return fail("库存不足");
            if (c == null) c = db().add("carts", json("userId", str(u, "userId"), "goodsId", str(g, "id")));
            c.addProperty("quantity", quantity);
            return ok();
        });
        route(shop + "delShoppingCart", r -> {
            for (String id : r.s("goodIds").split(",")) {
                JsonObject c = cartItem(r.s("userId"), id.trim());
                if (c != null) db().remove("carts", "id", str(c, "id"));
            }
            return ok();
        });
        route(shop + "updateShoppingCart", r -> {
            JsonObject c = cartItem(r.s("userId"), r.s("goodsId"));
            if (c == null) return fail("购物车里没有该商品");
            c.addProperty("quantity", r.i("quantity", 1));
            return ok();
        });
        route(shop + "getShoppingCarts", r -> {
            Map<String, JsonObject> byMerchant = new LinkedHashMap<>();
            for (JsonObject c : db().where("carts", "userId", r.s("userId"))) {
                JsonObject g = db().find("goods", "id", str(c, "goodsId"));
                String m = str(g, "isDelete").equals("0") ? str(g, "merchantId") : "invalid"; // goods taken off sale
                if (!byMerchant.containsKey(m)) {
                    byMerchant.put(m, json("merchantId", m, "name", m.equals("invalid") ? "失效商品" : str(g, "merchantName"), "isService", g.get("isService"), "shoppingCartVos", new JsonArray()));
                }
                JsonObject item = c.deepCopy();
                item.add("goodsInfoVo", g);
                byMerchant.get(m).getAsJsonArray("shoppingCartVos").add(item);
            }
            return ok(array(byMerchant.values()));
        });
        route(shop + "getShoppingCartCount", r -> {
            int n = 0;
            for (JsonObject c : db().where("carts", "userId", r.s("userId"))) n += c.get("quantity").getAsInt();
            return ok(n);
        });
        route(shop + "checkDeliveryArea", r -> {
            for (JsonObject a : db().all("deliveryAreas")) {
                if (str(a, "province").equals(r.s("province")) && (str(a, "city").isEmpty() || str(a, "city").equals(r.s("city")))) return ok();
            }
            return fail(r.s("province") + r.s("city") + "暂不支持配送");
        });

        route(order + "calculateAmount", r -> {
            JsonObject o = draft(r);
            return o.has("error") ? fail(str(o, "error")) : ok(json("payAmount", str(o, "payAmount"), "nengdou", o.get("nengdou"),
                    "merchantInfo", o.get("merchantInfo")));
        });
        route(order + "placeAnOrder", r -> {
            JsonObject o = draft(r), u = r.user();
            if (o.has("error")) return fail(str(o, "error"));
            JsonArray short_ = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("orderDetailVos")) {
                JsonObject g = db().find("goods", "id", str(e.getAsJsonObject(), "goodsId"));
                if (e.getAsJsonObject().get("quantity").getAsInt() > g.get("goodsIntrade").getAsInt()) short_.add(json("id", str(g, "id"), "goodsName", str(g, "goodsName"), "topLimit", g.get("goodsIntrade")));
            }
            if (short_.size() > 0) {
                JsonObject res = fail("库存不足");
                res.add("obj", json("isSuccess", false, "intradeEnough", false, "notOverLimit", true, "serviceInfoVos", new JsonArray(), "goodsInfoVos", short_));
                return res;
            }
            for (JsonElement e : o.getAsJsonArray("orderDetailVos")) stock(e.getAsJsonObject(), -1);
            for (String id : r.s("shoppingCartIds").split(",")) db().remove("carts", "id", id.trim());
            int beans = o.get("integral").getAsInt();
            if (beans > 0) PayApi.beans(u, -beans, "2", 9, "商城能豆抵扣", str(o, "orderNumber"));
            if (r.has("relationCouponId")) db().find("userCoupons", "id", r.s("relationCouponId")).addProperty("couponStatus", "1");
            o.remove("merchantInfo");
            db().add("orders", o);
            return ok(json("orderNumber", str(o, "orderNumber"), "payAmount", str(o, "payAmount")));
        });
        route(order + "recNd", r -> ok(reward(db().find("orders", "orderNumber", r.s("orderNumber")))));
        route(order + "nowBuy", r -> {
            double total = 0;
            for (String id : r.s("shoppingCartIds").split(",")) {
                JsonObject c = db().find("carts", "id", id.trim());
                if (c != null) total += number(db().find("goods", "id", str(c, "goodsId")), "memberPrice") * c.get("quantity").getAsInt();
            }
            JsonArray usable = new JsonArray();
            for (JsonObject t : tickets(r.s("userId"), "0")) if (number(t, "couponUsedCondition") <= total) usable.add(t);
            return usable.size() == 0 ? json("returnCode", "R002", "errMessage", "没有可用的优惠券", "obj", "") : ok(json("coupons", usable));
        });
        route(order + "getPickAddress", r -> page(r, db().where("pickAddresses", "communityId", r.s("communityId"))));
        route(order + "getMyOrderWithStatus", r -> {
            List<String> wanted = Arrays.asList(new String[][]{{}, {}, {"3"}, {"4", "6", "1", "2"}, {"7", "8"}}[Math.max(0, Math.min(4, r.i("appStatus", 1)))]);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : db().where("orders", "userId", r.s("userId"))) if (wanted.isEmpty() || wanted.contains(str(o, "displayStatus"))) out.add(0, o);
            return page(r, out);
        });
        route(order + "getMyOrder", r -> page(r, db().where("orders", "userId", r.s("userId"))));
        route(order + "getOrderDetail", r -> {
            JsonObject o = db().find("orders", "orderNumber", r.s("orderNumber"));
            if (o == null) return fail("订单不存在");
            JsonObject d = o.deepCopy();
            Map<String, JsonObject> byMerchant = new LinkedHashMap<>();
            for (JsonElement e : o.getAsJsonArray("orderDetailVos")) {
                String m = str(e.getAsJsonObject(), "merchantId");
                if (!byMerchant.containsKey(m)) byMerchant.put(m, json("merchantId", m, "merchantName", str(e.getAsJsonObject(), "merchantName"), "orderDetailVos", new JsonArray()));
                byMerchant.get(m).getAsJsonArray("orderDetailVos").add(e);
            }
            d.add("merchantVos", array(byMerchant.values()));
            d.add("integralDetailsList", array(db().where("integralDetails", "orderNumber", str(o, "orderNumber"))));
            return ok(d);
        });
        route(order + "cancelOrder", r -> {
            JsonObject o = mine(r);
            if (o == null || !str(o, "displayStatus").equals("3")) return fail("只能取消待付款的订单");
            for (JsonElement e : o.getAsJsonArray("orderDetailVos")) stock(e.getAsJsonObject(), 1);
            if (o.get("integral").getAsInt() > 0) PayApi.beans(r.user(), o.get("integral").getAsInt(), "1", 9, "取消订单退回能豆", str(o, "orderNumber"));
            status(o, 0);
            return ok();
        });
        route(order + "takeDelivery", r -> {
            JsonObject o = mine(r);
            if (o == null || !str(o, "displayStatus").equals("6")) return fail("订单还未发货");
            status(o, 7);
            return ok();
        });
        route(order + "addOrderRefundment", r -> {
            JsonObject o = db().find("orders", "orderNumber", r.s("orderNumber"));
            if (o == null || !Arrays.asList("4", "6", "7").contains(str(o, "displayStatus"))) return fail("该订单不能退款");
            o.addProperty("refundReason", r.s("refundReason"));
            o.addProperty("refundImages", r.s("attids"));
            o.addProperty("isrefund", "1");
            status(o, 1);
            return ok();
        });
        route(order + "addOrderComment", r -> {
            JsonObject hit = null;
            for (JsonObject o : db().where("orders", "userId", r.s("userId"))) {
                for (JsonElement e : o.getAsJsonArray("orderDetailVos")) if (str(e.getAsJsonObject(), "id").equals(r.s("orderDetailId"))) hit = o;
            }
            if (hit == null || !str(hit, "displayStatus").equals("7")) return fail("订单不能评价");
            boolean all = true;
            for (JsonElement e : hit.getAsJsonArray("orderDetailVos")) {
                JsonObject d = e.getAsJsonObject();
                if (str(d, "id").equals(r.s("orderDetailId"))) {
                    d.addProperty("level", r.s("level"));
                    d.addProperty("content", r.s("content"));
                }
                all &= !str(d, "content").isEmpty();
            }
            db().add("comments", r.p.deepCopy());
            if (all) status(hit, 8);
            return ok();
        });
        route(order + "viewMyComment", r -> {
            JsonObject c = db().find("comments", "orderDetailId", r.s("id"));
            return c == null ? fail("还没有评价") : ok(json("content", str(c, "content"), "level", (int) number(c, "level")));
        });
        route("/h5Server/v1/Integral/isrefund", r -> {
            JsonObject o = db().find("orders", "orderNumber", r.s("orderNumber"));
            return o == null ? fail("订单不存在") : ok(Arrays.asList("4", "6", "7").contains(str(o, "displayStatus")) ? "0" : "1"); // "0": may be refunded
        });

        route(addr + "getMyAddress", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : db().where("addresses", "userId", r.s("userId"))) {
                if (str(a, "isDefault").equals("0")) out.add(0, a); // the app reads isDefault "0" as the default address
                else out.add(a);
            }
            return ok(array(out));
        });
        route(addr + "addMyAddress", r -> {
            if (!r.has("name") || !r.has("telePhoneNo") || !r.has("detailAddress")) return fail("请填写完整的收货信息");
            JsonObject a = address(new JsonObject(), r);
            a.addProperty("userId", r.s("userId"));
            a.addProperty("isDefault", db().where("addresses", "userId", r.s("userId")).isEmpty() ? "0" : "1");
            db().add("addresses", a);
            return ok();
        });
        route(addr + "updateMyAddress", r -> {
            JsonObject a = db().find("addresses", "id", r.s("id"));
            if (a == null) return fail("地址不存在");
            address(a, r);
            return ok();
        });
        route(addr + "modifyMyAddress", r -> {
            if (db().find("addresses", "id", r.s("id")) == null) return fail("地址不存在");
            for (JsonObject a : db().where("addresses", "userId", r.s("userId"))) a.addProperty("isDefault", str(a, "id").equals(r.s("id")) ? "0" : "1");
            return ok();
        });
        route(addr + "delMyAddress", r -> {
            JsonObject a = db().find("addresses", "id", r.s("id"));
            if (a == null) return fail("地址不存在");
            db().remove("addresses", "id", r.s("id"));
            List<JsonObject> rest = db().where("addresses", "userId", str(a, "userId"));
            if (str(a, "isDefault").equals("0") && !rest.isEmpty()) rest.get(0).addProperty("isDefault", "0");
            return ok();
        });

        route(coupon + "queryCouponPageList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : tickets(r.s("userId"), r.has("couponStatus") ? r.s("couponStatus") : null)) {
                boolean over = str(t, "couponEndTime").compareTo(ContentApi.now()) < 0;
                if (!r.has("overTimeFlag") || over == r.s("overTimeFlag").equals("1")) out.add(t);
            }
            return page(r, out);
        });
        route(coupon + "getUnReceiveCoupon", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : db().all("coupons")) {
                boolean have = false;
                for (JsonObject t : db().where("userCoupons", "userId", r.s("userId"))) have |= str(t, "couponId").equals(str(c, "id"));
                if (!have) out.add(json("id", str(c, "id"), "couponVo", c));
            }
            return ok(array(out));
        });
        route(coupon + "receiveCoupon", r -> {
            if (db().find("coupons", "id", r.s("id")) == null || r.user() == null) return fail("优惠券不存在");
            for (JsonObject t : db().where("userCoupons", "userId", r.s("userId"))) if (str(t, "couponId").equals(r.s("id"))) return fail("已领取过该优惠券");
            db().add("userCoupons", json("userId", r.s("userId"), "couponId", r.s("id"), "couponStatus", "0"));
            return ok();
        });
        route(coupon + "useCoupon", r -> {
            JsonObject t = db().find("userCoupons", "id", r.s("id"));
            if (t == null || !str(t, "couponStatus").equals("0")) return fail("优惠券不可用");
            t.addProperty("couponStatus", "1");
            return ok();
        });
        route(coupon + "couponRecharge", r -> {
            JsonObject code = db().find("rechargeCodes", "rechargeNo", r.s("rechargeNo")), u = db().user(r.s("exchangeUser"));
            if (code == null || u == null || !str(code, "rechargeCode").equals(r.s("rechargeCode")) || str(code, "used").equals("1")) return fail("充值卡无效或已使用");
            code.addProperty("used", "1");
            code.addProperty("exchangeUser", r.s("exchangeUser"));
            PayApi.balance(u, number(code, "amount"), "充值卡充值", r.s("rechargeNo"));
            return ok(money(number(code, "amount")));
        });
    }

    static double number(JsonObject o, String key) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) {
                try {
                    return Double.parseDouble(e.getValue().getAsString());
                } catch (RuntimeException x) {
                    return 0;
                }
            }
        }
        return 0;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    private static JsonObject cartItem(String userId, String goodsId) {
        for (JsonObject c : db().where("carts", "userId", userId)) if (str(c, "goodsId").equals(goodsId)) return c;
        return null;
    }

    private static JsonObject mine(Backend.Req r) {
        JsonObject o = db().find("orders", "orderNumber", r.s("orderNumber"));
        return o != null && str(o, "userId").equals(r.s("userId")) ? o : null;
    }

    static void status(JsonObject order, int s) {
        order.addProperty("status", s);
        order.addProperty("displayStatus", s);
        order.addProperty("statusName", STATUS[s]);
    }

    private static void stock(JsonObject detail, int sign) {
        JsonObject g = db().find("goods", "id", str(detail, "goodsId"));
        int q = detail.get("quantity").getAsInt() * sign;
        g.addProperty("goodsIntrade", g.get("goodsIntrade").getAsInt() + q);
        g.addProperty("salesVolume", g.get("salesVolume").getAsInt() - q);
    }

    /** Beans the order earns: each good's returnIntegration times its quantity. */
    static int reward(JsonObject order) {
        int n = 0;
        if (order != null) {
            for (JsonElement e : order.getAsJsonArray("orderDetailVos")) {
                JsonObject d = e.getAsJsonObject();
                n += (int) number(db().find("goods", "id", str(d, "goodsId")), "returnIntegration") * d.get("quantity").getAsInt();
            }
        }
        return n;
    }

    /** The user's coupons (all, or of the given status) with their definitions. */
    private static List<JsonObject> tickets(String userId, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : db().where("userCoupons", "userId", userId)) {
            if (status != null && !status.equals(str(t, "couponStatus"))) continue;
            JsonObject o = db().find("coupons", "id", str(t, "couponId")).deepCopy();
            o.addProperty("userRelationId", str(t, "id"));
            o.addProperty("couponStatus", str(t, "couponStatus"));
            out.add(o);
        }
        return out;
    }

    private static JsonObject address(JsonObject a, Backend.Req r) {
        for (String k : new String[]{"name", "area", "detailAddress", "province", "city", "county"}) if (r.has(k)) a.addProperty(k, r.s(k));
        if (r.has("telePhoneNo")) {
            a.addProperty("telePhoneNo", r.s("telePhoneNo"));
            a.addProperty("telephoneNo", r.s("telePhoneNo"));
        }
        return a;
    }

    /** An order from the draft the app sends: details, amounts, coupon and beans; "error" when it can't be. */
    private static JsonObject draft(Backend.Req r) {
        JsonObject u = r.user();
        if (u == null) return json("error", "用户不存在");
        JsonObject deliveryConfig = new com.google.gson.JsonParser().parse(
                str(db().find("configs", "propertyNameEN", "goodDeliveryConfig"), "propertyValue")).getAsJsonObject();
        JsonArray details = new JsonArray();
        Map<String, JsonObject> merchants = new LinkedHashMap<>();
        double total = 0;
        JsonElement items = r.get("orderDetailVos");
        for (JsonElement e : items == null ? new JsonArray() : items.getAsJsonArray()) {
            JsonObject g = db().find("goods", "id", str(e.getAsJsonObject(), "goodsId"));
            if (g == null) return json("error", "商品不存在");
            int q = (int) number(e.getAsJsonObject(), "quantity");
            double price = number(g, "memberPrice");
            total += price * q;
            details.add(json("id", db().nextId(), "goodsId", str(g, "id"), "goodsName", str(g, "goodsName"), "imageUrl", str(g, "imageUrl"),
                    "goodsType", str(e.getAsJsonObject(), "goodsType"), "quantity", q, "price", money(price), "totalPrice", money(price * q),
                    "merchantId", str(g, "merchantId"), "merchantName", str(g, "merchantName"), "level", "", "content", ""));
            String m = str(g, "merchantId");
            if (!merchants.containsKey(m)) merchants.put(m, json("merchantId", m, "delivery", "0", "totalMoney", 0, "sum", 0));
            JsonObject mi = merchants.get(m);
            mi.addProperty("totalMoney", money(number(mi, "totalMoney") + price * q));
            mi.addProperty("sum", mi.get("totalMoney").getAsString()); // the shop's goods money, shown as "¥sum"
        }
        if (details.size() == 0) return json("error", "请选择商品");
        boolean home = !r.s("delivery").equals("1");
        double delivery = home && total < number(deliveryConfig, "freeDeliveryAmount") ? number(deliveryConfig, "deliveryAmount") : 0;
        double off = 0;
        if (r.has("relationCouponId")) {
            JsonObject t = db().find("userCoupons", "id", r.s("relationCouponId"));
            if (t == null || !str(t, "couponStatus").equals("0") || !str(t, "userId").equals(str(u, "userId"))) return json("error", "优惠券不可用");
            JsonObject c = db().find("coupons", "id", str(t, "couponId"));
            if (total < number(c, "couponUsedCondition")) return json("error", "未达到优惠券使用条件");
            off = str(c, "couponType").equals("2") ? total * (1 - number(c, "discount")) : number(c, "couponBlances"); // 2: a discount
        }
        int beans = Math.abs((int) r.d("integralCode"));
        if (beans > number(u, "codeNum")) return json("error", "能豆不足");
        double beanMoney = beans / PayApi.BEANS_PER_YUAN;
        double pay = Math.max(0, total + delivery - off - beanMoney);
        JsonObject address = home ? db().find("addresses", "id", r.s("addressId")) : db().find("pickAddresses", "id", r.s("addressId"));
        JsonObject o = json("orderNumber", "SO" + System.currentTimeMillis() + db().nextId(), "userId", str(u, "userId"),
                "createTime", ContentApi.now(), "totalMoney", money(total), "deliveryAmount", (int) delivery, "discountMoney", money(off),
                "payAmount", money(pay), "nengdou", money(beanMoney), "integral", beans, "remarks", r.s("remarks"), "delivery", home ? "0" : "1",
                "addressId", r.s("addressId"), "sendAddressVo", address == null ? "" : address, "isNeedInvoice", r.s("isNeedInvoice"),
                "orderInvoiceVo", r.has("orderInvoiceVo") ? r.get("orderInvoiceVo") : "", "payType", "0", "isrefund", "0",
                "orderExpressDetailVo", json("midStep", "1", "currentDept", "", "nextDept", "", "currentDate", ""),
                "orderDetailVos", details, "merchantInfo", array(merchants.values()));
        status(o, 3);
        return o;
    }
}
