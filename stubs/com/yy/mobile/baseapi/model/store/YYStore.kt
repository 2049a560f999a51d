// Stand-in for the host app's store: dispatches an action to the processors registered for its
// class and emits their non-null answers.
package com.yy.mobile.baseapi.model.store

import com.yy.mobile.model.Action
import com.yy.mobile.model.Processor
import io.reactivex.Observable
import java.util.concurrent.CopyOnWriteArrayList

object YYStore {
    private val processors = CopyOnWriteArrayList<Processor<*, *>>()

    /** Kotlin callers written against the Java form reach the object as YYStore.INSTANCE. */
    val INSTANCE: YYStore get() = this

    val state: YYState = YYState()

    fun registerProcessor(processor: Processor<*, *>) {
        processors.add(processor)
    }

    @Suppress("UNCHECKED_CAST")
    fun <R> dispatch(action: Action<R>): Observable<R> {
        val answers = processors.filter { it.actionClass?.isInstance(action) == true }
            .mapNotNull { (it as Processor<Any, Any?>).onAction(action) as R? }
        return Observable.fromIterable(answers)
    }

    fun unregisterProcessor(processor: Processor<*, *>) {
        processors.remove(processor)
    }

    // The host's reducer for the small-video server choice: the state keeps what was dispatched.
    init {
        registerProcessor(object : Processor<com.yy.mobile.baseapi.model.store.action.YYState_UseSmallTestServerAction, Boolean> {
            override fun getActionClass() = com.yy.mobile.baseapi.model.store.action.YYState_UseSmallTestServerAction::class.java

            override fun onAction(action: com.yy.mobile.baseapi.model.store.action.YYState_UseSmallTestServerAction): Boolean {
                state.isUseSmallTestServer = action.useSmallTestServer
                return action.useSmallTestServer
            }
        })
    }
}
