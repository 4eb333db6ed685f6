// Stand-in for the app's backend, for tests and tries: one parsed request (path parameters, query,
// form fields, JSON body, multipart parts, and the user of the token).
package com.miretix.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Request {
    /** One part of a multipart body; filename is null for a plain field. */
    public record Part(String name, String filename, String contentType, byte[] data) {
        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    public final String method;
    /** The decoded path segments, e.g. ["api.example", "middle-ums", "user", "sendAuthCode"]. */
    public final List<String> segments;
    private final Map<String, List<String>> headers;
    private final Map<String, List<String>> query;
    private final Map<String, List<String>> form = new LinkedHashMap<>();
    private final List<Part> parts = new ArrayList<>();
    private final byte[] body;
    Map<String, String> params = Map.of();
    Long user;
    String token;

    private Request(String method, List<String> segments, Map<String, List<String>> headers,
                    Map<String, List<String>> query, byte[] body) {
        this.method = method;
        this.segments = segments;
        this.headers = headers;
        this.query = query;
        this.body = body;
        String type = header("Content-Type");
        if (type == null) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form.putAll(decodeForm(new String(body, StandardCharsets.UTF_8)));
        } else if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) parseMultipart(m.group(1));
        }
    }

    static Request read(HttpExchange exchange) throws IOException {
        List<String> segments = new ArrayList<>();
        for (String s : exchange.getRequestURI().getRawPath().split("/")) {
            if (!s.isEmpty()) segments.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        Map<String, List<String>> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v));
        String rawQuery = exchange.getRequestURI().getRawQuery();
        byte[] body = exchange.getRequestBody().readAllBytes();
        return new Request(exchange.getRequestMethod(), segments, headers,
                decodeForm(rawQuery == null ? "" : rawQuery), body);
    }

    public String path() {
        return "/" + String.join("/", segments);
    }

    public String header(String name) {
        List<String> v = headers.get(name.toLowerCase());
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** The user of the call's token; only open routes can lack one. */
    public long user() {
        if (user == null) throw new Fail(401, "登录已失效，请重新登录");
        return user;
    }

    /** The token the call carries (without "Bearer "), valid or not; null if none. */
    public String token() {
        return token;
    }

    // ---- path parameters ({name} in the route; "**" for the rest of the path) ----

    public String param(String name) {
        String v = params.get(name);
        if (v == null) throw new IllegalArgumentException("missing path parameter " + name);
        return v;
    }

    public long paramLong(String name) {
        return toLong(name, param(name));
    }

    // ---- query parameters ----

    public String query(String name) {
        return need(name, queryOr(name, null));
    }

    public String queryOr(String name, String fallback) {
        List<String> v = query.get(name);
        return v == null || v.isEmpty() ? fallback : v.get(0);
    }

    public List<String> queryAll(String name) {
        return query.getOrDefault(name, List.of());
    }

    public long queryLong(String name) {
        return toLong(name, query(name));
    }

    public Long queryLongOr(String name, Long fallback) {
        String v = queryOr(name, null);
        if (v == null || v.isEmpty()) return fallback;
        return toLong(name, v);
    }

    public int queryIntOr(String name, int fallback) {
        Long v = queryLongOr(name, null);
        return v == null ? fallback : v.intValue();
    }

    // ---- form fields (@FormUrlEncoded) ----

    public String form(String name) {
        return need(name, formOr(name, null));
    }

    public String formOr(String name, String fallback) {
        List<String> v = form.get(name);
        return v == null || v.isEmpty() ? fallback : v.get(0);
    }

    public long formLong(String name) {
        return toLong(name, form(name));
    }

    public boolean formBool(String name) {
        String v = form(name);
        if (!v.equals("true") && !v.equals("false")) throw new IllegalArgumentException(name + " is not a boolean: " + v);
        return Boolean.parseBoolean(v);
    }

    // ---- bodies ----

    /** The body as a JSON object (@Body RequestBody of "application/json"). */
    public JsonObject json() {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // reported below
        }
        throw new IllegalArgumentException("the body is not a JSON object");
    }

    public List<Part> parts() {
        return parts;
    }

    public Part part(String name) {
        for (Part p : parts) if (p.name().equals(name)) return p;
        throw new IllegalArgumentException("missing part " + name);
    }

    public byte[] body() {
        return body;
    }

    // ---- parsing ----

    private static String need(String name, String value) {
        if (value == null) throw new IllegalArgumentException("missing parameter " + name);
        return value;
    }

    private static long toLong(String name, String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(name + " is not a number: " + value);
        }
    }

    private static Map<String, List<String>> decodeForm(String text) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return map;
    }

    private void parseMultipart(String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            // The part's data runs from the blank line after its headers to two bytes before the
            // next delimiter; those two bytes are taken to be the CRLF that RFC 2046 places ahead
            // of each delimiter, and they are dropped without being checked.
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2)); // CRLF before the delimiter
            parts.add(new Part(headValue(head, "name"), headValue(head, "filename"), contentTypeOf(head), data));
            if (!head.contains("filename=")) {
                form.computeIfAbsent(headValue(head, "name"), x -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    /**
     * Only quoted values are read, so an unquoted parameter such as name=file yields null here,
     * although Content-Disposition also allows a value written as a bare token. The [;\s] ahead of
     * the key stops "name" from matching inside "filename".
     */
    private static String headValue(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static String contentTypeOf(String head) {
        for (String line : head.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-type:")) return line.substring(13).trim();
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
