// Stand-in for the app's backend, for tests and tries: the shop — merchants of a service category
// near the user, their product categories and products, a product's detail, the robot's products,
// orders settled from the cart and their pay state (robotmanager: IShopService, IProductService;
// module_pay: IServiceApiPay). Payment never happens here: an order stays unpaid.
package com.miretix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static com.miretix.stubs.server.Store.num;
import static com.miretix.stubs.server.Store.obj;
import static com.miretix.stubs.server.Store.str;

final class Shop implements Feature {
    /** How far from the user a merchant may be, in km, when no community is chosen. */
    private static final double NEAR_KM = 20;
    /** Order states of a paid order (see Orders); an order settled here starts as UNPAID. */
    static final Set<String> PAID = Set.of("1000", "2000", "3000", "4000", "5000", "6000");
    static final String UNPAID = "7000";
    /** payStatus of findOrderPay: the app takes 3 as paid. */
    private static final int PAY_DONE = 3;
    private static final int PAY_WAITING = 1;
    /** payWay of an order (ShopSettlementActivity). */
    private static final int WEIXIN = 2;
    private static final int ZHIFUBAO = 4;
    /** Answer code of an order without a usable delivery address (the app then asks for one). */
    private static final int NO_ADDRESS = 9002;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(BackendServer server) {
        Store store = server.store();
        store.seed("/seed/shop.json");

        server.route("POST", Hosts.SHOP, "middle-ums/api/v1/company/findCompanyByCompanyClassifiesId", req -> {
            JsonObject classify = store.get("companyClassifies", "id", req.queryLong("companyClassifiesId"), "服务类别不存在");
            long communityId = req.queryLongOr("communityId", 0L);
            JsonObject community = communityId > 0 ? Communities.community(store, communityId) : null;
            String city = community != null ? str(community, "city") : req.queryOr("city", "");
            double lat = Double.parseDouble(req.queryOr("lat", "0"));
            double lon = Double.parseDouble(req.queryOr("lon", "0"));
            boolean located = community == null && (lat != 0 || lon != 0);
            List<JsonObject> near = store.where("companies", "classifyId", num(classify, "id")).stream()
                    .map(c -> store.get("shops", "companyId", num(c, "id"), "商家不存在"))
                    .filter(s -> located ? km(s, lat, lon) <= NEAR_KM : str(s, "city").equals(city))
                    .sorted(Comparator.comparingDouble(s -> located ? km(s, lat, lon) : 0)).toList();
            int page = Math.max(req.queryIntOr("page", 1), 1);
            int size = Math.max(req.queryIntOr("size", 20), 1);
            return Reply.ok(obj("classifiesCompanyInfos", Store.array(near.stream().skip((long) (page - 1) * size).limit(size)
                            .map(s -> companyInfo(store, num(s, "companyId"))).toList()),
                    "classifiesIntroduction", str(classify, "classifiesIntroduction"),
                    "communityName", community != null ? str(community, "communityName") : city,
                    "communityId", communityId,
                    "latestUseAddress", latestAddress(store, req.user()),
                    "totalElements", near.size()));
        });

        server.route("GET", Hosts.PRODUCT, "middle-pms/api/v2/pmsProductCategory/getFirstCategoryByCompanyId", req -> {
            long companyId = req.queryLong("companyId");
            JsonArray firsts = new JsonArray();
            categories(store, companyId, 0).forEach(c -> firsts.add(obj("productCategoryPname", str(c, "productCategoryName"),
                    "productCategoryPid", num(c, "productCategoryId"), "isSelected", false)));
            return Reply.ok(obj("promotion", products(store, companyId).stream().anyMatch(Shop::onPromotion), "firstCategorys", firsts));
        });

        // queryType 1: every product; 2: those on promotion; 3: those of the first-level category
        // productCategoryPid, narrowed to its second-level productCategoryId unless that is 0.
        server.route("GET", Hosts.PRODUCT, "middle-pms/api/v1/pmsProduct/userSecondCategoryAndProduct", req -> {
            long companyId = req.queryLong("companyId");
            int type = req.queryIntOr("queryType", 1);
            long pid = req.queryLongOr("productCategoryPid", 0L);
            long id = req.queryLongOr("productCategoryId", 0L);
            Predicate<JsonObject> chosen = switch (type) {
                case 1 -> p -> true;
                case 2 -> Shop::onPromotion;
                case 3 -> p -> num(category(store, num(p, "productCategoryId")), "pid") == pid
                        && (id == 0 || num(p, "productCategoryId") == id);
                default -> throw new IllegalArgumentException("queryType is not 1, 2 or 3: " + type);
            };
            int page = Math.max(req.queryIntOr("page", 1), 1);
            int size = Math.max(req.queryIntOr("size", 20), 1);
            JsonArray seconds = new JsonArray();
            if (type == 3) categories(store, companyId, pid).forEach(c -> seconds.add(obj("productCategoryId",
                    num(c, "productCategoryId"), "productCategoryName", str(c, "productCategoryName"), "isSelected", false)));
            return Reply.ok(obj("productCategoryVos", seconds, "products", Store.array(products(store, companyId).stream()
                    .filter(chosen).skip((long) (page - 1) * size).limit(size).map(p -> product(store, p)).toList())));
        });

        server.route("GET", Hosts.SHOP, "middle-pms/api/v1/pmsProductInfoById/{productId}", req ->
                Reply.ok(product(store, store.get("products", "productId", req.paramLong("productId"), "商品不存在"))));

        // What else the merchant of the product sells.
        server.route("GET", Hosts.SHOP, "middle-pms/api/v1/otherPayProduct/{productId}", req -> {
            JsonObject product = store.get("products", "productId", req.paramLong("productId"), "商品不存在");
            return Reply.ok(Store.array(products(store, num(product, "companyId")).stream().filter(p -> p != product)
                    .map(p -> product(store, p)).toList()));
        });

        server.route("GET", Hosts.SHOP, "middle-pms/api/pmsProduct/promotionList/{companyId}", req -> {
            long companyId = req.paramLong("companyId");
            return Reply.ok(obj("companyInfo", companyInfo(store, companyId), "discountProductVoList", Store.array(
                    products(store, companyId).stream().filter(Shop::onPromotion).map(p -> product(store, p)).toList())));
        });

        // The products a robot shows in a video call with the merchant.
        server.route("POST", Hosts.SHOP, "middle-ums/api/company/robot/products", req -> {
            long companyId = req.queryLong("companyId");
            companyInfo(store, companyId);
            return Reply.ok(Store.array(products(store, companyId).stream().map(p -> product(store, p)).toList()));
        });

        server.route("POST", Hosts.SHOP, "middle-order/order/v2/addPromotionOrder", req -> {
            JsonObject body = req.json();
            long crowdId = num(body, "crowdId");
            Accounts.requireMember(store, req.user(), crowdId);
            JsonObject company = store.get("companies", "id", num(body, "companyId"), "商家不存在");
            int payWay = (int) num(body, "payWay");
            if (payWay != WEIXIN && payWay != ZHIFUBAO) throw new Fail("请选择支付方式");
            JsonObject address = store.find("addresses", "id", num(body, "crowdAddressId"));
            if (address == null || (num(address, "crowdId") != crowdId && num(address, "userId") != req.user())) {
                throw new Fail(NO_ADDRESS, "请选择收货地址");
            }
            JsonArray lines = new JsonArray();
            double productTotal = 0;
            double orderTotal = 0;
            int count = 0;
            for (JsonElement e : body.getAsJsonArray("buyProductVos")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject p = store.get("products", "productId", num(item, "productId"), "商品不存在");
                int num = (int) num(item, "buyNum");
                if (num(p, "companyId") != num(company, "id")) throw new Fail(str(p, "name") + "不属于该商家");
                if (num <= 0) throw new Fail("购买数量不正确");
                if (onPromotion(p) && num(p, "purchaseLimitation") > 0 && num > num(p, "purchaseLimitation")) {
                    throw new Fail(str(p, "name") + "限购" + num(p, "purchaseLimitation") + "份");
                }
                productTotal += price(p, "price") * num;
                orderTotal += price(p, onPromotion(p) ? "promotionPrice" : "price") * num;
                count += num;
                lines.add(obj("name", str(p, "name"), "price", price(p, "price"), "productId", num(p, "productId"),
                        "productImgVideoUrl", str(p, "productImgVideoUrl"), "promotionPrice", price(p, "promotionPrice"),
                        "purchaseQuantity", num, "promotion", onPromotion(p)));
            }
            if (count == 0) throw new Fail("购物车为空");
            String orderNo = LocalDateTime.now().format(DateTimeFormatter.BASIC_ISO_DATE) + store.nextId();
            JsonObject classify = store.get("companyClassifies", "id", num(company, "classifyId"), "服务类别不存在");
            store.add("orders", obj("orderNo", orderNo, "crowdId", crowdId, "userId", req.user(), "companyId", num(company, "id"),
                    "orderType", "1", "createTime", LocalDateTime.now().format(TIME), "orderTotal", orderTotal,
                    "orderStatus", UNPAID, "name", str(address, "realName"), "telphone", str(address, "telphone"),
                    "address", str(address, "communityName") + str(address, "street") + str(address, "address"),
                    "crowdAddressId", num(address, "id"),
                    "companyPhone", "", "companyClassifiesId", num(classify, "id"), "companyClassifiesText", str(classify, "name"),
                    "productTotal", productTotal, "couponId", 0, "tradeNo", "", "shopType", 2, "shopTypeText", "线上商城",
                    "couponMoney", 0.0, "accountPaid", 0.0, "payTime", "", "payWay", payWay, "productNum", count,
                    "orderProductList", lines));
            String amount = String.format("%.2f", orderTotal);
            return Reply.ok(obj("orderNo", orderNo,
                    "aliPay", payWay == ZHIFUBAO ? "out_trade_no=" + orderNo + "&total_amount=" + amount + "&subject=" + str(company, "companyName") : "",
                    "wxPay", payWay == WEIXIN ? obj("appid", "wx-stand-in", "partnerId", "stand-in", "prepayId", "wx" + orderNo,
                            "packages", "Sign=WXPay", "nonceStr", orderNo, "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                            "signType", "MD5", "paySign", "stand-in") : null));
        });

        server.route("GET", Hosts.PAY, "middle-order/order/v2/findOrderPay", req -> {
            JsonObject order = store.get("orders", "orderNo", req.query("orderNo"), "订单不存在");
            Accounts.requireMember(store, req.user(), num(order, "crowdId"));
            boolean paid = PAID.contains(str(order, "orderStatus"));
            return Reply.old(obj("accountPaid", str(order, "accountPaid"), "payStatus", paid ? PAY_DONE : PAY_WAITING));
        });
    }

    private static List<JsonObject> products(Store store, long companyId) {
        return store.where("products", "companyId", companyId);
    }

    private static List<JsonObject> categories(Store store, long companyId, long pid) {
        return store.where("productCategories", "companyId", companyId).stream().filter(c -> num(c, "pid") == pid).toList();
    }

    private static JsonObject category(Store store, long id) {
        return store.get("productCategories", "productCategoryId", id, "商品分类不存在");
    }

    private static boolean onPromotion(JsonObject product) {
        return num(product, "promotionStatus") == 2;
    }

    private static double price(JsonObject product, String field) {
        return product.get(field).getAsDouble();
    }

    /** A merchant as the bean CompanyInfo. */
    static JsonObject companyInfo(Store store, long companyId) {
        JsonObject company = store.get("companies", "id", companyId, "商家不存在");
        JsonObject info = Store.pick(company, "companyName", "detailedAddress", "companyIntroduction", "promotion", "shopUrl",
                "validCommodity");
        info.addProperty("companyId", companyId);
        info.add("linkText", store.get("shops", "companyId", companyId, "商家不存在").get("linkText").deepCopy());
        return info;
    }

    /** A product as the bean DiscountProductVo, with its merchant. */
    private static JsonObject product(Store store, JsonObject p) {
        JsonObject vo = Store.pick(p, "productId", "name", "price", "promotionPrice", "promotionStatus", "purchaseLimitation",
                "productImgVideoUrl", "productDescription", "productImagesList", "detailsImagesList");
        vo.add("companyInfo", companyInfo(store, num(p, "companyId")));
        return vo;
    }

    /**
     * The address of the user's latest order if it is the user's own (not a robot's, whose owner is
     * the robot), else the user's default address (isDefAddr 1; 2 is not), else another of the
     * user's own; null if none.
     */
    private static JsonObject latestAddress(Store store, long userId) {
        Predicate<JsonObject> own = a -> String.valueOf(userId).equals(str(a, "ownerId"));
        JsonObject address = store.where("orders", "userId", userId).stream().filter(o -> o.has("crowdAddressId"))
                .max(Comparator.comparing((JsonObject o) -> str(o, "createTime")))
                .map(o -> store.find("addresses", "id", num(o, "crowdAddressId"))).filter(own).orElse(null);
        if (address == null) {
            address = store.where("addresses", "ownerId", userId).stream()
                    .min(Comparator.comparing(a -> num(a, "isDefAddr") != 1)).orElse(null);
        }
        return address == null ? null : address.deepCopy();
    }

    /** Distance in km between a merchant and a point (equirectangular; fine at city scale). */
    private static double km(JsonObject shop, double lat, double lon) {
        double dLat = Math.toRadians(shop.get("lat").getAsDouble() - lat);
        double dLon = Math.toRadians(shop.get("lng").getAsDouble() - lon) * Math.cos(Math.toRadians(lat));
        return 6371 * Math.hypot(dLat, dLon);
    }
}
