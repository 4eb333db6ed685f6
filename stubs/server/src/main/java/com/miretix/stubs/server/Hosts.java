// Stand-in for the app's backend, for tests and tries: which placeholder hosts reach which of the
// app's Retrofit interfaces (the base URLs its view models pass to RetrofitHelper.getService).
package com.miretix.stubs.server;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Hosts {
    private Hosts() {
    }

    /** robotmanager/net/IAppService.kt */
    public static final List<String> APP = List.of("robot-api.example", "api.example", "api.robot-service.example",
            "service.example", "api.robot.example", "ownerapi.example");
    /** robotmanager/net/IHomeService.kt */
    public static final List<String> HOME = List.of("api.example", "api.robot-service.example");
    /** robotmanager/net/IRobotService.kt */
    public static final List<String> ROBOT = List.of("api.robot.example", "api.example");
    /** robotmanager/net/IUserService.kt */
    public static final List<String> USER = List.of("api.example");
    /** robotmanager/net/ISmartHomeApi.kt */
    public static final List<String> SMART_HOME = List.of("api.smarthome.example", "api.robotmanager.example");
    /** robotmanager/net/IBindCommunityApi.kt */
    public static final List<String> COMMUNITY = List.of("api.example", "api.community.example", "robot-api.example",
            "api.robot-service.example");

    /** module_unlock/net/IQrCodeServiceApi.kt */
    public static final List<String> QR_CODE = List.of("qrcode-api.example");
    /** module_unlock/net/IUnlockService.kt */
    public static final List<String> UNLOCK = List.of("records-api.example", "api.service.example");
    /** module_unlock/net/IUnlockServiceV2.kt */
    public static final List<String> UNLOCK_V2 = List.of("api.unlock.example", "records-api.example",
            "api.lock-service.example", "api.service.example");
    /** module_user/net: IAddressApi, IChildApi, IFeedBackApi, IMeiApi (api.example), IContactApi, IHealthApi, IMedicalApi, IOrderApi. */
    public static final List<String> USER_MODULE = List.of("api.example");
    public static final List<String> CONTACTS = List.of("api.contacts.example");
    public static final List<String> HEALTH = List.of("api.health.example");
    public static final List<String> MEDICAL = List.of("medical.example");
    public static final List<String> ORDERS = List.of("orders.example");

    /** robotmanager/net/IShopService.kt */
    public static final List<String> SHOP = List.of("shop-api.example", "api.robot.example");
    /** robotmanager/net/IProductService.kt */
    public static final List<String> PRODUCT = List.of("api.shop.example");
    /** module_pay/net/IServiceApiPay.kt */
    public static final List<String> PAY = List.of("pay-api.example");
    /** robotmanager/net/IVisitorService.kt */
    public static final List<String> VISITOR = List.of("service.example");
    /** robotmanager/net/IFamilyService.kt */
    public static final List<String> FAMILY = List.of("api.service.example");
    /** robotmanager/net/IClockService.kt */
    public static final List<String> CLOCK = List.of("api.example");
    /** robotmanager/net/IMonitorService.kt (remote care and its settings) */
    public static final List<String> MONITOR = List.of("api.monitor.example", "api.monitor-service.example");
    /** robotmanager/net/IChatMessage.kt */
    public static final List<String> CHAT = List.of("chat-api.example");

    /** The hosts of several interfaces, for a path more than one of them declares. */
    @SafeVarargs
    public static List<String> union(List<String>... lists) {
        Set<String> all = new LinkedHashSet<>();
        for (List<String> l : lists) all.addAll(l);
        return List.copyOf(all);
    }
}
