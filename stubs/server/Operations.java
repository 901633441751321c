/*
 * Part of the stand-in for the app's server (see StandInServer): the operations that routes.txt
 * names, each working on the stored records for the request it is given.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static server.StandInServer.envelope;

final class Operations {

    private Operations() {
    }

    static Object run(StandInServer s, StandInServer.Route route, StandInServer.Request request) throws IOException {
        JSONArray records = s.collection(route.collection);
        JSONObject user = null;
        if (route.options.containsKey("user")) {
            user = Users.byToken(s, request.token);
            if (user == null) return envelope(-2, "请先登录", null);
            request.fields.put("userId", user.getString("id"));
        }
        String by = route.options.getOrDefault("by", "id");
        switch (route.op) {
            case "page":
                return envelope(1, "成功", pager(s.match(route, request, records), request.fields));
            case "list":
                return envelope(1, "成功", s.match(route, request, records));
            case "one": {
                List<JSONObject> found = s.match(route, request, records);
                return found.isEmpty() ? envelope(0, "没有找到记录", null) : envelope(1, "成功", found.get(0));
            }
            case "count":
                return envelope(1, "成功", s.match(route, request, records).size());
            case "insert": {
                JSONObject record = new JSONObject(true);
                record.put("id", s.newId());
                record.putAll(request.fields);
                record.remove("sign");
                record.put("createTime", System.currentTimeMillis());
                records.add(record);
                return envelope(1, "成功", record);
            }
            case "update": {
                JSONObject record = find(records, by, request.fields.get(by));
                if (record == null) return envelope(0, "没有找到记录", null);
                record.putAll(request.fields);
                record.remove("sign");
                return envelope(1, "成功", record);
            }
            case "delete": {
                int removed = 0;
                for (Iterator<Object> it = records.iterator(); it.hasNext(); ) {
                    JSONObject record = (JSONObject) it.next();
                    if (String.valueOf(record.get(by)).equals(request.fields.get(by))
                            && (user == null || user.getString("id").equals(record.getString("userId")))) {
                        it.remove();
                        removed++;
                    }
                }
                return removed > 0 ? envelope(1, "删除成功", null) : envelope(0, "没有找到记录", null);
            }
            case "version": {
                // the newest version record, if it is newer than the app's versionCode
                JSONObject newest = null;
                for (int i = 0; i < records.size(); i++) {
                    JSONObject v = records.getJSONObject(i);
                    if (newest == null || v.getIntValue("versionCode") > newest.getIntValue("versionCode")) newest = v;
                }
                if (newest == null || newest.getIntValue("versionCode") <= parseInt(request.fields.get("versionCode"), 0)) {
                    return envelope(0, "已是最新版本", null);
                }
                JSONObject answer = (JSONObject) newest.clone();
                answer.put("url", s.baseUrl() + newest.getString("url"));
                return envelope(1, "成功", answer);
            }
            case "upload": {
                JSONArray images = new JSONArray();
                for (int i = 0; i < request.files.size(); i++) {
                    JSONObject image = new JSONObject(true);
                    String id = s.newId();
                    String path = "files/" + id + "-" + request.files.get(i);
                    s.uploads.put(path, request.fileBytes.get(i));
                    image.put("id", Integer.parseInt(id));
                    image.put("path", s.baseUrl() + path);
                    records.add(image);
                    images.add(image);
                }
                return images.isEmpty() ? envelope(0, "没有上传文件", null) : envelope(1, "上传成功", images);
            }
            case "file": {
                // an uploaded file, else one of the stand-in's own (stubs/server/files/)
                if (s.uploads.containsKey(request.path)) return s.uploads.get(request.path);
                File file = new File(s.dir(), request.path);
                return file.isFile() ? Files.readAllBytes(file.toPath()) : envelope(404, "no such file: " + request.path, null);
            }
            case "web":
                return web(s, route, request);
            case "config":
                return ConfigFile.payload(s.baseUrl());
            default:
                if (Enterprise.OPS.contains(route.op)) return Enterprise.run(s, route, request);
                if (Tender.OPS.contains(route.op)) return Tender.run(s, route, request);
                return Users.run(s, route, request, user);
        }
    }

    /**
     * The web page of the request's path from the records of "pages" (title, body). With a collection
     * and by= / key= options, the record whose by field equals the request's key fills the body's
     * {FIELD} places, and each <!--each COLLECTION:FIELD-->...<!--end--> block repeats for the records
     * of COLLECTION whose FIELD holds that record's company, filled from them.
     */
    static Object web(StandInServer s, StandInServer.Route route, StandInServer.Request request) {
        JSONObject page = find(s.collection("pages"), "path", request.path);
        if (page == null) return envelope(404, "no such page: " + request.path, null);
        String body = page.getString("body");
        if (!route.collection.isEmpty()) {
            String by = route.options.getOrDefault("by", "id");
            JSONObject record = find(s.collection(route.collection), by, request.fields.get(route.options.getOrDefault("key", by)));
            if (record == null) return envelope(0, "没有找到记录", null);
            java.util.regex.Matcher each = java.util.regex.Pattern.compile("<!--each (\\w+):(\\w+)-->(.*?)<!--end-->", java.util.regex.Pattern.DOTALL).matcher(body);
            StringBuffer out = new StringBuffer();
            while (each.find()) {
                StringBuilder items = new StringBuilder();
                for (JSONObject item : Enterprise.ofCompany(s, each.group(1), each.group(2), record.getString("company"))) {
                    items.append(fill(each.group(3), item));
                }
                each.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(items.toString()));
            }
            body = fill(each.appendTail(out).toString(), record);
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + page.getString("title") + "</title></head><body>" + body + "</body></html>";
    }

    /** The text with each {FIELD} that the record has replaced by its value, made safe for a page. */
    private static String fill(String text, JSONObject record) {
        for (String field : record.keySet()) {
            text = text.replace("{" + field + "}", String.valueOf(record.get(field)).replace("&", "&amp;").replace("<", "&lt;").replace("'", "&#39;"));
        }
        return text;
    }

    /** The paged shape the app reads: page (or pageNo) of pageSize (or limit, default 10) records. */
    static JSONObject pager(List<JSONObject> found, Map<String, String> fields) {
        int page = Math.max(1, parseInt(first(fields, "page", "pageNo"), 1));
        int size = Math.max(1, parseInt(first(fields, "pageSize", "limit"), 10));
        JSONObject pager = new JSONObject(true);
        pager.put("list", found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size)));
        pager.put("totalCount", found.size());
        pager.put("currPage", page);
        pager.put("pageSize", size);
        pager.put("totalPage", (found.size() + size - 1) / size);
        return pager;
    }

    static JSONObject find(JSONArray records, String field, String value) {
        for (int i = 0; i < records.size(); i++) {
            JSONObject record = records.getJSONObject(i);
            if (value != null && value.equals(String.valueOf(record.get(field)))) return record;
        }
        return null;
    }

    private static String first(Map<String, String> fields, String a, String b) {
        return fields.containsKey(a) ? fields.get(a) : fields.get(b);
    }

    static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
