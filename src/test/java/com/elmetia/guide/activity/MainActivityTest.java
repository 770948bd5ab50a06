/*
 * Drives MainActivity under Robolectric through its pack pager, level grid, ad button, back key
 * and push menu, checking what is shown, started or stored. Each test gets a freshly set-up
 * activity from start(), and the crash handler is cleared after each test. Helpers read a
 * TextView's text, click a view repeatedly, fetch the rows of the first pager page and confirm the
 * push dialog. Another helper reads the newest log line tagged Airpush, which the Airpush stub
 * writes.
 */
package com.elmetia.guide.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elmetia.guide.FlowApp;
import com.elmetia.guide.R;
import com.elmetia.guide.data.PackPagerAdapter;
import com.elmetia.guide.to.LevelTO;
import com.elmetia.guide.to.PackTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // setup() runs create, start, resume and makes the activity visible, so the views and
        // pager exist before any test touches them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void resetCrashHandler() {
        // MainActivity's handler calls System.exit, which would end the test JVM.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
    }

    @Test
    public void prevAndNextChangeThePackAndStopAtTheEnds() {
        assertEquals("{ 5 x 5 }", text(R.id.tv_main_title));
        assertEquals("1 / 10", text(R.id.tv_pack));
        // Starting at pack 1 of 10, prev stays at 1 and next goes to 2 (6 x 6). Ten more clicks
        // would pass the end but stop at 10, which is 14 x 14.
        click(R.id.btn_pre_pack, 1);
        assertEquals("1 / 10", text(R.id.tv_pack));
        click(R.id.btn_next_pack, 1);
        assertEquals("{ 6 x 6 }", text(R.id.tv_main_title));
        assertEquals("2 / 10", text(R.id.tv_pack));
        click(R.id.btn_next_pack, 10);
        assertEquals("{ 14 x 14 }", text(R.id.tv_main_title));
        assertEquals("10 / 10", text(R.id.tv_pack));
    }

    @Test
    public void packGridShowsNumberedLevelsInPackColourAndStartsTheLevel() {
        ViewGroup rows = firstPageRows();
        // Thirty levels at five per row give six rows.
        assertEquals(6, rows.getChildCount());
        int red = activity.getResources().getColor(R.color.red);
        for (int i = 0; i < 30; i++) {
            // Level i sits in row i / 5, column i % 5; for example i = 7 is row 1, column 2,
            // labelled 8.
            Button btn = (Button) ((ViewGroup) rows.getChildAt(i / 5)).getChildAt(i % 5);
            assertEquals(String.valueOf(i + 1), btn.getText().toString());
            assertEquals(red, ((ColorDrawable) btn.getBackground()).getColor());
            assertEquals(View.VISIBLE, btn.getVisibility());
        }
        ((ViewGroup) rows.getChildAt(0)).getChildAt(2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LevelActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5, ((PackTO) started.getSerializableExtra("pack")).id.intValue());
        assertEquals(3, ((LevelTO) started.getSerializableExtra("level")).id.intValue());
    }

    @Test
    public void lastRowHidesItsEmptySlots() {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // A pack with only the first seven levels of the second pack gives two rows: five buttons,
        // then two buttons and three empty slots.
        PackTO pack = new PackTO(6, new ArrayList<LevelTO>(FlowApp.get().getPacks().get(1).levels.subList(0, 7)));
        pager.setAdapter(new PackPagerAdapter(activity.getSupportFragmentManager(), Arrays.asList(pack), activity));
        ViewGroup lastRow = (ViewGroup) firstPageRows().getChildAt(1);
        assertEquals(activity.getResources().getColor(R.color.green),
                ((ColorDrawable) lastRow.getChildAt(0).getBackground()).getColor());
        assertEquals(View.VISIBLE, lastRow.getChildAt(1).getVisibility());
        // Columns 2 to 4 have no level, and INVISIBLE (not GONE) leaves them taking their place in
        // the row.
        assertEquals(View.INVISIBLE, lastRow.getChildAt(2).getVisibility());
        assertEquals(View.INVISIBLE, lastRow.getChildAt(4).getVisibility());
    }

    private ViewGroup firstPageRows() {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // Position 0 yields the first page's fragment, and the container of rows is its view's
        // first child.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        return (ViewGroup) ((ViewGroup) page.getView()).getChildAt(0);
    }

    @Test
    public void cleanAdsHidesTheBannerAndItself() {
        click(R.id.btnCleanAds, 1);
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnCleanAds).getVisibility());
    }

    @Test
    public void secondBackFinishes() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(activity.getString(R.string.back_confirm), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushMenuTogglesTheStoredSettingAndAirpush() {
        activity.openOptionsMenu();
        confirmPushMenu();
        // Each getBoolean default is the opposite of the expected value, so a missing key fails
        // too; the first toggle turns push off and the second turns it back on.
        assertFalse(activity.getSharedPreferences("push", 0).getBoolean("isPushEnable", true));
        assertEquals(activity.getString(R.string.str_menu_push_disabled), activity.menuPush.getTitle());
        assertTrue(lastAirpushLog().contains("push=false"));
        confirmPushMenu();
        assertTrue(activity.getSharedPreferences("push", 0).getBoolean("isPushEnable", false));
        assertEquals(activity.getString(R.string.str_menu_push_enabled), activity.menuPush.getTitle());
        assertTrue(lastAirpushLog().contains("push=true"));
    }

    private void confirmPushMenu() {
        // The menu item opens a confirmation dialog, and its positive button applies the change.
        // Idling the main looper then runs any work posted to the main thread before the prefs and
        // logs are read.
        shadowOf(activity).clickMenuItem(MainActivity.MENU_CONTROL_PUSH);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastAirpushLog() {
        // The last item is the newest, and with no Airpush log at all this throws
        // IndexOutOfBoundsException.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Airpush");
        return logs.get(logs.size() - 1).msg;
    }
}
