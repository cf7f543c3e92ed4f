package com.tencent.wemeet.tmsdk.util.logger
