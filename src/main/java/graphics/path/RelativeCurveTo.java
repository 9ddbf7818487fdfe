/*
 * Immutable relative curve command holding three offset pairs, dx1/dy1, dx2/dy2 and dx3/dy3, with
 * equality, hashing and a string form over all six.
 */
package graphics.path;

/**
 * Relative curve-to with deltas for both control points and the end point.
 */
public final class RelativeCurveTo extends PathCommand {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;
    public final float dx3;
    public final float dy3;

    public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        // Uses the same (2, true) super arguments as the other curve commands here.
        super(2, true);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.dx3 = dx3;
        this.dy3 = dy3;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeCurveTo)) return false;
        RelativeCurveTo that = (RelativeCurveTo) other;
        // Compares field by field with Float.compare, so NaN equals NaN and 0.0f differs from
        // -0.0f, in step with Float.hashCode below.
        if (Float.compare(dx1, that.dx1) != 0) return false;
        if (Float.compare(dy1, that.dy1) != 0) return false;
        if (Float.compare(dx2, that.dx2) != 0) return false;
        if (Float.compare(dy2, that.dy2) != 0) return false;
        if (Float.compare(dx3, that.dx3) != 0) return false;
        return Float.compare(dy3, that.dy3) == 0;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold in field order. For example, with only dx1 set to 1.0f, its
        // hash ends up multiplied by 31 five times.
        int result = Float.hashCode(dx1);
        result = 31 * result + Float.hashCode(dy1);
        result = 31 * result + Float.hashCode(dx2);
        result = 31 * result + Float.hashCode(dy2);
        result = 31 * result + Float.hashCode(dx3);
        return 31 * result + Float.hashCode(dy3);
    }

    @Override
    public String toString() {
        return "RelativeCurveTo(dx1=" + dx1 + ", dy1=" + dy1 + ", dx2=" + dx2 + ", dy2=" + dy2 + ", dx3=" + dx3 + ", dy3=" + dy3 + ')';
    }
}
