/*
 * An event carrying a mutable Variant.Map named data, which holders may reassign.
 */
package com.tencent.wemeet.sdk.event

import com.tencent.wemeet.sdk.appcommon.Variant

class BusinessCardDetailEvent(var data: Variant.Map)
