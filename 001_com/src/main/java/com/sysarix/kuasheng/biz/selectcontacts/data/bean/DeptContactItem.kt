package com.sysarix.kuasheng.biz.selectcontacts.data.bean

/**
 * 部门
 */
class DeptContactItem : ContactItem()
