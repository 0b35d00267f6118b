/*
 * Reads and writes three values in the private "fly_settings" preferences file. The getters return
 * 120, 500 and true when a key has never been written.
 */
package com.hy.p.device2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The flight limits kept on the phone ("fly_settings"), and whether recordings go to the card.
 */
public class FlySettings {
    private final SharedPreferences prefs;

    public FlySettings(Context context) {
        prefs = context.getSharedPreferences("fly_settings", Context.MODE_PRIVATE);
    }

    public int getLimitHeight() {
        return prefs.getInt("key_limit_height", 120);
    }

    public void setLimitHeight(int height) {
        // commit writes synchronously on the calling thread, and its success result is ignored, as
        // in the other two setters.
        prefs.edit().putInt("key_limit_height", height).commit();
    }

    public int getLimitDistance() {
        return prefs.getInt("key_limit_distance", 500);
    }

    public void setLimitDistance(int distance) {
        prefs.edit().putInt("key_limit_distance", distance).commit();
    }

    public boolean isSaveCard() {
        return prefs.getBoolean("key_save_card", true);
    }

    public void setSaveCard(boolean saveCard) {
        prefs.edit().putBoolean("key_save_card", saveCard).commit();
    }
}
