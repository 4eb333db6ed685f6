// Stand-in for the app's backend, for tests and tries: communities (lookups, the user's own, the
// last chosen one) and their doors (door info, door control, recorded as Unlock's records) —
// IAppService and IBindCommunityApi.
package com.miretix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static com.miretix.stubs.server.Store.num;
import static com.miretix.stubs.server.Store.obj;
import static com.miretix.stubs.server.Store.str;

final class Communities implements Feature {
    /** dpsAuditStatus of an approved resident (the app shows the open-door code for it). */
    static final int APPROVED = 2;

    @Override
    public void register(BackendServer server) {
        Store store = server.store();
        List<String> appAndCommunity = Hosts.union(Hosts.APP, Hosts.COMMUNITY);

        server.route("POST", Hosts.APP, "/guard-ums/api/v2/community/findCommunities.api", req ->
                Reply.ok(userCommunities(store, req.queryLong("userId"), row -> true)));

        server.route("POST", Hosts.APP, "/guard-ums/api/v2/community/findAudiStatusCommunities.api", req ->
                Reply.ok(userCommunities(store, req.queryLong("userId"), row -> num(row, "dpsAuditStatus") == APPROVED)));

        // IAppService declares it with ResponseResult, IHomeService with OldResponseResult.
        server.route("POST", Hosts.union(Hosts.APP, Hosts.HOME), "guard-ums/api/v1/community/lastCommunity.api", req -> {
            long userId = req.queryLongOr("userId", req.user());
            long communityId = req.queryLong("communityId");
            JsonObject user = Accounts.user(store, userId);
            if (membership(store, userId, communityId) == null) throw new Fail("未绑定该社区");
            user.addProperty("lastCommunityId", communityId);
            return Reply.both(null);
        });

        server.route("POST", appAndCommunity, "/guard-ums/api/v1/user/infoById.api", req -> {
            JsonObject user = Accounts.user(store, req.queryLong("userId"));
            List<JsonObject> rows = store.where("communityUsers", "userId", num(user, "id"));
            if (rows.isEmpty()) return Reply.ok(null);
            JsonObject row = rows.stream().filter(r -> num(r, "communityId") == num(user, "lastCommunityId"))
                    .findFirst().orElse(rows.get(0));
            JsonObject community = community(store, num(row, "communityId"));
            JsonObject crowd = Accounts.crowdOf(store, num(user, "id"));
            JsonObject bean = Store.pick(row, "communityId", "dpsAuditStatus", "dpsTenantExpireTime", "dpsTenantStatus",
                    "dpsType", "nickname", "personId", "phone", "userId", "dpsAuditContent");
            bean.add("communityType", community.get("communityType"));
            bean.add("communityName", community.get("communityName"));
            if (crowd != null) bean.add("crowdId", crowd.get("crowdId"));
            return Reply.ok(bean);
        });

        server.route("POST", Hosts.COMMUNITY, "/guard-ums/api/v1/community/getCommunityAll.api", req ->
                Reply.ok(listed(store, c -> true, 1, Integer.MAX_VALUE)));

        server.route("POST", Hosts.COMMUNITY, "/guard-ums/api/v1/community/cityCommunity.api", req -> {
            String city = req.query("city");
            return Reply.ok(listed(store, c -> sameCity(str(c, "city"), city),
                    req.queryIntOr("page", 1), req.queryIntOr("size", 10)));
        });

        server.route("POST", Hosts.COMMUNITY, "/guard-ums/api/v1/community/fuzzySearchCommunity.api", req -> {
            String name = req.query("communityName").trim();
            return Reply.ok(listed(store, c -> str(c, "communityName").contains(name),
                    req.queryIntOr("page", 1), req.queryIntOr("size", 10)));
        });

        server.route("POST", Hosts.APP, "guard-pke/api/v3/door/control.api", req -> {
            String sn = req.query("sn");
            long userId = req.queryLong("userId");
            long greenCode = req.queryLong("visitorGreenCode");
            JsonObject door = store.get("communityDoors", "sn", sn, "门禁不存在");
            if (userId != req.user()) throw new Fail("只能为自己开门");
            JsonObject row = membership(store, userId, num(door, "communityId"));
            if (row == null || num(row, "dpsAuditStatus") != APPROVED) throw new Fail("您没有该门禁的开门权限");
            server.command("door.open sn=" + sn + " user=" + userId + " visitorGreenCode=" + greenCode);
            Unlock.record(store, door, userId);
            return Reply.ok(null);
        });

        server.route("POST", Hosts.APP, "/guard-pke/api/v1/robot/getRobot.api", req -> {
            JsonObject door = store.get("communityDoors", "sn", req.query("sn"), "门禁不存在");
            return Reply.ok(obj("channelIndexCode", str(door, "channelIndexCode"),
                    "communityName", str(community(store, num(door, "communityId")), "communityName"),
                    "robotName", str(door, "robotName"),
                    "visitorGreenCode", Store.bool(door, "visitorGreenCode")));
        });
    }

    static JsonObject community(Store store, long communityId) {
        return store.get("communities", "communityId", communityId, "社区不存在");
    }

    /** The user's resident record in the community, or null. */
    static JsonObject membership(Store store, long userId, long communityId) {
        for (JsonObject row : store.where("communityUsers", "userId", userId)) {
            if (num(row, "communityId") == communityId) return row;
        }
        return null;
    }

    /** The user's communities as CommunityBean, with doors; the last chosen one first. */
    private static JsonArray userCommunities(Store store, long userId, Predicate<JsonObject> rows) {
        JsonObject user = Accounts.user(store, userId);
        long last = num(user, "lastCommunityId");
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject row : store.where("communityUsers", "userId", userId)) {
            if (!rows.test(row)) continue;
            long id = num(row, "communityId");
            JsonObject bean = bean(community(store, id));
            bean.add("dpsAuditStatus", row.get("dpsAuditStatus"));
            bean.addProperty("pick", id == last);
            JsonArray doors = new JsonArray();
            for (JsonObject door : store.where("communityDoors", "communityId", id)) {
                JsonObject d = Store.pick(door, "deviceOn", "robotName", "sn", "visitorGreenCode");
                d.addProperty("pick", Store.bool(door, "pick"));
                d.addProperty("doorAvailable", "on".equals(str(door, "deviceOn")));
                doors.add(d);
            }
            bean.add("communityDoorList", doors);
            beans.add(bean);
        }
        beans.sort(Comparator.comparing(b -> !b.get("pick").getAsBoolean()));
        return Store.array(beans);
    }

    /** One page (from 1) of the communities that match, as CommunityBean without doors. */
    private static JsonArray listed(Store store, Predicate<JsonObject> which, int page, int size) {
        List<JsonObject> all = store.all("communities").stream().filter(which).map(Communities::bean).toList();
        int from = (int) Math.min((long) Math.max(page, 1) * size - size, all.size());
        return Store.array(all.subList(from, (int) Math.min((long) from + size, all.size())));
    }

    private static JsonObject bean(JsonObject community) {
        return Store.pick(community, "communityId", "communityName", "communityType", "province", "city", "area");
    }

    /** "北京" finds "北京市" and the other way round. */
    private static boolean sameCity(String a, String b) {
        return a != null && !b.isBlank() && (a.contains(b) || b.contains(a));
    }
}
