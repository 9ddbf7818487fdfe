package graphics.path;

public abstract class SegmentUtil {
    public static final int NONE;

    static {
        NONE = 0;
        // Reading this field forces initialization of its class.
        long ignored = androidx.compose.ui.graphics.vector.VectorKt.getDefaultTintColor();
    }

    /**
     * A null value skips the instanceof branch and returns true.
     */
    public static final boolean isLineLike(androidx.compose.ui.graphics.BlendModeColorFilter value) {
        if (value instanceof androidx.compose.ui.graphics.BlendModeColorFilter) {
            return androidx.compose.ui.graphics.vector.VectorKt.tintableWithAlphaMask(value);
        }
        return value == null;
    }
}
