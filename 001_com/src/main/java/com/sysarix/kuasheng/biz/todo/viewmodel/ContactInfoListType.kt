/*
 * Gives Gson the full generic type of a contact-info list, for parsing JSON arrays.
 */
package com.sysarix.kuasheng.biz.todo.viewmodel

import com.google.gson.reflect.TypeToken
import com.sysarix.kuasheng.biz.todo.entity.resp.ContactInfoModel

class ContactInfoListType : TypeToken<ArrayList<ContactInfoModel>>()
