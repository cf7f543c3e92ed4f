/*
 * Connects view props to XML attributes in two phases. bindStyleable registers a StyleableBinding
 * in the context while a property is declared, and returns a delegate over that same prop. process
 * then reads the styled attributes and pushes each present value into its registered prop.
 * Bindings registered after a process call are not applied by that call.
 */
package com.tencent.wemeet.sdk.uikit.util

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object StyleableBindingInternals {
    fun <V> bindStyleable(
        bindingContext: StyleableBindingContext,
        id: Int,
        prop: ViewProp<V>,
        propType: Class<V>,
        type: StyleableType
    ): PropDelegate<Any, V> {
        // The unchecked cast lets bindings of any value type share one list; setAttr relies on
        // propType to produce a value of the matching type.
        bindingContext.registerStyleableBinding(
            StyleableBinding(
                id,
                prop as ViewProp<Any>,
                propType,
                type
            )
        )
        return prop.toDelegate()
    }

    fun process(
        androidContext: Context,
        bindingContext: StyleableBindingContext,
        attrs: AttributeSet?,
        defAttrStyle: Int,
        attr: IntArray
    ) {
        // With no XML attributes, nothing is read and every prop keeps its current value.
        if (attrs == null) {
            return
        }

        // binding.index must be a position in this attr array, because hasValue and the getters
        // below index the TypedArray built from it.
        val array = androidContext.obtainStyledAttributes(attrs, attr, defAttrStyle, 0)

        bindingContext.styleableBindings.forEach { binding ->
            if (array.hasValue(binding.index)) {
                binding.setAttr(array)
            }
        }

        array.recycle()
    }

    /**
     * Chooses the TypedArray getter from typeClass first and then from type, comparing against
     * boxed classes. For example, an Int prop bound with the default UNKNOWN type throws here once
     * its attribute is present. The same prop bound as DIMEN receives whole pixels, so 16dp at
     * density 2 gives 32.
     */
    private fun StyleableBinding.setAttr(typedArray: TypedArray) {
        val index = index
        val type = type
        val prop = prop
        val typeClass = typeClass
        val value: Any = when {
            typeClass == Int::class.javaObjectType -> when (type) {
                StyleableType.DIMEN -> typedArray.getDimensionPixelSize(index, 0)
                StyleableType.INTEGER -> typedArray.getInt(index, 0)
                StyleableType.COLOR -> typedArray.getColor(index, 0)
                StyleableType.REF -> typedArray.getResourceId(index, 0)
                else -> throw StyleableBindingException("cannot handle int type $type when binding $this")
            }
            // String and CharSequence, like Boolean below, ignore type, so the default UNKNOWN
            // works for them.
            typeClass == String::class.java ||
                typeClass == CharSequence::class.java -> typedArray.getString(index)
            typeClass == Float::class.javaObjectType -> when (type) {
                StyleableType.FLOAT -> typedArray.getFloat(index, 0f)
                // For Float props, DIMEN gives the unrounded dimension in pixels rather than an
                // int size.
                StyleableType.DIMEN -> typedArray.getDimension(index, 0f)
                else -> throw StyleableBindingException("cannot handle float type $type when binding $this")
            }
            typeClass == Boolean::class.javaObjectType -> typedArray.getBoolean(index, false)
            else -> throw StyleableBindingException("cannot handle type ${typeClass} when binding $this")
        }

        @Suppress("UNCHECKED_CAST")
        prop.value = value

        // Logs each applied value as read back through the prop's getter; for caching props this
        // is the stored value.
        LoggerHolder.log(
            7,
            LogTag.DEFAULT.name,
            "apply: index = $index, type = $type, value = ${prop.value}",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
    }
}
