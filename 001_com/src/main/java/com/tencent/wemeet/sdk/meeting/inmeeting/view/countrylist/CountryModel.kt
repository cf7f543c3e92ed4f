/*
 * Holds a country's name and codes, plus an optional grouping sort letter.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.countrylist

/**
 * Country entity class
 */
class CountryModel(var countryName: String, var showCountryCode: String, var dialCountryCode: String) {
    var sortLetters: String? = null
}
