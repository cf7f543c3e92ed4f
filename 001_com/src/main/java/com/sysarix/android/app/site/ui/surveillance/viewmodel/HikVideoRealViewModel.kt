/*
 * A subclass that adds nothing to its base's shared state and token logic.
 */
package com.sysarix.android.app.site.ui.surveillance.viewmodel

import android.app.Application

class HikVideoRealViewModel(application: Application) : BaseHikViewModel(application) {

}
