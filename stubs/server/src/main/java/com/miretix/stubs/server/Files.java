// Stand-in for the app's backend, for tests and tries: file storage for the app's uploads (the STS
// token AliCosManager asks for, then path-style object PUT and GET), the plain HTML pages the
// app opens (user agreement, privacy policy, introductions), the seed's pictures, and the QR
// images of the codes the stand-in hands out (made with zxing).
package com.miretix.stubs.server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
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

        // The seed's pictures ({backend}files.example/... in the seed), shipped under files/.
        server.open("GET", "/files.example/**", req -> resource("files", req.param("**"), "[A-Za-z0-9_/-]+\\.jpg", "image/jpeg"));
    }

    /** A PNG of the QR code that holds the text. */
    static Reply qrPng(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return Reply.raw(200, "image/png", out.toByteArray());
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** One of the HTML files shipped under pages/, by file name. */
    private static Reply page(String name) {
        return resource("pages", name, "[A-Za-z0-9_-]+\\.html", "text/html; charset=utf-8");
    }

    /** A file shipped under dir/, if its name matches the pattern. */
    private static Reply resource(String dir, String name, String pattern, String type) {
        if (!name.matches(pattern)) return Reply.text(404, "no file " + name);
        try (InputStream in = Files.class.getResourceAsStream("/" + dir + "/" + name)) {
            if (in == null) return Reply.text(404, "no file " + name);
            return Reply.raw(200, type, in.readAllBytes());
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
