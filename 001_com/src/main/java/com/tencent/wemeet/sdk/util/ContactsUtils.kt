/*
 * Launches the system contact picker and, when its result returns, turns the picked contact into a
 * phone number and display name. selectContact starts the pick under a request id. The activity's
 * result code and intent are then wrapped in SelectContactParam and passed to
 * onSelectContactForResult. That method calls back with null at once for a non-OK result, a null
 * intent or a null data URI. Otherwise a coroutine on the given scope reads the contact id from
 * the picked URI, queries the phone rows for that id, and delivers the ContactDetail, or null on
 * an exception, on Dispatchers.Main.
 */
package com.tencent.wemeet.sdk.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ContactsUtils {

    /**
     * Carries what onSelectContactForResult needs from the activity result: the scope that runs
     * the queries, the activity whose contentResolver is queried, the result code and intent,
     * whether spaces are stripped from the number, and the callback that receives the detail or
     * null.
     */
    data class SelectContactParam(
        val scope: CoroutineScope,
        val activity: Activity,
        val resultCode: Int,
        val intent: Intent?,
        val trimBlankInPhone: Boolean,
        val callback: (ContactsUtils.ContactDetail?) -> Unit
    )

    fun selectContact(activity: Activity, requestActionId: Int) {
        val pickContacts = Intent(Intent.ACTION_PICK)
        pickContacts.type = ContactsContract.Contacts.CONTENT_TYPE

        try {
            // The result comes back to this activity under requestActionId, and its code and
            // intent are what SelectContactParam carries.
            activity.startActivityForResult(pickContacts, requestActionId)
        } catch (ane: ActivityNotFoundException) {
            // If no app handles the pick intent, the error is only printed and no result follows.
            ane.printStackTrace()
        }
    }

    fun trimBlankInPhone(phone: String): String {
        // Removes only the space character, so "12 34 56" becomes "123456"; tabs and other
        // whitespace stay.
        return phone.replace(" ","")
    }

    fun onSelectContactForResult(params: SelectContactParam) {
        // Each early exit runs the callback synchronously on the calling thread, while the
        // coroutine path switches to Dispatchers.Main first.
        if (params.resultCode != Activity.RESULT_OK) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "result code : ${params.resultCode}", null, "unknown_file", "unknown_method", 0)
            params.callback(null)
            return
        }

        if (params.intent == null) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "intent is null.", null, "unknown_file", "unknown_method", 0)
            params.callback(null)
            return
        }
        val uri = params.intent.data
        LoggerHolder.log(7, LogTag.DEFAULT.name, "get uri : $uri", null, "unknown_file", "unknown_method", 0)
        if (uri == null) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "uri is null.", null, "unknown_file", "unknown_method", 0)
            params.callback(null)
            return
        }

        val trimBlankInPhone = params.trimBlankInPhone

        // Both content queries run on whatever dispatcher the scope uses; only the callback is
        // moved to the main dispatcher.
        params.scope.launch {
            try {
                val contactId = getContactId(params.activity.contentResolver, uri)
                val contactDetail = getContactDetail(params.activity.contentResolver, contactId, trimBlankInPhone)
                withContext(Dispatchers.Main) {
                    params.callback(contactDetail)
                }
            } catch (e: Exception) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "select contact exception: + ${e.message}", null, "unknown_file", "unknown_method", 0)
                withContext(Dispatchers.Main) {
                    params.callback(null)
                }
            }
        }
    }

    /**
     * 获取Contact Id
     * @param contentResolver 内容提供器解析器对象
     * @param contactUri 系统联系人主数据URI
     * @return 返回联系人Id
     */
    private fun getContactId(contentResolver: ContentResolver, contactUri: Uri): String? {
        var contactId: String? = null
        // A null cursor yields null; otherwise only the first row's _ID is read, and a missing
        // column leaves the id null.
        var cursor: Cursor = contentResolver.query(contactUri, null, null, null, null) ?: return null
        cursor.use {
            if (cursor.moveToNext()) {
                val idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID)
                if (idColumn >= 0) {
                    contactId = cursor.getString(idColumn)
                }
            }
        }
        return contactId
    }

    data class ContactDetail(val phone: String, val nickname: String)

    /**
     * 获取联系人详细信息
     * @param contentResolver
     * @param contactId
     * @param trimBlankInPhone
     * @return ContactDetail
     */
    private fun getContactDetail(contentResolver: ContentResolver, contactId: String?, trimBlankInPhone: Boolean): ContactDetail? {
        /**
         * A null id from getContactId ends here, so the callback receives null.
         */
        if (contactId == null) {
            return null
        }
        var detail: ContactDetail? = null
        /**
         * The id is passed as a bound selection argument; if the contact has several numbers, only
         * the first row returned is used.
         */
        var cursor: Cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", arrayOf(contactId), null)
                ?: return null
        cursor.use {
            if (cursor.moveToNext()) {
                // DATA1 holds the number; a missing column gives an empty string rather than null.
                val phoneNumber = with(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1)) {
                    if (this >= 0) {
                        val number: String = cursor.getString(this)
                        val result = if (trimBlankInPhone) {
                            trimBlankInPhone(number)
                        } else {
                            number
                        }
                        LoggerHolder.log(7, LogTag.DEFAULT.name, "contact detail ${detail}", null, "unknown_file", "unknown_method", 0)
                        result
                    } else {
                        ""
                    }
                }
                val nickname = with(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) {
                    if (this >= 0) {
                        cursor.getString(this)
                    } else {
                        ""
                    }
                }
                // detail stays null when the contact has no phone rows.
                detail = ContactDetail(phoneNumber, nickname)
            }
        }
        return detail
    }
}
