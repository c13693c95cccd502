/*
 * Buffers report events in a shared concurrent map keyed by action id and uploads them in batches.
 * add builds a record from each event, or drops the event with a log call when more than 200
 * records are held, and then calls flushIfDue. flushIfDue snapshots the map once the configured
 * interval has passed since the last flush and hands the list to ActionUploader. Only the success
 * callback removes those exact ids, so a batch that fails to upload stays buffered for a later
 * flush.
 */
package com.kwad.sdk.report;

import androidx.annotation.WorkerThread;

import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.crypto2.Decryptor;

public final class ActionStore {
    /**
     * Keyed by actionId, so an event with an id already present replaces the older record. Removal
     * after an upload only touches the uploaded ids, so records added while the upload runs
     * survive.
     */
    private static final Map<String, ActionEvent> actionMap = new ConcurrentHashMap<>();
    /**
     * Starts at 0, so the first check compares the whole epoch time against the interval and
     * normally flushes at once.
     */
    private static long lastFlushTime;

    public static void removeUploaded(List<ActionEvent> list) {
        removeActions(list);
    }

    public static void flushIfDue() {
        long currentTimeMillis = System.currentTimeMillis() - lastFlushTime;
        if (actionMap.size() > 0 && currentTimeMillis > EventReporter.getInstance().getIntervalTime()) {
            // The time is stamped before uploading, so a failed upload still waits a full interval
            // before the next attempt.
            lastFlushTime = System.currentTimeMillis();
            final List<ActionEvent> actionList = getActionList();
            StringBuilder sb = new StringBuilder(Decryptor.decrypt2(new byte[]{}, 236));
            sb.append(actionList.size());
            ReportUtils.logDebug();
            ActionUploader.upload(actionList, new ActionUploader.UploadCallback() {
                @Override
                public void onSuccess() {
                    ReportUtils.logDebug();
                    ActionStore.removeUploaded(actionList);
                }
            });
        }
    }

    @WorkerThread
    public static synchronized void add(ReportEvent reportEvent, boolean z) {
        // The check uses "greater than", so the map can reach 201 entries. After that, new events
        // are discarded rather than queued, until an upload frees space.
        if (actionMap.size() > 200) {
            ReportUtils.sendLog(StringDecoder.decode(new byte[]{}, 144), Decryptor.decrypt2(new byte[]{}, 63));
        } else {
            ActionEvent createRecord = createRecord(reportEvent, z);
            actionMap.put(createRecord.actionId, createRecord);
        }
        flushIfDue();
    }

    private static ActionEvent createRecord(ReportEvent reportEvent, boolean z) {
        com.kwai.adclient.kscommerciallogger.model.c.a builder;
        if (z) {
            builder = com.kwai.adclient.kscommerciallogger.model.c.a.Sn();
        } else {
            builder = com.kwai.adclient.kscommerciallogger.model.c.a.So();
        }
        // The flag only picks which builder factory starts the chain. The result of Sh() and the
        // log's toString() become the first two constructor arguments of the record.
        com.kwai.adclient.kscommerciallogger.model.c commercialLog = builder.b(BusinessType.OTHER).b(SubBusinessType.OTHER).hJ(Decryptor.decrypt2(new byte[]{}, 116)).hI(reportEvent.pageName).z(reportEvent.toJson()).Sp();
        String containerId = commercialLog.Sh();
        String pageId = commercialLog.toString();
        return new ActionEvent(containerId, pageId, reportEvent);
    }

    private static synchronized List<ActionEvent> getActionList() {
        // Copies the values so the upload works on a fixed snapshot while add keeps changing the
        // map.
        List<ActionEvent> arrayList = new ArrayList<>(actionMap.size());
        for (Map.Entry<String, ActionEvent> entry : actionMap.entrySet()) {
            arrayList.add(entry.getValue());
        }
        return arrayList;
    }

    private static synchronized void removeActions(List<ActionEvent> list) {
        // A null list is ignored.
        if (list != null) {
            for (ActionEvent actionEvent : list) {
                actionMap.remove(actionEvent.actionId);
            }
        }
    }
}
