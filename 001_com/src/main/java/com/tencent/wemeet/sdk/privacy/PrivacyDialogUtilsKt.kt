package com.tencent.wemeet.sdk.privacy
