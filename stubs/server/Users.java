/*
 * Part of the stand-in for the app's server (see StandInServer): the signed-in user. A user is a
 * record of the "users" collection; the app sends its token in the "token" header. Its run() holds
 * the operations of net/UserApiService that the generic ones can't do: accounts (SMS code, log in,
 * register, password, cancellation), keyword subscriptions matched against "tenders", sign-in and
 * points, supply/demand comments and interactions, messages and feedback.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.StandInServer.envelope;

final class Users {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Users() {
    }

    static JSONObject byToken(StandInServer s, String token) {
        if (token == null || token.isEmpty()) return null;
        JSONArray users = s.collection("users");
        for (int i = 0; i < users.size(); i++) {
            JSONObject user = users.getJSONObject(i);
            // "token" is the newest sign-in; "tokens" the earlier ones (other devices), still valid
            if (token.equals(user.getString("token")) || user.getJSONArray("tokens") != null && user.getJSONArray("tokens").contains(token)) return user;
        }
        return null;
    }

    /** Operations on accounts and the user centre, by route.op; user is null unless the route has option user. */
    static Object run(StandInServer s, StandInServer.Route route, StandInServer.Request request, JSONObject user) {
        Map<String, String> f = request.fields;
        JSONArray records = s.collection(route.collection);
        JSONArray users = s.collection("users");
        String phone = f.getOrDefault("phone", "");
        JSONObject account = Operations.find(users, "phone", phone);
        switch (route.op) {
            case "smsSend": {
                if (!phone.matches("1\\d{10}")) return envelope(0, "请输入正确的手机号", null);
                String type = f.getOrDefault("type", "");
                if (type.equals("reg") && account != null) return envelope(0, "该手机号已注册", null);
                if (!type.equals("reg") && account == null) return envelope(0, "该手机号未注册", null);
                s.smsCode(phone);
                return envelope(1, "验证码已发送", null);
            }
            case "loginPwd":
                if (account == null) return envelope(0, "该手机号未注册", null);
                if (!f.getOrDefault("password", "").equals(account.getString("password"))) return envelope(0, "密码错误", null);
                return signIn(account);
            case "loginCode":
                if (account == null) return envelope(0, "该手机号未注册", null);
                if (!codeOk(s, phone, f.get("code"))) return envelope(0, "验证码错误", null);
                return signIn(account);
            case "loginFlash":
                // the one-key token can only be checked by the carrier's service, which is not here
                return envelope(0, "一键登录失败，请使用其他方式登录", null);
            case "register": {
                if (account != null) return envelope(0, "该手机号已注册", null);
                if (f.getOrDefault("password", "").length() < 6) return envelope(0, "密码不能少于6位", null);
                if (!codeOk(s, phone, f.get("code"))) return envelope(0, "验证码错误", null);
                JSONObject created = new JSONObject(true);
                created.put("id", s.newId());
                created.put("phone", phone);
                created.put("password", f.get("password"));
                created.put("nickName", phone.substring(0, 3) + "****" + phone.substring(7));
                created.put("createTime", now());
                created.put("isCompleteInfo", 0);
                created.put("signinIntegral", 0);
                created.put("signinPush", 0);
                created.put("status", 1);
                created.put("regPlaform", "android");
                users.add(created);
                return signIn(created);
            }
            case "forgotPwd":
                if (account == null) return envelope(0, "该手机号未注册", null);
                if (f.getOrDefault("newPwd", "").length() < 6) return envelope(0, "密码不能少于6位", null);
                if (!codeOk(s, phone, f.get("code"))) return envelope(0, "验证码错误", null);
                account.put("password", f.get("newPwd"));
                return envelope(1, "密码修改成功", null);
            case "cancel":
                if (!user.getString("phone").equals(phone)) return envelope(0, "手机号与当前账号不一致", null);
                if (!codeOk(s, phone, f.get("code"))) return envelope(0, "验证码错误", null);
                users.remove(user);
                return envelope(1, "注销成功", null);
            case "userInfo": {
                JSONObject shown = (JSONObject) user.clone();
                // the app reads only whether a password is set: "0" none (an account made by SMS code)
                shown.put("password", user.containsKey("password") ? "1" : "0");
                shown.remove("token");
                shown.remove("tokens");
                shown.put("isSignToday", signedOn(s, user, LocalDate.now()) ? 1 : 0);
                return envelope(1, "成功", shown);
            }
            case "userUpdate": {
                for (String key : new String[]{"companyName", "email", "jobName", "trueName", "address", "area", "industry"}) {
                    if (f.containsKey(key)) user.put(key, f.get(key));
                }
                user.put("joinTenderNum", Operations.parseInt(f.get("joinTenderNum"), 0));
                user.put("updateTime", now());
                // completing the information for the first time gives a few days of membership: msg "0" says so
                if (user.getIntValue("isCompleteInfo") == 0) {
                    user.put("isCompleteInfo", 1);
                    extendVip(user, 3);
                    return envelope(1, "0", null);
                }
                return envelope(1, "修改成功", null);
            }
            case "ownUpdate": {
                JSONObject record = own(records, f.get("id"), user);
                if (record == null) return envelope(0, "没有找到记录", null);
                record.putAll(f);
                record.remove("sign");
                return envelope(1, "修改成功", record);
            }
            case "ownDelete": {
                // option by = the record's field (default id), from = the request field holding its value
                String by = route.options.getOrDefault("by", "id");
                String value = f.get(route.options.getOrDefault("from", by));
                int before = records.size();
                records.removeIf(o -> String.valueOf(((JSONObject) o).get(by)).equals(value)
                        && user.getString("id").equals(((JSONObject) o).getString("userId")));
                return records.size() < before ? envelope(1, "删除成功", null) : envelope(0, "没有找到记录", null);
            }

            // ---- keyword subscriptions: collection of the route (customs), matched against "tenders"
            case "customPage": {
                List<JSONObject> shown = new ArrayList<>();
                for (JSONObject custom : mine(records, user)) {
                    JSONObject item = (JSONObject) custom.clone();
                    List<JSONObject> found = tenders(s, custom);
                    item.put("count", String.valueOf(found.size()));
                    if (!found.isEmpty()) item.put("titles", title(found.get(0)));
                    shown.add(item);
                }
                return envelope(1, "成功", Operations.pager(shown, f));
            }
            case "customCanAdd":
                return mine(records, user).size() < customLimit(user) ? envelope(1, "可以添加", null)
                        : envelope(0, "订阅数量已达上限，开通会员可添加更多", null);
            case "customAdd": {
                if (f.getOrDefault("word", "").trim().isEmpty()) return envelope(0, "请输入订阅关键词", null);
                if (mine(records, user).size() >= customLimit(user)) return envelope(0, "订阅数量已达上限，开通会员可添加更多", null);
                JSONObject custom = newRecord(s, user);
                custom.putAll(f);
                custom.remove("sign");
                records.add(custom);
                return envelope(1, "添加订阅成功", custom);
            }
            case "customAddNames": {
                int added = 0;
                for (String name : f.getOrDefault("names", "").split("[,，]")) {
                    name = name.trim();
                    if (name.isEmpty() || Operations.find(mineArray(records, user), "word", name) != null) continue;
                    if (mine(records, user).size() >= customLimit(user)) break;
                    JSONObject custom = newRecord(s, user);
                    custom.put("word", name);
                    custom.put("title", name);
                    custom.put("addr", "全国");
                    custom.put("type", "全部类型");
                    custom.put("push", 1);
                    custom.put("pushStart", 0);
                    custom.put("pushEnd", 0);
                    records.add(custom);
                    added++;
                }
                return added > 0 ? envelope(1, "添加成功", added) : envelope(0, "没有可添加的关键词", null);
            }
            case "customHas": {
                JSONObject size = new JSONObject();
                size.put("size", String.valueOf(mine(records, user).size()));
                return envelope(1, "成功", size);
            }
            case "customSum": {
                List<Object> all = new ArrayList<>();
                for (JSONObject custom : mine(records, user)) {
                    for (JSONObject tender : tenders(s, custom)) if (!all.contains(tender)) all.add(tender);
                }
                return envelope(1, "成功", all.size());
            }
            case "customTenders": {
                JSONObject custom = own(records, f.get("id"), user);
                if (custom == null) return envelope(0, "订阅不存在", null);
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject tender : tenders(s, custom)) {
                    // one of its words in the fields of the scope chosen (标题, 正文; any: the route's q=)
                    boolean inScope = false;
                    for (String w : words(custom.getString("word"))) inScope |= StandInServer.hasKeyword(route, f, tender, w);
                    if (!inScope || !StandInServer.chosen(route, f, tender)) continue;
                    JSONObject item = (JSONObject) tender.clone();
                    item.put("word", custom.getString("word"));
                    found.add(item);
                }
                String sort = f.getOrDefault("moneySort", "");
                if (sort.equals("从小到大")) found.sort((a, b) -> Double.compare(money(a), money(b)));
                if (sort.equals("从大到小")) found.sort((a, b) -> Double.compare(money(b), money(a)));
                return envelope(1, "成功", Operations.pager(found, f));
            }
            case "recommendWords": {
                // the recommended words, checked where the signed-in user (if any) already subscribes to them
                JSONObject signedIn = byToken(s, request.token);
                JSONArray list = new JSONArray();
                for (int i = 0; i < records.size(); i++) {
                    JSONObject word = (JSONObject) records.getJSONObject(i).clone();
                    word.put("check", signedIn != null
                            && Operations.find(mineArray(s.collection("customs"), signedIn), "word", word.getString("name")) != null);
                    list.add(word);
                }
                JSONObject answer = new JSONObject();
                answer.put("list", list);
                return envelope(1, "成功", answer);
            }

            // ---- supply and demand (requirements) and their comments
            case "requirementSave": {
                JSONObject record = f.getOrDefault("id", "").isEmpty() ? null : own(records, f.get("id"), user);
                if (record == null) {
                    record = newRecord(s, user);
                    record.put("creatTime", LocalDateTime.now().format(TIME));
                    records.add(record);
                }
                String id = record.getString("id");
                record.putAll(f);
                record.put("id", id);
                record.remove("sign");
                record.put("type", Operations.parseInt(f.get("type"), 1));
                record.put("imgList", images(s, f.get("imgList"), false));
                return envelope(1, "发布成功", record);
            }
            case "requirement": {
                // one supply/demand record with its comments (type 2: the viewer's own, which can be deleted)
                JSONObject found = Operations.find(records, "id", f.get("id"));
                if (found == null) return envelope(0, "没有找到记录", null);
                JSONObject viewer = byToken(s, request.token);
                JSONObject answer = (JSONObject) found.clone();
                answer.put("createTime", found.get("creatTime"));
                answer.put("imgLists", found.get("imgList"));
                JSONArray shown = new JSONArray();
                for (Object item : s.collection("requirement_comments")) {
                    JSONObject c = (JSONObject) item;
                    if (!found.getString("id").equals(c.getString("requId"))) continue;
                    JSONObject comment = new JSONObject(true);
                    comment.put("id", c.get("id"));
                    comment.put("uid", c.get("uid"));
                    comment.put("type", viewer != null && viewer.getString("id").equals(c.getString("userId")) ? 2 : 1);
                    comment.put("phones", c.get("phone"));
                    comment.put("context", c.get("comment"));
                    comment.put("creatTimes", time(c.getLongValue("createTime")));
                    shown.add(comment);
                }
                answer.put("commentsDTOList", shown);
                return envelope(1, "成功", answer);
            }
            case "comment": {
                JSONArray comments = s.collection("requirement_comments");
                String requId = f.getOrDefault("requId", "");
                JSONObject parent = Operations.find(comments, "id", f.get("parentId"));
                if (requId.isEmpty() && parent != null) requId = parent.getString("requId");
                if (Operations.find(s.collection("requirements"), "id", requId) == null) return envelope(0, "评论的信息不存在", null);
                if (f.getOrDefault("comment", "").isEmpty()) return envelope(0, "请输入评论内容", null);
                JSONObject comment = newRecord(s, user);
                comment.put("requId", requId);
                comment.put("parentId", parent == null ? "" : parent.getString("id"));
                comment.put("replyUser", f.getOrDefault("replyUser", ""));
                comment.put("uid", user.getIntValue("id"));
                comment.put("phone", user.getString("phone"));
                comment.put("comment", f.get("comment"));
                comment.put("createTime", now());
                comments.add(comment);
                return envelope(1, "评论成功", comment);
            }
            case "interactions": {
                // others' comments on the user's requirements and replies to the user's comments
                JSONArray comments = s.collection("requirement_comments");
                List<JSONObject> shown = new ArrayList<>();
                for (int i = comments.size() - 1; i >= 0; i--) {
                    JSONObject c = comments.getJSONObject(i);
                    JSONObject req = Operations.find(records, "id", c.getString("requId"));
                    JSONObject parent = Operations.find(comments, "id", c.getString("parentId"));
                    if (req == null || user.getString("id").equals(c.getString("userId"))) continue;
                    if (!user.getString("id").equals(req.getString("userId"))
                            && (parent == null || !user.getString("id").equals(parent.getString("userId")))) continue;
                    JSONObject item = new JSONObject(true);
                    item.put("id", c.get("id"));
                    item.put("comment", req.getString("title"));
                    item.put("reply", c.getString("comment"));
                    item.put("phone", c.getString("phone"));
                    item.put("creaTime", time(c.getLongValue("createTime")));
                    item.put("requId", req.get("id"));
                    item.put("type", req.get("type"));
                    shown.add(item);
                }
                return envelope(1, "成功", Operations.pager(shown, f));
            }
            case "interaction": {
                JSONArray comments = s.collection("requirement_comments");
                JSONObject c = Operations.find(comments, "id", f.get("id"));
                if (c == null) return envelope(0, "没有找到记录", null);
                JSONObject req = Operations.find(records, "id", c.getString("requId"));
                JSONObject top = new JSONObject(true);
                for (String key : new String[]{"comment", "createTime", "parentId", "phone", "requId"}) top.put(key, c.get(key));
                top.put("title", req == null ? "" : req.getString("title"));
                top.put("type", req == null ? 1 : req.get("type"));
                List<JSONObject> replies = new ArrayList<>();
                for (int i = 0; i < comments.size(); i++) {
                    JSONObject r = comments.getJSONObject(i);
                    if (c.getString("id").equals(r.getString("parentId"))) replies.add(r);
                }
                JSONObject answer = new JSONObject(true);
                answer.put("top", top);
                answer.put("list", Operations.pager(replies, f));
                return envelope(1, "成功", answer);
            }
            case "feedback": {
                if (f.getOrDefault("content", "").trim().isEmpty()) return envelope(0, "请输入反馈内容", null);
                JSONObject feedback = newRecord(s, user);
                feedback.put("type", Operations.parseInt(f.get("type"), 1));
                feedback.put("contact", f.get("contact"));
                feedback.put("content", f.get("content"));
                feedback.put("times", LocalDateTime.now().format(TIME));
                feedback.put("images", images(s, f.get("img"), true));
                records.add(feedback);
                return envelope(1, "提交成功，感谢您的反馈", null);
            }

            // ---- messages
            case "messageRead": {
                JSONObject message = own(records, f.get("id"), user);
                if (message == null) return envelope(0, "没有找到记录", null);
                message.put("isread", 1);
                return envelope(1, "成功", null);
            }
            case "unread": {
                boolean any = false;
                for (JSONObject message : mine(records, user)) any |= message.getIntValue("isread") == 0;
                return envelope(1, "成功", any);
            }

            // ---- sign-in and points: route collection = sign-in records; rules and welfare beside them
            case "signinInfo":
                return envelope(1, "成功", signinEntity(s, user));
            case "signin": {
                LocalDate today = LocalDate.now();
                if (signedOn(s, user, today)) return envelope(0, "今天已经签到过了", null);
                int day = streak(s, user, today.minusDays(1)) + 1;
                int integral = rule(s, Math.min(day, 7));
                JSONObject record = newRecord(s, user);
                record.put("day", today.toString());
                record.put("integral", integral);
                records.add(record);
                user.put("signinIntegral", user.getIntValue("signinIntegral") + integral);
                int ranking = 0;
                for (int i = 0; i < records.size(); i++) ranking += today.toString().equals(records.getJSONObject(i).getString("day")) ? 1 : 0;
                JSONObject answer = signinEntity(s, user);
                answer.put("todayIntegral", integral);
                answer.put("ranking", ranking);
                return envelope(1, "签到成功", answer);
            }
            case "signinRule": {
                JSONObject answer = new JSONObject(true);
                String[] names = {"one", "two", "three", "four", "five", "six", "seven"};
                for (int d = 1; d <= 7; d++) answer.put(names[d - 1], rule(s, d));
                answer.put("integral", user.getIntValue("signinIntegral"));
                return envelope(1, "成功", answer);
            }
            case "exchangeVip": {
                JSONObject welfare = Operations.find(s.collection("signin_welfare"), "id", f.get("id"));
                if (welfare == null) return envelope(0, "兑换项目不存在", null);
                int cost = welfare.getIntValue("integral");
                if (user.getIntValue("signinIntegral") < cost) return envelope(0, "积分不足，再接再厉呦~", null);
                user.put("signinIntegral", user.getIntValue("signinIntegral") - cost);
                LocalDate start = vipEnd(user).isAfter(LocalDate.now()) ? vipEnd(user) : LocalDate.now();
                extendVip(user, welfare.getIntValue("day"));
                JSONObject exchange = newRecord(s, user);
                exchange.put("name", welfare.getString("name"));
                exchange.put("integral", cost);
                exchange.put("nickName", "全国VIP会员");
                exchange.put("startTime", start.toString());
                exchange.put("endTime", user.getString("lastDueToVipTime"));
                records.add(exchange);
                return envelope(1, "兑换成功", exchange);
            }
            case "signinPush":
                user.put("signinPush", Operations.parseInt(f.get("state"), 0));
                return envelope(1, user.getIntValue("signinPush") == 0 ? "已开启签到提醒" : "已关闭签到提醒", null);

            // ---- the user's newest order: success only once it is paid
            case "lastOrder": {
                List<JSONObject> orders = mine(records, user);
                if (orders.isEmpty()) return envelope(0, "没有订单", null);
                JSONObject order = orders.get(orders.size() - 1);
                String paid = route.options.getOrDefault("paid", "status=1");
                String[] kv = paid.split("=", 2);
                return kv[1].equals(order.getString(kv[0])) ? envelope(1, "支付成功", order) : envelope(0, "订单未支付", null);
            }

            default:
                return envelope(500, "unknown operation " + route.op, null);
        }
    }

    // ---- accounts

    private static JSONObject signIn(JSONObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        if (account.containsKey("token")) {
            if (!account.containsKey("tokens")) account.put("tokens", new JSONArray());
            account.getJSONArray("tokens").add(account.getString("token"));
        }
        account.put("token", token);
        account.put("lastLoginTime", now());
        account.put("lastLoginPlatform", "android");
        JSONObject login = new JSONObject();
        login.put("token", token);
        return envelope(1, "登录成功", login);
    }

    /** The SMS code that the stand-in "sent" to the phone; used once. */
    private static boolean codeOk(StandInServer s, String phone, String code) {
        if (code == null || code.isEmpty() || !code.equals(s.smsCodes.get(phone))) return false;
        s.smsCodes.remove(phone);
        return true;
    }

    private static LocalDate vipEnd(JSONObject user) {
        String due = user.getString("lastDueToVipTime");
        return due == null || due.length() < 10 ? LocalDate.MIN : LocalDate.parse(due.substring(0, 10));
    }

    /** Adds days of (nationwide, unless already another kind of) membership after its current end or today. */
    private static void extendVip(JSONObject user, int days) {
        LocalDate from = vipEnd(user).isAfter(LocalDate.now()) ? vipEnd(user) : LocalDate.now();
        user.put("lastDueToVipTime", from.plusDays(days).toString());
        if (user.getIntValue("vipType") == 0) user.put("vipType", 3);
    }

    private static int customLimit(JSONObject user) {
        return vipEnd(user).isBefore(LocalDate.now()) ? 5 : 20;
    }

    // ---- records of the user

    private static List<JSONObject> mine(JSONArray records, JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            JSONObject record = records.getJSONObject(i);
            if (user.getString("id").equals(record.getString("userId"))) out.add(record);
        }
        return out;
    }

    private static JSONArray mineArray(JSONArray records, JSONObject user) {
        return new JSONArray(new ArrayList<>(mine(records, user)));
    }

    private static JSONObject own(JSONArray records, String id, JSONObject user) {
        return Operations.find(mineArray(records, user), "id", id);
    }

    private static JSONObject newRecord(StandInServer s, JSONObject user) {
        JSONObject record = new JSONObject(true);
        record.put("id", s.newId());
        record.put("userId", user.getString("id"));
        return record;
    }

    /**
     * Uploaded images by their comma-separated ids: {id, path = the address} or, split for the
     * feedback list, {id, domain, path = the part after the host}.
     */
    private static JSONArray images(StandInServer s, String ids, boolean split) {
        JSONArray out = new JSONArray();
        for (String id : String.valueOf(ids).split(",")) {
            JSONObject upload = Operations.find(s.collection("uploads"), "id", id.trim());
            if (upload == null) continue;
            String url = upload.containsKey("path") ? upload.getString("path") : upload.getString("url");
            String rest = url.replaceFirst("^https?://", "");
            int slash = rest.indexOf('/');
            JSONObject image = new JSONObject(true);
            image.put("id", upload.get("id"));
            image.put("path", url);
            if (split && slash > 0) {
                image.put("domain", rest.substring(0, slash));
                image.put("path", rest.substring(slash));
            }
            out.add(image);
        }
        return out;
    }

    // ---- tenders matching a subscription: any of its words in the title or content, in one of
    // its areas (全国 = any) and of one of its types (全部类型 = any)

    static List<JSONObject> tenders(StandInServer s, JSONObject custom) {
        JSONArray all = s.collection("tenders");
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            JSONObject t = all.getJSONObject(i);
            if (any(custom.getString("word"), text(t, "title", "newTitle", "new_title", "content"))
                    && (every(custom.getString("addr")) || any(custom.getString("addr"), text(t, "area", "province", "city", "address")))
                    && (every(custom.getString("type")) || any(custom.getString("type"), text(t, "type", "typeName")))) {
                out.add(t);
            }
        }
        return out;
    }

    private static boolean every(String value) {
        return value == null || value.isEmpty() || value.startsWith("全");
    }

    private static boolean any(String words, String text) {
        for (String w : words(words)) {
            if (text.contains(w)) return true;
        }
        return false;
    }

    /** The words of a subscription's comma- or space-separated list. */
    private static List<String> words(String words) {
        List<String> out = new ArrayList<>();
        for (String w : String.valueOf(words).split("[,，\\s]+")) {
            if (!w.isEmpty() && !w.equals("null")) out.add(w);
        }
        return out;
    }

    private static String text(JSONObject record, String... fields) {
        StringBuilder b = new StringBuilder();
        for (String field : fields) if (record.get(field) != null) b.append(record.get(field)).append(' ');
        return b.toString();
    }

    private static String title(JSONObject tender) {
        for (String field : new String[]{"new_title", "newTitle", "title"}) {
            if (tender.getString(field) != null) return tender.getString(field);
        }
        return "";
    }

    private static double money(JSONObject tender) {
        try {
            return Double.parseDouble(String.valueOf(tender.get("money")).replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- sign-in

    private static boolean signedOn(StandInServer s, JSONObject user, LocalDate day) {
        return Operations.find(mineArray(s.collection("signins"), user), "day", day.toString()) != null;
    }

    /** Days signed in a row up to and including the given day. */
    private static int streak(StandInServer s, JSONObject user, LocalDate day) {
        int n = 0;
        while (signedOn(s, user, day.minusDays(n))) n++;
        return n;
    }

    private static int rule(StandInServer s, int day) {
        JSONObject rule = Operations.find(s.collection("signin_rules"), "day", String.valueOf(day));
        return rule == null ? 0 : rule.getIntValue("integral");
    }

    /** The SigninEntity shape: the user's sign-in state, the 7 daily rules and the exchangeable welfare. */
    private static JSONObject signinEntity(StandInServer s, JSONObject user) {
        LocalDate today = LocalDate.now();
        boolean signed = signedOn(s, user, today);
        JSONObject info = new JSONObject(true);
        info.put("isSignin", signed ? 1 : 0);
        info.put("continuityDay", streak(s, user, signed ? today : today.minusDays(1)));
        info.put("signinIntegral", user.getIntValue("signinIntegral"));
        info.put("signinPush", user.getIntValue("signinPush"));
        JSONObject entity = new JSONObject(true);
        entity.put("userSignInfo", info);
        entity.put("signinIntegral", stated(s.collection("signin_rules")));
        entity.put("signinWelfare", stated(s.collection("signin_welfare")));
        return entity;
    }

    private static JSONArray stated(JSONArray records) {
        JSONArray out = new JSONArray();
        for (Iterator<Object> it = records.iterator(); it.hasNext(); ) {
            JSONObject item = (JSONObject) ((JSONObject) it.next()).clone();
            item.put("state", "0");
            out.add(item);
        }
        return out;
    }

    // ---- shared shapes


    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String time(long seconds) {
        return LocalDateTime.ofEpochSecond(seconds, 0, java.time.ZoneOffset.ofHours(8)).format(TIME);
    }
}
