/*
 * Immutable result holder pairing a success flag with an optional payload and an optional error.
 * Two instances are equal only when all three fields match, so equal states behave the same in
 * sets, maps and equality checks.
 */
package app.api.state;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a generic result wrapper for API calls.
 */
public final class ApiState<T> {
    public final boolean success;
    public final T data;
    public final Throwable error;

    public ApiState(boolean success, T data, Throwable error) {
        this.success = success;
        this.data = data;
        this.error = error;
    }

    /**
     * Returns true at once for the same instance. Otherwise the other object must be an ApiState
     * with the same flag and null-safe equal data and error; the raw cast means the element type
     * is not compared.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ApiState) {
                ApiState state = (ApiState) other;
                if (this.success == state.success && Intrinsics.areEqual(this.data, state.data) && Intrinsics.areEqual(this.error, state.error))
                    return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields with multiplier 31. With success true and both data and error null, the
        // result is (1*31+0)*31+0 = 961; with success false and both null it is 0.
        int result = (this.success ? 1 : 0) * 31;
        result = (result + (this.data != null ? this.data.hashCode() : 0)) * 31;
        return result + (this.error != null ? this.error.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ApiState(success=");
        builder.append(this.success);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(")");
        return builder.toString();
    }
}
