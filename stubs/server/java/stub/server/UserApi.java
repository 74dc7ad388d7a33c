/*
 * Registers user and IM routes on the server and keeps their state as JSON records in
 * server.store, in the users, smsCodes, addresses, chatExts, items and phrases collections. Login
 * finds or creates a user by the given code, then sets a token on that record. The token is
 * created once and reused, and a user whose status is non-empty gets blank credentials. Binding a
 * phone needs an earlier send_sms call by the same user for the same number within ten minutes,
 * and a successful bind removes that code. The chat context that edit_chat_ext saves for an id and
 * toId pair is what chat_init later reads to show the linked item.
 */
package stub.server;

import static stub.server.Api.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * Users: WeChat sign-in, phone binding by SMS code, profile, addresses, and the IM side (user
 * signatures, profiles, chat context).
 */
class UserApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** How long an SMS code stays good. */
    private static final long SMS_VALID_MS = 10 * 60 * 1000;

    static void register(StubServer server) {
        // 微信登录：code 是微信替身给的微信账号 id；没有这个账号就新建一个（未绑手机）
        server.route("user/login_app", r -> {
            String code = r.require("code");
            Store store = server.store;
            JsonObject user = store.find("users", "wxCode", code);
            if (user == null) {
                long id = store.nextId("users");
                user = json("id", id, "role", "buyer", "wxCode", code, "status", "", "risk", "", "nick", "用户" + id,
                        "avatar", str(settings(store), "defaultAvatar"), "phone", "", "gender", 0, "city", "", "about", "", "imgs", "",
                        "createTime", now());
                store.list("users").add(user);
            }
            if (!str(user, "status").isEmpty()) {
                // a blocked account: the app shows risk and signs nobody in
                return json("status", str(user, "status"), "risk", str(user, "risk"), "userId", "", "token", "",
                        "withMobile", null, "nick", "", "avatar", "");
            }
            if (str(user, "token").isEmpty()) user.addProperty("token", "tk-" + num(user, "id") + "-" + Long.toHexString(RANDOM.nextLong()));
            user.addProperty("touchTime", now());
            return json("status", "", "risk", "", "userId", str(user, "id"), "token", str(user, "token"),
                    "withMobile", !str(user, "phone").isEmpty(), "nick", str(user, "nick"), "avatar", str(user, "avatar"));
        });
        // 短信验证码：打印到标准输出代替短信
        server.route("user/send_sms", r -> {
            JsonObject user = r.user();
            String phone = phone(r.get("phone"));
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            server.store.object("smsCodes").add(phone, json("code", code, "userId", num(user, "id"), "createTime", now()));
            System.out.println("[stub-sms] " + phone + " " + code);
            return new JsonObject();
        });
        server.route("user/bind_mobile", r -> {
            JsonObject user = r.user();
            String phone = phone(r.get("phone"));
            JsonObject sent = server.store.object("smsCodes").getAsJsonObject(phone);
            if (sent == null || !str(sent, "code").equals(r.get("code")) || num(sent, "userId") != num(user, "id")
                    || now() - num(sent, "createTime") > SMS_VALID_MS) {
                throw fail("验证码错误");
            }
            JsonObject owner = server.store.find("users", "phone", phone);
            if (owner != null && owner != user) throw fail("该手机号已绑定其他账号");
            user.addProperty("phone", phone);
            server.store.object("smsCodes").remove(phone);
            return new JsonObject();
        });
        // 修改资料：只改传来的字段
        server.route("user/edit", r -> {
            JsonObject user = r.user();
            if (r.get("nick") != null) {
                if (r.get("nick").trim().isEmpty()) throw fail("昵称不能为空");
                if (r.get("nick").trim().length() > 20) throw fail("昵称不能超过20个字");
                user.addProperty("nick", r.get("nick").trim());
            }
            if (r.get("avatar") != null && !r.get("avatar").isEmpty()) user.addProperty("avatar", r.get("avatar"));
            if (r.get("about") != null) user.addProperty("about", r.get("about").trim());
            // the photo wall sends the photos it adds; they join the ones the user has
            if (r.get("imgs") != null) {
                List<String> imgs = new ArrayList<>();
                for (String img : str(user, "imgs").split(",")) if (!img.isEmpty()) imgs.add(img);
                imgs.addAll(r.list("imgs"));
                user.addProperty("imgs", String.join(",", imgs));
            }
            if (r.get("gender") != null) user.addProperty("gender", r.getLong("gender", 0));
            return new JsonObject();
        });

        // 未登录（没有 token）时地址为空；token 失效时提示重新登录
        server.route("user/get_address_list", r -> {
            JsonArray list = new JsonArray();
            if (r.token == null || r.token.isEmpty()) return json("list", list);
            for (JsonObject a : addresses(server.store, r.user())) list.add(address(a));
            return json("list", list);
        });
        server.route("user/get_address", r -> address(own(server.store, r.user(), r.require("id"))));
        // 新增（无 id）或修改地址
        server.route("user/edit_address", r -> {
            JsonObject user = r.user();
            String name = trim(r.get("name")), phone = trim(r.get("phone")), detail = trim(r.get("detail"));
            if (name.isEmpty()) throw fail("请填写联系人");
            if (phone.isEmpty()) throw fail("请填写手机号");
            if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            if (detail.isEmpty()) throw fail("请填写详细地址");
            JsonObject address;
            String id = r.get("id");
            if (id != null && !id.isEmpty() && !id.equals("0")) {
                address = own(server.store, user, id);
            } else {
                boolean first = where(server.store, "addresses", "userId", num(user, "id")).isEmpty();
                address = json("id", server.store.nextId("addresses"), "userId", num(user, "id"), "isDefault", first);
                server.store.list("addresses").add(address);
            }
            put(address, "type", r.getLong("type", 2));
            put(address, "name", name);
            put(address, "phone", phone);
            put(address, "detail", detail);
            put(address, "gender", r.getLong("gender", num(address, "gender")));
            for (String key : new String[]{"province", "city", "district", "fullAddress", "lat", "lng"}) {
                if (r.get(key) != null) put(address, key, r.get(key).trim());
                else if (!address.has(key)) put(address, key, "");
            }
            put(address, "updateTime", now());
            return json("id", num(address, "id"));
        });

        // IM 签名：只发给自己的 IM 账号（1-<id> 买家，2-<id> 卖家）
        server.route("im/user_sig", r -> {
            JsonObject user = r.user();
            String id = r.require("id");
            if (!id.equals("1-" + num(user, "id")) && !id.equals("2-" + num(user, "id"))) throw fail("无权获取该账号的签名");
            return json("userSig", userSig(id), "list", new JsonArray());
        });
        // IM 资料：ids 为不带前缀的数字 id，按请求的顺序
        server.route("im/user_info", r -> {
            r.user();
            JsonArray list = new JsonArray();
            for (String id : r.list("ids")) {
                JsonObject u = server.store.byId("users", id.substring(id.indexOf('-') + 1));
                if (u == null) continue;
                JsonObject shop = u.has("store") ? u.getAsJsonObject("store") : null;
                list.add(json("id", num(u, "id"), "nick", str(u, "nick"), "avatar", str(u, "avatar"),
                        "phone", shop != null ? str(shop, "phone") : str(u, "phone"), "gender", num(u, "gender")));
            }
            return json("list", list, "userSig", null);
        });
        // 聊天页：常用语，以及最近一次从哪个服务发起的聊天
        server.route("im/chat_init", r -> {
            r.user();
            JsonObject ext = chatExt(server.store, r.require("id"), r.require("toId"));
            JsonObject item = ext == null ? null : server.store.byId("items", num(ext, "itemId"));
            JsonObject view = null;
            if (item != null) {
                JsonObject v = ItemApi.v2(server.store, item, new double[]{Double.NaN, Double.NaN});
                view = json("id", str(item, "id"), "userId", str(item, "sellerId"), "title", str(item, "title"),
                        "style", num(item, "style"), "price", str(v, "price"), "deposit", str(v, "deposit"), "unit", num(item, "unit"),
                        "arrivalPrice", str(v, "arrivalPrice"), "arrivalDeposit", str(v, "arrivalDeposit"),
                        "arrivalUnit", num(item, "arrivalUnit"), "img", str(item, "imgs"));
            }
            return json("phraseList", server.store.list("phrases"), "item", view);
        });
        server.route("im/edit_chat_ext", r -> {
            r.user();
            String id = r.require("id"), toId = r.require("toId");
            JsonObject item = ItemApi.item(server.store, r.require("itemId"));
            if (!toId.equals("2-" + num(item, "sellerId"))) throw fail("该服务不属于此商户");
            JsonObject ext = chatExt(server.store, id, toId);
            if (ext == null) server.store.list("chatExts").add(ext = json("id", id, "toId", toId));
            put(ext, "itemId", num(item, "id"));
            put(ext, "updateTime", now());
            return new JsonObject();
        });
        server.route("im/customer_service", r -> json("url", webLink(server.store, str(settings(server.store), "customerServiceUrl"))));
    }

    /**
     * The IM signature of an IM id: "sig-<id>-" and the first 16 hex digits of SHA-256 over
     * "bsbb-stub-im:<id>".
     */
    static String userSig(String imId) {
        return "sig-" + imId + "-" + hex("SHA-256", "bsbb-stub-im:" + imId).substring(0, 16);
    }

    private static String phone(String text) throws StubServer.ApiError {
        String phone = trim(text);
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return phone;
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static JsonObject chatExt(Store store, String id, String toId) {
        for (JsonObject ext : objects(store.list("chatExts"))) {
            if (str(ext, "id").equals(id) && str(ext, "toId").equals(toId)) return ext;
        }
        return null;
    }

    /** The user's address with that id; code 1 when it is someone else's or none. */
    private static JsonObject own(Store store, JsonObject user, String id) throws StubServer.ApiError {
        JsonObject address = store.byId("addresses", id);
        if (address == null || num(address, "userId") != num(user, "id")) throw fail("地址不存在");
        return address;
    }

    /** The user's addresses: the default first, then the newest. */
    static List<JsonObject> addresses(Store store, JsonObject user) {
        List<JsonObject> mine = where(store, "addresses", "userId", num(user, "id"));
        mine.sort((a, b) -> flag(a, "isDefault") != flag(b, "isDefault") ? (flag(a, "isDefault") ? -1 : 1)
                : Long.compare(num(b, "id"), num(a, "id")));
        return mine;
    }

    /**
     * An address as AddrItemBean: finalAddress is fullAddress (a picked place) + detail, or else
     * province + city + district + detail.
     */
    static JsonObject address(JsonObject a) {
        String finalAddress = str(a, "fullAddress").isEmpty() ? ItemApi.finalAddress(a) : str(a, "fullAddress") + str(a, "detail");
        return json("id", num(a, "id"), "name", str(a, "name"), "gender", num(a, "gender"), "phone", str(a, "phone"),
                "province", str(a, "province"), "city", str(a, "city"), "district", str(a, "district"), "detail", str(a, "detail"),
                "fullAddress", str(a, "fullAddress"), "finalAddress", finalAddress, "lat", str(a, "lat"), "lng", str(a, "lng"),
                "isDefault", flag(a, "isDefault"), "type", num(a, "type"));
    }
}
