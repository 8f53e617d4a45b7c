// 网页服务的替身：WebView 打开的页面（纯 HTML，由数据和状态生成），以及版本更新信息和更新包
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static backend.Companies.name;
import static backend.Companies.records;
import static backend.Companies.str;

class Pages {

    /** 高级搜索的 11 个条件 */
    private static final String[] FIELDS = {"name", "industry", "province", "esyear", "city", "district",
            "status_level", "regcap_level", "patent_exist", "trademark_exist", "dishonesty_exist"};
    private static final String[][] STATUS = {{"1", "存续"}, {"2", "吊销"}, {"3", "注销"}};
    private static final String[][] REGCAP = {{"1", "100万以下"}, {"2", "100-500万"}, {"3", "500-1000万"}, {"4", "1000万以上"}};
    private static final String[][] EXIST = {{"1", "有"}, {"0", "无"}};

    static void routes() {
        Backend.on("/app/update/getUpdate", r -> {
            JsonObject u = Backend.data.getAsJsonObject("update");
            return Backend.obj("code", "000000", "data", Backend.obj("url", "http://service.example/app/download/" + str(u, "file"),
                    "title", str(u, "title"), "desci", str(u, "desci")));
        });
    }

    static boolean serve(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        String title, body;
        synchronized (Backend.class) {
            switch (path) {
                case "/app/html/seniorSearch.html":
                    title = "高级搜索";
                    body = seniorSearch(q);
                    break;
                case "/nortetia/html/mechanismPad.html":
                    title = "机构看板";
                    body = mechanismPad();
                    break;
                case "/portal/html/personalPad.html":
                case "/nortetia/html/personalPad.html":
                    title = "个人看板";
                    body = counts(q.get("id"));
                    break;
                case "/nortetia/html/relevancyGraphic2.html":
                    title = "关联图谱";
                    body = graphic(q.get("name"));
                    break;
                case "/site/html/annualReport.html":
                    title = "企业年报";
                    body = table(records(q.get("name"), "annualReport"), 0, 100,
                            new String[]{"year", "publishDate", "employees", "status"}, "年度", "公示日期", "从业人数", "状态");
                    break;
                case "/site/html/taxInformation.html":
                    int size = num(q.get("pageSize"), 8);
                    title = "纳税信用";
                    body = table(records(q.get("name"), "tax"), (num(q.get("page"), 1) - 1) * size, size,
                            new String[]{"year", "level"}, "年度", "纳税信用等级");
                    break;
                case "/nortetia/html/warningDetail.html":
                    title = "预警详情";
                    body = warning(q.get("id"));
                    break;
                default:
                    JsonObject u = Backend.data.getAsJsonObject("update");
                    if (!path.equals("/app/download/" + str(u, "file"))) return false;
                    // The download route answers with a short UTF-8 text line under the Android
                    // package content type, not with an installable package file as a real update
                    // download would deliver.
                    Backend.send(ex, 200, "application/vnd.android.package-archive", ("update package " + str(u, "title")).getBytes("UTF-8"));
                    return true;
            }
        }
        Backend.send(ex, 200, "text/html; charset=UTF-8", "<!DOCTYPE html><html><head><meta charset=\"UTF-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>");
        return true;
    }

    private static int num(String s, int def) {
        return Backend.blank(s) ? def : Integer.parseInt(s);
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String select(String field, String label, String[][] options, Map<String, String> q) {
        StringBuilder b = new StringBuilder("<p>" + label + " <select name=\"" + field + "\"><option value=\"\">不限</option>");
        for (String[] o : options)
            b.append("<option value=\"").append(esc(o[0])).append(o[0].equals(q.get(field)) ? "\" selected>" : "\">").append(esc(o[1])).append("</option>");
        return b.append("</select></p>").toString();
    }

    /** 各企业该字段的不同取值 */
    private static String[][] values(String field) {
        TreeSet<String> set = new TreeSet<>();
        for (JsonObject c : Companies.list) set.add(field.equals("esyear") ? str(c, "esDate").substring(0, 4) : str(c, field));
        String[][] out = new String[set.size()][];
        int i = 0;
        for (String v : set) out[i++] = new String[]{v, v};
        return out;
    }

    private static String link(String text, String... kv) throws IOException {
        StringBuilder b = new StringBuilder("seniorSearch.html?type=-3");
        for (String f : FIELDS) {
            String v = "";
            for (int i = 0; i < kv.length; i += 2) if (kv[i].equals(f)) v = kv[i + 1];
            b.append('&').append(f).append('=').append(URLEncoder.encode(v, "UTF-8"));
        }
        return "<p><a href=\"" + esc(b.toString()) + "\">" + text + "</a></p>";
    }

    /**
     * 表单提交时由脚本拼出 seniorSearch.html?type=-3&name=…（值各编码一次，去掉 & = %），
     * 跳转由 App 截获；"保存条件"用 type=-4，"关闭"用 type=-8
     */
    private static String seniorSearch(Map<String, String> q) throws IOException {
        String name = q.get("name") == null || q.get("name").equals("null") ? "" : q.get("name");
        return "<form id=\"f\" onsubmit=\"go(-3);return false;\">"
                + "<p>企业名称 <input name=\"name\" value=\"" + esc(name) + "\"></p>"
                + select("industry", "行业", values("industry"), q)
                + select("province", "省份", values("province"), q)
                + select("city", "城市", values("city"), q)
                + select("district", "区县", values("district"), q)
                + select("esyear", "成立年份", values("esyear"), q)
                + select("status_level", "经营状态", STATUS, q)
                + select("regcap_level", "注册资本", REGCAP, q)
                + select("patent_exist", "专利", EXIST, q)
                + select("trademark_exist", "商标", EXIST, q)
                + select("dishonesty_exist", "失信记录", EXIST, q)
                + "<p><button type=\"submit\">搜索</button> <button type=\"button\" onclick=\"go(-4)\">保存条件</button>"
                + " <a href=\"seniorSearch.html?type=-8\">关闭</a></p></form>"
                + "<script>function go(t){var f=document.getElementById('f'),u='seniorSearch.html?type='+t;"
                + "for(var i=0;i<f.elements.length;i++){var e=f.elements[i];"
                + "if(e.name)u+='&'+e.name+'='+encodeURIComponent(e.value.replace(/[&=%]/g,''));}location.href=u;}</script>"
                + "<h4>常用筛选</h4>"
                + link("四川省信息技术企业", "province", "四川省", "industry", "信息技术")
                + link("有专利的存续企业", "patent_exist", "1", "status_level", "1")
                + link("无失信记录的企业", "dishonesty_exist", "0");
    }

    private static String counts(String id) {
        JsonObject o = Risk.counts(Risk.scope(new Backend.Req(Collections.singletonMap("id", id))));
        return "<p>到期提醒 " + str(o, "notice") + " 家</p><p>风险企业 " + str(o, "risk") + " 家</p><p>警示企业 "
                + str(o, "caution") + " 家</p><p>动态更新企业 " + str(o, "change") + " 家</p>";
    }

    private static String mechanismPad() {
        StringBuilder b = new StringBuilder();
        for (JsonElement p : Backend.data.getAsJsonArray("persons"))
            b.append("<h4><a href=\"mechanismPad.html?type=1&amp;id=").append(esc(str(p, "id"))).append("\">")
                    .append(esc(str(p, "name"))).append("</a></h4>").append(counts(str(p, "id")));
        return b.toString();
    }

    private static String table(List<JsonElement> rows, int from, int size, String[] keys, String... heads) {
        if (rows.isEmpty()) return "<p>暂无数据</p>";
        StringBuilder b = new StringBuilder("<table border=\"1\"><tr>");
        for (String h : heads) b.append("<th>").append(h).append("</th>");
        b.append("</tr>");
        for (int i = from; i >= 0 && i < rows.size() && i < from + size; i++) {
            b.append("<tr>");
            for (String k : keys) b.append("<td>").append(esc(str(rows.get(i), k))).append("</td>");
            b.append("</tr>");
        }
        return b.append("</table>").toString();
    }

    private static String graphic(String name) {
        JsonObject c = Companies.find(name);
        if (c == null) return "<p>暂无数据</p>";
        return "<h4>" + esc(name(c)) + "（法定代表人：" + esc(str(c, "frName")) + "）</h4>"
                + "<h4>股东</h4>" + table(records(c, "shareHolder"), 0, 100, new String[]{"shareholderName", "fundedRatio"}, "股东", "出资比例")
                + "<h4>主要人员</h4>" + table(records(c, "keyPersonnel"), 0, 100, new String[]{"name", "position"}, "姓名", "职务")
                + "<h4>对外投资</h4>" + table(records(c, "invest"), 0, 100, new String[]{"entname", "fundedratio"}, "被投资企业", "出资比例")
                + "<h4>分支机构</h4>" + table(records(c, "branch"), 0, 100, new String[]{"branchName", "frName"}, "名称", "负责人");
    }

    private static String warning(String id) {
        for (JsonObject c : Companies.list)
            for (JsonElement w : records(c, "warning"))
                if (str(w, "id").equals(id)) {
                    List<JsonElement> one = new ArrayList<>();
                    one.add(w);
                    return "<h4>" + esc(str(w, "title")) + "</h4><p>" + esc(str(w, "enterprise_name")) + "　" + esc(str(w, "date")) + "</p>"
                            + (str(w, "item").isEmpty() ? "" : table(one, 0, 1, new String[]{"changeDate", "item", "contentBeforeChange",
                            "contentAfterChange"}, "变更日期", "变更事项", "变更前", "变更后"));
                }
        return "<p>暂无数据</p>";
    }
}
