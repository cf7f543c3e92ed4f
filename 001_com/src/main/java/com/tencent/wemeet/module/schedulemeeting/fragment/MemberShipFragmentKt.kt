package com.tencent.wemeet.module.schedulemeeting.fragment
