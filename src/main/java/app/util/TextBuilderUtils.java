package app.util;

/**
 * Text helpers shared by the screens.
 */
public final class TextBuilderUtils {

    private TextBuilderUtils() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
