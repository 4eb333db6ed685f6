// Stand-in for the app's backend, for tests and tries: what the robot's voice assistant asks
// (IRobotService): find a service company or a family member to call, phone calls for help (answered
// as the called person's record says), emergency notices and medical records.
package com.miretix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.miretix.stubs.server.Store.num;
import static com.miretix.stubs.server.Store.obj;
import static com.miretix.stubs.server.Store.str;

final class RobotAssist implements Feature {
    @Override
    public void register(BackendServer server) {
        Store store = server.store();

        server.route("POST", Hosts.ROBOT, "middle-ums/company/callGeneralCompany", req -> {
            long crowdId = robotCrowd(store, req, req.query("deviceId"));
            String text = req.query("auxiliary").trim();
            if (text.isEmpty()) throw new Fail("请说出要找的服务");
            List<JsonObject> companies = companiesFor(store, text);
            if (!companies.isEmpty()) {
                JsonArray list = new JsonArray();
                companies.forEach(c -> list.add(obj("company", company(c))));
                return Reply.old(obj("auxiliaryType", 1, "companyList", list));
            }
            JsonObject member = member(store, crowdId, text);
            if (member != null) return Reply.old(obj("auxiliaryType", 2, "companyList", new JsonArray(), "user", Accounts.userNew(member)));
            throw new Fail("未找到“" + text + "”相关的服务");
        });

        server.route("POST", Hosts.ROBOT, "middle-ums/user/v2/findUserByNickName", req -> {
            long crowdId = robotCrowd(store, req, req.query("deviceId"));
            String name = req.query("nickeName").trim();
            JsonObject member = member(store, crowdId, name);
            if (member == null) throw new Fail("未找到家庭成员“" + name + "”");
            return Reply.ok(obj("userId", num(member, "id"), "remark", str(member, "nickName"), "headImg", str(member, "headImg")));
        });

        server.route("POST", Hosts.ROBOT, "middle-ums/robotoUserApi/qimoor", req -> {
            String deviceId = req.query("deviceId");
            long crowdId = robotCrowd(store, req, deviceId);
            String phone = req.query("phone");
            if (!phone.matches("\\d{5,}")) throw new Fail("电话号码不正确");
            server.command("robot.call deviceId=" + deviceId + " phone=" + phone);
            // Message "4": the called person picked up; "0": the call rang out.
            return Reply.old(obj("ActionID", "call-" + store.nextId(), "Command", "Originate",
                    "Message", answers(store, crowdId, phone) ? "4" : "0", "Response", "Success", "Succeed", true));
        });

        server.route("POST", Hosts.ROBOT, "middle-ums/robotoUserApi/v2/urgentContacts", req -> {
            long crowdId = req.queryLong("crowdId");
            store.get("crowds", "crowdId", crowdId, "家庭组不存在");
            Accounts.requireMember(store, req.user(), crowdId);
            JsonArray members = new JsonArray();
            for (JsonObject cu : store.where("crowdUsers", "crowdId", crowdId)) {
                JsonObject u = Accounts.user(store, num(cu, "userId"));
                members.add(obj("crowdId", crowdId, "headImg", str(u, "headImg"), "isManage", num(cu, "isManage"),
                        "mobile", str(u, "mobile"), "nickName", str(u, "nickName"), "userId", num(u, "id")));
            }
            JsonArray contacts = new JsonArray();
            store.where("urgentContacts", "crowdId", crowdId).forEach(c ->
                    contacts.add(Store.pick(c, "crowdId", "mobile", "name", "tags", "urgentContactsId")));
            return Reply.old(obj("crowdUserList", members, "urgentContactsList", contacts));
        });

        server.route("GET", Hosts.ROBOT, "healthy-system/api/tMedicalRecords/deviceId", req -> {
            long crowdId = robotCrowd(store, req, req.query("deviceId"));
            JsonObject record = record(store, crowdId, req.queryOr("patientName", null));
            if (record == null) throw new Fail("未找到病历");
            return Reply.old(Store.pick(record, "allergicHistory", "crowdId", "medicalHistory", "medicalPicturesList",
                    "medicalProcess", "medicalRecordsId", "patientAge", "birthday", "patientName", "patientSex"));
        });

        server.route("POST", Hosts.ROBOT, "middle-ums/api/umsHelpInform/emergencyNotice", req -> {
            String deviceId = req.query("deviceId");
            long crowdId = robotCrowd(store, req, deviceId);
            server.command("robot.emergencyNotice deviceId=" + deviceId + " crowd=" + crowdId);
            return Reply.old(null);
        });

        server.route("POST", Hosts.ROBOT, "middle-ums/company/findGeneralCompany", req -> {
            long crowdId = robotCrowd(store, req, req.query("deviceId"));
            JsonObject classify = store.get("companyClassifies", "code", req.query("classifiesSt"), "服务类别不存在");
            String patient = req.queryOr("patientName", null);
            JsonObject record = record(store, crowdId, patient);
            if (record == null && patient != null) throw new Fail("未找到" + patient + "的病历");
            JsonArray list = new JsonArray();
            for (JsonObject c : store.where("companies", "classifyId", num(classify, "id"))) {
                list.add(obj("company", company(c), "MedicalRecord", record == null ? null : Store.pick(record,
                        "allergicHistory", "createBy", "createTime", "crowdId", "medicalHistory", "medicalPicturesList",
                        "medicalProcess", "medicalRecordsId", "patientAge", "patientIdCard", "patientName", "patientSex",
                        "status", "updateBy", "updateTime")));
            }
            return Reply.old(list);
        });
    }

    /** The crowd of the calling robot; the caller must belong to it. */
    private static long robotCrowd(Store store, Request req, String deviceId) {
        long crowdId = Robots.crowdOfRobot(store, deviceId);
        Accounts.requireMember(store, req.user(), crowdId);
        return crowdId;
    }

    /** Whether the household's urgent contact or member with this number picks up ("answers" in their record). */
    private static boolean answers(Store store, long crowdId, String phone) {
        for (JsonObject c : store.where("urgentContacts", "crowdId", crowdId)) {
            if (phone.equals(str(c, "mobile"))) return Store.bool(c, "answers");
        }
        for (JsonObject cu : store.where("crowdUsers", "crowdId", crowdId)) {
            JsonObject u = store.find("users", "id", num(cu, "userId"));
            if (u != null && phone.equals(str(u, "mobile"))) return Store.bool(u, "answers");
        }
        return false;
    }

    /** The companies of a classify named in the text, else the companies named in it. */
    private static List<JsonObject> companiesFor(Store store, String text) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject classify : store.all("companyClassifies")) {
            String name = str(classify, "name");
            if (name.contains(text) || text.contains(name) || text.equals(str(classify, "code"))) {
                found.addAll(store.where("companies", "classifyId", num(classify, "id")));
            }
        }
        if (found.isEmpty()) {
            for (JsonObject c : store.all("companies")) {
                String name = str(c, "companyName");
                if (name.contains(text) || text.contains(name)) found.add(c);
            }
        }
        return found;
    }

    /** A company as the bean company: {id, companyName, logins}. */
    private static JsonObject company(JsonObject c) {
        return Store.pick(c, "id", "companyName", "logins");
    }

    /** The household member called so (nickname or real name), or null. */
    private static JsonObject member(Store store, long crowdId, String name) {
        for (JsonObject cu : store.where("crowdUsers", "crowdId", crowdId)) {
            JsonObject u = store.find("users", "id", num(cu, "userId"));
            if (u != null && (name.equals(str(u, "nickName")) || name.equals(str(u, "realName")))) return u;
        }
        return null;
    }

    /** The household's medical record of the patient (the first one if no name is given), or null. */
    private static JsonObject record(Store store, long crowdId, String patient) {
        for (JsonObject r : store.where("medicalRecords", "crowdId", crowdId)) {
            if (patient == null || patient.equals(str(r, "patientName"))) return r;
        }
        return null;
    }
}
