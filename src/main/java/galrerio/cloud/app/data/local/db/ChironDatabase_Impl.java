package galrerio.cloud.app.data.local.db;

import android.content.Context;

import app.auth.session.SessionGuard;
import app.auth.session.SessionHandle;

import j.s.h;
import j.s.i_2;
import j.s.j_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ChironDatabase_Impl extends ChironDatabase {
    public volatile SessionHandle userDao;

    @Override
    public j.u.a.c d(j.s.c configuration) {
        j_2 openHelper = new j_2(configuration, new j_2.a(1) {

            @Override // j.s.j_2.a
            public void a(j.u.a.b db) {
                // The columns created here must match the expected columns in g below; changing
                // one without the other makes that comparison fail.
                db.r("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))");
                db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash string must equal the first hash passed to j_2 after this callback, so
                // both change together.
                db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0daa1cb66f9a6db65a91bf31bfb13e7a')");
            }

            @Override // j.s.j_2.a
            public void b(j.u.a.b db) {
                db.r("DROP TABLE IF EXISTS `users`");
                List<i_2.b> list = ChironDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(ChironDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override // j.s.j_2.a
            public void c(j.u.a.b db) {
                List<i_2.b> list = ChironDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(ChironDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override // j.s.j_2.a
            public void d(j.u.a.b db) {
                ChironDatabase_Impl.this.a_4 = db;
                ChironDatabase_Impl.this.i(db);
                List<i_2.b> list = ChironDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ChironDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override // j.s.j_2.a
            public void e(j.u.a.b db) {
            }

            @Override // j.s.j_2.a
            public void f(j.u.a.b db) {
                j.s.o.b.a(db);
            }

            @Override // j.s.j_2.a
            public j_2.b g(j.u.a.b db) {
                // Mirrors the CREATE TABLE statement in a. If the users table read from db
                // differs, the result is false and the message carries both layouts.
                HashMap<String, j.s.o.c.a> hashMap = new HashMap<>(2);
                hashMap.put("id", new j.s.o.c.a("id", "INTEGER", false, 1, null, 1));
                hashMap.put("name", new j.s.o.c.a("name", "TEXT", false, 0, null, 1));
                j.s.o.c expected = new j.s.o.c("users", hashMap, new HashSet<j.s.o.c.b>(0), new HashSet<j.s.o.c.d>(0));
                j.s.o.c existing = j.s.o.c.a(db, "users");
                if (!expected.equals(existing)) {
                    return new j_2.b(false, "users(galrerio.cloud.app.data.local.db.entity.UserEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new j_2.b(true, null);
            }
        }, "0daa1cb66f9a6db65a91bf31bfb13e7a", "9a7c35d98f5fc64f510dcfbebddcd329");
        Context context = configuration.b;
        String str = configuration.c;
        // openHelper is already built when the context is checked. A null context throws
        // IllegalArgumentException, and configuration.a is never asked to open anything.
        if (context != null) {
            return configuration.a.a(new j.u.a.c.b(context, str, openHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> e() {
        HashMap hashMap = new HashMap();
        // SessionHandle is the only key, and its value is an immutable empty list.
        hashMap.put(SessionHandle.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public h c() {
        // The table name must match the table created in a above.
        return new h(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "users");
    }

    @Override
    public SessionHandle analysisDao() {
        SessionHandle sessionHandle;
        // Fast path without the lock. Because userDao is volatile, a SessionGuard published by
        // another thread is seen fully built.
        if (this.userDao != null) {
            return this.userDao;
        }
        // The second check runs under the lock, so concurrent first callers create only one
        // SessionGuard per database.
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new SessionGuard(this);
            }
            sessionHandle = this.userDao;
        }
        return sessionHandle;
    }
}
