package com.sysarix.kuasheng.biz.h5.upload

import com.sysarix.kuasheng.common.ui.model.BaseModel

import java.util.LinkedHashMap

/**
 *    desc:用户行为上报实体类-WebApp自定义事件id
 *
[
{
"id": "report_type",
"name": "上报对象类型",
"desc": "上报对象类型 H5应用or轻应用"
},
{
"id": "kuasheng_small_routine",
"name": "快盛轻应用",
"desc": "上报target=App的快盛轻应用名称"
},
{
"id": "h5_application_address",
"name": "H5应用地址",
"desc": "上报target=H5的H5地址HostAdress"
},
{
"id": "menu_id",
"name": "快盛轻应用ID",
"desc": "上报target=App的 系统userAddin列表接口中的menuId"
},
{
"id": "addin_name",
"name": "addin 组件名称",
"desc": "订阅的addin组件名称"
},
{
"id": "module_version",
"name": "业务活动事件",
"desc": "快盛轻应用业务模块"
},
{
"id": "operating_time",
"name": "操作时间",
"desc": "操作时间"
},
{
"id": "client_type",
"name": "客户端类型",
"desc": "快盛APP对应的客户端类型,固定Android.tranxform Android=>Android、IOS=>iOS、MP=>Overseas"
},
{
"id": "equipment_model",
"name": "设备型号",
"desc": "操作用户手机设备型号"
},
{
"id": "kuasheng_edition",
"name": "快盛版本",
"desc": "快盛APP版本号"
},
{
"id": "operating_system",
"name": "操作系统",
"desc": "用户手机终端操作系统"
},
{
"id": "env_server",
"name": "环境服务地址",
"desc": "当前APP所连接环境名称: API,STG,UAT,DEV"
},
{
"id": "user_id",
"name": "ACS-User ID",
"desc": "ACS中user id"
},
{
"id": "employee_number",
"name": "工号",
"desc": "用户工号"
},
{
"id": "name",
"name": "用户姓名",
"desc": "用户姓名"
},
{
"id": "duty",
"name": "职务",
"desc": "用户角色"
},
{
"id": "duty_id",
"name": "职务ID",
"desc": "职务id"
},
{
"id": "department_id",
"name": "部门ID",
"desc": "职务在所属部门ID"
},
{
"id": "department_name",
"name": "部门",
"desc": "用户部门"
}
]
 *
 */
class WorkAppJsApiUsageItem : BaseModel() {
    /**
     * A LinkedHashMap keeps keys in the order the setters are called, which is the order they
     * appear in the log line.
     */
    var map: MutableMap<String, Any> = LinkedHashMap()

    /**
     * Null becomes an empty string, so report_type is always present once this is called.
     */
    fun reportType(report_type: String?): WorkAppJsApiUsageItem {
        map["report_type"] = report_type ?: ""
        return this
    }

    /**
     * Null is skipped, so the key is absent rather than empty; setters using ?.let all follow this
     * rule.
     */
    fun kuashengSmallRoutine(kuasheng_small_routine: String?): WorkAppJsApiUsageItem {
        kuasheng_small_routine?.let { map["kuasheng_small_routine"] = it }
        return this
    }

    fun h5ApplicationAddress(h5_application_address: String?): WorkAppJsApiUsageItem {
        h5_application_address?.let { map["h5_application_address"] = it }
        return this
    }

    /**
     * product_line is written to the map but is not among the documented ids above.
     */
    fun productLine(product_line: String?): WorkAppJsApiUsageItem {
        product_line?.let { map["product_line"] = it }
        return this
    }

    fun menuId(menu_id: String?): WorkAppJsApiUsageItem {
        menu_id?.let { map["menu_id"] = it }
        return this
    }

    fun addinName(addin_name: String?): WorkAppJsApiUsageItem {
        // addin_name, operating_time, client_type and the user fields store "" for null so those
        // keys are always sent.
        map["addin_name"] = addin_name ?: ""
        return this
    }

    fun moduleVersion(module_version: String?): WorkAppJsApiUsageItem {
        module_version?.let { map["module_version"] = it }
        return this
    }

    fun operatingTime(operating_time: String?): WorkAppJsApiUsageItem {
        map["operating_time"] = operating_time ?: ""
        return this
    }

    fun clientType(client_type: String?): WorkAppJsApiUsageItem {
        map["client_type"] = client_type ?: ""
        return this
    }

    fun equipmentModel(equipment_model: String?): WorkAppJsApiUsageItem {
        equipment_model?.let { map["equipment_model"] = it }
        return this
    }

    fun kuashengEdition(kuasheng_edition: String?): WorkAppJsApiUsageItem {
        kuasheng_edition?.let { map["kuasheng_edition"] = it }
        return this
    }

    fun operatingSystem(operating_system: String?): WorkAppJsApiUsageItem {
        operating_system?.let { map["operating_system"] = it }
        return this
    }

    /**
     * Takes a non-null value; the caller always derives one from the environment type.
     */
    fun envServer(env_server: String): WorkAppJsApiUsageItem {
        map["env_server"] = env_server
        return this
    }

    fun userId(user_id: String?): WorkAppJsApiUsageItem {
        map["user_id"] = user_id ?: ""
        return this
    }

    fun employeeNumber(employee_number: String?): WorkAppJsApiUsageItem {
        map["employee_number"] = employee_number ?: ""
        return this
    }

    fun name(name: String?): WorkAppJsApiUsageItem {
        map["name"] = name ?: ""
        return this
    }

    fun duty(duty: String?): WorkAppJsApiUsageItem {
        map["duty"] = duty ?: ""
        return this
    }

    fun dutyId(duty_id: String?): WorkAppJsApiUsageItem {
        map["duty_id"] = duty_id ?: ""
        return this
    }

    fun departmentId(department_id: String?): WorkAppJsApiUsageItem {
        map["department_id"] = department_id ?: ""
        return this
    }

    fun departmentName(department_name: String?): WorkAppJsApiUsageItem {
        map["department_name"] = department_name ?: ""
        return this
    }

    override fun toString(): String {
        return "WorkAppJsApiUsageItem(map=$map)"
    }


}
