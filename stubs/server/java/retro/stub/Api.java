// Stand-in for the app's backend server: the endpoints of ApiService, working on state kept in memory.
package retro.stub;

import com.google.gson.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Api {
    interface H { Object run(Req r) throws Exception; }

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static final class Req {
        final Map<String, String> p = new HashMap<>();
        JsonObject body = new JsonObject();
        String token;
        User u;
        String s(String k) {
            String v = p.get(k);
            if (v == null && body.has(k) && body.get(k).isJsonPrimitive()) v = body.get(k).getAsString();
            return v == null ? "" : v.trim();
        }
        int i(String k, int d) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return d; } }
    }

    /** Gson maps these fields to com.pelvezo.base.bean.UserInfo; transient ones stay on the server. */
    static final class User {
        String id, nick, coin, limit_time_coin, reg_time, email, mobile, bind_mobile, token, model, model_name, sign,
                head_img, role_count, tj_boy = "0", tj_girl = "0", tj_other = "0";
        Integer status = 1, reg_type, vip_type = 0, is_vip = 0, is_pay = 0;
        Long end_time;
        transient int coins, free;
        transient final List<JsonObject> coinLog = new ArrayList<>(), feedback = new ArrayList<>();
        transient final Map<String, List<Msg>> chats = new LinkedHashMap<>();
        transient final Map<String, JsonObject> roleSet = new HashMap<>();
        transient final Set<String> read = new HashSet<>();
    }

    static final class Msg { String id, msg, reply; long time; }
    static final class Role {
        String id, owner, setting = "";
        boolean open = true;
        List<String> cats = new ArrayList<>();
        JsonObject bean = new JsonObject(), save;
        final Set<String> chatters = new HashSet<>();
        int chat0, msg0, msgs;
    }
    static final class Order { String rid, uid; JsonObject pkg; int status = 1; long time; }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final JsonObject seed, text;
    final String base;
    final Map<String, H> routes = new HashMap<>();
    final Set<String> userOnly = new HashSet<>();
    final Map<String, User> users = new LinkedHashMap<>(), tokens = new HashMap<>();
    final Map<String, Role> roles = new LinkedHashMap<>();
    final Map<String, Order> orders = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<JsonObject> notices = new ArrayList<>(), records = new ArrayList<>();
    final Set<String> reported = new HashSet<>();
    final Random rnd = new Random();
    int nextUser = 10001, nextRole = 5001, nextMsg = 1, nextFile = 1, nextOrder = 1;

    Api(JsonObject seed, String base) {
        this.seed = seed; this.base = base; text = seed.getAsJsonObject("text");
        for (JsonElement e : seed.getAsJsonArray("roles")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            Role r = new Role();
            r.id = b.get("id").getAsString();
            r.setting = b.remove("setting").getAsString();
            b.remove("category").getAsJsonArray().forEach(c -> r.cats.add(c.getAsString()));
            r.chat0 = b.get("chat_num").getAsInt(); r.msg0 = b.get("msg_num").getAsInt();
            r.bean = b;
            roles.put(r.id, r);
        }
        long t = sec();
        JsonArray ns = seed.getAsJsonArray("notices");
        for (int i = 0; i < ns.size(); i++) {
            JsonObject n = ns.get(i).getAsJsonObject().deepCopy();
            n.addProperty("id", String.valueOf(i + 1));
            n.addProperty("created_at", date(t - (ns.size() - i) * 86400L));
            n.addProperty("img_url", abs(n.get("img_url").getAsString()));
            notices.add(0, n);
        }
        routes();
    }

    synchronized Object call(String method, String path, Req r) throws Exception {
        H h = routes.get(method + " " + path);
        if (h == null) throw routes.containsKey("GET " + path) || routes.containsKey("POST " + path)
                ? new Fail(405, "method not allowed") : new Fail(404, "no such endpoint: " + path);
        r.u = r.token == null ? null : tokens.get(r.token);
        if (r.u == null && userOnly.contains(method + " " + path)) throw new Fail(401, "请先登录");
        return h.run(r);
    }

    void pub(String key, H h) { routes.put(key, h); }
    void usr(String key, H h) { routes.put(key, h); userOnly.add(key); }

    private void routes() {
        // accounts
        pub("POST device/login", r -> { User u = newUser(1); return me(u, login(u)); });
        pub("POST sendMailCode", r -> {
            String mail = r.s("email");
            if (!mail.contains("@")) throw new Fail(400, "请输入正确的邮箱");
            String c = String.format("%06d", rnd.nextInt(1000000));
            codes.put(mail, c);
            // The code is only printed to the server console here, not mailed, so a test reads it
            // from the log or through mailCode.
            System.out.println("[mail] code for " + mail + ": " + c);
            return null;
        });
        pub("POST mail/login", r -> {
            String mail = checkCode(r);
            User u = users.values().stream().filter(x -> mail.equals(x.email)).findFirst().orElse(null);
            if (u == null) { u = newUser(2); u.email = mail; }
            return me(u, login(u));
        });
        usr("POST member/emailBind", r -> {
            String mail = checkCode(r);
            if (users.values().stream().anyMatch(x -> x != r.u && mail.equals(x.email))) throw new Fail(400, "该邮箱已绑定其他账号");
            r.u.email = mail;
            return me(r.u, r.token);
        });
        usr("GET member/info", r -> me(r.u, r.token));
        usr("POST member/setInfo", r -> {
            if ((r.body.has("nick") && r.body.get("nick").isJsonPrimitive() ? r.s("nick") : r.u.nick).isEmpty()) throw new Fail(400, "请输入昵称");
            for (String f : new String[]{"head_img", "nick", "sign", "tj_girl", "tj_boy", "tj_other"})
                if (r.body.has(f) && r.body.get(f).isJsonPrimitive()) User.class.getDeclaredField(f).set(r.u, r.s(f));
            return me(r.u, r.token);
        });
        usr("POST member/setting", r -> {
            JsonObject m = model(r.s("model"));
            if (m == null) throw new Fail(400, "模型不存在");
            r.u.model = str(m, "code"); r.u.model_name = str(m, "name");
            return me(r.u, r.token);
        });
        usr("GET member/logout", r -> { tokens.remove(r.token); return null; });
        usr("GET member/cancel", r -> {
            tokens.values().removeIf(x -> x == r.u);
            users.remove(r.u.id);
            roles.values().removeIf(x -> r.u.id.equals(x.owner));
            return null;
        });
        pub("GET member/isbind", r -> {
            String m = r.s("mobile");
            return obj("mobile", m, "status", users.values().stream().anyMatch(x -> m.equals(x.bind_mobile)) ? "1" : "0");
        });
        usr("POST member/bind", r -> {
            String m = r.s("mobile");
            if (m.isEmpty()) throw new Fail(400, "请输入手机号");
            if (users.values().stream().anyMatch(x -> x != r.u && m.equals(x.bind_mobile))) throw new Fail(400, "该手机号已绑定其他账号");
            r.u.mobile = r.u.bind_mobile = m;
            return me(r.u, r.token);
        });

        // characters
        pub("GET home/indexCategory", r -> seed.get("categories"));
        pub("GET home/getRole", r -> {
            String c = r.s("category");
            return page(listed(r, x -> c.isEmpty() || c.equals("all") || x.cats.contains(c)), r);
        });
        pub("POST home/searchRole", r -> {
            String k = r.s("keyword").toLowerCase();
            if (k.isEmpty()) return new JsonArray();
            return page(listed(r, x -> (str(x.bean, "name") + "\n" + str(x.bean, "intro") + "\n" + str(x.bean, "tag")).toLowerCase().contains(k)), r);
        });
        pub("POST home/getRoleDetail", r -> bean(role(r, r.s("id"))));
        pub("GET ai/getRoleConfig", r -> {
            JsonArray st = seed.getAsJsonArray("styles").deepCopy(), cat = new JsonArray();
            st.forEach(s -> s.getAsJsonObject().addProperty("url", abs(str(s.getAsJsonObject(), "url"))));
            seed.getAsJsonArray("categories").forEach(c -> { if (!"all".equals(str(c.getAsJsonObject(), "code"))) cat.add(c.getAsJsonObject().get("name")); });
            return obj("xxt", st, "tag", seed.get("tags"), "roleCategory", cat);
        });
        pub("GET home/getModelList", r -> seed.get("models"));
        pub("GET home/getQa", r -> seed.get("qa"));
        usr("POST member/memberRoleSave", r -> saveRole(r));
        usr("GET member/memberRoleList", r -> page(roles.values().stream().filter(x -> r.u.id.equals(x.owner))
                .sorted((a, b) -> Integer.parseInt(b.id) - Integer.parseInt(a.id)).map(x -> {
                    JsonObject s = x.save.deepCopy();
                    s.addProperty("msg_num", String.valueOf(x.msgs));
                    s.addProperty("status_name", x.open ? "公开" : "私密");
                    return s;
                }).collect(Collectors.toList()), r));
        usr("POST member/memberRoleDelete", r -> {
            Role x = roles.get(r.s("id"));
            if (x == null || !r.u.id.equals(x.owner)) throw new Fail(400, "智能体不存在");
            roles.remove(x.id);
            return null;
        });
        usr("GET ai/getMemberRoleCount", r -> obj("count", String.valueOf(owned(r.u)), "max", seed.get("maxRoles").getAsString()));
        usr("POST member/getRoleSetting", r -> roleSet(r.u, role(r, r.s("role_id")).id));
        usr("POST member/setRole", r -> {
            JsonObject s = roleSet(r.u, role(r, r.s("role_id")).id);
            for (String f : new String[]{"gender", "name", "setting", "userBg"})
                if (r.body.has(f) && r.body.get(f).isJsonPrimitive()) s.addProperty(f, r.s(f));
            if (s.has("name") && str(s, "name").length() > 20) throw new Fail(400, "名称不能超过20个字");
            return s;
        });
        usr("POST member/roleImage", r -> {
            String img = r.s("image"), key = r.s("style") + "|" + r.s("gender") + "|" + r.s("prompt") + "|" + nextFile;
            byte[] under = img.startsWith(base + "files/") ? files.get(img.substring(base.length() + 6)) : null;
            return obj("url", store("png", ApiServer.png(key, under)));
        });
        usr("POST ai/getAiDesc", r -> {
            String style = r.s("xxt_name"), g = r.s("gender");
            if (style.isEmpty()) throw new Fail(400, "请选择风格");
            return fill(str(text, "desc"), "gender", g.equals("男") ? "男性角色" : g.equals("女") ? "女性角色" : "角色", "style", style,
                    "hair", pick("hair"), "eyes", pick("eyes"), "wear", pick("wear"), "scene", pick("scene"));
        });
        usr("POST feedback/upload", r -> {
            List<String> out = new ArrayList<>();
            if (r.body.has("files")) for (JsonElement e : r.body.getAsJsonArray("files")) {
                byte[] b = Base64.getMimeDecoder().decode(e.getAsString().replaceFirst("^data:[^,]*,", ""));
                out.add(store(b.length > 3 && b[0] == (byte) 0x89 && b[1] == 'P' ? "png" : b.length > 2 && b[0] == (byte) 0xFF ? "jpg" : "bin", b));
            }
            if (out.isEmpty()) throw new Fail(400, "没有文件");
            return out;
        });

        // chat
        usr("POST ai/chat", r -> {
            Role x = role(r, r.s("role_id"));
            JsonObject m = model(r.s("model_name").isEmpty() ? r.u.model : r.s("model_name"));
            if (m == null) m = model("");
            int price = Integer.parseInt(str(m, "price"));
            if (r.u.free + r.u.coins < price) throw new Fail(402, "钻石不足，请充值");
            int f = Math.min(price, r.u.free);
            r.u.free -= f; r.u.coins -= price - f;
            log(r.u, "sub", "对话消耗", "-" + price);
            List<Msg> l = r.u.chats.computeIfAbsent(x.id, k -> new ArrayList<>());
            Msg msg = new Msg();
            msg.id = String.valueOf(nextMsg++); msg.msg = r.s("msg"); msg.time = sec();
            JsonObject set = roleSet(r.u, x.id);
            String who = str(set, "name").isEmpty() ? "你" : str(set, "name"), trait = x.setting.split("[，。,.；;\\n]")[0];
            JsonArray t = text.getAsJsonArray(msg.msg.isEmpty() ? "continues" : "replies");
            // The reply is one of the seed's canned lines, filled in with the role's details. The
            // line is picked by the message's hash plus the count of earlier messages, modulo the
            // number of lines: hash 7, 2 earlier messages and 4 lines give index 1. No model
            // writes the reply here; the model only sets the price.
            msg.reply = fill(t.get(Math.floorMod(msg.msg.hashCode() + l.size(), t.size())).getAsString(),
                    "name", str(x.bean, "name"), "who", who, "msg", snip(msg.msg), "trait", trait);
            l.add(msg); x.chatters.add(r.u.id); x.msgs++;
            return chat(msg);
        });
        usr("POST ai/chatList", r -> {
            Role x = roles.get(r.s("role_id"));
            List<Msg> l = r.u.chats.getOrDefault(r.s("role_id"), List.of());
            String id = r.s("id");
            int end = id.isEmpty() ? l.size() : (int) l.stream().filter(m -> Long.parseLong(m.id) < Long.parseLong(id)).count();
            int start = Math.max(0, end - seed.get("pageSize").getAsInt());
            JsonArray out = new JsonArray();
            if (start == 0 && x != null && (id.isEmpty() || end > 0)) {
                out.add(obj("type", "intro", "msg", str(x.bean, "intro")));
                out.add(obj("type", "open_remark", "msg", str(x.bean, "open_remark")));
            }
            l.subList(start, end).forEach(m -> out.add(chat(m)));
            return out;
        });
        usr("GET ai/roleList", r -> {
            JsonArray out = new JsonArray();
            JsonObject n = notices.get(0);
            out.add(obj("type", "system", "name", "系统通知", "msg", str(n, "title"), "time", parse(str(n, "created_at"))));
            r.u.chats.entrySet().stream().filter(e -> !e.getValue().isEmpty() && roles.containsKey(e.getKey()))
                    .sorted((a, b) -> Long.compare(Long.parseLong(last(b.getValue()).id), Long.parseLong(last(a.getValue()).id)))
                    .forEach(e -> {
                        Msg m = last(e.getValue());
                        JsonObject b = bean(roles.get(e.getKey()));
                        out.add(obj("type", "role", "role_id", e.getKey(), "name", str(b, "name"), "cover_url", str(b, "cover_url"),
                                "msg", m.reply, "time", m.time));
                    });
            return out;
        });
        usr("POST ai/roleReset", r -> { r.u.chats.remove(role(r, r.s("role_id")).id); return null; });
        usr("POST ai/chatReply", r -> {
            String m = r.s("msg");
            List<String> out = new ArrayList<>();
            if (!m.isEmpty()) text.getAsJsonArray("tips").forEach(t -> out.add(fill(t.getAsString(), "msg", snip(lastSentence(m)))));
            return out;
        });
        usr("GET ai/systemMsg", r -> notices.stream().map(n -> notice(r.u, n)).peek(o -> o.addProperty("content", str(o, "content").replaceAll("<[^>]*>", "")))
                .collect(Collectors.toList()));
        usr("GET ai/systemMsgDetail", r -> {
            JsonObject n = notices.stream().filter(x -> str(x, "id").equals(r.s("id"))).findFirst().orElseThrow(() -> new Fail(400, "消息不存在"));
            r.u.read.add(str(n, "id"));
            return notice(r.u, n);
        });

        // feedback, version, reports
        usr("POST feedback/create", r -> {
            if (r.s("content").isEmpty()) throw new Fail(400, "请输入反馈内容");
            r.u.feedback.add(0, obj("content", r.s("content"), "mobile", r.s("mobile"), "created_at", date(sec()),
                    "path", r.body.has("images") ? r.body.get("images") : new JsonArray()));
            return null;
        });
        usr("GET feedback/list", r -> r.u.feedback);
        usr("POST feedback/accusation", r -> {
            if (r.s("type").isEmpty() || r.s("content").isEmpty()) throw new Fail(400, "请填写举报内容");
            return record(r, "accusation");
        });
        pub("GET version/index", r -> {
            JsonObject v = seed.getAsJsonObject("version").deepCopy();
            String have = r.s("version").isEmpty() ? r.s("ver") : r.s("version");
            boolean up = !have.isEmpty() && cmp(have, str(v, "ver")) < 0;
            v.addProperty("isupdate", up ? 1 : 0);
            if (!up) v.addProperty("forcedupdate", 0);
            v.addProperty("download", abs(str(v, "download")));
            return v;
        });
        pub("GET member/popAd", r -> {
            JsonObject a = seed.getAsJsonObject("popAd").deepCopy();
            a.addProperty("image", abs(str(a, "image")));
            return a;
        });
        pub("GET home/domain", r -> List.of(base));
        pub("POST domainReport", r -> record(r, "domainReport"));
        pub("GET statistics/activation", r -> record(r, "activation"));
        pub("GET statistics/summaryReport", r -> record(r, "summaryReport"));
        pub("POST home/upEvent", r -> record(r, "upEvent"));
        pub("POST baidu/record/appAppear", r -> { record(r, "appAppear"); reported.add(who(r) + ":" + r.s("status")); return obj("code", 200); });
        pub("POST baidu/record/query", r -> obj("code", reported.contains(who(r) + ":" + r.s("status")) ? 400
                : "2".equals(r.s("status")) && (r.u == null || r.u.is_pay != 1) ? 402 : 200));

        // coins and membership
        usr("GET member/getCoinList", r -> {
            String t = r.s("type");
            return page(r.u.coinLog.stream().filter(c -> t.isEmpty() || t.equals("all") || t.equals(str(c, "type"))).collect(Collectors.toList()), r);
        });
        usr("GET member/getCoinTotal", r -> obj("total_coin", String.valueOf(r.u.coins + r.u.free), "coin", String.valueOf(r.u.coins),
                "limit_time_coin", String.valueOf(r.u.free)));
        pub("GET order/package", r -> {
            JsonObject p = seed.getAsJsonObject("packages").deepCopy();
            p.entrySet().forEach(e -> e.getValue().getAsJsonArray().forEach(k -> k.getAsJsonObject().addProperty("image_url", abs(str(k.getAsJsonObject(), "image_url")))));
            return p;
        });
        usr("GET order/unPayTotal", this::unpaid);
        usr("GET order/unPayTotal2", this::unpaid);
        usr("POST order/create", r -> {
            JsonObject pkg = null;
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("packages").entrySet())
                for (JsonElement k : e.getValue().getAsJsonArray()) if (str(k.getAsJsonObject(), "id").equals(r.s("id"))) pkg = k.getAsJsonObject();
            if (pkg == null) throw new Fail(400, "套餐不存在");
            if (unpaidCount(r.u) >= seed.get("maxUnpaid").getAsInt()) throw new Fail(40022, "未支付订单过多，请稍后再试");
            Order o = new Order();
            o.rid = "R" + (nextOrder++) + String.format("%04d", rnd.nextInt(10000)); o.uid = r.u.id; o.pkg = pkg; o.time = sec();
            orders.put(o.rid, o);
            return obj("order_type", pkg.get("type"), "rid", o.rid, "pay_money", Double.parseDouble(str(pkg, "price")), "tu_id", o.uid,
                    "pay_status", o.status, "create_time", o.time, "is_report", 0);
        });
        usr("POST third/pay", r -> {
            Order o = order(r);
            if (o.status == 2) throw new Fail(400, "订单已支付");
            return obj("payUrl", base + "pay/" + o.rid);
        });
        usr("GET order/status", r -> { Order o = order(r); return obj("rid", o.rid, "status", String.valueOf(o.status)); });
    }

    // --- accounts ---
    User newUser(int regType) {
        User u = new User();
        u.id = String.valueOf(nextUser++); u.nick = "用户" + u.id; u.reg_type = regType; u.reg_time = date(sec());
        JsonObject m = model("");
        u.model = str(m, "code"); u.model_name = str(m, "name");
        u.free = seed.get("freeCoins").getAsInt();
        log(u, "add", "注册赠送", "+" + u.free);
        users.put(u.id, u);
        return u;
    }

    String login(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u);
        return t;
    }

    /** The user as UserInfo; always carries the caller's token, since the app stores the token from every UserInfo. */
    JsonElement me(User u, String token) {
        u.token = token; u.coin = String.valueOf(u.coins); u.limit_time_coin = String.valueOf(u.free); u.role_count = String.valueOf(owned(u));
        u.is_vip = u.end_time != null && u.end_time > sec() ? 1 : 0;
        return gson.toJsonTree(u);
    }

    String checkCode(Req r) {
        String mail = r.s("email"), c = codes.get(mail);
        if (c == null || !c.equals(r.s("code"))) throw new Fail(400, "验证码错误");
        return mail;
    }

    synchronized List<JsonObject> records(String what) {
        return records.stream().filter(o -> str(o, "what").equals(what)).collect(Collectors.toList());
    }

    synchronized String mailCode(String email) { return codes.get(email); }

    synchronized boolean markPaid(String rid) {
        Order o = orders.get(rid);
        User u = o == null ? null : users.get(o.uid);
        if (u == null || o.status == 2) return false;
        o.status = 2; u.is_pay = 1;
        int coin = Integer.parseInt(str(o.pkg, "coin")), day = Integer.parseInt(str(o.pkg, "day"));
        if (coin > 0) { u.coins += coin; log(u, "add", "充值：" + str(o.pkg, "name"), "+" + coin); }
        if (day > 0) {
            u.end_time = Math.max(sec(), u.end_time == null ? 0 : u.end_time) + day * 86400L;
            u.vip_type = o.pkg.get("type").getAsInt();
        }
        return true;
    }

    void log(User u, String type, String what, String coin) {
        u.coinLog.add(0, obj("business_type_name", what, "type_name", type.equals("add") ? "获得" : "消耗", "coin", coin,
                "created_at", date(sec()), "type", type));
    }

    // --- characters ---
    List<JsonObject> listed(Req r, Predicate<Role> p) {
        return roles.values().stream().filter(x -> x.owner == null || x.open || r.u != null && r.u.id.equals(x.owner))
                .filter(p).map(this::bean).collect(Collectors.toList());
    }

    Role role(Req r, String id) {
        Role x = roles.get(id);
        if (x == null || x.owner != null && !x.open && (r.u == null || !r.u.id.equals(x.owner))) throw new Fail(400, "角色不存在");
        return x;
    }

    JsonObject bean(Role x) {
        JsonObject b = x.bean.deepCopy();
        b.addProperty("img_url", abs(str(b, "img_url")));
        b.addProperty("cover_url", abs(str(b, "cover_url")));
        b.addProperty("chat_num", String.valueOf(x.chat0 + x.chatters.size()));
        b.addProperty("msg_num", String.valueOf(x.msg0 + x.msgs));
        return b;
    }

    int owned(User u) { return (int) roles.values().stream().filter(x -> u.id.equals(x.owner)).count(); }

    Object saveRole(Req r) {
        String id = r.s("id");
        Role x = id.isEmpty() ? null : roles.get(id);
        if (!id.isEmpty() && (x == null || !r.u.id.equals(x.owner))) throw new Fail(400, "智能体不存在");
        if (x == null) {
            if (owned(r.u) >= seed.get("maxRoles").getAsInt()) throw new Fail(400, "免费创建次数已用完");
            if (r.s("name").isEmpty()) throw new Fail(400, "请输入名称");
            x = new Role();
            x.id = String.valueOf(nextRole++); x.owner = r.u.id; x.save = new JsonObject();
            roles.put(x.id, x);
        }
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) if (!e.getValue().isJsonNull()) x.save.add(e.getKey(), e.getValue());
        x.save.addProperty("id", x.id);
        JsonObject s = x.save;
        x.setting = str(s, "role_setting");
        x.open = "open".equals(str(s, "adv_setting"));
        x.cats.clear();
        for (String c : str(s, "role_category").split(","))
            for (JsonElement k : seed.getAsJsonArray("categories")) if (str(k.getAsJsonObject(), "name").equals(c.trim())) x.cats.add(str(k.getAsJsonObject(), "code"));
        x.bean = obj("id", x.id, "name", str(s, "name"), "gender", str(s, "gender"), "img_url", str(s, "img_url"),
                "cover_url", str(s, "cover_url").isEmpty() ? str(s, "img_url") : str(s, "cover_url"), "intro", str(s, "intro"),
                "open_remark", str(s, "open_remark"), "tag", String.join("、", str(s, "tag").split("\\s*,\\s*")),
                "author", r.u.nick, "fans_num", "0", "chat_num", "0", "msg_num", "0");
        return s;
    }

    JsonObject roleSet(User u, String roleId) { return u.roleSet.computeIfAbsent(roleId, k -> obj("role_id", k)); }

    String store(String ext, byte[] b) {
        String name = "f" + (nextFile++) + "-" + Integer.toHexString(rnd.nextInt()) + "." + ext;
        files.put(name, b);
        return base + "files/" + name;
    }

    synchronized byte[] file(String name) { return files.get(name); }

    // --- chat ---
    JsonObject chat(Msg m) { return obj("type", "msg", "msg", m.msg, "reply", m.reply, "id", m.id); }
    static Msg last(List<Msg> l) { return l.get(l.size() - 1); }

    JsonObject notice(User u, JsonObject n) {
        JsonObject o = n.deepCopy();
        o.addProperty("status", u.read.contains(str(n, "id")) ? "1" : "0");
        return o;
    }

    String pick(String list) { JsonArray a = text.getAsJsonArray(list); return a.get(rnd.nextInt(a.size())).getAsString(); }

    static String snip(String s) { return s.length() > 16 ? s.substring(0, 16) + "…" : s; }

    static String lastSentence(String s) {
        String[] p = s.replaceAll("（[^）]*）", "").split("[。！？!?\\n]");
        for (int i = p.length - 1; i >= 0; i--) if (!p[i].trim().isEmpty()) return p[i].trim().replaceAll("^[“”\"]+|[“”\"]+$", "");
        return s;
    }

    // --- orders ---
    Object unpaid(Req r) {
        boolean full = unpaidCount(r.u) >= seed.get("maxUnpaid").getAsInt();
        return obj("code", full ? "40022" : "0", "msg", full ? "未支付订单过多，请稍后再试" : "", "pay_show", seed.get("payShow").getAsInt());
    }

    long unpaidCount(User u) { return orders.values().stream().filter(o -> o.uid.equals(u.id) && o.status == 1 && sec() - o.time < 900).count(); }

    Order order(Req r) {
        Order o = orders.get(r.s("rid"));
        if (o == null || !o.uid.equals(r.u.id)) throw new Fail(400, "订单不存在");
        return o;
    }

    synchronized String payPage(String rid) {
        Order o = orders.get(rid);
        if (o == null) return null;
        return "<!doctype html><meta charset=\"utf-8\"><title>支付</title><body><h3>Stand-in pay page</h3><p>订单 " + o.rid + "：" + str(o.pkg, "name")
                + "，¥" + str(o.pkg, "price") + "，状态：" + (o.status == 2 ? "已支付" : "未支付")
                + "</p><p>This is a stand-in for the app's payment page. It takes no payment; the order stays unpaid.</p></body>";
    }

    // --- records and helpers ---
    String who(Req r) { return r.u != null ? r.u.id : r.token != null ? r.token : "anon"; }

    Object record(Req r, String what) {
        JsonObject o = obj("what", what, "who", who(r), "time", date(sec()));
        r.p.forEach(o::addProperty);
        r.body.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        records.add(o);
        System.out.println("[record] " + o);
        return null;
    }

    JsonObject model(String code) {
        JsonArray a = seed.getAsJsonArray("models");
        if (code.isEmpty()) return a.get(0).getAsJsonObject();
        for (JsonElement e : a) if (code.equals(str(e.getAsJsonObject(), "code")) || code.equals(str(e.getAsJsonObject(), "name"))) return e.getAsJsonObject();
        return null;
    }

    <T> List<T> page(List<T> all, Req r) {
        int size = Math.max(1, r.i("pageSize", 10)), from = (Math.max(1, r.i("page", 1)) - 1) * size;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        return o;
    }

    static String str(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? "" : e.getAsString(); }

    static String fill(String t, String... kv) { for (int i = 0; i < kv.length; i += 2) t = t.replace("{" + kv[i] + "}", kv[i + 1]); return t; }

    String abs(String u) { return u.isEmpty() || u.startsWith("http") ? u : base + u; }

    static long sec() { return System.currentTimeMillis() / 1000; }
    static String date(long s) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(s * 1000)); }
    static long parse(String d) { try { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(d).getTime() / 1000; } catch (Exception e) { return 0; } }

    static int cmp(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
