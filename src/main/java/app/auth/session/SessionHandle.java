/*
 * Marker interface with no methods, implemented by SessionGuard.
 */
package app.auth.session;

public interface SessionHandle {
}
