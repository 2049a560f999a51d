/*
 * Sorts RouteFragmentInfo items by location in descending order, so the highest location comes
 * first.
 */
package com.yy.mobile.ui.common

import com.yy.mobile.ui.home.RouteFragmentInfo

import java.util.Comparator

class LocationComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {

        // Elements that are not RouteFragmentInfo fail this cast and throw.
        val location1 = (o1 as RouteFragmentInfo).location
        val location2 = (o2 as RouteFragmentInfo).location
        return compareValues(location2, location1)

    }
}
