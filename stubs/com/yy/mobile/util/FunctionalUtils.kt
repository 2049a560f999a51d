// Stand-in for the host's functional helpers (Kotlin: callers pass named lambda arguments).
package com.yy.mobile.util

object FunctionalUtils {
    /** The try closure's value, or the catch closure's value for the exception it threw. */
    @JvmStatic
    fun <T> tryCatch(catchClosure: (Exception) -> T, tryClosure: () -> T): T =
            try {
                tryClosure()
            } catch (e: Exception) {
                catchClosure(e)
            }
}
