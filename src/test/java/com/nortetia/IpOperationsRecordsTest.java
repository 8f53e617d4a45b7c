/*
 * Checks the intellectual-property and operations record screens reached from CompanyDetails' 知识产权
 * and 经营信息 grids. Most tests get a screen from a tile tap through viaTile, wait for its first full
 * page through firstRowShows, and look for the seeded first record's fields in row 0's text. The
 * text comes from AppTest's row and texts. everyScreenPagesRefreshesAndShowsNoData instead opens
 * each screen in SCREENS directly and runs one sequence: load more, refresh, then an empty
 * company. It relies on 16 seeded records against 15 per page.
 */
package com.nortetia;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.nortetia.attention.CompanyDetails;
import com.nortetia.attention.target.AccumulationFund;
import com.nortetia.attention.target.BidInformation;
import com.nortetia.attention.target.BiddingInformation;
import com.nortetia.attention.target.DomainName;
import com.nortetia.attention.target.Patent;
import com.nortetia.attention.target.PatentDetails;
import com.nortetia.attention.target.Recruit;
import com.nortetia.attention.target.SocialSecurity;
import com.nortetia.attention.target.SoftwareCopyright;
import com.nortetia.attention.target.TrademarkDetails;
import com.nortetia.attention.target.TrademarkInformation;
import com.nortetia.attention.target.WorksCopyright;
import com.nortetia.attention.target.bean.RecruitBean;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A company's intellectual-property and operations records: CompanyDetails' 知识产权 and 经营信息 tiles and their screens. */
public class IpOperationsRecordsTest extends AppTest {

    /**
     * The two grids holding this class's tiles.
     */
    private static final int ZSCQ = R.id.activity_companyDetails_ZSCQgridView, JYXX = R.id.activity_companyDetails_JYXXgridView;

    /** Opens CompanyDetails for the company, taps the tile, and opens the screen it starts with the intent it starts it with. */
    private static Activity viaTile(String company, int grid, String tile) throws Exception {
        CompanyDetails details = open(CompanyDetails.class, "title", company);
        GridView tiles = details.findViewById(grid);
        // Clicks every tile whose combined texts contain the label, not only tiles whose title
        // equals it.
        for (int i = 0; i < tiles.getAdapter().getCount(); i++) {
            View view = tiles.getAdapter().getView(i, null, tiles);
            if (texts(view).contains(tile)) {
                view.performClick();
            }
        }
        // start launches the screen with the intent the tile produced, so the screen gets exactly
        // the extras CompanyDetails passes. Its header must read the tile label.
        Activity screen = start(shadowOf(details).getNextStartedActivity());
        assertEquals(tile, text(screen, R.id.common_title_text));
        return screen;
    }

    /** Waits for the first page and checks that its first row shows these fields of the company's first record. */
    private static ListView firstRowShows(Activity screen, int listId, String... fields) {
        ListView list = screen.findViewById(listId);
        // Waits for 15 rows, one full page, before reading row 0. The row text goes into each
        // failure message.
        waitForRows(list, 15);
        String row = row(list, 0);
        for (String field : fields) {
            assertTrue(row + " lacks " + field, row.contains(field));
        }
        return list;
    }

    @Test
    public void patentRowOpensItsDetails() throws Exception {
        Activity patents = viaTile(RICH, ZSCQ, "专利信息");
        // A trailing space ends a field inside the row text, so "一种数据处理方法1 " cannot match
        // 一种数据处理方法10 through 16.
        ListView list = firstRowShows(patents, R.id.activity_patent_listView, "一种数据处理方法1 ", "发明专利", "2024-12-20");
        list.getAdapter().getView(0, null, list).performClick();
        // Tapping row 0 starts PatentDetails, which must show that record's code, date, inventor
        // and type.
        Activity details = start(shadowOf(patents).getNextStartedActivity());
        assertTrue(details instanceof PatentDetails);
        assertEquals("CN20000000001", text(details, R.id.activity_patentDetails_codeText));
        assertEquals("2024-12-20", text(details, R.id.activity_patentDetails_dateText));
        assertEquals("发明人1", text(details, R.id.activity_patentDetails_inventorText));
        assertEquals("发明专利", text(details, R.id.activity_patentDetails_typeText));
    }

    @Test
    public void trademarkRowShowsItsImageAndOpensItsDetails() throws Exception {
        Activity marks = viaTile(RICH, ZSCQ, "商标信息");
        ListView list = firstRowShows(marks, R.id.activity_trademark_listView, "蓉城数据1 ", "第9类");
        View row = list.getAdapter().getView(0, null, list);
        // image casts the drawable to BitmapDrawable, so a missing or non-bitmap image fails with
        // an exception before assertNotNull is reached.
        assertNotNull(image(row, R.id.item_trademark_image));
        row.performClick();
        Activity details = start(shadowOf(marks).getNextStartedActivity());
        assertTrue(details instanceof TrademarkDetails);
        assertEquals("蓉城数据1", text(details, R.id.activity_tDetails_nameText));
        assertEquals("20000001", text(details, R.id.activity_tDetails_zchText));
        assertEquals("第9类", text(details, R.id.activity_tDetails_lxText));
        assertEquals(RICH, text(details, R.id.activity_tDetails_sqrText));
        assertEquals("2024-12-20", text(details, R.id.activity_tDetails_dateText));
        assertEquals("计算机软件", text(details, R.id.activity_tDetails_spText));
        // The details image is looked up from the window's decor view because image takes a View.
        assertNotNull(image(details.getWindow().getDecorView(), R.id.activity_trademark_image));
    }

    private static Bitmap image(View view, int id) {
        return ((BitmapDrawable) ((ImageView) view.findViewById(id)).getDrawable()).getBitmap();
    }

    @Test
    public void softwareCopyrightsShowTheirFields() throws Exception {
        firstRowShows(viaTile(RICH, ZSCQ, "软件著作权"), R.id.activity_software_copyright_listView,
                "蓉城数据数据分析系统V1.0", "2024SR000001", "中国", "30200-0000", "2024-12-20", "分析系统1 ");
    }

    @Test
    public void worksCopyrightsShowTheirFields() throws Exception {
        firstRowShows(viaTile(RICH, ZSCQ, "作品著作权"), R.id.activity_works_copyright_listView,
                "宣传画册1 ", "国作登字-2024-F-00000001", RICH, "美术", "2024-12-20");
    }

    @Test
    public void domainRegistrationsShowTheirFields() throws Exception {
        firstRowShows(viaTile(RICH, ZSCQ, "域名备案"), R.id.activity_domain_name_listView,
                "蓉城数据官网1 ", "rcsj1.example", "www.rcsj1.example", RICH, "蜀ICP备00000001号", "蜀ICP备00000001号-1", "2024-12-20");
    }

    @Test
    public void recruitmentShowsItsFields() throws Exception {
        ListView list = firstRowShows(viaTile(RICH, JYXX, "招聘信息"), R.id.activity_recruit_listView,
                "数据工程师1 ", "2024-12-20", "薪资： 8-12K", "地点： 成都", "学历： 本科", "经验： 1年");
        // Row 1 already shows 面议. After its item's salary is set to null, the row is rendered
        // again and must still show 面议.
        assertTrue(row(list, 1).contains("薪资： 面议"));
        ((RecruitBean) list.getAdapter().getItem(1)).setSalary(null); // a reply without a salary
        assertTrue(row(list, 1).contains("薪资： 面议"));
    }

    @Test
    public void tenderInvitationsShowTheirFields() throws Exception {
        firstRowShows(viaTile(RICH, JYXX, "招标信息"), R.id.activity_bidding_information_listView,
                "蓉城数据设备采购项目1 ", RICH, "2024-12-20");
    }

    @Test
    public void wonBidsShowTheirFields() throws Exception {
        firstRowShows(viaTile(RICH, JYXX, "中标信息"), R.id.activity_bid_information_listView,
                "蓉城数据数据服务项目1 ", RICH, "2024-12-20");
    }

    @Test
    public void socialSecurityShowsItsFields() throws Exception {
        firstRowShows(viaTile(RICH, JYXX, "社保"), R.id.activity_social_security_listView,
                "SB00001", "2024-12-20", "101", "91", "81", "71", "61", "是", "501", "正常", "2024", "成都市社会保险事业管理局");
    }

    @Test
    public void housingFundShowsItsFields() throws Exception {
        firstRowShows(viaTile(RICH, JYXX, "公积金"), R.id.activity_accumulation_fund_listView,
                "GJJ00001", "正常缴存", "10100", "12%", "2024-12", "成都住房公积金管理中心", "2024-12-20");
    }

    /** Each screen, its ListView, and the text its n-th record shows in its row. */
    private static final Object[][] SCREENS = {
            {Patent.class, R.id.activity_patent_listView, "一种数据处理方法%d"},
            {TrademarkInformation.class, R.id.activity_trademark_listView, "蓉城数据%d"},
            {SoftwareCopyright.class, R.id.activity_software_copyright_listView, "分析系统%d"},
            {WorksCopyright.class, R.id.activity_works_copyright_listView, "宣传画册%d"},
            {DomainName.class, R.id.activity_domain_name_listView, "蓉城数据官网%d"},
            {Recruit.class, R.id.activity_recruit_listView, "数据工程师%d"},
            {BiddingInformation.class, R.id.activity_bidding_information_listView, "蓉城数据设备采购项目%d"},
            {BidInformation.class, R.id.activity_bid_information_listView, "蓉城数据数据服务项目%d"},
            {SocialSecurity.class, R.id.activity_social_security_listView, "SB%05d"},
            {AccumulationFund.class, R.id.activity_accumulation_fund_listView, "GJJ%05d"},
    };

    /** 16 records, 15 a page: load more appends page 2 and then stops; refresh shows page 1 alone; no records shows the no-data text. */
    @Test
    public void everyScreenPagesRefreshesAndShowsNoData() throws Exception {
        // For each screen it checks a full first page, load more to 16, no request past the end, a
        // refresh back to 15, and then an empty company.
        for (Object[] s : SCREENS) {
            // asSubclass throws ClassCastException if an entry is not an Activity.
            Class<? extends Activity> screen = ((Class<?>) s[0]).asSubclass(Activity.class);
            String name = screen.getSimpleName(), record = (String) s[2];
            Activity rich = open(screen, "title", RICH);
            ListView list = rich.findViewById((int) s[1]);
            waitForRows(list, 15);
            assertEquals(name, 15, list.getAdapter().getCount());

            failLoadMore(list);
            pullUp(list);
            // Page 2 holds only the 16th record, so the count goes from 15 to 16 and the loading
            // footer is removed. Zero-based row 15 must show record 16; for example, "SB%05d"
            // formats to SB00016.
            waitUntil(name + " page 2", () -> list.getFooterViewsCount() == 0 && list.getAdapter().getCount() == 16);
            assertTrue(name, shows(list, 15, String.format(record, 16)));
            // With all 16 loaded, a further pull-up must add no loading footer, so no page 3 is
            // requested.
            pullUp(list);
            assertEquals(name + " asked past the last page", 0, list.getFooterViewsCount());

            // Lets pending main-looper work run before the refresh and again after it, so late
            // posts cannot change the count that is checked.
            settle();
            refresh(list);
            // The adapter must report a change, and the count must return to 15.
            assertToldOfChanges(list);
            waitUntil(name + " refreshed", () -> list.getAdapter().getCount() == 15);
            settle();
            assertEquals(name, 15, list.getAdapter().getCount());
            // Rows 0 and 14 must show records 1 and 15, so page 1 replaced the list instead of
            // being added to it.
            assertTrue(name, shows(list, 0, String.format(record, 1)) && shows(list, 14, String.format(record, 15)));
            assertEquals(name, View.GONE, rich.findViewById(R.id.noDataText).getVisibility());

            // A company with no records shows noDataText and an empty adapter.
            Activity empty = open(screen, "title", EMPTY);
            waitUntil(name + " no-data text", () -> empty.findViewById(R.id.noDataText).getVisibility() == View.VISIBLE);
            assertEquals(name, 0, ((ListView) empty.findViewById((int) s[1])).getAdapter().getCount());
        }
    }

    private static boolean shows(ListView list, int position, String text) {
        // Splits at single spaces and matches whole pieces. For example, 蓉城数据1 does not match
        // 蓉城数据16 or 蓉城数据官网1.
        return Arrays.asList(row(list, position).split(" ")).contains(text);
    }

    private static void settle() {
        // Advances the main looper's clock by 200 ms and runs what comes due in that time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
