/*
 * Holds three fixed sets of account ids (boss, gray-test and developer), filled once in init when
 * the object is first accessed. Callers check membership through the getters.
 */
package com.sysarix.kuasheng.biz.configs

object GlobalSpecialAccountManager {

    private val mBossAccount = HashSet<String>()

    private val mLocalGrayAccount = HashSet<String>()

    private val mDeveloperAccount = HashSet<String>()

    init {
        mBossAccount.add("000888")
        mBossAccount.add("000666")

        // 内测账号
        mLocalGrayAccount.add("068124")
        mLocalGrayAccount.add("155756")
        mLocalGrayAccount.add("092812")
        mLocalGrayAccount.add("533402")
        mLocalGrayAccount.add("113455")
        mLocalGrayAccount.add("173812")
        mLocalGrayAccount.add("645287")
        mLocalGrayAccount.add("633725")
        mLocalGrayAccount.add("647043")
        mLocalGrayAccount.add("627887")
        mLocalGrayAccount.add("341213")
        mLocalGrayAccount.add("626142")
        mLocalGrayAccount.add("627914")
        mLocalGrayAccount.add("198131")
        mLocalGrayAccount.add("629496")
        mLocalGrayAccount.add("628526")
        // Being a HashSet, an id added again, as here, is stored once; membership is unaffected.
        mLocalGrayAccount.add("627887")
        mLocalGrayAccount.add("157905")
        mLocalGrayAccount.add("341213")
        mLocalGrayAccount.add("603657")

        mLocalGrayAccount.add("643159")
        mLocalGrayAccount.add("628527")
        mLocalGrayAccount.add("645289")
        mLocalGrayAccount.add("198129")
        mLocalGrayAccount.add("656269")

        // An id may sit in several sets: every developer id here also appears in the gray set, so
        // a gray-membership check includes them.
        mDeveloperAccount.add("068124")
        mDeveloperAccount.add("656269")
        mDeveloperAccount.add("198129")
        mDeveloperAccount.add("656269")
    }

    /**
     * Each getter returns the backing set itself on every call, typed as a read-only Set, not a
     * copy.
     */
    fun getBossAccount(): Set<String> {
        return mBossAccount
    }

    fun getGrayAccount(): Set<String> {
        return mLocalGrayAccount
    }

    fun getDeveloperAccount(): Set<String> {
        return mDeveloperAccount
    }
}
