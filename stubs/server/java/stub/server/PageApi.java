package stub.server;

import static stub.server.Api.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Start-up pages and places: page/*, lbs/*, tool/*.
 */
class PageApi {

    static void register(StubServer server) {
        // 启动配置：客服、版本与更新说明
        server.route("page/init", r -> server.store.object("config"));
        // 待处理订单数：当前用户未付款的订单
        server.route("page/check", r -> {
            String userId = r.user().get("id").getAsString();
            int todo = 0;
            for (JsonElement e : server.store.list("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("buyerId").getAsString().equals(userId) && order.get("status").getAsInt() == 1) todo++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("todoOrderCount", todo);
            return data;
        });
        // 推送注册：记下设备号（登录时连同用户）
        server.route("page/config", r -> {
            String regId = r.require("regId");
            JsonObject user = r.userOrNull();
            JsonObject device = server.store.find("devices", "regId", regId);
            if (device == null) server.store.list("devices").add(device = json("regId", regId));
            put(device, "deviceType", r.getLong("deviceType", 0));
            put(device, "userId", user == null ? 0 : num(user, "id"));
            put(device, "updateTime", now());
            return new JsonObject();
        });
        server.route("page/city_list", r -> server.store.list("cities"));
        server.route("page/index", r -> index(server.store, r.get("cityName")));
        server.route("page/mine", r -> {
            JsonObject user = r.user();
            long unread = where(server.store, "messages", "userId", num(user, "id")).stream().filter(m -> !flag(m, "read")).count();
            JsonArray imgs = csv(str(user, "imgs"));
            return json("id", num(user, "id"), "nick", str(user, "nick"), "avatar", str(user, "avatar"),
                    "helpUrl", str(settings(server.store), "faqUrl"), "heat", ItemApi.heat(server.store, user),
                    "imgList", imgs, "photo", imgs.size(), "count", unread, "amount", "0");
        });
        server.route("page/FAQ", r -> json("faq", json("href", str(settings(server.store), "faqUrl"))));
        // 个人主页（卖家或买家）：资料、照片与其服务
        server.route("page/shop", r -> ItemApi.shopPage(server.store, r.getLong("userId", 0), position(r)));

        // 附近地点：半径内按距离
        server.route("lbs/get_location", r -> {
            double[] at = position(r);
            if (Double.isNaN(at[0]) || Double.isNaN(at[1])) throw fail("定位失败，请重新定位");
            long radius = r.getLong("radius", 5000);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject poi : objects(server.store.list("pois"))) {
                long d = distance(at[0], at[1], str(poi, "lat"), str(poi, "lng"));
                if (d >= 0 && d <= radius) found.add(poi(poi, d));
            }
            found.sort(Comparator.comparingLong(p -> num(p, "distance")));
            List<JsonObject> shown = page(found, r.getLong("offset", 0), r.getLong("limit", 50));
            return json("poiList", array(shown), "list", array(shown), "count", found.size());
        });
        // 搜索地点：名称或地址含关键字；给了城市就在城市里找，否则在定位附近找
        server.route("lbs/search_poi", r -> {
            String keyword = r.get("keyword") == null ? "" : r.get("keyword").trim();
            String city = r.get("city") == null ? "" : r.get("city").trim();
            double[] at = position(r);
            boolean near = city.isEmpty() && !Double.isNaN(at[0]) && !Double.isNaN(at[1]);
            long radius = r.getLong("radius", 5000);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject poi : keyword.isEmpty() ? List.<JsonObject>of() : objects(server.store.list("pois"))) {
                if (!str(poi, "name").contains(keyword) && !str(poi, "address").contains(keyword)
                        && !str(poi, "district").contains(keyword)) continue;
                if (!city.isEmpty() && !samePlace(str(poi, "city"), city)) continue;
                long d = distance(at[0], at[1], str(poi, "lat"), str(poi, "lng"));
                if (near && d > radius) continue;
                found.add(poi(poi, d));
            }
            found.sort(Comparator.comparingLong(p -> num(p, "distance") < 0 ? Long.MAX_VALUE : num(p, "distance")));
            List<JsonObject> shown = page(found, r.getLong("offset", 0), r.getLong("limit", 20));
            return json("list", array(shown), "poiList", array(shown), "count", found.size());
        });

        // 上传文件：表单里的 file 部分
        server.route("tool/upload", r -> {
            r.user();
            String fileName = r.fileNames.containsKey("file") ? r.fileNames.get("file")
                    : r.files.keySet().stream().findFirst().orElse(null);
            if (fileName == null || r.files.get(fileName).length == 0) throw fail("请选择要上传的文件");
            int dot = fileName.lastIndexOf('.');
            String ext = dot < 0 ? ".jpg" : fileName.substring(dot).toLowerCase().replaceAll("[^.a-z0-9]", "");
            String name = "upload-" + seq(server.store, "upload", 1) + ext;
            server.store.files.put(name, r.files.get(fileName));
            return json("url", server.origin() + "/files/" + name);
        });
        // 拨打电话的线索记录
        server.route("tool/click_phone", r -> {
            JsonObject user = r.user();
            String toUserId = r.require("toUserId");
            server.store.list("phoneClicks").add(json("userId", num(user, "id"), "toUserId", toUserId,
                    "phone", r.get("phone"), "itemId", r.get("itemId"), "createTime", now()));
            return new JsonObject();
        });
    }

    /** A place as the app reads it: formattedAddress is its name, address the full street address. */
    static JsonObject poi(JsonObject poi, long distance) {
        String province = str(poi, "province"), city = str(poi, "city");
        String full = (province.equals(city) ? "" : province) + city + str(poi, "district") + str(poi, "address");
        return json("formattedAddress", str(poi, "name"), "address", full, "lat", str(poi, "lat"), "lng", str(poi, "lng"),
                "province", province, "city", city, "district", str(poi, "district"), "distance", distance);
    }

    /** The home page: category rows, banners of the city and the latest orders there. */
    static JsonObject index(Store store, String cityName) {
        String city = cityName == null ? "" : cityName.trim();
        JsonArray rows = new JsonArray();
        for (JsonObject row : objects(store.list("homeRows"))) {
            JsonArray entries = new JsonArray();
            for (JsonObject entry : objects(row.getAsJsonArray("list"))) {
                JsonObject category = store.byId("categories", num(entry, "categoryId"));
                if (category == null) continue;
                JsonArray ids = null;
                if (flag(entry, "group")) {
                    ids = new JsonArray();
                    for (long id : ItemApi.leaves(store, num(category, "id"))) ids.add(String.valueOf(id));
                }
                entries.add(json("name", str(category, "name"), "img", str(category, "img"),
                        "id", str(category, "id"), "ids", ids));
            }
            if (entries.size() >= 2) rows.add(json("img", str(row, "img"), "list", entries));
        }
        JsonArray banners = new JsonArray();
        for (JsonObject banner : objects(store.list("banners"))) {
            // a banner of a city shows only there
            String only = str(banner, "city");
            if (!only.isEmpty() && (city.isEmpty() || !samePlace(only, city))) continue;
            banners.add(json("img", str(banner, "img"), "url", webLink(store, str(banner, "link"))));
        }
        List<JsonObject> orders = objects(store.list("orders"));
        orders.removeIf(o -> num(o, "status") < 2);
        orders.sort(NEWEST);
        JsonArray latest = new JsonArray();
        for (JsonObject order : orders) {
            JsonObject item = store.byId("items", num(order, "itemId"));
            JsonObject buyer = store.byId("users", num(order, "buyerId"));
            if (item == null || buyer == null || (!city.isEmpty() && !samePlace(str(item, "city"), city))) continue;
            String nick = str(buyer, "nick");
            latest.add((nick.isEmpty() ? "用户" : nick.substring(0, 1) + "**") + " " + ago(num(order, "createTime"))
                    + "预约了「" + str(item, "title") + "」");
            if (latest.size() == 5) break;
        }
        return json("categoryList", rows, "bannerList", banners, "latestItemList", latest.size() == 0 ? null : latest);
    }

    private static String ago(long time) {
        long minutes = Math.max(1, (now() - time) / 60000);
        if (minutes < 60) return minutes + "分钟前";
        if (minutes < 24 * 60) return minutes / 60 + "小时前";
        return minutes / (24 * 60) + "天前";
    }
}
