/*
 * Empty abstract base type with no members; it cannot be instantiated directly.
 */
package app.api.state;

public abstract class ApiStatus {
}
