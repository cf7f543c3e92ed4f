package com.tencent.wemeet.sdk.base
