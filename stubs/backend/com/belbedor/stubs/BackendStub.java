// Stand-in for the app's WordPress REST backend (wp/v2 and belbedor/v2 under /wp-json/), in memory from data.json.
package com.belbedor.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class BackendStub {

    static class Zone {
        int id;
        String name;
        int open;
        int close;
    }

    static class Box {
        String id;
        int zone;
        String serial;
        String secret;
        int price;
        boolean kiosk;
        String pos_id;
        String pos_ip;
        String pos_port;
    }

    static class Blacklist {
        List<String> mobiles = new ArrayList<>();
        List<String> nationalCodes = new ArrayList<>();
    }

    static class Data {
        List<Zone> zones;
        List<Box> boxes;
        Blacklist blacklist = new Blacklist();
    }

    static class Reservation {
        int id;
        Box box;
        LocalDateTime start;
        LocalDateTime end;
        String status = "pre";
        String otp;
        String trackingCode;
        Integer totalPrice;
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String MSG_TAKEN = "این بازه زمانی در دسترس نیست";
    private static final String MSG_NOT_FOUND = "رزرو پیدا نشد";

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Data data;
    private final Set<String> tokens = new HashSet<>();
    private final Set<Integer> clients = new HashSet<>();
    private final Map<Integer, Integer> paymentAmounts = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Integer, Reservation> reservations = new LinkedHashMap<>();
    private int nextClientId = 100;
    private int nextReserveId = 500;
    private MockWebServer server;

    public BackendStub(File dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, Data.class);
        }
    }

    /** Fills the POS port of every box that has a POS ip but no port. */
    public synchronized void setPosPort(int port) {
        for (Box box : data.boxes) {
            if (!isEmpty(box.pos_ip) && isEmpty(box.pos_port))
                box.pos_port = String.valueOf(port);
        }
    }

    public void start(int port) throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/wp-json/";
    }

    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public synchronized String reservationStatus(int reserveId) {
        Reservation r = reservations.get(reserveId);
        return r == null ? null : r.status;
    }

    public synchronized String reservationTrackingCode(int reserveId) {
        Reservation r = reservations.get(reserveId);
        return r == null ? null : r.trackingCode;
    }

    /** The amount the walk-in client asked a payment token for (gettokenv2), or null. */
    public synchronized Integer paymentAmount(int clientId) {
        return paymentAmounts.get(clientId);
    }

    /** Books the first free box of the zone as a completed reservation; returns its id, or -1 when none is free. */
    public synchronized int reserve(int zoneId, String start, int hours) {
        LocalDateTime from = LocalDateTime.parse(start, TIME);
        Box box = freeBox(zoneId, from, from.plusHours(hours));
        if (box == null)
            return -1;
        Reservation r = hold(box, from, hours);
        r.status = "completed";
        return r.id;
    }

    private synchronized MockResponse handle(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        List<String> seg = url.pathSegments();
        if (seg.size() < 4 || !seg.get(0).equals("wp-json"))
            return notFound();
        String route = seg.get(1) + "/" + seg.get(2) + "/" + seg.get(3);
        List<String> args = seg.subList(4, seg.size());
        String method = request.getMethod();
        JsonObject body = null;
        if (method.equals("POST")) {
            String text = request.getBody().readUtf8();
            body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }

        if (route.equals("belbedor/v2/token")) {
            String token = newToken();
            tokens.add(token);
            return reply(200, map("success", true, "type", "success", "token", token));
        }
        if (route.startsWith("belbedor/v2/") || route.equals("wp/v2/gettokenv7")) {
            String token = request.getHeader("X-Dopal-Token");
            if (token == null || !tokens.contains(token))
                return reply(401, map("type", "error", "success", false, "message", "توکن نامعتبر است"));
        }

        switch (method + " " + route) {
            case "GET wp/v2/getBoxKeys":
                return getBoxKeys(args);
            case "GET wp/v2/sendcode3":
                return sendCode(args);
            case "GET wp/v2/sendfinal":
                return reply(200, map("type", "success"));
            case "GET wp/v2/gettokenv2":
                return paymentToken(args);
            case "GET wp/v2/gettokenv7":
                return reservePaymentToken(args);
            case "GET wp/v2/checkstatus":
                return reply(200, map("type", "error", "message", "پرداخت انجام نشده است"));
            case "GET wp/v2/zones":
                return zones();
            case "GET belbedor/v2/day-availability":
                return dayAvailability(url.queryParameter("zoneId"), url.queryParameter("gdate"));
            case "POST belbedor/v2/day-availability":
                return checkSlot(body);
            case "POST belbedor/v2/pre-reserve":
                return preReserve(body);
            case "POST belbedor/v2/cancel-pre-reserve":
                return cancelPreReserve(body);
            case "POST belbedor/v2/send-reserve-otp":
                return sendReserveOtp(body);
            case "POST belbedor/v2/verify-reserve-otp":
                return verifyReserveOtp(body);
            case "POST belbedor/v2/reservations":
                return completeReservation(body);
            default:
                return notFound();
        }
    }

    private MockResponse getBoxKeys(List<String> args) {
        Box box = args.isEmpty() ? null : findBox(args.get(0));
        if (box == null)
            return reply(404, map("type", "error", "message", "جعبه‌ای با این شماره پیدا نشد"));
        return reply(200, map("type", "success", "serial", box.serial, "secret", box.secret,
                "boxzone", String.valueOf(box.zone), "price", String.valueOf(box.price),
                "is_kiosk", box.kiosk ? "1" : "0", "pos_id", box.pos_id, "pos_ip", box.pos_ip,
                "pos_port", box.pos_port));
    }

    // args: mobile, box id, national code
    private MockResponse sendCode(List<String> args) {
        if (args.size() < 3)
            return reply(400, map("type", "error", "message", "اطلاعات ناقص است"));
        String mobile = args.get(0);
        boolean blacklisted = data.blacklist.mobiles.contains(mobile)
                || data.blacklist.nationalCodes.contains(args.get(2));
        int clientId = nextClientId++;
        clients.add(clientId);
        String otp = newCode();
        if (!blacklisted)
            sms(mobile, otp);
        return reply(200, map("type", "success", "id", clientId, "otp", otp,
                "isinblacklist", blacklisted, "discount", 0));
    }

    // args: client id, amount, start, end, 0, 0, 0
    private MockResponse paymentToken(List<String> args) {
        Integer clientId = args.size() >= 4 ? parseInt(args.get(0)) : null;
        Integer amount = args.size() >= 4 ? parseInt(args.get(1)) : null;
        if (clientId == null || amount == null || !clients.contains(clientId))
            return reply(200, map("type", "error", "message", "مشتری پیدا نشد"));
        paymentAmounts.put(clientId, amount);
        return reply(200, map("type", "success", "token", newToken()));
    }

    private MockResponse reservePaymentToken(List<String> args) {
        Reservation r = args.isEmpty() ? null : find(parseInt(args.get(0)));
        if (r == null || !r.status.equals("pre"))
            return reply(200, map("type", "error", "message", MSG_NOT_FOUND));
        return reply(200, map("type", "success", "token", newToken()));
    }

    private MockResponse zones() {
        List<Object> list = new ArrayList<>();
        for (Zone zone : data.zones)
            list.add(map("id", zone.id, "name", zone.name));
        return reply(200, list);
    }

    private MockResponse dayAvailability(String zoneIdText, String gdate) {
        Integer zoneId = parseInt(zoneIdText);
        Zone zone = zoneId == null ? null : findZone(zoneId);
        LocalDate day;
        try {
            day = LocalDate.parse(gdate);
        } catch (RuntimeException e) {
            day = null;
        }
        if (zone == null || day == null)
            return reply(400, map("success", false, "message", "منطقه یا تاریخ نامعتبر است"));
        List<Object> boxes = new ArrayList<>();
        for (Box box : data.boxes) {
            if (box.zone != zone.id)
                continue;
            List<Object> windows = new ArrayList<>();
            LocalDateTime from = day.atStartOfDay().plusHours(zone.open);
            LocalDateTime close = day.atStartOfDay().plusHours(zone.close);
            List<Reservation> held = new ArrayList<>();
            for (Reservation r : reservations.values()) {
                if (r.box == box && !r.status.equals("cancelled") && r.end.isAfter(from) && r.start.isBefore(close))
                    held.add(r);
            }
            held.sort((a, b) -> a.start.compareTo(b.start));
            for (Reservation r : held) {
                if (r.start.isAfter(from))
                    windows.add(map("start", from.format(TIME), "end", r.start.format(TIME)));
                if (r.end.isAfter(from))
                    from = r.end;
            }
            if (from.isBefore(close))
                windows.add(map("start", from.format(TIME), "end", close.format(TIME)));
            boxes.add(map("boxid", Integer.parseInt(box.id), "freeWindows", windows));
        }
        return reply(200, map("success", true, "zoneId", zone.id, "gdate", gdate, "boxes", boxes));
    }

    private MockResponse checkSlot(JsonObject body) {
        Integer zoneId = intOf(body, "zoneId");
        Integer hours = intOf(body, "rentTime");
        LocalDateTime start = timeOf(body, "startTime");
        if (zoneId == null || hours == null || hours < 1 || start == null || findZone(zoneId) == null)
            return reply(400, map("success", false, "message", "درخواست نامعتبر است"));
        Box box = freeBox(zoneId, start, start.plusHours(hours));
        if (box != null) {
            Map<String, Object> result = slot(box, start, hours, null);
            result.put("success", true);
            result.put("price", String.valueOf(box.price));
            return reply(200, result);
        }
        return reply(409, map("success", false, "message", MSG_TAKEN,
                "suggestionList", suggestions(zoneId, start, hours)));
    }

    private MockResponse preReserve(JsonObject body) {
        Integer zoneId = intOf(body, "zoneId");
        Integer hours = intOf(body, "rentTime");
        LocalDateTime start = timeOf(body, "startTime");
        if (zoneId == null || hours == null || hours < 1 || start == null)
            return reply(400, map("success", false, "message", "درخواست نامعتبر است"));
        Box box = freeBox(zoneId, start, start.plusHours(hours));
        if (box == null)
            return reply(409, map("success", false, "message", MSG_TAKEN));
        Reservation r = hold(box, start, hours);
        return reply(200, map("success", true, "reserveId", r.id, "boxid", Integer.parseInt(box.id),
                "startTime", r.start.format(TIME), "endTime", r.end.format(TIME), "rentTime", hours,
                "price", String.valueOf(box.price), "price_buck", box.price * hours));
    }

    private MockResponse cancelPreReserve(JsonObject body) {
        Reservation r = find(intOf(body, "reserveId"));
        if (r == null || r.status.equals("completed"))
            return reply(404, map("success", false, "message", MSG_NOT_FOUND));
        r.status = "cancelled";
        return reply(200, map("success", true, "reserveId", r.id));
    }

    private MockResponse sendReserveOtp(JsonObject body) {
        Reservation r = find(intOf(body, "reserveId"));
        String mobile = stringOf(body, "mobile");
        if (r == null || !r.status.equals("pre") || mobile == null)
            return reply(404, map("success", false, "message", MSG_NOT_FOUND));
        r.otp = newCode();
        sms(mobile, r.otp);
        return reply(200, map("success", true, "reserveId", r.id, "message", "کد تایید ارسال شد"));
    }

    private MockResponse verifyReserveOtp(JsonObject body) {
        Reservation r = find(intOf(body, "reserveId"));
        if (r == null)
            return reply(404, map("success", false, "message", MSG_NOT_FOUND));
        if (r.otp == null || !r.otp.equals(stringOf(body, "otp")))
            return reply(400, map("success", false, "message", "کد وارد شده اشتباه است"));
        return reply(200, map("success", true, "reserveId", r.id));
    }

    private MockResponse completeReservation(JsonObject body) {
        Reservation r = find(intOf(body, "reserveId"));
        if (r == null || r.status.equals("cancelled"))
            return reply(404, map("success", false, "message", MSG_NOT_FOUND));
        r.status = "completed";
        r.trackingCode = stringOf(body, "trackingcode");
        r.totalPrice = intOf(body, "totalPrice");
        return reply(200, map("success", true, "reserveId", r.id));
    }

    // Other zones free at the same time, then the nearest whole-hour starts in the same zone that day.
    private List<Object> suggestions(int zoneId, LocalDateTime start, int hours) {
        List<Object> list = new ArrayList<>();
        for (Zone zone : data.zones) {
            Box box = zone.id == zoneId ? null : freeBox(zone.id, start, start.plusHours(hours));
            if (box != null)
                list.add(slot(box, start, hours, "other_zone_same_time"));
        }
        Zone zone = findZone(zoneId);
        LocalDateTime day = start.toLocalDate().atStartOfDay();
        List<LocalDateTime> starts = new ArrayList<>();
        for (int h = zone.open; h + hours <= zone.close; h++) {
            if (!day.plusHours(h).equals(start))
                starts.add(day.plusHours(h));
        }
        starts.sort((a, b) -> Long.compare(distance(a, start), distance(b, start)));
        int found = 0;
        for (int i = 0; i < starts.size() && found < 3; i++) {
            LocalDateTime s = starts.get(i);
            Box box = freeBox(zoneId, s, s.plusHours(hours));
            if (box != null) {
                list.add(slot(box, s, hours, "same_zone_other_time"));
                found++;
            }
        }
        return list;
    }

    private Map<String, Object> slot(Box box, LocalDateTime start, int hours, String type) {
        return map("type", type, "zoneId", box.zone, "zoneName", findZone(box.zone).name,
                "boxid", Integer.parseInt(box.id), "startTime", start.format(TIME),
                "endTime", start.plusHours(hours).format(TIME), "rentTime", hours,
                "price", box.price, "price_buck", box.price * hours);
    }

    private static long distance(LocalDateTime a, LocalDateTime b) {
        return Math.abs(Duration.between(a, b).toMinutes());
    }

    /** The first box of the zone free for [start, end) within the zone's opening hours of that day, or null. */
    private Box freeBox(int zoneId, LocalDateTime start, LocalDateTime end) {
        Zone zone = findZone(zoneId);
        if (zone == null)
            return null;
        LocalDateTime day = start.toLocalDate().atStartOfDay();
        if (start.isBefore(day.plusHours(zone.open)) || end.isAfter(day.plusHours(zone.close)))
            return null;
        for (Box box : data.boxes) {
            if (box.zone != zoneId)
                continue;
            boolean free = true;
            for (Reservation r : reservations.values()) {
                if (r.box == box && !r.status.equals("cancelled") && r.start.isBefore(end) && r.end.isAfter(start))
                    free = false;
            }
            if (free)
                return box;
        }
        return null;
    }

    private Reservation hold(Box box, LocalDateTime start, int hours) {
        Reservation r = new Reservation();
        r.id = nextReserveId++;
        r.box = box;
        r.start = start;
        r.end = start.plusHours(hours);
        reservations.put(r.id, r);
        return r;
    }

    private void sms(String mobile, String code) {
        smsCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
    }

    private Box findBox(String id) {
        for (Box box : data.boxes) {
            if (box.id.equals(id))
                return box;
        }
        return null;
    }

    private Zone findZone(int id) {
        for (Zone zone : data.zones) {
            if (zone.id == id)
                return zone;
        }
        return null;
    }

    private Reservation find(Integer reserveId) {
        return reserveId == null ? null : reservations.get(reserveId);
    }

    private String newCode() {
        return String.format("%04d", random.nextInt(10000));
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static Integer parseInt(String s) {
        try {
            return Integer.valueOf(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String stringOf(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Integer intOf(JsonObject body, String key) {
        String s = stringOf(body, key);
        if (s == null)
            return null;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static LocalDateTime timeOf(JsonObject body, String key) {
        try {
            return LocalDateTime.parse(stringOf(body, key), TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null)
                map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private MockResponse notFound() {
        return reply(404, map("type", "error", "success", false, "message", "مسیر پیدا نشد"));
    }

    private MockResponse reply(int code, Object body) {
        return new MockResponse()
                .setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(body));
    }
}
