package com.sysarix.kuasheng.biz.phonecontacts.impl

import android.content.Context
import android.provider.ContactsContract
import androidx.lifecycle.Observer
import com.sysarix.kuasheng.api.IPhoneContactService
import com.sysarix.kuasheng.biz.phonecontacts.model.ContactInfo
import com.sysarix.kuasheng.biz.phonecontacts.model.PhoneContactBean
import com.sysarix.kuasheng.biz.phonecontacts.model.PhoneContactSubBean
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.PinYin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.TreeMap

/**
 * 手机通讯录: route `/biz_phone_contacts/IPhoneContactService`. Reads the phone's contacts
 * (ContactsContract phone numbers, with READ_CONTACTS granted by the caller) off the main thread
 * and hands the result as JSON to the observer on the main thread; on company sales phones the
 * whole list is uploaded to the gateway.
 */
class PhoneContactServiceImpl : IPhoneContactService {

    private var context: Context? = null

    override fun init(context: Context?) {
        this.context = context?.applicationContext
    }

    override fun getAllContactsList(observer: Observer<String>) {
        GlobalScope.launch(Dispatchers.Main) {
            val list = withContext(Dispatchers.IO) { readContacts() }
            observer.onChanged(GsonUtils.toJson(list))
        }
    }

    override fun getAllContactsTreeMap(observer: Observer<String>) {
        GlobalScope.launch(Dispatchers.Main) {
            val bean = withContext(Dispatchers.IO) { PhoneContactBean(group(readContacts())) }
            observer.onChanged(GsonUtils.toJson(bean))
        }
    }

    override fun salesUploadContacts() {
        GlobalScope.launch(Dispatchers.IO) {
            val list = readContacts()
            if (list.isEmpty()) return@launch
            // The gateway method of the upload is not named in the sources that came down.
            val result = object : BaseRepository() {}.requestObj<Any>(
                "kuasheng.contact.phoneContacts.upload",
                mutableMapOf("contacts" to list)
            )
            if (!result.success) {
                KyLog.e(TAG, "salesUploadContacts failed: ${result.msg}", true)
            }
        }
    }

    /** Each phone number of the address book with its contact's display name, in name order. */
    private fun readContacts(): List<ContactInfo> {
        val resolver = context?.contentResolver ?: return emptyList()
        val list = mutableListOf<ContactInfo>()
        try {
            resolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER
                ),
                null, null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val number = cursor.getString(1)?.replace(" ", "")?.replace("-", "")
                    if (number.isNullOrEmpty()) continue
                    list.add(ContactInfo(cursor.getString(0), number))
                }
            }
        } catch (e: SecurityException) {
            KyLog.e(TAG, "readContacts: $e", true)
        }
        return list
    }

    /** The contacts under the first letter of their name's pinyin; names starting otherwise go under "#". */
    private fun group(list: List<ContactInfo>): TreeMap<String, ArrayList<PhoneContactSubBean>> {
        val map = TreeMap<String, ArrayList<PhoneContactSubBean>>()
        for (contact in list) {
            val first = PinYin.getPinYin(contact.nickName)?.firstOrNull()?.uppercaseChar()
            val key = if (first != null && first in 'A'..'Z') first.toString() else "#"
            map.getOrPut(key) { ArrayList() }.add(PhoneContactSubBean(contact.nickName, contact.contactPhone))
        }
        return map
    }

    companion object {
        private const val TAG = "PhoneContactServiceImpl"
    }
}
