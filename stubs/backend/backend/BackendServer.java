// Stands in for the app's own backend (network.ApiService) and for the Google Drive v3 files the backup writes.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers {returncode, errormsg, data} at the paths of network.ApiService, keeping users, letters,
 * notification switches and feedback in memory; config and quotes come from backend/data.json.
 * Drive v3: files list/create/get(alt=media)/delete and resumable uploads under /drive, /download and /upload.
 * Run alone: {@code java -cp stubs/backend:GSON_JAR stubs/backend/backend/BackendServer.java [port]}.
 */
public final class BackendServer {
    private static final String FOLDER = "application/vnd.google-apps.folder";
    private static final Pattern TERM = Pattern.compile("(name|mimeType)\\s*(!=|=)\\s*'((?:\\\\.|[^'\\\\])*)'"
            + "|'((?:\\\\.|[^'\\\\])*)'\\s+in\\s+parents|trashed\\s*=\\s*(true|false)");
    private static final Gson GSON = new Gson();
    private static HttpServer server;
    private static BackendServer running;

    private final JsonObject data;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> codeByOpenId = new HashMap<>();
    private final Map<String, List<JsonObject>> letters = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();
    private final Map<String, JsonObject> files = new LinkedHashMap<>();
    private final Map<String, byte[]> contents = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private long nextId = 1;

    private static final class Upload {
        final JsonObject file;
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Upload(JsonObject file) { this.file = file; }
    }

    private static final class Fail extends RuntimeException {
        Fail(String message) { super(message); }
    }

    private BackendServer(JsonObject data) { this.data = data; }

    /** Starts the server on the given port (0: a free one) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        JsonObject data;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        }
        running = new BackendServer(data);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", running::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        running = null;
    }

    /** The base URL of the running server, as diary.api.url takes it. */
    public static synchronized String url() { return "http://localhost:" + server.getAddress().getPort() + "/"; }

    /** The feedback texts received so far. */
    public static synchronized List<String> feedback() { return new ArrayList<>(running.feedback); }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend on " + url());
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String override = ex.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            String method = override != null ? override : ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] body = readBody(ex);
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parseForm(new String(body, UTF_8), p);
            if (path.startsWith("/drive/") || path.startsWith("/upload/") || path.startsWith("/download/")) {
                drive(ex, method, path, p, body);
                return;
            }
            if (path.startsWith("/media/")) {
                media(ex, path.substring(7));
                return;
            }
            JsonObject answer = new JsonObject();
            try {
                answer.add("data", GSON.toJsonTree(api(path, p, body, base(ex))));
                answer.addProperty("returncode", "SUCCESS");
            } catch (RuntimeException e) {
                answer.addProperty("returncode", "FAIL");
                answer.addProperty("errormsg", e.getMessage() != null ? e.getMessage() : e.toString());
            }
            send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(UTF_8));
        }
    }

    private Object api(String path, Map<String, String> p, byte[] body, String base) {
        switch (path) {
            case "/config/init": return resolveUrls(data.getAsJsonObject("initConfig").deepCopy(), base);
            case "/user/register": return register(json(body));
            case "/user/login": {
                JsonObject user = user(p.get("uniqueCode"));
                if (p.get("pushToken") != null) user.addProperty("pushToken", p.get("pushToken"));
                return user;
            }
            case "/quotes/daily": {
                ZoneId zone = p.get("setTimeZone") != null
                        ? ZoneOffset.ofTotalSeconds(Integer.parseInt(p.get("setTimeZone")) * 60) : ZoneId.of(p.get("timeZoneId"));
                LocalDate day = Instant.ofEpochMilli(Long.parseLong(p.get("milliseconds"))).atZone(zone).toLocalDate();
                JsonObject quote = quote(day, base);
                if (quote == null) throw new Fail("no quote for " + day);
                return quote;
            }
            case "/quotes/list": {
                long flag = Long.parseLong(p.get("dayFlag"));
                LocalDate anchor = LocalDate.of((int) (flag / 10000), (int) (flag / 100 % 100), (int) (flag % 100));
                boolean earlier = "1".equals(p.get("slipType"));
                JsonArray list = new JsonArray();
                for (int i = 10; i >= 1; i--) {
                    JsonObject quote = quote(earlier ? anchor.minusDays(i) : anchor.plusDays(11 - i), base);
                    if (quote != null) list.add(quote);
                }
                return list;
            }
            case "/ai/analyze": return analyze(p.get("text"), p.get("userEmotion"), p.get("uniqueCode"), p.get("timeZoneId"));
            case "/ai/chat": return chat(json(body));
            case "/letters": {
                List<JsonObject> list = new ArrayList<>(letters(p.get("uniqueCode")));
                list.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
                return list;
            }
            case "/letters/read": {
                String id = p.get("id");
                JsonObject letter = letters(p.get("uniqueCode")).stream().filter(l -> l.get("id").getAsString().equals(id))
                        .findFirst().orElseThrow(() -> new Fail("no letter " + id));
                letter.addProperty("readFlag", 1);
                return null;
            }
            case "/letters/unread": return letters(p.get("uniqueCode")).stream().filter(l -> l.get("readFlag").getAsInt() == 0).count();
            case "/notification/switch": {
                JsonObject user = user(p.get("uniqueCode"));
                String field = switch (p.get("type")) { case "1" -> "notifyOff"; case "2" -> "summaryOff"; case "3" -> "dailyOff";
                    default -> throw new Fail("unknown notification type " + p.get("type")); };
                int off = Integer.parseInt(p.get("switchOff"));
                if (off != 0 && off != 1) throw new Fail("switchOff must be 0 or 1");
                user.addProperty(field, off);
                if (p.get("pushToken") != null) user.addProperty("pushToken", p.get("pushToken"));
                return null;
            }
            case "/feedback": {
                JsonElement content = json(body).get("content");
                if (content == null || content.getAsString().isBlank()) throw new Fail("empty feedback");
                feedback.add(content.getAsString());
                return null;
            }
            case "/import/diary": return importDiary(p.get("token"));
            default: throw new Fail("no such method " + path);
        }
    }

    private JsonObject register(JsonObject req) {
        String openId = req.get("openId").getAsString();
        String code = codeByOpenId.get(openId);
        if (code == null) {
            code = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            JsonObject user = new JsonObject();
            for (String off : new String[]{"dailyOff", "notifyOff", "summaryOff"}) user.addProperty(off, 0);
            // timeZoneId: the UTC offset in minutes of the zone the device registers with.
            user.addProperty("timeZoneId", ZoneId.of(req.get("timeZone").getAsString()).getRules().getOffset(Instant.now()).getTotalSeconds() / 60);
            user.addProperty("uniqueCode", code);
            users.put(code, user);
            codeByOpenId.put(openId, code);
            letters.put(code, new ArrayList<>());
            addLetter(code, data.getAsJsonObject("letters").get("welcome").getAsString());
        }
        return users.get(code);
    }

    private JsonObject user(String code) {
        JsonObject user = code == null ? null : users.get(code);
        if (user == null) throw new Fail("unknown user " + code);
        return user;
    }

    private List<JsonObject> letters(String code) {
        user(code);
        return letters.get(code);
    }

    private void addLetter(String code, String content) {
        JsonObject letter = new JsonObject();
        letter.addProperty("id", nextId++);
        letter.addProperty("timeStamp", System.currentTimeMillis());
        letter.addProperty("content", content);
        letter.addProperty("readFlag", 0);
        letters.get(code).add(letter);
    }

    /** The quote of a day: the data file's texts in turn from its start day; timeStamp is noon UTC of the day. */
    private JsonObject quote(LocalDate day, String base) {
        JsonObject q = data.getAsJsonObject("quotes");
        long n = ChronoUnit.DAYS.between(LocalDate.parse(q.get("start").getAsString()), day);
        if (n < 0) return null;
        JsonArray texts = q.getAsJsonArray("texts"), pictures = q.getAsJsonArray("pictures");
        JsonObject quote = new JsonObject();
        quote.addProperty("id", n + 1);
        quote.addProperty("quotes", texts.get((int) (n % texts.size())).getAsString());
        quote.addProperty("picUrl", base + pictures.get((int) (n % pictures.size())).getAsString());
        quote.addProperty("timeStamp", day.atTime(12, 0).toInstant(ZoneOffset.UTC).toEpochMilli());
        quote.addProperty("dayFlag", day.getYear() * 10000L + day.getMonthValue() * 100 + day.getDayOfMonth());
        return quote;
    }

    /** Mood score from the positive and negative words of the text, activities from their keywords. */
    private JsonObject analyze(String text, String userEmotion, String code, String timeZoneId) {
        if (text == null || text.isBlank()) throw new Fail("nothing to analyse");
        JsonObject rules = data.getAsJsonObject("analysis");
        List<String> words = words(text);
        int score = Math.max(0, Math.min(100, 50 + 12 * sentiment(words)));
        int emotion = score <= 20 ? 5 : score <= 40 ? 4 : score <= 60 ? 3 : score <= 80 ? 2 : 1;
        JsonArray eventIds = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonElement event : data.getAsJsonObject("initConfig").getAsJsonArray("events")) {
            String id = event.getAsJsonObject().get("id").getAsString();
            JsonArray keywords = rules.getAsJsonObject("activityWords").getAsJsonArray(id);
            if (keywords != null && words.stream().anyMatch(w -> keywords.contains(GSON.toJsonTree(w)))) {
                eventIds.add(Long.parseLong(id));
                names.add(event.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT));
            }
        }
        String advice = rules.getAsJsonObject("advice").get(String.valueOf(emotion)).getAsString()
                + (names.isEmpty() ? "" : " " + String.format(rules.get("activityAdvice").getAsString(), String.join(", ", names)));
        JsonObject response = new JsonObject();
        response.addProperty("advice", advice);
        response.addProperty("emotionId", emotion);
        response.add("eventIds", eventIds);
        response.addProperty("score", score);
        response.addProperty("userEmotion", userEmotion != null ? Integer.parseInt(userEmotion) : 0);
        if (code != null && users.containsKey(code)) {
            ZoneOffset zone = ZoneOffset.ofTotalSeconds(timeZoneId != null ? Integer.parseInt(timeZoneId) * 60 : 0);
            addLetter(code, String.format(data.getAsJsonObject("letters").get("diary").getAsString(), LocalDate.now(zone),
                    words.size(), data.getAsJsonObject("moods").get(String.valueOf(emotion)).getAsString(), score, advice));
        }
        return response;
    }

    /** Replies to the last non-empty message, in the tone of its words. */
    private String chat(JsonObject req) {
        String last = null;
        for (JsonElement m : req.getAsJsonArray("messages")) {
            if (!m.isJsonNull() && !m.getAsString().isBlank()) last = m.getAsString().trim();
        }
        if (last == null) throw new Fail("no message");
        int tone = sentiment(words(last));
        String snippet = last.length() > 60 ? last.substring(0, 60) + "..." : last;
        return String.format(data.getAsJsonObject("analysis").getAsJsonObject("chat")
                .get(tone > 0 ? "positive" : tone < 0 ? "negative" : "neutral").getAsString(), snippet);
    }

    /** One diary made from the access token, in the shape of the config's initDiary. */
    private JsonObject importDiary(String token) {
        if (token == null || token.isBlank()) throw new Fail("no access token");
        String text = "Post imported on " + LocalDate.now() + " with the access token ending in \""
                + token.substring(Math.max(0, token.length() - 4)) + "\" (" + token.length() + " characters).";
        JsonObject mood = analyze(text, null, null, null);
        JsonObject diary = new JsonObject();
        diary.addProperty("title", "Imported post #" + Integer.toHexString(token.hashCode()));
        JsonObject insert = new JsonObject();
        insert.addProperty("insert", text + "\n");
        JsonArray ops = new JsonArray();
        ops.add(insert);
        JsonObject delta = new JsonObject();
        delta.add("ops", ops);
        diary.addProperty("content", delta.toString());
        diary.addProperty("plainText", text);
        diary.addProperty("reply", mood.get("advice").getAsString());
        diary.addProperty("mood", mood.get("emotionId").getAsInt());
        diary.addProperty("location", "");
        diary.add("resourceInfos", new JsonArray());
        return diary;
    }

    private int sentiment(List<String> words) {
        JsonObject rules = data.getAsJsonObject("analysis");
        return (int) (count(words, rules.getAsJsonArray("positive")) - count(words, rules.getAsJsonArray("negative")));
    }

    private static long count(List<String> words, JsonArray list) {
        return words.stream().filter(w -> list.contains(GSON.toJsonTree(w))).count();
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>(Arrays.asList(text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}']+")));
        words.removeIf(String::isEmpty);
        return words;
    }

    /** Relative picture and media paths of the config become URLs of this server. */
    private static JsonElement resolveUrls(JsonElement e, String base) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(c -> resolveUrls(c, base));
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (v.isJsonPrimitive() && v.getAsString().startsWith("media/")) en.setValue(GSON.toJsonTree(base + v.getAsString()));
                else resolveUrls(v, base);
            }
        }
        return e;
    }

    private void media(HttpExchange ex, String name) throws IOException {
        InputStream in = name.matches("[\\w.-]+") ? BackendServer.class.getResourceAsStream("/backend/media/" + name) : null;
        if (in == null) {
            send(ex, 404, "text/plain", ("no media " + name).getBytes(UTF_8));
            return;
        }
        try (in) {
            send(ex, 200, "image/png", in.readAllBytes());
        }
    }

    private void drive(HttpExchange ex, String method, String path, Map<String, String> p, byte[] body) throws IOException {
        if (path.startsWith("/upload/session/")) {
            chunk(ex, path.substring(16), body);
            return;
        }
        boolean upload = path.startsWith("/upload/");
        String prefix = upload ? "/upload/drive/v3/files" : path.startsWith("/download/") ? "/download/drive/v3/files" : "/drive/v3/files";
        if (!path.startsWith(prefix)) {
            driveError(ex, 404, "no such path " + path);
            return;
        }
        String id = path.length() > prefix.length() + 1 ? path.substring(prefix.length() + 1) : null;
        JsonObject file = id == null ? null : files.get(id);
        if (id != null && file == null) {
            driveError(ex, 404, "File not found: " + id);
        } else if (upload) {
            // Only resumable uploads are taken here; Drive also accepts uploadType media and
            // multipart, which this stub answers with 400.
            if (!"resumable".equals(p.get("uploadType"))) {
                driveError(ex, 400, "only resumable uploads");
                return;
            }
            String session = UUID.randomUUID().toString();
            // With a file id, the existing file is reused whatever the method, and the body's
            // metadata is ignored; Drive's files.update applies that metadata.
            uploads.put(session, new Upload(file != null ? file : newFile(json(body), ex.getRequestHeaders().getFirst("X-Upload-Content-Type"))));
            ex.getResponseHeaders().set("Location", base(ex) + "upload/session/" + session);
            send(ex, 200, "application/json", new byte[0]);
        } else if (method.equals("GET") && id == null) {
            JsonArray list = new JsonArray();
            // The list holds every matching file with all stored fields, in one page. fields,
            // pageSize and pageToken are ignored, whereas Drive pages its results and by default
            // returns only kind, id, name and mimeType.
            files.values().stream().filter(query(p.getOrDefault("q", ""))).forEach(list::add);
            JsonObject answer = new JsonObject();
            answer.addProperty("kind", "drive#fileList");
            answer.add("files", list);
            sendJson(ex, 200, answer);
        } else if (method.equals("GET")) {
            if ("media".equals(p.get("alt"))) send(ex, 200, "application/octet-stream", contents.getOrDefault(id, new byte[0]));
            else sendJson(ex, 200, file);
        } else if (method.equals("POST") && id == null) {
            JsonObject created = newFile(json(body), null);
            files.put(created.get("id").getAsString(), created);
            sendJson(ex, 200, created);
        } else if (method.equals("DELETE")) {
            delete(id);
            send(ex, 204, null, null);
        } else {
            driveError(ex, 405, method + " " + path);
        }
    }

    private void chunk(HttpExchange ex, String session, byte[] body) throws IOException {
        Upload upload = uploads.get(session);
        if (upload == null) {
            driveError(ex, 404, "no upload session " + session);
            return;
        }
        upload.bytes.write(body);
        String range = ex.getRequestHeaders().getFirst("Content-Range");
        String total = range == null ? String.valueOf(upload.bytes.size()) : range.substring(range.indexOf('/') + 1);
        if (!total.equals("*") && Long.parseLong(total) == upload.bytes.size()) {
            String id = upload.file.get("id").getAsString();
            files.put(id, upload.file);
            contents.put(id, upload.bytes.toByteArray());
            uploads.remove(session);
            sendJson(ex, 200, upload.file);
        } else {
            if (upload.bytes.size() > 0) ex.getResponseHeaders().set("Range", "bytes=0-" + (upload.bytes.size() - 1));
            send(ex, 308, null, null);
        }
    }

    private JsonObject newFile(JsonObject meta, String contentType) {
        JsonObject file = new JsonObject();
        file.addProperty("kind", "drive#file");
        file.addProperty("id", "file" + nextId++);
        file.addProperty("name", meta.has("name") ? meta.get("name").getAsString() : "Untitled");
        file.addProperty("mimeType", meta.has("mimeType") ? meta.get("mimeType").getAsString()
                : contentType != null ? contentType : "application/octet-stream");
        file.add("parents", meta.has("parents") ? meta.get("parents") : new JsonArray());
        return file;
    }

    /** A file goes with everything inside it. */
    private void delete(String id) {
        files.remove(id);
        contents.remove(id);
        List<String> children = new ArrayList<>();
        files.forEach((k, f) -> { if (f.getAsJsonArray("parents").contains(GSON.toJsonTree(id))) children.add(k); });
        children.forEach(this::delete);
    }

    /** The files.list q terms DriveHelper sends, joined by "and". */
    private static Predicate<JsonObject> query(String q) {
        // Terms are found anywhere in q and all joined by and, so an or acts as and. Terms it does
        // not recognise are skipped, where Drive rejects an invalid query with 400.
        Predicate<JsonObject> filter = f -> true;
        Matcher m = TERM.matcher(q);
        while (m.find()) {
            if (m.group(1) != null) {
                String field = m.group(1), value = unescape(m.group(3));
                boolean equal = m.group(2).equals("=");
                filter = filter.and(f -> f.get(field).getAsString().equals(value) == equal);
            } else if (m.group(4) != null) {
                JsonElement parent = GSON.toJsonTree(unescape(m.group(4)));
                filter = filter.and(f -> f.getAsJsonArray("parents").contains(parent));
            } else if (m.group(5).equals("true")) {
                // trashed = true replaces the whole filter, so nothing matches, since this stub
                // keeps no trash; Drive would list trashed files.
                filter = f -> false;
            }
        }
        return filter;
    }

    private static String unescape(String s) { return s.replaceAll("\\\\(.)", "$1"); }

    private static JsonObject json(byte[] body) {
        return body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject();
    }

    private static String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "localhost:" + ex.getLocalAddress().getPort()) + "/";
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) in = new GZIPInputStream(in);
        return in.readAllBytes();
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    private static void driveError(HttpExchange ex, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        sendJson(ex, code, answer);
    }

    private static void sendJson(HttpExchange ex, int code, JsonObject json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", json.toString().getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) ex.getResponseBody().write(body);
    }
}
