package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the digital library's layout preference: the span count of its item grid, 1 for a list
 * and 2 for tiles. The value is stored in the app's preferences, so every instance sees the last
 * value set.
 */
public class ContextBoundService {

    private static final String PREFS_NAME = "digital_library_layout";
    private static final String KEY_SPAN_COUNT = "span_count";
    private static final int DEFAULT_SPAN_COUNT = 2;

    private final SharedPreferences preferences;

    public ContextBoundService(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public int getSpanCount() {
        return preferences.getInt(KEY_SPAN_COUNT, DEFAULT_SPAN_COUNT);
    }

    public void setSpanCount(int spanCount) {
        preferences.edit().putInt(KEY_SPAN_COUNT, spanCount).apply();
    }
}
