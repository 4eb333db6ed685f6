// Stand-in for the app's backend, for tests and tries: file storage for the app's uploads (the STS
// token AliCosManager asks for, then path-style object PUT and GET) and the plain HTML pages the
// app opens (user agreement, privacy policy, introductions).
package com.miretix.stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.miretix.stubs.server.Store.obj;

final class Files implements Feature {
    /** The bucket of libcommon/cos/AliCosManager.kt; objects are /BUCKET/object/key. */
    static final String BUCKET = "example-bucket";
    /** Where AliCosManager's ossTokenUrl should point (plus ?roleSessionName=...). */
    static final String STS_PATH = "/api.example/oss/sts";

    private record StoredObject(String contentType, byte[] data) {
    }

    private final Map<String, StoredObject> objects = new HashMap<>();

    @Override
    public void register(BackendServer server) {
        server.open("GET", STS_PATH, req -> {
            String session = req.query("roleSessionName");
            String id = UUID.randomUUID().toString();
            return Reply.json(obj(
                    "requestId", id,
                    "assumedRoleUser", obj("arn", "acs:ram::stand-in:assumed-role/uploader/" + session,
                            "assumedRoleId", "uploader:" + session),
                    "credentials", obj("accessKeyId", "STS." + id.substring(0, 8),
                            "accessKeySecret", UUID.randomUUID().toString().replace("-", ""),
                            "securityToken", UUID.randomUUID().toString().replace("-", ""),
                            "expiration", Instant.now().plusSeconds(3600).toString())));
        });

        server.open("PUT", "/" + BUCKET + "/**", req -> {
            String type = req.header("Content-Type");
            objects.put(req.param("**"), new StoredObject(type == null ? "application/octet-stream" : type, req.body()));
            return Reply.raw(200, "text/plain", new byte[0])
                    .header("ETag", "\"" + md5(req.body()) + "\"")
                    .header("x-oss-request-id", UUID.randomUUID().toString());
        });

        server.open("GET", "/" + BUCKET + "/**", req -> {
            StoredObject o = objects.get(req.param("**"));
            if (o == null) return Reply.text(404, "NoSuchKey: " + req.param("**"));
            return Reply.raw(200, o.contentType(), o.data());
        });

        for (String prefix : List.of("/docs.example/**", "/docs.robot-app.example/**", "/api.example/apk/privacypolicy/**")) {
            server.open("GET", prefix, req -> page(req.segments.get(req.segments.size() - 1)));
        }
    }

    /** One of the HTML files shipped under pages/, by file name. */
    private static Reply page(String name) {
        if (!name.matches("[A-Za-z0-9_-]+\\.html")) return Reply.text(404, "no page " + name);
        try (InputStream in = Files.class.getResourceAsStream("/pages/" + name)) {
            if (in == null) return Reply.text(404, "no page " + name);
            return Reply.raw(200, "text/html; charset=utf-8", in.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String md5(byte[] data) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(data)).toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
