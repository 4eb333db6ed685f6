// Stand-in for the app's backend, for tests and tries: the door-unlock QR code and its image, the
// doors a resident or a community manager may open and opening them (each opening recorded), the
// door messages (unlock and call records) and one open-door record (module_unlock:
// IQrCodeServiceApi, IUnlockService, IUnlockServiceV2).
package com.miretix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import static com.miretix.stubs.server.Store.bool;
import static com.miretix.stubs.server.Store.num;
import static com.miretix.stubs.server.Store.obj;
import static com.miretix.stubs.server.Store.str;

final class Unlock implements Feature {
    /** How long a new QR code opens doors. */
    private static final long QR_VALID_MS = 24L * 3600 * 1000;
    /** messageType of an unlock record among the door messages (1 is a call record). */
    private static final int UNLOCK_RECORD = 2;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(BackendServer server) {
        Store store = server.store();
        store.seed("/seed/unlock.json");

        server.route("POST", Hosts.QR_CODE, "guard-pke/api/v3/qrcode/get.api", req -> {
            long userId = self(req, req.queryLong("userId"));
            JsonObject code = store.find("doorQrCodes", "userId", userId);
            return Reply.ok(code == null ? new JsonObject() : Store.pick(code, "cardQrCodeUrl", "startTime", "endTime"));
        });

        server.route("POST", Hosts.QR_CODE, "guard-pke/api/v3/qrcode/create.api", req -> {
            long userId = self(req, req.queryLong("userId"));
            if (store.where("communityUsers", "userId", userId).stream()
                    .noneMatch(row -> num(row, "dpsAuditStatus") == Communities.APPROVED)) {
                throw new Fail("您还未通过社区审核，无法生成开门码");
            }
            store.remove("doorQrCodes", c -> num(c, "userId") == userId);
            long now = System.currentTimeMillis();
            JsonObject code = obj("userId", userId, "code", UUID.randomUUID().toString().replace("-", "").substring(0, 16),
                    "cardQrCodeUrl", server.url() + "files.example/qrcode/" + userId + "-" + store.nextId() + ".png",
                    "startTime", now, "endTime", now + QR_VALID_MS);
            store.add("doorQrCodes", code);
            return Reply.ok(Store.pick(code, "cardQrCodeUrl", "startTime", "endTime"));
        });

        // The image at a door code's cardQrCodeUrl: the QR of its code.
        server.open("GET", "/files.example/qrcode/{name}", req -> {
            JsonObject code = store.all("doorQrCodes").stream()
                    .filter(c -> str(c, "cardQrCodeUrl").endsWith("/" + req.param("name"))).findFirst().orElse(null);
            if (code == null) return Reply.text(404, "no door code " + req.param("name"));
            return Files.qrPng(str(code, "code"));
        });

        server.route("POST", Hosts.UNLOCK_V2, "guard-pke/api/v2/door/auth-list.api", req -> {
            long communityId = req.queryLong("communityId");
            resident(store, req.user(), communityId);
            return Reply.ok(obj("communityDoorList", doors(store, communityId)));
        });

        server.route("POST", Hosts.UNLOCK_V2, "guard-pke/api/v2/door/control.api", req -> {
            JsonObject door = store.get("communityDoors", "sn", req.query("sn"), "门禁不存在");
            long userId = self(req, req.queryLong("userId"));
            resident(store, userId, num(door, "communityId"));
            server.command("door.open sn=" + str(door, "sn") + " user=" + userId + " visitorGreenCode=" + req.queryLong("visitorGreenCode"));
            record(store, door, userId);
            return Reply.ok(null);
        });

        server.route("POST", Hosts.UNLOCK_V2, "guard-pke/api/v2/community-door/list.api", req -> {
            long communityId = req.queryLong("communityId");
            manager(store, req.user(), communityId);
            return Reply.ok(obj("communityDoorList", doors(store, communityId)));
        });

        server.route("POST", Hosts.UNLOCK_V2, "guard-pke/api/v2/community-door/control.api", req -> {
            JsonObject door = store.get("communityDoors", "sn", req.query("sn"), "门禁不存在");
            long managerId = self(req, req.queryLong("managerId"));
            manager(store, managerId, num(door, "communityId"));
            server.command("door.open sn=" + str(door, "sn") + " manager=" + managerId + " visitorGreenCode=" + req.queryLong("visitorGreenCode"));
            record(store, door, managerId);
            return Reply.ok(null);
        });

        server.route("POST", Hosts.UNLOCK, "guard-pke/api/v1/message/getMessageList.api", req -> {
            long receiver = self(req, req.queryLong("receiver"));
            long type = req.queryLong("type");
            return Reply.ok(page(store.where("doorMessages", "receiver", receiver).stream()
                    .filter(m -> num(m, "messageType") == type), req));
        });

        server.route("POST", Hosts.UNLOCK_V2, "guard-pke/api/v3/message/cm/getMessageList.api", req -> {
            long communityId = req.queryLong("communityId");
            long type = req.queryLong("type");
            boolean dangerOnly = req.queryLong("hasDanger") == 1;
            manager(store, req.user(), communityId);
            return Reply.ok(page(store.where("doorMessages", "communityId", communityId).stream()
                    .filter(m -> num(m, "messageType") == type && (!dangerOnly || bool(m, "hasDanger"))), req));
        });

        server.route("POST", Hosts.UNLOCK_V2, "guard-pke/api/v2/record/findById.api", req -> {
            JsonObject record = store.get("openDoorRecords", "openDoorRecordId", req.queryLong("openDoorRecordId"), "开门记录不存在");
            long communityId = num(record, "communityId");
            if (num(record, "userId") != req.user()) manager(store, req.user(), communityId);
            JsonObject info = Store.pick(record, "dangerTip", "deviceName", "hasDanger", "healthHs", "healthHsResult", "healthType",
                    "healthYm", "idcardno", "imagesUrl", "name", "openDoor", "openDoorTime", "personnelType", "phone",
                    "recognizeType", "temperature");
            info.add("communityType", Communities.community(store, communityId).get("communityType"));
            return Reply.ok(info);
        });
    }

    /**
     * Records the user's opening of the door from the app, now: an open-door record and the unlock
     * record (a door message to the user, in the door's community) that leads to it.
     */
    static void record(Store store, JsonObject door, long userId) {
        JsonObject user = Accounts.user(store, userId);
        long communityId = num(door, "communityId");
        long id = store.nextId();
        String name = str(user, "realName");
        store.add("openDoorRecords", obj("openDoorRecordId", id, "userId", userId, "communityId", communityId,
                "deviceName", str(door, "robotName"), "openDoorTime", LocalDateTime.now().format(TIME), "openDoor", 0,
                "name", name, "phone", str(user, "mobile"), "recognizeType", "手机开门", "hasDanger", false, "imagesUrl", ""));
        store.add("doorMessages", obj("messageId", store.nextId(), "receiver", userId, "communityId", communityId,
                "messageType", UNLOCK_RECORD, "messageTypeId", id, "messageContent", name + " 在" + str(door, "robotName") + "手机开门",
                "createTime", System.currentTimeMillis() / 1000, "hasDanger", false));
    }

    /** The id a call names for its caller, which must be the signed-in user. */
    private static long self(Request req, long id) {
        if (id != req.user()) throw new Fail("只能以自己的身份操作");
        return id;
    }

    private static void resident(Store store, long userId, long communityId) {
        JsonObject row = Communities.membership(store, userId, communityId);
        if (row == null || num(row, "dpsAuditStatus") != Communities.APPROVED) throw new Fail("您没有该社区的开门权限");
    }

    private static void manager(Store store, long userId, long communityId) {
        if (store.where("communityManagers", "userId", userId).stream().noneMatch(m -> num(m, "communityId") == communityId)) {
            throw new Fail("您不是该社区的管理员");
        }
    }

    /** The community's doors as DoorV2. */
    private static JsonArray doors(Store store, long communityId) {
        return Store.array(store.where("communityDoors", "communityId", communityId).stream()
                .map(d -> Store.pick(d, "robotName", "sn", "visitorGreenCode")).toList());
    }

    /** One page (from 1) of messages as MessageV2, newest first. */
    private static JsonArray page(Stream<JsonObject> messages, Request req) {
        int index = Math.max(req.queryIntOr("pageIndex", 1), 1);
        int size = req.queryIntOr("pageSize", 20);
        List<JsonObject> list = messages.sorted(Comparator.comparingLong((JsonObject m) -> num(m, "createTime")).reversed())
                .skip((long) (index - 1) * size).limit(size)
                .map(m -> Store.pick(m, "createTime", "hasDanger", "healthType", "messageContent", "messageId", "messageType",
                        "messageTypeId", "temperature"))
                .toList();
        return Store.array(list);
    }
}
