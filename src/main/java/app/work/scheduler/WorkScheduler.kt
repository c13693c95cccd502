/*
 * Schedules one-off WorkManager jobs for BackoffWorker subclasses and keeps a per-class record of
 * each run's time and outcome. The worker's class name is the unique work name for enqueue and
 * cancel, and also the preference key under which markRun stores a TimedResult that loadRecord
 * reads back.
 */
package app.work.scheduler

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.cache.files.ApplicationHolder
import app.cache.files.JsonUtils
import app.crypto2.Decryptor
import app.logging.core.TaggedLogger
import app.logging.core.log
import app.prefs2.PreferenceStore
import com.google.gson.Gson
import com.s.j.StringDecoder
import java.util.concurrent.TimeUnit

object WorkScheduler {
    private val gson: Gson by lazy {
        Gson()
    }
    private val cacheKey: String = Decryptor.decrypt(byteArrayOf(), 194)

    @JvmField
    val workTag: String = StringDecoder.decode(byteArrayOf(), 102)

    /**
     * Any exception while reading or parsing yields null, so a caller cannot tell a corrupt record
     * from a failed read.
     */
    fun loadRecord(workerClass: Class<out BackoffWorker>): TimedResult? {
        return try {
            val json = PreferenceStore.getInstance().getString(workerClass.name, "")
            JsonUtils.fromJson2<TimedResult>(json, TimedResult::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same lookup as loadRecord but with a raw key; passing a worker's class name gives the same
     * result.
     */
    fun loadRecordByKey(key: String): TimedResult? {
        return try {
            val json = PreferenceStore.getInstance().getString(key, "")
            JsonUtils.fromJson2<TimedResult>(json, TimedResult::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The configure block runs on the builder before build, so constraints it sets apply; null
     * leaves the defaults. For example, enqueue(W::class.java, 5000) makes W eligible to run no
     * earlier than 5 seconds later.
     */
    fun enqueue(
        worker: Class<out BackoffWorker>,
        delayMillis: Long = 0L,
        policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
        configure: (Constraints.Builder.() -> Unit)? = null,
    ) {
        val params = Constraints.Builder()

        if (configure != null) {
            params.configure()
        }
        val vul = params.build()

        val key = worker.name
        val results = TaggedLogger.results.forTag(StringDecoder.decode(byteArrayOf(), 88))
        results.log(
            Decryptor.decrypt(byteArrayOf(), 123),
            Decryptor.decrypt(byteArrayOf(), 13) + key + StringDecoder.decode(byteArrayOf(), 90) + delayMillis
        )
        // The worker reads its own class name from the input data
        val constraints = Data.Builder().putString(Decryptor.decrypt(byteArrayOf(), 218), key).build()
        val w = OneTimeWorkRequest.Builder(worker)
            .setConstraints(vul)
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .setInputData(constraints)
            .build()

        // With the default REPLACE policy, a second enqueue of the same class replaces its pending
        // work instead of adding another job.
        WorkManager.getInstance(ApplicationHolder.context).enqueueUniqueWork(key, policy, w)
    }

    /**
     * Overwrites any earlier record for this class with the current wall-clock millis; the local
     * val shadows the Boolean parameter.
     */
    fun markRun(workerClass: Class<out BackoffWorker>, result: Boolean) {
        val result = TimedResult(System.currentTimeMillis(), result)
        PreferenceStore.getInstance().putSerializable(workerClass.name, result)
    }

    fun cancel(workerClass: Class<out BackoffWorker>) {
        val key = workerClass.name

        val results = TaggedLogger.results.forTag(Decryptor.decrypt(byteArrayOf(), 140))
        results.log(Decryptor.decrypt(byteArrayOf(), 76), StringDecoder.decode(byteArrayOf(), 210) + key)
        // Only affects work enqueued under this class name.
        WorkManager.getInstance(ApplicationHolder.context).cancelUniqueWork(key)
    }
}
