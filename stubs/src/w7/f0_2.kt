package w7

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

/** kotlinx.coroutines.Job under its shortened name: the real job, with `d` = cancel. */
@OptIn(InternalCoroutinesApi::class)
class f0_2 private constructor(private val job: Job) : Job by job {
    fun d(cause: CancellationException?) = job.cancel(cause)

    companion object {
        @JvmStatic
        fun of(job: Job): f0_2 = job as? f0_2 ?: f0_2(job)
    }
}
