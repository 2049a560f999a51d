// Stand-in for the host's AB test SDK: what the app hands the SDK.
package com.yy.abtest;

public interface ABTestDelegate {
}
