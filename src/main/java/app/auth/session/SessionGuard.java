/*
 * SessionHandle implementation built from a Room database; it declares no methods of its own.
 */
package app.auth.session;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionGuard implements SessionHandle {

    public SessionGuard(RoomDatabase db) {
        new AtomicBoolean(false);
    }
}
