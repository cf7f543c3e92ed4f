/*
 * An event carrying one mutable Variant.Map named user, which can be reassigned.
 */
package com.tencent.wemeet.sdk.event

import com.tencent.wemeet.sdk.appcommon.Variant

class BigViewChangeEvent(var user: Variant.Map)
