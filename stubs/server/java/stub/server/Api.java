package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The endpoints of the app's backend, computed from the store.
 */
class Api {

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
    }
}
