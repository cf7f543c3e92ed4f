package com.tencent.wemeet.module.settings.view
