/*
 * Tracks which contacts, teams, departments and organizations the user has picked while selecting
 * contacts, with one selection session per screen flow kept on a stack. Whichever session is on
 * top is current, and every accessor, mutation and observer registration goes through `cookie` to
 * reach it. A session becomes current when `init` pushes it and stops being current when `destroy`
 * removes it. Additions first pass a selection-limit check, then `opt` routes each item by type to
 * its own map and to the shared `allBuckets`, using type-prefixed keys. Observers are notified
 * once per single change, or once per batch in `optAll`.
 */
package com.sysarix.kuasheng.biz.selectcontacts.helper

import android.app.Activity
import androidx.annotation.MainThread
import com.sysarix.kuasheng.api.SelectOption
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptNodeItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.OrganizationBean
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.getKey
import com.sysarix.kuasheng.biz.selectcontacts.data.item.SelContactsSession
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import java.lang.ref.SoftReference
import java.util.ArrayList
import java.util.Stack

/**
 * 通讯录管理类
 */
object SelectContactsManager {

  /**
   * Each `init` pushes a session, so the most recently created session that is still alive is the
   * one every call works on.
   */
  private val cookieStack = Stack<SelContactsSession>()

  /**
   * 创建本次通信录选择生命周期
   */
  @MainThread
  fun init(option: SelectOption): SelContactsSession {
    // The new session becomes current as soon as it is pushed, and stays current until a later
    // `init` or its own `destroy`.
    return SelContactsSession(option)
      .also {
        KyLog.d("sel_manager", "init${it.hashCode()}")
        cookieStack.push(it)
      }
  }

  @MainThread
  fun destroy(cookie: SelContactsSession) {
    // Removes the given session wherever it sits in the stack, so destroying a session that is not
    // on top leaves the current one unchanged.
    cookieStack.remove(cookie)
  }

  @MainThread
  fun clear() {
    cookie.clear()
  }

  // Falls back to a fresh session (and logs a stack trace) when no session was initialised
  val cookie: SelContactsSession
    get(): SelContactsSession {
      // On a `Stack`, `lastOrNull` returns the top element. The fallback session is never pushed,
      // so each access without a session yields a separate, unkept session. The exception is
      // thrown and caught only so its stack trace is printed.
      return cookieStack.lastOrNull() ?: SelContactsSession(SelectOption.formNormal()).also {
        try {
          throw Exception("SelContactsSession err")
        } catch (e: Throwable) {
          e.printStackTrace()
        }
      }
    }

  /**
   * Each of these getters re-reads `cookie`, so a map fetched here keeps pointing at the old
   * session's data after another `init` or `destroy`.
   */
  val option: SelectOption get() = cookie.option
  val deptHelper get() = cookie.deptTreeHelper
  val actionMap get() = cookie.actionMap
  val disableMap get() = cookie.disablesMap
  val selectedMap get() = cookie.selectedMap
  val allBuckets get() = cookie.allBuckets.values
  val contacts: Map<String, ContactItem> get() = cookie.contacts
  val teams get() = cookie.teams
  val departments: Map<String, DeptNodeItem> get() = cookie.departments
  val organizations: Map<String, OrganizationBean> get() = cookie.organizations
  val navigations: Map<String, SoftReference<Activity>> get() = cookie.navigations
  val confirmWrap get() = cookie.confirmWrap
  val departmentCache get() = cookie.departmentCache

  @MainThread
  fun putNavigation(key: String, activity: Activity) {
    // A soft reference lets the activity be collected under memory pressure, so readers must
    // handle `get()` returning null.
    cookie.navigations[key] = SoftReference<Activity>(activity)
  }

  @MainThread
  fun removeNavigation(key: String, activity: Activity) {
    cookie.navigations.run {
      // Removes the entry only if it still refers to this activity, so an older screen finishing
      // does not drop a newer one registered under the same key.
      if (this[key]?.get() == activity) {
        this.remove(key)
      }
    }
  }

  private fun isOverLimit(addCount: Int): Boolean {
    // Counts items of every type. With a limit of 50 and 49 selected, adding 1 gives 50 and
    // passes, while adding 2 gives 51 and shows the warning.
    if (allBuckets.size + addCount > (option.selectLimit)) {
      ToastUtil.showWarn(option.limitTipsTxt ?: "人数已达上限${option.selectLimit}人，无法继续添加")
      return true
    }
    return false
  }

  @MainThread
  fun put(item: SelContactItem): Boolean {
    // The limit applies only to items not already selected; re-adding an existing item skips the
    // check and `opt` then returns false.
    if (!has(item)) {
      if (isOverLimit(addCount = 1)) {
        return false
      }
    }
    return opt(SelContactsChange.Add, item)
  }

  @MainThread
  fun remove(item: SelContactItem): Boolean {
    return opt(SelContactsChange.Remove, item)
  }

  @MainThread
  fun putAll(
    items: Collection<SelContactItem>,
    notify: Boolean = true
  ) {
    // Only new, non-disabled `ContactItem`s count toward the batch limit. With 3 contacts (1
    // already picked) plus 2 teams, `addCount` is 2.
    val addCount = items.count { !has(it) && it is ContactItem && !isDisable(it) }
    // The batch is all-or-nothing: if it would exceed the limit, none of the items is added.
    if (isOverLimit(addCount)) {
      return
    }
    optAll(SelContactsChange.Add, items, notify)
  }

  @MainThread
  fun removeAll(
    contactItems: Collection<ContactItem>,
    notify: Boolean = true
  ) {
    optAll(SelContactsChange.Remove, contactItems, notify)
  }

  private fun opt(
    type: SelContactsChange,
    item: SelContactItem,
    isNotify: Boolean = true
  ): Boolean {
    return when (item) {
      is ContactItem -> {
        // Contacts are also refused when their `imUserId` is in the disabled or preselected map;
        // the other types have no such check.
        opt(
          type = type,
          item = item,
          map = cookie.contacts,
          key = getKey(item),
          isNotify = isNotify,
          disAction = { c ->
            disableMap.containsKey(c.imUserId?.toString()) || selectedMap.containsKey(c.imUserId?.toString())
          }
        )
      }

      is TeamItem -> {
        opt(
          type = type,
          item = item,
          map = cookie.teams,
          key = getKey(item),
          isNotify = isNotify
        )
      }

      is DeptNodeItem -> {
        opt(
          type = type,
          item = item,
          map = cookie.departments,
          key = getKey(item),
          isNotify = isNotify
        )
      }
      is OrganizationBean -> {
        opt(
          type = type,
          item = item,
          map = cookie.organizations,
          key = getKey(item),
          isNotify = isNotify
        )
      }

      else -> false
    }
  }

  private fun <T : SelContactItem> opt(
    type: SelContactsChange,
    item: T,
    map: MutableMap<String, T>,
    key: String?,
    isNotify: Boolean = true,
    disAction: (T) -> Boolean = { false }
  ): Boolean {
    // An item without an id has no key, so nothing changes and no observer is told.
    if (key == null) return false
    when (type) {
      SelContactsChange.Add -> {
        // Duplicates and refused items return false without notifying, which lets `optAll` leave
        // them out of its batch.
        if (map.containsKey(key) || disAction.invoke(item)) {
          return false
        }
        map[key] = item
        // `allBuckets` shares the prefixed key, so a team and a department with the same id do not
        // overwrite each other.
        cookie.allBuckets[key] = item
      }

      SelContactsChange.Remove -> {
        // Removal does not check presence, so removing an absent item still returns true and
        // notifies observers.
        map.remove(key)
        cookie.allBuckets.remove(key)
      }

      else -> {}
    }
    // `optAll` passes false here and notifies once for the whole batch instead.
    if (isNotify) {
      for (function in cookie.contactSelObservers) {
        function(type, listOf(item))
      }
    }
    return true
  }

  private fun getKey(item: SelContactItem): String? {
    return when (item) {
      is ContactItem -> item.getKey()?.let { "contact_${it}" }
      is TeamItem -> item.teamId?.let { "team_${it}" }
      is DeptNodeItem -> item.departmentId?.let { "dept_${it}" }
      is OrganizationBean -> item.departmentId?.let { "org_${it}" }
      else -> null
    }
  }

  /**
   * The key formats here must match `getKey`. `T` is matched by assignability against the four
   * item types, and the final cast is unchecked.
   */
  inline fun <reified T : SelContactItem> get(id: String?): T? {
    if (id.isNullOrBlank()) return null
    return when {
      ContactItem::class.java.isAssignableFrom(T::class.java) -> {
        contacts["contact_${id}"]
      }

      TeamItem::class.java.isAssignableFrom(T::class.java) -> {
        teams["team_${id}"]
      }

      DeptNodeItem::class.java.isAssignableFrom(T::class.java) -> {
        departments["dept_${id}"]
      }

      OrganizationBean::class.java.isAssignableFrom(T::class.java) -> {
        organizations["org_${id}"]
      }

      else -> null
    } as T?
  }

  private fun optAll(
    type: SelContactsChange,
    contactItems: Collection<SelContactItem>,
    notify: Boolean = true
  ) {
    // Collects only the items whose add or remove actually took effect.
    val changedItems = ArrayList<SelContactItem>(contactItems.size)
    val start = System.currentTimeMillis()
    for (item in contactItems) {
      if (opt(type, item, false)) {
        changedItems.add(item)
      }
    }
    // Each observer gets one call with every changed item; if nothing changed, no observer is
    // called.
    if (notify && changedItems.isNotEmpty()) {
      for (function in cookie.contactSelObservers) {
        function(type, changedItems)
      }
    }
    KyLog.d("size:${contactItems.size},${System.currentTimeMillis() - start}")
  }

  @MainThread
  fun removeAll(
    organizations: List<DeptNodeItem>,
    notify: Boolean = true
  ) {
    // Overload for department removal, routed through the same batch path as contacts.
    optAll(SelContactsChange.Remove, organizations, notify)
  }

  fun has(contactItem: SelContactItem): Boolean {
    return when (contactItem) {
      is ContactItem -> {
        contacts.containsKey(getKey(contactItem))
      }

      is TeamItem -> {
        cookie.teams.containsKey(getKey(contactItem))
      }

      is DeptNodeItem -> {
        departments.containsKey(getKey(contactItem))
      }
      is OrganizationBean -> {
        organizations.containsKey(getKey(contactItem))
      }
      else -> false
    }
  }

  fun hasAll(contactItems: Collection<ContactItem>): Boolean {
    // Early exit when there are more items than the selected, disabled and preselected entries
    // combined could cover.
    if (contactItems.size > (contacts.size + disableMap.size + selectedMap.size)) {
      return false
    }
    // Returns true only if at least one item is actually selected. For example, [A disabled, B
    // selected] gives true, while [A disabled] or an empty list gives false.
    var isHasAny = false
    for (item in contactItems) {
      if (disableMap.containsKey(item.imUserId?.toString())) {
        continue
      }
      if (selectedMap.containsKey(item.imUserId?.toString())) {
        continue
      }
      if (contacts.containsKey(getKey(item))) {
        isHasAny = true
      } else return false
    }
    return isHasAny
  }

  fun hasAll1(organizations: Collection<DeptNodeItem>): Boolean {
    // Unlike `hasAll`, an empty collection returns true here.
    if (organizations.size > departments.size) {
      return false
    }
    for (organization in organizations) {
      if (!departments.containsKey(getKey(organization))) {
        return false
      }
    }
    return true
  }

  fun observeContactsChange(
    observer: (SelContactsChange, List<SelContactItem>) -> Unit,
    isRegister: Boolean
  ) {
    // Observers live on the current session. Removal matches by equality, so the same lambda
    // instance must be passed while that session is still on top.
    if (isRegister) {
      cookie.contactSelObservers.add(observer)
    } else {
      cookie.contactSelObservers.remove(observer)
    }
  }

  fun isDisable(item: ContactItem): Boolean {
    // Preselected contacts count as disabled too, which is why `putAll` and `opt` skip them.
    if (disableMap.containsKey(item.imUserId?.toString())) return true
    if (selectedMap.containsKey(item.imUserId?.toString())) return true
    return false
  }

  fun isEmpty(): Boolean {
    // Checks selections of every type, not just contacts.
    return allBuckets.isEmpty()
  }
}
