// Stand-in for the host's feature-switch library: base of a feature switch class.
package com.duowan.mobile.main.feature;

public abstract class Feature {
}
