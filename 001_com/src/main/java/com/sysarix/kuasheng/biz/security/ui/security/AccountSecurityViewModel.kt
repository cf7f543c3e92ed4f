/*
 * An empty ViewModel that backs the fragment's viewModels delegate.
 */
package com.sysarix.kuasheng.biz.security.ui.security

import androidx.lifecycle.ViewModel

class AccountSecurityViewModel : ViewModel() {
}
