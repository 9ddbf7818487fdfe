/*
 * Holds the flags shared by path segment values, derived from a defaults mask at construction.
 */
package graphics.path;

/**
 * Base of the path segment value classes. The mask marks the arguments left at their defaults:
 * bit 0 isCurve, bit 1 isQuad (both false by default).
 */
public abstract class PathCommand {
    public final boolean isCurve;
    public final boolean isQuad;

    protected PathCommand(int mask, boolean isCurve) {
        // isCurve is true only when bit 0 is clear and the argument is true: mask 0 with true
        // gives true, while mask 1 gives false whatever is passed.
        this.isCurve = (mask & 1) == 0 && isCurve;
        this.isQuad = false;
    }
}
