package graphics.path;

public abstract class SegmentUtil {
    public static final int NONE;

    static {
        NONE = 0;
        // Reading this field forces initialization of its class.
        int ignored = Y.q_2.h;
    }

    /**
     * A null value skips the instanceof branch and returns true.
     */
    public static final boolean isLineLike(Y.j_2 value) {
        if (value instanceof Y.j_2) {
            return Y.A_2.l(value.c, 5) || Y.A_2.l(value.c, 3);
        }
        return value == null;
    }
}
