package com.tencent.wemeet.sdk.sharing.impl
