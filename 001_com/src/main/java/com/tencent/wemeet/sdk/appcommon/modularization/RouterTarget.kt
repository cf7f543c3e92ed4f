package com.tencent.wemeet.sdk.appcommon.modularization

/** What a router path opens: an activity ([RouterActivityTarget]) or a fragment in its activity ([RouterFragmentTarget]). */
sealed class RouterTarget
