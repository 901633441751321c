/*
 * Stand-in for the app's server, which can't be had here. A small HTTP server on the JDK's built-in
 * com.sun.net.httpserver: one generic core that reads routes*.txt (one row a path: path, operation,
 * collection, options; a path ending in * stands for every path under it) and data*.json (the records,
 * by collection), filters, pages, looks up and stores records in memory, and answers in the app's
 * envelope {"code","msg","data"}, "{base}" in its text made this server's address; files (files/ and
 * the uploads) and web pages answer with their type and length. "{today-N}" in a data file is the date
 * N days before the server starts (yyyy-MM-dd), so that time filters find recent records.
 * Start: StandInServer.main([port]) (default: system property standin.port, else 8080) or start(port)
 * from a test (port 0 picks a free one).
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    /** Request fields that never filter records. */
    private static final List<String> CONTROL = java.util.Arrays.asList(
            "sign", "page", "pageNo", "pageSize", "limit", "rows", "platform", "terminal", "token", "t");

    /** The first number in a text, such as 2360.5 of "2360.5万". */
    private static final Pattern AMOUNT = Pattern.compile("\\d+(\\.\\d+)?");

    /** A filter choice that names a range, its numerals made digits: "100-500万", "5000万以上", "3日内", "近3个月", "1-5年". */
    private static final Pattern RANGE = Pattern.compile("近?(\\d+(?:\\.\\d+)?)(?:-(\\d+(?:\\.\\d+)?))?(万|日|天|个月|月|年)(以下|以内|内|以上)?");

    private final HttpServer http;
    private final File dir;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    final Map<String, JSONArray> data = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** The uploaded files by the path they are served under (files/ID-NAME). */
    final Map<String, byte[]> uploads = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(100000);
    private final Random random = new Random();

    static final class Route {
        String op;
        String collection;
        final Map<String, String> options = new HashMap<>();
    }

    /** A request as the core sees it: its fields (query, form, JSON body or multipart), its files and the token. */
    static final class Request {
        final Map<String, String> fields = new LinkedHashMap<>();
        final List<String> files = new ArrayList<>();
        final List<byte[]> fileBytes = new ArrayList<>();
        String token = "";
        String path;
    }

    public StandInServer(int port) throws IOException {
        dir = new File(System.getProperty("standin.dir", "stubs/server"));
        File[] files = dir.listFiles();
        java.util.Arrays.sort(files);
        for (File file : files) {
            if (file.getName().matches("routes.*\\.txt")) readRoutes(file);
            if (file.getName().matches("data.*\\.json")) {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                Matcher today = Pattern.compile("\\{today(?:-(\\d+))?}").matcher(text);
                StringBuffer dated = new StringBuffer();
                while (today.find()) {
                    today.appendReplacement(dated, LocalDate.now().minusDays(today.group(1) == null ? 0 : Long.parseLong(today.group(1))).toString());
                }
                JSONObject all = JSON.parseObject(today.appendTail(dated).toString());
                for (String name : all.keySet()) collection(name).addAll(all.getJSONArray(name));
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
    }

    /** routes*.txt: one row a path: path, operation, collection, options (NAME=VALUE or NAME). */
    private void readRoutes(File file) throws IOException {
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            String[] cols = line.trim().split("\\s+");
            if (cols.length < 2 || cols[0].startsWith("#")) continue;
            Route route = new Route();
            route.op = cols[1];
            route.collection = cols.length > 2 ? cols[2] : "";
            for (int i = 3; i < cols.length; i++) {
                String[] kv = cols[i].split("=", 2);
                route.options.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
            routes.put(cols[0].replaceFirst("^/", ""), route);
        }
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 8080));
        System.out.println("stand-in server on " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = read(exchange);
            Route route = routes.get(request.path);
            if (route == null) route = routes.get(request.path.replaceFirst("[^/]*$", "*"));
            Object answer;
            if (route == null) {
                answer = envelope(404, "no such path: " + request.path, null);
            } else {
                answer = Operations.run(this, route, request);
            }
            String type = answer instanceof byte[] ? fileType(request.path)
                    : answer instanceof String && ((String) answer).startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
            byte[] body = (answer instanceof byte[]) ? (byte[]) answer
                    : (answer instanceof String ? (String) answer : JSON.toJSONString(answer)).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", type);
            // a file asked for in part (a downloader's "Range: bytes=START-[END]"): that part, and the whole length
            String range = exchange.getRequestHeaders().getFirst("Range");
            int status = 200;
            if (answer instanceof byte[] && range != null && range.matches("bytes=\\d+-\\d*")) {
                String[] at = range.substring(6).split("-", -1);
                int start = Integer.parseInt(at[0]);
                int end = at[1].isEmpty() ? body.length - 1 : Math.min(Integer.parseInt(at[1]), body.length - 1);
                if (start <= end) {
                    exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + body.length);
                    body = java.util.Arrays.copyOfRange(body, start, end + 1);
                    status = 206;
                }
            }
            if (exchange.getRequestMethod().equals("HEAD")) {
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
                exchange.sendResponseHeaders(status, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] body = JSON.toJSONString(envelope(500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        String token = exchange.getRequestHeaders().getFirst("token");
        request.token = token == null ? "" : token;
        parseForm(exchange.getRequestURI().getRawQuery(), request.fields);
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("application/json") && text.trim().startsWith("{")) {
            JSONObject json = JSON.parseObject(text);
            for (String key : json.keySet()) request.fields.put(key, json.getString(key));
        } else if (type.startsWith("multipart/")) {
            // each part with a filename is an uploaded file: its name and its bytes (the text read
            // as ISO-8859-1 keeps one char a byte)
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]*).*", "$1");
            java.util.regex.Pattern name = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"");
            for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
                int start = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher m = name.matcher(start < 0 ? "" : part.substring(0, start));
                if (!m.find() || !part.endsWith("\r\n")) continue;
                request.files.add(new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                request.fileBytes.add(part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
        } else {
            parseForm(text, request.fields);
        }
        return request;
    }

    /** The type of a served file, by its name. */
    private static String fileType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        String guessed = java.net.URLConnection.guessContentTypeFromName(path);
        return guessed == null ? "application/octet-stream" : guessed;
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].isEmpty()) continue;
            into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- helpers the operations share ----

    static JSONObject envelope(int code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return o;
    }

    JSONArray collection(String name) {
        return data.computeIfAbsent(name, k -> new JSONArray());
    }

    String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    String smsCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        System.out.println("stand-in server: SMS code for " + phone + " is " + code);
        return code;
    }

    File dir() {
        return dir;
    }

    /**
     * Whether each space-separated part of value is in text; a part also matches without its 省 / 市
     * (the app sends "广东 广州" or the located "北京市", records say "广东省 广州" or "北京").
     */
    static boolean holds(String text, String value) {
        for (String part : value.trim().split("\\s+")) {
            if (!text.contains(part.replaceFirst("[省市]$", ""))) return false;
        }
        return true;
    }

    /**
     * Whether a record's value fits a filter choice, by what the choice's label says: 有… / 无… a value
     * or none; a money range in 万 ("100万以下", "100-500万", "5000万以上") by the amount in 万 that the
     * value names; a time window ("3日内", "近三个月", "近半年", "1-5年", "三年以上") by how long before
     * today the value's date is. Other labels (全部, 全部金额, 全部时间 …) filter nothing.
     */
    static boolean fits(String label, Object value) {
        String text = value == null ? "" : String.valueOf(value).trim();
        if (label.startsWith("有")) return !text.isEmpty();
        if (label.startsWith("无")) return text.isEmpty();
        Matcher m = RANGE.matcher(label.replace("一", "1").replace("两", "2").replace("三", "3").replace("半", "0.5"));
        if (!m.matches()) return true;
        double from = Double.parseDouble(m.group(1));
        boolean above = "以上".equals(m.group(4));
        double low = m.group(2) != null || above ? from : 0;
        double high = m.group(2) != null ? Double.parseDouble(m.group(2)) : above ? Double.MAX_VALUE : from;
        double x;
        if (m.group(3).equals("万")) {
            Matcher amount = AMOUNT.matcher(text);
            if (!amount.find()) return false;
            x = Double.parseDouble(amount.group());
        } else {
            try {
                x = ChronoUnit.DAYS.between(LocalDate.parse(text.substring(0, Math.min(10, text.length()))), LocalDate.now())
                        / (m.group(3).equals("年") ? 365.25 : m.group(3).endsWith("月") ? 30.44 : 1);
            } catch (DateTimeParseException e) {
                return false;
            }
        }
        return x >= low && (m.group(2) != null ? x < high : x <= high);
    }

    /** Whether the record fits each choice the request sends in a field that an option r.FIELD=RECORDFIELD names (see fits). */
    static boolean chosen(Route route, Map<String, String> fields, JSONObject record) {
        for (Map.Entry<String, String> option : route.options.entrySet()) {
            String label = option.getKey().startsWith("r.") ? fields.get(option.getKey().substring(2)) : null;
            if (label != null && !fits(label.trim(), record.get(option.getValue()))) return false;
        }
        return true;
    }

    /**
     * Whether the keyword is in one of the record's fields that it is looked for in: those of the
     * route's q=, or of an option s.LABEL=FIELDS when the request's field that scope= names sends LABEL
     * (标题, 内容 …); the whole keyword, or any two characters of it in a row when the request sends the
     * choice of option smart=FIELD:VALUE (智能 rather than 精准).
     */
    static boolean hasKeyword(Route route, Map<String, String> fields, JSONObject record, String keyword) {
        String[] smart = route.options.getOrDefault("smart", ":").split(":", -1);
        boolean pieces = smart[1].equals(fields.get(smart[0]));
        for (String field : route.options.getOrDefault("s." + fields.get(route.options.get("scope")), route.options.get("q")).split(",")) {
            String text = String.valueOf(record.get(field));
            if (text.contains(keyword)) return true;
            for (int i = 0; pieces && i + 2 <= keyword.length(); i++) {
                if (text.contains(keyword.substring(i, i + 2))) return true;
            }
        }
        return false;
    }

    /**
     * The records of a collection that match the request: each request field that the records
     * carry must hold the request's value (see holds; control fields and empty values don't filter),
     * and each choice fit (see chosen); the route's q=FIELD1,FIELD2 option makes the keyword field
     * (option kw, default "keyword") match any of those fields (see hasKeyword).
     */
    List<JSONObject> match(Route route, Request request, JSONArray records) {
        String kwField = route.options.getOrDefault("kw", "keyword");
        String keyword = request.fields.get(kwField);
        boolean searchIn = route.options.containsKey("q");
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            JSONObject record = records.getJSONObject(i);
            boolean ok = true;
            for (Map.Entry<String, String> f : request.fields.entrySet()) {
                String value = f.getValue();
                if (CONTROL.contains(f.getKey()) || value == null || value.isEmpty()) continue;
                if (searchIn && f.getKey().equals(kwField) || route.options.containsKey("r." + f.getKey())) continue;
                if (record.containsKey(f.getKey()) && !holds(String.valueOf(record.get(f.getKey())), value)) ok = false;
            }
            ok &= chosen(route, request.fields, record);
            if (ok && searchIn && keyword != null && !keyword.isEmpty()) ok = hasKeyword(route, request.fields, record, keyword);
            if (ok) out.add(record);
        }
        return out;
    }
}
