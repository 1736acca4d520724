/*
 * Each request body is read whole, then routed under the instance lock so that handlers work on
 * one consistent in-memory db. A handler returns a value, sent as 200 (Gson JSON unless it is
 * already a string), or throws Reply with its own code and body; a RuntimeException becomes an
 * empty 500. Open paths and the upload path are tried first; other paths need a caller found
 * through the token map, giving 401 without one and 404 when unknown. On reset, the seed's day
 * numbers become dates counted from today, so events and bookings fall relative to the current
 * date.
 */
package stub;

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
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's server (CCTAPI and the photo upload), which can't be had: written from
 * CCTAPI, the models and the screens. State lives in memory, seeded from seed.json beside this file,
 * and every answer is computed from it. Listens on 127.0.0.1 at the given port (0: any free one).
 * Calls need the bearer token of a signed-in user, except sign-in, sign-up (with the centers list
 * its form shows), the mobile's codes, the password reset, and the free verification chain
 * (Verify/Free, the violation types, filing a violation and its photo), which the app reaches
 * before anyone signs in.
 * The codes it would send by SMS are printed and kept in sms.
 */
public class CctServer {
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final SecureRandom RANDOM = new SecureRandom();

    /** The last code sent to each mobile, for reset and sign-up. */
    public final Map<String, String> sms = new HashMap<>();
    /** The photos uploaded, by violation id. */
    public final Map<Integer, byte[]> photos = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, String> resetCodes = new HashMap<>();
    private final JsonArray verifications = new JsonArray();
    private final HttpServer http;
    private JsonObject db;

    public CctServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Back to the seed: every change, session and code is dropped. */
    public synchronized void reset() throws IOException {
        db = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/stub/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String table : new String[]{"drivers", "vehicles"}) {
            for (JsonElement row : db.getAsJsonArray(table)) {
                for (String key : row.getAsJsonObject().keySet().toArray(new String[0])) {
                    if (key.endsWith("Date") || key.equals("dateOfBirth")) {
                        row.getAsJsonObject().addProperty(key, day(row.getAsJsonObject().get(key).getAsInt(), "00:00"));
                    }
                }
            }
        }
        for (JsonElement row : db.getAsJsonArray("events")) {
            row.getAsJsonObject().addProperty("date", day(row.getAsJsonObject().get("day").getAsInt(), "00:00"));
        }
        for (JsonElement row : db.getAsJsonArray("violations")) {
            row.getAsJsonObject().addProperty("dateTime", day(row.getAsJsonObject().get("day").getAsInt(), "10:30"));
        }
        for (JsonElement row : db.getAsJsonArray("bookings")) {
            JsonObject booking = row.getAsJsonObject();
            booking.addProperty("dateTime", day(-5, "12:00"));
            if (booking.has("verifierId")) booking.addProperty("usedDateTime", day(0, "08:45"));
        }
        sms.clear();
        photos.clear();
        tokens.clear();
        resetCodes.clear();
        while (verifications.size() > 0) verifications.remove(0);
    }

    static String day(int offset, String time) {
        return LocalDate.now().plusDays(offset) + "T" + time + ":00";
    }

    static class Reply extends Exception {
        final int code;
        final String body;

        Reply(int code, Object body) {
            super(String.valueOf(code));
            this.code = code;
            this.body = body instanceof String ? (String) body : new Gson().toJson(body);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            byte[] body = read(exchange.getRequestBody());
            synchronized (this) {
                reply = new Reply(200, route(exchange, body));
            }
        } catch (Reply r) {
            reply = r;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, "");
        }
        byte[] out = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.body.startsWith("{") || reply.body.startsWith("[") ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(reply.code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private Object route(HttpExchange exchange, byte[] raw) throws Reply {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String q = exchange.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        JsonObject body = raw.length > 0 && raw[0] == '{' ? new JsonParser().parse(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        JsonObject caller = caller(exchange);
        switch (path) {
            case "/api/v1/identity/login":
                return login(body);
            case "/api/v1/identity/register":
                return register(body);
            case "/Account/AddMobileVerifcation":
                return sendVerification(str(body, "mobile"));
            case "/Account/VerifyMobileVerifcation":
                return checkVerification(body);
            case "/ForgetPassword":
                return forgetPassword(str(body, "mobile"));
            case "/api/v1/identity/changepassword":
                return changePassword(caller, body);
            case "/api/v1/centers/all":
                return page(db.getAsJsonArray("centers"));
            case "/Verify/Free":
                return verifyFree(body);
            case "/ViolationTypes/all":
                return db.getAsJsonArray("violationTypes");
            case "/Violations/add":
                return addViolation(body);
        }
        if (path.startsWith("/uploads/") && path.endsWith("/uploadvehcile")) {
            return upload(exchange, path.split("/")[2], raw);
        }
        if (caller == null) throw new Reply(401, "");
        switch (path) {
            case "/api/v1/eventtypes/all":
                return eventTypes(num(query, "id"));
            case "/api/v1/visit/all":
                return visits(caller, num(query, "centerid"), num(query, "eventypeid"));
            case "/api/v1/visit/apply":
                return apply(caller, body.get("eventId").getAsInt());
            case "/api/v1/visit/history":
                return history(caller);
            case "/api/v1/visit/cancel":
                return cancel(caller, num(query, "id"));
            case "/api/v1/events/all":
                return events(caller);
            case "/api/v1/events/getmember":
                return members(num(query, "eventid"));
            case "/api/v1/events/attend":
                return attend(caller, body.get("eventId").getAsInt(), body.get("memberId").getAsInt());
            case "/api/v1/events/attended":
                return attended(num(query, "eventid"));
            case "/api/v1/Verify":
                return verify(caller, query.get("code"));
        }
        throw new Reply(404, "");
    }

    private static int num(Map<String, String> query, String key) {
        String value = query.get(key);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private JsonObject find(String table, String key, Object value) {
        for (JsonElement row : db.getAsJsonArray(table)) {
            JsonObject o = row.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equalsIgnoreCase(String.valueOf(value))) return o;
        }
        return null;
    }

    private int nextId(String table) {
        int max = 0;
        for (JsonElement row : db.getAsJsonArray(table)) max = Math.max(max, row.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    private static String code() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    private JsonObject caller(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.toLowerCase().startsWith("bearer ")) return null;
        Integer id = tokens.get(header.substring(7).trim());
        return id == null ? null : find("users", "id", id);
    }

    private JsonObject login(JsonObject body) throws Reply {
        JsonObject user = find("users", "userName", str(body, "userName"));
        if (user == null || !str(user, "password").equals(str(body, "password"))) throw new Reply(400, "Wrong user name or password");
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("id").getAsInt());
        JsonObject profile = new JsonObject();
        for (String key : new String[]{"id", "firstName", "lastName", "email", "gender", "mobile", "organizationId"}) profile.add(key, user.get(key));
        profile.addProperty("fullName", str(user, "firstName") + " " + str(user, "lastName"));
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        answer.addProperty("refreshToken", UUID.randomUUID().toString());
        answer.add("isFirstTimeLogin", user.get("isFirstTimeLogin"));
        answer.add("profile", profile);
        return answer;
    }

    private String send(String mobile, String code) {
        sms.put(mobile, code);
        System.out.println("[server stand-in] SMS to " + mobile + ": " + code);
        return code;
    }

    private JsonObject sendVerification(String mobile) throws Reply {
        if (mobile.length() < 10) throw new Reply(400, "Invalid mobile");
        JsonObject v = new JsonObject();
        v.addProperty("id", verifications.size() + 1);
        v.addProperty("mobile", mobile);
        v.addProperty("code", send(mobile, code()));
        v.addProperty("verified", false);
        verifications.add(v);
        JsonObject answer = new JsonObject();
        answer.add("id", v.get("id"));
        return answer;
    }

    private JsonObject checkVerification(JsonObject body) throws Reply {
        int id = body.has("id") ? body.get("id").getAsInt() : 0;
        if (id < 1 || id > verifications.size()) throw new Reply(400, "");
        JsonObject v = verifications.get(id - 1).getAsJsonObject();
        if (!str(v, "mobile").equals(str(body, "mobile")) || !str(v, "code").equals(str(body, "code"))) throw new Reply(400, "Wrong code");
        v.addProperty("verified", true);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        return answer;
    }

    private String register(JsonObject body) throws Reply {
        boolean verified = false;
        for (JsonElement v : verifications) {
            verified |= v.getAsJsonObject().get("verified").getAsBoolean() && str(v.getAsJsonObject(), "mobile").equals(str(body, "mobile"));
        }
        if (!verified) throw new Reply(400, "The mobile number is not verified");
        if (find("users", "email", str(body, "email")) != null) throw new Reply(400, "The email is already registered");
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId("users"));
        user.addProperty("userName", str(body, "email"));
        for (String key : new String[]{"email", "password", "firstName", "lastName", "mobile", "gender"}) user.add(key, body.get(key));
        user.add("organizationId", body.get("centerId"));
        user.addProperty("verifier", false);
        user.addProperty("isFirstTimeLogin", true);
        db.getAsJsonArray("users").add(user);
        return "";
    }

    private JsonObject forgetPassword(String mobile) throws Reply {
        JsonObject user = find("users", "mobile", mobile);
        if (user == null) throw new Reply(404, "");
        resetCodes.put(user.get("id").getAsInt(), send(mobile, code()));
        JsonObject answer = new JsonObject();
        answer.add("userName", user.get("userName"));
        return answer;
    }

    /** The old password is the caller's password or a pending reset code, which alone names the user. */
    private String changePassword(JsonObject caller, JsonObject body) throws Reply {
        String old = str(body, "oldPassword");
        JsonObject user = null;
        if (caller != null && (str(caller, "password").equals(old) || old.equals(resetCodes.get(caller.get("id").getAsInt())))) {
            user = caller;
        }
        for (Map.Entry<Integer, String> pending : resetCodes.entrySet()) {
            if (user == null && pending.getValue().equals(old)) user = find("users", "id", pending.getKey());
        }
        if (user == null || str(body, "newPassword").isEmpty()) throw new Reply(400, "Wrong old password");
        user.add("password", body.get("newPassword"));
        user.addProperty("isFirstTimeLogin", true);
        resetCodes.remove(user.get("id").getAsInt());
        return "";
    }

    private static JsonObject page(JsonArray items) {
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", 1);
        page.addProperty("pageSize", 25);
        page.addProperty("count", items.size());
        page.addProperty("totalPages", 1);
        page.addProperty("hasNext", false);
        page.addProperty("hasPrevious", false);
        page.add("items", items);
        return page;
    }

    private JsonArray eventTypes(int center) {
        JsonArray types = new JsonArray();
        for (JsonElement t : db.getAsJsonArray("eventTypes")) {
            if (center == 0 || t.getAsJsonObject().get("centerId").getAsInt() == center) types.add(t);
        }
        return types;
    }

    /** 0 today, 1 past, 2 future. */
    private static int eventStatus(JsonObject event) {
        int cmp = LocalDate.parse(str(event, "date").substring(0, 10)).compareTo(LocalDate.now());
        return cmp == 0 ? 0 : cmp < 0 ? 1 : 2;
    }

    private JsonArray bookingsOf(String key, int id) {
        JsonArray rows = new JsonArray();
        for (JsonElement b : db.getAsJsonArray("bookings")) {
            if (b.getAsJsonObject().get(key).getAsInt() == id) rows.add(b);
        }
        return rows;
    }

    private JsonObject visits(JsonObject caller, int center, int type) {
        JsonArray items = new JsonArray();
        for (JsonElement row : db.getAsJsonArray("events")) {
            JsonObject event = row.getAsJsonObject();
            if ((center != 0 && event.get("centerId").getAsInt() != center) || (type != 0 && event.get("typeId").getAsInt() != type)) continue;
            JsonObject c = find("centers", "id", event.get("centerId"));
            JsonArray booked = bookingsOf("eventId", event.get("id").getAsInt());
            boolean mine = false;
            for (JsonElement b : booked) mine |= b.getAsJsonObject().get("userId").equals(caller.get("id"));
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "name", "date", "from", "to", "typeId", "seats"}) item.add(key, event.get(key));
            item.add("typeName", find("eventTypes", "id", event.get("typeId")).get("name"));
            item.add("centerId", c.get("id"));
            item.add("centerName", c.get("name"));
            item.add("centerCity", c.get("city"));
            item.add("centerAddress", c.get("address"));
            item.addProperty("reserved", booked.size());
            item.addProperty("left", event.get("seats").getAsInt() - booked.size());
            item.addProperty("isBooked", mine);
            item.addProperty("status", eventStatus(event));
            items.add(item);
        }
        return page(items);
    }

    private static JsonObject booking(boolean success, String codeOrError) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        JsonArray errors = new JsonArray();
        if (success) answer.addProperty("code", codeOrError);
        else errors.add(codeOrError);
        answer.add("errors", errors);
        return answer;
    }

    private JsonObject apply(JsonObject caller, int eventId) throws Reply {
        JsonObject event = find("events", "id", eventId);
        if (event == null) throw new Reply(404, "");
        JsonArray booked = bookingsOf("eventId", eventId);
        int seat = 0;
        for (JsonElement b : booked) {
            if (b.getAsJsonObject().get("userId").equals(caller.get("id"))) return booking(false, "You have booked this visit already");
            seat = Math.max(seat, b.getAsJsonObject().get("seatNumber").getAsInt());
        }
        if (eventStatus(event) == 1) return booking(false, "This visit is over");
        if (booked.size() >= event.get("seats").getAsInt()) return booking(false, "No seats left");
        JsonObject b = new JsonObject();
        b.addProperty("id", nextId("bookings"));
        b.addProperty("eventId", eventId);
        b.add("userId", caller.get("id"));
        b.addProperty("seatNumber", seat + 1);
        b.addProperty("qrCode", "QR-" + Integer.toHexString(RANDOM.nextInt()).toUpperCase());
        b.addProperty("dateTime", LocalDateTime.now().format(STAMP));
        db.getAsJsonArray("bookings").add(b);
        return booking(true, str(b, "qrCode"));
    }

    /** 0 pending, 1 expired, 2 not yet, 4 used. */
    private int bookingStatus(JsonObject b) {
        if (b.has("verifierId")) return 4;
        return eventStatus(find("events", "id", b.get("eventId")));
    }

    private JsonObject history(JsonObject caller) {
        JsonArray items = new JsonArray();
        for (JsonElement row : bookingsOf("userId", caller.get("id").getAsInt())) {
            JsonObject b = row.getAsJsonObject();
            JsonObject event = find("events", "id", b.get("eventId"));
            JsonObject org = find("organizations", "id", find("centers", "id", event.get("centerId")).get("organizationId"));
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "eventId", "qrCode", "seatNumber", "dateTime", "usedDateTime"}) item.add(key, b.get(key));
            item.add("eventName", event.get("name"));
            item.add("eventDate", event.get("date"));
            item.add("eventFrom", event.get("from"));
            item.add("eventTo", event.get("to"));
            item.add("eventTypeName", find("eventTypes", "id", event.get("typeId")).get("name"));
            item.add("organizationId", org.get("id"));
            item.add("organizationName", org.get("name"));
            item.addProperty("status", bookingStatus(b));
            items.add(item);
        }
        return page(items);
    }

    private JsonObject cancel(JsonObject caller, int id) throws Reply {
        JsonObject b = find("bookings", "id", id);
        if (b == null || !b.get("userId").equals(caller.get("id"))) throw new Reply(404, "");
        int status = bookingStatus(b);
        if (status == 1 || status == 4) return booking(false, "This booking can't be cancelled");
        db.getAsJsonArray("bookings").remove(b);
        return booking(true, str(b, "qrCode"));
    }

    private int organizationOf(JsonObject event) {
        return find("centers", "id", event.get("centerId")).get("organizationId").getAsInt();
    }

    private JsonObject events(JsonObject caller) {
        JsonArray items = new JsonArray();
        for (JsonElement row : db.getAsJsonArray("events")) {
            JsonObject event = row.getAsJsonObject();
            if (organizationOf(event) != caller.get("organizationId").getAsInt()) continue;
            JsonObject item = new JsonObject();
            item.add("id", event.get("id"));
            item.add("eventId", event.get("id"));
            item.add("eventName", event.get("name"));
            item.add("eventDate", event.get("date"));
            item.add("eventTypeId", event.get("typeId"));
            item.addProperty("organizationId", organizationOf(event));
            item.addProperty("status", eventStatus(event));
            items.add(item);
        }
        return page(items);
    }

    private JsonArray members(int eventId) {
        JsonArray members = new JsonArray();
        for (JsonElement row : bookingsOf("eventId", eventId)) {
            JsonObject b = row.getAsJsonObject();
            JsonObject user = find("users", "id", b.get("userId"));
            JsonObject m = new JsonObject();
            m.add("id", b.get("id"));
            m.add("firstName", user.get("firstName"));
            m.add("lastName", user.get("lastName"));
            m.add("gender", user.get("gender"));
            m.addProperty("mobile", str(user, "mobile").replaceFirst("^\\+", ""));
            m.add("dateTime", b.get("dateTime"));
            m.add("eventSeatNumber", b.get("seatNumber"));
            m.addProperty("isVerified", b.has("verifierId"));
            m.addProperty("status", bookingStatus(b));
            members.add(m);
        }
        return members;
    }

    private JsonObject attend(JsonObject caller, int eventId, int memberId) throws Reply {
        JsonObject b = find("bookings", "id", memberId);
        if (b == null || b.get("eventId").getAsInt() != eventId) throw new Reply(404, "");
        if (b.has("verifierId")) return booking(false, "This member has attended already");
        b.add("verifierId", caller.get("id"));
        b.addProperty("usedDateTime", LocalDateTime.now().format(STAMP));
        return booking(true, str(b, "qrCode"));
    }

    private JsonObject attended(int eventId) throws Reply {
        JsonObject event = find("events", "id", eventId);
        if (event == null) throw new Reply(404, "");
        JsonArray booked = bookingsOf("eventId", eventId);
        int used = 0;
        for (JsonElement b : booked) used += b.getAsJsonObject().has("verifierId") ? 1 : 0;
        JsonObject answer = new JsonObject();
        answer.addProperty("attnded", used);
        answer.addProperty("booked", booked.size());
        answer.add("seats", event.get("seats"));
        return answer;
    }

    /** A time of day as a time span: its parts, its ticks (ten million a second) and its fractional totals. */
    private static JsonObject time(String hhmm) {
        JsonObject t = new JsonObject();
        int minutes = Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
        t.addProperty("hours", minutes / 60);
        t.addProperty("minutes", minutes % 60);
        t.addProperty("ticks", minutes * 600_000_000L);
        t.addProperty("totalDays", minutes / 1440.0);
        t.addProperty("totalHours", minutes / 60.0);
        t.addProperty("totalMinutes", (double) minutes);
        return t;
    }

    /** 3 another organization's event, 4 used, 1 past, 2 future, else 0, which marks it used. */
    private JsonObject verify(JsonObject caller, String code) throws Reply {
        if (code == null || code.trim().isEmpty()) throw new Reply(400, "");
        JsonObject b = find("bookings", "qrCode", code.trim());
        if (b == null) throw new Reply(404, "");
        JsonObject event = find("events", "id", b.get("eventId"));
        JsonObject user = find("users", "id", b.get("userId"));
        int status = organizationOf(event) != caller.get("organizationId").getAsInt() ? 3 : bookingStatus(b);
        if (status == 0) {
            b.add("verifierId", caller.get("id"));
            b.addProperty("usedDateTime", LocalDateTime.now().format(STAMP));
        }
        JsonObject answer = new JsonObject();
        answer.add("id", b.get("id"));
        answer.add("eventId", event.get("id"));
        answer.add("eventName", event.get("name"));
        answer.add("eventDate", event.get("date"));
        answer.add("startTime", time(str(event, "from")));
        answer.add("endTime", time(str(event, "to")));
        answer.add("seatNumber", b.get("seatNumber"));
        answer.addProperty("name", str(user, "firstName") + " " + str(user, "lastName"));
        answer.add("mobile", user.get("mobile"));
        answer.addProperty("organizationId", organizationOf(event));
        answer.addProperty("status", status);
        if (status == 4) {
            JsonObject verifier = find("users", "id", b.get("verifierId"));
            answer.add("verifiedDateTime", b.get("usedDateTime"));
            answer.addProperty("verifierName", str(verifier, "firstName") + " " + str(verifier, "lastName"));
        }
        return answer;
    }

    private JsonObject vehicleInfo(JsonObject vehicle) {
        JsonObject v = vehicle.deepCopy();
        JsonObject driver = find("drivers", "id", vehicle.get("driverId"));
        if (driver != null) {
            JsonObject d = new JsonObject();
            for (String key : new String[]{"id", "name", "address", "identityNO"}) d.add(key, driver.get(key));
            v.add("driverVehicleInfo", d);
        }
        return v;
    }

    private JsonObject violation(JsonObject row) {
        JsonObject h = new JsonObject();
        for (String key : new String[]{"id", "city", "distict", "street", "section", "dateTime"}) h.add(key, row.get(key));
        h.add("violationTypeViewModel", find("violationTypes", "id", row.get("violationTypeId")));
        if (row.has("vehicleId")) h.add("vehicleInfo", vehicleInfo(find("vehicles", "id", row.get("vehicleId"))));
        if (row.has("driverId")) h.add("driverInfo", find("drivers", "id", row.get("driverId")));
        return h;
    }

    /** A vehicle by code or plate (status 0, with its violations and its driver's), or a driver by identity or licence number (status 1). */
    private JsonObject verifyFree(JsonObject body) throws Reply {
        String key = str(body, "qr").isEmpty() ? str(body, "code") : str(body, "qr");
        JsonObject answer = new JsonObject();
        answer.addProperty("dateTime", LocalDateTime.now().format(STAMP));
        JsonObject vehicle = find("vehicles", "codeNO", key);
        if (vehicle == null) vehicle = find("vehicles", "vehicleNO", key);
        if (vehicle != null) {
            JsonObject v = vehicleInfo(vehicle);
            JsonArray history = new JsonArray();
            for (JsonElement row : db.getAsJsonArray("violations")) {
                JsonObject o = row.getAsJsonObject();
                if (o.has("vehicleId") ? o.get("vehicleId").equals(vehicle.get("id")) : o.get("driverId").equals(vehicle.get("driverId"))) {
                    history.add(violation(o));
                }
            }
            v.add("history", history);
            answer.addProperty("status", 0);
            answer.add("vehicleInfo", v);
            return answer;
        }
        JsonObject driver = find("drivers", "identityNO", key);
        if (driver == null) driver = find("drivers", "licenceNO", key);
        if (driver == null) throw new Reply(404, "");
        answer.addProperty("status", 1);
        answer.add("driverInfo", driver);
        return answer;
    }

    private JsonObject addViolation(JsonObject body) throws Reply {
        if (find("violationTypes", "id", str(body, "violationTypeId")) == null) throw new Reply(400, "");
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId("violations"));
        if (body.has("vehicleId")) {
            if (find("vehicles", "id", body.get("vehicleId")) == null) throw new Reply(404, "");
            row.add("vehicleId", body.get("vehicleId"));
        } else {
            if (find("drivers", "id", str(body, "driverId")) == null) throw new Reply(404, "");
            row.add("driverId", body.get("driverId"));
        }
        for (String key : new String[]{"violationTypeId", "city", "distict", "street", "section"}) row.add(key, body.get(key));
        row.addProperty("dateTime", LocalDateTime.now().format(STAMP));
        db.getAsJsonArray("violations").add(row);
        JsonObject answer = new JsonObject();
        answer.add("id", row.get("id"));
        return answer;
    }

    /** Keeps the bytes of the multipart part "file" with the violation. */
    private String upload(HttpExchange exchange, String id, byte[] raw) throws Reply {
        if (find("violations", "id", id) == null) throw new Reply(404, "");
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) throw new Reply(400, "");
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        int part = text.indexOf("name=\"file\"");
        if (part < 0) throw new Reply(400, "");
        int start = text.indexOf("\r\n\r\n", part) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        photos.put(Integer.parseInt(id), text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
        return "{}";
    }

    public static void main(String[] args) throws IOException {
        CctServer server = new CctServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Server stand-in at " + server.url() + " (uploads at " + server.url() + "uploads/)");
    }
}
