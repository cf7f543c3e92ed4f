package com.tencent.wemeet.sdk.loginutlis
