package app.auth.session;

import j.s.i_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionGuard implements SessionHandle {

    public SessionGuard(i_2 db) {
        new AtomicBoolean(false);
    }
}
