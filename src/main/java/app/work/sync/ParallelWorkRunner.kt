/*
 * Runs every registered worker that accepts the work spec, each inside its own channelFlow. It
 * combines their latest results into one list and sends that list to the collector each time it
 * changes.
 */
package app.work.sync

import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import tracking.WorkerRegistry

internal class ParallelWorkRunner(
    private val workers: WorkerRegistry,
    private val workSpec: WorkSpec,
    private val target: ResultCollector
) {
    suspend fun run() {
        val targetWorkers = workers.all.filter { it.accepts(workSpec) }
        // combine emits only after every flow has emitted once, and distinctUntilChanged drops
        // lists equal to the previous one.
        val flows = targetWorkers.map { worker ->
            channelFlow {
                // The worker sends results into this flow's scope.
                worker.execute(this@channelFlow)
            }
        }
        // Combine the latest result of every accepting worker and only report changes.
        combine(flows) { results -> results.toList() }
            .distinctUntilChanged()
            .collect { result ->
                target.emit(workSpec, result)
            }
    }
}
