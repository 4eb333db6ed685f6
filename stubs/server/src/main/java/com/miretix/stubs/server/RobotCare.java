// Stand-in for the app's backend, for tests and tries: looking after a household robot — its
// reminders (clocks), the periods the family may look through its camera (remote care) and the
// chat between a member and the robot (IClockService, IMonitorService, IChatMessage).
package com.miretix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Comparator;
import java.util.List;

import static com.miretix.stubs.server.Store.num;
import static com.miretix.stubs.server.Store.obj;
import static com.miretix.stubs.server.Store.str;

final class RobotCare implements Feature {
    private static final String[] ALARM_FIELDS = {"alarmId", "flag", "repeatFlag", "hour", "minute", "repeatWeek",
            "customTime", "tips", "enable", "extra", "sn"};
    private static final String[] MESSAGE_FIELDS = {"reId", "deviceId", "isRead", "messageType", "messageText",
            "videoState", "videoStartTime", "videoEndTime", "lastUpdateTime", "direction", "userId"};
    /** Remote care: 0 never, 1 at any time, 2 within the listed periods (Global.MONITOR_STATUS_*). */
    private static final int MONITOR_PART = 2;

    @Override
    public void register(BackendServer server) {
        Store store = server.store();
        store.seed("/seed/robotcare.json");

        // ---- reminders: pageNumber counts from 1, as the list screen sends it ----

        server.route("GET", Hosts.CLOCK, "middle-ums/api/umsAlarmInfo", req -> {
            String sn = req.query("sn");
            robot(store, req, sn);
            int page = Math.max(req.queryIntOr("pageNumber", 1), 1);
            int size = Math.max(req.queryIntOr("pageSize", 20), 1);
            List<JsonObject> rows = store.where("alarms", "sn", sn).stream()
                    .sorted(Comparator.comparingLong((JsonObject a) -> num(a, "hour")).thenComparingLong(a -> num(a, "minute")))
                    .toList();
            JsonArray content = Store.array(rows.stream().skip((long) (page - 1) * size).limit(size)
                    .map(a -> Store.pick(a, ALARM_FIELDS)).toList());
            return Reply.ok(obj("content", content, "totalElements", rows.size()));
        });

        server.route("POST", Hosts.CLOCK, "middle-ums/api/umsAlarmInfo", req -> {
            JsonObject body = req.json();
            robot(store, req, str(body, "sn"));
            checkTime(body);
            JsonObject alarm = Store.pick(body, ALARM_FIELDS);
            alarm.addProperty("alarmId", store.nextId());
            store.add("alarms", alarm);
            return Reply.ok(null);
        });

        server.route("PUT", Hosts.CLOCK, "middle-ums/api/umsAlarmInfo", req -> {
            JsonObject body = req.json();
            JsonObject alarm = store.get("alarms", "alarmId", num(body, "alarmId"), "提醒不存在");
            robot(store, req, str(alarm, "sn"));
            checkTime(body);
            for (String f : ALARM_FIELDS) {
                if (body.has(f) && !f.equals("alarmId") && !f.equals("sn")) alarm.add(f, body.get(f).deepCopy());
            }
            return Reply.ok(null);
        });

        server.route("DELETE", Hosts.CLOCK, "/middle-ums/api/umsAlarmInfo", req -> {
            JsonArray ids = req.json().getAsJsonArray("alarmIds");
            if (ids == null || ids.isEmpty()) throw new Fail("请选择要删除的闹钟");
            for (JsonElement id : ids) robot(store, req, str(store.get("alarms", "alarmId", id.getAsLong(), "提醒不存在"), "sn"));
            for (JsonElement id : ids) store.remove("alarms", a -> num(a, "alarmId") == id.getAsLong());
            return Reply.ok(null);
        });

        // ---- remote care periods, kept on the robot's record ----

        server.route("GET", Hosts.MONITOR, "middle-ums/robot/queryRobotMonitorPeriod", req -> {
            JsonObject robot = robot(store, req, req.query("deviceId"));
            JsonArray periods = robot.has("monitorPeriods") ? robot.getAsJsonArray("monitorPeriods") : new JsonArray();
            long type = num(robot, "periodType");
            return Reply.old(obj("isMonitor", type == 1 || type == MONITOR_PART && inAny(periods, LocalTime.now()),
                    "monitorPeriods", periods, "periodType", type, "sn", str(robot, "deviceCode")));
        });

        server.route("POST", Hosts.MONITOR, "middle-ums/robotApi/update/monitoring", req -> {
            JsonObject body = req.json();
            JsonObject robot = robot(store, req, str(body, "sn"));
            long type = num(body, "periodType");
            if (type < 0 || type > MONITOR_PART) throw new Fail("未知的监控类型");
            JsonArray periods = new JsonArray();
            if (body.has("monitorPeriods") && body.get("monitorPeriods").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("monitorPeriods")) {
                    JsonObject p = Store.pick(e.getAsJsonObject(), "startTime", "endTime");
                    if (!time(str(p, "startTime")).isBefore(time(str(p, "endTime")))) throw new Fail("开始时间不能大于结束时间");
                    periods.add(p);
                }
            }
            robot.addProperty("periodType", type);
            robot.add("monitorPeriods", periods);
            return Reply.ok(null);
        });

        // ---- chat with the robot: newest first, page counts from 0 ----

        server.route("GET", Hosts.CHAT, "middle-ums/api/umsChatMessage", req -> {
            long userId = req.queryLong("userId");
            String deviceId = req.query("deviceId");
            if (userId != req.user()) throw new Fail("用户信息不符");
            robot(store, req, deviceId);
            int page = Math.max(req.queryIntOr("page", 0), 0);
            int size = Math.max(req.queryIntOr("size", 10), 1);
            List<JsonObject> rows = store.where("chatMessages", "deviceId", deviceId).stream()
                    .filter(m -> num(m, "userId") == userId)
                    .sorted(Comparator.comparingLong((JsonObject m) -> num(m, "id")).reversed()).toList();
            JsonArray content = Store.array(rows.stream().skip((long) page * size).limit(size).map(JsonObject::deepCopy).toList());
            return Reply.old(obj("content", content, "totalElements", rows.size()));
        });

        server.route("POST", Hosts.CHAT, "middle-ums/api/umsChatMessage", req -> {
            JsonObject body = req.json();
            robot(store, req, str(body, "deviceId"));
            String text = str(body, "messageText");
            if (text == null || text.isBlank()) throw new Fail("不能发送空消息");
            JsonObject message = Store.pick(body, MESSAGE_FIELDS);
            message.addProperty("id", store.nextId());
            message.addProperty("userId", req.user());
            message.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
            message.addProperty("isSuccess", true);
            store.add("chatMessages", message);
            deliver(server, message);
            return Reply.old(message);
        });

        server.route("POST", Hosts.CHAT, "middle-ums/api/umsChatMessage/reSendChatMessage", req -> {
            JsonObject message = store.get("chatMessages", "id", num(req.json(), "id"), "消息不存在");
            robot(store, req, str(message, "deviceId"));
            message.addProperty("isSuccess", true);
            deliver(server, message);
            return Reply.old(message);
        });
    }

    /** The robot's record, once the caller's household is found to hold it. */
    private static JsonObject robot(Store store, Request req, String deviceId) {
        if (deviceId == null || deviceId.isEmpty()) throw new Fail("错误的机器人ID");
        JsonObject crowd = Accounts.crowdOf(store, req.user());
        Robots.requireBinding(store, crowd == null ? 0 : num(crowd, "crowdId"), deviceId);
        return store.get("robots", "deviceCode", deviceId, "设备不存在");
    }

    /** A member's text to the robot is passed on to the robot. */
    private static void deliver(BackendServer server, JsonObject message) {
        if (num(message, "messageType") == 1 && num(message, "direction") == 2) {
            server.command("robot.chat deviceId=" + str(message, "deviceId") + " user=" + num(message, "userId")
                    + " text=" + str(message, "messageText"));
        }
    }

    private static void checkTime(JsonObject alarm) {
        long hour = num(alarm, "hour");
        long minute = num(alarm, "minute");
        if (hour < 0 || hour > 23 || minute < 0 || minute > 59) throw new Fail("时间格式错误");
    }

    private static LocalTime time(String hhmm) {
        try {
            return LocalTime.parse(hhmm == null ? "" : hhmm);
        } catch (DateTimeParseException e) {
            throw new Fail("时间格式错误");
        }
    }

    /** Whether the time lies strictly inside one of the periods, as the app reckons it. */
    private static boolean inAny(JsonArray periods, LocalTime now) {
        for (JsonElement e : periods) {
            JsonObject p = e.getAsJsonObject();
            if (now.isAfter(time(str(p, "startTime"))) && now.isBefore(time(str(p, "endTime")))) return true;
        }
        return false;
    }
}
