// Stand-in for Android-PickerView's (bigkoo, not served) picker options, by the R8-renamed names the tree calls
// (com.bigkoo.pickerview.c.a): which wheels show (i: year, month, day, hour, minute, second), cyclic (o), the range
// (k to l), the date shown (j), and two flags held as given (X, W).
package com.bigkoo.pickerview.c;

import android.content.Context;

import com.bigkoo.pickerview.d.d;

import java.util.Calendar;

public class a {

    public final Context context;
    public final d timeSelectListener;
    public boolean[] i = new boolean[] {true, true, true, false, false, false};
    public Calendar j;
    public Calendar k;
    public Calendar l;
    public boolean o;
    public boolean W;
    public boolean X;

    public a(Context context, d timeSelectListener) {
        this.context = context;
        this.timeSelectListener = timeSelectListener;
    }
}
