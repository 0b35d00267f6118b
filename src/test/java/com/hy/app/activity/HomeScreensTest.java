/*
 * Checks two home-screen routes under Robolectric. The help screen must open each explanation page
 * with the right title, back must finish the page, and the manual must show three PDF pages. The
 * records screen must list stored flights and remove the ticked ones from both the list and the
 * database. home(), open() and click() come from StartUpActivityTest.
 */
package com.hy.app.activity;

import static com.hy.app.activity.StartUpActivityTest.click;
import static com.hy.app.activity.StartUpActivityTest.home;
import static com.hy.app.activity.StartUpActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.hy.p.R;
import com.hy.p.database.FlyDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @Test
    @SuppressWarnings("unchecked")
    public void helpOpensEachPageAndTheManual() throws Exception {
        HelpActivity help = open(home().get(), R.id.help_tv, HelpActivity.class);
        // Each row holds the button id, the activity it must open and the title string that page
        // must show; the loop casts them back.
        Object[][] pages = {{R.id.app_tv, ExplainAppActivity.class, R.string.explain_app_title},
                {R.id.control_tv, ExplainControlActivity.class, R.string.explain_control_title},
                {R.id.five_g_tv, Explain5GActivity.class, R.string.explain_5g_title}};
        for (Object[] page : pages) {
            Activity explain = open(help, (int) page[0], (Class<? extends Activity>) page[1]);
            assertEquals(help.getString((int) page[2]), ((TextView) explain.findViewById(R.id.title_tv)).getText().toString());
            click(explain.findViewById(R.id.back_tv));
            assertTrue(explain.isFinishing());
        }
        assertEquals(3, open(help, R.id.manual_tv, ShowPDFActivity.class).pdfView.getPageCount());
    }

    @Test
    public void recordsAreListedAndTheTickedOnesDeleted() throws Exception {
        FlyDatabaseHelper db = FlyDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        // Cleared first so only the three records inserted below are counted.
        db.deleteAll();
        db.insertRecord("2026-12-01", "park", "00:03:10", 120f, 30f, 4.5f, 2, 1);
        db.insertRecord("2026-12-02", "beach", "00:01:00", 10f, 5f, 1f, 0, 0);
        db.insertRecord("2026-12-03", "hill", "00:02:00", 20f, 6f, 2f, 1, 0);
        FlyRecorderActivity records = open(home().get(), R.id.record_tv, FlyRecorderActivity.class);
        ListView list = records.recordList;
        assertEquals(3, list.getCount());
        // Positions 0 and 2 are ticked, leaving the middle one; the check for "beach" below
        // expects the list in insertion order.
        list.setItemChecked(0, true);
        list.setItemChecked(2, true);
        click(records.findViewById(R.id.delete_tv));
        assertEquals(1, list.getCount());
        assertTrue(((String) list.getItemAtPosition(0)).contains("beach"));
        // The delete must reach the database, not only the adapter.
        assertEquals(1, db.queryAll().size());
    }
}
