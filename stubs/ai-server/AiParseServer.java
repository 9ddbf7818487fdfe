/*
 * Stand-in for the hosted AI timetable-parsing service (the real one runs a language model, which is
 * not rebuilt here). It answers the one POST that TimetableApiClient sends, computing the courses from
 * the posted ExtractedCoursePage itself: the cells of its timetable tables (a weekday header row, the
 * section in the first column) and its positioned blocks that carry a day and section. A page that
 * yields nothing gets 422; each clientId has a daily quota of 10 calls, then 429. Tester codes are not
 * honoured: the quota holds for every caller.
 *
 * Start: java -cp <gson jar> stubs/ai-server/AiParseServer.java [port]   (POST /api/parse-timetable)
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AiParseServer {
    public static final int DAILY_LIMIT = 10;
    private static final String[] DAYS = {"一", "二", "三", "四", "五", "六", "日"};
    private static final Pattern WEEKS = Pattern.compile("(\\d+)\\s*[-~至]\\s*(\\d+)\\s*周(?:\\s*[(（]([单双])[)）])?|(\\d+)\\s*周");
    private static final Pattern SECTIONS = Pattern.compile("第?\\s*(\\d+)\\s*[-~至]\\s*(\\d+)\\s*节");
    private static final Pattern ROOM = Pattern.compile(".*(楼|馆|室|厅|中心|\\d{3}).*");

    private final HttpServer server;
    private final Map<String, Integer> usedToday = new ConcurrentHashMap<>();
    private LocalDate quotaDay = LocalDate.now();

    private AiParseServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/parse-timetable", this::handle);
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one). */
    public static AiParseServer start(int port) throws IOException {
        AiParseServer s = new AiParseServer(port);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AiParseServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("AI parse stand-in on http://127.0.0.1:" + s.port() + "/api/parse-timetable");
    }

    private void handle(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            reply(ex, 405, error("only POST"));
            return;
        }
        JsonObject req;
        try {
            req = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            reply(ex, 400, error("请求不是 JSON"));
            return;
        }
        String clientId = req.has("clientId") ? req.get("clientId").getAsString() : "";
        int remaining;
        synchronized (this) {
            if (!LocalDate.now().equals(quotaDay)) {
                quotaDay = LocalDate.now();
                usedToday.clear();
            }
            int used = usedToday.getOrDefault(clientId, 0);
            if (used >= DAILY_LIMIT) {
                reply(ex, 429, error("今日免费 AI 识别次数已用完，明天会自动恢复。"));
                return;
            }
            usedToday.put(clientId, used + 1);
            remaining = DAILY_LIMIT - used - 1;
        }
        JsonObject page = null;
        try {
            if (req.has("page")) page = JsonParser.parseString(req.get("page").getAsString()).getAsJsonObject();
        } catch (RuntimeException ignored) {
            // an unreadable page yields no course
        }
        JsonArray courses = page == null ? new JsonArray() : coursesOf(page);
        if (courses.isEmpty()) {
            reply(ex, 422, error("未能从当前页面中识别出课程，请确认已进入教务课表页。"));
            return;
        }
        JsonObject res = new JsonObject();
        res.add("courses", courses);
        String title = page.has("title") ? page.get("title").getAsString() : "";
        Matcher term = Pattern.compile("(\\d{4}[-~]\\d{4}\\S*学期|\\d{4}[春秋]\\S*)").matcher(title);
        if (term.find()) res.addProperty("semesterName", term.group(1));
        res.addProperty("message", "识别到 " + courses.size() + " 门课程");
        JsonObject quota = new JsonObject();
        quota.addProperty("dailyLimit", DAILY_LIMIT);
        quota.addProperty("dailyRemaining", remaining);
        quota.addProperty("tester", false);
        res.add("quota", quota);
        reply(ex, 200, res);
    }

    private static JsonArray coursesOf(JsonObject page) {
        JsonArray out = new JsonArray();
        if (page.has("tables")) {
            for (JsonElement t : page.getAsJsonArray("tables")) {
                JsonArray rows = t.getAsJsonObject().getAsJsonArray("rows");
                int[] dayOfCol = null;
                for (int r = 0; r < rows.size(); r++) {
                    JsonArray cells = rows.get(r).getAsJsonArray();
                    if (dayOfCol == null) {
                        dayOfCol = weekdayHeader(cells);
                        continue;
                    }
                    int section = firstNumber(cells.size() > 0 ? cells.get(0).getAsString() : "", r * 2 - 1);
                    for (int c = 1; c < cells.size() && c < dayOfCol.length; c++) {
                        if (dayOfCol[c] > 0) addCourse(out, cells.get(c).getAsString(), dayOfCol[c], section);
                    }
                }
            }
        }
        if (page.has("blocks")) {
            for (JsonElement b : page.getAsJsonArray("blocks")) {
                JsonObject o = b.getAsJsonObject();
                int day = o.has("day") ? o.get("day").getAsInt() : 0;
                int start = o.has("startSection") ? o.get("startSection").getAsInt() : 0;
                if (day >= 1 && day <= 7 && start >= 1) addCourse(out, o.get("text").getAsString(), day, start);
            }
        }
        return out;
    }

    /** Maps each column to its weekday (1..7) when the row is a weekday header, else null. */
    private static int[] weekdayHeader(JsonArray cells) {
        int[] days = new int[cells.size()];
        boolean any = false;
        for (int c = 0; c < cells.size(); c++) {
            String s = cells.get(c).getAsString();
            for (int d = 0; d < DAYS.length; d++) {
                if (s.contains("星期" + DAYS[d]) || s.contains("周" + DAYS[d]) || (d == 6 && (s.contains("星期天") || s.contains("周天")))) {
                    days[c] = d + 1;
                    any = true;
                }
            }
        }
        return any ? days : null;
    }

    private static int firstNumber(String s, int fallback) {
        Matcher m = Pattern.compile("(\\d+)").matcher(s);
        return m.find() ? Integer.parseInt(m.group(1)) : Math.max(fallback, 1);
    }

    /** A cell may hold several courses separated by blank lines; each names itself on its first line. */
    private static void addCourse(JsonArray out, String cell, int day, int section) {
        for (String part : cell.trim().split("\\n\\s*\\n")) {
            String[] lines = part.trim().split("\\s*\\n\\s*");
            if (lines.length == 0 || lines[0].isBlank()) continue;
            String teacher = "";
            String location = "";
            List<Integer> weeks = new ArrayList<>();
            int start = section;
            int end = section + 1;
            for (int i = 1; i < lines.length; i++) {
                String line = lines[i];
                Matcher w = WEEKS.matcher(line);
                Matcher s = SECTIONS.matcher(line);
                if (s.find()) {
                    start = Integer.parseInt(s.group(1));
                    end = Integer.parseInt(s.group(2));
                }
                if (w.find()) {
                    do {
                        int from = Integer.parseInt(w.group(1) != null ? w.group(1) : w.group(4));
                        int to = w.group(2) != null ? Integer.parseInt(w.group(2)) : from;
                        for (int k = from; k <= to; k++) {
                            if (w.group(3) == null || (w.group(3).equals("单") == (k % 2 == 1))) weeks.add(k);
                        }
                    } while (w.find());
                } else if (ROOM.matcher(line).matches()) {
                    location = line;
                } else if (teacher.isEmpty()) {
                    teacher = line;
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("title", lines[0]);
            c.addProperty("teacher", teacher);
            c.addProperty("location", location);
            c.addProperty("weekday", day);
            c.addProperty("startSection", start);
            c.addProperty("endSection", end);
            c.add("weeks", new Gson().toJsonTree(weeks));
            out.add(c);
        }
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private static void reply(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
