/*
 * Immutable path command storing two absolute points, x1/y1 and x2/y2, with value equality over
 * all four coordinates.
 */
package graphics.path;

/**
 * Reflective curve-to path command with absolute coordinates.
 */
public final class ReflectiveCurveTo extends PathCommand {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public ReflectiveCurveTo(float x1, float y1, float x2, float y2) {
        // Passes the same (2, true) pair as the other curve commands, while the line commands pass
        // (3, false).
        super(2, true);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReflectiveCurveTo)) return false;
        ReflectiveCurveTo that = (ReflectiveCurveTo) other;
        // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as unequal to -0.0f. This
        // matches Float.hashCode, so equal objects always share a hash.
        if (Float.compare(x1, that.x1) != 0) return false;
        if (Float.compare(y1, that.y1) != 0) return false;
        if (Float.compare(x2, that.x2) != 0) return false;
        return Float.compare(y2, that.y2) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(x1);
        result = 31 * result + Float.hashCode(y1);
        result = 31 * result + Float.hashCode(x2);
        return 31 * result + Float.hashCode(y2);
    }

    @Override
    public String toString() {
        return "ReflectiveCurveTo(x1=" + x1 + ", y1=" + y1 + ", x2=" + x2 + ", y2=" + y2 + ')';
    }
}
