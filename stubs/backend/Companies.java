// 企业数据服务的替身：data.json 里的企业及其各类记录，按企业名筛选、分页、计数；关键词搜索、高级搜索、企业概况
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

class Companies {

    static final List<JsonObject> list = new ArrayList<>();

    /** 记录查询路径（API.md §3）→ data.json 中的记录种类 */
    private static final String[][] PATHS = {
            {"/operation/queryOperationExceptionByName.st", "abnormalOperation"},
            {"/funds/searchPubFunds.st", "accumulationFund"},
            {"/law/queryAdminExecuteByName.st", "administrativeSanction"},
            {"/operation/queryBiddingByName.st", "bidInformation"},
            {"/operation/queryBidInvitingByName.st", "biddingInformation"},
            {"/baseInfo/queryBranchsByName.st", "branch"},
            {"/law/queryExecutedPersonByName.st", "executedPerson"},
            {"/law/queryCompanyInforChangeByName.st", "change"},
            {"/commercial/queryChattelMortByName.st", "chattelMortgage"},
            {"/commercial/queryLiquidationByName.st", "clearInformation"},
            {"/law/queryOpenCourtNotificationByName.st", "openCourt"},
            {"/law/queryCourtNotificationByName.st", "courtAnnouncement"},
            {"/law/queryJudgeDocByName.st", "judgeDoc"},
            {"/propertyRight/queryDomainReferenceByName.st", "domainName"},
            {"/law/queryStockFreezeByName.st", "equityFreeze"},
            {"/law/queryAuctionByName.st", "judicialAuction"},
            {"/baseInfo/queryBoardDirectorByName.st", "keyPersonnel"},
            {"/propertyRight/queryPatentDetailByName.st", "patent"},
            {"/operation/queryRecruitByName.st", "recruit"},
            {"/baseInfo/queryInvestByName.st", "invest"},
            {"/baseInfo/queryShareHolderByName.st", "shareHolder"},
            {"/funds/searchSocialFunds.st", "socialSecurity"},
            {"/propertyRight/querySoftwareCopyrightByName.st", "softwareCopyright"},
            {"/commercial/queryEquityPledgedByName.st", "stockOwnership"},
            {"/law/queryCrackCreditExecutedPersonByName.st", "dishonest"},
            {"/propertyRight/queryBrandInforByName.st", "trademark"},
            {"/propertyRight/queryProductCopyrightByName.st", "worksCopyright"},
    };

    /** QySightBean 的标记 → 记录种类 */
    private static final String[][] SIGHT = {
            {"abnormalOperation", "abnormalOperation"}, {"clear", "clearInformation"},
            {"operationPerson", "executedPerson"}, {"operationByLegal", "dishonest"},
            {"saleByLaw", "judicialAuction"}, {"administrativePenalty", "administrativeSanction"},
            {"freezeStockholder", "equityFreeze"}, {"courtAnnouncement", "courtAnnouncement"},
            {"judgmentDoc", "judgeDoc"}, {"chattelMortgage", "chattelMortgage"}, {"equityPledged", "stockOwnership"},
    };

    /** 风险企业、警示企业的记录种类 */
    static final String[] RISK = {"executedPerson", "dishonest", "judicialAuction", "equityFreeze"};
    static final String[] CAUTION = {"abnormalOperation", "administrativeSanction", "chattelMortgage", "stockOwnership", "clearInformation"};
    /** 法律风险，下标即 updateWarningNew 的 type：0 法院公告 1 开庭公告 2 裁判文书 3 被执行人 4 失信 */
    static final String[] LEGAL = {"courtAnnouncement", "openCourt", "judgeDoc", "executedPerson", "dishonest"};

    private static final String[] EQUAL = {"industry", "province", "city", "district", "status_level", "regcap_level"};
    private static final String[][] EXIST = {{"patent_exist", "patent"}, {"trademark_exist", "trademark"}, {"dishonesty_exist", "dishonest"}};

    static String str(JsonElement o, String k) {
        JsonObject j = o.getAsJsonObject();
        return j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsString() : "";
    }

    static String name(JsonObject c) {
        return str(c, "companyName");
    }

    static JsonObject find(String name) {
        if (!blank(name)) for (JsonObject c : list) if (name(c).equals(name)) return c;
        return null;
    }

    static List<JsonElement> records(JsonObject c, String kind) {
        List<JsonElement> rows = new ArrayList<>();
        if (c != null && c.getAsJsonObject("records").has(kind))
            for (JsonElement e : c.getAsJsonObject("records").getAsJsonArray(kind)) rows.add(e);
        return rows;
    }

    static List<JsonElement> records(String name, String kind) {
        return records(find(name), kind);
    }

    static boolean has(JsonObject c, String... kinds) {
        for (String k : kinds) if (!records(c, k).isEmpty()) return true;
        return false;
    }

    private static boolean holds(JsonObject c, String kind, String field, String value) {
        for (JsonElement e : records(c, kind)) if (str(e, field).equals(value)) return true;
        return false;
    }

    /** 企业本身的字段（不含记录） */
    static JsonObject summary(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.remove("records");
        return o;
    }

    static JsonObject glBase(String investee, String investor, String rel) {
        return obj("investee", investee, "investor", investor, "rel", rel);
    }

    static boolean matches(JsonObject c, Backend.Req r) {
        String v = r.get("name");
        if (!blank(v) && !name(c).contains(v)) return false;
        for (String k : EQUAL) {
            v = r.get(k);
            if (!blank(v) && !v.equals(str(c, k))) return false;
        }
        v = r.get("esyear");
        if (!blank(v) && !str(c, "esDate").startsWith(v)) return false;
        for (String[] k : EXIST) {
            v = r.get(k[0]);
            if (!blank(v) && v.equals("1") != has(c, k[1])) return false;
        }
        return true;
    }

    static void routes() {
        for (JsonElement e : Backend.data.getAsJsonArray("companies")) list.add(e.getAsJsonObject());
        for (JsonObject c : list)
            for (JsonElement w : records(c, "warning"))
                w.getAsJsonObject().addProperty("content_url", "http://server.example/nortetia/html/warningDetail.html");

        for (String[] k : PATHS) on(k[0], r -> page(new JsonObject(), "result", records(r.get("name"), k[1]), r));

        String q = "/baseInfo/queryCompanyInfoByName.st";
        on(q, "getRmfygg", r -> page(new JsonObject(), "data", records(r.b("name"), "courtAnnouncement"), r));
        on(q, "getCpws", r -> page(new JsonObject(), "data", records(r.b("companyName"), "judgeDoc"), r));
        on(q, "getBzxr", r -> page(new JsonObject(), "data", records(r.b("companyName"), "executedPerson"), r));
        on(q, "getSxbzxrInfo", r -> page(new JsonObject(), "data", records(r.b("companyName"), "dishonest"), r));
        on("/app/company/getLawInfo", r -> {
            JsonObject out = page(new JsonObject(), "ktgg", records(r.get("name"), "openCourt"), r);
            out.add("data", obj("ktgg", out.remove("ktgg")));
            return out;
        });
        on("/app/company/getJygl", r -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : records(r.get("name"), "jygl"))
                if (blank(r.get("type")) || r.get("type").equals("0") || str(e, "type").equals(r.get("type"))) rows.add(e);
            return page(new JsonObject(), "data", rows, r);
        });
        // 董监高关联：本企业每位主要人员，及其在其他企业任职或持股的情况
        on("/app/company/getRelevancyInfo", r -> {
            String name = r.get("name");
            JsonArray gggl = new JsonArray();
            for (JsonElement e : records(name, "keyPersonnel")) {
                String person = str(e, "name");
                JsonArray bases = new JsonArray();
                for (JsonObject c : list) {
                    if (name(c).equals(name)) continue;
                    for (JsonElement k : records(c, "keyPersonnel"))
                        if (str(k, "name").equals(person)) bases.add(glBase(name(c), person, str(k, "position")));
                    if (holds(c, "shareHolder", "shareholderName", person)) bases.add(glBase(name(c), person, "股东"));
                }
                gggl.add(obj("glBase", glBase(name, person, str(e, "position")), "glBases", bases));
            }
            return obj("data", obj("gggl", gggl));
        });
        // 招中标：尚无中标单位的为招标（cg），其余为中标（xs）
        on("/app/company/getInvitationForBidInfo", r -> {
            JsonArray cg = new JsonArray(), xs = new JsonArray();
            for (JsonElement e : records(r.get("name"), "tender")) (str(e, "companyName_win").isEmpty() ? cg : xs).add(e);
            return obj("data", obj("cg", cg, "xs", xs));
        });

        on("/baseInfo/searchCompanyInfoByKey.st", r -> {
            String key = r.get("name") == null ? "" : r.get("name");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject c : list) if (name(c).contains(key)) rows.add(summary(c));
            JsonObject out = page(new JsonObject(), "result", rows, r);
            out.add("pageSize", out.get("pageCount"));
            return out;
        });
        on("/base/searchCompanyInfoByKey.st", r -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject c : list) if (matches(c, r)) rows.add(summary(c));
            JsonObject out = page(new JsonObject(), "result", rows, r);
            out.add("pageSize", out.get("pageCount"));
            return out;
        });
        on(q, r -> {
            JsonArray a = new JsonArray();
            JsonObject c = find(r.get("name"));
            if (c != null) {
                c.addProperty("queryTimes", c.get("queryTimes").getAsInt() + 1);
                a.add(summary(c));
            }
            return obj("result", a);
        });
        on("/baseInfo/queryInterfaceDataTatal.st", r -> {
            JsonObject counts = new JsonObject();
            JsonObject c = find(r.get("name"));
            if (c != null)
                for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("records").entrySet())
                    counts.addProperty(e.getKey(), e.getValue().getAsJsonArray().size());
            return obj("data", counts);
        });
        // 企业标签；同法人企业数：法定代表人相同、其持股、其任职的其他企业，以及其中有风险记录的
        on("/qySight/searchQySight.st", r -> {
            JsonArray a = new JsonArray();
            JsonObject c = find(r.get("name"));
            if (c != null) {
                JsonObject o = new JsonObject();
                for (String[] f : SIGHT) o.addProperty(f[0], has(c, f[1]));
                String fr = str(c, "frName");
                int[] n = new int[6];
                for (JsonObject x : list) {
                    if (x == c) continue;
                    int risk = has(x, RISK) ? 1 : 0;
                    if (str(x, "frName").equals(fr)) { n[0]++; n[1] += risk; }
                    if (holds(x, "shareHolder", "shareholderName", fr)) { n[2]++; n[3] += risk; }
                    if (holds(x, "keyPersonnel", "name", fr)) { n[4]++; n[5] += risk; }
                }
                String[] keys = {"sameFrCnt", "riskSameFrCnt", "sameFrInvest", "riskSameFrInvest", "sameFrPostion", "riskSameFrPostion"};
                for (int i = 0; i < 6; i++) o.addProperty(keys[i], "" + n[i]);
                a.add(o);
            }
            return obj("result", a);
        });
    }
}
