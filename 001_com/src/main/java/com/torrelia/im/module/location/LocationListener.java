package com.torrelia.im.module.location;

import com.baidu.location.BDLocation;

public interface LocationListener {
    void onLocation(BDLocation location);
}
