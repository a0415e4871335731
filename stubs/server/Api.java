// Stand-in of the app's backend: the one routing table (path, function | svcName | action) -> handler, and the answer conventions.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static server.Store.copy;
import static server.Store.num;
import static server.Store.rec;
import static server.Store.text;

/**
 * Answer conventions (API.md §3): Index.aspx and the legacy suffix URLs answer errcode/errmsg (0 = ok);
 * new/* and zb/* answer status/message/result ("return" = login lapsed); loss/* answer status 1|2 with data;
 * saas answers Status/Result/Message. Every answer is computed from the request and the records of {@link Store}.
 */
public final class Api {
    public interface Handler { Object handle(Server.Req q); }

    /** A request the server refuses (missing field, unknown record): answered in the family's error shape. */
    public static class Bad extends RuntimeException {
        public Bad(String m) { super(m); }
    }

    private static final String SERVICE_TEL = "400-800-0000", SERVICE_ID = "kf001";
    private final Store st;
    private final Random random = new Random();

    private Api(Store st) { this.st = st; }

    // ---------------------------------------------------------------- answer shapes

    static Map<String, Object> idx(Object... kv) {
        Map<String, Object> m = rec("errcode", 0, "errmsg", "", "success", true);
        m.putAll(rec(kv));
        return m;
    }

    static Map<String, Object> ok(Object result, Object... kv) {
        Map<String, Object> m = rec("status", "success", "message", "成功", "result", result,
                "total", result instanceof List ? ((List<?>) result).size() : 1);
        m.putAll(rec(kv));
        return m;
    }

    static Map<String, Object> fail(String msg) { return rec("status", "fail", "message", msg); }

    static Map<String, Object> lapsed() { return rec("status", "return", "message", "登录失效，请重新登录"); }

    static Map<String, Object> data(Object data) {
        return rec("status", 1, "message", "成功", "data", data, "total", data instanceof List ? ((List<?>) data).size() : 1);
    }

    /** SaaS answers carry Status/Result/Message (SaasListBean, SaasDetailBean) and their lower-case twins (the other Saas* beans). */
    static Map<String, Object> saas(Object result, String message) {
        return rec("Status", "Success", "Result", result, "Message", message, "status", "Success", "result", result, "message", message);
    }

    /** The error answer of the family the route belongs to. */
    static Object fail(String key, String msg) {
        if (key.startsWith("new/") || key.startsWith("zb/")) return fail(msg);
        if (key.startsWith("loss/")) return rec("status", 2, "message", msg);
        if (key.startsWith("saas")) return rec("Status", "Fail", "Message", msg, "status", "Fail", "message", msg);
        if (key.startsWith("RegGetMsg")) return rec("errcode", "1", "msg", msg, "errmsg", msg);
        return rec("errcode", 1, "errmsg", msg, "success", false);
    }

    // ---------------------------------------------------------------- shared helpers

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    private static long epoch() { return System.currentTimeMillis() / 1000; }

    private static String no(String prefix, long n) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%03d", n);
    }

    private static double round(double d) { return Math.round(d * 100) / 100.0; }

    private static String money(double d) { return String.format("%.2f", d); }

    private static String url(Server.Req q, Object file) {
        String f = text(file);
        return f.isEmpty() || f.startsWith("http") ? f : q.base() + (f.startsWith("/") ? f : "/images/" + f);
    }

    private static boolean has(Object field, String word) { return word.isEmpty() || text(field).contains(word); }

    private static <T> List<T> page(List<T> all, int index, int size) {
        if (size <= 0) return all;
        int from = Math.max(0, (Math.max(index, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> sub(Map<String, Object> r, String field) {
        Object l = r.get(field);
        if (!(l instanceof List)) { l = new ArrayList<Object>(); r.put(field, l); }
        return (List<Map<String, Object>>) l;
    }

    private static Map<String, Object> in(List<Map<String, Object>> l, String field, Object v) {
        for (Map<String, Object> r : l) if (text(r.get(field)).equals(text(v))) return r;
        return null;
    }

    private static long nextIn(List<Map<String, Object>> l, String field) {
        long m = 0;
        for (Map<String, Object> r : l) m = Math.max(m, (long) num(r.get(field)));
        return m + 1;
    }

    private Map<String, Object> must(Map<String, Object> r, String what) {
        if (r == null) throw new Bad(what + "不存在");
        return r;
    }

    /** The user a request speaks for: by token, else by user name, else by userTid. */
    private Map<String, Object> user(Server.Req q) {
        String tok = q.any("userToken", "usertoken", "token");
        if (!tok.isEmpty()) {
            for (Map<String, Object> u : st.list("users"))
                if (tok.equals(text(u.get("token"))) || tok.equals(text(u.get("ecapToken"))) || tok.equals(text(u.get("yunxinPwd")))) return u;
            return null;
        }
        String name = q.any("username", "userName", "ecapUserName", "eCapUserName", "repairUserName", "username_xlc");
        if (!name.isEmpty()) return st.find("users", "username", name);
        return q.s("userTid").isEmpty() ? null : st.find("users", "tid", q.s("userTid"));
    }

    private Map<String, Object> bearerUser(Server.Req q) {
        String tok = q.bearer();
        for (Map<String, Object> u : st.list("users"))
            if (!tok.isEmpty() && (tok.equals(text(u.get("token"))) || tok.equals(text(u.get("ecapToken"))))) return u;
        return null;
    }

    private Map<String, Object> saasUser(Server.Req q) {
        return q.s("token").isEmpty() ? null : st.find("saasUsers", "token", q.s("token"));
    }

    /** The car model of a request: by VIN, else by vehicle name, else by catalog. */
    private Map<String, Object> car(Server.Req q) {
        Map<String, Object> v = q.any("vin", "vinCode").isEmpty() ? null : st.find("vins", "vin", q.any("vin", "vinCode").toUpperCase());
        if (v != null) return st.find("cartypes", "tid", v.get("cartypeTid"));
        Map<String, Object> c = st.find("cartypes", "cartype", q.any("vehicleName", "mxcx", "cartype"));
        if (c == null && !q.s("catalog").isEmpty()) c = st.find("cartypes", "catalog", q.s("catalog"));
        return c;
    }

    private String catalog(Server.Req q) {
        if (!q.s("catalog").isEmpty() && !q.s("catalog").equals("null")) return q.s("catalog");
        Map<String, Object> c = car(q);
        return c == null ? "" : text(c.get("catalog"));
    }

    private Map<String, Object> supplier(Object tid) { return st.find("suppliers", "tid", tid); }

    /** Years since the model year of the VIN's car, 0 for an unknown VIN. */
    private int carYear(Object vin) {
        Map<String, Object> v = st.find("vins", "vin", vin), t = v == null ? null : st.find("cartypes", "tid", v.get("cartypeTid"));
        return t == null ? 0 : Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) - (int) num(t.get("yearPattern"));
    }

    /** 1 while the enquiry's loss sheet is not yet submitted (sort up to 2, 待提交), else 0. */
    private int addLoss(Map<String, Object> e) {
        Map<String, Object> l = st.find("losses", "lossListTid", e.get("lossListTid"));
        return l != null && num(l.get("statusSort")) > 2 ? 0 : 1;
    }

    // ---------------------------------------------------------------- views built from records

    private Map<String, Object> cartLine(Map<String, Object> line) {
        line.put("amount", round(num(line.get("price")) * num(line.get("count"))));
        line.put("partName", line.get("pname"));
        line.putIfAbsent("check", false);
        return line;
    }

    private Map<String, Object> quoteLine(Map<String, Object> quote) {
        Map<String, Object> s = supplier(quote.get("supplierTid"));
        Map<String, Object> l = copy(quote);
        l.put("gysname", s.get("name"));
        l.put("gysusername", s.get("username"));
        l.put("gyscode", s.get("username"));
        l.put("gystel", s.get("phone"));
        l.put("gyscall", s.get("phone"));
        l.put("pcode", quote.get("oecode"));
        l.put("check", false);
        return l;
    }

    private Map<String, Object> epcView(Map<String, Object> part) {
        Map<String, Object> v = copy(part);
        v.put("check", false);
        v.put("expand", false);
        return v;
    }

    private List<Map<String, Object>> replies(Object askListTid) { return st.where("replies", "askListTid", askListTid); }

    private List<Map<String, Object>> parts(Object askListTid) { return st.where("enquiryParts", "askListTid", askListTid); }

    private Map<String, Object> enquiryOf(Object askReplyDetailTid) {
        Map<String, Object> r = st.find("replies", "askReplyDetailTid", askReplyDetailTid);
        return r == null ? null : st.find("enquiries", "askListTid", r.get("askListTid"));
    }

    /** The optimal plan: per part the cheapest original-factory reply, else the cheapest reply. */
    private List<Map<String, Object>> optimal(Object askListTid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : parts(askListTid)) {
            Map<String, Object> best = null;
            for (Map<String, Object> r : st.where("replies", "partsInfoTid", p.get("partsInfoTid"))) {
                boolean orig = text(r.get("origin")).equals("原厂件"), bestOrig = best != null && text(best.get("origin")).equals("原厂件");
                if (best == null || orig && !bestOrig || orig == bestOrig && num(r.get("partPrice")) < num(best.get("partPrice"))) best = r;
            }
            if (best != null) out.add(best);
        }
        return out;
    }

    private List<Map<String, Object>> chosen(Map<String, Object> e) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object t : (List<?>) e.get("plan")) {
            Map<String, Object> r = st.find("replies", "askReplyDetailTid", t);
            if (r != null) out.add(r);
        }
        return out;
    }

    /** Totals of a set of replies: part count and amount, the 4S amount, the income and its rate. */
    private Map<String, Object> scheme(List<Map<String, Object>> rs) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : rs) rows.add(planRow(null, r));
        return totals(rows);
    }

    /** Totals of plan rows (see planRow): part count and amount, the 4S amount, the income and its rate. */
    private static Map<String, Object> totals(List<Map<String, Object>> rows) {
        double count = 0, amount = 0, all = 0;
        for (Map<String, Object> r : rows) {
            count += num(r.get("count"));
            amount += num(r.get("partPrice")) * num(r.get("count")) + num(r.get("woodenPrice"));
            all += num(r.get("price_4s")) * num(r.get("count"));
        }
        double income = all - amount;
        return rec("partCount", (int) count, "partAmount", round(amount), "allAmount", round(all), "incomeAmount", round(income),
                "rate", all == 0 ? "0%" : money(income * 100 / all) + "%");
    }

    /** One part of a plan as the newcap screens read it: a part of a loss sheet, else a reply to an enquiry part. */
    private Map<String, Object> planRow(Map<String, Object> lossPart, Map<String, Object> reply) {
        Map<String, Object> src = lossPart != null ? lossPart : reply, s = supplier(src.get("supplierUserTid"));
        Map<String, Object> part = lossPart != null ? lossPart : st.find("enquiryParts", "partsInfoTid", reply.get("partsInfoTid"));
        double price = num(src.get(lossPart != null ? "salePrice" : "partPrice")), p4s = num(part.get("price_4s"));
        double loss = lossPart != null ? num(lossPart.get("lossPrice")) : p4s, wooden = num(src.get("woodenPrice"));
        long count = (long) Math.max(lossPart != null ? 0 : 1, num(part.get("partCount")));
        return rec("tid", src.get(lossPart != null ? "lossDetailTid" : "askReplyDetailTid"), "lossDetailTid", lossPart != null ? text(lossPart.get("lossDetailTid")) : "",
                "askReplyDetailTid", src.get("askReplyDetailTid"), "partsInfoTid", src.get("partsInfoTid"), "partName", part.get("partName"), "oeCode", part.get("oeCode"),
                "origin", src.get("origin"), "originSort", src.get("originSort"), "factory", src.get("factory"), "needGoodType", text(src.get("needGoodType")),
                "needGoodRemark", text(src.get("needGoodRemark")), "supplierTid", src.get("supplierUserTid"), "supplierName", s == null ? "" : s.get("name"),
                "partPrice", price, "price", price, "sellPrice", price, "partCount", count, "count", count, "lossPrice", loss, "price_4s", p4s,
                "woodenPrice", wooden, "woodenAmount", wooden, "partAmount", round(price * count), "partIncome", round((loss - price) * count), "isEdit", 1, "valid", 1);
    }

    /** The current plan: the parts of the loss sheet, else the replies chosen on the enquiry. */
    private List<Map<String, Object>> curPlan(Map<String, Object> loss, Map<String, Object> e) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (loss != null) for (Map<String, Object> p : sub(loss, "parts")) out.add(planRow(p, null));
        else for (Map<String, Object> r : chosen(e)) out.add(planRow(null, r));
        return out;
    }

    /** Makes the replies the enquiry's chosen plan and, when it has a loss sheet, that sheet's parts. */
    private void usePlan(Map<String, Object> e, List<Map<String, Object>> rs) {
        List<Object> plan = new ArrayList<>();
        for (Map<String, Object> rp : rs) plan.add(rp.get("askReplyDetailTid"));
        e.put("plan", plan);
        Map<String, Object> loss = st.find("losses", "lossListTid", e.get("lossListTid"));
        if (loss != null) {
            List<Map<String, Object>> lp = new ArrayList<>();
            long next = 1;
            for (Map<String, Object> l : st.list("losses")) next = Math.max(next, nextIn(sub(l, "parts"), "lossDetailTid"));
            for (Map<String, Object> rp : rs) {
                Map<String, Object> p = st.find("enquiryParts", "partsInfoTid", rp.get("partsInfoTid")), s = supplier(rp.get("supplierUserTid"));
                lp.add(rec("lossDetailTid", next++, "isBuy", 0, "needGoodType", rp.get("needGoodType"), "partsInfoTid", p.get("partsInfoTid"),
                        "oeCode", p.get("oeCode"), "partName", p.get("partName"), "origin", rp.get("origin"), "originSort", rp.get("originSort"),
                        "factory", rp.get("factory"), "partCount", (long) Math.max(1, num(p.get("partCount"))), "lossPrice", p.get("price_4s"),
                        "salePrice", rp.get("partPrice"), "color", "", "approvalReason", "", "price_4s", p.get("price_4s"), "woodenPrice", rp.get("woodenPrice"),
                        "supplierUserTid", s.get("tid"), "supplierName", s.get("name"), "askReplyDetailTid", rp.get("askReplyDetailTid")));
            }
            loss.put("parts", lp);
        }
    }

    private Map<String, Object> replyView(Map<String, Object> r, String username) {
        Map<String, Object> v = copy(r);
        Object part = r.get("partsInfoTid");
        double min = Double.MAX_VALUE;
        for (Map<String, Object> o : st.where("replies", "partsInfoTid", part)) min = Math.min(min, num(o.get("partPrice")));
        Map<String, Object> p = st.find("enquiryParts", "partsInfoTid", part);
        v.put("isLowest", num(r.get("partPrice")) == min ? 1 : 0);
        v.put("isOptimal", optimal(r.get("askListTid")).contains(r) ? 1 : 0);
        v.put("isGoodPlan", optimal(r.get("askListTid")).contains(r) ? 1 : 0);
        v.put("isCart", st.find("cart", "username", username, "askReplyDetailTid", r.get("askReplyDetailTid")) != null ? 1 : 0);
        v.put("price_4s", p == null ? 0 : p.get("price_4s"));
        v.put("wodenPrice", r.get("woodenPrice"));
        v.put("check", false);
        return v;
    }

    private List<Map<String, Object>> supplierInfo(Object askListTid) {
        Set<Object> ids = new LinkedHashSet<>();
        for (Map<String, Object> r : replies(askListTid)) ids.add(r.get("supplierUserTid"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object id : ids) {
            Map<String, Object> s = supplier(id);
            double min = 0, orig = 0;
            List<Map<String, Object>> minTids = new ArrayList<>(), origTids = new ArrayList<>();
            for (Map<String, Object> p : parts(askListTid)) {
                Map<String, Object> low = null, o = null;
                for (Map<String, Object> r : st.where("replies", "partsInfoTid", p.get("partsInfoTid"), "supplierUserTid", id)) {
                    if (low == null || num(r.get("partPrice")) < num(low.get("partPrice"))) low = r;
                    if (text(r.get("origin")).equals("原厂件")) o = r;
                }
                if (low != null) { min += num(low.get("partPrice")); minTids.add(rec("askReplyDetailTid", low.get("askReplyDetailTid"))); }
                if (o != null) { orig += num(o.get("partPrice")); origTids.add(rec("askReplyDetailTid", o.get("askReplyDetailTid"))); }
            }
            out.add(rec("supplierUserTid", id, "supplierName", s.get("name"), "starLevel", s.get("starLevel"), "level", s.get("level"),
                    "minPrice", round(min), "minPriceName", "最低价", "optimalOriginPrice", round(orig), "optimalOriginPriceName", "原厂价",
                    "minPartsTid", minTids, "optimalOriginPartsPrice", origTids, "selectType", 0, "check", false));
        }
        return out;
    }

    /** Rows per part and origin, one cell per supplier column (EnquiryDetailBean / XunjiaDrawDetailBean). */
    private List<Map<String, Object>> replyTable(Object askListTid, String username) {
        List<Map<String, Object>> sups = supplierInfo(askListTid), out = new ArrayList<>();
        for (Map<String, Object> p : parts(askListTid)) {
            Set<String> origins = new LinkedHashSet<>();
            for (Map<String, Object> r : st.where("replies", "partsInfoTid", p.get("partsInfoTid"))) origins.add(text(r.get("origin")));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String origin : origins) {
                List<Map<String, Object>> cells = new ArrayList<>();
                for (Map<String, Object> s : sups) {
                    Map<String, Object> r = st.find("replies", "partsInfoTid", p.get("partsInfoTid"), "supplierUserTid", s.get("supplierUserTid"), "origin", origin);
                    cells.add(rec("askReplyDetailInfo", r != null ? replyView(r, username)
                            : rec("askReplyDetailTid", 0, "supplierUserTid", s.get("supplierUserTid"), "origin", origin, "partPrice", 0, "needGoodType", "", "factory", "")));
                }
                rows.add(rec("orgin", origin, "askReplyDetailListInfo", cells));
            }
            Map<String, Object> row = copy(p);
            row.put("supplierPartsInfo", rows);
            out.add(row);
        }
        return out;
    }

    /** Per supplier, per part, that supplier's replies (HelpFindDetailBean / InsuranceXjDetailNewBean). */
    private List<Map<String, Object>> replyInfo(Object askListTid, String username) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : supplierInfo(askListTid)) {
            List<Map<String, Object>> ps = new ArrayList<>();
            for (Map<String, Object> p : parts(askListTid)) {
                List<Map<String, Object>> rs = new ArrayList<>();
                for (Map<String, Object> r : st.where("replies", "partsInfoTid", p.get("partsInfoTid"), "supplierUserTid", s.get("supplierUserTid")))
                    rs.add(replyView(r, username));
                Map<String, Object> pv = copy(p);
                pv.put("askReplyDetailInfo", rs);
                pv.put("woodenPrice", rs.isEmpty() ? 0 : rs.get(0).get("woodenPrice"));
                ps.add(pv);
            }
            Map<String, Object> sv = copy(s);
            Map<String, Object> sc = scheme(st.where("replies", "askListTid", askListTid, "supplierUserTid", s.get("supplierUserTid")));
            sv.put("goodPartsIncomeAmount", (int) num(sc.get("incomeAmount")));
            sv.put("goodPartsIncomeRate", sc.get("rate"));
            sv.put("partsInfo", ps);
            out.add(sv);
        }
        return out;
    }

    private List<Map<String, Object>> images(Server.Req q, Map<String, Object> e) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> i : sub(e, "images")) {
            Map<String, Object> v = copy(i);
            v.put("imageUrl", url(q, i.get("imageUrl")));
            out.add(v);
        }
        return out;
    }

    private Map<String, Object> enquiryHead(Server.Req q, Map<String, Object> e) {
        Map<String, Object> v = copy(e, "askListTid", "helpMeSearchTid", "lossListTid", "vin", "vehicleName", "brandName", "groupName", "gearBox",
                "engineStyle", "displacement", "partsMessage", "province", "city", "isNeedInvoice", "reportNum");
        v.put("tid", e.get("helpMeSearchTid"));
        v.put("recordDate", e.get("createDate"));
        v.put("createDate", e.get("createDate"));
        v.put("helpMeSearchStatus", e.get("status"));
        v.put("helpMeSearchStatusSort", e.get("statusSort"));
        v.put("helpMeSearchOrderNo", e.get("orderNo"));
        v.put("askListOrderNo", e.get("orderNo"));
        v.put("askListStatus", e.get("status"));
        v.put("askListStatusSort", text(e.get("status")).equals("已报价") ? 3 : e.get("statusSort"));
        v.put("supplierCount", supplierInfo(e.get("askListTid")).size());
        v.put("partsMatterImagesList", images(q, e));
        return v;
    }

    private List<Map<String, Object>> partsInfo(Object askListTid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : parts(askListTid))
            out.add(rec("partsTid", p.get("partsInfoTid"), "partsInfoTid", p.get("partsInfoTid"), "partName", p.get("partName"), "oeCode", p.get("oeCode")));
        return out;
    }

    private static List<Map<String, Object>> tids(List<Map<String, Object>> rs) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rs) out.add(rec("askReplyDetailTid", r.get("askReplyDetailTid"), "woodenPrice", r.get("woodenPrice"), "oeCode", ""));
        return out;
    }

    private Map<String, Object> lossView(Map<String, Object> l) {
        double amount = 0, sale = 0, wooden = 0, count = 0;
        List<Map<String, Object>> names = new ArrayList<>();
        List<Map<String, Object>> parts = new ArrayList<>();
        for (Map<String, Object> p : sub(l, "parts")) {
            Map<String, Object> s = supplier(p.get("supplierUserTid")), pv = copy(p);
            pv.put("supplierUserName", s == null ? "" : s.get("username"));
            pv.put("lossListTid", l.get("lossListTid"));
            pv.put("sysTaxPrice", 0);
            pv.put("sysSendPrice", 0);
            pv.put("needGoodRemark", text(p.get("needGoodRemark")));
            parts.add(pv);
            count += num(p.get("partCount"));
            amount += num(p.get("lossPrice")) * num(p.get("partCount"));
            sale += num(p.get("salePrice")) * num(p.get("partCount"));
            wooden += num(p.get("woodenPrice"));
            names.add(rec("partsInfoTid", p.get("partsInfoTid"), "partName", p.get("partName")));
        }
        Map<String, Object> v = copy(l);
        v.put("partCount", (int) count);
        v.put("amount", round(amount));
        v.put("saleAmount", round(sale));
        v.put("woodenAmount", round(wooden));
        v.put("incomeAmount", round(amount - sale - wooden));
        v.put("partNames", names);
        v.put("parts", parts);
        v.put("car", copy(l, "vin", "vehicleName", "carLicense"));
        v.put("base", copy(l, "repairTrueName", "repairUserName", "reportNum"));
        v.put("company", copy(l, "companyName", "trueName", "phone"));
        boolean edit = num(l.get("isEdit")) == 1;
        v.put("btttons", new ArrayList<>(java.util.Arrays.asList(
                rec("buttonCode", "ChangeQuality", "buttonName", "品质变更", "isShow", edit ? 1 : 0),
                rec("buttonCode", "RepairBuy", "buttonName", "修理厂自购", "isShow", edit ? 1 : 0),
                rec("buttonCode", "Withdraw", "buttonName", "撤回", "isShow", text(l.get("lossStatus")).equals("Inquiring") ? 1 : 0))));
        return v;
    }

    private Map<String, Object> orderView(Map<String, Object> o) {
        double total = 0, wooden = 0, count = 0;
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> i : sub(o, "items")) {
            total += num(i.get("amount"));
            count += num(i.get("count"));
            wooden += num(i.get("woodenFrameFee"));
            Map<String, Object> iv = copy(i);
            iv.put("baseorderno", o.get("orderno"));
            items.add(iv);
        }
        double pay = round(Math.max(0, total + wooden - num(o.get("couponAmount"))));
        Map<String, Object> v = copy(o);
        v.remove("items");
        v.put("ordernumber", o.get("orderno"));
        v.putIfAbsent("baseOrderNo", o.get("orderno"));
        v.put("total", (int) count);
        v.put("amount", money(total + wooden));
        v.put("payAmount", pay);
        v.put("partNames", String.join(",", names(items)));
        v.put("partNumber", String.valueOf(items.size()));
        v.put("sendPartCount", text(o.get("type")).equals("1") ? "0" : String.valueOf(items.size()));
        v.put("IsNeedCheck", o.get("isNeedCheck"));
        v.put("data", items);
        return v;
    }

    /** The user's cart lines named by the comma list in tid. */
    private List<Map<String, Object>> cartLines(Server.Req q) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Object t : q.list("tid")) {
            Map<String, Object> l = st.find("cart", "tid", t, "username", q.need("username"));
            if (l != null) lines.add(cartLine(l));
        }
        return lines;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) { return (Map<String, Object>) o; }

    /** One order as PayActivity reads it (PayNewBean.DataBean). */
    private Map<String, Object> orderDetail(Map<String, Object> o) {
        Map<String, Object> v = orderView(o), a = st.find("addresses", "tid", o.get("addressTid"));
        List<Map<String, Object>> parts = new ArrayList<>(), sent = new ArrayList<>();
        double wooden = 0;
        for (Map<String, Object> i : sub(o, "items")) {
            Map<String, Object> pv = copy(i);
            for (String f : new String[]{"count", "price", "amount", "woodenFrameFee", "returnOrderTid"}) pv.put(f, text(i.get(f)));
            parts.add(pv);
            wooden += num(i.get("woodenFrameFee"));
            if (!text(o.get("type")).equals("1"))
                sent.add(rec("sendName", o.get("logisticsName"), "sendNum", "WL" + o.get("orderno"), "sendTime", o.get("createtime"), "partsCount", (int) num(i.get("count")),
                        "sendPartInfo", Collections.singletonList(rec("partName", i.get("pname"), "partCount", (int) num(i.get("count"))))));
        }
        return rec("order", Collections.singletonList(rec("orderno", o.get("orderno"), "type", o.get("type"), "ispay", o.get("ispay"), "paytype", o.get("paytype"),
                "isNeedCheck", text(o.get("isNeedCheck")), "parts", parts)), "sendInfo", sent, "baseOrderNo", o.get("baseOrderNo"), "gysname", o.get("gysname"),
                "fldUserName", a == null ? "" : a.get("fldUserName"), "fldPhone", a == null ? "" : a.get("fldPhone"),
                "fldAddress", a == null ? "" : text(a.get("fldProvince")) + a.get("fldCity") + a.get("fldRegion") + a.get("fldAddress"),
                "msg", o.get("msg"), "payAmount", v.get("payAmount"), "woodenFrameFee", wooden, "couponAmount", num(o.get("couponAmount")),
                "invoiceType", o.get("invoiceType"), "invoiceTitle", o.get("invoiceTitle"), "invoiceContent", o.get("invoiceContent"),
                "dutyparagraph", o.get("dutyparagraph"), "createtime", o.get("createtime"), "paytime", o.get("payTime"), "logisticsName", o.get("logisticsName"));
    }

    private static List<String> names(List<Map<String, Object>> items) {
        List<String> n = new ArrayList<>();
        for (Map<String, Object> i : items) n.add(text(i.get("pname")));
        return n;
    }

    private Map<String, Object> userView(Server.Req q, Map<String, Object> u) {
        Map<String, Object> v = copy(u);
        v.remove("password");
        v.put("uTid", u.get("tid"));
        v.put("headsculpture", url(q, u.get("headsculpture")));
        v.put("couponCount", st.where("coupons", "userName", u.get("username"), "used", 0).size());
        return v;
    }

    private Map<String, Object> addCart(Map<String, Object> line) {
        Map<String, Object> same = st.find("cart", "username", line.get("username"), "pcode", line.get("pcode"),
                "gyscode", line.get("gyscode"), "origin", line.get("origin"), "askReplyDetailTid", line.get("askReplyDetailTid"));
        if (same != null) {
            same.put("count", (long) (num(same.get("count")) + num(line.get("count"))));
            return cartLine(same);
        }
        Map<String, Object> epc = st.find("epcParts", "oecode", line.get("pcode"));
        for (String f : new String[]{"filename", "npjbh", "price_4s", "suitcartype"})
            if (text(line.get(f)).isEmpty()) line.put(f, epc == null ? "" : epc.get(f));
        line.put("oecode", line.get("pcode"));
        line.putIfAbsent("isOverDate", 0);
        line.putIfAbsent("showOrderDateName", "");
        line.putIfAbsent("woodenFrameFee", 0);
        line.putIfAbsent("askReplyDetailTid", 0);
        line.putIfAbsent("lossListTid", 0);
        return cartLine(st.insert("cart", "tid", line));
    }

    private Map<String, Object> bjdPart(Map<String, Object> b, Map<String, Object> epc) {
        List<Map<String, Object>> ps = sub(b, "parts");
        Map<String, Object> p = rec("tid", nextBjdPartTid(), "hkscode", epc.get("hkscode"), "oecode", epc.get("oecode"), "pname", epc.get("pname"),
                "count", 1, "cljg", num(epc.get("price_4s")), "price_4s", epc.get("price_4s"), "origin", "原厂件", "brandname", epc.get("brandname"),
                "remark", epc.get("remark"), "filename", epc.get("filename"), "npjbh", epc.get("npjbh"), "loadnum", epc.get("loadnum"));
        ps.add(p);
        return p;
    }

    private long nextBjdPartTid() {
        long m = 1;
        for (Map<String, Object> b : st.list("bjds")) m = Math.max(m, nextIn(sub(b, "parts"), "tid"));
        return m;
    }

    private Map<String, Object> bjdPartView(Map<String, Object> p) {
        Map<String, Object> v = copy(p);
        double amount = round(num(p.get("cljg")) * num(p.get("count")));
        v.put("clbh", p.get("oecode"));
        v.put("clmc", p.get("pname"));
        v.put("partsID", p.get("tid"));
        v.put("partsprice", p.get("cljg"));
        v.put("amount", amount);
        v.put("cljg", amount);
        v.put("show4s", true);
        v.put("expand", false);
        return v;
    }

    private Map<String, Object> findBjdPart(Object tid) {
        for (Map<String, Object> b : st.list("bjds")) {
            Map<String, Object> p = in(sub(b, "parts"), "tid", tid);
            if (p != null) return p;
        }
        return null;
    }

    private Map<String, Object> newBjd(Server.Req q, String username) {
        Map<String, Object> c = car(q);
        long id = st.nextId("bjds", "tid");
        String order = no("BJ", id);
        return st.insert("bjds", "tid", rec("tid", id, "order", order, "orderid", "", "username", username, "vin", q.s("vin"),
                "mxcx", c != null ? c.get("cartype") : q.any("vehicleName", "mxcx"), "brandname", c != null ? c.get("brandname") : q.s("brandname"),
                "catalog", c != null ? c.get("catalog") : q.s("catalog"), "groupname", c != null ? c.get("groupName") : q.s("groupname"),
                "engineStyle", c != null ? c.get("engineStyle") : "", "gearbox", c != null ? c.get("gearbox") : "", "pl", c != null ? c.get("pl") : "",
                "coty", 0, "tel", "", "cph", "", "cname", "", "type", "", "scale", "", "ttime", epoch(),
                "parts", new ArrayList<Object>(), "gs", new ArrayList<Object>()));
    }

    private Map<String, Object> gsView(Map<String, Object> g) {
        Map<String, Object> v = copy(g);
        v.put("total", money(num(g.get("price"))));
        return v;
    }

    private List<Map<String, Object>> stdpartsMatching(String word) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : st.list("stdparts"))
            if (has(s.get("pname"), word) || has(s.get("simple_name"), word) || has(s.get("second_type"), word) || has(s.get("difference_code"), word.toUpperCase()))
                out.add(s);
        return out;
    }

    private Map<String, Object> smsCheck(String phone, String type, String code) {
        Map<String, Object> sent = null;
        for (Map<String, Object> c : st.where("smsCodes", "phone", phone, "type", type)) sent = c;
        if (sent == null || !text(sent.get("code")).equals(code)) throw new Bad("验证码错误");
        return sent;
    }

    // ---------------------------------------------------------------- the routing table

    static Map<String, Handler> routes(Store st) { return new Api(st).table(); }

    private Map<String, Handler> table() {
        Map<String, Handler> r = new LinkedHashMap<>();
        index(r);
        legacy(r);
        fresh(r);
        bearer(r);
        newcap(r);
        saas(r);
        return r;
    }

    /** Index.aspx "function" calls (GET ?data=JSON and POST form field data). */
    private void index(Map<String, Handler> r) {
        final String I = "Index.aspx#";

        // -- account (Login, Register, GetAddressList, AddFeedback are the names given to calls of the missing screens)
        r.put(I + "Login", q -> {
            String name = q.need("username"), pwd = q.need("password");
            Map<String, Object> u = st.find("users", "username", name);
            if (u == null) u = st.find("users", "tel", name);
            if (u == null || !text(u.get("password")).equals(pwd)) throw new Bad("用户名或密码错误");
            return idx("data", rec("tid", u.get("tid"), "username", u.get("username"), "type", u.get("type"), "tel", u.get("tel"),
                    "token", u.get("token"), "ecapToken", u.get("ecapToken"), "yunxinUsername", u.get("yunxinUsername"),
                    "yunxinPwd", u.get("yunxinPwd"), "joinCSB", num(u.get("isOnAccount")) == 1));
        });
        r.put(I + "Register", q -> {
            String phone = q.need("phone"), pwd = q.need("password");
            if (st.find("users", "username", phone) != null || st.find("users", "tel", phone) != null) throw new Bad("该手机号已注册");
            if (!q.s("code").isEmpty()) smsCheck(phone, "register", q.s("code"));
            long tid = st.nextId("users", "tid");
            st.insert("users", "tid", rec("tid", tid, "username", phone, "password", pwd, "type", 0, "tel", phone, "phone", phone,
                    "token", "tk-" + phone, "ecapToken", "ecap-" + phone, "yunxinUsername", phone, "yunxinPwd", "yx-" + phone,
                    "name", q.s("name"), "sex", "", "companyname", q.any("companyname", "company"), "storePhone", q.s("storePhone"), "province", q.s("province"), "city", q.s("city"),
                    "region", q.s("region"), "address", q.s("address"), "customername", q.s("name"), "license", q.s("license"),
                    "headsculpture", "", "isOnAccount", 0, "onAccouuntNowAmount", 0, "usertype", 0, "isvat", 0, "fldStatus", 0));
            return idx("message", "注册成功", "data", rec("tid", tid, "username", phone));
        });
        r.put(I + "GetAddressList", q -> {
            List<Map<String, Object>> l = st.where("addresses", "username", q.need("username"));
            l.sort(Comparator.comparing((Map<String, Object> a) -> -num(a.get("isdefault"))));
            return idx("total", l.size(), "data", l);
        });
        r.put(I + "AddFeedback", q -> {
            st.insert("feedbacks", "tid", rec("username", q.s("username"), "phone", q.s("phone"), "content", q.need("content"), "time", now()));
            return idx("message", "提交成功");
        });
        r.put(I + "EditPassword", q -> {
            String name = q.need("username");
            Map<String, Object> u = st.find("users", "username", name);
            if (u == null) u = st.find("users", "tel", name);
            if (u == null) throw new Bad("该手机号未注册");
            u.put("password", q.need("password"));
            return idx();
        });
        r.put(I + "EditInfomation", q -> {
            Map<String, Object> u = q.s("tid").isEmpty() ? st.find("users", "username", q.s("username")) : st.find("users", "tid", q.s("tid"));
            must(u, "用户");
            if (q.s("status").equals("0")) return idx("data", Collections.singletonList(userView(q, u)));
            for (String f : new String[]{"name", "sex", "phone"}) if (!q.s(f).isEmpty()) u.put(f, q.s(f));
            if (!q.s("filename").isEmpty()) {
                u.put("headsculpture", q.s("filename"));
                st.insert("images", null, rec("filename", q.s("filename"), "username", u.get("username"), "size", q.s("imagedata").length()));
            }
            return idx();
        });
        r.put(I + "StoreInfomation", q -> {
            Map<String, Object> u = must(st.find("users", "username", q.need("username")), "用户");
            Map<String, Object> v = copy(u, "companyname", "address", "phone", "province", "city", "region", "customername");
            v.put("phone", u.get("storePhone"));
            v.put("license", url(q, u.get("license")));
            return idx("data", Collections.singletonList(v));
        });
        r.put(I + "EditStoreInfomation", q -> {
            Map<String, Object> u = must(st.find("users", "username", q.need("username")), "用户");
            for (String f : new String[]{"companyname", "address", "phone", "province", "city", "region", "customername"})
                if (!q.s(f).isEmpty()) u.put(f.equals("phone") ? "storePhone" : f, q.s(f));
            if (!q.s("filename").isEmpty()) u.put("license", q.s("filename"));
            return idx();
        });

        // -- addresses
        Handler saveAddress = q -> {
            String user = q.need("username");
            Map<String, Object> a = q.s("function").equals("UpdateAddress")
                    ? must(st.find("addresses", "tid", q.need("tid"), "username", user), "地址")
                    : st.insert("addresses", "tid", rec("username", user, "storeaddress", 0, "ttime", epoch()));
            a.put("fldUserName", q.need("receiveUser"));
            a.put("fldPhone", q.need("phone"));
            a.put("fldProvince", q.s("province"));
            a.put("fldCity", q.s("city"));
            a.put("fldRegion", q.s("district"));
            a.put("fldAddress", q.need("address"));
            a.put("zipcode", q.s("zipcode"));
            a.put("isdefault", q.i("isdefault", 0));
            if (q.i("isdefault", 0) == 1)
                for (Map<String, Object> o : st.where("addresses", "username", user)) if (o != a) o.put("isdefault", 0);
            return idx("message", "保存成功", "tid", a.get("tid"));
        };
        r.put(I + "IstAddress", saveAddress);
        r.put(I + "UpdateAddress", saveAddress);
        r.put(I + "DelAddress", q -> {
            if (st.delete("addresses", "tid", q.need("tid"), "username", q.need("username")) == 0) throw new Bad("地址不存在");
            return idx();
        });

        // -- cart
        r.put(I + "GetCartList", q -> {
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            double count = 0, amount = 0;
            for (Map<String, Object> l : st.where("cart", "username", q.need("username"))) {
                cartLine(l);
                count += num(l.get("count"));
                amount += num(l.get("amount")) + num(l.get("woodenFrameFee"));
                String car = text(l.get("cartype"));
                groups.computeIfAbsent(car, k -> rec("cartype", k, "check", false, "data", new ArrayList<Object>()));
                sub(groups.get(car), "data").add(l);
            }
            return idx("count", (int) count, "amount", round(amount), "data", new ArrayList<>(groups.values()));
        });
        r.put(I + "cart_insert", q -> {
            Map<String, Object> l = addCart(rec("username", q.need("username"), "pcode", q.need("pcode"), "pname", q.need("pname"),
                    "count", (long) Math.max(1, q.n("count")), "price", q.n("price"), "unit", q.s("unit"), "remark", q.s("remark"),
                    "gyscode", q.s("gyscode"), "gysname", q.s("gysname"), "gystel", q.s("gystel"), "gysusername", q.s("gyscode"),
                    "gyscall", q.s("gystel"), "companyname", q.s("gysname"), "origin", q.s("origin"), "brandname", q.s("brandname"),
                    "cartype", q.s("cartype")));
            return idx("tid", l.get("tid"));
        });
        r.put(I + "Add_Cart", q -> {
            Map<String, Object> quote = must(st.find("quotes", "tid", q.need("tid")), "报价");
            Map<String, Object> ql = quoteLine(quote);
            Map<String, Object> l = addCart(rec("username", q.need("username"), "pcode", quote.get("oecode"), "pname", quote.get("pname"),
                    "count", (long) Math.max(1, q.n("count")), "price", q.s("price").isEmpty() ? quote.get("price") : q.n("price"),
                    "unit", quote.get("unit"), "remark", q.s("Memo"), "gyscode", ql.get("gyscode"), "gysname", ql.get("gysname"),
                    "gystel", ql.get("gystel"), "gysusername", ql.get("gysusername"), "gyscall", ql.get("gyscall"), "companyname", ql.get("gysname"),
                    "origin", q.s("origin").isEmpty() ? quote.get("origin") : q.s("origin"), "brandname", quote.get("brandname"), "cartype", "",
                    "StockingCycle", q.s("StockingCycle"), "IsNeedInvoice", q.s("IsNeedInvoice")));
            return idx("tid", l.get("tid"));
        });
        r.put(I + "Update_Cart", q -> {
            Map<String, Object> l = must(st.find("cart", "tid", q.need("tid")), "购物车配件");
            if (q.n("count") < 1) throw new Bad("数量不能小于1");
            l.put("count", (long) q.n("count"));
            return idx("amount", cartLine(l).get("amount"));
        });
        r.put(I + "Delete_Cart", q -> {
            int n = 0;
            for (Object t : q.list("tid")) n += st.delete("cart", "tid", t);
            if (n == 0) throw new Bad("购物车中没有该配件");
            return idx("count", n);
        });

        // -- orders: GetOrderCart, AddOrder, GetOrderDetail, Pay, ConfirmReceipt, DeleteOrder, GetOnAccount(List), ApplyReturnGoods,
        //    AddEvaluate are the names given to calls of the missing order screens
        r.put(I + "GetOrderCart", q -> {
            Map<String, Map<String, Object>> bySupplier = new LinkedHashMap<>();
            for (Map<String, Object> l : cartLines(q)) {
                Map<String, Object> g = bySupplier.computeIfAbsent(text(l.get("gysname")), k -> rec("gysname", k, "woodenFrameFeeAmount", 0.0, "msg", "",
                        "invoiceType", "", "invoiceTitle", "", "dutyparagraph", "", "zpzznumber", "", "zpzztitle", "", "cunzhang", false, "fp", false,
                        "selectType", false, "data", new ArrayList<Object>()));
                g.put("woodenFrameFeeAmount", num(g.get("woodenFrameFeeAmount")) + num(l.get("woodenFrameFee")));
                Map<String, Object> v = copy(l);
                v.put("memo", l.get("remark"));
                v.put("stockingCycle", text(l.get("StockingCycle")));
                sub(g, "data").add(v);
            }
            return idx("data", new ArrayList<>(bySupplier.values()));
        });
        r.put(I + "AddOrder", q -> {
            String user = q.need("username");
            List<Map<String, Object>> lines = cartLines(q);
            if (lines.isEmpty()) throw new Bad("请选择购物车中的配件");
            Map<String, Object> a = must(st.find("addresses", "tid", q.any("addressid", "addressTid"), "username", user), "收货地址");
            Map<String, Object> c = q.i("couponUserTid", 0) == 0 ? null : must(st.find("coupons", "couponUserTid", q.s("couponUserTid"), "userName", user), "优惠券");
            long n = st.list("orders").size() + 1, item = 1;
            for (Map<String, Object> o : st.list("orders")) item = Math.max(item, nextIn(sub(o, "items"), "tid"));
            String base = no("DB", n), first = null, couponGys = null;
            if (c != null) {
                if (num(c.get("used")) == 1 && !text(c.get("orderno")).isEmpty()) throw new Bad("该优惠券已使用");
                Map<String, Double> sums = new LinkedHashMap<>();
                for (Map<String, Object> l : lines) sums.merge(text(l.get("gysname")), num(l.get("amount")) + num(l.get("woodenFrameFee")), Double::sum);
                for (Map.Entry<String, Double> e : sums.entrySet()) if (couponGys == null && e.getValue() >= num(c.get("couponUsedLimit"))) couponGys = e.getKey();
                if (couponGys == null) throw new Bad("没有满" + text(c.get("couponUsedLimit")) + "元的订单，不能使用该优惠券");
            }
            Map<String, Map<String, Object>> bySupplier = new LinkedHashMap<>();
            for (Map<String, Object> l : lines) {
                String gys = text(l.get("gysname"));
                Map<String, Object> o = bySupplier.get(gys);
                if (o == null) {
                    Map<String, Object> want = rec();
                    for (Object w : q.list("orders")) if (w instanceof Map && gys.equals(text(((Map<?, ?>) w).get("gysname")))) want = cast(w);
                    o = st.insert("orders", null, rec("orderno", no("DD", n + bySupplier.size()), "baseOrderNo", base, "username", user, "gysname", gys,
                            "ispay", "0", "type", "1", "paytype", "", "orderType", "1", "isNeedCheck", 0, "iscommented", 0, "sendOrderTypeName", "物流",
                            "createtime", epoch(), "payTime", 0, "carType", l.get("cartype"), "vin", "", "insCompany", "", "addressTid", a.get("tid"),
                            "logisticsTid", q.s("logisticsTid"), "logisticsName", q.s("logisticsName"), "msg", text(want.get("msg")),
                            "invoiceType", text(want.get("invoiceType")), "invoiceTitle", text(want.get("invoiceTitle")), "invoiceContent", "明细",
                            "dutyparagraph", text(want.get("dutyparagraph")), "cunzhang", text(want.get("cunzhang")), "couponUserTid", 0, "couponAmount", 0,
                            "items", new ArrayList<Object>()));
                    bySupplier.put(gys, o);
                    if (first == null) first = text(o.get("orderno"));
                }
                cartLine(l);
                sub(o, "items").add(rec("tid", item++, "pcode", l.get("pcode"), "pname", l.get("pname"), "brandname", l.get("brandname"), "count", l.get("count"),
                        "price", l.get("price"), "amount", l.get("amount"), "origin", l.get("origin"), "cartype", l.get("cartype"), "vin", "", "memo", l.get("remark"),
                        "stockingCycle", text(l.get("StockingCycle")), "woodenFrameFee", num(l.get("woodenFrameFee")), "sendStatusName", "未发货", "THH_type", "无退换货记录",
                        "returnOrderTid", 0));
                st.delete("cart", "tid", l.get("tid"));
            }
            if (c != null) {
                Map<String, Object> o = bySupplier.get(couponGys);
                o.put("couponUserTid", c.get("couponUserTid"));
                o.put("couponAmount", c.get("couponAmount"));
                c.put("used", 1);
                c.put("orderno", o.get("orderno"));
            }
            return idx("orderno", first, "baseOrderNo", base, "message", "下单成功");
        });
        r.put(I + "GetOrderDetail", q -> {
            List<Map<String, Object>> os = new ArrayList<>();
            Map<String, Object> one = q.s("orderno").isEmpty() ? null : st.find("orders", "orderno", q.s("orderno"));
            if (one != null) os.add(one);
            else os.addAll(st.where("orders", "baseOrderNo", q.any("baseorderno", "orderno")));
            if (os.isEmpty()) throw new Bad("暂无此订单");
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> o : os) data.add(orderDetail(o));
            return idx("data", data);
        });
        r.put(I + "Pay", q -> {
            Map<String, Object> o = must(st.find("orders", "orderno", q.any("orderNo", "orderno")), "订单");
            String type = q.need("payType");
            if (text(o.get("ispay")).equals("1")) throw new Bad("订单已支付");
            String code = type.equals("货到付款") ? "codpay" : type.equals("账期") ? "onaccount" : type;
            if (!code.equals("codpay") && !code.equals("onaccount"))
                return rec("errcode", 1, "errmsg", "支付未完成", "success", false, "ispay", "0", "orderNo", o.get("orderno"));
            double pay = num(orderView(o).get("payAmount"));
            if (code.equals("onaccount")) {
                Map<String, Object> u = must(st.find("users", "username", o.get("username")), "用户");
                if (num(u.get("isOnAccount")) != 1) throw new Bad("未开通账期");
                if (num(u.get("onAccountLimit")) - num(u.get("onAccouuntNowAmount")) < pay) throw new Bad("账期额度不足");
                u.put("onAccouuntNowAmount", round(num(u.get("onAccouuntNowAmount")) + pay));
            }
            o.put("ispay", "1");
            o.put("paytype", code);
            o.put("payTime", epoch());
            return idx("ispay", "1", "message", "支付成功", "orderNo", o.get("orderno"), "payAmount", pay);
        });
        r.put(I + "ConfirmReceipt", q -> {
            Map<String, Object> o = must(st.find("orders", "orderno", q.need("orderno"), "username", q.need("username")), "订单");
            if (!text(o.get("type")).equals("2")) throw new Bad("订单未发货，不能确认收货");
            o.put("type", "3");
            for (Map<String, Object> i : sub(o, "items")) i.put("sendStatusName", "已收货");
            return idx("message", "确认收货成功");
        });
        r.put(I + "DeleteOrder", q -> {
            Map<String, Object> o = must(st.find("orders", "orderno", q.need("orderno"), "username", q.need("username")), "订单");
            if (text(o.get("ispay")).equals("1") && !text(o.get("type")).equals("3")) throw new Bad("订单已付款，不能删除");
            st.list("orders").remove(o);
            Map<String, Object> c = st.find("coupons", "orderno", o.get("orderno"));
            if (c != null) { c.put("used", 0); c.remove("orderno"); }
            return idx("message", "删除订单成功");
        });
        r.put(I + "OrderManage", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            String type = q.s("type"), ispay = q.s("ispay"), no = q.any("orderno", "ordernumber");
            for (Map<String, Object> o : st.where("orders", "username", q.need("username"))) {
                boolean all = type.isEmpty() || type.equals("0");
                if (!all && (!type.equals(text(o.get("type"))) || !ispay.isEmpty() && !ispay.equals(text(o.get("ispay"))))) continue;
                if (!no.isEmpty() && !no.equals(text(o.get("orderno")))) continue;
                l.add(orderView(o));
            }
            l.sort(Comparator.comparing((Map<String, Object> o) -> -num(o.get("createtime"))));
            return idx("total", l.size(), "data", page(l, q.i("pageIndex", 1), q.i("pageSize", 0)));
        });
        r.put(I + "GetOnAccount", q -> {
            Map<String, Object> u = must(st.find("users", "username", q.need("username")), "用户");
            if (num(u.get("isOnAccount")) != 1) return idx("data", new ArrayList<Object>());
            double limit = num(u.get("onAccountLimit")), used = num(u.get("onAccouuntNowAmount"));
            return idx("data", Collections.singletonList(rec("onAccount", limit, "onAccouuntNowAmount", used,
                    "continueCanOnAccountAmount", round(limit - used), "repaymentTime", "每月25日")));
        });
        r.put(I + "GetOnAccountList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : st.where("orders", "username", q.need("username"), "paytype", "onaccount")) {
                Map<String, Object> v = orderView(o);
                l.add(rec("orderno", o.get("orderno"), "gysName", o.get("gysname"), "amount", v.get("payAmount"), "partsCount", v.get("total")));
            }
            return idx("data", l);
        });
        r.put(I + "ApplyReturnGoods", q -> {
            String user = q.need("username"), kind = q.any("type", "service_type"), itemTid = q.any("orderDetailTid", "tid");
            if (kind.isEmpty()) throw new Bad("缺少参数type");
            if (itemTid.isEmpty()) throw new Bad("缺少参数orderDetailTid");
            Map<String, Object> o = null, item = null;
            for (Map<String, Object> x : st.where("orders", "username", user)) if ((item = in(sub(x, "items"), "tid", itemTid)) != null) { o = x; break; }
            must(item, "订单配件");
            if (num(item.get("returnOrderTid")) != 0) throw new Bad("该配件已申请退换货");
            double count = q.s("count").isEmpty() ? num(item.get("count")) : q.n("count");
            if (count < 1 || count > num(item.get("count"))) throw new Bad("退换数量不正确");
            List<String> imgs = new ArrayList<>();
            for (Object i : q.list("imageTemp")) imgs.add(text(i instanceof Map ? ((Map<?, ?>) i).get("imageUrl") : i));
            long tid = st.nextId("returns", "tid");
            double amount = round(num(item.get("price")) * count);
            st.insert("returns", "tid", rec("tid", tid, "username", user, "service_type", kind, "type", "已发起", "orderno", no("TH", tid),
                    "baseOrderNo", o.get("orderno"), "itemTid", item.get("tid"), "pname", item.get("pname"), "pcode", item.get("pcode"), "brandname", item.get("brandname"),
                    "gysname", o.get("gysname"), "vin", o.get("vin"), "count", (long) count, "price", item.get("price"), "amount", amount, "couponAmount", 0,
                    "payAmount", amount, "woodenFrameFee", 0, "createtime", epoch(), "apply_reason", q.any("applyReason", "apply_reason"),
                    "img1", imgs.size() > 0 ? imgs.get(0) : "", "img2", imgs.size() > 1 ? imgs.get(1) : "",
                    "logs", new ArrayList<Object>(Collections.singletonList(rec("updateTime", epoch(), "valueChangeRemark", "修理厂发起" + kind + "申请")))));
            item.put("returnOrderTid", tid);
            item.put("THH_type", kind);
            return idx("message", "申请成功", "returnOrderTid", tid);
        });
        r.put(I + "GetEvaluateParts", q -> {
            Map<String, Object> o = must(st.find("orders", "orderno", q.need("orderid")), "订单");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> i : sub(o, "items"))
                l.add(rec("pcode", i.get("pcode"), "pname", i.get("pname"), "origin", i.get("origin"), "starnum", 0, "check", 0, "comment", "",
                        "imgFileNameList", new ArrayList<Object>(), "pathList", new ArrayList<Object>(), "resultList3", new ArrayList<Object>()));
            return idx("gysname", o.get("gysname"), "data", l);
        });
        r.put(I + "UploadEvaluateImg", q -> {
            String file = q.need("filename");
            st.insert("images", null, rec("filename", file, "imgurl", url(q, file), "orderid", q.s("orderid"), "size", q.s("imagedata").length()));
            return idx("imgurl", url(q, file));
        });
        r.put(I + "AddEvaluate", q -> {
            Map<String, Object> o = must(st.find("orders", "orderno", q.any("orderid", "orderno")), "订单");
            if (num(o.get("iscommented")) == 1) throw new Bad("该订单已评价");
            List<Map<String, Object>> parts = new ArrayList<>();
            for (Object x : q.list("parts")) if (x instanceof Map) parts.add(cast(x));
            if (parts.isEmpty()) throw new Bad("请为配件评分");
            o.put("iscommented", 1);
            st.insert("evaluations", null, rec("orderno", o.get("orderno"), "username", q.s("username"), "gysname", o.get("gysname"),
                    "starnum_fastmail", q.s("starnum_fastmail"), "starnum_service", q.s("starnum_service"), "createtime", epoch(), "parts", parts));
            return idx("message", "评价成功");
        });
        r.put(I + "GetEvaluate", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> e : st.where("evaluations", "orderno", q.need("orderid"))) {
                List<Map<String, Object>> parts = new ArrayList<>();
                for (Map<String, Object> p : sub(e, "parts"))
                    parts.add(rec("pname", p.get("pname"), "oecode", p.get("oecode"), "starnum", p.get("starnum"), "comment", p.get("comment"),
                            "imgurl", url(q, p.get("img1")), "createtime", e.get("createtime"), "username", num(p.get("isanonymous")) == 1 ? "匿名" : e.get("username")));
                l.add(rec("gysname", e.get("gysname"), "starnum_fastmail", e.get("starnum_fastmail"), "starnum_service", e.get("starnum_service"), "data", parts));
            }
            return idx("data", l);
        });

        // -- returns
        r.put(I + "GetReturnGoodsList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> t : st.where("returns", "username", q.need("username")))
                if (q.s("service_type").isEmpty() || q.s("service_type").equals(text(t.get("service_type")))) {
                    Map<String, Object> v = copy(t);
                    v.put("count", text(t.get("count")));
                    l.add(v);
                }
            return idx("data", page(l, q.i("pageindex", 1), q.i("pagesize", 0)));
        });
        r.put(I + "GetGoodsReturnDetail", q -> {
            Map<String, Object> t = must(st.find("returns", "tid", q.need("tid")), "退换货单");
            Map<String, Object> v = copy(t);
            v.put("img1", url(q, t.get("img1")));
            v.put("img2", url(q, t.get("img2")));
            Map<String, Object> sup = st.find("suppliers", "name", t.get("gysname"));
            v.put("oecode", t.get("pcode"));
            Map<String, Object> o = st.find("orders", "orderno", t.get("baseOrderNo"));
            v.put("vin", o == null ? "" : o.get("vin"));
            String state = text(t.get("type"));
            v.put("status", state.equals("已发起") ? 0 : state.equals("已同意") ? 1 : state.equals("已拒绝") ? -1 : state.equals("已取消") ? -2 : 2);
            v.put("remark", t.get("apply_reason"));
            v.put("returnName", sup == null ? "" : sup.get("linkman"));
            v.put("returnPhone", sup == null ? "" : sup.get("phone"));
            v.put("returnAddress", sup == null ? "" : sup.get("address"));
            // review steps: the shop's application, the supplier's review, the return's completion
            List<Map<String, Object>> logs = sub(t, "logs");
            Object last = logs.isEmpty() ? t.get("createtime") : logs.get(logs.size() - 1).get("updateTime");
            int review = state.equals("已发起") ? 0 : state.equals("已拒绝") ? 2 : state.equals("已取消") ? 3 : 1;
            boolean done = (int) v.get("status") == 2;
            v.put("approval", rec("processList", Arrays.asList(
                    rec("processCode", 0, "processName", "提交申请", "status", 1, "statusName", "已提交", "createTime", t.get("createtime"),
                            "userList", Collections.singletonList(rec("zbUserName", t.get("username"), "userTypeName", "申请人"))),
                    rec("processCode", 1, "processName", "供应商审核", "status", review, "statusName", review == 0 ? "待审核" : state,
                            "createTime", review == 0 ? 0 : last,
                            "userList", Collections.singletonList(rec("zbUserName", sup == null ? "" : sup.get("linkman"), "userTypeName", "审批人"))),
                    rec("processCode", 2, "processName", t.get("service_type") + "完成", "status", done ? 1 : 0, "statusName", done ? "已完成" : "未完成",
                            "createTime", done ? last : 0, "userList", new ArrayList<>()))));
            return idx("data", Collections.singletonList(v));
        });
        r.put(I + "CancelReturnGood", q -> {
            Map<String, Object> t = must(st.find("returns", "tid", q.need("returnOrderTid")), "退换货单");
            if (!text(t.get("type")).equals("已发起")) return idx("success", false, "status", "fail", "message", "当前状态不能取消");
            t.put("type", "已取消");
            sub(t, "logs").add(rec("updateTime", epoch(), "valueChangeRemark", "修理厂取消" + t.get("service_type")));
            Map<String, Object> o = st.find("orders", "orderno", t.get("baseOrderNo"));
            Map<String, Object> item = o == null ? null : in(sub(o, "items"), "tid", t.get("itemTid"));
            if (item != null) { item.put("returnOrderTid", 0); item.put("THH_type", "无退换货记录"); }
            return idx("status", "success", "message", "取消成功");
        });

        // -- coupons, logistics, invoices, on-account
        r.put(I + "GetCouponUserList", q -> {
            String user = q.need("userName"), today = now().substring(0, 10);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : st.where("coupons", "userName", user)) {
                boolean used = num(c.get("used")) == 1, expired = text(c.get("couponUsedTime")).compareTo(today) < 0;
                String want = q.s("couponUsedStatus");
                if (want.equals("0") && (used || expired) || want.equals("1") && !used || want.equals("2") && !expired) continue;
                Map<String, Object> v = copy(c);
                v.put("isCanUsed", !used && !expired && q.n("orderAmount") >= num(c.get("couponUsedLimit")) ? 1 : 0);
                v.put("check", false);
                l.add(v);
            }
            return idx("status", "success", "message", "成功", "result", l);
        });
        r.put(I + "UsedCoupon", q -> {
            Map<String, Object> c = must(st.find("coupons", "couponUserTid", q.need("couponUserTid")), "优惠券");
            if (num(c.get("used")) == 1) return idx("success", false, "status", "fail", "message", "该优惠券已使用");
            c.put("used", 1);
            return idx("status", "success", "message", "使用成功");
        });
        r.put(I + "IsShowPayCoupon", q -> {
            Map<String, Object> t = st.find("payCoupons", "userName", q.need("userName"));
            return t == null ? idx("status", "fail", "message", "暂无红包") : idx("status", "success", "message", "成功", "result", rec("showUrl", url(q, t.get("showUrl"))));
        });
        r.put(I + "GetPayCoupon", q -> {
            Map<String, Object> t = st.find("payCoupons", "userName", q.need("userName"));
            if (t == null) return idx("status", "fail", "message", "暂无可领取的红包");
            st.insert("coupons", "couponUserTid", rec("userName", t.get("userName"), "couponName", t.get("couponName"), "couponAmount", t.get("couponAmount"),
                    "couponUsedLimit", t.get("couponUsedLimit"), "couponUsedTime", t.get("couponUsedTime"), "used", 0));
            return idx("status", "success", "message", "领取成功");
        });
        r.put(I + "GetRepairLogisticsList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> g : st.list("logistics"))
                if (text(g.get("userName")).isEmpty() || text(g.get("userName")).equals(q.s("userName"))) l.add(g);
            return idx("status", "success", "message", "成功", "result", l);
        });
        r.put(I + "AddUpdateRepairLogistics", q -> {
            String name = q.need("logisticsName");
            Map<String, Object> g = q.s("tid").isEmpty() || q.s("tid").equals("0") ? null : st.find("logistics", "tid", q.s("tid"));
            if (g == null) g = st.insert("logistics", "tid", rec("userName", q.need("userName")));
            g.put("logisticsName", name);
            return idx("status", "success", "message", "保存成功", "tid", g.get("tid"));
        });
        r.put(I + "AddVatInvoice", q -> {
            String user = q.need("username");
            Map<String, Object> v = st.find("vatInvoices", "username", user);
            if (v == null) v = st.insert("vatInvoices", "tid", rec("username", user));
            for (String f : new String[]{"companyname", "taxpayerid", "regaddress", "regtel", "bankname", "bankaccount"}) v.put(f, q.need(f));
            v.put("status", 1);
            return idx("message", "提交成功，请等待审核", "tid", v.get("tid"));
        });
        r.put(I + "MyVatInvoice", q -> {
            List<Map<String, Object>> l = st.where("vatInvoices", "username", q.need("username"));
            return idx("data", l.isEmpty() ? null : l);
        });
        r.put(I + "deleteVatInvoice", q -> {
            if (st.delete("vatInvoices", "tid", q.need("tid")) == 0) throw new Bad("增票资质不存在");
            return idx();
        });
        r.put(I + "GetRepaymentList", q -> idx("data", st.where("repayments", "username", q.need("username"))));

        // -- car history, EPC parts, standard part names
        r.put(I + "GetHistoryVin", q -> {
            List<Map<String, Object>> l = new ArrayList<>(st.where("vinHistory", "username", q.need("username")));
            Collections.reverse(l);
            Set<String> seen = new LinkedHashSet<>();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> h : l) if (seen.add(text(h.get("vin")))) out.add(rec("vin", h.get("vin"), "time", h.get("time")));
            return idx("data", out);
        });
        r.put(I + "GetPartsInfo", q -> {
            if (!q.s("second_type").isEmpty()) {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> s : st.where("stdparts", "second_type", q.s("second_type"))) {
                    Map<String, Object> v = copy(s);
                    v.put("oecode", "");
                    v.put("oecodeList", new ArrayList<Object>());
                    v.put("check", false);
                    l.add(v);
                }
                return idx("data", Collections.singletonList(rec("second_type", q.s("second_type"), "data", l)));
            }
            Map<String, Map<String, Object>> firsts = new LinkedHashMap<>();
            for (Map<String, Object> s : st.list("stdparts")) {
                if (!q.s("degree").isEmpty() && !q.s("degree").equals(text(s.get("degree")))) continue;
                Map<String, Object> v = copy(s);
                v.put("check", false);
                firsts.computeIfAbsent(text(s.get("first_type")), k -> rec("first_type", k, "second_type", new ArrayList<Object>()));
                sub(firsts.get(text(s.get("first_type"))), "second_type").add(v);
            }
            return idx("data", new ArrayList<>(firsts.values()));
        });
        r.put(I + "Fuzzy_Seach", q -> idx("data", page(stdpartsMatching(q.any("searchastr", "seachstr")), q.i("pageIndex", 1), q.i("pageCount", 0))));
        r.put(I + "SearchParts_Epc", q -> {
            String cat = catalog(q), oe = q.s("oecode"), file = q.s("filename"), pname = q.s("pname"), car = q.s("vehicleName");
            List<String> hks = new ArrayList<>();
            for (Object h : q.list("hkscode")) hks.add(text(h));
            Set<String> named = new LinkedHashSet<>();   // the catalogs of the vehicle, group or series the request names
            for (Map<String, Object> c : st.list("cartypes"))
                if (car.equals(text(c.get("cartype"))) || car.equals(text(c.get("groupName"))) || car.equals(text(c.get("classify")))) named.add(text(c.get("catalog")));
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> p : st.list("epcParts")) {
                boolean sameCar = cat.isEmpty() ? (q.s("brandname").isEmpty() || q.s("brandname").equals(text(p.get("brandname"))))
                        && (named.isEmpty() || named.contains(text(p.get("catalog")))) : cat.equals(text(p.get("catalog")));
                if (!oe.isEmpty()) { if (oe.equals(text(p.get("oecode")))) l.add(epcView(p)); continue; }
                if (!sameCar) continue;
                if (!file.isEmpty()) { if (file.equals(text(p.get("filename")))) l.add(epcView(p)); continue; }
                if (!hks.isEmpty() ? hks.contains(text(p.get("hkscode"))) : !pname.isEmpty() && text(p.get("pname")).contains(pname)) l.add(epcView(p));
            }
            return idx("data", l);
        });

        // -- parts lists (报价单 / BJD) and labour hours
        r.put(I + "e_GetPartsArray", q -> {
            String user = q.need("username");
            String by = q.list("oecode").isEmpty() ? "hkscode" : "oecode";   // OfferActivity sends the picked hkscodes
            if (q.list(by).isEmpty()) throw new Bad("请选择配件");
            Map<String, Object> b = q.s("BJDID").isEmpty() ? null : st.find("bjds", "tid", q.s("BJDID"));
            if (b == null) b = newBjd(q, user);
            String cat = text(b.get("catalog"));
            List<Map<String, Object>> added = new ArrayList<>();
            for (Object code : q.list(by)) {
                Map<String, Object> epc = cat.isEmpty() ? st.find("epcParts", by, code) : st.find("epcParts", by, code, "catalog", cat);
                if (epc == null) epc = st.find("epcParts", by, code);
                if (epc == null) continue;
                Map<String, Object> p = in(sub(b, "parts"), "oecode", epc.get("oecode"));
                added.add(bjdPartView(p != null ? p : bjdPart(b, epc)));
            }
            return idx("BJDID", text(b.get("tid")), "data", added);
        });
        r.put(I + "BJD_ListOrDetail", q -> {
            if (q.s("BJDID").isEmpty()) {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> b : st.where("bjds", "username", q.need("username"))) {
                    Map<String, Object> v = copy(b);
                    double amount = 0;
                    for (Map<String, Object> p : sub(b, "parts")) amount += num(p.get("cljg")) * num(p.get("count"));
                    v.remove("parts");
                    v.remove("gs");
                    v.put("cartype", b.get("mxcx"));
                    v.put("amount", round(amount));
                    v.put("nameList", String.join(",", names(sub(b, "parts"))));
                    v.put("time", new SimpleDateFormat("yyyy-MM-dd").format(new Date((long) num(b.get("ttime")) * 1000)));
                    l.add(v);
                }
                Collections.reverse(l);
                return idx("data", page(l, q.i("pageIndex", 1), 10), "parts", new ArrayList<Object>(), "gs", new ArrayList<Object>());
            }
            Map<String, Object> b = must(st.find("bjds", "tid", q.s("BJDID")), "报价单");
            Map<String, Object> head = copy(b);
            head.remove("parts");
            head.remove("gs");
            List<Map<String, Object>> ps = new ArrayList<>(), gs = new ArrayList<>();
            for (Map<String, Object> p : sub(b, "parts")) ps.add(bjdPartView(p));
            for (Map<String, Object> g : sub(b, "gs")) gs.add(gsView(g));
            return idx("data", Collections.singletonList(head), "parts", ps, "gs", gs);
        });
        r.put(I + "EditBJD", q -> {
            if (q.s("BJDID").isEmpty()) {
                Map<String, Object> p = must(findBjdPart(q.need("tid")), "配件");
                for (Map<String, Object> b : st.list("bjds")) sub(b, "parts").remove(p);
                return idx();
            }
            Map<String, Object> b = must(st.find("bjds", "tid", q.s("BJDID")), "报价单");
            for (String f : new String[]{"tel", "cph", "type", "scale", "cname", "vin"}) if (p(q, f)) b.put(f, q.s(f));
            if (p(q, "coty")) b.put("coty", (long) q.n("coty"));
            return idx();
        });
        r.put(I + "EditOrDeleteParts", q -> {
            Map<String, Object> p = must(findBjdPart(q.need("partsID")), "配件");
            if (q.n("count") <= 0) {
                for (Map<String, Object> b : st.list("bjds")) sub(b, "parts").remove(p);
                return idx("count", 0);
            }
            p.put("count", (long) q.n("count"));
            if (!q.s("price").isEmpty()) p.put("cljg", q.n("price"));
            return idx("count", p.get("count"));
        });
        r.put(I + "EditValuationOrder", q -> {
            Map<String, Object> b = must(st.find("bjds", "tid", q.need("GSTID")), "报价单");
            List<Map<String, Object>> gs = sub(b, "gs");
            for (Object o : q.list("gs")) {
                @SuppressWarnings("unchecked") Map<String, Object> item = o instanceof Map ? (Map<String, Object>) o : rec();
                Map<String, Object> g = text(item.get("tid")).isEmpty() ? null : in(gs, "tid", item.get("tid"));
                if (text(item.get("isdelete")).equals("1") || text(item.get("isdelete")).equals("true")) { if (g != null) gs.remove(g); continue; }
                if (g == null) { g = rec("tid", nextIn(gs, "tid")); gs.add(g); }
                for (String f : new String[]{"gs", "wxxm", "price", "xmdm"}) if (item.get(f) != null) g.put(f, text(item.get(f)));
                g.putIfAbsent("gs_4s", g.get("gs"));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : gs) out.add(gsView(g));
            return idx("data", out);
        });
        r.put(I + "GetWorkHours", q -> {
            List<Map<String, Object>> kinds = new ArrayList<>(), items = new ArrayList<>();
            for (Map<String, Object> g : st.list("gsItems")) {
                if (in(kinds, "fldm", g.get("fldm")) == null) kinds.add(rec("tid", kinds.size() + 1, "fldm", g.get("fldm"), "flname", g.get("flname")));
                Map<String, Object> v = copy(g);
                v.put("check", false);
                items.add(v);
            }
            return idx("success", "true", "responseData1", kinds, "responseData2", new ArrayList<Object>(), "responseData3", items);
        });
        r.put(I + "Insert_bjdtoPush", q -> {
            Map<String, Object> b = must(st.find("bjds", "tid", q.need("bjdid")), "报价单");
            st.insert("pushes", "tid", rec("bjdid", b.get("tid"), "username", q.need("username"), "username_xlc", q.s("username_xlc"),
                    "name_xlc", q.s("name_xlc"), "type", q.s("type"), "time", now()));
            return idx("message", "推送成功");
        });
        r.put(I + "GetbjdToPushList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> s : st.where("losses", "repairUserName", q.need("username_xlc")))
                if (has(s.get("lossListOrderNo"), q.s("sqlwhere")) || has(s.get("vehicleName"), q.s("sqlwhere")) || has(s.get("carLicense"), q.s("sqlwhere"))) {
                    Map<String, Object> v = lossView(s);
                    v.put("storeName", s.get("companyName"));
                    v.put("createDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date((long) num(s.get("createTime")) * 1000)));
                    v.put("configStatusRepair", s.get("statusName"));
                    l.add(v);
                }
            return idx("status", "success", "message", "成功", "result", page(l, q.i("pageindex", 1), q.i("pagesize", 0)));
        });

        // -- legacy purchase orders (采购单) and enquiries (询价)
        r.put(I + "e_PurchaseOrders", q -> {
            Map<String, Object> b = must(st.find("bjds", "tid", q.need("bjdid")), "报价单");
            Map<String, Object> po = st.find("purchaseOrders", "bjdid", b.get("tid"));
            if (po == null) po = st.insert("purchaseOrders", null, rec("order", 20240000000L + st.list("purchaseOrders").size() + 1 + num(b.get("tid")) * 1000,
                    "bjdid", b.get("tid"), "username", b.get("username"), "ispurchase", 0, "ttime", epoch()));
            if (p(q, "IsNeedInvoice")) po.put("isNeedInvoice", q.i("IsNeedInvoice", 0));
            if (p(q, "city")) po.put("city", q.s("city"));
            b.put("orderid", text(po.get("order")));
            return idx("order", text(po.get("order")));
        });
        r.put(I + "Edit_e_PurchaseOrders", q -> {
            must(st.find("purchaseOrders", "order", q.need("order")), "采购单").put("ispurchase", 1);
            return idx();
        });
        r.put(I + "PurchhaseOrderList", q -> {
            Map<String, Object> po = must(st.find("purchaseOrders", "order", q.need("order")), "采购单");
            Map<String, Object> b = st.find("bjds", "tid", po.get("bjdid"));
            boolean bySupplier = q.s("type").equals("0");
            Map<String, Map<String, Object>> firsts = new LinkedHashMap<>();
            for (Map<String, Object> p : sub(b, "parts")) {
                List<Map<String, Object>> qs = st.where("quotes", "oecode", p.get("oecode"));
                if (qs.isEmpty()) qs = Collections.singletonList(rec("oecode", p.get("oecode"), "pname", p.get("pname"), "price", "", "origin", ""));
                for (Map<String, Object> quote : qs) {
                    Map<String, Object> s = supplier(quote.get("supplierTid"));
                    String gys = s == null ? "" : text(s.get("name"));
                    String first = bySupplier ? gys : text(p.get("pname")), second = bySupplier ? text(p.get("pname")) : gys;
                    Map<String, Object> f = firsts.computeIfAbsent(first, k -> rec("first", k, "data", new ArrayList<Object>()));
                    Map<String, Object> sec = in(sub(f, "data"), "second", second);
                    if (sec == null) { sec = rec("second", second, "data", new ArrayList<Object>()); sub(f, "data").add(sec); }
                    Map<String, Object> line = s == null ? copy(quote) : quoteLine(quote);
                    line.putAll(rec("cartype", b.get("mxcx"), "coty", b.get("coty"), "customername", b.get("cname"), "filename", p.get("filename"),
                            "image1", "", "image1Name", "", "image2", "", "image2Name", "", "ispurchase", po.get("ispurchase"), "npjbh", p.get("npjbh"),
                            "order", po.get("order"), "pathList", new ArrayList<Object>(), "pcode", p.get("oecode"), "price_4s", p.get("price_4s"), "vinCode", b.get("vin")));
                    sub(sec, "data").add(line);
                }
            }
            return idx("data", new ArrayList<>(firsts.values()));
        });
        r.put(I + "AskListNew_Detail", q -> {
            Map<String, Object> po = must(st.find("purchaseOrders", "order", q.need("order")), "采购单");
            Map<String, Object> b = must(st.find("bjds", "tid", po.get("bjdid")), "报价单");
            int days = (int) Math.max(0, 7 - (epoch() - (long) num(po.get("ttime"))) / 86400);
            Map<Object, Map<String, Object>> gys = new LinkedHashMap<>();
            List<Map<String, Object>> parts = new ArrayList<>();
            double bjdAmount = 0;
            for (Map<String, Object> p : sub(b, "parts")) {
                double n = Math.max(1, num(p.get("count"))), p4s = num(p.get("price_4s")) * n;
                bjdAmount += num(p.get("cljg")) * n;
                Map<String, Object> pv = copy(p, "oecode", "pname", "brandname", "loadnum", "filename", "remark", "hkscode", "npjbh");
                pv.putAll(rec("PathList", new ArrayList<Object>(), "img1", "", "img2", "", "isNeedCheckOecode", "0", "partRemark", "", "partsdetail", new ArrayList<Object>()));
                parts.add(pv);
                Map<Object, List<Map<String, Object>>> bySupplier = new LinkedHashMap<>();
                for (Map<String, Object> quote : st.where("quotes", "oecode", p.get("oecode")))
                    bySupplier.computeIfAbsent(quote.get("supplierTid"), k -> new ArrayList<>()).add(quote);
                for (Map.Entry<Object, List<Map<String, Object>>> e : bySupplier.entrySet()) {
                    Map<String, Object> s = supplier(e.getKey()), yc = null, pp = null;
                    for (Map<String, Object> x : e.getValue())
                        if (text(x.get("origin")).equals("原厂件")) yc = x;
                        else if (pp == null || num(x.get("price")) < num(pp.get("price"))) pp = x;
                    double ycPrice = yc == null ? 0 : num(yc.get("price")), ppPrice = pp == null ? 0 : num(pp.get("price"));
                    Map<String, Object> row = copy(p, "oecode", "pname", "hkscode", "filename", "npjbh", "loadnum", "remark");
                    row.putAll(rec("count", (int) n, "price1", yc == null ? null : money(ycPrice), "origin1", yc == null ? "" : yc.get("origin"),
                            "Memo1", yc == null ? "" : text(yc.get("remark")), "ask_remark1", "", "price2", pp == null ? null : money(ppPrice),
                            "origin", pp == null ? "" : pp.get("origin"), "Memo2", pp == null ? "" : text(pp.get("remark")), "ask_remark2", "",
                            "asklist_tid", text((yc != null ? yc : pp).get("tid")), "isaddcart", days > 0 ? 1 : 0, "daysremain", days, "IsUnSaleParts", 0,
                            "WoodenFrameFee", 0, "status", (int) num(po.get("ispurchase")), "gysname", s.get("name"), "gyscode", s.get("username"),
                            "gystel", s.get("phone"), "user_id", text(s.get("tid")), "anonymity", s.get("name"), "level_type", text(s.get("level"))));
                    sub(pv, "partsdetail").add(row);
                    Map<String, Object> g = gys.computeIfAbsent(e.getKey(), k -> rec("gysname", s.get("name"), "gyscode", s.get("username"), "gystel", s.get("phone"),
                            "user_id", text(s.get("tid")), "anonymity", s.get("name"), "level_type", text(s.get("level")), "brandname", b.get("brandname"),
                            "selectType", 0, "chooseMinAmount", 0.0, "chooseMinIncome", 0.0, "chooseOriginalFactoryAmount", 0.0, "chooseOriginalFactoryIncome", 0.0,
                            "gysdetail", new ArrayList<Object>()));
                    sub(g, "gysdetail").add(row);
                    double min = (ycPrice == 0 ? ppPrice : ppPrice == 0 ? ycPrice : Math.min(ycPrice, ppPrice)) * n;
                    g.put("chooseMinAmount", round(num(g.get("chooseMinAmount")) + min));
                    g.put("chooseMinIncome", round(num(g.get("chooseMinIncome")) + p4s - min));
                    if (yc == null) continue;
                    g.put("chooseOriginalFactoryAmount", round(num(g.get("chooseOriginalFactoryAmount")) + ycPrice * n));
                    g.put("chooseOriginalFactoryIncome", round(num(g.get("chooseOriginalFactoryIncome")) + p4s - ycPrice * n));
                }
            }
            Map<String, Object> car = copy(b, "vin", "brandname", "catalog", "groupname", "pl", "gearbox", "engineStyle", "username", "cph", "ttime");
            car.putAll(rec("model", b.get("mxcx"), "coty", (int) num(b.get("coty")), "orderid", text(po.get("order")), "bjdid", (int) num(b.get("tid")),
                    "licenseno", b.get("cph"), "city", text(po.get("city")), "IsNeedInvoice", (int) num(po.get("isNeedInvoice")), "IsReplyAskList", gys.isEmpty() ? 0 : 1,
                    "status", (int) num(po.get("ispurchase")), "bjdPartsAmount", round(bjdAmount), "repair_depot_username", b.get("username")));
            return idx("data", Collections.singletonList(rec("cartype", car, "parts", parts, "gys", new ArrayList<>(gys.values()))));
        });
        r.put(I + "AskListNew_Img", q -> {
            String file = q.need("filename");
            st.insert("images", null, rec("filename", file, "imgurl", url(q, file), "orderid", q.s("orderid"), "oecode", q.s("oecode"), "size", q.s("imagedata").length()));
            return idx("imgurl", url(q, file));
        });
        r.put(I + "Delete_AskListNew_Img", q -> {
            String u = q.need("imgurl");
            return idx("success", st.delete("images", "imgurl", u) + st.delete("images", "filename", u) > 0);
        });
        r.put(I + "Delete_Img", q -> {
            st.delete("images", "filename", q.need("filename"));
            return idx();
        });
        r.put(I + "AskListToBjd", q -> {
            double count = 0, amount = 0, loss = 0, good = 0;
            for (Object o : q.list("detail")) {
                @SuppressWarnings("unchecked") Map<String, Object> d = (Map<String, Object>) o;
                Map<String, Object> quote = must(st.find("quotes", "tid", d.get("asklist_tid")), "报价");
                double n = Math.max(1, num(d.get("parts_count")));
                Map<String, Object> epc = st.find("epcParts", "oecode", quote.get("oecode"));
                double cheapest = num(quote.get("price"));
                for (Map<String, Object> o2 : st.where("quotes", "oecode", quote.get("oecode"))) cheapest = Math.min(cheapest, num(o2.get("price")));
                count += n;
                amount += num(quote.get("price")) * n;
                good += cheapest * n;
                loss += (epc == null ? num(quote.get("price")) : num(epc.get("price_4s"))) * n;
            }
            if (count == 0) throw new Bad("请选择配件");
            long tid = st.nextId("insuranceSheets", "tid");
            st.insert("insuranceSheets", "tid", rec("tid", tid, "cph", q.s("cph"), "detail", q.list("detail"), "count", count, "amount", round(amount)));
            return idx("message", "添加到保险单成功", "tid", tid, "count", (int) count, "amount", round(amount),
                    "plan", rec("nowPlan", plan(count, amount, loss), "goodPlan", plan(count, good, loss)));
        });
        r.put(I + "GetAskList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> po : st.where("purchaseOrders", "username", q.need("username"))) {
                Map<String, Object> b = st.find("bjds", "tid", po.get("bjdid"));
                Set<Object> gys = new LinkedHashSet<>();
                List<String> names = new ArrayList<>();
                for (Map<String, Object> p : sub(b, "parts")) {
                    names.add(text(p.get("pname")));
                    for (Map<String, Object> quote : st.where("quotes", "oecode", p.get("oecode"))) gys.add(quote.get("supplierTid"));
                }
                String name = String.join(",", names);
                boolean lapsed = epoch() - (long) num(po.get("ttime")) >= 7 * 86400;
                if (has(po.get("order"), q.s("sqlwhere")) || has(b.get("mxcx"), q.s("sqlwhere")) || has(name, q.s("sqlwhere")))
                    l.add(rec("no", text(po.get("order")), "cartype", b.get("mxcx"), "name", name, "askcount", gys.size(),
                            "status", lapsed ? "2" : gys.isEmpty() ? "0" : "1", "time", text(po.get("ttime"))));
            }
            return idx("data", page(l, q.i("pageindex", 1), q.i("pagesize", 0)));
        });
        r.put(I + "InquiryList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> e : st.where("enquiries", "username", q.need("username")))
                if (q.s("status").isEmpty() || num(e.get("statusSort")) - 1 == q.n("status"))
                    l.add(rec("no", e.get("orderNo"), "cartype", e.get("vehicleName"), "time", e.get("createDate"), "status", e.get("status")));
            return idx("data", l);
        });
        r.put(I + "InquiryListDetails", q -> {
            Map<String, Object> e = st.find("enquiries", "orderNo", q.need("order"));
            if (e == null) e = must(st.find("enquiries", "askListTid", q.s("order")), "询价单");
            boolean byPart = !q.s("status").equals("2");
            Map<String, Map<String, Object>> top = new LinkedHashMap<>();
            for (Map<String, Object> p : parts(e.get("askListTid")))
                for (Map<String, Object> rp : st.where("replies", "partsInfoTid", p.get("partsInfoTid"))) {
                    Map<String, Object> s = supplier(rp.get("supplierUserTid"));
                    Map<String, Object> line = rec("pname", p.get("partName"), "oe", p.get("oeCode"), "brandname", e.get("brandName"), "cartype", e.get("vehicleName"),
                            "origin", rp.get("origin"), "remark", rp.get("needGoodRemark"), "price", "", "price2", "");
                    line.put(text(rp.get("origin")).equals("原厂件") ? "price" : "price2", text(rp.get("partPrice")));
                    Map<String, Object> sup = rec("gysname", s.get("name"), "gyscode", s.get("username"), "gystel", s.get("phone"));
                    if (byPart) {
                        Map<String, Object> t = top.computeIfAbsent(text(p.get("partName")), k -> rec("pname", k, "check", false, "data", new ArrayList<Object>()));
                        Map<String, Object> g = in(sub(t, "data"), "gyscode", s.get("username"));
                        if (g == null) { g = sup; g.put("data", new ArrayList<Object>()); sub(t, "data").add(g); }
                        sub(g, "data").add(line);
                    } else {
                        Map<String, Object> t = top.computeIfAbsent(text(s.get("name")), k -> rec("gysname", k, "check", false,
                                "data", rec("gyscode", s.get("username"), "gystel", s.get("phone"), "data", new ArrayList<Object>())));
                        @SuppressWarnings("unchecked") Map<String, Object> d = (Map<String, Object>) t.get("data");
                        sub(d, "data").add(line);
                    }
                }
            return idx("data", new ArrayList<>(top.values()));
        });
        r.put(I + "GetSupplier", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> s : st.list("suppliers"))
                if ((q.s("brandname").isEmpty() || ((List<?>) s.get("brands")).contains(q.s("brandname"))) && has(s.get("city"), q.s("city")))
                    l.add(rec("gysname", s.get("name"), "username", s.get("username"), "phone", s.get("phone"), "city", s.get("city")));
            return idx("data", l);
        });
        r.put(I + "GysInfomation", q -> {
            Map<String, Object> s = must(st.find("suppliers", "username", q.need("username")), "汽配商");
            List<Map<String, Object>> brands = new ArrayList<>();
            for (Object b : (List<?>) s.get("brands")) brands.add(rec("brand", b, "brandname", b));
            return idx("data", Collections.singletonList(s), "brand", brands);
        });
        r.put(I + "MessagePush", q -> {
            st.insert("messagePushes", null, rec("city", q.s("city"), "time", now()));
            return idx();
        });
        r.put(I + "GetCommonConfig", q -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> x : st.list("regions")) list.add(rec("regionName", x.get("regionName")));
            return idx("status", 1, "data", rec("regionList", rec("list", list)));
        });
        r.put(I + "Versions", q -> {
            Map<String, Object> v = must(st.find("versions", "name", q.s("name").isEmpty() ? "ycp" : q.s("name")), "版本");
            return idx("data", Collections.singletonList(rec("versions", v.get("versions"), "downloadlink", url(q, v.get("downloadlink")))));
        });
    }

    private static boolean p(Server.Req q, String f) { return q.p.containsKey(f); }

    private static Map<String, Object> plan(double count, double amount, double loss) {
        return rec("partsCount", count, "partsAmount", round(amount), "lossAmount", round(loss), "lossIncome", round(loss - amount),
                "grossRate", loss == 0 ? 0 : round((loss - amount) * 100 / loss));
    }

    /** The legacy URL-suffix calls (JSON or k=v appended to the URL); car lists answer bare arrays. */
    private void legacy(Map<String, Handler> r) {
        r.put("VinSearch", q -> {
            String vin = q.need("vinCode").toUpperCase();
            if (vin.length() != 17) throw new Bad("VIN码必须是17位");
            Map<String, Object> v = st.find("vins", "vin", vin);
            if (v == null) throw new Bad("没有找到对应的车型！");
            Map<String, Object> c = st.find("cartypes", "tid", v.get("cartypeTid"));
            if (!q.s("username").isEmpty()) st.insert("vinHistory", null, rec("username", q.s("username"), "vin", vin, "time", epoch()));
            return Collections.singletonList(rec("vin", vin, "vehicleName", c.get("cartype"), "brandName", c.get("brandname"), "brand", c.get("brandname"),
                    "familyName", c.get("classify"), "groupName", c.get("groupName"), "engineDesc", c.get("engineDesc"), "engineStyle", c.get("engineStyle"),
                    "gearboxName", c.get("gearbox"), "marketDate", c.get("marketDate"), "yearPattern", c.get("yearPattern"), "cfgLevel", c.get("cfgLevel"),
                    "cartypecode", c.get("cartypecode"), "catalog", c.get("catalog")));
        });
        r.put("GetBrandData", q -> st.list("brands"));
        r.put("GetClassifyData", q -> {
            Set<String> seen = new LinkedHashSet<>();
            for (Map<String, Object> c : st.where("cartypes", "brandname", q.s("brandname"))) seen.add(text(c.get("classify")));
            List<Map<String, Object>> l = new ArrayList<>();
            for (String s : seen) l.add(rec("classify", s));
            return idx("data", l);
        });
        r.put("GetGroupData", q -> {
            Set<String> seen = new LinkedHashSet<>();
            for (Map<String, Object> c : st.where("cartypes", "brandname", q.s("brandname"), "classify", q.s("classify"))) seen.add(text(c.get("groupName")));
            List<Map<String, Object>> l = new ArrayList<>();
            for (String s : seen) l.add(rec("groupName", s));
            return idx("data", l);
        });
        r.put("GetCarTypeData", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : st.where("cartypes", "brandname", q.s("brandname"), "groupName", q.s("groupName")))
                if (q.s("classify").isEmpty() || q.s("classify").equals(text(c.get("classify")))) l.add(c);
            return idx("data", l);
        });
        r.put("new/SelectCar", q -> {
            Map<String, Map<String, Object>> series = new LinkedHashMap<>();
            for (Map<String, Object> c : st.where("cartypes", "brandname", q.s("brandname"))) {
                Map<String, Object> s = series.computeIfAbsent(text(c.get("classify")),
                        k -> rec("brandname", c.get("brandname"), "cxname", k, "groupnameall", new ArrayList<Object>()));
                if (in(sub(s, "groupnameall"), "groupname", c.get("groupName")) == null)
                    sub(s, "groupnameall").add(rec("groupname", c.get("groupName"), "catalog", c.get("catalog")));
            }
            return rec("errcode", 0, "success", series.isEmpty() ? "false" : "true", "data", new ArrayList<>(series.values()));
        });
        r.put("BrandAnd4s", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> p : st.where("epcParts", "oecode", q.s("oecode")))
                if (q.s("brandname").isEmpty() || q.s("brandname").equals(text(p.get("brandname")))) l.add(epcView(p));
            return l;
        });
        r.put("ReverseCheckFitting", q -> {
            String oe = q.need("oecode");
            List<Map<String, Object>> ps = st.where("epcParts", "oecode", oe);
            if (ps.isEmpty()) throw new Bad("未找到该OE号的配件");
            Map<String, Object> c = st.find("cartypes", "cartypecode", q.s("cxid"));
            if (c == null) c = st.find("cartypes", "tid", q.s("cxid"));
            List<Map<String, Object>> cars = new ArrayList<>(), codes = new ArrayList<>();
            boolean suit = false;
            for (Map<String, Object> p : ps) {
                for (Map<String, Object> t : st.where("cartypes", "catalog", p.get("catalog"))) cars.add(rec("mxcxname", t.get("cartype")));
                if (c != null && text(c.get("catalog")).equals(text(p.get("catalog")))) suit = true;
            }
            // the OE numbers of the same part (hkscode) in the asked car's catalog
            if (c != null) for (Map<String, Object> p : st.where("epcParts", "catalog", c.get("catalog"), "hkscode", ps.get(0).get("hkscode")))
                codes.add(rec("suitcode", p.get("oecode")));
            return rec("errcode", 0, "brandname", ps.get(0).get("brandname"), "oecode", oe, "pname", ps.get(0).get("pname"),
                    "suit", suit ? 1 : 0, "cxdetail", cars, "suitcode", codes);
        });
        r.put("GongshiLeftItemAdd", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> g : st.where("gsItems", "hkscode", q.need("hkscode"))) { Map<String, Object> v = copy(g); v.put("check", false); l.add(v); }
            return rec("errcode", 0, "data", l);
        });
        r.put("SelectSearch#Fuzzy_Seach", q -> idx("data", page(stdpartsMatching(q.any("seachstr", "searchastr")), q.i("pageIndex", 1), q.i("pageCount", 0))));
        r.put("SelectContent#GetCommomPj", q -> {
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Map<String, Object> s : st.list("stdparts")) {
                Map<String, Object> g = groups.computeIfAbsent(text(s.get("first_type")), k -> rec("name", k, "value", new ArrayList<Object>()));
                sub(g, "value").add(rec("number", s.get("hkscode"), "simple_name", s.get("simple_name"), "difference_code", s.get("difference_code"),
                        "name", s.get("pname"), "fl", s.get("first_type")));
            }
            return rec("errcode", 0, "count", st.list("stdparts").size(), "dataInfo", new ArrayList<>(groups.values()));
        });
        r.put("SelectTuijian2", q -> {
            Map<String, Object> s = st.find("stdparts", "hkscode", q.s("number"));
            if (s == null) s = must(st.find("stdparts", "difference_code", q.need("difference_code")), "配件");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : st.where("stdparts", "first_type", s.get("first_type")))
                if (o != s) l.add(rec("pjbh", o.get("hkscode"), "pjmc", o.get("pname"), "simple_name", o.get("simple_name"), "fl", o.get("first_type"),
                        "difference_code", o.get("difference_code"), "degree", o.get("degree"), "unit", "个"));
            return rec("errcode", "0", "msg", "", "dataInfo", l);
        });
        r.put("SelectResult", q -> {
            String cat = catalog(q);
            boolean byPart = !q.s("status").equals("2");
            Map<String, Map<String, Object>> top = new LinkedHashMap<>();
            for (Object h : q.list("hkscode"))
                for (Map<String, Object> p : st.where("epcParts", "hkscode", h)) {
                    if (!cat.isEmpty() && !cat.equals(text(p.get("catalog")))) continue;
                    List<Map<String, Object>> qs = st.where("quotes", "oecode", p.get("oecode"));
                    // a part no supplier quotes: one row without supplier, which the app offers to enquire (询价)
                    if (qs.isEmpty() && byPart) qs = Collections.singletonList(rec("oecode", p.get("oecode"), "pname", p.get("pname"), "brandname", p.get("brandname"),
                            "gysname", "", "gysusername", "", "gyscall", "", "origin", "", "price", 0, "remark", p.get("remark"), "unit", ""));
                    for (Map<String, Object> quote : qs) {
                        Map<String, Object> line = quote.containsKey("supplierTid") ? quoteLine(quote) : quote;
                        String gys = text(line.get("gysname"));
                        if (byPart) {
                            Map<String, Object> t = top.computeIfAbsent(text(p.get("pname")), k -> rec("pname", k, "check", false, "data", new ArrayList<Object>()));
                            Map<String, Object> g = in(sub(t, "data"), "gysname", gys);
                            if (g == null) { g = rec("gysname", gys, "data", new ArrayList<Object>()); sub(t, "data").add(g); }
                            sub(g, "data").add(line);
                        } else {
                            sub(top.computeIfAbsent(gys, k -> rec("gysname", k, "check", false, "data", new ArrayList<Object>())), "data").add(line);
                        }
                    }
                }
            return rec("errcode", 0, "data", page(new ArrayList<>(top.values()), q.i("page", 1), q.i("pagesize", 0)));
        });
        r.put("SelectResult2", q -> {
            String cat = catalog(q);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> p : st.list("epcParts")) {
                if (!cat.isEmpty() && !cat.equals(text(p.get("catalog")))) continue;
                boolean hit = !q.s("oecode").isEmpty() ? q.s("oecode").equals(text(p.get("oecode")))
                        : !q.list("hkscode").isEmpty() ? q.list("hkscode").contains(text(p.get("hkscode"))) : has(p.get("pname"), q.s("pname"));
                if (!hit) continue;
                List<Map<String, Object>> prices = new ArrayList<>();
                for (Map<String, Object> quote : st.where("quotes", "oecode", p.get("oecode"))) {
                    Map<String, Object> line = quoteLine(quote);
                    if (text(quote.get("origin")).equals("原厂件")) line.put("origin", "原厂"); // the word SelectResult2 compares
                    prices.add(line);
                }
                l.add(rec("brandname", p.get("brandname"), "hkscode", p.get("hkscode"), "oecode", p.get("oecode"), "pname", p.get("pname"),
                        "remark", p.get("remark"), "ask", false, "leftSelect", false, "pricedetail", prices, "hidendata", new ArrayList<Object>()));
            }
            return rec("errcode", 0, "detail", page(l, q.i("page", 1), q.i("pagesize", 0)));
        });
        r.put("SelectResultAdd", q -> {
            String user = q.need("username");
            Map<String, Object> b = q.s("tid").isEmpty() || q.s("addnew").equals("1") ? null : st.find("bjds", "tid", q.s("tid"));
            if (b == null) b = newBjd(q, user);
            Map<String, Object> epc = st.find("epcParts", "oecode", q.need("oecode"));
            Map<String, Object> part = bjdPart(b, epc != null ? epc : rec("oecode", q.s("oecode"), "pname", q.s("pname"), "hkscode", q.s("hkscode"),
                    "price_4s", q.s("price"), "brandname", q.s("brandname"), "remark", q.s("remark")));
            part.put("count", (long) Math.max(1, q.n("count")));
            part.put("origin", q.s("origin"));
            if (!q.s("price").isEmpty()) part.put("cljg", q.n("price"));
            return rec("errcode", 0, "orderno", b.get("order"), "partsCount", sub(b, "parts").size(), "score", 0, "tid", b.get("tid"), "ttime", b.get("ttime"));
        });
        r.put("Xunjia", q -> {
            String user = q.need("username"), pname = q.need("pname");
            long tid = st.nextId("enquiries", "askListTid");
            String orderNo = q.s("order").isEmpty() ? no("XJ", tid) : q.s("order");
            st.insert("enquiries", "askListTid", rec("askListTid", tid, "helpMeSearchTid", st.nextId("enquiries", "helpMeSearchTid"), "lossListTid", 0,
                    "kind", "help", "orderNo", orderNo, "username", user, "vin", "", "vehicleName", q.s("mxcx"), "brandName", q.s("brandname"),
                    "groupName", "", "gearBox", "", "engineStyle", "", "displacement", "", "province", "", "city", q.s("city"), "isNeedInvoice", false,
                    "reportNum", "", "carPrice", 0, "paintNum", 0, "partsMessage", pname, "status", "待报价", "statusSort", 1, "createDate", now(), "images", new ArrayList<Object>(), "plan", new ArrayList<Object>()));
            for (Object oe : q.list("ycbh").isEmpty() ? Collections.singletonList((Object) "") : q.list("ycbh")) {
                Map<String, Object> epc = st.find("epcParts", "oecode", oe);
                st.insert("enquiryParts", "partsInfoTid", rec("askListTid", tid, "partName", pname, "oeCode", text(oe), "imgFileName", "",
                        "price_4s", epc == null ? 0 : num(epc.get("price_4s")), "partCount", 1, "factoryRemark", ""));
            }
            return rec("errcode", 0, "success", "succeed", "order", orderNo);
        });
        r.put("AddPhotoSearchResult", q -> {
            st.insert("photoResults", null, rec("username", q.s("username"), "result", q.s("result"), "time", now()));
            return idx();
        });
        r.put("RegGetMsg", q -> {
            String phone = q.need("phone"), type = q.s("type").isEmpty() ? "register" : q.s("type");
            if (!phone.matches("1\\d{10}")) throw new Bad("请输入正确手机号");
            boolean known = st.find("users", "tel", phone) != null || st.find("users", "username", phone) != null;
            if (type.equals("forgetpwd") && !known) throw new Bad("该手机号未注册");
            if (!type.equals("forgetpwd") && known) throw new Bad("该手机号已注册");
            String code = String.format("%06d", random.nextInt(1000000));
            st.insert("smsCodes", null, rec("phone", phone, "type", type, "code", code, "time", now()));
            return rec("errcode", "0", "msg", code);
        });
    }

    /** The "new" JSON family under /api/new/ and /api/zb/. */
    private void fresh(Map<String, Handler> r) {
        r.put("new/SystemMsg", q -> {
            String user = q.need("eCapUserName");
            List<Map<String, Object>> l = new ArrayList<>();
            int unread = 0;
            for (Map<String, Object> n : st.list("notices")) {
                Map<String, Object> v = copy(n);
                boolean read = st.find("noticeReads", "systemNoticeTid", n.get("systemNoticeTid"), "eCapUserName", user) != null;
                v.put("status", read);
                v.put("noticeImageUrl", url(q, n.get("noticeImageUrl")));
                v.put("noticeContentUrl", url(q, n.get("noticeContentUrl")));
                if (!read) unread++;
                l.add(v);
            }
            l.sort(Comparator.comparing((Map<String, Object> n) -> text(n.get("createDate"))).reversed());
            return ok(rec("noReadTotal", unread, "systemNoticeNow", l.isEmpty() ? null : l.get(0), "systemNotice", page(l, q.i("pageIndex", 1), q.i("pageSize", 0))), "total", l.size());
        });
        r.put("new/ReadAlready", q -> {
            Object tid = must(st.find("notices", "systemNoticeTid", q.need("systemNoticeTid")), "通知").get("systemNoticeTid");
            String user = q.need("eCapUserName");
            if (st.find("noticeReads", "systemNoticeTid", tid, "eCapUserName", user) == null)
                st.insert("noticeReads", null, rec("systemNoticeTid", tid, "eCapUserName", user));
            return ok(null);
        });
        r.put("new/HelpSearchList", q -> {
            Map<String, Object> u = user(q);
            if (u == null) return lapsed();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> e : st.where("enquiries", "username", u.get("username"), "kind", "help")) {
                String w = q.s("searchStr");
                if (has(e.get("orderNo"), w) || has(e.get("vin"), w) || has(e.get("vehicleName"), w) || has(e.get("partsMessage"), w)) l.add(enquiryHead(q, e));
            }
            Collections.reverse(l);
            return ok(page(l, q.i("pageIndex", 1), q.i("pageSize", 0)), "total", l.size());
        });
        r.put("new/CapGetHelpMeSearchList", q -> {
            Map<String, Object> u = user(q);
            if (u == null) return lapsed();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> e : st.where("enquiries", "username", u.get("username"))) {
                if (q.i("lossListTid", 0) != 0 && q.i("lossListTid", 0) != (int) num(e.get("lossListTid"))) continue;
                if (!has(e.get("orderNo"), q.s("searchStr")) && !has(e.get("vin"), q.s("searchStr"))) continue;
                Map<String, Object> v = enquiryHead(q, e);
                v.put("companyName", u.get("companyname"));
                v.put("dealReason", "");
                v.put("sourceTypeName", text(e.get("kind")).equals("help") ? "自采" : "保险");
                l.add(v);
            }
            return ok(page(l, q.i("pageIndex", 1), q.i("pageSize", 0)), "total", String.valueOf(l.size()));
        });
        r.put("new/EnquiryDetail", q -> {
            Map<String, Object> e = must(st.find("enquiries", "helpMeSearchTid", q.need("helpMeSearchTid")), "询价单");
            Map<String, Object> v = enquiryHead(q, e);
            v.put("ecapAskDetail", rec("serviceInfo", rec("BCTel", SERVICE_TEL, "serviceID", SERVICE_ID), "partsInfo", partsInfo(e.get("askListTid")),
                    "supplierInfo", supplierInfo(e.get("askListTid")), "askReplyDetailInfo", replyTable(e.get("askListTid"), text(e.get("username")))));
            return ok(v);
        });
        r.put("new/HelpSearchDetail", q -> {
            Map<String, Object> e = must(st.find("enquiries", "helpMeSearchTid", q.need("helpMeSearchTid")), "询价单");
            Map<String, Object> v = enquiryHead(q, e);
            v.put("ecapAskDetail", rec("askListTid", e.get("askListTid"), "serviceInfo", rec("BCTel", SERVICE_TEL, "serviceID", SERVICE_ID),
                    "askReplyInfo", replyInfo(e.get("askListTid"), text(e.get("username")))));
            return ok(v);
        });
        r.put("new/HelpSearchAddToShop", q -> {
            int n = 0;
            for (Object o : q.list("askReplyDetailInfo")) {
                Object tid = o instanceof Map ? ((Map<?, ?>) o).get("askReplyDetailTid") : o;
                Map<String, Object> rp = st.find("replies", "askReplyDetailTid", tid);
                if (rp == null) throw new Bad("报价不存在");
                Map<String, Object> e = enquiryOf(tid), p = st.find("enquiryParts", "partsInfoTid", rp.get("partsInfoTid")), s = supplier(rp.get("supplierUserTid"));
                if (st.find("cart", "username", e.get("username"), "askReplyDetailTid", tid) != null) continue;
                addCart(rec("username", e.get("username"), "pcode", p.get("oeCode"), "pname", p.get("partName"), "count", (long) Math.max(1, num(p.get("partCount"))),
                        "price", rp.get("partPrice"), "unit", "个", "remark", rp.get("needGoodRemark"), "gyscode", s.get("username"), "gysname", s.get("name"),
                        "gystel", s.get("phone"), "gysusername", s.get("username"), "gyscall", s.get("phone"), "companyname", s.get("name"),
                        "origin", rp.get("origin"), "brandname", e.get("brandName"), "cartype", e.get("vehicleName"), "woodenFrameFee", num(rp.get("woodenPrice")),
                        "StockingCycle", rp.get("needGoodType"), "askReplyDetailTid", rp.get("askReplyDetailTid"), "lossListTid", e.get("lossListTid")));
                n++;
            }
            if (q.list("askReplyDetailInfo").isEmpty()) throw new Bad("请选择报价");
            return rec("status", "success", "message", n == 0 ? "已在购物车中" : "加入购物车成功");
        });
        r.put("new/EnquiryShopDetail", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            double count = 0, amount = 0;
            for (Map<String, Object> c : st.where("cart", "username", q.need("repairUserName"), "lossListTid", q.need("lossListTid"))) {
                cartLine(c);
                count += num(c.get("count"));
                amount += num(c.get("amount")) + num(c.get("woodenFrameFee"));
                l.add(c);
            }
            return ok(rec("cartList", l, "count", (int) count, "amount", round(amount)));
        });
        r.put("new/EnquiryDeleteShop", q -> {
            String user = q.need("repairUserName");
            int n = 0;
            for (Object o : q.list("askReplyDetailTidInfo")) n += st.delete("cart", "username", user, "askReplyDetailTid", o instanceof Map ? ((Map<?, ?>) o).get("tid") : o);
            if (n == 0) throw new Bad("购物车中没有这些报价");
            return ok(null, "message", "删除成功");
        });
        r.put("new/InsuranceXjList", q -> {
            Map<String, Object> u = user(q);
            if (u == null) return lapsed();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> e : st.where("enquiries", "username", u.get("username"), "kind", "insurance")) {
                Map<String, Object> v = enquiryHead(q, e);
                if (!q.s("askListStatus").isEmpty() && !q.s("askListStatus").equals("0") && !q.s("askListStatus").equals(text(v.get("askListStatusSort")))) continue;
                if (!has(e.get("orderNo"), q.s("searchStr")) && !has(e.get("vehicleName"), q.s("searchStr")) && !has(e.get("partsMessage"), q.s("searchStr"))) continue;
                v.put("partNameList", String.join(",", partNames(e)));
                l.add(v);
            }
            return ok(page(l, q.i("pageIndex", 1), q.i("pageSize", 0)), "total", l.size());
        });
        r.put("new/XunjiaDetail", q -> {
            Map<String, Object> e = must(st.find("enquiries", "askListTid", q.need("askListTid")), "询价单");
            Object a = e.get("askListTid");
            return ok(rec("askListTid", a, "lossListTid", e.get("lossListTid"), "carInfo", carInfo(e),
                    "serviceInfo", rec("BCTel", SERVICE_TEL, "serviceID", SERVICE_ID), "buttonsInfo", rec("likeLoss", 1, "addLoss", addLoss(e)),
                    "schemeInfo", rec("optimization", scheme(optimal(a)), "selection", scheme(chosen(e))),
                    "optimizationTid", tids(optimal(a)), "partsInfo", partsInfo(a), "askReplyInfo", replyInfo(a, text(e.get("username")))));
        });
        r.put("new/XunjiaSlide", q -> {
            Map<String, Object> e = must(st.find("enquiries", "askListTid", q.need("askListTid")), "询价单");
            Object a = e.get("askListTid");
            List<Map<String, Object>> sel = new ArrayList<>();
            for (Map<String, Object> rp : chosen(e))
                sel.add(rec("askReplyDetailTid", rp.get("askReplyDetailTid"), "oeCode", st.find("enquiryParts", "partsInfoTid", rp.get("partsInfoTid")).get("oeCode")));
            return ok(rec("askList", rec("askListTid", a), "lossList", rec("lossListTid", e.get("lossListTid")), "carInfo", carInfo(e),
                    "serviceInfo", rec("BCTel", SERVICE_TEL, "serviceID", SERVICE_ID), "buttonsInfo", rec("likeLoss", 1, "addLoss", addLoss(e)),
                    "schemeInfo", rec("optimization", scheme(optimal(a)), "selection", scheme(chosen(e))), "optimizationTid", tids(optimal(a)),
                    "partsInfo", partsInfo(a), "supplierInfo", supplierInfo(a), "askReplyDetailInfo", replyTable(a, text(e.get("username"))),
                    "selectionPartInfo", sel));
        });
        r.put("new/AddXjToDs", q -> {
            Map<String, Object> e = must(st.find("enquiries", "askListTid", q.need("askListTid")), "询价单");
            List<Object> plan = new ArrayList<>();
            List<Map<String, Object>> rs = new ArrayList<>();
            for (Object o : q.list("askReplyDetailTids")) {
                Object tid = o instanceof Map ? ((Map<?, ?>) o).get("askReplyDetailTid") : o;
                Map<String, Object> rp = st.find("replies", "askReplyDetailTid", tid, "askListTid", e.get("askListTid"));
                if (rp == null) throw new Bad("报价不存在");
                plan.add(rp.get("askReplyDetailTid"));
                rs.add(rp);
            }
            if (plan.isEmpty()) throw new Bad("请选择报价");
            usePlan(e, rs);
            return ok(rec("selection", scheme(rs)), "message", "选择优选方案成功");
        });
        r.put("new/GetPartInfo", q -> {
            Map<String, Object> p = st.find("enquiryParts", "partsInfoTid", q.need("partsInfoTid"));
            Map<String, Object> epc = p != null ? st.find("epcParts", "oecode", p.get("oeCode")) : must(st.find("epcParts", "tid", q.s("partsInfoTid")), "配件");
            String oe = text(p != null ? p.get("oeCode") : epc.get("oecode"));
            String img = p != null && !text(p.get("imgFileName")).isEmpty() ? text(p.get("imgFileName")) : epc == null ? "" : text(epc.get("imglist"));
            List<Map<String, Object>> cars = new ArrayList<>();
            for (Map<String, Object> e : st.where("epcParts", "oecode", oe))
                for (Map<String, Object> c : st.where("cartypes", "catalog", e.get("catalog"))) cars.add(rec("brand", c.get("cartype")));
            return ok(rec("partName", p != null ? p.get("partName") : epc.get("pname"), "oeCode", oe,
                    "price_4s", num(p != null ? p.get("price_4s") : epc.get("price_4s")),
                    "factoryRemark", p != null ? p.get("factoryRemark") : epc.get("remark"), "imageUrl", url(q, img), "imgNum", img.isEmpty() ? "0" : "1", "brandsInfo", cars));
        });
        r.put("new/LogisticsStatus", q -> {
            Map<String, Object> t = must(st.find("returns", "tid", q.need("returnOrderTid")), "退换货单");
            List<Map<String, Object>> l = new ArrayList<>(sub(t, "logs"));
            Collections.reverse(l);
            return ok(l);
        });
        r.put("new/AddHelpMeSearchCAP", q -> {
            Map<String, Object> u = must(st.find("users", "username", q.need("ecapUserName")), "用户");
            String msg = q.need("partsMessage");
            @SuppressWarnings("unchecked") Map<String, Object> car = q.p.get("carInfo") instanceof Map ? (Map<String, Object>) q.p.get("carInfo") : rec();
            List<Map<String, Object>> imgs = new ArrayList<>();
            long imageTid = 1;
            for (Map<String, Object> e : st.list("enquiries")) imageTid = Math.max(imageTid, nextIn(sub(e, "images"), "imageTid"));
            for (Object o : q.list("partsMatterImagesList"))
                if (o instanceof Map) imgs.add(rec("imageTid", imageTid++, "imageUrl", ((Map<?, ?>) o).get("imageUrl"), "imageType", ((Map<?, ?>) o).get("imageType")));
            if (!q.s("drivingLicense").isEmpty()) imgs.add(rec("imageTid", imageTid, "imageUrl", q.s("drivingLicense"), "imageType", "drivingLicense"));
            long tid = st.nextId("enquiries", "askListTid");
            Map<String, Object> e = st.insert("enquiries", "askListTid", rec("askListTid", tid, "helpMeSearchTid", st.nextId("enquiries", "helpMeSearchTid"),
                    "lossListTid", 0, "kind", "help", "orderNo", no("ZC", tid), "username", u.get("username"), "vin", text(car.get("vin")),
                    "vehicleName", text(car.get("vehicleName")), "brandName", text(car.get("brandName")), "groupName", text(car.get("groupName")),
                    "gearBox", text(car.get("gearBox")), "engineStyle", text(car.get("engineStyle")), "displacement", text(car.get("displacement")),
                    "province", q.s("province"), "city", q.s("city"), "isNeedInvoice", Boolean.parseBoolean(q.s("isNeedInvoice")), "partsMessage", msg,
                    "status", "待报价", "statusSort", 1, "createDate", now(), "reportNum", "", "carPrice", 0, "paintNum", 0, "images", imgs, "plan", new ArrayList<Object>()));
            return ok(rec("helpMeSearchTid", e.get("helpMeSearchTid"), "helpMeSearchOrderNo", e.get("orderNo")), "message", "提交成功");
        });
        r.put("new/ImageUpload", q -> {
            String name = q.need("image");
            String stored = System.currentTimeMillis() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "");
            st.insert("images", null, rec("filename", stored, "imgurl", url(q, stored), "imageType", q.s("imageType"), "userTid", q.s("userTid"),
                    "locationRemark", q.s("locationRemark"), "size", q.p.get("imageSize")));
            return ok(Collections.singletonList(rec("imageUrl", url(q, stored), "imageType", q.s("imageType"))));
        });
        r.put("new/OeFind", q -> {
            String oe = q.need("oeCode").toUpperCase();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> p : st.list("epcParts"))
                if (text(p.get("oecode")).toUpperCase().contains(oe) && has(p.get("brandname"), q.s("brandName")))
                    l.add(rec("oeCode", p.get("oecode"), "partName", p.get("pname"), "brandName", p.get("brandname"), "price_4s", num(p.get("price_4s")),
                            "suitcartype", p.get("suitcartype"), "filename", p.get("filename")));
            return l.isEmpty() ? fail("未查询到该OE号的配件") : ok(l);
        });
        r.put("new/AddInsuranceAskList", q -> {
            Map<String, Object> me = user(q);
            if (me == null) return lapsed();
            Map<String, Object> repair = st.find("users", "username", q.s("repairUserName"));
            String owner = text((repair != null ? repair : me).get("username")), msg = q.s("partsMessage");
            if (q.s("carLicense").isEmpty()) throw new Bad("请输入车牌号");
            List<Map<String, Object>> imgs = new ArrayList<>();
            long imageTid = 1;
            for (Map<String, Object> e : st.list("enquiries")) imageTid = Math.max(imageTid, nextIn(sub(e, "images"), "imageTid"));
            String[][] kinds = {{"damageLocation", "damageLocation"}, {"partsMatter", "partsMatter"}, {"otherImage", "otherImage"}};
            for (String[] k : kinds)
                for (Object o : q.list(k[0])) if (o instanceof Map) imgs.add(rec("imageTid", imageTid++, "imageUrl", ((Map<?, ?>) o).get("imageUrl"), "imageType", k[1]));
            if (!q.s("drivingLicense").isEmpty()) imgs.add(rec("imageTid", imageTid, "imageUrl", q.s("drivingLicense"), "imageType", "drivingLicense"));
            if (msg.isEmpty() && imgs.isEmpty()) throw new Bad("请填写配件信息或上传配件照片");
            long tid = st.nextId("enquiries", "askListTid"), loss = st.nextId("losses", "lossListTid");
            Map<String, Object> c = car(q);
            st.insert("losses", null, rec("lossListTid", loss, "lossListOrderNo", no("DS", loss), "repairUserName", owner, "repairTrueName", q.s("repairTrueName"),
                    "companyName", "", "trueName", me.get("name"), "phone", me.get("tel"), "carLicense", q.s("carLicense"), "vin", q.s("vin"),
                    "vehicleName", c == null ? "" : c.get("cartype"), "reportNum", q.s("reportNum"), "lossStatus", "Inquiring", "lossStatusName", "询价中",
                    "statusSort", "3", "statusName", "核价中", "directIncreaseRate", 0, "createTime", epoch(), "isEdit", 1, "urged", 0, "forcedPush", 0,
                    "images", new ArrayList<Object>(), "parts", new ArrayList<Object>(), "plans", new ArrayList<Object>()));
            st.insert("enquiries", "askListTid", rec("askListTid", tid, "helpMeSearchTid", st.nextId("enquiries", "helpMeSearchTid"), "lossListTid", loss,
                    "kind", "insurance", "orderNo", no("XJ", tid), "username", owner, "vin", q.s("vin"), "vehicleName", c == null ? "" : c.get("cartype"),
                    "brandName", c == null ? "" : c.get("brandname"), "groupName", c == null ? "" : c.get("groupName"), "gearBox", "", "engineStyle", "",
                    "displacement", "", "province", q.s("province"), "city", q.s("city"), "isNeedInvoice", false, "partsMessage", msg, "status", "待报价",
                    "statusSort", 1, "createDate", now(), "reportNum", q.s("reportNum"), "carPrice", q.n("carPrice"), "paintNum", q.n("paintNum"),
                    "images", imgs, "plan", new ArrayList<Object>()));
            return ok(rec("askListTid", tid, "lossListTid", loss), "message", "发起询价成功");
        });
        r.put("new/DingSunDetail", q -> {
            Map<String, Object> l = must(st.find("losses", "lossListTid", q.need("lossListTid")), "定损单"), v = lossView(l);
            int sort = (int) num(l.get("statusSort"));
            double work = num(l.get("workHourAmount")), other = num(l.get("otherAmount")), send = num(l.get("sendAmount"));
            List<Map<String, Object>> parts = new ArrayList<>(), imgs = new ArrayList<>(), certs = new ArrayList<>();
            for (Object o : (List<?>) v.get("parts")) {
                Map<String, Object> p = cast(o), pv = copy(p);
                pv.put("partPrice", p.get("salePrice"));
                pv.put("supplierTid", p.get("supplierUserTid"));
                pv.put("buyPartsCount", num(p.get("isBuy")) == 1 ? p.get("partCount") : 0);
                pv.put("orderStatus", num(p.get("isBuy")) == 1 ? "已下单" : "未下单");
                pv.put("BCTel", SERVICE_TEL);
                pv.put("imgFileName", "");
                parts.add(pv);
            }
            for (Map<String, Object> i : sub(l, "images")) imgs.add(rec("imageUrl", url(q, i.get("imageUrl"))));
            for (Map<String, Object> i : sub(l, "certificates")) certs.add(rec("imageUrl", url(q, i.get("imageUrl"))));
            double partsAmount = num(v.get("saleAmount")) + num(v.get("woodenAmount"));
            Map<String, Object> e = st.find("enquiries", "lossListTid", l.get("lossListTid"));
            return ok(rec("buttonsInfo", rec("save", sort <= 2 ? 1 : 0, "submit", sort <= 2 ? 1 : 0, "withdraw", sort == 3 ? 1 : 0, "cart", sort == 5 ? 1 : 0),
                    "carInfo", rec("carYear", carYear(l.get("vin")), "carPrice", e == null ? 0 : num(e.get("carPrice")), "paintNum", e == null ? 0 : num(e.get("paintNum")),
                            "repairTrueName", l.get("repairTrueName"), "repairUserName", l.get("repairUserName"),
                            "vehicleName", l.get("vehicleName"), "reportNum", l.get("reportNum"), "carLicense", l.get("carLicense"), "vin", l.get("vin")),
                    "lossInfo", rec("lossListOrderNo", l.get("lossListOrderNo"), "lossListStatus", l.get("statusName"), "lossListStatusSort", sort,
                            "createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((long) num(l.get("createTime")) * 1000)),
                            "partsCount", v.get("partCount"), "partsAmount", round(partsAmount), "partsIncomeAmount", v.get("incomeAmount"),
                            "workHourAmount", work, "otherAmount", other, "otherRemark", text(l.get("otherRemark")), "sendAmount", send,
                            "extraAmount", 0, "scrapAmount", 0, "subtractAmount", 0, "paintAmount", 0, "lossScheme", 0,
                            "amount", round(partsAmount + work + other + send)),
                    "imageInfo", imgs, "lossDetailInfo", parts, "imageCertificateInfo", certs));
        });
        r.put("new/SaveDingSun", q -> {
            Map<String, Object> l = must(st.find("losses", "lossListTid", q.need("lossListTid")), "定损单");
            if (num(l.get("statusSort")) > 2) throw new Bad("定损单已提交，不能修改");
            for (Object o : q.list("askReplyDetailInfo")) {
                Map<String, Object> p = o instanceof Map ? in(sub(l, "parts"), "lossDetailTid", ((Map<?, ?>) o).get("lossDetailTid")) : null;
                if (p == null) throw new Bad("定损配件不存在");
                if (num(((Map<?, ?>) o).get("partCount")) < 1) throw new Bad("数量不能小于1");
                p.put("partCount", (long) num(((Map<?, ?>) o).get("partCount")));
            }
            for (String f : new String[]{"otherAmount", "sendAmount", "workHourAmount"}) l.put(f, q.n(f));
            l.put("otherRemark", q.s("otherRemark"));
            List<Map<String, Object>> certs = new ArrayList<>();
            for (Object o : q.list("imageCertificateInfo")) if (o instanceof Map) certs.add(rec("imageUrl", ((Map<?, ?>) o).get("imageUrl")));
            l.put("certificates", certs);
            boolean submit = q.i("type", 0) == 1;
            if (submit) st.update(l, "statusSort", "3", "statusName", "核价中", "lossStatus", "Inquiring", "lossStatusName", "询价中");
            return rec("status", "success", "message", submit ? "提交成功" : "保存成功");
        });
        r.put("zb/GetStatusInfo", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> s : st.list("lossStatuses")) l.add(rec("status", s.get("status"), "sort", s.get("sort")));
            return ok(l);
        });
        r.put("zb/GetLossListInfo", q -> {
            Map<String, Object> u = user(q);
            if (u == null) return lapsed();
            String sort = q.s("LossListStatus"), w = q.s("keyword");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> s : st.where("losses", "repairUserName", u.get("username"))) {
                if (!sort.isEmpty() && !sort.equals("0") && !sort.equals(text(s.get("statusSort")))) continue;
                if (!has(s.get("lossListOrderNo"), w) && !has(s.get("vin"), w) && !has(s.get("carLicense"), w) && !has(s.get("vehicleName"), w)) continue;
                l.add(lossView(s));
            }
            return ok(rec("list", page(l, q.i("pageIndex", 1), q.i("pageSize", 0)), "total", l.size()), "total", l.size());
        });
    }

    private List<String> partNames(Map<String, Object> e) {
        List<String> n = new ArrayList<>();
        for (Map<String, Object> p : parts(e.get("askListTid"))) n.add(text(p.get("partName")));
        return n;
    }

    private static Map<String, Object> carInfo(Map<String, Object> e) {
        return rec("vehicleName", e.get("vehicleName"), "vin", e.get("vin"), "carPrice", num(e.get("carPrice")), "paintNum", num(e.get("paintNum")));
    }

    /** Loss sheets and payment methods with Authorization: Bearer (status 1 = ok, 2 = show message). */
    private void bearer(Map<String, Handler> r) {
        final Map<String, Handler> own = new LinkedHashMap<>();
        own.put("loss/QueryLossStatus", (q) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> s : st.list("lossStatuses")) l.add(rec("enumName", s.get("sort"), "name", s.get("enumName"), "desction", s.get("desction")));
            return data(l);
        });
        own.put("loss/QueryCompany", q -> data(st.list("companies")));
        own.put("loss/QueryCompanyUser", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> u : st.where("companyUsers", "companyTid", q.need("companyTid"))) l.add(copy(u, "tid", "userName", "trueName"));
            return data(l);
        });
        own.put("loss/QueryLoss", q -> {
            String status = q.s("lossStatus"), w = q.s("keyWord");
            Map<String, Object> known = st.find("lossStatuses", "sort", status);
            if (known != null) status = text(known.get("enumName"));
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> s : st.where("losses", "repairUserName", bearerUser(q).get("username"))) {
                if (!status.isEmpty() && !status.equals("All") && !status.equals(text(s.get("lossStatus")))) continue;
                if (!has(s.get("lossListOrderNo"), w) && !has(s.get("vin"), w) && !has(s.get("carLicense"), w) && !has(s.get("reportNum"), w)) continue;
                Map<String, Object> v = lossView(s);
                v.remove("parts");
                l.add(v);
            }
            Map<String, Object> a = data(page(l, q.i("pageIndex", 1), q.i("pageSize", 0)));
            a.put("total", l.size());
            return a;
        });
        Handler detail = q -> {
            Map<String, Object> s = st.find("losses", "lossListTid", q.need("lossListTid"), "repairUserName", bearerUser(q).get("username"));
            return data(lossView(must(s, "定损单")));
        };
        own.put("loss/QueryLossDetail", detail);
        own.put("loss/QueryLossNoOffer", detail);
        own.put("loss/UpdateLossPart", q -> {
            for (Map<String, Object> s : st.where("losses", "repairUserName", bearerUser(q).get("username"))) {
                Map<String, Object> p = in(sub(s, "parts"), "lossDetailTid", q.need("lossDetailTid"));
                if (p == null) continue;
                if (q.n("partCount") < 0) throw new Bad("数量不能小于0");
                if (q.n("partCount") == 0) sub(s, "parts").remove(p); // the sheet's delete sends a count of 0
                else p.put("partCount", (long) q.n("partCount"));
                Map<String, Object> v = lossView(s);
                return rec("status", 1, "message", "修改成功", "data", rec("partCount", v.get("partCount"), "amount", v.get("amount")));
            }
            throw new Bad("定损配件不存在");
        });
        own.put("loss/UrgePrice", q -> {
            Map<String, Object> s = must(st.find("losses", "lossListTid", q.need("lossListTid")), "定损单");
            if (!text(s.get("lossStatus")).equals("Inquiring")) throw new Bad("当前状态不能催报价");
            s.put("urged", (long) num(s.get("urged")) + 1);
            return rec("status", 1, "message", "催报价成功");
        });
        own.put("loss/ForcedPush", q -> {
            Map<String, Object> s = must(st.find("losses", "lossListTid", q.need("lossListTid")), "定损单");
            if (num(s.get("forcedPush")) == 1) throw new Bad("已申请强推，请等待处理");
            s.put("forcedPush", 1);
            return rec("status", 1, "message", "申请强推成功");
        });
        own.put("loss/QueryPayMethod", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> m : st.list("payMethods"))
                if (!text(m.get("payMethodCode")).equals("onaccount") || num(bearerUser(q).get("isOnAccount")) == 1) l.add(m);
            Map<String, Object> a = data(l);
            a.put("onAccountAmount", bearerUser(q).get("onAccouuntNowAmount"));
            return a;
        });
        for (Map.Entry<String, Handler> e : own.entrySet()) {
            final Handler h = e.getValue();
            r.put(e.getKey(), q -> bearerUser(q) == null ? rec("status", 2, "message", "登录失效，请重新登录") : h.handle(q));
        }
    }

    /** The loss sheet a newcap request names (lossListTid), null when none. */
    private Map<String, Object> lossOf(Server.Req q) {
        return q.i("lossListTid", 0) == 0 ? null : st.find("losses", "lossListTid", q.s("lossListTid"));
    }

    /** The enquiry a newcap request names: by askListTid, else the one of its loss sheet. */
    private Map<String, Object> enquiryFor(Server.Req q) {
        Map<String, Object> e = q.i("askListTid", 0) == 0 ? null : st.find("enquiries", "askListTid", q.s("askListTid"));
        return e != null || q.i("lossListTid", 0) == 0 ? e : st.find("enquiries", "lossListTid", q.s("lossListTid"));
    }

    /** A change to a loss sheet, as its update records list it. */
    private static void logChange(Map<String, Object> l, Server.Req q, String what) {
        sub(l, "logs").add(rec("userName", q.s("userName"), "createDate", now(), "valueChangeRemark", what, "tableName", "LossList",
                "updateTableName", "定损单", "orderNo", l.get("lossListOrderNo")));
    }

    /** A refused request answered as its family does: {status, message}. */
    private static Handler refusing(final Handler h, final Object status) {
        return q -> {
            try {
                return h.handle(q);
            } catch (Bad b) {
                return rec("status", status, "message", b.getMessage());
            }
        };
    }

    /** The newcap JSON family under /api/newcap/: status success|fail|return with result, the plan lists status 1|2 with data. */
    private void newcap(Map<String, Handler> r) {
        final Map<String, Handler> own = new LinkedHashMap<>(), lists = new LinkedHashMap<>();
        own.put("newcap/LossDetail", q -> {
            if (user(q) == null) return lapsed();
            Map<String, Object> l = lossOf(q), e = enquiryFor(q);
            if (l == null && e == null) throw new Bad("定损单不存在");
            Map<String, Object> c = l != null ? l : e, v = st.find("vins", "vin", c.get("vin"));
            Map<String, Object> type = v == null ? null : st.find("cartypes", "tid", v.get("cartypeTid"));
            int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
            Map<String, Object> res = rec("carInfo", rec("vehicleName", c.get("vehicleName"), "vin", c.get("vin"), "carLicense", l == null ? "" : l.get("carLicense"),
                    "carYear", type == null ? 0 : year - (int) num(type.get("yearPattern")), "carPrice", e == null ? 0 : num(e.get("carPrice")),
                    "paintNum", e == null ? 0 : num(e.get("paintNum"))), "askListCountInfo", 1, "cartCountInfo", 0,
                    "buttonsInfo", new ArrayList<Object>(), "lossDetailInfo", new ArrayList<Object>(), "updateRecordInfo", new ArrayList<Object>());
            if (l == null) return ok(res);
            Map<String, Object> lv = lossView(l), quote = l.get("quote") instanceof Map ? cast(l.get("quote")) : rec();
            int sort = (int) num(l.get("statusSort"));
            double items = 0, bought = 0;
            for (Map<String, Object> i : sub(l, "priceItems")) items += num(i.get("amount"));
            List<Map<String, Object>> parts = new ArrayList<>();
            for (Map<String, Object> p : sub(l, "parts")) {
                Map<String, Object> d = planRow(p, null);
                double sell = num(p.get("lossPrice")), count = num(p.get("partCount"));
                boolean buy = num(p.get("isBuy")) == 1;
                if (buy) bought += count;
                d.putAll(rec("sellPrice", sell, "partAmount", round(sell * count), "rate", sell == 0 ? "0%" : money((sell - num(p.get("salePrice"))) * 100 / sell) + "%",
                        "buyPartsCount", buy ? (long) count : 0, "orderStatus", buy ? "已下单" : "未下单", "directsupply", (int) num(l.get("directSupply")), "imgFileName", ""));
                parts.add(d);
            }
            List<String> imgs = new ArrayList<>();
            for (Map<String, Object> i : sub(l, "images")) imgs.add(url(q, i.get("imageUrl")));
            double favo = num(quote.get("favoAmount")), work = num(l.get("workHourAmount")), other = num(l.get("otherAmount")) + items, send = num(l.get("sendAmount"));
            res.putAll(rec("baseInfo", copy(l, "repairTrueName", "reportNum", "repairUserName"), "lossDetailInfo", parts, "imageInfo", String.join(",", imgs),
                    "askListCountInfo", st.where("enquiries", "lossListTid", l.get("lossListTid")).size(),
                    "cartCountInfo", st.where("cart", "lossListTid", l.get("lossListTid")).size(), "updateRecordInfo", sub(l, "logs"),
                    "buttonsInfo", java.util.Arrays.asList(rec("ID", "submitPlan", "title", "提交方案", "status", sort <= 2),
                            rec("ID", "addShop", "title", "加入购物车", "status", sort <= 2 && bought < num(lv.get("partCount")))),
                    "lossInfo", rec("lossListTid", l.get("lossListTid"), "lossListOrderNo", l.get("lossListOrderNo"), "lossListStatus", l.get("statusName"),
                            "lossListStatusSort", sort, "submitDate", text(l.get("submitDate")), "partsCount", lv.get("partCount"), "buyPartsCount", (int) bought,
                            "partsAmount", lv.get("amount"), "partsSellAmount", lv.get("saleAmount"), "partsIncomeAmount", lv.get("incomeAmount"),
                            "woodenAmount", lv.get("woodenAmount"), "workHourAmount", work, "otherAmount", other, "otherRemark", text(l.get("otherRemark")),
                            "sendAmount", send, "subtractAmount", favo, "incomeAmount", round(num(lv.get("incomeAmount")) - favo),
                            "amount", round(num(lv.get("amount")) - favo + work + other + send))));
            return ok(res);
        });
        own.put("newcap/Scheme", q -> {
            Map<String, Object> e = must(enquiryFor(q), "询价单"), l = st.find("losses", "lossListTid", e.get("lossListTid"));
            Map<String, Object> u = st.find("users", "username", e.get("username"));
            List<Map<String, Object>> opt = new ArrayList<>(), sel = curPlan(l, e);
            for (Map<String, Object> rp : optimal(e.get("askListTid"))) opt.add(planRow(null, rp));
            Map<String, Object> so = totals(opt), ss = totals(sel);
            return ok(rec("baseInfo", rec("lossListTid", l == null ? 0 : l.get("lossListTid"), "mxcx", e.get("vehicleName"), "partsMessage", e.get("partsMessage"),
                    "soure", text(e.get("kind")).equals("help") ? "自采" : "保险", "askUserName", e.get("username"), "askUserTrueName", u == null ? "" : u.get("name"),
                    "askUserShowName", u == null ? "" : u.get("companyname"), "repairUserName", l == null ? e.get("username") : l.get("repairUserName"),
                    "repairTrueName", l == null ? "" : l.get("repairTrueName"), "repairShowName", u == null ? "" : u.get("companyname"),
                    "companyName", l == null ? "" : l.get("companyName"), "pushZbTrueName", l == null ? "" : l.get("trueName"),
                    "pushZbPhone", l == null ? "" : l.get("phone"), "pushTime", l == null ? 0 : l.get("createTime")),
                    "schemeInfo", rec("optimization", so, "selection", ss), "optimizationPartInfo", opt, "optimizationPartInfoCount", so.get("partCount"),
                    "optimizationPartInfoAmount", so.get("partAmount"), "selectionPartInfo", sel, "selectionPartInfoCount", ss.get("partCount"),
                    "selectionPartInfoAmount", ss.get("partAmount")));
        });
        lists.put("newcap/CurPlan", q -> {
            Map<String, Object> l = lossOf(q), e = enquiryFor(q);
            if (l == null && e == null) throw new Bad("定损单不存在");
            Map<String, Object> plan = l == null ? null : in(sub(l, "plans"), "isCurrentPlan", 1);
            List<Map<String, Object>> rows = curPlan(l, e);
            for (Map<String, Object> row : rows) row.put("lossPlanId", plan == null ? "" : plan.get("lossPlanId"));
            return data(rows);
        });
        lists.put("newcap/GetAskReplyGoodPlanDetailListByLossListTid", q -> {
            Map<String, Object> l = must(lossOf(q), "定损单"), e = must(enquiryFor(q), "询价单");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> rp : optimal(e.get("askListTid"))) {
                Map<String, Object> row = planRow(null, rp), p = in(sub(l, "parts"), "partsInfoTid", rp.get("partsInfoTid"));
                if (p != null) row.putAll(rec("lossDetailTid", text(p.get("lossDetailTid")), "lossPrice", num(p.get("lossPrice"))));
                rows.add(row);
            }
            return data(rows);
        });
        lists.put("newcap/PriceItemInfo", q -> data(sub(must(lossOf(q), "定损单"), "priceItems")));
        own.put("newcap/AddPriceItem", q -> {
            Map<String, Object> l = must(lossOf(q), "定损单");
            if (q.n("amount") <= 0) throw new Bad("请填写金额");
            sub(l, "priceItems").add(rec("itemtype", q.need("itemtype"), "itemname", q.need("itemname"), "count", (long) Math.max(1, q.n("count")), "amount", q.n("amount")));
            logChange(l, q, "添加" + q.s("itemtype") + "：" + q.s("itemname"));
            return ok(null, "message", "添加成功");
        });
        own.put("newcap/SubmitQuote", q -> {
            Map<String, Object> l = must(lossOf(q), "定损单");
            List<Map<String, Object>> parts = new ArrayList<>();
            double amount = 0;
            for (Object o : q.list("parts")) {
                Map<String, Object> p = cast(o);
                if (num(p.get("price")) <= 0) throw new Bad("请填写配件报价");
                long count = (long) Math.max(1, num(p.get("count")));
                parts.add(rec("askReplyDetailTid", p.get("askReplyDetailTid"), "price", num(p.get("price")), "count", count));
                amount += num(p.get("price")) * count;
            }
            if (parts.isEmpty()) throw new Bad("暂无报价配件");
            for (Map<String, Object> p : parts) {
                Map<String, Object> lp = in(sub(l, "parts"), "askReplyDetailTid", p.get("askReplyDetailTid"));
                if (lp != null) st.update(lp, "lossPrice", p.get("price"), "partCount", p.get("count"));
            }
            l.put("quote", rec("parts", parts, "partsAmount", round(amount), "favoAmount", round(q.n("favoAmount")), "createDate", now()));
            logChange(l, q, "提交报价单");
            return rec("status", "success", "message", "提交报价单成功");
        });
        own.put("newcap/SubmitPlan", q -> {
            Map<String, Object> l = must(lossOf(q), "定损单");
            if (num(l.get("statusSort")) > 2) throw new Bad("定损单已提交，不能修改方案");
            boolean best = q.s("plan").equals("optimization");
            if (best) {
                Map<String, Object> e = must(enquiryFor(q), "询价单");
                List<Map<String, Object>> rs = optimal(e.get("askListTid"));
                if (rs.isEmpty()) throw new Bad("暂无报价，不能选择推荐方案");
                usePlan(e, rs);
            }
            Map<String, Object> t = totals(curPlan(l, null));
            if (num(t.get("partCount")) == 0) throw new Bad("当前方案没有配件");
            String name = best ? "推荐方案" : "当前方案";
            for (Map<String, Object> p : sub(l, "plans")) p.put("isCurrentPlan", 0);
            sub(l, "plans").add(rec("lossPlanId", "P" + l.get("lossListTid") + "-" + (sub(l, "plans").size() + 1), "isCurrentPlan", 1, "planName", name,
                    "amount", t.get("partAmount"), "incomeAmount", t.get("incomeAmount"), "approvalStatusName", "待审核"));
            st.update(l, "directSupply", q.i("directSupply", 0), "statusSort", "3", "statusName", "核价中", "lossStatus", "Inquiring", "lossStatusName", "询价中",
                    "submitDate", now());
            logChange(l, q, "提交" + name + (q.i("directSupply", 0) == 1 ? "（直供）" : ""));
            return rec("status", "success", "message", "提交方案成功");
        });
        for (Map.Entry<String, Handler> e : own.entrySet()) r.put(e.getKey(), refusing(e.getValue(), "fail"));
        for (Map.Entry<String, Handler> e : lists.entrySet()) r.put(e.getKey(), refusing(e.getValue(), 2));
    }

    /** The SaaS repair-shop system: one URL, operation by form field svcName, values Gson-encoded. */
    private void saas(Map<String, Handler> r) {
        r.put("saas#Web_UserCert", q -> {
            Map<String, Object> u = st.find("saasUsers", "userAccount", q.need("userAccount"));
            if (u == null || !text(u.get("password")).equals(q.s("password"))) throw new Bad("账号或密码错误");
            return saas(rec("token", u.get("token")), null);
        });
        final Map<String, Handler> own = new LinkedHashMap<>();
        own.put("saas#Web_GetRepairOrderList", q -> {
            String since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 2L * 24 * 3600 * 1000));
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : st.list("saasOrders"))
                if (!q.s("viewType").equals("2天以内") || text(o.get("RepairDate")).compareTo(since) >= 0) l.add(o);
            l.sort(Comparator.comparing((Map<String, Object> o) -> text(o.get("RepairDate"))).reversed());
            int size = q.i("pageSize", 10), index = q.i("pageIndex", 1);
            List<Map<String, Object>> rows = new ArrayList<>();
            int n = (Math.max(index, 1) - 1) * size;
            for (Map<String, Object> o : page(l, index, size)) {
                Map<String, Object> v = copy(o);
                v.put("RowNumber", String.valueOf(++n));
                v.put("Engine", o.get("CarEngine"));
                rows.add(v);
            }
            return saas(rec("total", l.size(), "PageIndex", index, "PageTotal", (l.size() + size - 1) / Math.max(size, 1), "rows", rows), "");
        });
        own.put("saas#Web_GetRepairOrderG", q -> {
            Map<String, Object> o = must(st.find("saasOrders", "ID", q.need("repairID")), "工单");
            Map<String, Object> v = copy(o);
            v.put("CarFilePath", url(q, o.get("CarFilePath")));
            List<Map<String, Object>> imgs = new ArrayList<>();
            for (Map<String, Object> i : sub(o, "ImageList")) { Map<String, Object> iv = copy(i); iv.put("FilePath", url(q, i.get("FilePath"))); imgs.add(iv); }
            v.put("ImageList", imgs);
            return saas(v, null);
        });
        own.put("saas#Web_SaveRepairOrderM", q -> {
            if (q.s("plateNo").isEmpty() && q.s("vinCode").isEmpty()) throw new Bad("缺少参数plateNo");
            long n = st.list("saasOrders").size() + 1;
            List<Map<String, Object>> imgs = new ArrayList<>();
            for (Object f : q.list("imageList"))
                imgs.add(rec("ID", "F" + n + "_" + imgs.size(), "FileName", text(f), "FilePath", "/images/" + text(f)));
            Map<String, Object> o = st.insert("saasOrders", null, rec("ID", String.valueOf(n), "RepairNumber", no("WX", n),
                    "PlateNo", q.s("plateNo"), "VINCode", q.s("vinCode"), "CarBrand", q.s("carBrand"), "CarModel", q.s("carModel"), "CarValue", q.s("carValue"),
                    "CarTran", q.s("carTran"), "CarEngine", q.s("carEngine"), "DateRegister", q.s("dateRegister"), "ContactName", q.s("contactName"),
                    "ContactPhone", q.s("contactPhone"), "PropertieName", q.s("propertieName"), "RepairRemark", q.s("repairRemark"), "RepairDate", now(),
                    "FinishDate", q.s("finishDate"), "State", "维修中", "ItemsMoney", "0", "PartsMoney", "0", "RepairMoney", "0", "ReceiveMoney", "",
                    "SettlementWay", "", "IsPay", 0, "CarFileName", q.s("carFileName"), "CarFilePath", q.s("carFileName").isEmpty() ? "" : "/images/" + q.s("carFileName"),
                    "RepairItems", new ArrayList<Object>(), "RepairParts", new ArrayList<Object>(), "ImageList", imgs));
            return saas(rec("ID", o.get("ID")), "提交成功");
        });
        own.put("saas#Web_UploadFile", q -> {
            String f = q.need("fileName");
            st.insert("images", null, rec("filename", f, "imgurl", url(q, f), "size", q.s("data").length()));
            return saas(rec("fileName", f, "fileFullPath", url(q, f)), null);
        });
        own.put("saas#Web_ProcImage", q -> {
            String f = q.need("fileName");
            st.insert("images", null, rec("filename", f, "imgurl", url(q, f), "imageType", q.s("ImageType"), "size", q.s("ImageData").length()));
            Map<String, Object> hit = null;
            for (Map<String, Object> v : st.list("vins")) if (f.toUpperCase().contains(text(v.get("vin")))) hit = v;
            if (hit == null) return fail("saas", "未识别出行驶证信息");
            Map<String, Object> c = st.find("cartypes", "tid", hit.get("cartypeTid"));
            return saas(rec("fileName", f, "fileFullPath", url(q, f), "vin", hit.get("vin"), "model", c == null ? "" : c.get("cartype"),
                    "engineNo", c == null ? "" : c.get("engineStyle"), "plateNo", "", "registerDate", "", "vehicieType", c == null ? "" : "小型轿车"), "识别成功");
        });
        own.put("saas#Web_GatheringRepair", q -> {
            Map<String, Object> o = must(st.find("saasOrders", "ID", q.need("repairID")), "工单");
            if (num(o.get("IsPay")) == 1) throw new Bad("该工单已结算");
            o.put("IsPay", 1);
            o.put("State", "已结算");
            o.put("ReceiveMoney", q.s("receiveMoney"));
            o.put("SettlementWay", q.need("payType"));
            o.put("UsePreMoney", q.s("usePreMoney"));
            o.put("Remark", q.s("remark"));
            o.put("FinishDate", now());
            return saas(null, "结算成功");
        });
        for (Map.Entry<String, Handler> e : own.entrySet()) {
            final Handler h = e.getValue();
            r.put(e.getKey(), q -> saasUser(q) == null ? fail("saas", "token无效，请重新登录") : h.handle(q));
        }
    }
}
