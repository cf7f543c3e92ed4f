package com.tencent.wemeet.sdk.util
