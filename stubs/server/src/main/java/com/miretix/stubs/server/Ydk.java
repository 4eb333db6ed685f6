// Stand-in for the YDK face/door terminal the app relays MQTT commands to (module_mqtt/net/IYDKService.kt):
// a device on the LAN, reached under its address as host. It keeps persons and faces, records the
// door, person and face commands, and answers as the terminal does: {result 1, success true, data}
// or {result 0, success false, msg}. Every call but getDeviceKey needs the device's pass.
package com.miretix.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import static com.miretix.stubs.server.Store.obj;
import static com.miretix.stubs.server.Store.str;

final class Ydk implements Feature {
    private static final List<String> HOSTS = List.of("192.168.3.49:8090");
    private static final Gson GSON = new Gson();

    private interface Call {
        Object answer(Request req);
    }

    @Override
    public void register(BackendServer server) {
        Store store = server.store();
        store.seed("/seed/ydk.json");
        JsonObject device = store.all("ydkDevice").get(0);

        device(server, device, "/getDeviceKey", false, req -> str(device, "deviceKey"));

        device(server, device, "device/openDoorControl", true, req -> {
            server.command("ydk.door.open");
            return null;
        });

        device(server, device, "person/create", true, req -> {
            JsonObject person = JsonParser.parseString(req.query("person")).getAsJsonObject();
            String id = str(person, "id");
            if (id == null || id.isEmpty()) person.addProperty("id", id = String.valueOf(store.nextId()));
            if (store.find("ydkPersons", "id", id) != null) throw new Fail("人员ID已存在");
            store.add("ydkPersons", person);
            server.command("ydk.person.create id=" + id);
            return person;
        });

        device(server, device, "person/update", true, req -> {
            JsonObject person = JsonParser.parseString(req.query("person")).getAsJsonObject();
            String id = str(person, "id");
            store.get("ydkPersons", "id", id, "人员不存在");
            store.remove("ydkPersons", p -> id.equals(str(p, "id")));
            store.add("ydkPersons", person);
            server.command("ydk.person.update id=" + id);
            return person;
        });

        device(server, device, "person/find", true, req -> {
            String id = req.queryOr("id", "-1");
            return id.equals("-1") ? store.all("ydkPersons") : store.get("ydkPersons", "id", id, "人员不存在");
        });

        device(server, device, "person/delete", true, req -> {
            String id = req.queryOr("id", "-1");
            if (!id.equals("-1")) store.get("ydkPersons", "id", id, "人员不存在");
            store.remove("ydkPersons", p -> id.equals("-1") || id.equals(str(p, "id")));
            store.remove("ydkFaces", f -> id.equals("-1") || id.equals(str(f, "personId")));
            server.command("ydk.person.delete id=" + id);
            return null;
        });

        device(server, device, "face/create", true, req -> {
            String personId = req.query("personId");
            store.get("ydkPersons", "id", personId, "人员不存在");
            String faceId = req.queryOr("faceId", "");
            if (faceId.isEmpty()) faceId = String.valueOf(store.nextId());
            if (req.query("imgBase64").isEmpty()) throw new Fail("照片为空");
            store.add("ydkFaces", obj("personId", personId, "faceId", faceId));
            server.command("ydk.face.create person=" + personId + " face=" + faceId);
            return faceId;
        });

        device(server, device, "face/update", true, req -> {
            String personId = req.query("personId");
            String faceId = req.query("faceId");
            if (store.where("ydkFaces", "personId", personId).stream().noneMatch(f -> faceId.equals(str(f, "faceId")))) {
                throw new Fail("人脸不存在");
            }
            if (req.query("imgBase64").isEmpty()) throw new Fail("照片为空");
            server.command("ydk.face.update person=" + personId + " face=" + faceId);
            return faceId;
        });

        device(server, device, "face/deletePerson", true, req -> {
            String personId = req.query("personId");
            store.get("ydkPersons", "id", personId, "人员不存在");
            store.remove("ydkFaces", f -> personId.equals(str(f, "personId")));
            server.command("ydk.face.delete person=" + personId);
            return null;
        });
    }

    /** A terminal route: checks the pass where needed and wraps the answer or the refusal. */
    private static void device(BackendServer server, JsonObject device, String path, boolean pass, Call call) {
        server.open("POST", HOSTS, path, req -> {
            JsonObject reply = obj("result", 0, "success", false, "msg", "", "time", System.currentTimeMillis());
            try {
                if (pass && !req.queryOr("pass", "").equals(str(device, "pass"))) throw new Fail("密码错误");
                reply.add("data", GSON.toJsonTree(call.answer(req)));
                reply.addProperty("result", 1);
                reply.addProperty("success", true);
            } catch (Fail f) {
                reply.addProperty("msg", f.getMessage());
            }
            return Reply.json(reply);
        });
    }
}
