/*
 * Immutable relative vertical line command holding one offset, dy, which alone decides equality
 * and hashing.
 */
package graphics.path;

/**
 * Vertical relative line.
 */
public final class RelativeVerticalTo extends PathCommand {
    public final float dy;

    public RelativeVerticalTo(float dy) {
        super(3, false);
        this.dy = dy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeVerticalTo)) return false;
        RelativeVerticalTo that = (RelativeVerticalTo) other;
        // Float.compare, so a NaN offset still equals itself and -0.0f differs from 0.0f.
        return Float.compare(dy, that.dy) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(dy);
    }

    @Override
    public String toString() {
        return "RelativeVerticalTo(dy=" + dy + ')';
    }
}
