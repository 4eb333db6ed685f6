// Stand-in for the app's backend, for tests and tries: sign-in by SMS code, the user's info and
// profile, logout, account removal and push registration (IAppService, IUserService, IHomeService).
package com.miretix.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

import static com.miretix.stubs.server.Store.num;
import static com.miretix.stubs.server.Store.obj;
import static com.miretix.stubs.server.Store.str;

final class Accounts implements Feature {
    private static final List<String> PROFILE_FIELDS = List.of("nickName", "realName", "headImg", "birthday", "sex", "imei");

    @Override
    public void register(BackendServer server) {
        Store store = server.store();

        server.open("POST", Hosts.union(Hosts.APP, Hosts.HOME, Hosts.CONTACTS), "middle-ums/user/sendAuthCode", req -> {
            String phone = req.query("phone");
            if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            server.issueCode(phone);
            return Reply.old(null);
        });

        server.open("POST", Hosts.APP, "middle-ums/user/v2/loginByAuthCode", req -> {
            String phone = req.form("userName");
            JsonObject user = store.get("users", "mobile", phone, "该手机号未注册");
            if (!server.useCode(phone, req.form("authCode"))) throw new Fail("验证码错误");
            String token = server.newToken(num(user, "id"));
            return Reply.old(obj("tokenHead", "Bearer ", "token", token, "refreshToken", UUID.randomUUID().toString().replace("-", ""),
                    "expiresIn", "86400"));
        });

        server.route("POST", Hosts.HOME, "middle-ums/user/verifyAuthCode", req -> {
            if (!server.useCode(req.query("username"), req.query("authCode"))) throw new Fail("验证码错误");
            return Reply.old(null);
        });

        server.route("GET", Hosts.APP, "middle-ums/user/findUserByUsername", req -> {
            JsonObject user = store.get("users", "mobile", req.query("username"), "用户不存在");
            return Reply.old(userInfo(store, user, req.token()));
        });

        // Open: the app also logs out right after its account is removed (its tokens with it).
        server.open("GET", Hosts.APP, "middle-ums/companyLogin/loginExit", req -> {
            String token = req.query("token").replaceFirst("^Bearer ", "");
            if (!server.dropToken(token)) server.dropToken(req.token());
            return Reply.old(null);
        });

        server.route("POST", Hosts.APP, "middle-ums/user/account/logoff", req -> {
            long userId = req.json().get("userId").getAsLong();
            if (userId != req.user()) throw new Fail("只能注销自己的账号");
            store.remove("users", u -> num(u, "id") == userId);
            store.remove("crowdUsers", cu -> num(cu, "userId") == userId);
            store.remove("communityUsers", cu -> num(cu, "userId") == userId);
            server.dropTokens(userId);
            return Reply.ok(null);
        });

        server.route("POST", Hosts.USER, "middle-ums/user/updateUser", req -> {
            JsonObject body = req.json();
            if (!body.has("id")) throw new IllegalArgumentException("missing id");
            JsonObject user = user(store, body.get("id").getAsLong());
            for (String field : PROFILE_FIELDS) {
                JsonElement value = body.get(field);
                if (value != null && !value.isJsonNull()) user.add(field, value.deepCopy());
            }
            return Reply.old(null);
        });

        server.route("POST", Hosts.HOME, "middle-ums/v1/api/umsPushMessageInfo/add", req -> {
            JsonObject body = req.json();
            String registerId = str(body, "pushRegisterId");
            if (registerId == null || registerId.isEmpty()) throw new Fail("推送注册号为空");
            store.remove("pushRegistrations", p -> registerId.equals(str(p, "pushRegisterId")));
            store.add("pushRegistrations", obj("userId", req.user(), "pushRegisterId", registerId,
                    "pushPhoneType", body.has("pushPhoneType") ? body.get("pushPhoneType") : null));
            return Reply.ok(null);
        });
    }

    // ---- shared lookups, also for other features ----

    static JsonObject user(Store store, long userId) {
        return store.get("users", "id", userId, "用户不存在");
    }

    /** The user's household membership {crowdId, userId, isManage}, or null. */
    static JsonObject crowdOf(Store store, long userId) {
        return store.find("crowdUsers", "userId", userId);
    }

    /** Refuses the call unless the user belongs to the crowd. */
    static void requireMember(Store store, long userId, long crowdId) {
        for (JsonObject cu : store.where("crowdUsers", "userId", userId)) {
            if (num(cu, "crowdId") == crowdId) return;
        }
        throw new Fail("不是该家庭组的成员");
    }

    /** The user as the bean user_new. */
    static JsonObject userNew(JsonObject user) {
        return Store.pick(user, "version", "id", "valid", "nickName", "realName", "imei", "birthday", "headImg", "mobile", "sex");
    }

    /** The bean UserInfo the app keeps after login. */
    private static JsonObject userInfo(Store store, JsonObject user, String token) {
        JsonObject crowd = crowdOf(store, num(user, "id"));
        long crowdId = crowd == null ? 0 : num(crowd, "crowdId");
        String sn = str(user, "phoneRobotSn");
        return obj("crowdUser", crowd == null ? null : Store.pick(crowd, "userId", "crowdId", "isManage"),
                "user", userNew(user),
                "accessToken", token,
                "isHomekit", !store.where("appliances", "crowdId", crowdId).isEmpty(),
                "isUrgentContacts", !store.where("urgentContacts", "crowdId", crowdId).isEmpty(),
                "phoneRobotSn", sn == null || sn.isEmpty() ? null : sn);
    }
}
