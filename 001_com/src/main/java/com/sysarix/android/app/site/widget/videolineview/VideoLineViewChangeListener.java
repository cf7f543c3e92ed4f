/*
 * Callback that receives the current time whenever a VideoLineView changes.
 */
package com.sysarix.android.app.site.widget.videolineview;

import java.util.Date;

public interface VideoLineViewChangeListener {

    void onChange(Date currentTime,VideoLineView videoLineView);
}
