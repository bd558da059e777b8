/*
 * Wraps one private preferences file. Every instance reads and writes the same keys, so sessions
 * created in different activities see each other's writes.
 */
package app.contact;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * What the app keeps of its user: the id the server knows it by, whether the free trial was used,
 * whether the premium screen was shown, and the plan's dates.
 */
public class UserSession {
    public final SharedPreferences prefs;

    public UserSession(Context context) {
        prefs = context.getSharedPreferences("userSession", Context.MODE_PRIVATE);
    }

    /** A random id, made and stored the first time; a new user has not used the free trial. */
    public String getUserId() {
        // Later calls return the stored id unchanged. Only the first call creates one and also
        // records the trial as unused with "0"; the tests write "1" to mark it used.
        String userId = prefs.getString("userId", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            // apply writes to disk in the background but updates the in-memory values at once, so
            // a read right after sees the new id.
            prefs.edit().putString("userId", userId).putString("freeTryUsed", "0").apply();
        }
        return userId;
    }

    public void setPremiumShown(boolean shown) {
        prefs.edit().putBoolean("premiumShown", shown).apply();
    }

    public boolean isPremiumShown() {
        // The false default sends a fresh install to the premium screen from the splash.
        return prefs.getBoolean("premiumShown", false);
    }
}
