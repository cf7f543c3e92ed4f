/*
 * An empty ViewModel for location selection that holds no state or logic.
 */
package com.sysarix.kuasheng.func.map.ui.locationselect

import androidx.lifecycle.ViewModel

class LocationSelectViewModel : ViewModel()
