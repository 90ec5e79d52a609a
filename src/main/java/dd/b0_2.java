package dd;

/**
 * A byte string kept in segments; the directory holds each segment's cumulative end offset.
 */
public final class b0_2 {
    public final byte[][] v;
    public final int[] w;

    public b0_2(byte[][] segments, int[] directory) {
        this.v = segments;
        this.w = directory;
    }
}
