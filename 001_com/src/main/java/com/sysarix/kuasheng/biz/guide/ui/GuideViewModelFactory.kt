package com.sysarix.kuasheng.biz.guide.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysarix.kuasheng.biz.guide.net.GuideRepository

/**
 * Builds the guide's ViewModel with its repository.
 */
class GuideViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return GuideViewModel(GuideRepository()) as T
    }
}
