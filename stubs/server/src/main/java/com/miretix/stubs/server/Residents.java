// Stand-in for the app's backend, for tests and tries: a user's residencies in communities (bind,
// edit, delete, with the buildings and rooms to pick from), the visitors a resident registers (with
// their pass QR image), and the family members whose faces go to the community doors
// (IBindCommunityApi, IVisitorService, IFamilyService).
package com.miretix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static com.miretix.stubs.server.Store.num;
import static com.miretix.stubs.server.Store.obj;
import static com.miretix.stubs.server.Store.str;

final class Residents implements Feature {
    /** dpsAuditStatus of a residency waiting for the community's review. */
    private static final int REVIEWING = 1;
    /** IBindCommunityApi.findBuilding: sbType 3 lists the level of the building given, else its children. */
    private static final int SB_LEVEL = 3;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The fields of a residency that addUser and updateUser send. */
    private static final String[] BIND_FIELDS = {"cardNo", "dpsStoreyNum", "dpsTenantExpireTime", "dpsType", "picUri",
            "realName", "sbIdCode", "sbRoomId", "storiedBuildingId", "roomNum", "sex"};

    @Override
    public void register(BackendServer server) {
        Store store = server.store();
        store.seed("/seed/residents.json");

        // ---- residencies (BindCommunityBean) ----

        server.route("POST", Hosts.COMMUNITY, "/guard-ums/api/v3/user/findById.api", req -> {
            long userId = self(req, req.queryLong("userId"));
            JsonObject row = current(store, userId);
            if (row == null) throw new Fail("您还未绑定社区");
            JsonObject bean = Store.pick(row, BIND_FIELDS);
            bean.add("tenantContractImgs", row.get("tenantContractImgs"));
            bean.addProperty("dpsAuditContent", str(row, "dpsAuditContent"));
            JsonObject community = Communities.community(store, num(row, "communityId"));
            for (String f : List.of("communityId", "communityName", "communityType", "province", "city", "area")) {
                bean.add(f, community.get(f));
            }
            bean.addProperty("userId", userId);
            return Reply.ok(bean);
        });

        server.route("POST", Hosts.COMMUNITY, "guard-ums/api/v2/user/addUser.api", req -> {
            long userId = self(req, req.queryLong("userId"));
            long communityId = req.queryLong("communityId");
            Communities.community(store, communityId);
            if (Communities.membership(store, userId, communityId) != null) throw new Fail("您已绑定该社区");
            JsonObject user = Accounts.user(store, userId);
            JsonObject row = obj("userId", userId, "communityId", communityId, "phone", str(user, "mobile"),
                    "nickname", str(user, "nickName"), "personId", "P" + userId, "dpsTenantStatus", 1);
            fill(row, req);
            store.add("communityUsers", row);
            return Reply.ok(null);
        });

        server.route("POST", Hosts.COMMUNITY, "guard-ums/api/v2/user/updateUser.api", req -> {
            long userId = self(req, req.queryLong("userId"));
            long communityId = req.queryLong("communityId");
            Communities.community(store, communityId);
            JsonObject row = Communities.membership(store, userId, communityId);
            // Another community chosen in the form moves the residency being edited there.
            if (row == null) row = current(store, userId);
            if (row == null) throw new Fail("您还未绑定社区");
            row.addProperty("communityId", communityId);
            fill(row, req);
            return Reply.ok(null);
        });

        server.route("POST", Hosts.COMMUNITY, "/guard-ums/api/v1/user/delete.api", req -> {
            long userId = self(req, req.queryLong("userId"));
            long communityId = req.queryLong("communityId");
            if (store.remove("communityUsers", r -> num(r, "userId") == userId && num(r, "communityId") == communityId) == 0) {
                throw new Fail("未绑定该社区");
            }
            JsonObject user = Accounts.user(store, userId);
            if (num(user, "lastCommunityId") == communityId) user.addProperty("lastCommunityId", 0);
            return Reply.ok(null);
        });

        server.route("POST", Hosts.COMMUNITY, "guard-ums/api/v1/cm/sb/find.api", req -> {
            long communityId = req.queryLong("communityId");
            Communities.community(store, communityId);
            long pid = req.queryLong("storiedBuildingId");
            if (req.queryLong("sbType") == SB_LEVEL) pid = num(store.get("storiedBuildings", "storiedBuildingId", pid, "楼栋不存在"), "sbPid");
            long parent = pid;
            return Reply.ok(obj("sbVoList", Store.array(store.where("storiedBuildings", "communityId", communityId).stream()
                    .filter(b -> num(b, "sbPid") == parent)
                    .map(b -> Store.pick(b, "sbName", "sbPid", "storiedBuildingId", "hasChildren", "sbIdCode", "sbGrade")).toList())));
        });

        server.route("POST", Hosts.COMMUNITY, "guard-ums/api/v1/cm/room/find.api", req -> {
            long sbId = req.queryLong("sbId");
            store.get("storiedBuildings", "storiedBuildingId", sbId, "楼栋不存在");
            List<JsonObject> rooms = store.where("buildingRooms", "sbId", sbId);
            return Reply.ok(obj("records", rooms, "total", rooms.size()));
        });

        // ---- visitors (Visitant) ----

        server.route("POST", Hosts.VISITOR, "guard-ums/api/v2/visitant/list.api", req -> {
            long userId = self(req, req.queryLong("inviterUserId"));
            int page = Math.max(req.queryIntOr("page", 1), 1);
            int size = req.queryIntOr("size", 20);
            List<JsonObject> all = store.where("visitants", "inviterUserId", userId);
            all.sort(Comparator.comparingLong((JsonObject v) -> num(v, "visitantId")).reversed());
            return Reply.ok(obj("total", all.size(), "visitantLists",
                    all.stream().skip((long) (page - 1) * size).limit(size).map(Residents::visitant).toList()));
        });

        server.route("POST", Hosts.VISITOR, "guard-ums/api/v2/visitant/rs/save.api", req -> {
            long userId = self(req, req.queryLong("inviterUserId"));
            long communityId = req.queryLong("communityId");
            JsonObject row = Communities.membership(store, userId, communityId);
            if (row == null || num(row, "dpsAuditStatus") != Communities.APPROVED) throw new Fail("您没有该社区的访客权限");
            LocalDateTime visit = LocalDateTime.parse(req.query("visitTime"), TIME);
            long id = store.nextId();
            store.add("visitants", obj("visitantId", id, "inviterUserId", userId, "communityId", communityId,
                    "communityName", str(Communities.community(store, communityId), "communityName"), "realName", req.query("realName"), "mobile", req.query("mobile"), "visitTime", visit.format(TIME),
                    "leaveTime", visit.plusDays(1).format(TIME), "visitNote", req.query("visitNote"),
                    "passCode", UUID.randomUUID().toString().replace("-", "").substring(0, 16),
                    "cardQrCodeUrl", server.url() + "files.example/visitor/qrcode/" + id + ".png"));
            List<String> doors = store.where("communityDoors", "communityId", communityId).stream().map(d -> str(d, "robotName")).toList();
            server.command("visitor.pass community=" + communityId + " visitant=" + id);
            return Reply.ok(obj("result", "1", "robotName", doors, "time", System.currentTimeMillis(), "visitantId", id));
        });

        server.route("POST", Hosts.VISITOR, "guard-ums/api/v2/visitant/find.api", req -> {
            JsonObject v = store.get("visitants", "visitantId", req.queryLong("visitantId"), "访客记录不存在");
            self(req, num(v, "inviterUserId"));
            return Reply.ok(visitant(v));
        });

        // The visitor's pass: the QR of its pass code.
        server.open("GET", "/files.example/visitor/qrcode/{name}", req -> {
            JsonObject v = store.get("visitants", "visitantId", req.param("name").replace(".png", ""), "访客记录不存在");
            return Files.qrPng(str(v, "passCode"));
        });

        // ---- family members (FamilyBean); their faces are sent to the doors of the user's communities ----

        server.route("POST", Hosts.FAMILY, "guard-ums/api/v1/user/member/findUserMemberList.api", req -> {
            long userId = self(req, req.queryLong("userId"));
            int page = Math.max(req.queryIntOr("page", 1), 1);
            int size = req.queryIntOr("size", 10);
            List<JsonObject> all = store.where("userMembers", "userId", userId);
            return Reply.ok(obj("total", all.size(), "userMembersList",
                    all.stream().skip((long) (page - 1) * size).limit(size).toList()));
        });

        server.route("POST", Hosts.FAMILY, "guard-ums/api/v1/user/member/findOne.api", req ->
                Reply.ok(member(store, req, req.queryLong("id"))));

        server.route("POST", Hosts.FAMILY, "guard-ums/api/v1/user/member/addUserMember.api", req -> {
            long userId = self(req, req.queryLong("userId"));
            JsonObject member = obj("id", store.nextId(), "userId", userId);
            saveMember(server, member, req);
            store.add("userMembers", member);
            return Reply.ok(null);
        });

        server.route("POST", Hosts.FAMILY, "guard-ums/api/v1/user/member/updateUserMember.api", req -> {
            saveMember(server, member(store, req, req.queryLong("id")), req);
            return Reply.ok(null);
        });

        server.route("POST", Hosts.FAMILY, "guard-ums/api/v1/user/member/deleteOne.api", req -> {
            JsonObject member = member(store, req, req.queryLong("id"));
            store.remove("userMembers", m -> m == member);
            return Reply.ok(null);
        });

        server.route("POST", Hosts.FAMILY, "guard-ums/api/v1/user/member/userMemberAgainSync.api", req -> {
            JsonObject member = member(store, req, req.queryLong("id"));
            String sn = req.query("sn");
            for (var e : member.getAsJsonArray("syncDevices")) {
                JsonObject device = e.getAsJsonObject();
                if (!sn.equals(str(device, "sn"))) continue;
                server.command("face.sync sn=" + sn + " member=" + num(member, "id"));
                device.addProperty("synchState", 1);
                device.addProperty("failureReasons", "");
                return Reply.ok(null);
            }
            throw new Fail("该设备未同步此成员");
        });
    }

    /** The id a call names for its caller, which must be the signed-in user. */
    private static long self(Request req, long id) {
        if (id != req.user()) throw new Fail("只能以自己的身份操作");
        return id;
    }

    /** The residency being edited: the one in the last chosen community, else the first. */
    private static JsonObject current(Store store, long userId) {
        List<JsonObject> rows = store.where("communityUsers", "userId", userId);
        long last = num(Accounts.user(store, userId), "lastCommunityId");
        return rows.stream().filter(r -> num(r, "communityId") == last).findFirst().orElse(rows.isEmpty() ? null : rows.get(0));
    }

    /** The form's fields onto the residency, which then waits for the community's review. */
    private static void fill(JsonObject row, Request req) {
        if (req.query("realName").isBlank() || req.query("cardNo").isBlank()) throw new Fail("请填写姓名和身份证号");
        for (String f : BIND_FIELDS) row.addProperty(f, req.query(f));
        for (String f : List.of("dpsType", "sbRoomId", "storiedBuildingId", "sex")) row.addProperty(f, req.queryLong(f));
        JsonArray images = new JsonArray();
        req.queryAll("tenantContractImgs").forEach(images::add);
        row.add("tenantContractImgs", images);
        row.addProperty("dpsAuditStatus", REVIEWING);
        row.addProperty("dpsAuditContent", "");
    }

    private static JsonObject visitant(JsonObject v) {
        return Store.pick(v, "visitantId", "communityId", "communityName", "realName", "mobile", "visitTime", "leaveTime",
                "visitNote", "cardQrCodeUrl");
    }

    private static JsonObject member(Store store, Request req, long id) {
        JsonObject member = store.get("userMembers", "id", id, "家人不存在");
        self(req, num(member, "userId"));
        return member;
    }

    /** Name and face from the call; the face then goes to every door of the user's approved communities. */
    private static void saveMember(BackendServer server, JsonObject member, Request req) {
        String name = req.query("name").trim();
        String picUri = req.query("picUri");
        if (name.isEmpty()) throw new Fail("请输入家人姓名");
        if (picUri.isBlank()) throw new Fail("请上传家人人脸照片");
        member.addProperty("name", name);
        member.addProperty("picUri", picUri);
        JsonArray devices = new JsonArray();
        Store store = server.store();
        for (JsonObject row : store.where("communityUsers", "userId", num(member, "userId"))) {
            if (num(row, "dpsAuditStatus") != Communities.APPROVED) continue;
            JsonObject community = Communities.community(store, num(row, "communityId"));
            for (JsonObject door : store.where("communityDoors", "communityId", num(row, "communityId"))) {
                server.command("face.sync sn=" + str(door, "sn") + " member=" + num(member, "id"));
                devices.add(obj("communityId", num(row, "communityId"), "communityName", str(community, "communityName"),
                        "failureReasons", "", "robotName", str(door, "robotName"), "sn", str(door, "sn"), "synchState", 1));
            }
        }
        member.add("syncDevices", devices);
    }
}
