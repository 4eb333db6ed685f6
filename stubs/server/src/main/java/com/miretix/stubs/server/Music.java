// Stand-in for the app's backend, for tests and tries: the music service the voice assistant's
// player asks (iflytek/aiui/player/players/KuwoMusicRemote.kt, host api.example): a device
// activates once with its serial number, then gets the address of a song by the song's id. Its
// answers are {code: 0, msg, data}; a refusal is any other code with msg.
package com.miretix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.miretix.stubs.server.Store.obj;

final class Music implements Feature {
    @Override
    public void register(BackendServer server) {
        Store store = server.store();
        store.seed("/seed/music.json");

        server.open("POST", "/api.example/kuwo/active", req -> {
            String sn = req.formOr("serialNumber", "");
            if (sn.isEmpty()) throw new Fail("缺少设备序列号");
            if (store.find("musicDevices", "serialNumber", sn) != null) throw new Fail("该设备已被激活");
            store.add("musicDevices", obj("serialNumber", sn, "appId", req.form("appId")));
            return ok(null);
        });

        server.open("POST", "/api.example/kuwo/tranklink", req -> {
            if (store.find("musicDevices", "serialNumber", req.formOr("serialNumber", "")) == null) {
                throw new Fail("设备未激活");
            }
            JsonObject song = store.get("musicSongs", "itemid", req.form("itemid"), "歌曲不存在");
            JsonArray urls = new JsonArray();
            urls.add(Store.pick(song, "itemid", "audiopath"));
            return ok(urls);
        });
    }

    private static Reply ok(Object data) {
        return Reply.json(obj("code", 0, "msg", "success", "data", data));
    }
}
