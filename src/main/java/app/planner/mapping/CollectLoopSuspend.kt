package app.planner.mapping

import kotlinx.coroutines.channels.Channel
import java.util.concurrent.Callable

/**
 * Registers [key] with the holder's tracker, re-runs [producer] for every signal from [source]
 * and sends each result to [sink]; the observer is always unregistered afterwards.
 */
suspend fun collectLoopSuspend(
    holder: d3.e0_2,
    key: d3.e_2,
    source: Channel<*>,
    producer: Callable<*>,
    sink: Channel<Any?>,
) {
    // Registered before try, so a failed registration is never unregistered.
    holder.e.a(key)
    try {
        // Runs until source closes; signal values are ignored.
        for (signal in source) {
            val item = producer.call()
            sink.send(item)
        }
    } finally {
        // Runs on completion, failure and cancellation.
        holder.e.c(key)
    }
}
