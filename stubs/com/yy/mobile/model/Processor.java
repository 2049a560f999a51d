// Stand-in for the host app's store model: handles the actions of one class for YYStore.
package com.yy.mobile.model;

public interface Processor<A, R> {
    Class<A> getActionClass();

    R onAction(A action);
}
