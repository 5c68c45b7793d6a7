/*
 * Backend stand-in, money: property fees and their settlement, payment (multiplePay and the older
 * pay calls), the account balance and its history (the stand-in's own bookkeeping), canteen bills,
 * bank-account binding, beans (能豆): rules, details, signing in, invites. Alipay, WeChat pay, Bestpay
 * and bank pay can't be had: they get an order to pay and the bill stays unpaid.
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.backend.Backend.*;
import static standin.backend.ShopApi.money;
import static standin.backend.ShopApi.number;
import static standin.backend.Store.str;

final class PayApi {

    static final double BEANS_PER_YUAN = 100;

    /** What each payFor pays: collection and key of the bill. */
    private static final String[][] BILLS = {{}, {"orders", "orderNumber"}, {"feeBills", "orderNum"}, {}, {"meals", "paymentCoding"}, {}, {"reservations", "paymentCoding"}};

    private PayApi() {
    }

    private static Store db() {
        return Backend.store();
    }

    static void routes() {
        route("/h5Server/v1/Fee/getMyCharges", r -> {
            if (!r.has("buildingId")) return json("returnCode", "OK", "errmsg", "请先认证房屋", "obj", json("errcode", "1", "totalRecord", 0, "result", new com.google.gson.JsonArray()));
            List<JsonObject> unpaid = new ArrayList<>();
            for (JsonObject f : db().where("fees", "buildingId", r.s("buildingId"))) if (str(f, "payStatus").equals("0")) unpaid.add(f);
            JsonObject p = paged(r, unpaid);
            return ok(json("errcode", "0", "totalRecord", unpaid.size(), "result", p.get("list")));
        });
        route("/feeCalcTasker/services/chargeStatisticsService/settlement", r -> {
            JsonElement data = r.get("resData");
            if (data == null || !data.isJsonObject() || !data.getAsJsonObject().has("param")) return json("errmsg", "参数错误", "result", "");
            JsonObject param = data.getAsJsonObject().getAsJsonObject("param");
            double sum = 0;
            for (String id : str(param, "feeChargeDetailIdStr").split(",")) {
                JsonObject f = db().find("fees", "id", id.trim());
                if (f == null || !str(f, "payStatus").equals("0")) return json("errmsg", "费用不存在或已缴", "result", "");
                sum += number(f, "feeActualCharge");
            }
            if (Math.abs(sum - number(param, "totalAmount")) > 0.005) return json("errmsg", "金额不符", "result", "");
            JsonObject bill = json("orderNum", "FE" + System.currentTimeMillis() + db().nextId(), "userId", str(param, "userId"),
                    "totalAmount", money(sum), "feeIds", str(param, "feeChargeDetailIdStr"), "payStatus", "0");
            db().add("feeBills", bill);
            return json("errmsg", "成功", "result", json("totalAmount", money(sum), "orderNum", str(bill, "orderNum")));
        });
        route("/wisdomREST/multiplePay/pay", r -> {
            int payFor = r.i("payFor", 0), payType = r.i("payType", 0);
            String[] kind = payFor < BILLS.length ? BILLS[payFor] : new String[0];
            JsonObject bill = kind.length == 0 ? null : db().find(kind[0], kind[1], r.s("orderNumber"));
            if (payFor == 5 && payType != 3) return outside(payType, "余额充值", r.s("payAmount"));
            if (bill == null) return fail("订单不存在");
            if (paid(bill)) return fail("订单已支付");
            if (payType != 3) return outside(payType, r.s("orderNumber"), r.s("payAmount"));
            JsonObject u = r.user();
            double amount = number(bill, payFor == 1 ? "payAmount" : payFor == 2 ? "totalAmount" : "finalCharge") - r.i("jifen", 0) / BEANS_PER_YUAN;
            if (u == null || number(u, "balance") < amount - 0.005) return fail("余额不足");
            if (r.i("jifen", 0) > number(u, "codeNum")) return fail("能豆不足");
            balance(u, -amount, "支付" + r.s("orderNumber"), r.s("orderNumber"));
            if (r.i("jifen", 0) > 0) beans(u, -r.i("jifen", 0), "2", 10, "物业费能豆抵扣", r.s("orderNumber"));
            settle(bill, payFor, u);
            return ok("支付成功");
        });
        route("/wisdomREST/accountBalance/balancePay", r -> {
            JsonObject bill = db().find("orders", "orderNumber", r.s("orderNumber"));
            int payFor = 1;
            if (bill == null) {
                bill = db().find("dryOrders", "orderNo", r.s("orderNumber"));
                payFor = 0;
            }
            if (bill == null) return fail("订单不存在");
            if (paid(bill)) return fail("订单已支付");
            JsonObject u = db().user(str(bill, payFor == 1 ? "userId" : "buyerId"));
            double amount = payFor == 1 ? number(bill, "payAmount") : number(bill, "orderMoney") + (number(bill, "isFreight") == 0 ? number(bill, "freight") : 0);
            if (number(u, "balance") < amount - 0.005) return fail("余额不足");
            balance(u, -amount, "支付" + r.s("orderNumber"), r.s("orderNumber"));
            settle(bill, payFor, u);
            return ok();
        });
        route("/wisdomREST/wx/weixinPay", r -> outside(2, r.has("orderNumber") ? r.s("orderNumber") : r.s("orderNo"), ""));
        route("/wisdomREST/pay/aliPay", r -> outside(1, r.s("orderNumber"), ""));
        route("/wisdomREST/pay/aliPayDryCleanse", r -> outside(1, r.s("orderNo"), ""));
        route("/wisdomREST/accountBalance/recharge", r -> outside(r.s("way").equals("2") ? 2 : 1, "余额充值", r.s("amount")));
        route("/wisdomREST/multiplePay/epay", r -> "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>银行支付</title></head><body><h1>银行支付</h1><div>订单 "
                + r.s("orderNumber") + " 应付 " + r.s("payAmount") + " 元: 银行支付不可用, 订单未支付。</div></body></html>");
        route("/wisdomREST/jsb/checkUser", r -> db().find("bankUsers", "partnerBuyerId", r.s("partnerBuyerId")) != null ? ok()
                : json("returnCode", "NOBIND", "errMessage", "未绑定银行账户", "obj", ""));
        route("/wisdomREST/jsb/bindUser", r -> {
            if (!r.has("certNo") || !r.has("mobile") || !r.has("userName")) return fail("请填写完整的开户信息");
            db().remove("bankUsers", "partnerBuyerId", r.s("partnerBuyerId"));
            db().add("bankUsers", r.p.deepCopy());
            return ok();
        });
        String acc = "/h5Server/v1/accountBalance/";
        route(acc + "getUserBalance", r -> r.user() == null ? fail("用户不存在") : ok(money(number(r.user(), "balance"))));
        route(acc + "calculateBalance", r -> ok(r.d("balance")));
        route(acc + "getUserBalanceHistory", r -> page(r, newestFirst(db().where("balanceHistory", "userId", r.s("userId")))));
        route("/h5Server/v1/User/mealInventory", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : db().where("meals", "userId", r.s("userId"))) if (paid(m)) out.add(0, m);
            return page(r, out);
        });
        route("/h5Server/v1/User/doMealInventory", r -> {
            int beans = Math.abs((int) r.d("integralCode"));
            if (r.user() == null || beans > number(r.user(), "codeNum")) return fail("能豆不足");
            if (beans > 0) beans(r.user(), -beans, "2", 9, "食堂能豆抵扣", "");
            double charge = Math.max(0, r.d("finalCharge") - beans / BEANS_PER_YUAN);
            JsonObject m = json("userId", r.s("userId"), "paymentCoding", "ME" + System.currentTimeMillis() + db().nextId(),
                    "finalCharge", money(charge), "paymoney", money(charge), "paytime", "", "payStatus", "0");
            db().add("meals", m);
            return ok(m);
        });

        String sign = "/h5Server/v1/Sing/", in = "/h5Server/v1/Integral/", inv = "/h5Server/v1/invite/";
        route(sign + "getMySign", r -> {
            List<JsonObject> signs = db().where("signs", "userId", r.s("userId"));
            return ok(signs.isEmpty() ? json("userId", r.s("userId"), "signCount", 0) : signs.get(signs.size() - 1));
        });
        route(sign + "doSign", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("用户不存在");
            List<JsonObject> signs = db().where("signs", "userId", r.s("userId"));
            String today = ContentApi.now().substring(0, 10);
            if (!signs.isEmpty() && str(signs.get(signs.size() - 1), "lastSignTime").startsWith(today)) return fail("今天已签到");
            int n = (int) number(db().find("integralRules", "id", "1"), "codeNum");
            db().add("signs", json("userId", r.s("userId"), "lastSignTime", ContentApi.now(), "signCount", signs.size() + 1, "integral", n));
            beans(u, n, "1", 1, "每日签到", "");
            return ok(json("integral", n));
        });
        route(in + "getMyIntegral", r -> r.user() == null ? fail("用户不存在") : ok(json("codeNum", (int) number(r.user(), "codeNum"))));
        route(in + "getIntegralRule", r -> page(r, db().all("integralRules")));
        route(in + "getIntegralDetail", r -> page(r, newestFirst(db().where("integralDetails", "userId", r.s("userId")))));
        route(in + "normalIntegralCalc", r -> {
            JsonObject rule = db().find("integralRules", "id", r.s("ditch"));
            if (r.user() == null || rule == null || !str(rule, "status").equals("0")) return fail("该能豆规则未开启");
            int n = r.has("codeNum") ? r.i("codeNum", 0) : (int) number(rule, "codeNum");
            beans(r.user(), r.s("exp").equals("1") ? n : -n, r.s("exp"), r.i("ditch", 0), str(rule, "name"), r.s("orderNumber"));
            return ok();
        });
        route(inv + "getInviteInfoList", r -> page(r, db().where("invites", "inviterUserId", r.s("userId"))));
        route(inv + "getBindDetailList", r -> page(r, db().where("inviteRewards", "inviteId", r.s("inviteId"))));
        route(inv + "queryMyLeaderPhone", r -> {
            JsonObject i = db().find("invites", "inviteeUserId", r.s("inviteeUserId"));
            return i == null ? fail("还没有绑定邀请人") : ok(str(i, "inviter"));
        });
        route(inv + "bind", r -> {
            JsonObject inviter = db().userByPhone(r.s("inviter")), invitee = db().user(r.s("inviteeUserId"));
            if (inviter == null || invitee == null) return fail("邀请人不存在");
            if (inviter == invitee) return fail("不能绑定自己");
            if (db().find("invites", "inviteeUserId", r.s("inviteeUserId")) != null) return fail("已绑定过邀请人");
            JsonObject i = db().add("invites", json("inviterUserId", str(inviter, "userId"), "inviter", r.s("inviter"),
                    "inviteeUserId", str(invitee, "userId"), "invitee", str(invitee, "mobilePhone"), "inviteeType", "1", "status", "1"));
            int n = (int) number(db().find("integralRules", "id", "13"), "codeNum");
            beans(inviter, n, "1", 13, "邀请好友成功", "");
            db().add("inviteRewards", json("inviteId", str(i, "id"), "typeName", "邀请好友成功", "codeNum", n));
            return ok();
        });
        route("/h5Server/v1/setting/info", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("用户不存在");
            int coupons = 0;
            for (JsonObject t : db().where("userCoupons", "userId", r.s("userId"))) if (str(t, "couponStatus").equals("0")) coupons++;
            return ok(json("coupon", String.valueOf(coupons), "codeNum", String.valueOf((int) number(u, "codeNum")), "balance", money(number(u, "balance"))));
        });
        route("/wisdom/HistoricalBill.html", r -> {
            StringBuilder rows = new StringBuilder();
            for (JsonObject f : db().where("fees", "payStatus", "1")) {
                JsonObject h = db().find("houses", "buildingId", str(f, "buildingId"));
                if (str(h, "buildingAddress").equals(r.s("houseNum")) || str(f, "buildingId").equals(r.s("houseNum"))) {
                    rows.append("<tr><td>").append(str(f, "feeName")).append("</td><td>").append(str(f, "feeTimeframe")).append("</td><td>")
                            .append(str(f, "feeActualCharge")).append("</td><td>").append(str(f, "payTime")).append("</td></tr>");
                }
            }
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>历史账单</title></head><body><h1>历史账单</h1><table>" + rows + "</table></body></html>";
        });
    }

    private static boolean paid(JsonObject bill) {
        return bill.has("displayStatus") ? !str(bill, "displayStatus").equals("3")
                : bill.has("orderNo") ? !str(bill, "status").equals("2") : str(bill, "payStatus").equals("1");
    }

    /** Marks a bill paid, with what paying it brings. */
    private static void settle(JsonObject bill, int payFor, JsonObject u) {
        if (payFor == 1) {
            ShopApi.status(bill, 4);
            bill.addProperty("payType", "3");
            int n = ShopApi.reward(bill);
            if (n > 0) beans(u, n, "1", 15, "购物赠送能豆", str(bill, "orderNumber"));
        } else if (payFor == 0) {
            bill.addProperty("status", 3);
        } else {
            bill.addProperty("payStatus", "1");
            bill.addProperty("paytime", ContentApi.now());
            if (payFor == 6) bill.addProperty("status", "1");
            if (payFor == 2) {
                for (String id : str(bill, "feeIds").split(",")) {
                    JsonObject f = db().find("fees", "id", id.trim());
                    f.addProperty("payStatus", "1");
                    f.addProperty("payTime", ContentApi.now());
                }
            }
        }
    }

    /** The answer of a payment service that can't be had: what its app would need; nothing gets paid. */
    private static JsonObject outside(int payType, String what, String amount) {
        if (payType == 2) {
            // Unlike WeChat Pay, where prepayid comes from its unified-order API and paySign is a
            // signature over these fields, this stub builds prepayid from the text what, sends a
            // placeholder appid with partnerid "0", and sets paySign to the fixed word unsigned.
            return ok(json("appid", "YOUR_WX_APP_ID", "partnerid", "0", "prepayid", "stand-in-" + what, "noncestr", db().nextId(),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "paySign", "unsigned"));
        }
        // Alipay's app payment expects an order string that carries app_id and biz_content and is
        // signed with the merchant's key, but this stub returns only out_trade_no, total_amount
        // and a fixed subject, with no signature.
        return ok("out_trade_no=" + what + "&total_amount=" + amount + "&subject=stand-in");
    }

    /** Changes the user's balance and writes the record: a payment (topUpWay 3) or a platform recharge (2) by the card or deed relationId. */
    static void balance(JsonObject u, double delta, String reason, String relationId) {
        u.addProperty("balance", Double.parseDouble(money(number(u, "balance") + delta)));
        JsonObject record = db().add("balanceHistory", json("userId", str(u, "userId"), "balance", money(Math.abs(delta)), "userBalance", money(number(u, "balance")),
                "addOrSubtrac", delta >= 0 ? 0 : 1, "reason", reason, "topUpWay", delta >= 0 ? 2 : 3, "modifyTime", ContentApi.now(), "relationId", relationId));
        if (delta >= 0) record.add("accountRechageFlatVo", json("rechargeNo", relationId));
    }

    /** Changes the user's beans and writes the detail (exp "1" earned, "2" spent; modleId the rule). */
    static void beans(JsonObject u, int delta, String exp, int rule, String des, String orderNumber) {
        u.addProperty("codeNum", (int) number(u, "codeNum") + delta);
        db().add("integralDetails", json("userId", str(u, "userId"), "codeNum", delta, "exp", exp, "ditch", String.valueOf(rule),
                "modleId", rule, "des", des, "note", "", "orderNumber", orderNumber, "createDate", ContentApi.now()));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) out.add(0, o);
        return out;
    }
}
