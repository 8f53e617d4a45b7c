// 风险预警、看板和推荐服务的替身：在人员或用户的企业范围内，由记录算出风险/警示/变更/还款提醒企业、预警、计数和附近企业
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.blank;
import static backend.Backend.obj;
import static backend.Backend.on;
import static backend.Backend.page;
import static backend.Companies.CAUTION;
import static backend.Companies.LEGAL;
import static backend.Companies.RISK;
import static backend.Companies.has;
import static backend.Companies.name;
import static backend.Companies.records;
import static backend.Companies.str;

class Risk {

    private static final String[] LOAN = {"loan"}, CHANGE = {"change"};
    private static final String[] ALL = {"executedPerson", "dishonest", "judicialAuction", "equityFreeze", "abnormalOperation",
            "administrativeSanction", "chattelMortgage", "stockOwnership", "clearInformation", "change"};
    private static final String[] NUM = {"fygg", "ktgg", "cpws", "bzxr", "sxbzxr"};

    /** 企业范围：人员 id → 其负责的企业；用户 id → 该用户关注的企业；没有 id → 当前用户关注的企业 */
    static List<JsonObject> scope(Backend.Req r) {
        String id = r.get("id");
        List<String> names = new ArrayList<>();
        Accounts.User user = blank(id) ? r.userOrNull() : null;
        for (Accounts.User u : Accounts.users) if (u.id.equals(id)) user = u;
        if (user != null) names.addAll(UserData.of(user).follows);
        for (JsonElement p : Backend.data.getAsJsonArray("persons"))
            if (str(p, "id").equals(id))
                for (JsonElement n : p.getAsJsonObject().getAsJsonArray("companies")) names.add(n.getAsString());
        List<JsonObject> out = new ArrayList<>();
        for (String n : names) if (Companies.find(n) != null) out.add(Companies.find(n));
        return out;
    }

    /** 看板类别：1 风险企业 2 警示企业 3 动态更新企业；未给时为三者全部 */
    private static String[] board(String type) {
        return "1".equals(type) ? RISK : "2".equals(type) ? CAUTION : "3".equals(type) ? CHANGE : ALL;
    }

    private static String latest(JsonObject c, String[] kinds) {
        String d = "";
        for (String k : kinds)
            for (JsonElement e : records(c, k))
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    String v = f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : "";
                    if (v.matches("\\d{4}-\\d\\d-\\d\\d.*") && v.compareTo(d) > 0) d = v.substring(0, 10);
                }
        return d;
    }

    /** 范围内有这些记录的企业（名称含 key），最近有记录的在前 */
    private static List<JsonElement> companies(List<JsonObject> scope, String[] kinds, String key) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject c : scope)
            if (has(c, kinds) && (blank(key) || name(c).contains(key)))
                rows.add(obj("companyName", name(c), "updateTime", latest(c, kinds)));
        rows.sort((a, b) -> str(b, "updateTime").compareTo(str(a, "updateTime")));
        return rows;
    }

    /** 范围内的到期提醒、风险、警示、动态更新企业数 */
    static JsonObject counts(List<JsonObject> s) {
        return obj("notice", companies(s, LOAN, null).size(), "risk", companies(s, RISK, null).size(),
                "caution", companies(s, CAUTION, null).size(), "change", companies(s, CHANGE, null).size());
    }

    private static int count(List<JsonObject> scope, String... kinds) {
        int n = 0;
        for (JsonObject c : scope) for (String k : kinds) n += records(c, k).size();
        return n;
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    private static double coord(String s) {
        return blank(s) ? 0 : Double.parseDouble(s);
    }

    static void routes() {
        on("/board/personalBoardCount.st", r -> {
            JsonObject n = counts(scope(r)), o = new JsonObject();
            for (String k : new String[]{"notice", "risk", "caution", "change"}) o.add(k + "Total", obj("currentMonth", str(n, k)));
            JsonArray a = new JsonArray();
            a.add(o);
            return obj("result", a);
        });
        on("/board/personalBoardRisk.st", r -> page(new JsonObject(), "result", companies(scope(r), board(r.get("type")), null), r));
        // risk_type：0 贷款到期 1 变更 2 法律风险；没有 risk_type 时 type 按看板类别
        on("/app/risk/getRiskWarningCompany", r -> {
            String rt = r.get("risk_type");
            String[] kinds = rt == null ? board(r.get("type")) : "0".equals(rt) ? LOAN : "1".equals(rt) ? CHANGE : LEGAL;
            return page(new JsonObject(), "data", companies(scope(r), kinds, r.get("name")), r);
        });
        // 企业的预警：risk_type 1 只要变更类（有变更事项的）
        on("/app/risk/getRiskWarning", r -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement w : records(r.get("name"), "warning"))
                if (!"1".equals(r.get("risk_type")) || !str(w, "item").isEmpty()) rows.add(w);
            return page(new JsonObject(), "data", rows, r);
        });
        on("/app/repay/riskDetail", r -> page(new JsonObject(), "data", records(r.get("company"), "loan"), r));

        String q = "/baseInfo/queryCompanyInfoByName.st";
        on(q, "getWarningInfo", r -> {
            UserData.State s = UserData.of(r.user());
            List<JsonObject> scope = scope(r);
            int unread = 0;
            for (JsonObject c : scope)
                for (JsonElement w : records(c, "warning")) if (!"2".equals(s.warnings.get(str(w, "id")))) unread++;
            return obj("data", obj("loanMaturityCount", count(scope, LOAN), "investmentRiskCount", unread,
                    "legalRiskCount", count(scope, LEGAL)));
        });
        on(q, "getCustomCount", r -> {
            UserData.State s = UserData.of(r.user());
            String name = r.b("name");
            JsonObject c = Companies.find(name);
            JsonObject d = new JsonObject();
            for (int i = 0; i < NUM.length; i++) {
                d.addProperty(NUM[i] + "Count", records(c, LEGAL[i]).size());
                d.addProperty(NUM[i] + "Read", s.read.contains(name + "#" + i));
            }
            d.addProperty("gsxxCount", records(c, "shareHolder").size() + records(c, "keyPersonnel").size() + records(c, "branch").size());
            d.addProperty("bgjlCount", records(c, "change").size());
            d.addProperty("relationCount", records(c, "invest").size() + records(c, "jygl").size());
            d.addProperty("relevancyRelaCount", records(c, "keyPersonnel").size());
            d.addProperty("zzbxxCount", records(c, "tender").size());
            d.addProperty("patentCount", records(c, "patent").size());
            d.addProperty("tradeCount", records(c, "trademark").size());
            d.addProperty("recuitCount", records(c, "recruit").size());
            return obj("data", d);
        });
        on(q, "updateWarningNew", r -> {
            UserData.of(r.user()).read.add(r.b("name") + "#" + r.b("type"));
            return new JsonObject();
        });
        on(q, "updateWarning", r -> {
            UserData.State s = UserData.of(r.user());
            if (r.bean != null && r.bean.has("idList"))
                for (JsonElement id : r.bean.getAsJsonArray("idList")) s.warnings.put(id.getAsString(), r.b("type"));
            return new JsonObject();
        });
        // 附近企业，按距离排序：type 1 我的偏好（偏好设置页无法提供，没有偏好）、2 高分客户（无风险和警示记录）、其余全部
        on(q, "getRecommend", r -> {
            double x = coord(r.b("mapx")), y = coord(r.b("mapy"));
            List<JsonObject> cs = new ArrayList<>();
            for (JsonObject c : Companies.list)
                if (!"1".equals(r.b("type")) && (!"2".equals(r.b("type")) || !has(c, RISK) && !has(c, CAUTION))) cs.add(c);
            cs.sort((a, b) -> Double.compare(distance(x, y, coord(str(a, "mapx")), coord(str(a, "mapy"))),
                    distance(x, y, coord(str(b, "mapx")), coord(str(b, "mapy")))));
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject c : cs)
                rows.add(obj("frname", str(c, "frName"), "companyname", name(c), "regcap", str(c, "regCap"), "esdate", str(c, "esDate"),
                        "enterprisestatus", str(c, "companyEnterpriseStatus"),
                        "distence", String.format("%.1fkm", distance(x, y, coord(str(c, "mapx")), coord(str(c, "mapy"))))));
            return page(new JsonObject(), "data", rows, r);
        });
        on(q, "getFavorateSetting", r -> {
            r.user();
            return obj("totalCount", 0);
        });
        on(q, "getCompanyAndMessage", r -> {
            JsonArray companies = new JsonArray();
            for (JsonObject c : Companies.list) companies.add(Companies.summary(c));
            return obj("data", obj("messageUserLists", UserData.of(r.user()).messages, "enterpriseJbxx", companies));
        });
    }
}
