package com.sysarix.kuasheng.biz.splash.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysarix.kuasheng.biz.splash.net.api.SplashRepository

/**
 * Makes the advert screen's [SplashViewModel] with the splash gateway repository.
 */
class SplashViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SplashViewModel(SplashRepository()) as T
    }
}
