package im.yixin.b.qiye.common.util.image;

public class SampleSizeHelper {
    /** the largest power of two not above the scale, as the decoder rounds a sample size; 1 at least */
    public static int toSampleSize(int scale) {
        int size = 1;
        while (size * 2 <= scale) {
            size *= 2;
        }
        return size;
    }
}
