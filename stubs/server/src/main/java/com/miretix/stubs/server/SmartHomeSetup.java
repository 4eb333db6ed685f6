// Stand-in for the app's backend, for tests and tries: the smart home's setup (ISmartHomeApi):
// a device's name and room, the devices an alarm device links, scenes added, edited and deleted,
// the household's smart-home account, and the alarm and SMS settings.
package com.miretix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.List;

import static com.miretix.stubs.server.Store.bool;
import static com.miretix.stubs.server.Store.num;
import static com.miretix.stubs.server.Store.obj;
import static com.miretix.stubs.server.Store.str;

final class SmartHomeSetup implements Feature {
    private static final List<String> ALARM_FIELDS = List.of("isHealth", "isIllegal", "isHome", "duration", "isSms", "smsType");

    @Override
    public void register(BackendServer server) {
        Store store = server.store();
        store.seed("/seed/smarthome.json");
        List<String> hosts = Hosts.SMART_HOME;

        // A device's new alias or room (updateDeviceName and updateroom share the path).
        server.route("PUT", hosts, "healthy-system/api/tAppliances/v2", req -> {
            JsonObject body = req.json();
            JsonObject d = device(store, req, num(body, "id"));
            if (body.has("alias")) d.addProperty("alias", str(body, "alias"));
            if (body.has("appliancesRoom")) {
                long roomId = num(body.getAsJsonObject("appliancesRoom"), "appliancesRoomId");
                JsonObject room = store.get("applianceRooms", "appliancesRoomId", roomId, "房间不存在");
                if (num(room, "crowdId") != num(d, "crowdId")) throw new Fail("房间不存在");
                d.addProperty("appliancesRoomId", roomId);
            }
            return Reply.old(null);
        });

        // The devices an alarm device switches when it goes off: the list replaces the former one.
        server.route("POST", hosts, "healthy-system/api/tAppliancesJoin/{crowdId}/{apId}/{cmdcode}", req -> {
            long crowdId = req.paramLong("crowdId");
            JsonObject d = device(store, req, req.paramLong("apId"));
            if (num(d, "crowdId") != crowdId) throw new Fail("设备不存在");
            JsonArray joins = JsonParser.parseString(new String(req.body(), StandardCharsets.UTF_8)).getAsJsonArray();
            store.remove("applianceJoins", j -> num(j, "apId") == num(d, "id"));
            for (JsonElement e : joins) {
                JsonObject other = device(store, req, num(e.getAsJsonObject(), "joinApId"));
                store.add("applianceJoins", obj("id", store.nextId(), "crowdId", crowdId, "apId", num(d, "id"),
                        "joinApId", num(other, "id"), "cmdcode", req.param("cmdcode"),
                        "joinDeviceState", bool(e.getAsJsonObject(), "joinDeviceState")));
            }
            return Reply.old(null);
        });

        server.route("POST", hosts, "healthy-system/api/tScene/v2/addScene", req -> {
            JsonObject body = req.json();
            long crowdId = num(body, "crowdId");
            Accounts.requireMember(store, req.user(), crowdId);
            long id = store.nextId();
            JsonObject scene = obj("id", id, "crowdId", crowdId, "sceneName", str(body, "sceneName"), "instruct", false,
                    "status", true, "icon", "", "innerIcon", "", "nameChange", true);
            scene.add("tsceneAppliances", steps(store, req, id, body));
            store.add("scenes", scene);
            return Reply.old(SmartHome.scene(scene));
        });

        server.route("PUT", hosts, "healthy-system/api/tScene/updateScene", req -> {
            JsonObject body = req.json();
            JsonObject scene = scene(store, req, num(body, "id"));
            scene.addProperty("sceneName", str(body, "sceneName"));
            scene.add("tsceneAppliances", steps(store, req, num(scene, "id"), body));
            return Reply.old(null);
        });

        server.route("DELETE", hosts, "healthy-system/api/tScene/{id}", req -> {
            long id = req.paramLong("id");
            scene(store, req, id);
            store.remove("scenes", s -> num(s, "id") == id);
            return Reply.old(null);
        });

        server.route("GET", hosts, "healthy-system/api/tHomekitUser/getHomekitUser", req -> {
            long crowdId = req.queryLong("crowdId");
            Accounts.requireMember(store, req.user(), crowdId);
            JsonObject account = account(store, crowdId, req.query("factoryType"));
            return Reply.old(account == null ? null : Store.pick(account, "id", "userId", "username", "password", "status"));
        });

        server.route("POST", hosts, "healthy-system/api/tHomekitUser/v2/bindHomekit", req -> {
            long crowdId = req.formLong("crowdId");
            String factoryType = req.form("factoryType");
            Accounts.requireMember(store, req.user(), crowdId);
            if (account(store, crowdId, factoryType) != null) throw new Fail("该家庭已绑定智能家居账号");
            store.add("homekitUsers", obj("id", store.nextId(), "crowdId", crowdId, "userId", req.user(),
                    "username", req.form("username"), "password", req.form("password"), "status", true,
                    "factoryType", factoryType, "extend", req.formOr("extend", "")));
            return Reply.old(null);
        });

        // Unbinding clears the household's scenes, as the app's confirmation says.
        server.route("GET", hosts, "healthy-system/api/tHomekitUser/unbindHomekit", req -> {
            long crowdId = req.queryLong("crowdId");
            String factoryType = req.query("factoryType");
            Accounts.requireMember(store, req.user(), crowdId);
            if (account(store, crowdId, factoryType) == null) throw new Fail("未绑定智能家居账号");
            store.remove("homekitUsers", a -> num(a, "crowdId") == crowdId && factoryType.equals(str(a, "factoryType")));
            store.remove("scenes", s -> num(s, "crowdId") == crowdId);
            return Reply.old(null);
        });

        server.route("GET", hosts, "healthy-system/api/tSetAlarm/getSetAlarm", req -> {
            long crowdId = req.queryLong("crowdId");
            Accounts.requireMember(store, req.user(), crowdId);
            JsonObject set = store.get("setAlarms", "crowdId", crowdId, "未找到报警设置");
            boolean imei = store.where("crowdUsers", "crowdId", crowdId).stream()
                    .map(cu -> str(Accounts.user(store, num(cu, "userId")), "imei"))
                    .anyMatch(i -> i != null && !i.isEmpty());
            boolean homekit = !store.where("homekitUsers", "crowdId", crowdId).isEmpty();
            JsonObject setAlarm = Store.pick(set, "id", "deviceId");
            ALARM_FIELDS.forEach(f -> setAlarm.add(f, set.get(f)));
            return Reply.old(obj("imeiIsExist", imei, "homekitUserIsExist", homekit, "setAlarm", setAlarm));
        });

        // Changes the settings the body names, by the record's id.
        server.route("PUT", hosts, "healthy-system/api/tSetAlarm/updateSetAlarm", req -> {
            JsonObject body = req.json();
            JsonObject set = store.get("setAlarms", "id", num(body, "id"), "未找到报警设置");
            Accounts.requireMember(store, req.user(), num(set, "crowdId"));
            for (String f : ALARM_FIELDS) if (body.has(f)) set.add(f, body.get(f));
            return Reply.old(null);
        });
    }

    private static JsonObject device(Store store, Request req, long id) {
        JsonObject d = store.get("appliances", "id", id, "设备不存在");
        Accounts.requireMember(store, req.user(), num(d, "crowdId"));
        return d;
    }

    private static JsonObject scene(Store store, Request req, long id) {
        JsonObject s = store.get("scenes", "id", id, "场景不存在");
        Accounts.requireMember(store, req.user(), num(s, "crowdId"));
        return s;
    }

    private static JsonObject account(Store store, long crowdId, String factoryType) {
        return store.where("homekitUsers", "crowdId", crowdId).stream()
                .filter(a -> factoryType.equals(str(a, "factoryType"))).findFirst().orElse(null);
    }

    /** A scene's steps from the devices of the body's "tas", each set to the state it carries. */
    private static JsonArray steps(Store store, Request req, long sceneId, JsonObject body) {
        JsonArray steps = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("tas")) {
            JsonObject d = device(store, req, num(e.getAsJsonObject(), "id"));
            boolean state = bool(e.getAsJsonObject(), "state");
            steps.add(obj("id", store.nextId(), "apId", num(d, "id"), "cmdcode", str(d, "cmdcode"), "cmdName", str(d, "alias"),
                    "state", state, "factoryType", str(d, "factoryType"), "appliancesType", str(d, "appliancesType"),
                    "sceneId", sceneId, "gpsId", 0));
        }
        return steps;
    }
}
