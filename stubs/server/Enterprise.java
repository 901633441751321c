/*
 * Part of the stand-in for the app's server (see StandInServer): the operations that the enterprise
 * paths of net/JavaApiService need beyond the core ones (routes-enterprise.txt names them):
 *   select  a page/list/one where a request field picks the collection (option name=FIELD, which
 *           then filters nothing: the collection is route collection + value, or the collection an
 *           option named by the value gives) and values listed in option all= (such as 全部; a value is
 *           compared trimmed) don't filter; option as= the op (default page); options q, kw, by and the
 *           choices r.FIELD (see StandInServer.chosen) go on to that op.
 *   counts  the enterprise summary counts: each option KEY=COLLECTION[:FIELD] becomes
 *           KEY: {num, new} counting the records whose FIELD (default company) holds the request's company.
 *   detail  the first matching record, plus options isX=COLLECTION:FIELD[:MYFIELD] set to "1"/"0" by
 *           whether the signed-in user has a record in COLLECTION whose FIELD equals this record's
 *           MYFIELD (default FIELD), and n.KEY=COLLECTION[:FIELD] setting KEY to the number of records
 *           counted as counts does for this record's company.
 *   follow  the signed-in user's follow / monitor records: flag=FIELD ("1" adds, "-1" removes; no flag
 *           always adds), list=FIELD (a JSON array of items to add), by=FIELD (the key in the records),
 *           key=FIELD (the request field with the key, default by), from=COLLECTION:FIELD (the record
 *           copied into the follow record), reply=NAME (data {NAME: state}, else data = state).
 *   exists  whether a record has FIELD (by=) equal to the request's; data yes= / no= (default 1 / -1),
 *           wrapped as {reply: value} when reply= is given.
 *   mark    sets the fields of option zero= to 0 in the matching records (read marks).
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static server.StandInServer.envelope;

final class Enterprise {

    static final List<String> OPS = Arrays.asList("select", "counts", "detail", "follow", "exists", "mark");

    private Enterprise() {
    }

    static Object run(StandInServer s, StandInServer.Route route, StandInServer.Request request) throws IOException {
        Map<String, String> options = route.options;
        JSONArray records = s.collection(route.collection);
        switch (route.op) {
            case "select": {
                List<String> all = Arrays.asList(options.getOrDefault("all", "").split(","));
                request.fields.values().removeIf(v -> v != null && all.contains(v.trim()));
                StandInServer.Route sub = new StandInServer.Route();
                sub.op = options.getOrDefault("as", "page");
                sub.collection = route.collection;
                if (options.containsKey("name")) {
                    String value = String.valueOf(request.fields.remove(options.get("name")));
                    sub.collection = options.containsKey(value) ? options.get(value) : route.collection + value;
                }
                for (Map.Entry<String, String> option : options.entrySet()) {
                    if (option.getKey().matches("q|kw|by|r\\..*")) sub.options.put(option.getKey(), option.getValue());
                }
                return Operations.run(s, sub, request);
            }
            case "counts": {
                String company = String.valueOf(request.fields.get("company"));
                JSONObject counts = new JSONObject(true);
                for (Map.Entry<String, String> option : options.entrySet()) {
                    String[] at = option.getValue().split(":");
                    String field = at.length > 1 ? at[1] : "company";
                    JSONObject bean = new JSONObject(true);
                    bean.put("num", String.valueOf(count(s, at[0], field, company)));
                    bean.put("new", false);
                    counts.put(option.getKey(), bean);
                }
                return envelope(1, "成功", counts);
            }
            case "detail": {
                List<JSONObject> found = s.match(route, request, records);
                if (found.isEmpty()) return envelope(0, "没有找到记录", null);
                JSONObject answer = (JSONObject) found.get(0).clone();
                JSONObject user = Users.byToken(s, request.token);
                for (Map.Entry<String, String> option : options.entrySet()) {
                    if (option.getKey().startsWith("n.")) {
                        String[] at = option.getValue().split(":");
                        int num = count(s, at[0], at.length > 1 ? at[1] : "company", answer.getString("company"));
                        answer.put(option.getKey().substring(2), String.valueOf(num));
                    }
                    if (!option.getKey().startsWith("is")) continue;
                    String[] at = option.getValue().split(":");
                    boolean has = user != null && !mine(s.collection(at[0]), user.getString("id"), at[1],
                            answer.getString(at.length > 2 ? at[2] : at[1])).isEmpty();
                    answer.put(option.getKey(), has ? "1" : "0");
                }
                return envelope(1, "成功", answer);
            }
            case "follow": {
                String userId = request.fields.get("userId");
                String by = options.get("by");
                String state = options.containsKey("flag") ? request.fields.get(options.get("flag")) : "1";
                List<JSONObject> items = new ArrayList<>();
                if (options.containsKey("list")) {
                    JSONArray list = JSON.parseArray(request.fields.get(options.get("list")));
                    for (int i = 0; list != null && i < list.size(); i++) items.add(list.getJSONObject(i));
                } else {
                    JSONObject item = new JSONObject(true);
                    item.put(by, request.fields.get(options.getOrDefault("key", by)));
                    items.add(item);
                }
                if (items.isEmpty()) return envelope(0, "请选择企业", null);
                for (JSONObject item : items) {
                    String key = item.getString(by);
                    if ("-1".equals(state)) {
                        records.removeAll(mine(records, userId, by, key));
                    } else if ("1".equals(state) && mine(records, userId, by, key).isEmpty()) {
                        JSONObject record = new JSONObject(true);
                        if (options.containsKey("from")) {
                            String[] from = options.get("from").split(":");
                            JSONObject source = Operations.find(s.collection(from[0]), from[1], key);
                            if (source != null) record.putAll(source);
                        }
                        record.putAll(item);
                        record.put("id", s.newId());
                        record.put("userId", userId);
                        record.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
                        records.add(record);
                    } else if (!"1".equals(state)) {
                        return envelope(0, "参数错误", null);
                    }
                }
                Object data = Integer.valueOf(state);
                if (options.containsKey("reply")) {
                    JSONObject reply = new JSONObject();
                    reply.put(options.get("reply"), state);
                    data = reply;
                }
                return envelope(1, "-1".equals(state) ? "已取消" : options.getOrDefault("msg", "关注成功"), data);
            }
            case "exists": {
                String by = options.get("by");
                boolean has = false;
                for (Object o : records) {
                    JSONObject record = (JSONObject) o;
                    has |= String.valueOf(record.get(by)).equals(request.fields.get(by))
                            && (!request.fields.containsKey("userId")
                            || request.fields.get("userId").equals(record.getString("userId")));
                }
                Object data = has ? options.getOrDefault("yes", "1") : options.getOrDefault("no", "-1");
                if (options.containsKey("reply")) {
                    JSONObject reply = new JSONObject();
                    reply.put(options.get("reply"), data);
                    data = reply;
                }
                return envelope(1, "成功", data);
            }
            case "mark": {
                List<JSONObject> found = s.match(route, request, records);
                for (JSONObject record : found) {
                    for (String field : options.get("zero").split(",")) record.put(field, 0);
                }
                return envelope(1, options.getOrDefault("msg", "操作成功"), found.size());
            }
            default:
                return envelope(500, "unknown operation " + route.op, null);
        }
    }

    /** The number of records of a collection whose field holds the company's name. */
    private static int count(StandInServer s, String collection, String field, String company) {
        return ofCompany(s, collection, field, company).size();
    }

    /** The records of a collection whose field holds the company's name. */
    static List<JSONObject> ofCompany(StandInServer s, String collection, String field, String company) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.collection(collection)) {
            Object value = ((JSONObject) o).get(field);
            if (value != null && String.valueOf(value).contains(company)) out.add((JSONObject) o);
        }
        return out;
    }

    /** The records of one user whose FIELD equals value. */
    private static List<JSONObject> mine(JSONArray records, String userId, String field, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : records) {
            JSONObject record = (JSONObject) o;
            if (String.valueOf(userId).equals(record.getString("userId"))
                    && String.valueOf(value).equals(record.getString(field))) out.add(record);
        }
        return out;
    }
}
