// Stand-in for the app's backend, for tests and tries: the household's robots (bind, list, pick,
// rename, unbind, factory reset, activate the phone as a robot) and the main screen's lists —
// banners, service classifies, alarms, robot addresses (IHomeService, IAppService).
package com.miretix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.miretix.stubs.server.Store.num;
import static com.miretix.stubs.server.Store.obj;
import static com.miretix.stubs.server.Store.str;

final class Robots implements Feature {
    /** robotTypeId of a phone that acts as a robot (Global.ROBOT_TYPE_PHONE). */
    static final int PHONE_ROBOT = 18;
    /** The alarm type "1" the app sends for vital signs covers the types 1 to 4. */
    private static final Set<String> VITAL_SIGNS = Set.of("1", "2", "3", "4");

    @Override
    public void register(BackendServer server) {
        Store store = server.store();

        server.route("POST", Hosts.APP, "middle-ums/crowdRobot/v2/activate", req -> {
            long crowdId = req.queryLong("crowdId");
            JsonObject user = Accounts.user(store, req.user());
            Accounts.requireMember(store, req.user(), crowdId);
            String sn = str(user, "phoneRobotSn");
            if (sn == null || sn.isEmpty() || store.find("robots", "deviceCode", sn) == null) {
                long id = store.nextId();
                sn = "PR-" + id;
                String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                store.add("robots", obj("id", id, "deviceCode", sn, "deviceName", "手机机器人", "robotTypeId", PHONE_ROBOT,
                        "robotTypeCode", "phoneRobot", "robotIdNo", sn, "communityId", 0, "enabled", "1", "valid", 1,
                        "version", 1, "periodType", 0, "sellId", 0, "createBy", String.valueOf(req.user()),
                        "createTime", now, "updateBy", String.valueOf(req.user()), "updateTime", now));
                user.addProperty("phoneRobotSn", sn);
            }
            if (binding(store, crowdId, sn) == null) {
                store.add("crowdRobots", obj("crowdId", crowdId, "deviceId", sn, "robotName", str(user, "nickName") + "的手机",
                        "isManage", 1, "robotTypeId", PHONE_ROBOT, "userId", req.user()));
            }
            return Reply.ok(obj("sn", sn));
        });

        server.route("POST", Hosts.HOME, "middle-ums/crowdRobot/v2/bindCrowdRobot", req -> {
            String userField = req.formOr("userId", null);
            long userId = userField == null ? req.user() : req.formLong("userId");
            String deviceId = req.form("deviceId");
            JsonObject robot = store.get("robots", "deviceCode", deviceId, "设备不存在");
            if (store.find("crowdRobots", "deviceId", deviceId) != null) throw new Fail("该设备已被绑定");
            Accounts.user(store, userId);
            JsonObject crowd = Accounts.crowdOf(store, userId);
            if (crowd == null) throw new Fail("请先加入家庭组");
            store.add("crowdRobots", obj("crowdId", num(crowd, "crowdId"), "deviceId", deviceId,
                    "robotName", str(robot, "deviceName"), "isManage", 1, "robotTypeId", num(robot, "robotTypeId"), "userId", userId));
            return Reply.old(null);
        });

        server.route("POST", Hosts.HOME, "middle-ums/crowdRobot/v2/queryCrowdRobot", req -> {
            long crowdId = req.queryLong("crowdId");
            Accounts.requireMember(store, req.user(), crowdId);
            List<JsonObject> rows = store.where("crowdRobots", "crowdId", crowdId);
            String last = str(Accounts.user(store, req.user()), "lastRobot");
            boolean lastBound = rows.stream().anyMatch(r -> str(r, "deviceId").equals(last));
            String current = lastBound || rows.isEmpty() ? last : str(rows.get(0), "deviceId");
            JsonArray list = new JsonArray();
            for (JsonObject row : rows) {
                JsonObject bean = Store.pick(row, "deviceId", "isManage", "robotName", "robotTypeId", "userId");
                bean.addProperty("robotPick", str(row, "deviceId").equals(current));
                list.add(bean);
            }
            return Reply.ok(list);
        });

        // Called by RobotViewModel.recordLastRobot; no interface declares it yet.
        server.route("POST", Hosts.HOME, "middle-ums/crowdRobot/v2/recordLastRobot", req -> {
            long crowdId = req.queryLong("crowdId");
            String deviceId = req.query("deviceId");
            Accounts.requireMember(store, req.user(), crowdId);
            requireBinding(store, crowdId, deviceId);
            Accounts.user(store, req.user()).addProperty("lastRobot", deviceId);
            return Reply.ok(null);
        });

        server.route("DELETE", Hosts.HOME, "middle-ums/crowdRobot/v2/unbindRobot", req -> {
            long crowdId = req.queryLong("crowdId");
            String deviceId = req.query("deviceId");
            Accounts.requireMember(store, req.user(), crowdId);
            unbind(store, crowdId, deviceId);
            return Reply.old(null);
        });

        // Factory reset: the robot is told to reset, and leaves the household.
        server.route("DELETE", Hosts.HOME, "middle-ums/crowdRobot/v2/unbindCrowdRobot", req -> {
            Long given = req.queryLongOr("crowdId", null);
            JsonObject own = Accounts.crowdOf(store, req.user());
            long crowdId = given != null ? given : own == null ? 0 : num(own, "crowdId");
            String deviceId = req.query("deviceId");
            Accounts.requireMember(store, req.user(), crowdId);
            unbind(store, crowdId, deviceId);
            server.command("robot.factoryReset deviceId=" + deviceId + " crowd=" + crowdId + " user=" + req.user());
            return Reply.old(null);
        });

        server.route("PUT", Hosts.HOME, "middle-ums/crowdRobot/updateCrowdRobot", req -> {
            JsonObject body = req.json();
            String deviceId = str(body, "deviceId");
            String name = str(body, "robotName");
            if (deviceId == null || name == null || name.isBlank()) throw new Fail("机器人名称不能为空");
            JsonObject row = store.get("crowdRobots", "deviceId", deviceId, "该设备未绑定");
            Accounts.requireMember(store, req.user(), num(row, "crowdId"));
            row.addProperty("robotName", name.trim());
            return Reply.old(null);
        });

        server.route("GET", Hosts.HOME, "middle-ums/robot/findRobotByDeviceCode", req -> {
            JsonObject robot = store.get("robots", "deviceCode", req.query("deviceId"), "设备不存在");
            JsonObject bean = Store.pick(robot, "id", "deviceCode", "deviceName", "robotTypeId", "robotTypeCode", "robotIdNo",
                    "communityId", "enabled", "valid", "version", "periodType", "sellId", "createBy", "createTime",
                    "updateBy", "updateTime");
            bean.add("sn", robot.get("deviceCode"));
            return Reply.old(bean);
        });

        server.route("GET", Hosts.HOME, "middle-ums/api/indexCarousel", req ->
                Reply.old(store.all("banners").stream().map(b -> str(b, "url")).toList()));

        server.route("GET", Hosts.HOME, "middle-ums/companyClassifies/findHomeCompanyClassifies", req -> {
            Long required = req.queryLongOr("isAddressRequired", null);
            return Reply.old(Store.array(store.all("companyClassifies").stream()
                    .filter(c -> required == null || num(c, "isAddressRequired") == required)
                    .sorted(Comparator.comparingLong(c -> num(c, "sort")))
                    .map(c -> Store.pick(c, "id", "name", "isAddressRequired", "classifiesIntroduction", "sort", "appAvatarPath"))
                    .toList()));
        });

        server.route("GET", Hosts.HOME, "healthy-system/api/tAlarmInfo/v2/alarmInfos", req -> {
            JsonObject own = Accounts.crowdOf(store, req.user());
            long crowdId = req.queryLongOr("crowdId", own == null ? 0 : num(own, "crowdId"));
            Accounts.requireMember(store, req.user(), crowdId);
            String types = req.queryOr("alarmTypeCollect", "");
            String time = req.queryOr("alarmTime", "").trim().replace('/', '-');
            // A value that is not a date (the date picker's 全部) filters nothing.
            String day = time.matches("\\d{4}-\\d{2}-\\d{2}") ? time : "";
            int page = Math.max(req.queryIntOr("pageNumber", 0), 0);
            int size = Math.max(req.queryIntOr("pageSize", 20), 1);
            List<JsonObject> rows = store.where("alarmInfos", "crowdId", crowdId).stream()
                    .filter(a -> typeMatches(types, str(a, "alarmType")))
                    .filter(a -> str(a, "alarmTime").startsWith(day))
                    .sorted(Comparator.comparing((JsonObject a) -> str(a, "alarmTime")).reversed())
                    .skip((long) page * size).limit(size).toList();
            Map<String, JsonArray> byDay = new LinkedHashMap<>();
            for (JsonObject a : rows) {
                byDay.computeIfAbsent(str(a, "alarmTime").substring(0, 10), d -> new JsonArray()).add(alarm(a));
            }
            JsonArray groups = new JsonArray();
            byDay.forEach((d, list) -> groups.add(obj("alarmTime", d, "talarmInfos", list)));
            return Reply.ok(groups);
        });

        server.route("POST", Hosts.HOME, "middle-ums/crowdAddress/findUserRobotAddressById", req -> {
            JsonObject body = req.json();
            String owner = str(body, "ownerId");
            if (owner == null) throw new IllegalArgumentException("missing ownerId");
            String type = str(body, "addressType");
            return Reply.ok(Store.array(store.where("addresses", "ownerId", owner).stream()
                    .filter(a -> type == null || type.equals(str(a, "addressType")))
                    .map(JsonObject::deepCopy).toList()));
        });
    }

    /** The robot's binding to the crowd, or null. */
    static JsonObject binding(Store store, long crowdId, String deviceId) {
        for (JsonObject row : store.where("crowdRobots", "crowdId", crowdId)) {
            if (deviceId.equals(str(row, "deviceId"))) return row;
        }
        return null;
    }

    static JsonObject requireBinding(Store store, long crowdId, String deviceId) {
        JsonObject row = binding(store, crowdId, deviceId);
        if (row == null) throw new Fail("该设备未绑定到此家庭组");
        return row;
    }

    /** The crowd a robot (or a phone acting as one) is bound to. */
    static long crowdOfRobot(Store store, String deviceId) {
        return num(store.get("crowdRobots", "deviceId", deviceId, "设备未绑定家庭组"), "crowdId");
    }

    /** An alarm as the bean talarmInfositem. */
    static JsonObject alarm(JsonObject row) {
        return Store.pick(row, "alarmInfoId", "alarmTime", "alarmType", "infoType", "alarmInfo", "urlName", "urlPath",
                "isRead", "alarmDeviceId", "crowdId", "status");
    }

    private static void unbind(Store store, long crowdId, String deviceId) {
        requireBinding(store, crowdId, deviceId);
        store.remove("crowdRobots", r -> num(r, "crowdId") == crowdId && deviceId.equals(str(r, "deviceId")));
        for (JsonObject user : store.all("users")) {
            if (deviceId.equals(str(user, "lastRobot"))) user.addProperty("lastRobot", "");
        }
    }

    private static boolean typeMatches(String collect, String type) {
        if (collect.isBlank()) return true;
        for (String c : collect.split(",")) {
            c = c.trim();
            if (c.equals(type) || (c.equals("1") && VITAL_SIGNS.contains(type))) return true;
        }
        return false;
    }
}
