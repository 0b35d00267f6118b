/*
 * Tracks Wi-Fi through the system WifiManager and ConnectivityManager, and fans out scan,
 * Wi-Fi-state and network-state broadcasts to registered listeners. One broadcast receiver is
 * registered on the application context when the first listener is added and unregistered when the
 * last is removed. On scan-results broadcasts, the receiver first stores the fresh results and
 * then notifies each listener in list order. A non-synchronized getInstance keeps one shared
 * helper.
 */
package com.hy.p.device2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WifiHelper {

    private WifiManager wifiManager;

    /**
     * A snapshot taken at construction. getConnectionInfo queries the manager again instead of
     * returning it.
     */
    private WifiInfo connectionInfo;

    private IntentFilter filter;
    private WifiScanReceiver receiver;

    private List<WifiListener> listeners;

    private static WifiHelper instance;

    private ConnectivityManager connectivityManager;

    private Context context;

    public interface WifiListener{
        void onWifiStateChanged(int state);
        void onNetworkStateChanged(NetworkInfo networkInfo);
        void onScanResults();
    }

    /**
     * Null until the first scan-results broadcast, then replaced by each later one.
     */
    private List<ScanResult> scanResults;

    public WifiHelper(Context context) {
        // The application context outlives any activity, so the receiver registered on it doesn't
        // tie up the caller's context.
        this.context = context.getApplicationContext();
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        connectionInfo =wifiManager.getConnectionInfo();

        filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        receiver = new WifiScanReceiver();

        listeners = new ArrayList<>();
    }

    public static WifiHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WifiHelper(context);
        }

        return instance;
    }

    public WifiInfo getConnectionInfo() {
        return wifiManager.getConnectionInfo();
    }

    public NetworkInfo getActiveNetwork() {
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * Adding a listener twice makes it run twice per event. removeListener drops only the first
     * occurrence. The receiver is registered with the application context while any listener is
     * added.
     */
    public void addListener(WifiListener listener) {
        if (listeners.isEmpty()) {
            context.registerReceiver(receiver, filter);
        }
        listeners.add(listener);
    }
	
    /**
     * Unregisters only when a removal actually happened and the list became empty, so removing an
     * unknown listener never unregisters the receiver.
     */
    public void removeListener(WifiListener listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            context.unregisterReceiver(receiver);
        }
    }


	class WifiScanReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                scanResults = wifiManager.getScanResults();
                // The size is reread on each pass, so a listener added during dispatch is also
                // called in the same pass.
                for (int i=0;i<listeners.size();i++) {
                    listeners.get(i).onScanResults();
                }
				return;
			}if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                // A missing extra yields 0, which is handed to listeners unchanged.
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                for (int i=0;i<listeners.size();i++) {
                    listeners.get(i).onWifiStateChanged(state);
                }
			} else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                Parcelable networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // A broadcast without network info notifies nobody.
                if (networkInfo != null) {
                    NetworkInfo info = (NetworkInfo)networkInfo;
                    for (int i=0;i<listeners.size();i++) {
                        listeners.get(i).onNetworkStateChanged(info);
                    }
                }

			}

		}
	}
}
