/*
 * Immutable relative line command holding an offset pair dx/dy, with equality and hashing over
 * both.
 */
package graphics.path;

/**
 * Relative line segment.
 */
public final class RelativeLineTo extends PathCommand {
    public final float dx;
    public final float dy;

    public RelativeLineTo(float dx, float dy) {
        super(3, false);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeLineTo)) return false;
        RelativeLineTo that = (RelativeLineTo) other;
        // Float.compare makes NaN equal to itself and keeps 0.0f and -0.0f apart, consistent with
        // Float.hashCode.
        if (Float.compare(dx, that.dx) != 0) return false;
        return Float.compare(dy, that.dy) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(dx);
        // For example, dx=0 and dy=0 hash to 0.
        return 31 * result + Float.hashCode(dy);
    }

    @Override
    public String toString() {
        return "RelativeLineTo(dx=" + dx + ", dy=" + dy + ')';
    }
}
