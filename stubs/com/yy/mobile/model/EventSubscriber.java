// Stand-in for the host app's store model: a processor that reacts to an event dispatched to YYStore.
package com.yy.mobile.model;

public interface EventSubscriber<E, R> extends Processor<E, R> {
}
