// Stand-in for the host's feature-switch library: makes feature objects by class.
package com.duowan.mobile.main.feature;

public class DefaultFeatureFactory {
}
