/*
 * Reads and writes a username, a password, an authorization string and a device token in one
 * SharedPreferences file. Each method takes a coroutine continuation but returns its value
 * directly, without suspending. A key that was never written yields an empty string.
 */
package app.auth.storage;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * SharedPreferences-backed implementation of {@link AuthStore}.
 */
public final class PrefsAuthStore implements AuthStore {
    public final SharedPreferences preferences;

    public PrefsAuthStore(Context context) {
        // MODE_PRIVATE limits the file to this app, and every accessor below shares this one
        // preferences instance.
        this.preferences = context.getSharedPreferences("chiron_pref_file", Context.MODE_PRIVATE);
    }

    @Override
    public Object getAuthPassword(Continuation<? super String> continuation) {
        return preferences.getString("key_authorization_password", "");
    }

    @Override
    public Object setAuthorization(String authorization, Continuation<? super Unit> continuation) {
        preferences.edit().putString("key_authorization", authorization).apply();
        return Unit.INSTANCE;
    }

    @Override
    public Object getAuthorization(Continuation<? super String> continuation) {
        String value = preferences.getString("key_authorization", "");
        // A value without the case-sensitive substring doctor is returned as stored. Otherwise
        // every occurrence is replaced, so a stored a-doctor comes back as a-userpassappdr.
        return (value == null || !StringsKt.contains(value, "doctor", false))
                ? value
                : StringsKt.replace(value, "doctor", "userpassappdr", false);
    }

    @Override
    public Object setAuthCredentials(String username, String password, Continuation<? super Unit> continuation) {
        // apply updates the in-memory map at once and writes to disk later, so the getters see
        // both new values immediately.
        preferences.edit().putString("key_authorization_username", username).apply();
        preferences.edit().putString("key_authorization_password", password).apply();
        return Unit.INSTANCE;
    }

    @Override
    public Object getAuthUsername(Continuation<? super String> continuation) {
        return preferences.getString("key_authorization_username", "");
    }

    @Override
    public Object getFcmToken(Continuation<? super String> continuation) {
        return preferences.getString("key_fcm_device_token", "");
    }
}
