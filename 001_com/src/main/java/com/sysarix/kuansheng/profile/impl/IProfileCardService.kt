/*
 * Declares an interface with no members, so it only names a type.
 */
package com.sysarix.kuansheng.profile.impl

interface IProfileCardService
