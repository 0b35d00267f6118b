/*
 * Checks that WifiHelper hands Wi-Fi state broadcasts to a listener only while it is registered.
 * The same WIFI_STATE_CHANGED broadcast is sent once with the listener added and once after it is
 * removed. Only the first delivery may be recorded, so the list must hold exactly one
 * WIFI_STATE_ENABLED.
 */
package com.hy.p.device2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WifiHelperTest {

    @Test
    public void listenersHearWifiStateUntilRemoved() {
        Application app = RuntimeEnvironment.getApplication();
        List<Integer> states = new ArrayList<>();
        WifiHelper.WifiListener listener = new WifiHelper.WifiListener() {
            @Override
            public void onWifiStateChanged(int state) {
                states.add(state);
            }

            @Override
            public void onNetworkStateChanged(NetworkInfo networkInfo) {
            }

            @Override
            public void onScanResults() {
            }
        };
        // The helper is a singleton, so the listener is added to and removed from this same
        // instance.
        WifiHelper helper = WifiHelper.getInstance(app);
        Intent enabled = new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED);
        helper.addListener(listener);
        app.sendBroadcast(enabled);
        // Broadcasts are delivered through the main looper, so idling it is what runs the
        // receiver; without it neither send would reach the helper before the assert.
        shadowOf(Looper.getMainLooper()).idle();
        helper.removeListener(listener);
        app.sendBroadcast(enabled);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(WifiManager.WIFI_STATE_ENABLED), states);
    }
}
