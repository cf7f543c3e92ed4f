/*
 * Declares an empty class with no members or behavior.
 */
package com.tencent.wemeet.df.loader

class ModuleDexLoader
