/*
 * Static helpers for vector drawing: a fixed fill-type constant and a colour-filter check.
 */
package graphics.path;

public abstract class VectorUtil {
    public static final int DEFAULT_FILL_TYPE;

    static {
        DEFAULT_FILL_TYPE = 0;
    }

    /**
     * A null value skips the instanceof branch and returns true.
     */
    public static final boolean tintableWithAlphaMask(androidx.compose.ui.graphics.BlendModeColorFilter value) {
        // The parameter is already this type, so the test passes for every non-null value and
        // hands it to the Compose vector helper.
        if (value instanceof androidx.compose.ui.graphics.BlendModeColorFilter) {
            return androidx.compose.ui.graphics.vector.VectorKt.tintableWithAlphaMask(value);
        }
        return value == null;
    }
}
