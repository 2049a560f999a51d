// Stand-in for the host app's spdt factories: make the implementation for the current flavour.
package com.unionyy.mobile.spdt;

public interface SpdtFactory<T> {
    T create();
}
