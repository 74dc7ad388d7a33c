package stub.server;

import static stub.server.Api.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Orders: prices, creation, payment (with WeChat's notice), status changes, refunds.
 *
 * Pricing: the mode is 1 door (price, deposit, unit) or 2 store (arrivalPrice, arrivalDeposit,
 * arrivalUnit). With a deposit > 0 the buyer pays the deposit (specification 2), else the price
 * (specification 1); itemAmount is that per unit, finalAmount = itemAmount x itemNum, in cents.
 *
 * Status: 1 unpaid -> 2 paid (pay/notify) -> 3 accepted / 4 in service (the seller's side) -> 5
 * done (order/confirmV2). order/order_cancel: 1 -> -1. order/apply_refund from 2 (the order is
 * cancelled at once, the refund waits) or 3/4 (the order stays, the seller handles the refund).
 * While a refund waits (status 0 or 1) the order can't be confirmed, reminded or paid more. An
 * unpaid order is cancelled once its pay deadline (createTime + settings.payMinutes) has passed.
 * The buyer app has no seller side: 2 -> 3 -> 4 happen only in the seed (or by a test's own hand).
 *
 * Payment records ("payments"): status 0 pending, 1 paid, -1 failed (a notice with a resultCode
 * other than SUCCESS), -2 closed (the order was cancelled or a refund opened).
 */
class OrderApi {
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZONE);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZONE);

    static void register(StubServer server) {
        // 下单页（旧版）：按服务支持的方式（优先上门）计价
        server.route("order/init", r -> {
            JsonObject user = r.user();
            JsonObject item = ItemApi.item(server.store, r.require("itemId"));
            long num = quantity(r);
            int mode = num(item, "style") == 2 ? 2 : 1;
            JsonObject q = quote(item, mode, num);
            JsonObject seller = server.store.byId("users", num(item, "sellerId"));
            JsonObject view = json("img", first(str(item, "imgs")), "title", str(item, "title"),
                    "price", String.valueOf(num(q, "price")), "deposit", ItemApi.deposit(num(q, "deposit")),
                    "unit", num(q, "unit"), "weekTime", item.get("weekTime"), "startTime", str(item, "startTime"),
                    "endTime", str(item, "endTime"), "num", num);
            return json("seller", json("avatar", str(seller, "avatar"), "nick", str(seller, "nick")), "item", view,
                    "tips", tips(server.store, 0), "finalPrice", String.valueOf(num(q, "finalAmount")),
                    "style", mode, "defaultAddress", defaultAddress(server.store, user));
        });
        // 确认订单：所选方式（style 1 上门 / 2 到店）与数量的价格
        server.route("order/order_render", r -> {
            JsonObject user = r.user();
            JsonObject item = ItemApi.item(server.store, r.require("itemId"));
            long num = quantity(r);
            int mode = mode(item, r.get("style"));
            JsonObject q = quote(item, mode, num);
            JsonObject seller = server.store.byId("users", num(item, "sellerId"));
            JsonObject view = json("id", str(item, "id"), "itemNum", String.valueOf(num), "imgs", str(item, "imgs"),
                    "title", str(item, "title"), "unit", num(q, "specification") == 2 ? 1 : num(q, "unit"),
                    "price", String.valueOf(num(q, "price")), "deposit", ItemApi.deposit(num(q, "deposit")),
                    "style", mode, "weekTime", item.get("weekTime"), "startTime", str(item, "startTime"), "endTime", str(item, "endTime"));
            return json("seller", json("avatar", str(seller, "avatar"), "nick", str(seller, "nick")), "item", view,
                    "finalPrice", String.valueOf(num(q, "finalAmount")), "specification", num(q, "specification"),
                    "defaultAddress", defaultAddress(server.store, user), "tips", tips(server.store, 0));
        });
        server.route("order/order_submit", r -> {
            JsonObject order = create(server.store, r.user(), r);
            return json("needPay", num(order, "status") == 1, "orderId", str(order, "id"));
        });
        server.route("order/create", r -> {
            JsonObject order = create(server.store, r.user(), r);
            return json("orderId", num(order, "id"), "needPay", num(order, "status") == 1);
        });

        // 支付：未付款订单开一笔待付款的微信预支付单，微信的通知（pay/notify）到了才算付款
        server.route("order/pay", r -> {
            JsonObject order = ItemApi.ownOrder(server.store, r.user(), r.require("orderId"));
            long status = num(order, "status");
            if (status == -1) throw fail("订单已取消，无法支付");
            if (status != 1) return json("needPay", false, "pay", null);
            JsonObject payment = null;
            for (JsonObject p : where(server.store, "payments", "orderId", num(order, "id"))) {
                if (str(p, "kind").equals("order") && num(p, "status") == 0) payment = p;
            }
            if (payment == null) payment = payment(server.store, order, "order", num(order, "finalAmount"), "");
            return json("needPay", true, "pay", payParams(server.store, payment));
        });
        // 补差价：已付款且未完成的订单，金额为分（带小数点时按元）
        server.route("order/pay_more", r -> {
            JsonObject order = ItemApi.ownOrder(server.store, r.user(), r.require("orderId"));
            long status = num(order, "status");
            if (status < 2 || status > 4) throw fail("当前订单状态不能补差价");
            if (refundOpen(order)) throw fail("退款处理中，暂不能补差价");
            long amount = cents(r.require("amount"));
            if (amount <= 0) throw fail("请输入正确的金额");
            JsonObject payment = payment(server.store, order, "more", amount, r.get("reason"));
            return json("needPay", true, "pay", payParams(server.store, payment));
        });
        // 微信支付结果通知（微信替身在支付确认后调用）：按 prepayId 结清那笔支付
        server.route("pay/notify", r -> {
            // Settles a payment from its prepayId and the optional resultCode alone, with no
            // signature read or checked; a real WeChat Pay notice is signed, and the merchant
            // verifies it before acting on it.
            JsonObject payment = server.store.find("payments", "prepayId", r.require("prepayId"));
            if (payment == null) throw fail("支付单不存在");
            String result = r.get("resultCode");
            if (num(payment, "status") == 1) return json("result", "SUCCESS");
            if (num(payment, "status") == -2) throw fail("支付单已关闭");
            if (result != null && !result.isEmpty() && !result.equals("SUCCESS")) {
                payment.addProperty("status", -1);
                return json("result", result);
            }
            settle(server.store, payment);
            return json("result", "SUCCESS");
        });

        // 订单列表：tab 1 待付款 / 2 待接单 / 7 待完成 / 6 待评价 / 0 全部；新的在前
        server.route("order/listV2", r -> {
            JsonObject user = r.user();
            String tab = r.get("tab") == null ? "0" : r.get("tab");
            List<JsonObject> all = where(server.store, "orders", "buyerId", num(user, "id"));
            all.removeIf(o -> !inTab(o, tab));
            all.sort(NEWEST);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : page(all, r.getLong("offset", 0), r.getLong("limit", 15))) list.add(listView(server.store, o));
            return listData(list, all.size());
        });
        server.route("order/getV2", r -> detail(server.store, ItemApi.ownOrder(server.store, r.user(), r.require("orderId"))));
        server.route("order/order_transaction_list", r -> detail(server.store, ItemApi.ownOrder(server.store, r.user(), r.require("orderId"))));

        server.route("order/confirmV2", r -> {
            JsonObject order = ItemApi.ownOrder(server.store, r.user(), r.require("orderId"));
            long status = num(order, "status");
            if (status != 3 && status != 4) throw fail("当前订单状态不能确认完成");
            if (refundOpen(order)) throw fail("退款处理中，暂不能确认完成");
            change(order, 5);
            message(server.store, num(order, "buyerId"), "服务已完成", "感谢使用，欢迎评价本次服务。", num(order, "id"));
            message(server.store, num(order, "sellerId"), "买家已确认完成", "订单" + str(order, "orderNo") + "已完成。", num(order, "id"));
            return new JsonObject();
        });
        server.route("order/order_cancel", r -> {
            JsonObject order = ItemApi.ownOrder(server.store, r.user(), r.require("orderId"));
            if (num(order, "status") != 1) throw fail("当前订单状态不能取消，已付款订单请申请退款");
            change(order, -1);
            closePayments(server.store, order);
            message(server.store, num(order, "buyerId"), "订单已取消", "您的订单已取消。", num(order, "id"));
            return new JsonObject();
        });
        server.route("order/apply_refund", r -> {
            JsonObject order = ItemApi.ownOrder(server.store, r.user(), r.require("orderId"));
            long status = num(order, "status");
            if (status < 2 || status > 4) throw fail("当前订单状态不能申请退款");
            if (refundOpen(order)) throw fail("退款申请处理中，请勿重复提交");
            String reason = r.get("reason") == null ? "" : r.get("reason").trim();
            if (reason.isEmpty()) throw fail("请选择退款原因");
            long id = seq(server.store, "refund", 8101);
            order.add("refund", json("id", id, "orderId", num(order, "id"), "type", 2, "status", 0, "amount", paid(order),
                    "reason", reason, "note", r.get("note") == null ? "" : r.get("note"), "createTime", now(), "no", "RF" + STAMP.format(Instant.ofEpochMilli(now())) + id));
            if (status == 2) change(order, -1);
            closePayments(server.store, order);
            message(server.store, num(order, "buyerId"), "退款申请已提交",
                    status == 2 ? "订单已取消，退款将原路退回。" : "您的退款申请已发送至商户，请留意处理结果。", num(order, "id"));
            message(server.store, num(order, "sellerId"), "买家申请退款", "原因：" + reason, num(order, "id"));
            return new JsonObject();
        });
        server.route("order/get_refundV2", r -> {
            JsonObject user = r.user();
            String id = r.require("id");
            for (JsonObject order : where(server.store, "orders", "buyerId", num(user, "id"))) {
                JsonObject refund = order.has("refund") && order.get("refund").isJsonObject() ? order.getAsJsonObject("refund") : null;
                if (refund == null || !str(refund, "id").equals(id)) continue;
                return json("id", str(refund, "id"), "orderId", str(order, "id"), "status", str(refund, "status"),
                        "amount", str(refund, "amount"), "itemAmount", str(order, "itemAmount"), "reason", str(refund, "reason"),
                        "note", str(refund, "note"), "no", str(refund, "no"), "createTime", num(refund, "createTime"),
                        "itemTitle", str(order, "itemTitle"), "itemImg", str(order, "itemImg"), "itemNum", str(order, "itemNum"));
            }
            throw fail("退款记录不存在");
        });
        // 提醒商户接单：只对待接单的订单
        server.route("msg/remind", r -> {
            JsonObject order = ItemApi.ownOrder(server.store, r.user(), r.require("orderId"));
            if (num(order, "status") != 2 || refundOpen(order)) throw fail("当前订单状态不能提醒接单");
            order.addProperty("remindCount", num(order, "remindCount") + 1);
            order.addProperty("remindTime", now());
            message(server.store, num(order, "sellerId"), "买家提醒您接单", "订单" + str(order, "orderNo") + "等待您接单。", num(order, "id"));
            return new JsonObject();
        });
    }

    /** Unpaid orders past their pay deadline are cancelled, their pending payments closed. */
    static void expire(Store store) {
        long deadline = now() - num(settings(store), "payMinutes") * 60000;
        for (JsonObject order : objects(store.list("orders"))) {
            if (num(order, "status") != 1 || num(order, "createTime") > deadline) continue;
            change(order, -1);
            closePayments(store, order);
            message(store, num(order, "buyerId"), "订单已超时取消", "订单超过支付期限，已自动取消。", num(order, "id"));
        }
    }

    // ---- prices and creation

    private static long quantity(StubServer.Request r) throws StubServer.ApiError {
        long num = r.getLong("itemNum", 1);
        if (num < 1 || num > 99) throw fail("购买数量需在1到99之间");
        return num;
    }

    /** The mode asked for ("1" door, "2" store), checked against the item; none: the item's first. */
    private static int mode(JsonObject item, String style) throws StubServer.ApiError {
        if (style == null || style.isEmpty()) return num(item, "style") == 2 ? 2 : 1;
        if (!style.equals("1") && !style.equals("2")) throw fail("下单方式有误");
        if (!ItemApi.offers(item, style)) throw fail(style.equals("1") ? "该服务不支持上门" : "该服务不支持到店");
        return Integer.parseInt(style);
    }

    /** The price of num units in the mode: price, deposit, unit, specification, itemAmount, finalAmount. */
    static JsonObject quote(JsonObject item, int mode, long num) {
        long price = num(item, mode == 1 ? "price" : "arrivalPrice");
        long deposit = num(item, mode == 1 ? "deposit" : "arrivalDeposit");
        long unit = num(item, mode == 1 ? "unit" : "arrivalUnit");
        long each = deposit > 0 ? deposit : price;
        return json("price", price, "deposit", deposit, "unit", unit, "specification", deposit > 0 ? 2 : 1,
                "itemAmount", each, "finalAmount", each * num);
    }

    /** Whether the moment falls on one of the item's working days (1 Monday .. 7 Sunday) and hours. */
    static boolean inWorkingHours(JsonObject item, long millis) {
        java.time.ZonedDateTime at = Instant.ofEpochMilli(millis).atZone(ZONE);
        boolean day = false;
        for (com.google.gson.JsonElement d : item.getAsJsonArray("weekTime")) day |= d.getAsInt() == at.getDayOfWeek().getValue();
        java.time.LocalTime time = at.toLocalTime();
        return day && !time.isBefore(java.time.LocalTime.parse(str(item, "startTime")))
                && !time.isAfter(java.time.LocalTime.parse(str(item, "endTime")));
    }

    private static JsonObject create(Store store, JsonObject user, StubServer.Request r) throws StubServer.ApiError {
        JsonObject item = ItemApi.item(store, r.require("itemId"));
        if (num(item, "sellerId") == num(user, "id")) throw fail("不能购买自己的服务");
        long num = quantity(r);
        int mode = mode(item, r.get("style"));
        JsonObject address = store.byId("addresses", r.getLong("buyerAddressId", 0));
        if (address == null || num(address, "userId") != num(user, "id")) throw fail("请选择服务地址");
        long booking = r.getLong("bookingTime", 0);
        if (booking <= 0) throw fail("请选择服务时间");
        if (!inWorkingHours(item, booking)) throw fail("请选择商户的服务时间：" + str(item, "startTime") + "至" + str(item, "endTime"));
        JsonObject order = json("id", store.nextId("orders"), "buyerId", num(user, "id"), "itemId", num(item, "id"),
                "itemNum", num, "style", mode, "addressId", num(address, "id"), "note", r.get("note") == null ? "" : r.get("note"),
                "bookingTime", booking, "createTime", now(), "status", quote(item, mode, num).get("finalAmount").getAsLong() > 0 ? 1 : 2);
        fillIn(store, order);
        store.list("orders").add(order);
        if (num(order, "status") == 1) {
            message(store, num(user, "id"), "订单已提交", str(settings(store), "unpaidTip"), num(order, "id"));
        } else {
            message(store, num(user, "id"), "下单成功", "订单已提交，等待商户接单。", num(order, "id"));
            message(store, num(order, "sellerId"), "您有新的订单", str(item, "title") + " x" + num, num(order, "id"));
        }
        return order;
    }

    /**
     * Completes an order that holds only the buyer's choice (a new one, or one from the seed): seller,
     * prices, order number, a copy of the address and the item's title, picture and labels, the pay
     * record and the defaults of the rest.
     */
    static void fillIn(Store store, JsonObject order) {
        if (order.has("finalAmount")) return;
        JsonObject item = store.byId("items", num(order, "itemId"));
        JsonObject q = quote(item, (int) num(order, "style"), num(order, "itemNum"));
        long id = num(order, "id"), created = num(order, "createTime"), status = num(order, "status");
        put(order, "sellerId", num(item, "sellerId"));
        put(order, "orderNo", "BS" + STAMP.format(Instant.ofEpochMilli(created)) + id);
        put(order, "specification", num(q, "specification"));
        put(order, "itemAmount", num(q, "itemAmount"));
        put(order, "itemUnit", num(q, "specification") == 2 ? 1 : num(q, "unit"));
        put(order, "finalAmount", num(q, "finalAmount"));
        put(order, "itemTitle", str(item, "title"));
        put(order, "itemImg", first(str(item, "imgs")));
        put(order, "itemLabels", str(item, "labels"));
        JsonObject address = store.byId("addresses", num(order, "addressId"));
        put(order, "address", address == null ? null : UserApi.address(address));
        boolean paid = (status >= 2) || flag(order, "paid");
        put(order, "pay", json("id", "P" + id, "orderId", id, "amount", num(q, "finalAmount"), "type", 1,
                "status", paid ? 1 : 0, "createTime", created, "successTime", paid ? created + 60000 : 0,
                "payNo", paid ? "4200" + STAMP.format(Instant.ofEpochMilli(created)) + id : ""));
        if (!order.has("payMoreList")) order.add("payMoreList", new JsonArray());
        for (JsonObject more : objects(order.getAsJsonArray("payMoreList"))) {
            put(more, "orderId", id);
            put(more, "type", 1);
            put(more, "status", 1);
            put(more, "successTime", num(more, "createTime"));
        }
        if (!order.has("commented")) put(order, "commented", false);
        if (order.has("refund") && order.get("refund").isJsonObject()) {
            JsonObject refund = order.getAsJsonObject("refund");
            put(refund, "orderId", id);
            put(refund, "type", 2);
            if (!refund.has("amount")) put(refund, "amount", paid(order));
            put(refund, "no", "RF" + STAMP.format(Instant.ofEpochMilli(num(refund, "createTime"))) + num(refund, "id"));
        } else {
            put(order, "refund", null);
        }
    }

    /** What the buyer has paid for the order: the order's amount when paid, plus extra payments. */
    static long paid(JsonObject order) {
        long sum = num(order.getAsJsonObject("pay"), "status") == 1 ? num(order, "finalAmount") : 0;
        for (JsonObject more : objects(order.getAsJsonArray("payMoreList"))) if (num(more, "status") == 1) sum += num(more, "amount");
        return sum;
    }

    private static JsonObject refund(JsonObject order) {
        return order.has("refund") && order.get("refund").isJsonObject() ? order.getAsJsonObject("refund") : null;
    }

    /** A refund that waits (0) or is under way (1). */
    static boolean refundOpen(JsonObject order) {
        JsonObject refund = refund(order);
        return refund != null && (num(refund, "status") == 0 || num(refund, "status") == 1);
    }

    private static void change(JsonObject order, int status) {
        order.addProperty("status", status);
        order.addProperty("updateTime", now());
    }

    // ---- payment

    /** Closes the order's pending payments: a later notice for them changes nothing. */
    private static void closePayments(Store store, JsonObject order) {
        for (JsonObject p : where(store, "payments", "orderId", num(order, "id"))) {
            if (num(p, "status") == 0) p.addProperty("status", -2);
        }
    }

    /** A pending payment: a prepay id the WeChat notice will name. */
    private static JsonObject payment(Store store, JsonObject order, String kind, long amount, String reason) {
        // The prepayId here is built locally from the current time and the payment id; in WeChat
        // Pay the prepay_id comes back from WeChat's unified order call.
        long id = store.nextId("payments");
        JsonObject payment = json("id", id, "orderId", num(order, "id"), "kind", kind, "amount", amount,
                "reason", reason == null ? "" : reason, "status", 0, "createTime", now(),
                "prepayId", "wx" + STAMP.format(Instant.ofEpochMilli(now())) + String.format("%06d", id), "nonceStr", UUID.randomUUID().toString().replace("-", ""));
        store.list("payments").add(payment);
        return payment;
    }

    /**
     * What the app hands to WeChat's PayReq: paySign is the MD5 (upper case) of the request's fields
     * in name order and the merchant key, as WeChat's app payment signs them.
     */
    private static JsonObject payParams(Store store, JsonObject payment) {
        JsonObject settings = settings(store);
        String timeStamp = String.valueOf(num(payment, "createTime") / 1000);
        String signed = "appid=" + str(settings, "wxAppId") + "&noncestr=" + str(payment, "nonceStr") + "&package=Sign=WXPay"
                + "&partnerid=" + str(settings, "mchId") + "&prepayid=" + str(payment, "prepayId") + "&timestamp=" + timeStamp
                + "&key=" + str(settings, "payKey");
        return json("appId", str(settings, "wxAppId"), "mchId", str(settings, "mchId"), "prepayId", str(payment, "prepayId"),
                "nonceStr", str(payment, "nonceStr"), "timeStamp", timeStamp, "paySign", hex("MD5", signed).toUpperCase());
    }

    /** The notice for a pending payment: the order is paid (1 -> 2), or the extra payment is added. */
    private static void settle(Store store, JsonObject payment) throws StubServer.ApiError {
        JsonObject order = store.byId("orders", num(payment, "orderId"));
        long now = now();
        if (str(payment, "kind").equals("order")) {
            if (num(order, "status") != 1) throw fail("订单状态已变化，支付单已关闭");
            change(order, 2);
            JsonObject pay = order.getAsJsonObject("pay");
            put(pay, "status", 1);
            put(pay, "successTime", now);
            put(pay, "payNo", "4200" + STAMP.format(Instant.ofEpochMilli(now)) + num(order, "id"));
            message(store, num(order, "buyerId"), "支付成功", "您的订单已支付，等待商户接单。", num(order, "id"));
            message(store, num(order, "sellerId"), "您有新的订单", str(order, "itemTitle") + " x" + num(order, "itemNum"), num(order, "id"));
        } else {
            if (num(order, "status") < 2 || num(order, "status") > 4 || refundOpen(order)) throw fail("订单状态已变化，支付单已关闭");
            order.getAsJsonArray("payMoreList").add(json("id", seq(store, "payMore", 9101), "orderId", num(order, "id"),
                    "amount", num(payment, "amount"), "reason", str(payment, "reason"), "type", 1, "status", 1,
                    "createTime", num(payment, "createTime"), "successTime", now));
            message(store, num(order, "buyerId"), "补差价成功", "已支付差价" + yuan(num(payment, "amount")) + "元。", num(order, "id"));
        }
        payment.addProperty("status", 1);
        payment.addProperty("successTime", now);
    }

    // ---- views

    private static String yuan(long cents) {
        return java.math.BigDecimal.valueOf(cents, 2).toPlainString();
    }

    private static boolean inTab(JsonObject order, String tab) {
        long status = num(order, "status");
        switch (tab) {
            case "1": return status == 1;
            case "2": return status == 2;
            case "7": return status == 3 || status == 4;
            case "6": return status == 5 && !flag(order, "commented");
            default: return true;
        }
    }

    static String statusKey(JsonObject order) {
        JsonObject refund = refund(order);
        // a part the seller refunded (sellerPartialRefund) leaves the order going on
        if (refund != null && num(refund, "status") == 2 && !flag(order, "sellerPartialRefund")) return "refunded";
        if (refundOpen(order)) return "refunding";
        long status = num(order, "status");
        return status == 5 && !flag(order, "commented") ? "5-review" : String.valueOf(status);
    }

    private static String statusDesc(JsonObject order) {
        switch (statusKey(order)) {
            case "refunded": return "已退款";
            case "refunding": return "退款中";
            case "-1": return "已取消";
            case "1": return "待付款";
            case "2": return "待接单";
            case "3": return "已接单";
            case "4": return "服务中";
            case "5-review": return "待评价";
            default: return "已完成";
        }
    }

    /** The address the service happens at: the buyer's for a door order, the store's for a store order. */
    private static JsonObject serviceAddress(Store store, JsonObject order) {
        if (num(order, "style") == 2) {
            JsonObject shop = store.byId("users", num(order, "sellerId")).getAsJsonObject("store");
            return json("name", str(shop, "name"), "phone", str(shop, "phone"), "province", str(shop, "province"),
                    "city", str(shop, "city"), "district", str(shop, "district"), "detail", str(shop, "detail"),
                    "fullAddress", "", "finalAddress", ItemApi.finalAddress(shop), "lat", str(shop, "lat"), "lng", str(shop, "lng"));
        }
        return order.get("address").isJsonObject() ? order.getAsJsonObject("address") : json("finalAddress", "");
    }

    private static JsonObject payView(JsonObject p) {
        return json("id", str(p, "id"), "orderId", str(p, "orderId"), "amount", str(p, "amount"), "type", num(p, "type"),
                "status", num(p, "status"), "reason", str(p, "reason"), "createTime", num(p, "createTime"),
                "successTime", num(p, "successTime"), "payNo", str(p, "payNo"), "no", str(p, "no"), "note", str(p, "note"));
    }

    private static JsonObject listView(Store store, JsonObject order) {
        JsonObject refund = refund(order);
        return json("id", str(order, "id"), "orderNo", str(order, "orderNo"), "status", num(order, "status"),
                "statusDesc", statusDesc(order), "statusImg", str(settings(store).getAsJsonObject("statusImgs"), statusKey(order)),
                "itemId", str(order, "itemId"), "itemTitle", str(order, "itemTitle"), "itemImg", str(order, "itemImg"),
                "itemNum", str(order, "itemNum"), "itemLabels", str(order, "itemLabels"), "style", num(order, "style"),
                "itemAmount", str(order, "itemAmount"), "finalAmount", str(order, "finalAmount"),
                "totalAmount", String.valueOf(total(order)), "bookTime", num(order, "bookingTime"),
                "address", serviceAddress(store, order), "sellerId", str(order, "sellerId"),
                "withCommentFromBuyer", flag(order, "commented"), "withRefund", refund != null,
                "sellerPartialRefund", flag(order, "sellerPartialRefund"), "refund", refund == null ? null : payView(refund), "createTime", num(order, "createTime"));
    }

    /** The order's amount plus the extra payments made. */
    private static long total(JsonObject order) {
        long sum = num(order, "finalAmount");
        for (JsonObject more : objects(order.getAsJsonArray("payMoreList"))) if (num(more, "status") == 1) sum += num(more, "amount");
        return sum;
    }

    private static JsonArray tips(Store store, long status) {
        JsonArray tips = new JsonArray();
        if (status == 1) tips.add(str(settings(store), "unpaidTip"));
        for (JsonElement tip : settings(store).getAsJsonArray("orderTips")) tips.add(tip);
        return tips;
    }

    /** An order as TheOrderDetailsBean. */
    static JsonObject detail(Store store, JsonObject order) {
        JsonObject view = listView(store, order);
        JsonObject seller = store.byId("users", num(order, "sellerId"));
        JsonObject storeDTO = ItemApi.storePage(store, seller, new double[]{Double.NaN, Double.NaN});
        storeDTO.remove("itemDTOS");
        JsonArray more = new JsonArray();
        for (JsonObject m : objects(order.getAsJsonArray("payMoreList"))) if (num(m, "status") == 1) more.add(payView(m));
        JsonObject comment = null;
        for (JsonObject c : where(store, "comments", "orderId", num(order, "id"))) comment = ItemApi.comment(store, c);
        put(view, "note", str(order, "note"));
        put(view, "storeDTO", storeDTO);
        put(view, "createTime", num(order, "createTime"));
        put(view, "specification", num(order, "specification"));
        put(view, "itemUnit", num(order, "itemUnit"));
        put(view, "bookTime", DAY_TIME.format(Instant.ofEpochMilli(num(order, "bookingTime"))));
        put(view, "bookingTime", num(order, "bookingTime"));
        put(view, "tips", tips(store, num(order, "status")));
        put(view, "payMoreList", more);
        put(view, "pay", payView(order.getAsJsonObject("pay")));
        put(view, "payDeadline", num(order, "createTime") + num(settings(store), "payMinutes") * 60000);
        put(view, "commentFromBuyer", comment);
        put(view, "buyerAddress", order.get("address"));
        return view;
    }

    /** The user's default address (else the newest) as OrderInitBean.DefaultAddress, or null. */
    private static JsonObject defaultAddress(Store store, JsonObject user) {
        List<JsonObject> mine = UserApi.addresses(store, user);
        return mine.isEmpty() ? null : UserApi.address(mine.get(0));
    }
}
