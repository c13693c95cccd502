/*
 * Runs one attempt of a WorkManager job on a main-thread coroutine and may enqueue the same worker
 * class again after a computed delay. startWork wraps the suspend runAttempt in a
 * ListenableFuture, completing it with success, failure or the thrown exception. After each
 * attempt, shouldRetry decides whether computeDelay, fed by a record loaded through WorkScheduler,
 * sets the next delay. Subclasses supply runAttempt and shouldRetry and may override the delay
 * bounds.
 */
package app.work.scheduler

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.crypto2.Decryptor
import app.logging.core.TaggedLogger
import com.google.common.util.concurrent.ListenableFuture
import com.s.j.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

abstract class BackoffWorker(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {

    abstract suspend fun runAttempt() : Boolean

    abstract fun shouldRetry() : Boolean

    open val maxDelay: Long get() = maxBackoffMillis

    open val fallbackDelay : Long get() = minBackoffMillis

    /**
     * Looks up the companion map by a key from input data; a missing key or entry gives 0.
     */
    open val retryCount: Int get() {
        val key = inputData.getString(Decryptor.getAnonymousByteArray1(byteArrayOf(), 52))
        return retryCounts[key] ?: 0
    }

    open val retryInfo: TimedResult?
        get() {
            val key = inputData.getString(Decryptor.getAnonymousByteArray1(byteArrayOf(), 98))
            return if(key==null) null else WorkScheduler.loadRecordByKey(key)
        }

    // Remaining time up to maxDelay when the record is a result not older than maxDelay, else the fallback delay.
    open fun computeDelay(retryCount: Int, info: TimedResult?) : Long{
        if(info==null) return fallbackDelay

        val elapsed = info.elapsedMillis()
        val total = maxDelay

        // With maxDelay at 240 minutes and a result record 60 minutes old, this returns 180
        // minutes; a non-result record or one older than 240 minutes gives fallbackDelay.
        return if(!info.isResult || elapsed > total) fallbackDelay
        else total - elapsed
    }

    open fun recordRetry(success: Boolean){
        if(success){
            val key = inputData.getString(StringDecoder.decryptAnonymousByteArray2(byteArrayOf(), 123))
            // Only successful attempts raise the count, in a map shared by all instances in the
            // process.
            if(key!=null) retryCounts[key] = retryCount+1
        }
    }

    override fun startWork() : ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture {
            val self = this
            MainScope().launch {
                try{
                    val success = runAttempt()
                    recordRetry(success)

                    it.set(if(success) Result.success() else Result.failure())

                } catch (error: Exception) {
                    error.printStackTrace()
                    TaggedLogger.getInstance().getLogger(Decryptor.getAnonymousByteArray1(byteArrayOf(), 247))
                        .error(StringDecoder.decryptAnonymousByteArray2(byteArrayOf(), 12), Decryptor.getAnonymousByteArray1(byteArrayOf(), 181) +error.message)

                    it.setException(error)

                } finally {

                    // Runs after both success and exception; a zero delay enqueues nothing, any
                    // other delay gets 100 ms added.
                    if(shouldRetry()){
                        val delay = computeDelay(retryCount, retryInfo)
                        if(delay!=0L) WorkScheduler.enqueue(self.javaClass, delay + 100)
                    }
                }
            }
        }
    }

    companion object{

        @JvmField
        val tag = Decryptor.getAnonymousByteArray1(byteArrayOf(),  15)

        val minBackoffMillis = TimeUnit.MINUTES.toMillis(2)

        val maxBackoffMillis = TimeUnit.MINUTES.toMillis(240)

        private val retryCounts = HashMap<String?, Int>()
    }
}
