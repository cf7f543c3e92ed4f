package com.sysarix.kuasheng.biz.reactnative.bean

/** One entry of the lookup.json asset, kept with all the fields the asset gives it. */
class LookModel : HashMap<String, Any?>()
