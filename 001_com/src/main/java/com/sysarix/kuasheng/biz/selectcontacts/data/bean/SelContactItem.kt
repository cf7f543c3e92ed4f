/*
 * Marker interface with no members; implementing it only tags a type and adds no methods.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

interface SelContactItem
