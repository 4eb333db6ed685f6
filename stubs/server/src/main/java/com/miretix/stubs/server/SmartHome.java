// Stand-in for the app's backend, for tests and tries: the smart-home tab's reads (homes, rooms,
// devices, device detail and alarms, scenes), the chosen home, switching a device and running a
// scene (ISmartHomeApi).
package com.miretix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static com.miretix.stubs.server.Store.bool;
import static com.miretix.stubs.server.Store.num;
import static com.miretix.stubs.server.Store.obj;
import static com.miretix.stubs.server.Store.str;

final class SmartHome implements Feature {
    @Override
    public void register(BackendServer server) {
        Store store = server.store();
        List<String> hosts = Hosts.SMART_HOME;

        server.route("GET", hosts, "healthy-system/api/v1/tAppliances/homekitUsers", req -> {
            long userId = req.queryLongOr("userId", req.user());
            List<JsonObject> memberships = store.where("crowdUsers", "userId", userId);
            long last = num(Accounts.user(store, userId), "lastHomeCrowdId");
            boolean lastFound = memberships.stream().anyMatch(cu -> num(cu, "crowdId") == last);
            JsonArray homes = new JsonArray();
            for (JsonObject cu : memberships) {
                long crowdId = num(cu, "crowdId");
                JsonObject crowd = store.get("crowds", "crowdId", crowdId, "家庭组不存在");
                boolean pick = lastFound ? crowdId == last : homes.isEmpty();
                homes.add(obj("homeName", str(crowd, "homeName"), "crowdId", crowdId, "isManage", num(cu, "isManage"), "pick", pick));
            }
            return Reply.ok(homes);
        });

        server.route("GET", hosts, "healthy-system/api/v1/recordLastHomeKit", req -> {
            long userId = req.queryLongOr("userId", req.user());
            long crowdId = req.queryLong("crowdId");
            Accounts.requireMember(store, userId, crowdId);
            Accounts.user(store, userId).addProperty("lastHomeCrowdId", crowdId);
            return Reply.ok(null);
        });

        server.route("GET", hosts, "healthy-system/api/tScene/v2/queryScene", req -> {
            long crowdId = req.queryLong("crowdId");
            Accounts.requireMember(store, req.user(), crowdId);
            return Reply.old(Store.array(store.where("scenes", "crowdId", crowdId).stream().map(SmartHome::scene).toList()));
        });

        server.route("GET", hosts, "healthy-system/api/tAppliancesRoom/list", req -> {
            JsonArray rooms = new JsonArray();
            for (JsonObject cu : store.where("crowdUsers", "userId", req.user())) {
                store.where("applianceRooms", "crowdId", num(cu, "crowdId")).forEach(r -> rooms.add(room(r)));
            }
            return Reply.old(rooms);
        });

        server.route("GET", hosts, "healthy-system/api/tAppliancesRoom/crowdId", req -> {
            long crowdId = req.queryLong("crowdId");
            Accounts.requireMember(store, req.user(), crowdId);
            return Reply.old(Store.array(store.where("applianceRooms", "crowdId", crowdId).stream().map(SmartHome::room).toList()));
        });

        server.route("GET", hosts, "healthy-system/api/v2/tAppliances", req -> {
            long crowdId = req.queryLong("crowdId");
            long roomId = req.queryLongOr("appliancesRoomId", 0L);
            Accounts.requireMember(store, req.user(), crowdId);
            return Reply.ok(Store.array(store.where("appliances", "crowdId", crowdId).stream()
                    .filter(d -> roomId == 0 || num(d, "appliancesRoomId") == roomId)
                    .map(d -> device(store, d)).toList()));
        });

        server.route("GET", hosts, "healthy-system/api/tAppliances/getTuyaDeviceDetail", req -> {
            JsonObject d = ownDevice(store, req, req.queryLong("id"));
            JsonObject detail = Store.pick(d, "id", "cmdcode", "icon", "state", "online", "alias", "factoryType", "switchType", "crowdId");
            detail.add("appliancesRoom", roomOf(store, d));
            detail.add("commandDetails", d.has("commandDetails") ? d.get("commandDetails").deepCopy() : new JsonArray());
            JsonArray joins = new JsonArray();
            for (JsonObject j : store.where("applianceJoins", "apId", num(d, "id"))) {
                JsonObject other = store.find("appliances", "id", num(j, "joinApId"));
                if (other == null) continue;
                joins.add(obj("alias", str(other, "alias"), "joinApId", num(other, "id"),
                        "roomName", str(roomOf(store, other), "roomName"), "joinDeviceState", bool(j, "joinDeviceState")));
            }
            detail.add("joinDeviceList", joins);
            detail.addProperty("joinNumber", joins.size());
            return Reply.old(detail);
        });

        server.route("GET", hosts, "healthy-system/api/tAlarmInfo/alarmInfosByDeviceId", req -> {
            JsonObject own = Accounts.crowdOf(store, req.user());
            long crowdId = req.queryLongOr("crowdId", own == null ? 0 : num(own, "crowdId"));
            String deviceId = req.query("deviceId");
            Accounts.requireMember(store, req.user(), crowdId);
            return Reply.old(Store.array(store.where("alarmInfos", "crowdId", crowdId).stream()
                    .filter(a -> deviceId.equals(str(a, "alarmDeviceId")))
                    .map(Robots::alarm).toList()));
        });

        server.route("PUT", hosts, "healthy-system/api/tAppliances/update", req -> {
            JsonObject d = ownDevice(store, req, req.formLong("id"));
            boolean state = req.formBool("state");
            switchDevice(server, d, state);
            return Reply.old(null);
        });

        server.route("POST", hosts, "healthy-system/api/tScene/controlScene", req -> {
            JsonObject scene = store.get("scenes", "id", req.formLong("id"), "场景不存在");
            Accounts.requireMember(store, req.user(), num(scene, "crowdId"));
            boolean instruct = req.formBool("instruct");
            scene.addProperty("instruct", instruct);
            server.command("scene.run id=" + num(scene, "id") + " name=" + str(scene, "sceneName") + " instruct=" + instruct);
            if (instruct) {
                for (JsonElement e : scene.getAsJsonArray("tsceneAppliances")) {
                    JsonObject step = e.getAsJsonObject();
                    JsonObject d = store.find("appliances", "id", num(step, "apId"));
                    if (d != null) switchDevice(server, d, bool(step, "state"));
                }
            }
            return Reply.old(null);
        });
    }

    /** Sends the switch to the device and keeps its new state. */
    private static void switchDevice(BackendServer server, JsonObject d, boolean state) {
        d.addProperty("state", state);
        server.command("device.switch id=" + num(d, "id") + " cmdcode=" + str(d, "cmdcode") + " state=" + (state ? "on" : "off"));
    }

    /** A device of one of the caller's households. */
    private static JsonObject ownDevice(Store store, Request req, long id) {
        JsonObject d = store.get("appliances", "id", id, "设备不存在");
        Accounts.requireMember(store, req.user(), num(d, "crowdId"));
        return d;
    }

    /** A room as the bean AppliancesRoom. */
    private static JsonObject room(JsonObject r) {
        return obj("appliancesRoomId", num(r, "appliancesRoomId"), "roomName", str(r, "roomName"), "ischeck", false);
    }

    private static JsonObject roomOf(Store store, JsonObject device) {
        JsonObject r = store.find("applianceRooms", "appliancesRoomId", num(device, "appliancesRoomId"));
        return r == null ? obj("appliancesRoomId", 0, "roomName", "", "ischeck", false) : room(r);
    }

    /** A device as the bean SmarthomeDevice. */
    private static JsonObject device(Store store, JsonObject d) {
        JsonObject bean = Store.pick(d, "id", "cmdcode", "name", "state", "icon", "alias", "factoryType", "switchType",
                "appliancesType", "crowdId", "online");
        bean.add("appliancesRoom", roomOf(store, d));
        bean.addProperty("ischeck", false);
        bean.addProperty("joinNumber", store.where("applianceJoins", "apId", num(d, "id")).size());
        return bean;
    }

    /** A scene as the bean SceneList. */
    static JsonObject scene(JsonObject s) {
        return Store.pick(s, "id", "sceneName", "instruct", "crowdId", "tsceneAppliances", "status", "icon", "innerIcon", "nameChange");
    }
}
