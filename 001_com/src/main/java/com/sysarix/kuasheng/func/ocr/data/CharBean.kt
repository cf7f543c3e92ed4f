/*
 * Holds one recognised character with its row index and a selection flag. CharBinder reads the
 * flag to pick the row background.
 */
package com.sysarix.kuasheng.func.ocr.data

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class CharBean(var rowIndex: Int, var char: String?, var isSelected: Boolean = false) :
    BaseModel(), Cloneable {

    /**
     * Returns a shallow field copy made by Object.clone, which implementing Cloneable permits.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        var o: CharBean?
        try {
            o = super.clone() as CharBean
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
            o = null
        }
        return o ?: super.clone()
    }

}
