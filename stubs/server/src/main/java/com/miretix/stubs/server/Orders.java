// Stand-in for the app's backend, for tests and tries: the household's orders — a page of one status
// tab, an order's detail, and the user confirming receipt or completion (module_user: IOrderApi).
package com.miretix.stubs.server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.miretix.stubs.server.Store.num;
import static com.miretix.stubs.server.Store.obj;
import static com.miretix.stubs.server.Store.str;

final class Orders implements Feature {
    /** The order tabs' statuses: in service (paid, shipped), completed, refund (asked, done, refused). */
    private static final Map<String, Set<String>> TABS = Map.of(
            "1000", Set.of("1000", "2000"), "3000", Set.of("3000"), "4000", Set.of("4000", "5000", "6000"));
    private static final String ALL = "0000";
    private static final String COMPLETED = "3000";
    private static final String[] ORDER_FIELDS = {"orderNo", "orderType", "createTime", "orderTotal", "orderStatus", "name",
            "telphone", "address", "companyPhone", "companyClassifiesId", "companyClassifiesText", "productTotal", "couponId",
            "tradeNo", "shopType", "shopTypeText", "couponMoney", "accountPaid", "payTime", "payWay", "productNum",
            "orderProductList"};

    @Override
    public void register(BackendServer server) {
        Store store = server.store();
        store.seed("/seed/orders.json");

        server.route("POST", Hosts.ORDERS, "middle-order/order/v2/findOrderListByCrowdId", req -> {
            long crowdId = req.queryLong("crowdId");
            Accounts.requireMember(store, req.user(), crowdId);
            String status = req.queryOr("orderStatus", ALL);
            if (!status.equals(ALL) && !TABS.containsKey(status)) throw new Fail("订单状态不正确");
            List<JsonObject> rows = store.where("orders", "crowdId", crowdId).stream()
                    .filter(o -> status.equals(ALL) || TABS.get(status).contains(str(o, "orderStatus")))
                    .sorted(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed()).toList();
            int page = Math.max(req.queryIntOr("curPage", 1), 1);
            int size = Math.max(req.queryIntOr("pageCount", 20), 1);
            boolean paged = Boolean.parseBoolean(req.queryOr("needPading", "true"));
            List<JsonObject> shown = paged ? rows.stream().skip((long) (page - 1) * size).limit(size).toList() : rows;
            return Reply.old(obj("page", obj("curPage", page, "totalRecord", rows.size(), "pageCount", size,
                            "filterRecord", shown.size(), "needPading", paged),
                    "orderList", Store.array(shown.stream().map(o -> Store.pick(o, ORDER_FIELDS)).toList())));
        });

        server.route("GET", Hosts.ORDERS, "middle-order/order/v3/{orderNo}", req ->
                Reply.old(Store.pick(order(store, req, req.param("orderNo")), ORDER_FIELDS)));

        // The user may only confirm a paid or shipped order as completed.
        server.route("PUT", Hosts.ORDERS, "middle-order/order/updateOrderStatusByUser", req -> {
            JsonObject order = order(store, req, req.query("orderNo"));
            if (!COMPLETED.equals(req.query("orderStatus"))) throw new Fail("不支持的订单状态");
            if (!TABS.get("1000").contains(str(order, "orderStatus"))) throw new Fail("该订单不能确认完成");
            order.addProperty("orderStatus", COMPLETED);
            return Reply.old(null);
        });
    }

    /** An order of the caller's household. */
    private static JsonObject order(Store store, Request req, String orderNo) {
        JsonObject order = store.get("orders", "orderNo", orderNo, "订单不存在");
        Accounts.requireMember(store, req.user(), num(order, "crowdId"));
        return order;
    }
}
