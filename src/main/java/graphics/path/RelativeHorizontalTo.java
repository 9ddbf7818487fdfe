/*
 * Immutable relative horizontal line command holding one offset, dx, which alone decides equality
 * and hashing.
 */
package graphics.path;

/**
 * Horizontal relative line.
 */
public final class RelativeHorizontalTo extends PathCommand {
    public final float dx;

    public RelativeHorizontalTo(float dx) {
        // Passes (3, false) like the other line commands, unlike the (2, true) used by the curves.
        super(3, false);
        this.dx = dx;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeHorizontalTo)) return false;
        RelativeHorizontalTo that = (RelativeHorizontalTo) other;
        return Float.compare(dx, that.dx) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(dx);
    }

    @Override
    public String toString() {
        return "RelativeHorizontalTo(dx=" + dx + ')';
    }
}
