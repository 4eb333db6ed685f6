// Stand-in for the app's backend, for tests and tries: app releases (module_download's
// IServiceApiUpdate): the newest release above the caller's version, the notes of the caller's
// version, and the apk files themselves.
package com.miretix.stubs.server;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static com.miretix.stubs.server.Store.num;
import static com.miretix.stubs.server.Store.str;

final class Updates implements Feature {
    private static final List<String> HOSTS = List.of("update-api.example");
    /** findLatestApk's code when the caller already has the newest release. */
    static final int NO_UPDATE = 2000;
    private static final String[] FIELDS = {"id", "version", "apkAddress", "apkUrl", "apkType", "forceUpdate",
            "updateContent", "remark", "vcode"};

    @Override
    public void register(BackendServer server) {
        Store store = server.store();
        store.seed("/seed/updates.json");

        server.open("GET", HOSTS, "healthy-system/api/apk/guard/findLatestApk", req -> {
            long vCode = req.queryLong("vCode");
            JsonObject latest = releases(store, req.query("apkType")).stream()
                    .filter(a -> num(a, "vcode") > vCode)
                    .max(Comparator.comparingLong(a -> num(a, "vcode"))).orElse(null);
            if (latest == null) throw new Fail(NO_UPDATE, "已是最新版本");
            return Reply.ok(Store.pick(latest, FIELDS));
        });

        server.open("GET", HOSTS, "healthy-system/api/apk/v2/nowVersion", req -> {
            long vCode = req.queryLong("vCode");
            JsonObject now = releases(store, req.query("apkType")).stream()
                    .filter(a -> num(a, "vcode") == vCode).findFirst()
                    .orElseThrow(() -> new Fail("版本不存在"));
            return Reply.old(Store.pick(now, FIELDS));
        });

        server.open("GET", HOSTS, "apk/{file}", req -> {
            JsonObject apk = store.all("apks").stream()
                    .filter(a -> str(a, "apkUrl").endsWith("/" + req.param("file"))).findFirst().orElse(null);
            if (apk == null) return Reply.text(404, "no apk " + req.param("file"));
            byte[] bytes = new byte[(int) num(apk, "size")];
            Arrays.fill(bytes, (byte) num(apk, "vcode"));
            return Reply.raw(200, "application/vnd.android.package-archive", bytes);
        });
    }

    /** The releases of an apk type; the app sends it as ApkType's value or its enum name. */
    private static List<JsonObject> releases(Store store, String apkType) {
        return store.all("apks").stream().filter(a -> str(a, "apkType").equalsIgnoreCase(apkType)).toList();
    }
}
