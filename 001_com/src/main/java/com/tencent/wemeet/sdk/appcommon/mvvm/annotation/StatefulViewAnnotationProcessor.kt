/*
 * Scans a view's public methods by reflection for VMProperty and VMCall annotations and wires each
 * one into a StatefulViewModel. process walks the view's class and its MVVMView superclasses, and
 * processViewAnnotation sends each method to bindProp, which registers a property-change callback,
 * or to bindVMCall, which registers a call handler. Both paths check the method signature while
 * binding and throw IllegalArgumentException, so a bad signature fails at setup rather than at
 * dispatch. At dispatch, convertValue turns incoming Variants into the declared parameter types,
 * and returns turns results back into Variants.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.annotation

import android.view.View
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

object StatefulViewAnnotationProcessor {
    private const val TAG = "StatefulViewAnnotationProcessor"

    fun process(view: View, vm: StatefulViewModel) {
        var c: Class<*>? = view.javaClass
        // walk up the class hierarchy as long as the superclass is still an MVVMView
        while (c != null) {
            // declaredMethods lists only methods declared on c itself, so inherited methods are
            // picked up when the loop reaches their superclass.
            c.declaredMethods.filter {
                (it.modifiers and Modifier.PUBLIC) != 0
            }.forEach {
                processViewAnnotation(view, vm, it)
            }
            c = c.superclass
            // The view's own class is always scanned. A superclass is scanned only while it is
            // still an MVVMView, so the walk stops at the first plain framework ancestor.
            if (c == null || !MVVMView::class.java.isAssignableFrom(c)) {
                break
            }
        }
    }

    private fun processViewAnnotation(view: View, vm: StatefulViewModel, method: Method) {
        // A method carrying both annotations is bound both ways.
        method.getAnnotation(VMProperty::class.java)?.let {
            bindProp(view, vm, it.name, method)
        }

        method.getAnnotation(VMCall::class.java)?.let {
            bindVMCall(view, vm, it.name, method)
        }
    }

    private fun bindVMCall(view: View, vm: StatefulViewModel, name: Int, method: Method) {
        // The cast gives access to viewModelScope for suspend handlers.
        val view = view as MVVMView<*>
        val suspendMethod = method.isSuspend()
        checkVMCallMethodValid(view, vm, name, method, suspendMethod)
        // Validation guarantees exactly one real parameter. For a suspend method, the trailing
        // Continuation comes after it, so first() is still the real one.
        val c = method.parameterTypes.first()
        vm.bindViewModelCall(
            name,
            object : StatefulViewModel.ViewModelCallHandler {
                override fun handleViewModelCall(params: Variant, call: StatefulViewModel.ViewModelCall) {
                    if (!suspendMethod) {
                        returns(call, method.invoke(view, convertValue(params, c)))
                    } else {
                        // The suspend method runs inside the view's viewModelScope. The call is
                        // answered only when the coroutine finishes, after handleViewModelCall has
                        // already returned.
                        view.viewModelScope.launch {
                            returns(call, method.invokeSuspend(view, arrayOf(convertValue(params, c))))
                        }
                    }
                }
            },
        )
    }

    private fun checkVMCallMethodValid(view: MVVMView<*>, vm: StatefulViewModel, name: Int, method: Method, isSuspendMethod: Boolean) {
        val actualParameterCount = method.getActualParameterCount()
        // getActualParameterCount leaves out the Continuation, so suspend fun f(x: Int) counts as
        // one parameter.
        val parameterValid = actualParameterCount == 1 && method.parameterTypes.first().isSupportedType()
        if (!parameterValid) {
            throw IllegalArgumentException("illegal method signature(method must only have one supported parameter): view = $view, name = $name, method = $method, vmType = ${vm.viewModelType}")
        }
        // The return type is not checked for suspend methods, because their compiled form returns
        // Object.
        if (!isSuspendMethod) {
            val returnValid = method.returnType == Unit::class.java || method.returnType.isSupportedType()
            if (!returnValid) {
                throw IllegalArgumentException("illegal method signature(method must return something can be converted to variant): view = $view, name = $name, method = $method, vmType = ${vm.viewModelType}")
            }
        }
    }

    private fun Method.isSuspend(): Boolean {
        // Kotlin compiles a suspend function with a trailing Continuation parameter. Any method
        // whose last parameter is Continuation therefore counts as suspend here.
        return this.parameterTypes.lastOrNull() == Continuation::class.java
    }

    private fun Method.getActualParameterCount(): Int {
        return if (isSuspend()) {
            this.parameterTypes.size - 1
        } else {
            this.parameterTypes.size
        }
    }

    private fun returns(call: StatefulViewModel.ViewModelCall, result: Any?) {
        // Method.invoke yields null for void methods, so both null and Unit become Variant.EMPTY.
        when (result) {
            null -> call.returns(Variant.EMPTY)
            is Unit -> call.returns(Variant.EMPTY)
            is Variant -> call.returns(result)
            is Variant.VariantSubclass -> call.returns(result.variant)
            else -> call.returns(Variant.ofAny(result))
        }
    }

    private fun bindProp(view: View, vm: StatefulViewModel, name: Int, method: Method) {
        if (!isPropMethodParametersValid(method)) {
            throw IllegalArgumentException("view = $view, name = $name, method = $method, vmType = ${vm.viewModelType}")
        }
        val parameterTypes = method.parameterTypes
        // The parameter count decides what is passed: nothing, the new value, or the new value and
        // then the old value.
        when (parameterTypes.size) {
            0 -> {
                bindProp(vm, name, method, view) { _, _ ->
                    method.invoke(view)
                }
            }

            1 -> {
                val c = parameterTypes[0]
                bindProp(vm, name, method, view) { newValue, _ ->
                    method.invoke(
                        view,
                        convertValue(newValue, c),
                    )
                }
            }

            2 -> {
                val c = parameterTypes[0]
                val c2 = parameterTypes[1]
                bindProp(vm, name, method, view) { newValue, oldValue ->
                    method.invoke(
                        view,
                        convertValue(newValue, c),
                        convertValue(oldValue, c2),
                    )
                }
            }

            else -> throw AssertionError("Code Bug")
        }
    }

    private fun bindProp(vm: StatefulViewModel, name: Int, method: Method, view: View, handler: (Variant, Variant) -> Unit) {
        vm.bindProp(name) { newValue, oldValue ->
            try {
                handler(newValue, oldValue)
            } catch (e: Exception) {
                // Method.invoke wraps an exception thrown by the view method in
                // InvocationTargetException. Taking e.cause reports the original exception, and an
                // exception with no cause is passed as is.
                throw PropChangeDispatchException(view, vm.viewModelType, name, method, e.cause ?: e)
            }
        }
    }

    private fun isPropMethodParametersValid(method: Method): Boolean {
        val parameterTypes = method.parameterTypes
        return when (parameterTypes.size) {
            0 -> true
            1 -> parameterTypes[0].isSupportedType()
            2 -> parameterTypes[0].isSupportedType() && parameterTypes[1].isSupportedType()
            else -> false
        }
    }

    private fun Class<*>.isSupportedType(): Boolean {
        // Int::class.java and the other Kotlin primitives resolve to the primitive classes, such
        // as int. A parameter declared as java.lang.Integer is therefore not accepted.
        return this == Int::class.java || this == Boolean::class.java || this == Long::class.java || this == Double::class.java ||
            this == String::class.java || this == Variant.List::class.java || this == Variant.Map::class.java || this == Variant::class.java
    }

    /**
     * Only types accepted by isSupportedType reach this method, because both binding paths
     * validate first. Long parameters are filled through asInteger.
     */
    private fun convertValue(value: Variant, type: Class<*>): Any? {
        return when (type) {
            Int::class.java -> value.asInt()
            Boolean::class.java -> value.asBoolean()
            Long::class.java -> value.asInteger()
            Double::class.java -> value.asDouble()
            String::class.java -> value.asString()
            Variant.List::class.java -> value.asList()
            Variant.Map::class.java -> value.asMap()
            Variant::class.java -> value
            else -> throw AssertionError("code bug")
        }
    }

    /**
     * The current continuation is passed as the trailing argument. If the method suspends, it
     * returns the suspended marker and the result arrives on resumption; otherwise its return
     * value is the result.
     */
    suspend fun Method.invokeSuspend(target: Any?, args: Array<Any?>): Any? = suspendCoroutineUninterceptedOrReturn { cont -> invoke(target, *args, cont) }
}
