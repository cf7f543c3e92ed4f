package com.sysarix.kuasheng.biz.debugtool

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Des:提供给开发者使用的调试注解
 *
 * 1.方法上的注解且必须实现以Context为入参: 方法为可调用的,点击生效
 *   @KyDebug(desc = "描述信息", name = "方法名称")
 * 2.非注解且方法无入参,返回 String: 名称,该方法自动执行
 */


@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class KyDebug(val desc: String, val name: String)
