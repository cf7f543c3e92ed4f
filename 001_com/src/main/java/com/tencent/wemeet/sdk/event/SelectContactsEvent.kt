/*
 * Carries a contacts Variant.Map in a reassignable property.
 */
package com.tencent.wemeet.sdk.event

import com.tencent.wemeet.sdk.appcommon.Variant

class SelectContactsEvent(var contacts: Variant.Map)
