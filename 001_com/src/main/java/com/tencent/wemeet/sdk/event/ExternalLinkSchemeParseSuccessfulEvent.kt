/*
 * An event carrying a mutable Variant.Map property named value.
 */
package com.tencent.wemeet.sdk.event

import com.tencent.wemeet.sdk.appcommon.Variant

class ExternalLinkSchemeParseSuccessfulEvent(var value: Variant.Map)
