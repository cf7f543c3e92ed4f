package com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.engine

interface ImageEngine
