/*
 * Declares an empty public class in the bridge package, with no fields or methods.
 */
package com.yy.mobile.ui.utils.js.bridge;

public class BridgePlaceholder {

}
