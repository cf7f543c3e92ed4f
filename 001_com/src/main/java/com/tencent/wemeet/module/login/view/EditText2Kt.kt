package com.tencent.wemeet.module.login.view
