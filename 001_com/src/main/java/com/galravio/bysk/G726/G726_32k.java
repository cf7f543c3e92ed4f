package com.galravio.bysk.G726;

/**
 * G.726 at 32 kbit/s (4-bit codes) to 16-bit PCM, following the ITU-T reference decoder; BSJ
 * terminals send talk-back audio this way, two codes a byte, low nibble first.
 */
public class G726_32k {
    private static final int[] POWER2 = {1, 2, 4, 8, 0x10, 0x20, 0x40, 0x80, 0x100, 0x200, 0x400, 0x800, 0x1000, 0x2000, 0x4000};
    private static final int[] DQLNTAB = {-2048, 4, 135, 213, 273, 323, 373, 425, 425, 373, 323, 273, 213, 135, 4, -2048};
    private static final int[] WITAB = {-12, 18, 41, 64, 112, 198, 355, 1122, 1122, 355, 198, 112, 64, 41, 18, -12};
    private static final int[] FITAB = {0, 0, 0, 0x200, 0x200, 0x200, 0x600, 0xE00, 0xE00, 0x600, 0x200, 0x200, 0x200, 0, 0, 0};

    public static G726_state_s g726_init() {
        return new G726_state_s();
    }

    /**
     * Decodes in[offset, offset+length) into out as 16-bit little-endian PCM; returns the number
     * of bytes written.
     */
    public static int decoder(G726_state_s state, byte[] out, byte[] in, int offset, int length) {
        int written = 0;
        for (int i = offset; i < offset + length; i++) {
            for (int half = 0; half < 2; half++) {
                if (written + 2 > out.length) {
                    return written;
                }
                int code = half == 0 ? in[i] & 0x0f : (in[i] >> 4) & 0x0f;
                int pcm = Math.max(-32768, Math.min(32767, decode(code, state)));
                out[written++] = (byte) pcm;
                out[written++] = (byte) (pcm >> 8);
            }
        }
        return written;
    }

    private static int decode(int i, G726_state_s s) {
        int sezi = predictorZero(s);
        int sez = sezi >> 1;
        int sei = sezi + predictorPole(s);
        int se = sei >> 1;
        int y = stepSize(s);
        int dq = reconstruct((i & 0x08) != 0, DQLNTAB[i], y);
        int sr = dq < 0 ? se - (dq & 0x3FFF) : se + dq;
        int dqsez = sr - se + sez;
        update(y, WITAB[i] << 5, FITAB[i], dq, sr, dqsez, s);
        return sr << 2;
    }

    private static int quan(int val) {
        int i = 0;
        while (i < POWER2.length && val >= POWER2[i]) i++;
        return i;
    }

    private static int fmult(int an, int srn) {
        int anmag = an > 0 ? an : ((-an) & 0x1FFF);
        int anexp = quan(anmag) - 6;
        int anmant = anmag == 0 ? 32 : anexp >= 0 ? anmag >> anexp : anmag << -anexp;
        int wanexp = anexp + ((srn >> 6) & 0xF) - 13;
        int wanmant = (anmant * (srn & 077) + 0x30) >> 4;
        int retval = wanexp >= 0 ? ((wanmant << wanexp) & 0x7FFF) : (wanmant >> -wanexp);
        return ((short) an ^ (short) srn) < 0 ? -retval : retval;
    }

    private static int predictorZero(G726_state_s s) {
        int sezi = 0;
        for (int i = 0; i < 6; i++) sezi += fmult(s.b[i] >> 2, s.dq[i]);
        return sezi;
    }

    private static int predictorPole(G726_state_s s) {
        return fmult(s.a[1] >> 2, s.sr[1]) + fmult(s.a[0] >> 2, s.sr[0]);
    }

    private static int stepSize(G726_state_s s) {
        if (s.ap >= 256) return s.yu;
        int y = s.yl >> 6;
        int dif = s.yu - y;
        int al = s.ap >> 2;
        if (dif > 0) y += (dif * al) >> 6;
        else if (dif < 0) y += (dif * al + 0x3F) >> 6;
        return y;
    }

    private static int reconstruct(boolean sign, int dqln, int y) {
        int dql = dqln + (y >> 2);
        if (dql < 0) return sign ? -0x8000 : 0;
        int dex = (dql >> 7) & 15;
        int dqt = 128 + (dql & 127);
        int dq = (dqt << 7) >> (14 - dex);
        return sign ? dq - 0x8000 : dq;
    }

    private static int floatOf(int value) {
        if (value == 0) return 0x20;
        int mag = Math.abs(value);
        int exp = quan(mag);
        int f = (exp << 6) + ((mag << 6) >> exp);
        return value > 0 ? f : f - 0x400;
    }

    private static void update(int y, int wi, int fi, int dq, int sr, int dqsez, G726_state_s s) {
        int pk0 = dqsez < 0 ? 1 : 0;
        int mag = dq & 0x7FFF;
        int ylint = s.yl >> 15;
        int ylfrac = (s.yl >> 10) & 0x1F;
        int thr1 = (32 + ylfrac) << ylint;
        int thr2 = ylint > 9 ? 31 << 10 : thr1;
        int dqthr = (thr2 + (thr2 >> 1)) >> 1;
        int tr = s.td == 0 || mag <= dqthr ? 0 : 1;

        s.yu = Math.max(544, Math.min(5120, y + ((wi - y) >> 5)));
        s.yl += s.yu + ((-s.yl) >> 6);

        int a2p = 0;
        if (tr == 1) {
            s.a[0] = s.a[1] = 0;
            for (int i = 0; i < 6; i++) s.b[i] = 0;
        } else {
            int pks1 = pk0 ^ s.pk[0];
            a2p = s.a[1] - (s.a[1] >> 7);
            if (dqsez != 0) {
                int fa1 = pks1 != 0 ? s.a[0] : -s.a[0];
                if (fa1 < -8191) a2p -= 0x100;
                else if (fa1 > 8191) a2p += 0xFF;
                else a2p += fa1 >> 5;
                if ((pk0 ^ s.pk[1]) != 0) {
                    if (a2p <= -12160) a2p = -12288;
                    else if (a2p >= 12416) a2p = 12288;
                    else a2p -= 0x80;
                } else if (a2p <= -12416) a2p = -12288;
                else if (a2p >= 12160) a2p = 12288;
                else a2p += 0x80;
            }
            s.a[1] = a2p;
            s.a[0] -= s.a[0] >> 8;
            if (dqsez != 0) s.a[0] += pks1 == 0 ? 192 : -192;
            int a1ul = 15360 - a2p;
            s.a[0] = Math.max(-a1ul, Math.min(a1ul, s.a[0]));
            for (int i = 0; i < 6; i++) {
                s.b[i] -= s.b[i] >> 8;
                if ((dq & 0x7FFF) != 0) s.b[i] += (dq ^ s.dq[i]) >= 0 ? 128 : -128;
            }
        }
        System.arraycopy(s.dq, 0, s.dq, 1, 5);
        s.dq[0] = mag == 0 ? (dq >= 0 ? 0x20 : 0xFC20 - 0x10000) : floatOf(dq >= 0 ? mag : -mag);
        s.sr[1] = s.sr[0];
        s.sr[0] = sr > -32768 ? floatOf(sr) : 0xFC20 - 0x10000;
        s.pk[1] = s.pk[0];
        s.pk[0] = pk0;
        s.td = tr == 1 ? 0 : (a2p < -11776 ? 1 : 0);
        s.dms += (fi - s.dms) >> 5;
        s.dml += ((fi << 2) - s.dml) >> 7;
        if (tr == 1) s.ap = 256;
        else if (y < 1536 || s.td == 1 || Math.abs((s.dms << 2) - s.dml) >= (s.dml >> 3)) s.ap += (0x200 - s.ap) >> 4;
        else s.ap += (-s.ap) >> 4;
    }
}
