package com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission
