// Stand-in for Anko (not served): the colour helper the popup calls (replaces a colour's alpha).
package org.jetbrains.anko

fun Int.withAlpha(alpha: Int): Int {
    require(alpha in 0..0xFF)
    return this and 0x00FFFFFF or (alpha shl 24)
}
