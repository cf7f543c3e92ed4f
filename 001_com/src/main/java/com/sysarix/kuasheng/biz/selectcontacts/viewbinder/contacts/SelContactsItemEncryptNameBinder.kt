/*
 * Shows a contact's name in a selectable row, optionally masking one character of it before
 * display. Checkbox and click handling come from SelContactsItemOptBinder, and only the name text
 * is replaced here. The mask flag is fixed at construction, so one binder instance masks either
 * every row or none.
 */
package com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts

import android.text.TextUtils
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsItemBinding

class SelContactsItemEncryptNameBinder(
    /**
     *  是否加密姓名
     */
    private val isEncryptName: Boolean
) : SelContactsItemOptBinder() {

    override fun setName(binding: ItemSelContactsItemBinding, item: ContactItem, position: Int) {
        // A null employeeName leaves the text null in both branches.
        binding.tvName.text = if (isEncryptName) {
            item.employeeName?.let { getEncryptUserName(it) }
        } else {
            item.employeeName
        }
    }


    /**
     * 加密姓名
     */
    private fun getEncryptUserName(employeeName: String): String {
        return try {
            var encryptName = employeeName
            if (!TextUtils.isEmpty(encryptName)) {
                val replaceName = StringBuilder(employeeName)
                //昵称-工号
                if (employeeName.contains("-")) {
                    val nameAndNumList =
                        "-".toRegex().split(employeeName)
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                    // Example: "AB-123" splits into two parts, so start is 1 and the result is
                    // "A*-123". "AB-123-X" has three parts, so start is 2+2=4 and the result is
                    // "AB-1*3-X".
                    val start = if (nameAndNumList.size > 2) nameAndNumList[0].length + 2 else 1
                    encryptName = replaceName.replace(start, start + 1, "*").toString()
                    //昵称-工号-部门
                } else {
                    // Without a dash the second character is masked, so "Alice" becomes "A*ice".
                    encryptName = replaceName.replace(1, 2, "*").toString()
                }
            }
            encryptName
        } catch (e: Exception) {
            // Any exception during the replacement falls back to the unmasked name.
            e.printStackTrace()
            employeeName
        }
    }

}
