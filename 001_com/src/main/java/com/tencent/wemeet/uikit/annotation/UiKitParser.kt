/*
 * Builds an instance of a plain config class from a Variant.Map by reflection. fromVariantMap
 * calls the first listed constructor with zero-like placeholder arguments, then walks the declared
 * fields and overwrites those carrying one of four UiKit annotations. Each such field gets the
 * annotation's default or a value read from the map under the annotation's key, converted by
 * ColorLoader or FontLoader or parsed as a float. A field whose declared type does not match its
 * annotation aborts the whole parse with TypeCastException. Fields without these annotations keep
 * the placeholder the constructor received.
 */
package com.tencent.wemeet.uikit.annotation

import android.text.TextUtils
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.uikit.loader.ColorLoader
import com.tencent.wemeet.uikit.loader.FontLoader
import java.lang.reflect.Field

object UiKitParser {
    @JvmStatic
    fun <T> fromVariantMap(
        uiConfig: Variant.Map,
        clazz: Class<T>,
    ): T {
        val valueList = mutableListOf<Any?>()
        // Placeholders from addDefaultValue exist only so the constructor can run; annotated
        // fields are overwritten below.
        clazz.constructors[0].parameterTypes.forEach { clazz ->
            addDefaultValue(clazz, valueList)
        }
        val result = clazz.constructors[0].newInstance(*valueList.toTypedArray())
        clazz.declaredFields.forEach { field ->
            processField(uiConfig, result, field)
        }
        if (!clazz.isAssignableFrom(result.javaClass)) {
            throw IllegalStateException("cannot convert from:$uiConfig to ${clazz.name}, check your data class")
        }
        return result as T
    }

    @JvmStatic
    private fun <T> processField(
        uiConfig: Variant.Map,
        result: T,
        field: Field
    ) {
        // Annotations are checked in a fixed order: color, size, path, text style. Only the first
        // one found is applied, so a field carrying two of them is handled for the first alone.
        val colorAnnotation = field.getAnnotation(UiKitColor::class.java)
        if (colorAnnotation != null) {
            processColorAnnotation(colorAnnotation, uiConfig, result, field)
            return
        }
        val sizeAnnotation = field.getAnnotation(UiKitSize::class.java)
        if (sizeAnnotation != null) {
            processSizeAnnotation(sizeAnnotation, uiConfig, result, field)
            return
        }
        val pathAnnotation = field.getAnnotation(UiKitPath::class.java)
        if (pathAnnotation != null) {
            processPathAnnotation(pathAnnotation, uiConfig, result, field)
            return
        }
        val textStyleAnnotation = field.getAnnotation(UiKitTextStyle::class.java)
        if (textStyleAnnotation != null) {
            processTextStyleAnnotation(textStyleAnnotation, uiConfig, result, field)
        }
    }

    @JvmStatic
    private fun <T> processColorAnnotation(
        colorAnnotation: UiKitColor,
        uiConfig: Variant.Map,
        result: T,
        field: Field
    ) {
        // Colors must land in a primitive int field. When the map lacks the color key, the
        // annotation default is kept even if the opacity key is present.
        checkType(field, java.lang.Integer.TYPE)
        var value = colorAnnotation.defaultValue
        if (TextUtils.isEmpty(colorAnnotation.opacityKey)) {
            //有颜色且没透明度
            if (uiConfig.has(colorAnnotation.colorKey)) {
                value = ColorLoader.loadColor(uiConfig.getString(colorAnnotation.colorKey))
            }
        } else {
            //有颜色有透明度
            if (uiConfig.has(colorAnnotation.colorKey)) {
                val colorStr = uiConfig.getString(colorAnnotation.colorKey)
                // Opacity is a 0..1 fraction scaled to a hex byte, e.g. "0.5" gives 127 then "7f",
                // making "#7f" + "FF0000" = "#7fFF0000". Values below 16/255 are padded with a
                // leading zero so the prefix always has two hex digits.
                val opacityPrefix =
                    (uiConfig.getString(colorAnnotation.opacityKey)
                        .toFloat() * 255).toInt().toString(16).padStart(2, '0')
                // Any "#" in the stored color is stripped so the opacity byte can go in front,
                // turning a six-digit RGB string into the eight-digit ARGB form Color.parseColor
                // accepts.
                val fullColorString = "#$opacityPrefix${colorStr.replace("#", "")}"
                value = ColorLoader.loadColor(fullColorString)
            }
        }

        // setAccessible lets set() write fields that are private.
        if (!field.isAccessible) {
            field.isAccessible = true
        }
        field.set(result, value)
    }

    @JvmStatic
    private fun <T> processSizeAnnotation(
        sizeAnnotation: UiKitSize,
        uiConfig: Variant.Map,
        result: T,
        field: Field
    ) {
        checkType(field, java.lang.Float.TYPE)
        var value = sizeAnnotation.defaultValue
        if (uiConfig.has(sizeAnnotation.key)) {
            // The map stores sizes as strings, and a non-numeric value makes toFloat throw
            // NumberFormatException, which is not caught here.
            value = uiConfig.getString(sizeAnnotation.key).toFloat()
        }
        if (!field.isAccessible) {
            field.isAccessible = true
        }
        field.set(result, value)
    }

    @JvmStatic
    private fun <T> processPathAnnotation(
        pathAnnotation: UiKitPath,
        uiConfig: Variant.Map,
        result: T,
        field: Field
    ) {
        // Path fields must be declared exactly as String, and the map's string is stored with no
        // conversion.
        checkType(field, java.lang.String::class.java)
        var value = pathAnnotation.defaultValue
        if (uiConfig.has(pathAnnotation.key)) {
            value = uiConfig.getString(pathAnnotation.key)
        }
        if (!field.isAccessible) {
            field.isAccessible = true
        }
        field.set(result, value)
    }

    @JvmStatic
    private fun <T> processTextStyleAnnotation(
        textStyleAnnotation: UiKitTextStyle,
        uiConfig: Variant.Map,
        result: T,
        field: Field
    ) {
        checkType(field, java.lang.Integer.TYPE)
        var value = textStyleAnnotation.defaultValue
        if (uiConfig.has(textStyleAnnotation.key)) {
            // The map holds a weight name. For example, "Regular" becomes Typeface.NORMAL, and any
            // other name, such as "Medium", becomes Typeface.BOLD.
            value = FontLoader.loadTextStyle(uiConfig.getString(textStyleAnnotation.key))
        }
        if (!field.isAccessible) {
            field.isAccessible = true
        }
        field.set(result, value)
    }

    @JvmStatic
    private fun checkType(field: Field, clazz: Class<*>) {
        // Identity comparison with the primitive class means a nullable Int? or Float? field,
        // whose type is the boxed class, is rejected.
        if (field.getType() !== clazz) {
            throw TypeCastException("cannot assign $clazz to ${field.type} field is ${field.name}")
        }
    }

    @JvmStatic
    private fun addDefaultValue(clazz: Class<*>, valueList: MutableList<Any?>) {
        // Types other than int, float and String get null.
        if (clazz === java.lang.Integer.TYPE) {
            valueList.add(0)
        } else if (clazz === java.lang.Float.TYPE) {
            valueList.add(0f)
        } else if (clazz === java.lang.String::class.java) {
            valueList.add("")
        } else {
            valueList.add(null)
        }
    }
}
