// Stand-in for Android-PickerView's (bigkoo, not served) time picker builder, by the R8-renamed names the tree calls
// (com.bigkoo.pickerview.b.a): holds the options (a) the picker view is built from.
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.d.d;

public class a {

    public com.bigkoo.pickerview.c.a a;

    public a(Context context, d timeSelectListener) {
        a = new com.bigkoo.pickerview.c.a(context, timeSelectListener);
    }
}
