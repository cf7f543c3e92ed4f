package com.galravio.bysk.G726;

/**
 * State of a G.726 ADPCM decoder (ITU-T G.726, as in its reference implementation).
 */
public class G726_state_s {
    int yl = 34816;
    int yu = 544;
    int dms;
    int dml;
    int ap;
    final int[] a = new int[2];
    final int[] b = new int[6];
    final int[] pk = new int[2];
    final int[] dq = {32, 32, 32, 32, 32, 32};
    final int[] sr = {32, 32};
    int td;
}
