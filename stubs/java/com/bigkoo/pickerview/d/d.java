// Stand-in for Android-PickerView's (bigkoo, not served) time select listener, by the R8-renamed name the tree calls
// (com.bigkoo.pickerview.d.d): answered with the date picked.
package com.bigkoo.pickerview.d;

import java.util.Date;

public interface d {

    void a(Date date);
}
