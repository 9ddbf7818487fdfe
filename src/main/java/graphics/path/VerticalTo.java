/*
 * Immutable absolute vertical line command holding a target y, which alone decides equality and
 * hashing.
 */
package graphics.path;

/**
 * Vertical line segment.
 */
public final class VerticalTo extends PathCommand {
    public final float y;

    public VerticalTo(float y) {
        // Uses the same (3, false) super arguments as the relative line commands.
        super(3, false);
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VerticalTo)) return false;
        VerticalTo that = (VerticalTo) other;
        return Float.compare(y, that.y) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(y);
    }

    @Override
    public String toString() {
        return "VerticalTo(y=" + y + ')';
    }
}
