/*
 * Wraps one private SharedPreferences file named open_talk in a process-wide instance, offering
 * typed reads with fixed defaults and writes that commit at once. Some keys have dedicated
 * accessors; the rest go through the generic getString, getInt, setString and setInt.
 */
package com.ellebex.opentalk.core.crypto;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class PrefStore {

    private SharedPreferences prefs;

    private static PrefStore instance;

    public List<String> cachedGroupKeys = new ArrayList<String>();

    private PrefStore(Context context) {

        prefs = context.getSharedPreferences("open_talk", Context.MODE_PRIVATE);
    }

    /**
     * Lazily created on first call; later calls ignore their context and return the first
     * instance.
     */
    public static PrefStore getInstance(Context context) {

        if (instance == null) {

            instance = new PrefStore(context);
        }
        return instance;
    }

    /**
     * Missing keys read as an empty string.
     */
    public String getString(String key) {

        return prefs.getString(key, "");
    }
    /**
     * Missing keys read as false.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }
    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public boolean isTemporaryActive() {

        return prefs.getBoolean("INTEMPORARYACTIVE", false);
    }

    /**
     * commit writes synchronously; its success result is ignored.
     */
    public void setTemporaryActive(boolean isActive) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("INTEMPORARYACTIVE", isActive);
        editor.commit();
    }

    public boolean isLiveActive() {
        return prefs.getBoolean("INLIVEACTIVE", false);
    }

    public void setUid(int uid) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("uid", uid);
        editor.commit();
    }

    /**
     * -1 when no value has been stored.
     */
    public int getSingleUserId() {
        return prefs.getInt("SINGLEUSERID", -1);
    }

    public void setInitiatorUid(int initiatorUid) {

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("INITIATORUID", initiatorUid);
        editor.commit();
    }

    /**
     * -1 when no value has been stored.
     */
    public int getInitiatorUid() {

        return prefs.getInt("INITIATORUID", -1);
    }

    public String getGroupMemberMd5(int groupId) {

        return prefs.getString("groupMemberQueryaMD5" + groupId, "");
    }

    /**
     * The key is the prefix plus groupId, so group 7 uses "groupMemberQueryaMD57".
     */
    public void setGroupMemberMd5(int groupId, String md5) {

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("groupMemberQueryaMD5" + groupId, md5);
        editor.commit();

        // Tracks in memory, without duplicates, every group key set this process; the list is not
        // persisted.
        if (!cachedGroupKeys.contains("groupMemberQueryaMD5" + groupId)) {
            cachedGroupKeys.add("groupMemberQueryaMD5" + groupId);
        }
    }

    public void setString(String key, String value) {

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }
    public void setInt(String key, int value) {

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }
}
