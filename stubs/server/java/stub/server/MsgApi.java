package stub.server;

import static stub.server.Api.*;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * System messages. Order events add them (OrderApi); reading a page of the list marks it read.
 */
class MsgApi {

    static void register(StubServer server) {
        server.route("msg/get_list", r -> {
            JsonObject user = r.user();
            List<JsonObject> all = where(server.store, "messages", "userId", num(user, "id"));
            all.sort(NEWEST);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : page(all, r.getLong("offset", 0), r.getLong("pageSize", 20))) {
                list.add(view(server.store, m));
                m.addProperty("read", true);
            }
            return json("list", array(list), "count", all.size(), "msg", null, "orderMsg", null);
        });
        // 未读数与最新一条未读的订单消息
        server.route("msg/get_new_msg", r -> {
            JsonObject user = r.user();
            List<JsonObject> unread = where(server.store, "messages", "userId", num(user, "id"));
            unread.removeIf(m -> flag(m, "read"));
            unread.sort(NEWEST);
            JsonObject newest = unread.isEmpty() ? null : view(server.store, unread.get(0));
            JsonObject orderMsg = null;
            for (JsonObject m : unread) {
                if (num(m, "orderId") > 0) {
                    orderMsg = view(server.store, m);
                    break;
                }
            }
            return json("count", unread.size(), "msg", newest, "orderMsg", orderMsg, "list", array(List.of()));
        });
    }

    /** A message as SystemMsgBean.Msg; an order's message links to the order page ("...?id=<orderId>"). */
    static JsonObject view(Store store, JsonObject m) {
        long orderId = num(m, "orderId");
        return json("id", num(m, "id"), "title", str(m, "title"), "content", str(m, "content"), "createTime", num(m, "createTime"),
                "appUrl", orderId > 0 ? str(settings(store), "orderPageUrl") + orderId : "", "read", flag(m, "read"));
    }
}
