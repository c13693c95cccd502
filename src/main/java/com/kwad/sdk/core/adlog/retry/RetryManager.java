/*
 * Holds one process-wide queue of log-send retry tasks, using a retry config parsed once when the
 * singleton is built. enqueue builds a new task or reuses one, drops it once it has hit the retry
 * limit, evicts the oldest task when the queue is full, and appends it. nextRetryTask takes from
 * the head, throws away tasks older than the expiry window and increments the retry count of the
 * rest. scheduleRetry posts AdLogSender.sendAll to the UI thread when anything is queued. Each
 * step reports to AdLogReporter with the current queue size.
 */
package com.kwad.sdk.core.adlog.retry;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModelFactory;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.AdLogSender;
import com.kwad.sdk.core.adlog.info.AdLogInfo;
import com.kwad.sdk.core.adlog.report.AdLogReporter;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.IntentFlagService;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.CollectionUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.ThreadUtils;
import com.secure.strings.StringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/** Retry manager */
public final class RetryManager {

    /** Holder for singleton retry manager */
    public static final class SingletonHolder {
        /**
         * The instance is created when the holder class is first initialized, which happens on the
         * first getInstance call.
         */
        private static final RetryManager instance = new RetryManager();

        public static RetryManager getInstance() {
            return instance;
        }
    }

    /** Retry configuration info */
    private final AdLogConfigInfo config;

    /** Retry pending task list */
    private final List<RetryTask> pendingTasks = new CopyOnWriteArrayList<RetryTask>();

    private RetryManager() {
        // The config is read only here and the field is final, so later changes to the retry
        // config are not seen by this instance; a null result makes isDisabled report true.
        config = JsonUtils.parseJson(ServiceProvider.get(IntentFlagService.class).getRetryConfig(), new JsonModelFactory<AdLogConfigInfo>() {
            @Override
            public final AdLogConfigInfo create() {
                return new AdLogConfigInfo();
            }
        });
    }

    public static RetryManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /** Adds a task to the list */
    private synchronized void addTask(RetryTask task) {
        pendingTasks.add(task);
    }

    /** Polls next task to process */
    @Nullable
    private synchronized RetryTask pollPending() {
        // Tasks are appended at the tail, so removing index 0 takes the oldest; an empty queue
        // yields null rather than throwing.
        return CollectionUtils.isEmpty(pendingTasks) ? null : pendingTasks.remove(0);
    }

    /** Enqueues new retry task */
    public final void enqueue(@Nullable RetryTask task, String url, JSONObject params, AdLogInfo payload, int sendType, String reportTag) {
        try {
            if (isDisabled()) {
                return;
            }
            // Filtering applies only when onlyRetryableType is set; then a null payload or an
            // actionType other than 1 or 2 is dropped.
            if (shouldFilter() && !isRetryableType(payload)) {
                return;
            }
            // A fresh task is built only when the caller passes none; its payload is flagged with
            // retryFlag 1 and the payload's logData JSON is written into params, so the retried
            // request carries the flag. A null payload still gets a task, but without the flag.
            if (task == null) {
                if (payload != null) {
                    AdLog.Extra extra = payload.getExtra();
                    if (extra == null) {
                        extra = new AdLog.Extra();
                    }
                    extra.retryFlag = 1;
                    payload.setExtra(extra);
                    JsonUtils.putValue(params, Decryptor.decrypt(new byte[]{}, 116), payload.logData.toJson().toString());
                }

                task = RetryTask.create()
                        .setUrl(url)
                        .setParams(params)
                        .setPayload(payload)
                        .setCreateTime(System.currentTimeMillis());
            }
            // Send type and tag are overwritten on every enqueue, including for a reused task.
            task.setSendType(sendType).setReportTag(reportTag);
            AdLogReporter.reportStart(task, config, pendingTasks.size());

            // Maximum retries reached
            if (task.retryCount >= config.maxRetryCount) {
                AdLogReporter.reportClick(task, config, pendingTasks.size());
                LogManager.info(StringDecoder.decode(new byte[]{}, 178), new StringBuilder(StringDecoder.decode(new byte[]{}, 85))
                        .append(task.retryCount)
                        .append(StringDecoder.decode(new byte[]{}, 205))
                        .append(task)
                        .toString());
                return;
            }

            // Queue exceeded capacity
            if (pendingTasks.size() >= config.maxQueueSize) {
                final RetryTask remove = pollPending();
                LogManager.info(StringDecoder.decode(new byte[]{}, 41), new StringBuilder(StringDecoder.decode(new byte[]{}, 235))
                        .append(pendingTasks.size())
                        .append(StringDecoder.decode(new byte[]{}, 144))
                        .append(remove)
                        .toString());
                AdLogReporter.reportPlayEnd(remove, config, pendingTasks.size());
            }
            addTask(task);
            LogManager.info(StringDecoder.decode(new byte[]{}, 86), new StringBuilder(StringDecoder.decode(new byte[]{}, 73))
                    .append(pendingTasks.size())
                    .append(StringDecoder.decode(new byte[]{}, 1))
                    .append(task)
                    .toString());
            AdLogReporter.reportImpression(task, config, pendingTasks.size());
        } catch (Throwable throwable) {
            // Any exception, including one thrown by a reporter, stops the enqueue and is passed
            // on instead of reaching the caller.
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /** Disabled if config missing or not enabled */
    private boolean isDisabled() {
        return config == null || !config.enabled;
    }

    /** Should filter if filter flag enabled */
    private boolean shouldFilter() {
        return config != null && config.onlyRetryableType;
    }

    /** Whether payload is retryable type */
    private static boolean isRetryableType(AdLogInfo info) {
        if (info == null) {
            return false;
        }
        return info.actionType == 1
                || info.actionType == 2;
    }

    /** Triggers sending of queued tasks on the UI thread */
    public final void scheduleRetry() {
        try {
            if (isDisabled()) {
                return;
            }
            if (CollectionUtils.isEmpty(pendingTasks)) {
                return;
            }
            // Emptiness is checked only when scheduling; the queue may change before the posted
            // task runs.
            ThreadUtils.runOnUiThread(new BackgroundTask() {
                @Override
                public final void doTask() {
                    AdLogSender.sendAll();
                }
            });
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /** Fetches next retry task */
    @Nullable
    public final RetryTask nextRetryTask() {
        final RetryTask remove = pollPending(); // Remove first task from queue
        if (remove == null) {
            return null;
        }
        AdLogReporter.reportDismiss(remove, config, pendingTasks.size());
        // nowTime is the task's age in milliseconds; with expireSeconds 60, an age of 61000 is
        // dropped and exactly 60000 is kept.
        final long nowTime = System.currentTimeMillis() - remove.createTime;
        if (nowTime > config.expireSeconds * 1000L) {
            AdLogReporter.reportDuration(remove, config, pendingTasks.size(), nowTime);
            LogManager.info(StringDecoder.decode(new byte[]{}, 125), new StringBuilder(Decryptor.decrypt(new byte[]{}, 86))
                    .append(nowTime)
                    .append(Decryptor.decrypt(new byte[]{}, 101))
                    .append(remove)
                    .toString());
            // An expired task produces null even when more tasks remain queued, so a caller that
            // stops at null leaves those for a later call.
            return null;
        }
        // The count is raised before the task is handed out, so the next enqueue of the same task
        // is checked against the limit with this attempt included.
        remove.retryCount++;
        AdLogReporter.reportProgress(remove, config, pendingTasks.size(), nowTime);
        LogManager.info(Decryptor.decrypt(new byte[]{}, 227), new StringBuilder(Decryptor.decrypt(new byte[]{}, 142))
                .append(remove).toString());
        return remove;
    }
}
