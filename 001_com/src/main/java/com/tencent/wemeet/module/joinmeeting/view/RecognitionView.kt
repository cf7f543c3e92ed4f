package com.tencent.wemeet.module.joinmeeting.view
