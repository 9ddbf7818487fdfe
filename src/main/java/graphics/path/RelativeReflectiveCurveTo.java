/*
 * Immutable relative reflected-curve command holding two offset pairs, dx1/dy1 and dx2/dy2, with
 * value equality over all four.
 */
package graphics.path;

/**
 * Relative reflected curve.
 */
public final class RelativeReflectiveCurveTo extends PathCommand {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeReflectiveCurveTo(float dx1, float dy1, float dx2, float dy2) {
        // Uses the (2, true) super arguments shared by the curve commands rather than the lines'
        // (3, false).
        super(2, true);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeReflectiveCurveTo)) return false;
        RelativeReflectiveCurveTo that = (RelativeReflectiveCurveTo) other;
        // Uses Float.compare rather than ==, so NaN fields compare equal and 0.0f and -0.0f do
        // not, matching the hash.
        if (Float.compare(dx1, that.dx1) != 0) return false;
        if (Float.compare(dy1, that.dy1) != 0) return false;
        if (Float.compare(dx2, that.dx2) != 0) return false;
        return Float.compare(dy2, that.dy2) == 0;
    }

    @Override
    public int hashCode() {
        // Field order matters here: swapping the dx1 and dy1 values generally changes the hash.
        int result = Float.hashCode(dx1);
        result = 31 * result + Float.hashCode(dy1);
        result = 31 * result + Float.hashCode(dx2);
        return 31 * result + Float.hashCode(dy2);
    }

    @Override
    public String toString() {
        return "RelativeReflectiveCurveTo(dx1=" + dx1 + ", dy1=" + dy1 + ", dx2=" + dx2 + ", dy2=" + dy2 + ')';
    }
}
