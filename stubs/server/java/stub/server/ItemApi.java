package stub.server;

import static stub.server.Api.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Services (items), their categories, sellers' stores and pages, and reviews.
 */
class ItemApi {

    static void register(StubServer server) {
        // 服务列表（旧版）：offset 分页；orderBy 1 综合（成交、评分、距离）/ 2 距离
        server.route("item/get_list", r -> {
            double[] at = position(r);
            List<JsonObject> found = filter(server.store, r);
            Comparator<JsonObject> byDistance = byDistance(at);
            found.sort("2".equals(r.get("orderBy")) ? byDistance
                    : Comparator.<JsonObject>comparingLong(i -> -orderCount(server.store, i))
                    .thenComparing(i -> -starOf(server.store, i)).thenComparing(byDistance));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject item : page(found, r.getLong("offset", 0), r.getLong("pageSize", 10))) {
                list.add(v1(server.store, item, at));
            }
            return json("list", array(list), "count", found.size());
        });
        // 服务列表：pageNum 从 1 起；orderBy 1 距离 / 2 价格从低到高
        server.route("item/get_listV2", r -> {
            double[] at = position(r);
            String style = r.get("style");
            List<JsonObject> found = filter(server.store, r);
            found.sort("2".equals(r.get("orderBy"))
                    ? Comparator.<JsonObject>comparingLong(i -> price(i, style)).thenComparing(byDistance(at))
                    : byDistance(at));
            long size = Math.max(1, r.getLong("pageSize", 15));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject item : page(found, (Math.max(1, r.getLong("pageNum", 1)) - 1) * size, size)) {
                list.add(v2(server.store, item, at));
            }
            return listData(list, found.size());
        });
        server.route("item/getV2", r -> json("item", v2(server.store, item(server.store, r.require("id")), position(r))));
        // 二级、三级分类
        server.route("item/get_item_category", r -> {
            JsonObject top = server.store.byId("categories", r.getLong("categoryId", 0));
            if (top == null) throw fail("分类不存在");
            JsonArray groups = new JsonArray();
            List<JsonObject> children = children(server.store, num(top, "id"));
            boolean twoLevels = children.stream().anyMatch(c -> !children(server.store, num(c, "id")).isEmpty());
            if (twoLevels) {
                for (JsonObject group : children) {
                    groups.add(json("name", str(group, "name"), "list", leafEntries(children(server.store, num(group, "id")))));
                }
            } else {
                groups.add(json("name", str(top, "name"), "list", leafEntries(children.isEmpty() ? List.of(top) : children)));
            }
            return json("list", groups);
        });
        // 分享卡片
        server.route("item/share_item", r -> {
            JsonObject item = item(server.store, r.require("itemId"));
            JsonObject v = v2(server.store, item, new double[]{Double.NaN, Double.NaN});
            return json("title", str(item, "title"), "url", first(str(item, "imgs")), "style", num(item, "style"),
                    "price", str(v, "price"), "deposit", str(v, "deposit"), "unit", num(item, "unit"),
                    "arrivalPrice", str(v, "arrivalPrice"), "arrivalDeposit", str(v, "arrivalDeposit"),
                    "arrivalUnit", num(item, "arrivalUnit"));
        });

        server.route("store/get_simple_store", r -> {
            JsonObject seller = seller(server.store, r.require("sellerId"));
            JsonObject store = seller.getAsJsonObject("store");
            return json("userId", str(seller, "id"), "name", str(store, "name"), "avatar", str(store, "avatar"),
                    "orderCount", String.valueOf(sellerOrders(server.store, seller)), "heat", String.valueOf(heat(server.store, seller)),
                    "authType", num(store, "authType"), "gender", num(seller, "gender"), "phone", str(store, "phone"));
        });
        server.route("store/shop", r -> storePage(server.store, seller(server.store, r.require("sellerId")), position(r)));

        // 评价：服务评价（commentStyle 1，itemId）或订单评价（2，orderId）
        server.route("item/comment", r -> {
            JsonObject user = r.user();
            String orderId = r.get("orderId");
            boolean byOrder = "2".equals(r.get("commentStyle"))
                    || (r.get("commentStyle") == null && orderId != null && !orderId.isEmpty() && !orderId.equals("0"));
            JsonObject comment = byOrder ? review(server.store, user, ownOrder(server.store, user, orderId), r)
                    : review(server.store, user, null, r);
            return json("item", comment(server.store, comment));
        });
        server.route("order/comment", r -> {
            JsonObject user = r.user();
            review(server.store, user, ownOrder(server.store, user, r.get("orderId")), r);
            return new JsonObject();
        });
        server.route("order/comment_listV2", r -> {
            JsonObject item = item(server.store, r.require("itemId"));
            List<JsonObject> all = where(server.store, "comments", "itemId", num(item, "id"));
            all.sort(NEWEST);
            long size = Math.max(1, r.getLong("pageSize", 15));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : page(all, (Math.max(1, r.getLong("pageNum", 1)) - 1) * size, size)) list.add(comment(server.store, c));
            return listData(list, all.size());
        });
    }

    static JsonObject item(Store store, Object id) throws StubServer.ApiError {
        JsonObject item = store.byId("items", id);
        if (item == null) throw fail("服务不存在或已下架");
        return item;
    }

    static JsonObject seller(Store store, Object id) throws StubServer.ApiError {
        JsonObject seller = store.byId("users", id);
        if (seller == null || !seller.has("store")) throw fail("商户不存在");
        return seller;
    }

    static JsonObject ownOrder(Store store, JsonObject user, String orderId) throws StubServer.ApiError {
        JsonObject order = store.byId("orders", orderId);
        if (order == null || num(order, "buyerId") != num(user, "id")) throw fail("订单不存在");
        return order;
    }

    // ---- categories

    static List<JsonObject> children(Store store, long parentId) {
        return where(store, "categories", "parentId", parentId);
    }

    /** The ids of the categories under the one given (itself when it has none). */
    static List<Long> leaves(Store store, long id) {
        List<Long> out = new ArrayList<>();
        List<JsonObject> children = children(store, id);
        if (children.isEmpty()) out.add(id);
        for (JsonObject c : children) out.addAll(leaves(store, num(c, "id")));
        return out;
    }

    private static JsonArray leafEntries(List<JsonObject> categories) {
        JsonArray out = new JsonArray();
        for (JsonObject c : categories) out.add(json("name", str(c, "name"), "id", num(c, "id")));
        return out;
    }

    /** Whether the item's category is one of the ids or lies under one of them. */
    private static boolean inCategories(Store store, JsonObject item, Set<Long> ids) {
        for (JsonObject c = store.byId("categories", num(item, "categoryId")); c != null; c = store.byId("categories", num(c, "parentId"))) {
            if (ids.contains(num(c, "id"))) return true;
        }
        return false;
    }

    // ---- lists

    /** The items the list parameters ask for: categoryId/categoryIds, title, style, userId. */
    private static List<JsonObject> filter(Store store, StubServer.Request r) {
        Set<Long> categories = new HashSet<>();
        List<String> wanted = new ArrayList<>(r.list("categoryId"));
        wanted.addAll(r.list("categoryIds"));
        for (String id : wanted) {
            try {
                if (Long.parseLong(id) > 0) categories.add(Long.parseLong(id));
            } catch (NumberFormatException e) {
                // not an id: ignored
            }
        }
        String title = r.get("title") == null ? "" : r.get("title").trim();
        String style = r.get("style");
        long sellerId = r.getLong("userId", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : objects(store.list("items"))) {
            if (!categories.isEmpty() && !inCategories(store, item, categories)) continue;
            if (!title.isEmpty() && !str(item, "title").contains(title) && !str(item, "labels").contains(title)) continue;
            if (!offers(item, style)) continue;
            if (sellerId > 0 && num(item, "sellerId") != sellerId) continue;
            out.add(item);
        }
        return out;
    }

    /** Whether the item is offered in the mode ("1" door, "2" store; null or other: any). */
    static boolean offers(JsonObject item, String style) {
        long s = num(item, "style");
        if ("1".equals(style)) return s == 1 || s == 3;
        if ("2".equals(style)) return s == 2 || s == 3;
        return true;
    }

    /** The price the list sorts by: of the mode asked for, else the lower of the modes offered. */
    static long price(JsonObject item, String style) {
        long door = num(item, "price"), store = num(item, "arrivalPrice");
        if ("1".equals(style) || num(item, "style") == 1) return door;
        if ("2".equals(style) || num(item, "style") == 2) return store;
        return Math.min(door, store);
    }

    private static Comparator<JsonObject> byDistance(double[] at) {
        return Comparator.<JsonObject>comparingLong(i -> {
            long d = distance(at[0], at[1], str(i, "lat"), str(i, "lng"));
            return d < 0 ? Long.MAX_VALUE : d;
        }).thenComparingLong(i -> num(i, "id"));
    }

    // ---- figures computed from orders and reviews

    /** Paid orders of the item (status 2 to 5). */
    static long orderCount(Store store, JsonObject item) {
        return where(store, "orders", "itemId", num(item, "id")).stream().filter(o -> num(o, "status") >= 2).count();
    }

    static long sellerOrders(Store store, JsonObject seller) {
        return where(store, "orders", "sellerId", num(seller, "id")).stream().filter(o -> num(o, "status") >= 2).count();
    }

    /** Mean star of the item's reviews in hundredths; -1 without reviews. */
    static long starOf(Store store, JsonObject item) {
        List<JsonObject> comments = where(store, "comments", "itemId", num(item, "id"));
        if (comments.isEmpty()) return -1;
        long sum = 0;
        for (JsonObject c : comments) sum += num(c, "star");
        return Math.round((double) sum / comments.size());
    }

    static String star(Store store, JsonObject item) {
        long star = starOf(store, item);
        return star < 0 ? "" : String.valueOf(star);
    }

    /** A seller's heat: the seed's base plus 10 for each paid order and 5 for each review. */
    static long heat(Store store, JsonObject user) {
        JsonObject shop = user.getAsJsonObject("store");
        if (shop == null) return 0;
        long reviews = 0;
        for (JsonObject item : where(store, "items", "sellerId", num(user, "id"))) {
            reviews += where(store, "comments", "itemId", num(item, "id")).size();
        }
        return num(shop, "baseHeat") + 10 * sellerOrders(store, user) + 5 * reviews;
    }

    // ---- views

    static String money(long cents) {
        return String.valueOf(cents);
    }

    /** A deposit: "" when there is none (the app then shows the price). */
    static String deposit(long cents) {
        return cents > 0 ? String.valueOf(cents) : "";
    }

    static String finalAddress(JsonObject o) {
        String province = str(o, "province"), city = str(o, "city");
        return (province.equals(city) ? "" : province) + city + str(o, "district") + str(o, "detail");
    }

    /** An item as TheUserServicelistBean. */
    static JsonObject v2(Store store, JsonObject item, double[] at) {
        long style = num(item, "style");
        boolean door = style != 2, shop = style != 1;
        return json("id", str(item, "id"), "userId", str(item, "sellerId"), "categoryId", str(item, "categoryId"),
                "title", str(item, "title"), "style", style, "star", star(store, item),
                "price", door ? money(num(item, "price")) : "", "deposit", door ? deposit(num(item, "deposit")) : "",
                "unit", num(item, "unit"),
                "arrivalPrice", shop ? money(num(item, "arrivalPrice")) : "",
                "arrivalDeposit", shop ? deposit(num(item, "arrivalDeposit")) : "", "arrivalUnit", num(item, "arrivalUnit"),
                "labels", str(item, "labels"), "characteristics", str(item, "characteristics"), "imgs", str(item, "imgs"),
                "province", str(item, "province"), "city", str(item, "city"), "district", str(item, "district"),
                "detail", str(item, "detail"), "finalAddress", finalAddress(item), "lat", str(item, "lat"), "lng", str(item, "lng"),
                "distance", metres(at, item), "content", str(item, "content"), "weekTime", item.get("weekTime"),
                "startTime", str(item, "startTime"), "endTime", str(item, "endTime"), "coupon", flag(item, "coupon"),
                "orderCount", String.valueOf(orderCount(store, item)),
                "commentCount", String.valueOf(where(store, "comments", "itemId", num(item, "id")).size()),
                "createTime", num(item, "createTime"));
    }

    /** An item as ServeItemBean.ServeItem (the older lists): a store-only item shows its store price. */
    static JsonObject v1(Store store, JsonObject item, double[] at) {
        JsonObject seller = store.byId("users", num(item, "sellerId"));
        boolean shop = num(item, "style") == 2;
        return json("id", num(item, "id"), "imgs", first(str(item, "imgs")), "title", str(item, "title"),
                "nick", str(seller, "nick"), "heat", String.valueOf(heat(store, seller)),
                "deposit", deposit(num(item, shop ? "arrivalDeposit" : "deposit")),
                "price", money(num(item, shop ? "arrivalPrice" : "price")), "unit", num(item, shop ? "arrivalUnit" : "unit"),
                "distance", metres(at, item), "type", num(seller.getAsJsonObject("store"), "authType"),
                "star", star(store, item), "orderCount", String.valueOf(orderCount(store, item)));
    }

    /** A seller's store as StoreHomePageBean, with its items. */
    static JsonObject storePage(Store store, JsonObject seller, double[] at) {
        JsonObject shop = seller.getAsJsonObject("store");
        List<JsonObject> items = where(store, "items", "sellerId", num(seller, "id"));
        items.sort(byDistance(at));
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject item : items) views.add(v2(store, item, at));
        return json("id", str(seller, "id"), "userId", str(seller, "id"), "name", str(shop, "name"), "avatar", str(shop, "avatar"),
                "heat", String.valueOf(heat(store, seller)), "authType", num(shop, "authType"), "gender", num(seller, "gender"),
                "province", str(shop, "province"), "city", str(shop, "city"), "district", str(shop, "district"),
                "detail", str(shop, "detail"), "fullAddress", finalAddress(shop), "finalAddress", finalAddress(shop),
                "lat", str(shop, "lat"), "lng", str(shop, "lng"), "distance", metres(at, shop),
                "about", str(seller, "about"), "imgs", str(shop, "imgs"), "imgList", csv(str(shop, "imgs")),
                "qualificationImgs", str(shop, "qualificationImgs"), "qualificationImgList", csv(str(shop, "qualificationImgs")),
                "phone", str(shop, "phone"), "weekTime", shop.get("weekTime"), "startTime", str(shop, "startTime"),
                "endTime", str(shop, "endTime"), "seller", true, "issueCoupon", false,
                "touchTime", str(seller, "touchTime"), "itemDTOS", array(views));
    }

    /** Anyone's page as UserShopBean: profile, photos and (for a seller) services. */
    static JsonObject shopPage(Store store, long userId, double[] at) throws StubServer.ApiError {
        JsonObject user = store.byId("users", userId);
        if (user == null || userId <= 1) throw fail("用户不存在");
        JsonObject shop = user.has("store") ? user.getAsJsonObject("store") : null;
        long d = shop == null ? -1 : distance(at[0], at[1], str(shop, "lat"), str(shop, "lng"));
        JsonArray items = new JsonArray();
        for (JsonObject item : where(store, "items", "sellerId", userId)) {
            JsonObject v = v1(store, item, at);
            items.add(json("id", num(item, "id"), "img", str(v, "imgs"), "title", str(item, "title"), "star", str(v, "star"),
                    "orderCount", str(v, "orderCount"), "deposit", str(v, "deposit"), "price", str(v, "price")));
        }
        JsonObject profile = json("id", userId, "nick", str(user, "nick"), "avatar", str(user, "avatar"),
                "about", str(user, "about"), "city", shop == null ? str(user, "city") : str(shop, "city"),
                "heat", String.valueOf(heat(store, user)), "distance", d < 0 ? "未知" : String.valueOf(d),
                "touchTime", num(user, "touchTime"), "authType", shop == null ? 1 : num(shop, "authType"),
                "gender", num(user, "gender"), "imgList", csv(str(user, "imgs")));
        return json("isSeller", shop != null, "user", profile, "itemList", items);
    }

    // ---- reviews

    /** Stores a review of the order's item (order given) or of the item named by itemId. */
    private static JsonObject review(Store store, JsonObject user, JsonObject order, StubServer.Request r) throws StubServer.ApiError {
        JsonObject item;
        if (order != null) {
            if (num(order, "status") != 5) throw fail("订单完成后才能评价");
            if (flag(order, "commented")) throw fail("该订单已评价");
            item = item(store, num(order, "itemId"));
        } else {
            item = item(store, r.require("itemId"));
        }
        long star = r.getLong("star", -1);
        if (star < 100 || star > 500) throw fail("请选择评分");
        String text = r.get("comment") == null ? "" : r.get("comment").trim();
        if (text.length() > 500) throw fail("评价内容不能超过500字");
        JsonObject comment = json("id", store.nextId("comments"), "userId", num(user, "id"), "itemId", num(item, "id"),
                "orderId", order == null ? 0 : num(order, "id"), "commentStyle", order == null ? 1 : 2, "star", star,
                "comment", text, "tags", String.join(",", csvList(r.get("tags"))),
                "imgs", String.join(",", csvList(r.get("imgs"))), "createTime", now());
        store.list("comments").add(comment);
        if (order != null) order.addProperty("commented", true);
        return comment;
    }

    private static List<String> csvList(String text) {
        List<String> out = new ArrayList<>();
        csv(text).forEach(e -> out.add(e.getAsString()));
        return out;
    }

    /** A review as EvaluationListBean. */
    static JsonObject comment(Store store, JsonObject c) {
        JsonObject user = store.byId("users", num(c, "userId"));
        return json("id", str(c, "id"), "itemId", str(c, "itemId"), "orderId", str(c, "orderId"),
                "avatar", str(user, "avatar"), "nick", str(user, "nick"), "star", str(c, "star"), "comment", str(c, "comment"),
                "tags", str(c, "tags"), "tagList", csv(str(c, "tags")), "imgs", str(c, "imgs"), "imgList", csv(str(c, "imgs")),
                "commentCreateTime", num(c, "createTime"), "createTime", num(c, "createTime"));
    }
}
