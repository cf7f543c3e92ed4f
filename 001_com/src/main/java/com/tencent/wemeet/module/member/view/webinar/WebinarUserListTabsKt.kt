package com.tencent.wemeet.module.member.view.webinar
