/*
 * SearchBaseModel subtype carrying one mutable, non-null label string.
 */
package com.sysarix.kuasheng.biz.search.model

class LabelModel(var label: String) :
    SearchBaseModel() {
}
