// Stand-in for the app's backend, for tests and tries: the household's health — a member's smart
// band (bind, unbind, SOS numbers sent to the band), the band's heart rate, blood pressure and steps
// for a day, and medical records (module_user: IMeiApi, IHealthApi, IMedicalApi).
package com.miretix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Comparator;
import java.util.List;

import static com.miretix.stubs.server.Store.num;
import static com.miretix.stubs.server.Store.obj;
import static com.miretix.stubs.server.Store.str;

final class Health implements Feature {
    /** The band command that sets its SOS numbers: Params is "a,b,c", empty slots left blank. */
    private static final String CMD_SOS_NUMBERS = "0002";
    private static final String[] RECORD_FIELDS = {"allergicHistory", "crowdId", "medicalHistory", "medicalPicturesList",
            "medicalProcess", "medicalRecordsId", "patientAge", "birthday", "patientName", "patientSex"};

    @Override
    public void register(BackendServer server) {
        Store store = server.store();
        store.seed("/seed/health.json");
        List<String> hosts = Hosts.USER_MODULE;

        // ---- the band ----

        server.route("GET", hosts, "middle-ums/user/getImei", req -> {
            JsonObject user = household(store, req, req.queryLong("userId"));
            String help = str(user, "helpPhone");
            return Reply.old(obj("id", num(user, "id"), "imei", str(user, "imei"), "nickName", str(user, "nickName"),
                    "helpPhone", help == null ? "" : help));
        });

        server.route("POST", hosts, "middle-ums/user/bindWatchImei", req -> {
            JsonObject user = household(store, req, req.formLong("userId"));
            String imei = req.form("imei").trim();
            if (imei.isEmpty()) throw new Fail("手环账号输入有误");
            JsonObject wearer = store.find("users", "imei", imei);
            if (wearer != null && wearer != user) throw new Fail("该手环已被绑定");
            user.addProperty("imei", imei);
            return Reply.old(null);
        });

        server.route("GET", hosts, "middle-ums/user/unbindWatchImei", req -> {
            JsonObject user = household(store, req, req.queryLong("userId"));
            if (str(user, "imei") == null || str(user, "imei").isEmpty()) throw new Fail("未绑定手环");
            user.addProperty("imei", "");
            user.addProperty("helpPhone", "");
            return Reply.old(null);
        });

        server.route("POST", hosts, "healthy-system/api/watchCmd/sendCommand", req -> {
            String imei = req.form("Imei");
            String cmd = req.form("CmdCode");
            String params = req.formOr("Params", "");
            JsonObject user = wearer(store, req, imei);
            if (CMD_SOS_NUMBERS.equals(cmd)) {
                String[] phones = params.split(",", -1);
                for (String p : phones) if (!p.isEmpty() && !p.matches("\\d{5,}")) throw new Fail("手机号码输入有误");
                if (phones.length > 3) throw new Fail("最多设置3个紧急联系人");
                user.addProperty("helpPhone", params);
            }
            server.command("watch.sendCommand imei=" + imei + " cmd=" + cmd + " params=" + params);
            return Reply.old(null);
        });

        // ---- the band's readings for a day: [startTime, end) at UTC+timeOffset hours ----

        server.route("POST", Hosts.HEALTH, "healthy-system/api/tHealth/getHealthByType", req -> {
            String imei = req.form("imei");
            wearer(store, req, imei);
            ZoneOffset zone = ZoneOffset.ofHours((int) req.formLong("timeOffset"));
            long from = LocalDate.parse(req.form("startTime")).atStartOfDay(zone).toInstant().toEpochMilli();
            long to = LocalDate.parse(req.form("end")).atStartOfDay(zone).toInstant().toEpochMilli();
            long type = req.formLong("typeId");
            // Newest first, as the charts expect.
            return Reply.old(obj("Items", Store.array(store.where("healthReadings", "IMEI", imei).stream()
                    .filter(r -> num(r, "typeId") == type && num(r, "LastUpdate") >= from && num(r, "LastUpdate") < to)
                    .sorted(Comparator.comparingLong((JsonObject r) -> num(r, "LastUpdate")).reversed())
                    .map(r -> Store.pick(r, "IMEI", "Heartbeat", "LastUpdate", "Diastolic", "Shrink")).toList())));
        });

        server.route("POST", Hosts.HEALTH, "healthy-system/api/tHealth/steps", req -> {
            String imei = req.form("imei");
            wearer(store, req, imei);
            String day = LocalDate.parse(req.form("startTime")).toString();
            for (JsonObject s : store.where("healthSteps", "imei", imei)) {
                if (day.equals(str(s, "day"))) return Reply.old(Store.pick(s, "Step", "Distance", "Cariello", "Items"));
            }
            return Reply.old(obj("Step", 0, "Distance", 0, "Cariello", 0, "Items", new JsonArray()));
        });

        // ---- medical records ----

        server.route("GET", Hosts.MEDICAL, "healthy-system/api/tMedicalRecords/crowdId", req -> {
            long crowdId = req.queryLong("crowdId");
            Accounts.requireMember(store, req.user(), crowdId);
            return Reply.old(Store.array(store.where("medicalRecords", "crowdId", crowdId).stream()
                    .map(r -> Store.pick(r, RECORD_FIELDS)).toList()));
        });

        server.route("POST", Hosts.MEDICAL, "healthy-system/api/tMedicalRecords/v2", req -> {
            JsonObject body = req.json();
            Accounts.requireMember(store, req.user(), num(body, "crowdId"));
            JsonObject record = obj("medicalRecordsId", store.nextId(), "crowdId", num(body, "crowdId"), "status", true,
                    "createBy", String.valueOf(req.user()));
            saveRecord(record, body);
            store.add("medicalRecords", record);
            return Reply.old(Store.pick(record, RECORD_FIELDS));
        });

        server.route("PUT", Hosts.MEDICAL, "healthy-system/api/tMedicalRecords/v2", req -> {
            JsonObject body = req.json();
            JsonObject record = store.get("medicalRecords", "medicalRecordsId", num(body, "medicalRecordsId"), "病历不存在");
            Accounts.requireMember(store, req.user(), num(record, "crowdId"));
            saveRecord(record, body);
            record.addProperty("updateBy", String.valueOf(req.user()));
            return Reply.old(Store.pick(record, RECORD_FIELDS));
        });

        server.route("DELETE", Hosts.MEDICAL, "healthy-system/api/tMedicalRecords", req -> {
            JsonObject record = store.get("medicalRecords", "medicalRecordsId", req.queryLong("medicalRecordsId"), "病历不存在");
            Accounts.requireMember(store, req.user(), num(record, "crowdId"));
            store.remove("medicalRecords", r -> r == record);
            return Reply.old(null);
        });
    }

    /** A user of the caller's household (the caller included). */
    private static JsonObject household(Store store, Request req, long userId) {
        JsonObject user = Accounts.user(store, userId);
        if (userId != req.user()) {
            JsonObject crowd = Accounts.crowdOf(store, userId);
            if (crowd == null) throw new Fail("不是该家庭组的成员");
            Accounts.requireMember(store, req.user(), num(crowd, "crowdId"));
        }
        return user;
    }

    /** The household member who wears the band. */
    private static JsonObject wearer(Store store, Request req, String imei) {
        if (imei == null || imei.isEmpty()) throw new Fail("未绑定手环");
        return household(store, req, num(store.get("users", "imei", imei, "手环未绑定"), "id"));
    }

    private static void saveRecord(JsonObject record, JsonObject body) {
        String name = str(body, "patientName");
        if (name == null || name.isBlank()) throw new Fail("请输入姓名");
        for (String f : RECORD_FIELDS) {
            if (!f.equals("medicalRecordsId") && !f.equals("crowdId") && body.has(f)) record.add(f, body.get(f).deepCopy());
        }
    }
}
