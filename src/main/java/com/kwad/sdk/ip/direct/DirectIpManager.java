/*
 * Picks one server IP address from a pushed HTTP DNS configuration and hands it out for the API
 * host. updateInfo stores three raw lists (recommend, backup, other), starts a worker
 * HandlerThread on first use and posts a message that probes the lists and chooses a node.
 * Selection prefers a uniformly random recommend node, then a weight-proportional backup node,
 * then the head of a queue of probed "other" nodes only when both lists are empty and the flag
 * service allows it. All state is static and shared between caller threads and the worker.
 * requestReset posts a failure message that drops the current IP, counts the failure and selects
 * again.
 */
package com.kwad.sdk.ip.direct;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.ApiUrls;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.IntentFlagService;
import com.kwad.sdk.service.api.SdkSwitchConfig;
import com.strings.codec.StringDecoder;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto2.Decryptor;

public final class DirectIpManager {
    /**
     * Raw candidate lists from the latest updateInfo, replaced by reference there and pruned one
     * entry at a time by removeCurrentFromIpLists so a failed IP is not probed again.
     */
    private static List<HttpDnsInfo.IpInfo> recommendIps = new CopyOnWriteArrayList();
    private static List<HttpDnsInfo.IpInfo> backUpIps = new CopyOnWriteArrayList();
    private static List<HttpDnsInfo.IpInfo> otherIps = new CopyOnWriteArrayList();
    /**
     * Probed nodes that succeeded with latency strictly below maxLatency; rebuildNodes clears and
     * refills them, and removeCurrentFromNodes prunes them.
     */
    private static List<IpResult> primaryNodes = new CopyOnWriteArrayList();
    private static List<IpResult> weightedNodes = new CopyOnWriteArrayList();
    /**
     * Probed "other" nodes ordered by IpResult's own comparison; peek yields the head that
     * selectFromQueue considers.
     */
    private static PriorityBlockingQueue<IpResult> nodeQueue = new PriorityBlockingQueue<>();
    /**
     * Set by chooseNode and nulled by removeCurrentFromNodes; readers copy it into a local first
     * so a concurrent clear cannot null it between the check and the use.
     */
    private static IpResult currentNode;
    /**
     * Incremented once per onCurrentFailed and reset nowhere in this class, so once it reaches 4,
     * isAvailable stays false for the rest of the process.
     */
    private static AtomicInteger failCount = new AtomicInteger(0);
    private static volatile boolean enabled = false;
    private static volatile boolean refreshing = false;
    /**
     * -1 means not yet loaded; initMaxLatency loads it once, and it serves both as the probe limit
     * and as the strict upper bound a node's latency must stay under.
     */
    private static int maxLatency = -1;
    /**
     * Each average stays -1 until first computed and keeps its previous value when a later rebuild
     * yields no nodes; they are only exposed through the getters.
     */
    private static float primaryAvgLatency = -1.0f;
    private static float weightedAvgLatency = -1.0f;
    private static float queueBestLatency = -1.0f;
    // 0=未选中,1=主推,2=加权,3=队列
    private static int selectType = 0;
    /**
     * The first network callback only sets firstNetworkEvent; every later one sets networkChanged,
     * which nothing here clears, so direct IPs stay off after that.
     */
    private static volatile boolean networkChanged = false;
    private static volatile boolean firstNetworkEvent = false;
    private static HandlerThread workerThread;
    private static Handler workerHandler;

    private static NetworkMonitor.NetworkStateListener networkListener = new NetworkMonitor.NetworkStateListener() {
        @Override
        public void onNetworkStateChanged(NetworkMonitor.NetworkState networkState) {
            LogManager.d(Decryptor.decrypt2(new byte[]{}, 42), Decryptor.decrypt2(new byte[]{}, 155));
            if (DirectIpManager.firstNetworkEvent) {
                DirectIpManager.networkChanged = true;
                LogManager.d(Decryptor.decrypt2(new byte[]{}, 202), Decryptor.decrypt2(new byte[]{}, 173));
                return;
            }
            DirectIpManager.firstNetworkEvent = true;
        }
    };

    private static Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    /**
     * Runs on workerThread: message 1 (from postRefresh) rebuilds and then selects, message 2
     * (from requestReset) runs the failure path, so probing happens off the callers' threads.
     */
    private static class WorkerHandler extends Handler {
        WorkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    DirectIpManager.refresh();
                    DirectIpManager.reselect();
                    break;
                case 2:
                    DirectIpManager.onCurrentFailed();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Idempotent once workerThread exists; the network listener is registered only when a
     * SdkSwitchConfig service is available to supply a context.
     */
    private static void init() {
        if (workerThread != null) {
            return;
        }
        workerThread = new HandlerThread(Decryptor.decrypt2(new byte[]{}, 30));
        workerThread.start();
        workerHandler = new WorkerHandler(workerThread.getLooper());
        SdkSwitchConfig sdkConfig = ServiceProvider.get(SdkSwitchConfig.class);
        if (sdkConfig != null) {
            NetworkMonitor.getInstance().registerListener(sdkConfig.getContext(), networkListener);
        }
    }

    /**
     * Clears the derived node collections before the refreshing check, then probes recommend and
     * backup lists; the "other" queue is built only when both yield nothing and the flag service
     * permits it. Every return path after refreshing is set puts it back to false.
     */
    private static void rebuildNodes() {
        initMaxLatency();
        List<HttpDnsInfo.IpInfo> local_recommendIps = recommendIps;
        List<HttpDnsInfo.IpInfo> local_backUpIps = backUpIps;
        clear();
        if (refreshing) {
            LogManager.d(StringDecoder.decode(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 80));
            return;
        }
        LogManager.d(Decryptor.decrypt2(new byte[]{}, 10), Decryptor.decrypt2(new byte[]{}, 254));
        refreshing = true;
        updatePrimary(local_recommendIps);
        updateWeighted(local_backUpIps);
        if (primaryNodes.isEmpty() && weightedNodes.isEmpty()) {
            IntentFlagService flagService = ServiceProvider.get(IntentFlagService.class);
            if (flagService == null) {
                refreshing = false;
                return;
            }
            if (!flagService.isOtherIpProbeEnabled()) {
                LogManager.d(StringDecoder.decode(new byte[]{}, 154), Decryptor.decrypt2(new byte[]{}, 125));
                refreshing = false;
                return;
            }
            buildQueueFromOther();
        }
        refreshing = false;
        LogManager.d(Decryptor.decrypt2(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 57));
    }

    /**
     * Plain mean, e.g. latencies 40 and 60 give 50.
     */
    private static void updatePrimary(List<HttpDnsInfo.IpInfo> ipInfos) {
        collectNodes(ipInfos, primaryNodes);
        if (primaryNodes.isEmpty()) {
            return;
        }
        float sum = 0.0f;
        for (IpResult node : primaryNodes) {
            sum += node.getLatency();
        }
        primaryAvgLatency = sum / primaryNodes.size();
    }

    /**
     * Weight-averaged latency, e.g. weights 1 and 3 with latencies 100 and 20 give (100 + 60) / 4
     * = 40; a zero total weight leaves the previous value.
     */
    private static void updateWeighted(List<HttpDnsInfo.IpInfo> ipInfos) {
        collectNodes(ipInfos, weightedNodes);
        if (weightedNodes.isEmpty()) {
            return;
        }
        float weightedSum = 0.0f;
        int weightSum = 0;
        for (IpResult node : weightedNodes) {
            if (node != null) {
                weightSum += node.getWeight();
                weightedSum += node.getWeight() * node.getLatency();
            }
        }
        if (weightSum == 0) {
            return;
        }
        weightedAvgLatency = weightedSum / weightSum;
    }

    private static void chooseNode() {
        if (selectFromLists()) {
            return;
        }
        selectFromQueue();
    }

    /**
     * Backup pick is proportional to weight: with weights [2, 5, 3] the total is 10; a draw of 4
     * gives 4-2=2, then 2-5=-3 < 0, so index 1 is chosen. A non-positive total returns false so
     * the queue is tried.
     */
    private static boolean selectFromLists() {
        List<IpResult> primary = primaryNodes;
        List<IpResult> weighted = weightedNodes;
        if (!primary.isEmpty()) {
            Random random = new Random();
            int nextInt = random.nextInt(primary.size());
            currentNode = primary.get(nextInt);
            LogManager.d(Decryptor.decrypt2(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 157) + currentNode);
            selectType = 1;
            return true;
        }
        if (!weighted.isEmpty()) {
            Random random = new Random();
            int weightSum = 0;
            for (IpResult node : weighted) {
                if (node != null) {
                    weightSum += node.getWeight();
                }
            }
            if (weightSum <= 0) {
                return false;
            }
            int nextInt = random.nextInt(weightSum);
            int index = 0;
            int left = nextInt;
            for (int i = 0; i < weighted.size(); i++) {
                if (weighted.get(i) != null) {
                    left -= weighted.get(i).getWeight();
                }
                if (left < 0) {
                    index = i;
                    break;
                }
            }
            currentNode = weighted.get(index);
            LogManager.d(StringDecoder.decode(new byte[]{}, 119), Decryptor.decrypt2(new byte[]{}, 45) + currentNode);
            selectType = 2;
            return true;
        }
        return false;
    }

    /**
     * Queue nodes are not filtered by latency when added, so the head is accepted only if strictly
     * below maxLatency; otherwise currentNode and selectType stay as they were.
     */
    private static void selectFromQueue() {
        if (nodeQueue.isEmpty()) {
            return;
        }
        IpResult node = nodeQueue.peek();
        if (node.getLatency() < maxLatency) {
            currentNode = node;
            LogManager.d(Decryptor.decrypt2(new byte[]{}, 25), Decryptor.decrypt2(new byte[]{}, 117) + currentNode);
            selectType = 3;
        }
    }

    /**
     * Queues every successful probe regardless of latency and records the head's latency as
     * queueBestLatency.
     */
    private static void buildQueueFromOther() {
        List<HttpDnsInfo.IpInfo> ipInfos = otherIps;
        if (ipInfos.isEmpty()) {
            return;
        }
        for (HttpDnsInfo.IpInfo ipInfo : ipInfos) {
            if (ipInfo == null || TextUtils.isEmpty(ipInfo.ip)) {
                continue;
            }
            IpResult node = IpLatencyProber.probe(ipInfo.ip, maxLatency);
            if (node.isSuccess()) {
                nodeQueue.offer(node);
            }
        }
        IpResult best = nodeQueue.peek();
        if (best != null) {
            queueBestLatency = best.getLatency();
        }
    }

    /**
     * Loaded once; falls back to 200 when no IntentFlagService is registered.
     */
    private static void initMaxLatency() {
        if (maxLatency != -1) {
            return;
        }
        IntentFlagService flagService = ServiceProvider.get(IntentFlagService.class);
        if (flagService != null) {
            maxLatency = flagService.getIpDirectMaxLatency();
        } else {
            maxLatency = 200;
        }

    }

    /**
     * Public entry points that run the probing and selection on the calling thread instead of the
     * worker.
     */
    public static void refresh() {
        rebuildNodes();
    }

    public static void reselect() {
        chooseNode();
    }

    /**
     * The weight is copied before the success check, and only successful nodes strictly below
     * maxLatency are added; a null list or entries with a null or empty ip are skipped.
     */
    private static void collectNodes(List<HttpDnsInfo.IpInfo> ipInfos, List<IpResult> output) {
        if (ipInfos == null) {
            return;
        }
        for (HttpDnsInfo.IpInfo ipInfo : ipInfos) {
            if (ipInfo == null || TextUtils.isEmpty(ipInfo.ip)) {
                continue;
            }
            LogManager.d(Decryptor.decrypt2(new byte[]{}, 176), ipInfo.toString());
            IpResult node = IpLatencyProber.probe(ipInfo.ip, maxLatency);
            node.setWeight(ipInfo.weight);
            if (!node.isSuccess()) {
                continue;
            }
            if (node.getLatency() < maxLatency) {
                output.add(node);
            }
        }
    }

    /**
     * Only the derived node collections are emptied; the raw IP lists keep their contents.
     */
    private static void clear() {
        primaryNodes.clear();
        weightedNodes.clear();
        nodeQueue.clear();
    }

    private static boolean isHostChanged(String host) {
        // Any difference between the composed value and ApiUrls.getHost() counts as changed, and
        // getIpForHost then returns "".
        boolean ret = !TextUtils.equals(Decryptor.decrypt2(new byte[]{}, 231) + host, ApiUrls.getHost());
        if (ret) {
            LogManager.d(StringDecoder.decode(new byte[]{}, 83), StringDecoder.decode(new byte[]{}, 56) + ApiUrls.getHost() + Decryptor.decrypt2(new byte[]{}, 8) + host);
        }
        return ret;
    }

    /**
     * A network change disables direct IPs regardless of the count; otherwise counts 0 through 3
     * are allowed.
     */
    private static boolean isAvailable() {
        if (networkChanged) {
            LogManager.d(StringDecoder.decode(new byte[]{}, 222), Decryptor.decrypt2(new byte[]{}, 98));
            return false;
        }
        int times = failCount.get();
        LogManager.d(Decryptor.decrypt2(new byte[]{}, 132), Decryptor.decrypt2(new byte[]{}, 205) + times);
        return times <= 3;
    }

    private static void increaseFailCount() {
        failCount.getAndIncrement();
        LogManager.d(StringDecoder.decode(new byte[]{}, 2), Decryptor.decrypt2(new byte[]{}, 127) + failCount.intValue());
    }

    /**
     * No-op when disabled or when no IP has been chosen; the failure handling runs later on the
     * worker through message 2.
     */
    public static void requestReset() {
        if (!enabled) {
            return;
        }
        IpResult currentNodeTmp = currentNode;
        if (currentNodeTmp == null || TextUtils.isEmpty(currentNodeTmp.getIp())) {
            return;
        }
        Handler handler = workerHandler;
        if (handler != null) {
            handler.obtainMessage(2).sendToTarget();
        }
    }

    /**
     * 当前IP失败的处理流程：
     * 1. 计数器+1
     * 2. 移除当前IP的记录
     * 3. 触发重新选点
     */
    public static void onCurrentFailed() {
        increaseFailCount();
        removeCurrentFromIpLists();
        removeCurrentFromNodes();
        // The first chooseNode picks at once from the remaining probed nodes; rebuildNodes then
        // reprobes the pruned raw lists and the second chooseNode normally overrides it. If a
        // rebuild is already running, rebuildNodes returns with the collections cleared and the
        // first choice stays.
        selectType = 0;
        chooseNode();
        // 构建全部节点
        rebuildNodes();
        chooseNode();
    }

    /**
     * Removes only the first matching entry from each raw list, so a duplicate IP would still be
     * probed in the next rebuild.
     */
    private static void removeCurrentFromIpLists() {
        IpResult currentNodeTmp = currentNode;
        String currentIp = currentNodeTmp == null ? "" : currentNodeTmp.getIp();
        if (TextUtils.isEmpty(currentIp)) {
            return;
        }
        HttpDnsInfo.IpInfo removeRecommend = null;
        HttpDnsInfo.IpInfo removeBackUp = null;
        HttpDnsInfo.IpInfo removeOther = null;
        for (HttpDnsInfo.IpInfo ipInfo : recommendIps) {
            if (ipInfo != null && TextUtils.equals(currentIp, ipInfo.ip)) {
                removeRecommend = ipInfo;
                break;
            }
        }
        if (removeRecommend != null) {
            recommendIps.remove(removeRecommend);
        }
        for (HttpDnsInfo.IpInfo ipInfo : backUpIps) {
            if (ipInfo != null && TextUtils.equals(currentIp, ipInfo.ip)) {
                removeBackUp = ipInfo;
                break;
            }
        }
        if (removeBackUp != null) {
            backUpIps.remove(removeBackUp);
        }
        for (HttpDnsInfo.IpInfo ipInfo : otherIps) {
            if (ipInfo != null && TextUtils.equals(currentIp, ipInfo.ip)) {
                removeOther = ipInfo;
                break;
            }
        }
        if (removeOther != null) {
            otherIps.remove(removeOther);
        }
    }

    /**
     * Removes the node from the primary list by equality and from the weighted list both by
     * equality and by a second pass matching the IP string; the queue head is polled only if it is
     * the same object as currentNode.
     */
    private static void removeCurrentFromNodes() {
        if (currentNode == null) {
            return;
        }
        if (primaryNodes != null && !primaryNodes.isEmpty()) {
            if (primaryNodes.contains(currentNode)) {
                primaryNodes.remove(currentNode);
                LogManager.d(Decryptor.decrypt2(new byte[]{}, 75), Decryptor.decrypt2(new byte[]{}, 166) + currentNode);
            }
        }
        if (weightedNodes != null && !weightedNodes.isEmpty()) {
            if (weightedNodes.contains(currentNode)) {
                weightedNodes.remove(currentNode);
                LogManager.d(Decryptor.decrypt2(new byte[]{}, 85), StringDecoder.decode(new byte[]{}, 4) + currentNode);
            }
            IpResult ipResult = null;
            for (IpResult node : weightedNodes) {
                if (node != null && TextUtils.equals(node.getIp(), currentNode.getIp())) {
                    ipResult = node;
                    LogManager.d(Decryptor.decrypt2(new byte[]{}, 52), Decryptor.decrypt2(new byte[]{}, 90) + node.getIp());
                    break;
                }
            }
            if (ipResult != null) {
                weightedNodes.remove(ipResult);
                LogManager.d(Decryptor.decrypt2(new byte[]{}, 239), StringDecoder.decode(new byte[]{}, 66) + ipResult);
            }

        }
        IpResult queueIpResult = nodeQueue.peek();
        if (queueIpResult != null && queueIpResult == currentNode) {
            nodeQueue.poll();
        }
        currentNode = null;
    }

    /**
     * Skipped while a rebuild runs, and does nothing before init has created the handler.
     */
    private static void postRefresh() {
        if (refreshing) {
            return;
        }
        Handler handler = workerHandler;
        if (handler != null) {
            handler.obtainMessage(1).sendToTarget();
        }
    }

    public static String getCurrentIp() {
        IpResult currentNodeTmp = currentNode;
        return currentNodeTmp != null ? currentNodeTmp.getIp() : "";
    }

    public static float getPrimaryAvgLatency() {
        return primaryAvgLatency;
    }

    public static float getWeightedAvgLatency() {
        return weightedAvgLatency;
    }

    public static float getQueueBestLatency() {
        return queueBestLatency;
    }

    /**
     * 下发新的IP配置
     */
    public static void updateInfo(HttpDnsInfo info) {
        if (info == null) {
            return;
        }

        IntentFlagService flagService = ServiceProvider.get(IntentFlagService.class);
        if (flagService == null) {
            LogManager.w(StringDecoder.decode(new byte[]{}, 160), StringDecoder.decode(new byte[]{}, 102));
            return;
        }
        enabled = flagService.isIpDirectEnabled();
        LogManager.d(Decryptor.decrypt2(new byte[]{}, 104), Decryptor.decrypt2(new byte[]{}, 53) + enabled);
        if (!enabled) {
            return;
        }
        LogManager.d(Decryptor.decrypt2(new byte[]{}, 18), info.toString());
        recommendIps = info.recommendList;
        backUpIps = info.backUpList;
        otherIps = info.otherList;
        if (recommendIps.isEmpty() && backUpIps.isEmpty() && otherIps.isEmpty()) {
            LogManager.w(Decryptor.decrypt2(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 9));
            return;
        }
        init();
        postRefresh();
    }

    public static int getType() {
        return selectType;
    }

    /**
     * 返回有效ip，每次失败+1，超过3次拒绝访问
     */
    @Nullable
    public static String getIpForHost(String host) {
        // Every branch returns a string, using "" rather than null for no address.
        if (!enabled) {
            LogManager.d(Decryptor.decrypt2(new byte[]{}, 39), StringDecoder.decode(new byte[]{}, 201));
            return "";
        }
        if (isHostChanged(host)) {
            LogManager.d(StringDecoder.decode(new byte[]{}, 79), StringDecoder.decode(new byte[]{}, 50) + host);
            return "";
        }
        if (!isAvailable()) {
            LogManager.d(StringDecoder.decode(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 27));
            return "";
        }
        // This can still be "" when enabled and available but no node has been selected yet.
        String ip = getCurrentIp();
        LogManager.d(StringDecoder.decode(new byte[]{}, 239), StringDecoder.decode(new byte[]{}, 229) + ip);
        return ip;
    }
}
