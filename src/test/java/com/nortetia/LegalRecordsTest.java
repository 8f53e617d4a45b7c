/*
 * Opens the court, credit and legal record screens of CompanyDetails' 信用信息 grid, and the
 * chattel-mortgage screen of the 经营信息 grid. Each per-kind test taps its tile for the modest
 * company and compares the first of its two rows. The loops over SCREENS open each screen
 * directly: for the rich company they check paging, refresh and a failed load-more, and for the
 * empty company the no-data text. list finds a screen's ListView by first searching the window for
 * the RLView through refresher.
 */
package com.nortetia;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.nortetia.attention.CompanyDetails;
import com.nortetia.attention.target.AbnormalOperation;
import com.nortetia.attention.target.AdministrativeSanction;
import com.nortetia.attention.target.Bzxr;
import com.nortetia.attention.target.ChattelMortgage;
import com.nortetia.attention.target.ClearInformation;
import com.nortetia.attention.target.Court;
import com.nortetia.attention.target.CourtAnnouncement;
import com.nortetia.attention.target.Cpws;
import com.nortetia.attention.target.EquityFreeze;
import com.nortetia.attention.target.JudicialAuction;
import com.nortetia.attention.target.Sxxx;
import com.nortetia.views.RLView;

import org.junit.Test;
import org.robolectric.Robolectric;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** CompanyDetails' 信用信息 and 经营信息 tiles: a company's court, credit and legal records, paged. */
public class LegalRecordsTest extends AppTest {

    /**
     * The two grids that hold these tiles.
     */
    static final int XYXW = R.id.activity_companyDetails_XYXWgridView, JYXX = R.id.activity_companyDetails_JYXXgridView;
    /**
     * The court and bureau names shared by the expected rows.
     */
    static final String COURT = "成都高新技术产业开发区人民法院", BUREAU = "成都市市场监督管理局";

    /** Every screen of the issue with its page size. */
    static final Object[][] SCREENS = {
            {CourtAnnouncement.class, 15}, {Court.class, 15}, {Cpws.class, 30}, {Bzxr.class, 15}, {Sxxx.class, 15},
            {EquityFreeze.class, 15}, {JudicialAuction.class, 15}, {AdministrativeSanction.class, 15},
            {AbnormalOperation.class, 15}, {ClearInformation.class, 15}, {ChattelMortgage.class, 15}};

    /**
     * Depth-first search of the view tree; it returns the first RLView found, or null if there is
     * none.
     */
    static RLView refresher(View v) {
        if (v instanceof RLView) return (RLView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RLView r = refresher(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    /** The screen's list: the RLView's own child (after the progress circle SwipeRefreshLayout adds). */
    static ListView list(Activity screen) {
        // Throws NullPointerException if the screen has no RLView, and ClassCastException if its
        // last child is not a ListView.
        RLView rl = refresher(screen.getWindow().getDecorView());
        return (ListView) rl.getChildAt(rl.getChildCount() - 1);
    }

    /** Taps the tile in CompanyDetails' grid and opens the screen with the intent the tile started. */
    static Activity fromTile(int grid, String tile, Class<? extends Activity> screen) {
        // Always the modest company, whose seeded records the per-kind tests expect to number two.
        CompanyDetails details = open(CompanyDetails.class, "title", MODEST);
        GridView tiles = details.findViewById(grid);
        for (int i = 0; i < tiles.getAdapter().getCount(); i++) {
            View v = tiles.getAdapter().getView(i, null, tiles);
            // Compares the title exactly and clicks every tile that matches.
            if (tile.equals(((TextView) v.findViewById(R.id.dz_titleText)).getText().toString())) v.performClick();
        }
        Intent started = shadowOf(details).getNextStartedActivity();
        // Checks that the tile started the expected class before building it with that intent, so
        // the screen gets exactly the extras CompanyDetails sets.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The screen opened from its tile shows the kind in its header and the company's two records, fields under their labels. */
    static void showsRecords(int grid, String tile, Class<? extends Activity> screen, String firstRow) {
        Activity a = fromTile(grid, tile, screen);
        ListView list = list(a);
        waitForRows(list, 2);
        assertEquals(tile, text(a, R.id.common_title_text));
        assertEquals(2, list.getAdapter().getCount());
        // Collapses all whitespace to single spaces and trims, so only the labels, values and
        // their order must match.
        assertEquals(firstRow, row(list, 0).replaceAll("\\s+", " ").trim());
    }

    @Test
    public void courtAnnouncements() {
        showsRecords(XYXW, "法院公告", CourtAnnouncement.class,
                "公告类型： 起诉状副本及开庭传票 当事人： " + MODEST + " 法院： " + COURT + " 刊登日期： 2024-12-20 内容： 公告内容1");
    }

    @Test
    public void hearings() {
        showsRecords(XYXW, "开庭公告", Court.class,
                "案由： 买卖合同纠纷 案号： (2024)川0191民初1号 法院： " + COURT + " 开庭日期： 2024-12-20 原告： 原告公司1 被告： " + MODEST);
    }

    @Test
    public void judgementDocuments() {
        showsRecords(XYXW, "裁判文书", Cpws.class, MODEST + "与原告公司1买卖合同纠纷一审民事判决书 案号： (2024)川0191民初500号 案件类型： 民事 法院： "
                + COURT + " 裁判日期： 2024-12-20");
    }

    @Test
    public void judgementDebtors() {
        showsRecords(XYXW, "被执行人", Bzxr.class,
                "被执行人： " + MODEST + " 案号： (2024)川0191执1号 执行法院： " + COURT + " 执行标的： 5000 立案日期： 2024-12-20");
    }

    @Test
    public void dishonestDebtors() {
        showsRecords(XYXW, "失信被执行人", Sxxx.class, "被执行人： " + MODEST + " 案号： (2024)川0191执101号 执行法院： " + COURT
                + " 履行情况： 全部未履行 失信行为： 有履行能力而拒不履行 发布日期： 2024-12-20");
    }

    @Test
    public void equityFreezes() {
        showsRecords(XYXW, "股权冻结", EquityFreeze.class,
                "被执行人： 李明远 股权数额： 5万元 执行法院： " + COURT + " 状态： 冻结 冻结日期： 2024-12-20");
    }

    @Test
    public void judicialAuctions() {
        showsRecords(XYXW, "司法拍卖", JudicialAuction.class,
                MODEST + "名下车辆1 委托法院： " + COURT + " 拍卖日期： 2024-12-20 起拍价： 2万元");
    }

    @Test
    public void administrativeSanctions() {
        showsRecords(XYXW, "行政处罚", AdministrativeSanction.class,
                "决定书文号： 成市监罚〔2024〕1号 违法类型： 虚假宣传 处罚内容： 罚款1000元 决定机关： " + BUREAU + " 公示日期： 2024-12-20");
    }

    @Test
    public void abnormalOperations() {
        showsRecords(XYXW, "经营异常", AbnormalOperation.class,
                "列入原因： 未按规定公示年度报告 列入日期： 2024-12-20 决定机关： " + BUREAU + " 公告类型： 列入");
    }

    @Test
    public void liquidations() {
        showsRecords(XYXW, "清算信息", ClearInformation.class,
                "清算组负责人： 清算负责人1 清算组成员： 成员甲1、成员乙1 清算日期： 2024-12-20");
    }

    @Test
    public void chattelMortgages() {
        showsRecords(JYXX, "动产抵押", ChattelMortgage.class,
                "登记编号： 川成抵0001 登记日期： 2024-12-20 登记机关： " + BUREAU + " 担保债权数额： 10万元 状态： 有效");
    }

    /** Pushing up at the bottom appends page 2; at the last page it asks nothing; a refresh shows page 1 alone again. */
    @Test
    public void everyScreenLoadsMoreAtTheBottomAndRefreshesToPageOne() throws Exception {
        // Cpws pages 30 records and the others 15. Each screen is opened for the rich company and
        // must show exactly one page.
        for (Object[] s : SCREENS) {
            @SuppressWarnings("unchecked") Class<? extends Activity> screen = (Class<? extends Activity>) s[0];
            int pageSize = (Integer) s[1];
            ListView list = list(open(screen, "title", RICH));
            waitForRows(list, pageSize);
            assertEquals(screen.getSimpleName(), pageSize, list.getAdapter().getCount());

            pullUp(list);
            // Waits only for the loading footer to go. The count must then be one page plus the
            // single extra record.
            waitUntil("page 2", () -> list.getFooterViewsCount() == 0);
            assertEquals(screen.getSimpleName(), pageSize + 1, list.getAdapter().getCount());

            // At the last page a pull-up must add no footer, so no request is sent.
            pullUp(list);
            assertEquals(screen.getSimpleName() + " asked past its last page", 0, list.getFooterViewsCount());

            RLView rl = (RLView) list.getParent();
            // Sets the spinner as a swipe would. The wait below ends only when the screen clears
            // it after the reply, and then exactly one page must remain.
            rl.setRefreshing(true);
            refresh(list);
            assertToldOfChanges(list);
            waitUntil("refresh", () -> !rl.isRefreshing());
            assertEquals(screen.getSimpleName(), pageSize, list.getAdapter().getCount());
        }
    }

    /** Without a network a load-more fails: the loading footer goes and the rows stay; back online, the next load-more brings that page. */
    @Test
    public void everyScreenStopsLoadingWhenLoadMoreFails() {
        for (Object[] s : SCREENS) {
            @SuppressWarnings("unchecked") Class<? extends Activity> screen = (Class<? extends Activity>) s[0];
            int pageSize = (Integer) s[1];
            ListView list = list(open(screen, "title", RICH));
            waitForRows(list, pageSize);
            // Offline, the pull-up shows the loading footer at once. It must then go away after
            // the failure while the first page stays.
            goOffline();
            pullUp(list);
            assertEquals(1, list.getFooterViewsCount());
            waitUntil(screen.getSimpleName() + " loading footer gone", () -> list.getFooterViewsCount() == 0);
            assertEquals(pageSize, list.getAdapter().getCount());
            goOnline();
            // Back online, the next load-more must add the missing record, giving one page plus
            // one.
            loadMore(list);
            assertEquals(screen.getSimpleName(), pageSize + 1, list.getAdapter().getCount());
        }
    }

    @Test
    public void everyScreenShowsItsNoDataTextForACompanyWithoutRecords() {
        for (Object[] s : SCREENS) {
            // Each screen opened for the empty company must show 暂无数据 and hold no rows.
            @SuppressWarnings("unchecked") Activity a = open((Class<? extends Activity>) s[0], "title", EMPTY);
            waitUntil("no-data text", () -> a.findViewById(R.id.noDataText).getVisibility() == View.VISIBLE);
            assertEquals("暂无数据", text(a, R.id.noDataText));
            assertEquals(0, list(a).getAdapter().getCount());
        }
    }
}
