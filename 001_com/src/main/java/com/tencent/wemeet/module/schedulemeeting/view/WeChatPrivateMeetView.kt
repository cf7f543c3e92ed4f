package com.tencent.wemeet.module.schedulemeeting.view
