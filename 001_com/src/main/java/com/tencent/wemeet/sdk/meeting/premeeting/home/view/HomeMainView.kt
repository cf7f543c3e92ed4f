package com.tencent.wemeet.sdk.meeting.premeeting.home.view
