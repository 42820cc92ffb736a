package app.auth.storage;

import android.content.Context;
import android.content.SharedPreferences;

import g.b0.g_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * SharedPreferences-backed implementation of {@link AuthStore}.
 */
public final class PrefsAuthStore implements AuthStore {
    public final SharedPreferences preferences;

    public PrefsAuthStore(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("chiron_pref_file", 0);
        this.preferences = sharedPreferences;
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
        return (value == null || !g_2.c(value, "doctor", false, 2))
                ? value
                : g_2.x(value, "doctor", "userpassappdr", false, 4);
    }

    @Override
    public Object setAuthCredentials(String username, String password, Continuation<? super Unit> continuation) {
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
