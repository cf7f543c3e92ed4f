/*
 * Supplies a singleton no-argument callback whose invocation has no effect.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

/**
 * 空回调，调用时不做任何处理。
 */
internal object ProfileCardSplittingNoOpCallback : () -> Unit {
    override fun invoke() {}
}
