/*
 * Stores push as disabled, broadcasts BOOT_COMPLETED to the app and lets the main looper deliver
 * it. It then checks that exactly one Airpush start was logged and that it carried push=false,
 * showing that the boot path reads the stored flag.
 */
package com.elmetia.guide.receiver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void bootStartsAirpushWithTheStoredSetting() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is stored before the broadcast goes out.
        app.getSharedPreferences("push", Context.MODE_PRIVATE).edit().putBoolean("isPushEnable", false).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Broadcasts are delivered on the main looper, so without idling no receiver would have
        // run yet.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Airpush");
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg.contains("push=false"));
    }
}
