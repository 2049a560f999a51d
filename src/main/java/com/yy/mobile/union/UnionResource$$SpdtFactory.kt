/*
 * Chooses which UnionResource to build from the flavor that CoreProxy reports as current.
 */
package com.yy.mobile.union

import com.unionyy.mobile.spdt.annotation.SpdtKeep
import com.unionyy.mobile.spdt.annotation.DarkFlavor
import com.unionyy.mobile.spdt.annotation.LightFlavor
import com.unionyy.mobile.spdt.CoreProxy
import com.unionyy.mobile.spdt.SpdtFactory

@SpdtKeep
class `UnionResource$$SpdtFactory` : SpdtFactory<UnionResource> {
    override fun create(): UnionResource? {
        // Compares exact runtime classes, so a subclass of either flavor, or any other flavor,
        // falls through to else and yields null.
        return when (CoreProxy.current()::class.java) {
            LightFlavor::class.java -> UnionResourceLight()
            DarkFlavor::class.java -> UnionResourceDark()
            else -> null
        }
    }
}
