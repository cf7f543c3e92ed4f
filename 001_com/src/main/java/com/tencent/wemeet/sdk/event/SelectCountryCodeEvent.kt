/*
 * Holds one CountryModel in a reassignable property for whoever receives this event.
 */
package com.tencent.wemeet.sdk.event

import com.tencent.wemeet.sdk.meeting.inmeeting.view.countrylist.CountryModel

class SelectCountryCodeEvent(var countryModel: CountryModel)
