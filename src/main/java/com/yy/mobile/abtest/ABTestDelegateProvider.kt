/*
 * provide returns a new anonymous ABTestDelegate, typed Any, on every call, with no overrides of
 * its own.
 */
package com.yy.mobile.abtest

import com.yy.abtest.ABTestDelegate

/**
 * The delegate this app hands the AB test SDK.
 */
object ABTestDelegateProvider {
    fun provide(): Any = object : ABTestDelegate {}
}
