package com.sysarix.kuasheng.func.umanalyse

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils
import com.sysarix.kuasheng.common.kit.executor.KyExecutor
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.uc.crashsdk.export.CrashApi
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash
import com.umeng.umefs.UMEfs

object UmAnalyseManager {
    private const val TAG = "UmAnalyseManager"

    // 是否是测试版本
    private val isDev: Boolean = KvEnvironmentKvUtils.getEnvironmentType().let { it == null || it != 0 }

    // 各端APPKEY
    private val UMAPPKEY: String = if (isDev) "UMENG_APPKEY_DEV_PLACEHOLDER" else "UMENG_APPKEY_PROD_PLACEHOLDER"
    /**
     * Like every value here, this is picked by isDev, which is true for any environment type other
     * than 0, null included: type 0 selects the production values, and 1 or null select the
     * development ones. The two H5 keys reach pages only inside the built scripts, as the QT
     * appKey and the APM pid.
     */
    private val UMAPPKEY_H5_QT: String = if (isDev) "UMENG_H5_QT_APPKEY_DEV_PLACEHOLDER" else "UMENG_H5_QT_APPKEY_PROD_PLACEHOLDER"
    private val UMAPPKEY_H5_APM: String = if (isDev) "UMENG_H5_APM_APPKEY_DEV_PLACEHOLDER" else "UMENG_H5_APM_APPKEY_PROD_PLACEHOLDER"

    private val UM_DOMAIN_QT: String = if (isDev) "log-sdk-uat.example" else "log-sdk.example"
    /**
     * Also bare, with an explicit port in development; it becomes the performance and crash upload
     * URL in initUM and the dsn of the APM script.
     */
    private val UM_DOMAIN_APM: String =
        if (isDev) "apm-uat.example:1443" else "apm.example" // 上报域名

    /**
     * Passed to both preInit and init, so the two phases report the same channel; UMEfs.preInit
     * gets it as well.
     */
    private val CHANNEL: String = if (isDev) "dev" else "prod"

    /**
     * Runs in two phases: the calls before KyExecutor configure and pre-initialise on the caller's
     * thread, then full init and the crash setting run in the executor block. An exception in the
     * synchronous part is logged and swallowed, so app start carries on without analytics and the
     * remaining steps are skipped.
     */
    fun initUM(application: Application) {
        KyLog.i(TAG, "initUM isDev:" + isDev, true)
        try {
            // SDK console logging stays off; this method's own progress goes to KyLog instead.
            UMConfigure.setLogEnabled(false)
            UMConfigure.setCustomDomain("https://$UM_DOMAIN_QT", null)
            // Takes the same key and channel that init receives later inside the executor block.
            UMConfigure.preInit(application, UMAPPKEY, CHANNEL)
            UMEfs.preInit(application, CHANNEL)

            // 配置性能与崩溃数据的上报地址
            UMEfs.setEfsUploadUrl("https://$UM_DOMAIN_APM")
            UMCrash.setCrashUploadUrl("https://$UM_DOMAIN_APM")

            // If KyExecutor runs this later or on another thread, initUM returns before init
            // completes, and exceptions thrown here fall outside the surrounding try.
            KyExecutor.execute(0) {
                UMConfigure.init(
                    application,
                    UMAPPKEY,
                    CHANNEL,
                    UMConfigure.DEVICE_TYPE_PHONE,
                    ""
                )
                // 自定义配置
                val mSettings = Bundle()
                // 崩溃处理后继续调用系统默认的异常处理器
                mSettings.putBoolean(
                    "mCallNativeDefaultHandler",
                    true
                )
                // Applied right after init in the same block, so the crash setting is only pushed
                // once init has returned.
                CrashApi.getInstance().updateCustomInfo(mSettings)
            }
            // Executes on the calling thread just after the block is handed over, so it may run
            // before init inside the block has finished.
            MobclickAgent.setAutoEventEnabled(true)

        } catch (e: Exception) {
            e.printStackTrace()
            // Both a stack trace and a KyLog error are written; nothing is rethrown to the caller.
            KyLog.e(TAG, "initUM e:$e", true)
        }
    }

    /**
     * 友盟 自定义统计 账号信息
     */
    fun setUmAccountProfile(
        context: Context,
        employeeNumber: String,
        workEmployNumber: String,
        nickName: String?,
        departId: Int?,
        departmentName: String?,
        departmentRouter: String?,
        currentEnvironmentString: String?
    ) {
        // Signs the user in under employeeNumber, then sends one profile event and registers the
        // same map as global properties, so later events carry these fields too.
        KyLog.i(TAG, "setUmAccountProfile", true)
        try {
            MobclickAgent.onProfileSignIn(employeeNumber)
            // employeeNumber fills both userid and employee_number; each nullable argument adds
            // its key only when non-null, so no key maps to null.
            val mapUmAccount: MutableMap<String, Any> = HashMap()
            mapUmAccount["userid"] = employeeNumber
            mapUmAccount["employee_number"] = employeeNumber
            mapUmAccount["work_employee_number"] = workEmployNumber
            KyLog.i(
                "setUMAccountProfile",
                "employee_number: $employeeNumber,work_employee_number: $workEmployNumber",
                false
            )
            // Example: with only nickName non-null, the map holds four entries: userid,
            // employee_number, work_employee_number and name.
            currentEnvironmentString?.let { mapUmAccount["env_server"] = it }
            nickName?.let { mapUmAccount["name"] = it }
            departId?.let { mapUmAccount["department_id"] = it }
            departmentName?.let { mapUmAccount["department_name"] = it }
            departmentRouter?.let { mapUmAccount["department_router"] = it }
            // The escaped dollar signs make the event id the literal text $$_user_profile, the
            // same id the QT web script records with aplus.record.
            MobclickAgent.onEventObject(context, "\$\$_user_profile", mapUmAccount)
            // 设置公共属性
            MobclickAgent.registerGlobalProperties(context, mapUmAccount)
        } catch (e: Exception) {
            // Failures are logged and dropped; if a later call throws, the steps before it, such
            // as the sign-in, have already taken effect.
            e.printStackTrace()
            KyLog.e(TAG, "setUMAccountProfile e:$e", true)
        }
    }

    /**
     * 获取qt 收集h5 脚本
     */
    fun getQtH5JS(
        appId: String,
        moduleName: String,
        employeeNumber: String,
        workEmployNumber: String,
        nickName: String,
        duty: String,
        dutyId: Int,
        departId: Int,
        departmentName: String,
        departmentRouter: String,
        currentEnvironmentString: String
    ): String {
        // The id guard checks the id of the loader tag it inserts, so the script does not load
        // twice. Every value taken from the caller
        // goes through jsEscape before it is placed inside single quotes.
        return "if (!document.getElementById('beacon-aplus')) {" +
                "         (function(w, d, s, q, i) {" +
                "           w[q] = w[q] || [];" +
                "           var f = d.getElementsByTagName(s)[0]," +
                "j = d.createElement(s);" +
                "           j.async = true;" +
                "           j.id = 'beacon-aplus';" +
                "           j.src = 'https://cdn.example/sdk/aplus_web_v11_md5_ma6c.js';" +
                "           f.parentNode.insertBefore(j, f);" +
                "          })(window, document, 'script', 'aplus_queue');" +
                "       aplus_queue.push({" +
                "            action: 'aplus.setMetaInfo'," +
                "            arguments: ['appKey', '$UMAPPKEY_H5_QT']" +
                "      });" +
                "      aplus_queue.push({" +
                "            action: 'aplus.setMetaInfo'," +
                "            arguments: ['aplus-rhost-v', '$UM_DOMAIN_QT']" +
                "      });" +
                "      aplus_queue.push({" +
                "              action: 'aplus.setMetaInfo'," +
                "              arguments: ['_user_id', '${jsEscape(employeeNumber)}']" +
                "      });" +
                "      aplus_queue.push({" +
                "              action: 'aplus.setMetaInfo'," +
                "              arguments: ['_user_nick', '${jsEscape(nickName)}']" +
                "      });" +
                "      const user_profile_info = {" +
                "            userid:'${
                    if (StringUtils.isNullOrEmpty(
                            employeeNumber
                        )
                    ) "" else jsEscape(employeeNumber)
                }'," +
                "            employee_number: '${
                    if (StringUtils.isNullOrEmpty(
                            employeeNumber
                        )
                    ) "" else jsEscape(employeeNumber)
                }'," +
                "            workEmployNumber: '${jsEscape(workEmployNumber)}'," +
                "            env_server: '${jsEscape(currentEnvironmentString)}'," +
                "            name: '${jsEscape(nickName)}'," +
                "            duty: '${jsEscape(duty)}'," +
                "            duty_id: '${dutyId}'," +
                "            department_id: '${departId}'," +
                "            department_name: '${jsEscape(departmentName)}'," +
                "            route_department_name: '${jsEscape(departmentRouter)}'," +
                "            h5_module_name: '${jsEscape(moduleName)}'" +
                "        };" +
                "        const gp_info = user_profile_info;" +
                "        aplus_queue.push({" +
                "                action: 'aplus.setMetaInfo'," +
                "                arguments: ['globalproperty', gp_info]" +
                "        });" +
                "       " +
                "        aplus_queue.push({" +
                "                  action:'aplus.record'," +
                "                  arguments:['\$\$_user_profile', 'OTHER', user_profile_info]" +
                "        });" +
                "        aplus_queue.push({" +
                "                action: 'aplus.setMetaInfo'," +
                "                arguments: ['aplus-autotrack-enabled', true]" +
                "        });" +
                "        aplus_queue.push({" +
                "                action: 'aplus.setMetaInfo'," +
                "                arguments: ['aplus-autotrack-config', {" +
                "                        collect_tags: {" +
                "                                li: true," +
                "                                img: true," +
                "                                svg: true," +
                "                                div: true," +
                "                                span: true," +
                "                                path: true," +
                "                                p: true" +
                "                        }," +
                "                        collect_input: true," +
                "                        element_capture_enable:true" +
                "                }]" +
                "        });" +
                "aplus_queue.push({" +
                "            action: 'aplus.setMetaInfo'," +
                "            arguments: ['aplus-dynamicpage', validatePageNameCallback]" +
                "        });" +
                " function validatePageNameCallback(){" +
                "       var orginalUrl = window.location.href;" +
                "       var urlHash = window.location.hash;" +
                "       var modifyUrl = orginalUrl;" +
                "       var appId = '${jsEscape(appId)}';" +
                "       var appName = '${jsEscape(moduleName)}';" +
                "       if (orginalUrl.indexOf('https://kuasheng') === 0 || orginalUrl.indexOf('http://kuasheng') === 0) {" +
                "           urlHash = 'index.html' + urlHash;" +
                "           modifyUrl = '/' + appId + '/' + appName + '/' + urlHash;" +
                "       } else if (orginalUrl.indexOf('https://erp-kuasheng') === 0 || orginalUrl.indexOf('http://erp-kuasheng') === 0) {" +
                "           urlHash = 'index.html' + urlHash;" +
                "           modifyUrl = '/' + appId + '/' + appName + '/' + urlHash;" +
                "       } else if (orginalUrl.indexOf('http') === 0) {" +
                "           modifyUrl = orginalUrl;" +
                "       } else if (orginalUrl.indexOf('file:///') === 0) {" +
                "           urlHash = 'index.html' + urlHash;" +
                "           modifyUrl = '/' + appId + '/' + appName + '/' + urlHash;" +
                "       };" +
                "       return modifyUrl;" +
                "      }" +
                "}"
    }

    /**
     * 获取apm web 收集h5 脚本
     */
    fun getApmH5JS(
        appId: String,
        moduleName: String,
        employeeNumber: String
    ): String {
        // Guarded by the namespace the loader sets, so it runs once per page. Only moduleName and employeeNumber
        // come from the caller and are escaped; appId is accepted but not used.
        return "if (!window._um_apm_namespace) {" +
                "   void (function (e, t, n, a, o, i, m) {" +
                "                                (e._um_apm_namespace = o)," +
                "                                (e[o] =" +
                "                                    e[o] ||" +
                "                                    function () {" +
                "                                    (e[o].q = e[o].q || []).push(arguments);" +
                "                                    })," +
                "                                (e[o].l = e[o].l || +new Date()),                                (i = t.createElement(n)),                                i.setAttribute('crossorigin', ''),                                (i.src = a),                                (m = t.getElementsByTagName(n)[0]),                                m.parentNode.insertBefore(i, m);                            })(window, document, 'script', 'https://g.alicdn.com/jssdk/apm/2.0.10/es5/uapm.iife.js', '_apm');                            _apm('create',{                                pid:'$UMAPPKEY_H5_APM',                                dsn:'https://$UM_DOMAIN_APM',                                pageFilter: { mode: 'ignore', rules: [] },                                tag: '${jsEscape(moduleName)}',                            });                            _apm('set','puid','${jsEscape(employeeNumber)}');                            if (window && window.Vue) {                               window.Vue.config.errorHandler = (err, vm, info) => {                                   window._apm && window._apm('captureException', err)                               }                            };}"
    }

    /**
     * 转义字符串以便放入 JS 字符串字面量
     */
    private fun jsEscape(value: String): String {
        // Walks the string one UTF-16 char at a time into a new builder, so escapes it adds are
        // never escaped again. Surrogate halves lie above space and pass through unchanged,
        // keeping non-BMP text intact. The builder starts at the input length and grows when
        // escapes lengthen the text.
        val sb = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '<', '>', '\u2028', '\u2029' -> sb.append(String.format("\\u%04x", c.code))
                else -> if (c < ' ') sb.append(String.format("\\u%04x", c.code)) else sb.append(c)
            }
        }
        return sb.toString()
    }

    /**
     * Passes the view straight to MobclickAgent with no try/catch, unlike initUM and
     * setUmAccountProfile, so SDK exceptions reach the caller.
     */
    fun ignoreView(view: View) {
        MobclickAgent.ignoreView(view)
    }

    /**
     * Same direct pass-through: eventId and values go to the SDK unchecked, and this method does
     * not merge them with the map registered in setUmAccountProfile.
     */
    fun onEventObject(context: Context, eventId: String, values: Map<String, Any>) {
        MobclickAgent.onEventObject(context, eventId, values)
    }

    /**
     * 获取h5 端自定义请求上报apm 脚本
     */
    fun getCustomApmH5JS(): String {

        // Installs a wrapper over window.ks.request when that exists. The wrapper forwards method,
        // body and headers through ks.callFunc, resolves with the response first, then reports to
        // window._apm if the APM script has loaded. The log uses method as url, fixed type 2 and
        // status 200, and sets rt to now minus headers.timestamp; for example, 1250 minus 1000
        // gives 250, and without a timestamp rt is NaN. Rejections pass on unreported.
        // __APMCUSTOMHTTP is set only after a response is reported, so until then a rerun installs
        // the wrapper again.
        return "if (window.ks && window.ks.request && !window.__APMCUSTOMHTTP) {\n" +
                "    window.ks.request = function (method, body = {}, headers = {}) {\n" +
                "      return new Promise((resolve, reject) => {\n" +
                "          window.ks.callFunc({\n" +
                "            method: 'request',\n" +
                "            params: {\n" +
                "                method,\n" +
                "                body,\n" +
                "                headers\n" +
                "            }\n" +
                "        }).then(resp => {\n" +
                "            resolve(resp)\n" +
                "            try {\n" +
                "              if (window._apm ) {\n" +
                "                let now = Date.now()\n" +
                "                const rt = now - headers.timestamp\n" +
                "                window._apm('sendAPILog', {\n" +
                "                  url: method || '', // 请求地址\n" +
                "                  method: 2, // 请求类型：2=POST\n" +
                "                  rc: 200, // 请求状态\n" +
                "                  rt: rt,\n" +
                "                  traceid: headers.webTraceId || '',\n" +
                "                  req_body: '',\n" +
                "                  req_query: ''\n" +
                "                })\n" +
                "                window.__APMCUSTOMHTTP = true\n" +
                "                console.log('上报apm自定义')\n" +
                "              }\n" +
                "            } catch (error) {\n" +
                "              console.error('【apm自定义上报http错误】:', error)\n" +
                "            }\n" +
                "        }).catch(err => {\n" +
                "            reject(err)\n" +
                "        })\n" +
                "      })\n" +
                "    }\n" +
                "  }"
    }
}
