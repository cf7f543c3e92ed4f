package com.tencent.wemeet.module.screenshare.view.whiteboard
