/*
 * Handles ShowCommandEvent by starting the command manager's clipboard check; onAction simply
 * forwards each event to onEvent.
 */
package com.yy.mobile.ui.home.command

import com.yy.mobile.event.ui.ShowCommandEvent
import com.yy.mobile.model.EventSubscriber

class CommandEventSubscriber : EventSubscriber<ShowCommandEvent, Unit> {

    /**
     * Tells the event system which event class this subscriber receives.
     */
    override fun getActionClass(): Class<ShowCommandEvent>? {
        return ShowCommandEvent::class.java
    }

    fun onEvent(event: ShowCommandEvent) {
        YYCommandManager.process()
    }

    override fun onAction(event: ShowCommandEvent) {
        onEvent(event)
    }
}
