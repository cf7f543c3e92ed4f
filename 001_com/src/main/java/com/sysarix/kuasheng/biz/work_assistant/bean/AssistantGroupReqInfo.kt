/*
 * Empty class with no fields or methods.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean

class AssistantGroupReqInfo {

}
