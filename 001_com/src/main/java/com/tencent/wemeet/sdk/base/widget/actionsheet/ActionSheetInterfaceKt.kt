package com.tencent.wemeet.sdk.base.widget.actionsheet
