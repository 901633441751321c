/*
 * Part of the stand-in for the app's server (see StandInServer): the operations that the tender, bid-win,
 * project, supplier, VIP and order paths of net/JavaApiService need beyond the core ones
 * (routes-tender.txt names them). "by" is a record field, "key" the request field holding its value
 * (default: the same name).
 *   search   a page of records filtered by the request fields in on=F or on=F:RECORDFIELD (a value may
 *            list alternatives "A,B"; the space-separated parts of one must all be in the field; values
 *            in all= don't filter), the keyword (kw=, default keyword; q=FIELDS), the fixed where=F:V and,
 *            on a signed-in route, the user, the choices (r.F=RECORDFIELD, see StandInServer.chosen; the
 *            keyword's scope= and smart=: StandInServer.hasKeyword); like=F: the records sharing F with the
 *            record of the request's key, itself left out; word=F copies the keyword into F;
 *            sort=F:RECORDFIELD[:TIMEFIELD] orders by the number in RECORDFIELD when F is 从小到大 /
 *            从大到小 / 金额升序 / 金额降序, by TIMEFIELD for 时间升序 / 时间降序; number=F answers F as its
 *            number alone (418万 → 418, for a screen that adds the unit); list: an array.
 *   record   the record by/key: att=COLLECTION:FIELD sets name= (default attention) to yes= / no=
 *            (default true / false) by whether the signed-in user has that record there; vip= (a field
 *            that must be "1", or empty: every record) lets only members (lastDueToVipTime not past)
 *            see it (code 103 otherwise, its msg the buy dialog's JSON: returnData.content, the
 *            picture); url=FIELD:PATH sets FIELD to this server + PATH + key.
 *   html     the record by/key as a web page of the fields in show=.
 *   attend   the signed-in user's follow: flag= ("1" adds a copy of the from= record, "-1" removes);
 *            answers {reply: state}.
 *   save     the signed-in user's record: updated when the request's id is one of theirs, else added;
 *            images=F also keeps the comma list F as "images".
 *   mine     the signed-in user's newest record as {wrap: record, images: [...]}.
 *   value    the field= of the first record, as plain data.
 *   price    the first record, with the user's vipTime and isBuy (a paid order in orders=).
 *   redbags  the user's usable red bags (type 2) for the package priceid (priceId 0: any) of prices=.
 *   order    a new unpaid order of the user for the package priceId of prices=; answers {orderId}.
 *   pay      the user's order (by/key) as the payment request the pay stand-ins take; nothing is paid.
 *   orders   a page of the user's orders of a type: 1 unpaid, 2 paid, 3 invoiced (status 1 = paid).
 *   invoice  adds the user's invoice for a paid order (orderNo) and marks the order invoiced.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static server.StandInServer.envelope;

final class Tender {

    static final List<String> OPS = Arrays.asList("search", "record", "html", "attend", "save", "mine", "value",
            "price", "redbags", "order", "pay", "orders", "invoice");

    private Tender() {
    }

    static Object run(StandInServer s, StandInServer.Route route, StandInServer.Request request) {
        Map<String, String> o = route.options;
        Map<String, String> f = request.fields;
        JSONArray records = s.collection(route.collection);
        JSONObject user = Users.byToken(s, request.token);
        String by = o.getOrDefault("by", "id");
        String key = f.get(o.getOrDefault("key", by));
        switch (route.op) {
            case "search": {
                List<String> all = Arrays.asList(o.getOrDefault("all", "").split(","));
                String keyword = f.get(o.getOrDefault("kw", "keyword"));
                JSONObject like = o.containsKey("like") ? Operations.find(records, by, key) : null;
                List<JSONObject> found = new ArrayList<>();
                for (Object item : records) {
                    JSONObject r = (JSONObject) item;
                    boolean ok = !f.containsKey("userId") || f.get("userId").equals(r.getString("userId"));
                    for (String on : o.getOrDefault("on", "").split(",")) {
                        String[] at = on.split(":");
                        String value = f.get(at[0]);
                        if (on.isEmpty() || value == null || value.trim().isEmpty() || all.contains(value.trim())) continue;
                        ok &= anyOf(value, String.valueOf(r.get(at[at.length - 1])));
                    }
                    if (o.containsKey("where")) {
                        String[] at = o.get("where").split(":");
                        ok &= at[1].equals(r.getString(at[0]));
                    }
                    if (like != null) {
                        ok &= r != like && String.valueOf(like.get(o.get("like"))).equals(String.valueOf(r.get(o.get("like"))));
                    }
                    ok &= StandInServer.chosen(route, f, r);
                    if (ok && keyword != null && !keyword.isEmpty() && o.containsKey("q")) ok = StandInServer.hasKeyword(route, f, r, keyword);
                    if (!ok) continue;
                    JSONObject copy = (JSONObject) r.clone();
                    if (o.containsKey("word")) copy.put(o.get("word"), keyword == null ? "" : keyword);
                    if (o.containsKey("number")) copy.put(o.get("number"), digits(r, o.get("number")));
                    found.add(copy);
                }
                if (o.containsKey("sort")) {
                    String[] at = o.get("sort").split(":");
                    String order = f.getOrDefault(at[0], "");
                    Comparator<JSONObject> comparator = order.startsWith("时间") && at.length > 2
                            ? Comparator.comparing(r -> String.valueOf(r.get(at[2]))) : Comparator.comparingDouble(r -> number(r, at[1]));
                    if (order.equals("从小到大") || order.endsWith("升序")) found.sort(comparator);
                    if (order.equals("从大到小") || order.endsWith("降序")) found.sort(comparator.reversed());
                }
                return envelope(1, "成功", o.containsKey("list") ? found : Operations.pager(found, f));
            }
            case "record":
            case "html": {
                JSONObject found = Operations.find(records, by, key);
                if (found == null) return envelope(0, "没有找到记录", null);
                if (o.containsKey("vip") && (o.get("vip").isEmpty() || "1".equals(found.getString(o.get("vip"))))) {
                    if (user == null) return envelope(-2, "请先登录", null);
                    if (!isVip(user)) return envelope(103, "{\"returnData\":{\"content\":\"{base}files/vip-dialog.png\"}}", null);
                }
                if (route.op.equals("html")) {
                    StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
                    for (String field : o.getOrDefault("show", "").split(",")) {
                        page.append("<p>").append(String.valueOf(found.get(field)).replace("<", "&lt;")).append("</p>");
                    }
                    return page.append("</body></html>").toString();
                }
                JSONObject answer = (JSONObject) found.clone();
                if (o.containsKey("att")) {
                    String[] at = o.get("att").split(":");
                    boolean has = user != null && !mine(s.collection(at[0]), user, at[1], key).isEmpty();
                    answer.put(o.getOrDefault("name", "attention"), has ? o.getOrDefault("yes", "true") : o.getOrDefault("no", "false"));
                }
                if (o.containsKey("url")) {
                    String[] at = o.get("url").split(":", 2);
                    answer.put(at[0], s.baseUrl() + at[1] + key);
                }
                return envelope(1, "成功", answer);
            }
            case "attend": {
                if (user == null) return envelope(-2, "请先登录", null);
                String state = f.get(o.get("flag"));
                String[] from = o.get("from").split(":");
                JSONObject source = Operations.find(s.collection(from[0]), from[1], key);
                if ("1".equals(state)) {
                    if (source == null) return envelope(0, "没有找到记录", null);
                    if (mine(records, user, by, key).isEmpty()) {
                        JSONObject record = (JSONObject) source.clone();
                        record.put(by, key);
                        record.put("userId", user.getString("id"));
                        record.put("attentionTime", today());
                        records.add(record);
                    }
                } else if ("-1".equals(state)) {
                    records.removeAll(mine(records, user, by, key));
                } else {
                    return envelope(0, "参数错误", null);
                }
                JSONObject reply = new JSONObject();
                reply.put(o.get("reply"), state);
                return envelope(1, "1".equals(state) ? "关注成功" : "已取消关注", reply);
            }
            case "save": {
                if (user == null) return envelope(-2, "请先登录", null);
                JSONObject record = null;
                for (JSONObject r : mine(records, user, "id", f.get("id"))) record = r;
                if (record == null) {
                    record = new JSONObject(true);
                    records.add(record);
                    record.put("createTime", System.currentTimeMillis() / 1000);
                }
                record.putAll(f);
                record.remove("sign");
                if (!record.containsKey("id") || record.getString("id").isEmpty()) record.put("id", Integer.valueOf(s.newId()));
                record.put("userId", user.getString("id"));
                record.put("uid", Integer.valueOf(user.getString("id")));
                record.put("status", 0);
                record.put("updateTime", System.currentTimeMillis() / 1000);
                if (o.containsKey("images")) record.put("images", split(record.getString(o.get("images"))));
                return envelope(1, "提交成功，等待审核", record);
            }
            case "mine": {
                if (user == null) return envelope(-2, "请先登录", null);
                List<JSONObject> own = mine(records, user, null, null);
                if (own.isEmpty()) return envelope(0, "没有找到记录", null);
                JSONObject record = own.get(own.size() - 1);
                JSONObject answer = new JSONObject(true);
                answer.put(o.get("wrap"), record);
                answer.put("images", record.containsKey("images") ? record.get("images") : new JSONArray());
                return envelope(1, "成功", answer);
            }
            case "value":
                return records.isEmpty() ? envelope(0, "没有找到记录", null)
                        : envelope(1, "成功", records.getJSONObject(0).get(o.get("field")));
            case "price": {
                JSONObject answer = (JSONObject) records.getJSONObject(0).clone();
                boolean bought = user != null && !mine(s.collection(o.get("orders")), user, "status", "1").isEmpty();
                answer.put("vipTime", user != null && isVip(user) ? user.getString("lastDueToVipTime") : "0");
                answer.put("isBuy", bought ? 1 : 0);
                return envelope(1, "成功", answer);
            }
            case "redbags": {
                if (user == null) return envelope(-2, "请先登录", null);
                JSONObject pack = pack(s.collection(o.get("prices")), f.get("priceid"));
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject bag : mine(records, user, "type", "2")) {
                    int priceId = bag.getIntValue("priceId");
                    if ((priceId == 0 || String.valueOf(priceId).equals(f.get("priceid")))
                            && (pack == null || bag.getIntValue("moneyLimit") <= pack.getIntValue("discountPrice"))) found.add(bag);
                }
                found.sort((a, b) -> b.getIntValue("money") - a.getIntValue("money"));
                return envelope(1, "成功", found);
            }
            case "order": {
                if (user == null) return envelope(-2, "请先登录", null);
                JSONObject pack = pack(s.collection(o.get("prices")), f.get("priceId"));
                if (pack == null) return envelope(0, "套餐不存在", null);
                String id = s.newId();
                long now = System.currentTimeMillis();
                JSONObject order = new JSONObject(true);
                order.put("id", Integer.valueOf(id));
                order.put("orderId", id);
                order.put("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + id);
                order.put("userId", user.getString("id"));
                order.put("uid", Integer.valueOf(user.getString("id")));
                order.put("orderName", pack.getString("orderName"));
                order.put("priceId", pack.getIntValue("id"));
                // meal: the number of provinces the order covers (全国: every province of the area tree)
                order.put("meal", split(f.get("cities")).contains("全国") ? s.collection("city_tree").size() : split(f.get("cities")).size());
                order.put("citys", f.getOrDefault("cities", ""));
                order.put("cityNum", split(f.get("cities")).size());
                order.put("money", pack.getDoubleValue("discountPrice"));
                order.put("trueMoney", Double.parseDouble(f.getOrDefault("priceMoney", pack.getString("discountPrice"))));
                order.put("redbagId", Operations.parseInt(f.get("rid"), 0));
                order.put("payType", f.getOrDefault("payType", ""));
                order.put("source", f.getOrDefault("source", ""));
                order.put("status", 0);
                order.put("payStatus", 1);
                order.put("invoiceStatus", 0);
                order.put("createTime", now / 1000);
                order.put("formatDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(now)));
                records.add(order);
                JSONObject answer = new JSONObject();
                answer.put("orderId", id);
                return envelope(1, "下单成功", answer);
            }
            case "pay": {
                if (user == null) return envelope(-2, "请先登录", null);
                List<JSONObject> own = mine(records, user, by, key);
                if (own.isEmpty()) return envelope(0, "订单不存在", null);
                JSONObject order = own.get(0);
                if (order.getIntValue("status") == 1) return envelope(0, "订单已支付", null);
                order.put("payType", o.get("type"));
                JSONObject payment = new JSONObject(true);
                for (String field : new String[]{"orderNo", "orderName", "trueMoney", "payType"}) payment.put(field, order.get(field));
                return envelope(1, "成功", payment.toJSONString());
            }
            case "orders": {
                if (user == null) return envelope(-2, "请先登录", null);
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject order : mine(records, user, null, null)) {
                    int type = order.getIntValue("status") != 1 ? 1 : order.getIntValue("invoiceStatus") == 1 ? 3 : 2;
                    if (String.valueOf(type).equals(f.get("type"))) found.add(0, order);
                }
                return envelope(1, "成功", Operations.pager(found, f));
            }
            case "invoice": {
                if (user == null) return envelope(-2, "请先登录", null);
                List<JSONObject> own = mine(s.collection(o.get("orders")), user, "orderNo", f.get("orderNo"));
                if (own.isEmpty()) return envelope(0, "订单不存在", null);
                JSONObject order = own.get(0);
                if (order.getIntValue("status") != 1) return envelope(0, "订单未支付，不能开票", null);
                if (order.getIntValue("invoiceStatus") == 1) return envelope(0, "该订单已开过发票", null);
                JSONObject invoice = new JSONObject(true);
                invoice.put("id", Integer.valueOf(s.newId()));
                invoice.put("userId", user.getString("id"));
                invoice.put("orderNo", order.getString("orderNo"));
                invoice.put("orderId", order.getString("orderId"));
                invoice.put("orderName", order.getString("orderName"));
                invoice.put("citys", order.getString("citys"));
                invoice.put("money", order.getIntValue("trueMoney"));
                invoice.put("invoiceType", f.containsKey("company") ? 2 : 1);
                invoice.put("invoiceHead", f.getOrDefault("company", f.get("name")));
                invoice.put("dutyParagraph", f.getOrDefault("dutyParagraph", ""));
                invoice.put("userName", f.get("name"));
                invoice.put("userPhone", f.get("phone"));
                invoice.put("userAddress", f.get("address"));
                invoice.put("applyStatus", 0);
                invoice.put("createTime", System.currentTimeMillis() / 1000);
                invoice.put("date", today());
                records.add(invoice);
                order.put("invoiceStatus", 1);
                return envelope(1, "发票申请已提交", null);
            }
            default:
                return envelope(500, "unknown operation " + route.op, null);
        }
    }

    /** Whether text holds one of the comma-separated alternatives (StandInServer.holds). */
    private static boolean anyOf(String value, String text) {
        for (String alternative : value.split(",")) {
            if (StandInServer.holds(text, alternative)) return true;
        }
        return false;
    }

    /** The user's records (whose field equals value, when a field is given). */
    private static List<JSONObject> mine(JSONArray records, JSONObject user, String field, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (Object item : records) {
            JSONObject r = (JSONObject) item;
            if (user.getString("id").equals(r.getString("userId"))
                    && (field == null || String.valueOf(r.get(field)).equals(value))) out.add(r);
        }
        return out;
    }

    /** The package with that id among the lists of the first prices record. */
    private static JSONObject pack(JSONArray prices, String id) {
        for (Object item : prices) {
            for (Object list : ((JSONObject) item).values()) {
                JSONArray packs = list instanceof JSONArray ? (JSONArray) list : new JSONArray(Arrays.asList(list));
                for (Object p : packs) {
                    if (p instanceof JSONObject && String.valueOf(((JSONObject) p).get("id")).equals(id)) return (JSONObject) p;
                }
            }
        }
        return null;
    }

    /** The number in a record's field, such as 580 in "580万". */
    private static double number(JSONObject record, String field) {
        String digits = digits(record, field);
        return digits.isEmpty() ? 0 : Double.parseDouble(digits);
    }

    /** The digits of a record's field, such as "580" of "580万". */
    private static String digits(JSONObject record, String field) {
        return String.valueOf(record.get(field)).replaceAll("[^0-9.]", "");
    }

    private static boolean isVip(JSONObject user) {
        String due = user.getString("lastDueToVipTime");
        return due != null && due.length() >= 10 && !LocalDate.parse(due.substring(0, 10)).isBefore(LocalDate.now());
    }

    private static JSONArray split(String text) {
        JSONArray out = new JSONArray();
        for (String part : String.valueOf(text).split(",")) if (!part.trim().isEmpty() && !part.equals("null")) out.add(part.trim());
        return out;
    }

    private static String today() {
        return LocalDate.now().toString();
    }

}
