// Stand-in for the app's backend, for tests and tries: the Mine tab's household lists — delivery and
// robot addresses (one default per owner, one address per robot), the members of a household,
// urgent contacts confirmed by SMS code, and feedback (module_user: IAddressApi, IChildApi,
// IContactApi, IFeedBackApi).
package com.miretix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static com.miretix.stubs.server.Store.num;
import static com.miretix.stubs.server.Store.obj;
import static com.miretix.stubs.server.Store.str;

final class Household implements Feature {
    /** The fields of the bean Address the app sends and reads. */
    private static final String[] ADDRESS_FIELDS = {"addressType", "address", "communityId", "communityName", "sn",
            "ownerId", "userId", "id", "isDefAddr", "realName", "street", "telphone", "crowdId", "area", "city"};
    private static final int DEFAULT = 1;
    private static final int NOT_DEFAULT = 2;
    /** addressType of a robot's address, whose owner is the robot's serial. */
    private static final int ROBOT = 2;

    @Override
    public void register(BackendServer server) {
        Store store = server.store();
        List<String> hosts = Hosts.USER_MODULE;

        // ---- addresses (ResponseResult); the list itself is Robots' findUserRobotAddressById ----

        server.route("POST", hosts, "middle-ums/crowdAddress/insertUserRobotAddress", req -> {
            JsonObject address = Store.pick(req.json(), ADDRESS_FIELDS);
            String owner = requireOwner(store, req, address);
            address.addProperty("id", store.nextId());
            address.addProperty("userId", String.valueOf(req.user()));
            fillCommunity(store, address);
            // A robot has one address (the app adds it again to edit it): the new one replaces it.
            if (num(address, "addressType") == ROBOT) {
                store.remove("addresses", a -> owner.equals(str(a, "ownerId")) && num(a, "addressType") == ROBOT);
            }
            List<JsonObject> others = addresses(store, owner, num(address, "addressType"));
            store.add("addresses", address);
            // The first address is the default; a new default replaces the old one.
            if (others.isEmpty() || num(address, "isDefAddr") == DEFAULT) makeDefault(address, others);
            else address.addProperty("isDefAddr", NOT_DEFAULT);
            return Reply.ok(null);
        });

        server.route("POST", hosts, "middle-ums/crowdAddress/updateUserRobotAddress", req -> {
            JsonObject body = req.json();
            JsonObject address = store.get("addresses", "id", num(body, "id"), "地址不存在");
            String owner = requireOwner(store, req, address);
            boolean wasDefault = num(address, "isDefAddr") == DEFAULT;
            for (String f : List.of("realName", "telphone", "street", "address", "communityId", "isDefAddr")) {
                if (body.has(f) && !body.get(f).isJsonNull()) address.add(f, body.get(f).deepCopy());
            }
            fillCommunity(store, address);
            List<JsonObject> others = addresses(store, owner, num(address, "addressType"));
            others.remove(address);
            if (num(address, "isDefAddr") == DEFAULT || others.isEmpty()) {
                makeDefault(address, others);
            } else if (wasDefault) {
                // Unsetting the default makes the newest other address the default.
                makeDefault(others.stream().max(Comparator.comparingLong(a -> num(a, "id"))).get(), List.of(address));
            }
            return Reply.ok(null);
        });

        server.route("POST", hosts, "middle-ums/crowdAddress/deleteUserRobotAddressById", req -> {
            JsonObject address = store.get("addresses", "id", num(req.json(), "id"), "地址不存在");
            String owner = requireOwner(store, req, address);
            store.remove("addresses", a -> a == address);
            List<JsonObject> rest = addresses(store, owner, num(address, "addressType"));
            // Deleting the default makes the first address in the list the default.
            if (num(address, "isDefAddr") == DEFAULT && !rest.isEmpty()) makeDefault(rest.get(0), rest);
            return Reply.ok(null);
        });

        // ---- household members (OldResponseResult) ----

        server.route("GET", hosts, "middle-ums/crowdUser/queryCrowdUserList", req -> {
            long crowdId = req.queryLong("crowdId");
            Accounts.requireMember(store, req.user(), crowdId);
            JsonArray list = new JsonArray();
            for (JsonObject cu : store.where("crowdUsers", "crowdId", crowdId)) {
                JsonObject u = Accounts.user(store, num(cu, "userId"));
                String remark = str(cu, "remark");
                list.add(obj("userId", num(u, "id"), "crowdId", crowdId, "nickName", str(u, "nickName"),
                        "headImg", str(u, "headImg"), "isManage", num(cu, "isManage"), "mobile", str(u, "mobile"),
                        "remark", remark == null ? str(u, "nickName") : remark));
            }
            return Reply.old(obj("CrowdUserList", list));
        });

        server.route("POST", hosts, "middle-ums/crowdUser/v2/add", req -> {
            long crowdId = req.queryLong("crowdId");
            requireManager(store, req.user(), crowdId);
            JsonObject user = store.get("users", "mobile", req.query("username"), "该账号未注册");
            if (membership(store, num(user, "id"), crowdId) != null) throw new Fail("该账号已是家庭成员");
            String remark = req.query("remark").trim();
            if (remark.isEmpty()) throw new Fail("备注不能为空");
            store.add("crowdUsers", obj("crowdId", crowdId, "userId", num(user, "id"), "isManage", 0, "remark", remark));
            return Reply.old(null);
        });

        server.route("DELETE", hosts, "middle-ums/crowdUser/del", req -> {
            long crowdId = req.queryLong("crowdId");
            requireManager(store, req.user(), crowdId);
            JsonObject member = membership(store, req.queryLong("userId"), crowdId);
            if (member == null) throw new Fail("该用户不是家庭成员");
            if (num(member, "isManage") == 1) throw new Fail("不能删除管理员");
            store.remove("crowdUsers", cu -> cu == member);
            return Reply.old(null);
        });

        // ---- urgent contacts (OldResponseResult); a new or changed number needs its SMS code ----

        server.route("GET", Hosts.CONTACTS, "middle-ums/urgentContacts/getByCrowdId", req -> {
            long crowdId = req.queryLong("crowdId");
            Accounts.requireMember(store, req.user(), crowdId);
            return Reply.old(Store.array(store.where("urgentContacts", "crowdId", crowdId).stream()
                    .map(c -> Store.pick(c, "urgentContactsId", "crowdId", "mobile", "name", "tags")).toList()));
        });

        server.route("POST", Hosts.CONTACTS, "middle-ums/urgentContacts", req -> {
            JsonObject body = req.json();
            long crowdId = num(body, "crowdId");
            Accounts.requireMember(store, req.user(), crowdId);
            JsonObject contact = obj("urgentContactsId", store.nextId(), "crowdId", crowdId);
            saveContact(server, contact, body);
            store.add("urgentContacts", contact);
            return Reply.old(null);
        });

        server.route("PUT", Hosts.CONTACTS, "middle-ums/urgentContacts", req -> {
            JsonObject body = req.json();
            JsonObject contact = store.get("urgentContacts", "urgentContactsId", num(body, "urgentContactsId"), "紧急联系人不存在");
            Accounts.requireMember(store, req.user(), num(contact, "crowdId"));
            saveContact(server, contact, body);
            return Reply.old(null);
        });

        server.route("DELETE", Hosts.CONTACTS, "middle-ums/urgentContacts", req -> {
            JsonObject contact = store.get("urgentContacts", "urgentContactsId", req.queryLong("urgentContactsId"), "紧急联系人不存在");
            Accounts.requireMember(store, req.user(), num(contact, "crowdId"));
            store.remove("urgentContacts", c -> c == contact);
            return Reply.old(null);
        });

        // The public account's QR code that the contact screens show and save (a placeholder image).
        for (String host : List.of("qr.example", "files.example")) {
            server.open("GET", "/" + host + "/apk/basicIcon/QRCode/gzh.jpg", req -> {
                try (InputStream in = Household.class.getResourceAsStream("/images/qrcode.png")) {
                    return Reply.raw(200, "image/png", in.readAllBytes());
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }

        // ---- feedback ----

        server.route("POST", hosts, "middle-ums/api/umsFeedbackLog", req -> {
            JsonObject feedback = req.json();
            String content = str(feedback, "feedbackContent");
            if (content == null || content.isBlank()) throw new Fail("请填写反馈内容");
            feedback.addProperty("id", store.nextId());
            feedback.addProperty("userId", req.user());
            store.add("feedbacks", feedback);
            return Reply.old(null);
        });
    }

    /** The owner of an address (the user, or the robot for addressType 2), which must be the caller's. */
    private static String requireOwner(Store store, Request req, JsonObject address) {
        String owner = str(address, "ownerId");
        if (owner == null || owner.isEmpty()) throw new Fail("地址缺少所属");
        if (num(address, "addressType") == 2) Accounts.requireMember(store, req.user(), Robots.crowdOfRobot(store, owner));
        else if (!owner.equals(String.valueOf(req.user()))) throw new Fail("只能管理自己的地址");
        return owner;
    }

    private static List<JsonObject> addresses(Store store, String owner, long type) {
        return store.where("addresses", "ownerId", owner).stream().filter(a -> num(a, "addressType") == type)
                .collect(Collectors.toList());
    }

    private static void makeDefault(JsonObject address, List<JsonObject> others) {
        others.forEach(a -> a.addProperty("isDefAddr", NOT_DEFAULT));
        address.addProperty("isDefAddr", DEFAULT);
    }

    /** Copies the community's name and place onto the address. */
    private static void fillCommunity(Store store, JsonObject address) {
        JsonObject community = store.get("communities", "communityId", num(address, "communityId"), "请选择小区");
        for (String f : List.of("communityName", "city", "area")) address.add(f, community.get(f).deepCopy());
    }

    private static JsonObject membership(Store store, long userId, long crowdId) {
        for (JsonObject cu : store.where("crowdUsers", "crowdId", crowdId)) {
            if (num(cu, "userId") == userId) return cu;
        }
        return null;
    }

    private static void requireManager(Store store, long userId, long crowdId) {
        JsonObject cu = membership(store, userId, crowdId);
        if (cu == null || num(cu, "isManage") != 1) throw new Fail("只有管理员可以管理成员");
    }

    /** Name, number and tag from the body; a number other than the stored one needs its SMS code. */
    private static void saveContact(BackendServer server, JsonObject contact, JsonObject body) {
        String name = str(body, "name");
        String mobile = str(body, "mobile");
        if (name == null || name.isBlank()) throw new Fail("请输入名称");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        if (!mobile.equals(str(contact, "mobile")) && !server.useCode(mobile, str(body, "code"))) throw new Fail("验证码错误");
        contact.addProperty("name", name.trim());
        contact.addProperty("mobile", mobile);
        contact.addProperty("tags", num(body, "tags"));
    }
}
