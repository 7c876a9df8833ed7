package com.valterel.kahunas.supportingFiles

import android.content.Context
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Helpers shared by the screens, called both as Extensions.f(x) and as x.f().
 */
object Extensions {

    /** The app's version name, empty when the package can't tell it. */
    fun Context.getAppVersion(): String = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

    /** The number a text field holds, null for empty or non-numeric text. */
    fun String?.floatOrNull(): Float? = this?.trim()?.toFloatOrNull()

    /** At most two decimals and no trailing zeros: 1250.0 gives "1250", 7.5 gives "7.5". */
    fun Float.toShortString(): String =
        BigDecimal(toDouble()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}
