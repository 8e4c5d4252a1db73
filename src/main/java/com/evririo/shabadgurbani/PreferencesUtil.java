/*
 * Reads and writes app settings in one private shared preferences file, chiefly a saved timestamp
 * and a wish list of saved videos. Every accessor opens the same file through
 * getSharedPreferences. Writes go through apply, so they are queued asynchronously rather than
 * committed before the method returns. The wish list is kept as a string set, so duplicate entries
 * collapse and order is not kept. clearPreferences wipes every key in the file, including the
 * timestamp and the wish list.
 */
package com.evririo.shabadgurbani;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PreferencesUtil {

    private static final String TAG = PreferencesUtil.class.getSimpleName();
    private static final String PREF_RATE_APP_DIALOG_ALERT = "rateAppDialogAlert";
    private static final String PREF_PARAM_IS_VIDEO_WAS_LOADED_AT_LEAST_ONCE = "isVideoWasLoadedAtLeastOnce";
    private static final String PREF_EMAIL = "USER_EMAILS";
    private static final String PREF_SHOW_RATE_APP_DIALOG_ALERT = "showRateAppDialogAlert";
    private static final String SHARED_PREFERENCES_NAME = "com.evririo.shabadgurbani";
    private static final String PREF_SHARE_DIALOG_ALERT = "shareDialogAlert";
    private static final String PREF_SAVE_TIME_STAMP = "saveCurrentTimeStamp";
    private static final String IS_SYNC_NEEDED = "IsSyncNeeded";
    private static final String IS_DATA_LOADED_SUCCESS = "IsLoadedSuccess";
    private static final String PREF_WISH_LIST = "wishList";


    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static Long getCurrentTimeStamp(Context context) {
        // Returns -1 when no timestamp has been stored yet, so a caller subtracting it from the
        // current time sees a difference larger than the current time.
        return getSharedPreferences(context).getLong(PREF_SAVE_TIME_STAMP, -1);
    }

    public static void setCurrentTimeStamp(Context context, Long isTimeStamp) {
        getSharedPreferences(context).edit().putLong(PREF_SAVE_TIME_STAMP, isTimeStamp).apply();
    }

    /**
     * Returns the saved videos as "videoId#title" entries, the format of gurbani.db.
     */
    public static List<String> getWishList(Context context) {
        return new ArrayList<>(getSharedPreferences(context).getStringSet(PREF_WISH_LIST, new HashSet<String>()));
    }

    public static void addToWishList(Context context, String videoId, String title) {
        // The set returned by getStringSet must not be changed in place, so the entry is added to
        // a fresh copy and the whole set is written back.
        Set<String> wishList = new HashSet<>(getWishList(context));
        // An identical id and title pair is stored only once, because the set ignores the
        // duplicate.
        wishList.add(videoId + "#" + title);
        getSharedPreferences(context).edit().putStringSet(PREF_WISH_LIST, wishList).apply();
    }

    public static void clearPreferences(Context context){
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.clear();
        editor.apply();
    }
}
