/*
 * offer stamps each message with a rising sequence number in a shared map before queuing it. The
 * comparator sorts by priority, then by that number, so messages of equal priority leave in the
 * order they came. add and put of PriorityBlockingQueue go through offer, so they are stamped too.
 */
package com.yy.mobile.ui.shenqu.tanmu;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Messages waiting for a free row: higher {@link BarrageMessage#priority} first, then in the order
 * they were queued (offer/add/poll/clear from any thread).
 */
public class ShellQueue extends PriorityBlockingQueue<BarrageMessage> {
    private static final AtomicLong SEQUENCE = new AtomicLong();
    /**
     * Weak keys let a message's entry go once nothing else holds the message. BarrageMessage keeps
     * identity equality, so messages that look the same still get separate entries.
     */
    private static final java.util.Map<BarrageMessage, Long> ORDER =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<BarrageMessage, Long>());

    public ShellQueue() {
        super(11, new Comparator<BarrageMessage>() {
            @Override
            public int compare(BarrageMessage a, BarrageMessage b) {
                if (a.priority != b.priority) {
                    // Higher priority sorts first, so priority 5 comes before priority 1.
                    return a.priority > b.priority ? -1 : 1;
                }
                return Long.compare(order(a), order(b));
            }
        });
    }

    private static long order(BarrageMessage m) {
        Long n = ORDER.get(m);
        // A message without a stamp sorts after every stamped one of the same priority.
        return n == null ? Long.MAX_VALUE : n;
    }

    @Override
    public boolean offer(BarrageMessage message) {
        if (message == null) {
            // Null returns false instead of throwing as the base class does.
            return false;
        }
        // Offering the same message again gives it a new, later number.
        ORDER.put(message, SEQUENCE.incrementAndGet());
        return super.offer(message);
    }
}
