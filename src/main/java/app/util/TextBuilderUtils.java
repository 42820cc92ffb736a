package app.util;

import galrerio.cloud.app.data.model.TestingResult;

/**
 * Text helpers shared by the screens.
 */
public final class TextBuilderUtils {

    private TextBuilderUtils() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    // The result as a number, as the range checks read it
    public static float numericResult(TestingResult result) {
        return result.getResultValueAsFloat();
    }
}
