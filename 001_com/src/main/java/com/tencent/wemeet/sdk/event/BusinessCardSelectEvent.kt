/*
 * An event carrying a single mutable Variant.Map property named data.
 */
package com.tencent.wemeet.sdk.event

import com.tencent.wemeet.sdk.appcommon.Variant

class BusinessCardSelectEvent(var data: Variant.Map)
