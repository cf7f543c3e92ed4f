package com.tencent.wemeet.module.caption.activity
