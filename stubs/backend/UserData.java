// 用户数据服务的替身（后台运行期间存在内存里）：关注、搜索记录、评论、定制栏目、消息、报告与订单、任务
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.blank;
import static backend.Backend.obj;
import static backend.Backend.on;
import static backend.Backend.page;
import static backend.Companies.str;

class UserData {

    static class State {
        /** 以下列表都是新的在前 */
        final List<String> follows = new ArrayList<>();
        final List<String[]> logs = new ArrayList<>();
        final List<JsonObject> messages = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> tasks = new ArrayList<>();
        final Set<String> custom = new LinkedHashSet<>();
        /** 企业名 + "#" + updateWarningNew 的 type */
        final Set<String> read = new HashSet<>();
        /** 预警 id → updateWarning 设置的状态 */
        final Map<String, String> warnings = new HashMap<>();
    }

    private static final Map<String, State> states = new HashMap<>();
    /** 所有企业的评论，新的在前 */
    private static final List<JsonObject> comments = new ArrayList<>();
    private static int seq;

    static State of(Accounts.User u) {
        State s = states.get(u.id);
        if (s == null) {
            s = new State();
            for (JsonElement m : Backend.data.getAsJsonArray("messages")) {
                JsonObject o = m.getAsJsonObject().deepCopy();
                o.addProperty("id", "" + ++seq);
                o.addProperty("state", "0");
                o.addProperty("canRemove", true);
                s.messages.add(o);
            }
            for (String t : u.tasks) s.tasks.add(obj("id", "t" + ++seq, "entname", t, "status", "0", "isread", "0"));
            states.put(u.id, s);
        }
        return s;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject byId(List<JsonObject> list, String key, String id) {
        for (JsonObject o : list) if (str(o, key).equals(id)) return o;
        return null;
    }

    static JsonObject order(Accounts.User u, String orderCode) {
        return byId(of(u).orders, "orderCode", orderCode);
    }

    private static List<JsonElement> followed(State s, String key) {
        List<JsonElement> rows = new ArrayList<>();
        for (String n : s.follows) {
            if (key != null && !n.contains(key)) continue;
            JsonObject c = Companies.find(n);
            rows.add(c != null ? Companies.summary(c) : obj("companyName", n));
        }
        return rows;
    }

    static void routes() {
        on("/personalCenter/updateAttension.st", r -> {
            List<String> f = of(r.user()).follows;
            f.remove(r.get("name"));
            if ("0".equals(r.get("type"))) f.add(0, r.get("name"));
            return new JsonObject();
        });
        on("/personalCenter/queryAttensionStatue.st", r ->
                obj("statue", of(r.user()).follows.contains(r.get("name")) ? "1" : "0"));
        on("/personalCenter/queryAttensionList.st", r -> page(new JsonObject(), "result", followed(of(r.user()), null), r));
        on("/personalCenter/searchAttensionCompany.st", r ->
                page(new JsonObject(), "result", followed(of(r.user()), r.get("name") == null ? "" : r.get("name")), r));

        on("/log/addSearchLog.st", r -> {
            of(r.user()).logs.add(0, new String[]{r.get("type"), r.get("name")});
            return new JsonObject();
        });
        on("/log/selectSearchLog.st", r -> {
            Set<String> names = new LinkedHashSet<>();
            if (r.userOrNull() != null)
                for (String[] l : of(r.user()).logs) if (l[0].equals(r.get("type"))) names.add(l[1]);
            if (names.isEmpty()) throw new Backend.Fail("99996", "暂无搜索记录");
            JsonArray a = new JsonArray();
            for (String n : names) a.add(obj("searchname", n));
            return obj("result", a);
        });
        on("/log/deleteSearchLog.st", r -> {
            of(r.user()).logs.removeIf(l -> l[0].equals(r.get("type")));
            return new JsonObject();
        });

        on("/app/enterpriseComment/add", r -> {
            comments.add(0, obj("type", r.get("level"), "userName", r.user().name, "comment", r.get("comment"),
                    "createTime", now(), "enterpriseName", r.get("enterpriseName")));
            return new JsonObject();
        });
        on("/app/enterpriseComment/list", r -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject c : comments) if (str(c, "enterpriseName").equals(r.get("enterpriseName"))) rows.add(c);
            return page(new JsonObject(), "data", rows, r);
        });

        String q = "/baseInfo/queryCompanyInfoByName.st";
        on(q, "getUserCustom", r -> {
            JsonArray a = new JsonArray();
            for (String n : of(r.user()).custom) a.add(obj("customName", n, "status", "1"));
            return obj("data", obj("customUserList", a));
        });
        on(q, "updateUserCustom", r -> {
            Set<String> custom = of(r.user()).custom;
            custom.clear();
            if (r.bean != null && r.bean.has("customUserList"))
                for (JsonElement e : r.bean.getAsJsonArray("customUserList")) custom.add(str(e, "customName"));
            return new JsonObject();
        });

        on("/personalCenter/queryNewsList.st", r -> page(new JsonObject(), "result", of(r.user()).messages, r));
        on("/personalCenter/queryNewsDetail.st", r -> {
            JsonObject m = byId(of(r.user()).messages, "id", r.get("id"));
            if (m == null) throw new Backend.Fail("40001", "消息不存在");
            return obj("content", str(m, "content"), "title", str(m, "title"), "createTime", str(m, "createTime"));
        });
        on("/app/message/isRead", r -> {
            JsonObject m = byId(of(r.user()).messages, "id", r.get("id"));
            if (m != null) m.addProperty("state", "1");
            return obj("data", new JsonArray());
        });
        // 单条删除传 ids；批量删除在 req 里传 [{"id":"5,7"},…]，取所有 id 的并集
        on("/personalCenter/batchDeleteOrEdit.st", r -> {
            Set<String> ids = new HashSet<>();
            if (r.get("ids") != null) ids.addAll(Arrays.asList(r.get("ids").split(",")));
            if (r.get("req") != null && r.bean == null)
                for (JsonElement e : JsonParser.parseString(r.get("req")).getAsJsonArray())
                    ids.addAll(Arrays.asList(str(e, "id").split(",")));
            of(r.user()).messages.removeIf(m -> ids.contains(str(m, "id")));
            return obj("data", new JsonArray());
        });

        on("/order/selectAllReport.st", r -> obj("result", Backend.data.getAsJsonArray("reports")));
        on("/order/generateOrder.st", r -> {
            JsonObject report = null;
            for (JsonElement e : Backend.data.getAsJsonArray("reports")) if (str(e, "id").equals(r.get("id"))) report = e.getAsJsonObject();
            if (report == null) throw new Backend.Fail("30003", "报告不存在");
            List<JsonObject> orders = of(r.user()).orders;
            String code = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++seq);
            orders.add(0, obj("orderCode", code, "itemName", str(report, "tradeName"), "priceAmount", str(report, "tradePrice"),
                    "companyName", r.get("companyName"), "email", r.get("email"), "createTime", now(), "status", "0"));
            return obj("orderCode", code);
        });
        on("/order/selectOrderList.st", r -> page(new JsonObject(), "result", of(r.user()).orders, r));

        // 指派任务：type 按状态筛选（0 未跟进 1 确认跟进 2 不再跟进），没有 bean 时全部
        on(q, "getOderlistByUser", r -> {
            List<JsonElement> rows = new ArrayList<>();
            String type = r.b("type");
            for (JsonObject t : of(r.user()).tasks) if (blank(type) || str(t, "status").equals(type)) rows.add(t);
            return page(new JsonObject(), "data", rows, r);
        });
        on(q, "updateOderlist", r -> {
            JsonObject t = byId(of(r.user()).tasks, "id", r.b("id"));
            if (t == null) throw new Backend.Fail("40002", "任务不存在");
            if (r.b("status") != null) t.addProperty("status", r.b("status"));
            if (r.b("isread") != null) t.addProperty("isread", r.b("isread"));
            return new JsonObject();
        });
    }
}
