package app.auth.storage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AuthStore {
    Object getAuthorization(Continuation<? super String> continuation);

    Object getAuthPassword(Continuation<? super String> continuation);

    Object getAuthUsername(Continuation<? super String> continuation);

    Object getFcmToken(Continuation<? super String> continuation);

    Object setAuthCredentials(String username, String password, Continuation<? super Unit> continuation);

    Object setAuthorization(String authorization, Continuation<? super Unit> continuation);
}
