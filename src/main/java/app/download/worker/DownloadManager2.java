/*
 * Turns DownloadTask2 descriptions into WorkManager jobs run by CacheWorker, and relays
 * DownloadEvent updates from the EventBus to per-download listeners. start records per-URL flags,
 * fills in a missing name and calls enqueue. enqueue builds the target file, derives an id from a
 * hash of the URL, stores the task under that id and queues unique work named and tagged with it.
 * setListener binds a listener to that id and onMessageEvent delivers matching events on the main
 * thread. cancel looks the id up by URL, stops the work and clears the entries. All four maps are
 * plain HashMaps shared through the single instance.
 */
package app.download.worker;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.s.j.StringDecoder;

import java.io.File;
import java.util.HashMap;

import app.crypto2.Decryptor;
import app.download.notification.DownloadNotifier;
import app.util2.LogUtils;
import app.util2.PrefsStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadManager2 {

    /**
     * The single shared instance, created by the first getInstance call and subscribed to the
     * EventBus for as long as it lives.
     */
    private static DownloadManager2 instance;
    private Context context;
    /**
     * Keyed by the id that enqueue derives from the URL, so a URL has at most one entry here and
     * in listeners.
     */
    private HashMap<Long, DownloadTask2> tasks;
    private HashMap<Long, DownloadListener2> listeners;
    /**
     * Per-URL flags written by start: cacheFlags holds the task's resumable value and resumeFlags
     * its wifiOnly value. cancel reads cacheFlags before removing both.
     */
    private HashMap<String, Boolean> cacheFlags;
    private HashMap<String, Boolean> resumeFlags;

    private DownloadManager2(Context context) {
        this.context = context;
        this.tasks = new HashMap<>();
        this.resumeFlags = new HashMap<>();
        this.cacheFlags = new HashMap<>();
        this.listeners = new HashMap<>();
        // Because it registers here, onMessageEvent receives every DownloadEvent posted to the
        // default bus from construction onward.
        EventBus.getDefault().register(this);
    }

    /**
     * Uses the external cache dir, falls back to the internal cache dir when getExternalCacheDir
     * returns null, then appends a fixed decoded suffix.
     */
    private String getCacheRoot(@NonNull Context context) {
        File file = context.getExternalCacheDir();
        return new StringBuilder()
                .append(file == null ? context.getCacheDir().getPath() : file.getPath())
                .append(Decryptor.decrypt2(new byte[]{}, 173)).toString();
    }

    /**
     * Stops every WorkManager job tagged with the id and drops its listener. The entry in tasks is
     * left for the caller to overwrite.
     */
    private void cancelTask(long id) {
        WorkManager.getInstance(context).cancelAllWorkByTag(String.valueOf(id));
        if (listeners != null) {
            if (listeners.containsKey(id)) {
                listeners.remove(id);
            }
        }
    }

    /**
     * Creates the instance lazily. Only the context passed on the first call is kept; contexts
     * passed later are ignored.
     */
    public static DownloadManager2 getInstance(Context context){
        if (instance == null) {
            instance = new DownloadManager2(context);
        }
        return instance;
    }

    private long enqueue(DownloadTask2 task) {
        String name = DownloadTask2.getName(task);
        String dir = DownloadTask2.getDir(task);
        String url = DownloadTask2.getUrl(task);
        // If the URL lacks the first marker, fileName is empty and the file built below is the
        // directory itself. Otherwise fileName is the text after the last separator.
        String fileName = url.indexOf(Decryptor.decrypt2(new byte[]{}, 15)) == -1
                ? ""
                : url.substring(url.lastIndexOf(StringDecoder.decode(new byte[]{}, 178)) + 1);
        // replaceAll treats its first argument as a regular expression and removes every match
        // from the name.
        if (fileName.contains(Decryptor.decrypt2(new byte[]{}, 51))) {
            fileName = fileName.replaceAll(StringDecoder.decode(new byte[]{}, 112), "");
        }
        String tFileName = StringDecoder.decode(new byte[]{}, 120);
        String tFile = Decryptor.decrypt2(new byte[]{}, 65) + fileName;
        LogUtils.debugMessage(tFileName, tFile);
        File file;
        // A null or empty dir falls back to the cache root.
        if (!TextUtils.isEmpty(dir)) {
            file = new File(dir, fileName);
        } else {
            file = new File(getCacheRoot(context), fileName);
        }
        // mkdirs creates any missing parents and the path itself as a directory.
        if (!file.exists()) file.mkdirs();
        // the hash is truncated to int and sign-extended back to long
        long id = (int) DownloadNotifier.getInstance(context).hash(url.getBytes());
        // A task already stored under this id has its work cancelled and its listener removed
        // before the new task replaces it. The caller must therefore call setListener again after
        // this start.
        if (tasks.containsKey(id)) {
            cancelTask(id);
        }
        tasks.put(id, task);

        // Input handed to CacheWorker, under decoded keys: URL, target path, id, both flags,
        // priority, retries, name and tag.
        Data data = new Data.Builder()
                .putString(Decryptor.decrypt2(new byte[]{}, 213), url)
                .putString(Decryptor.decrypt2(new byte[]{}, 158), file.getPath())
                .putLong(StringDecoder.decode(new byte[]{}, 71), id)
                .putBoolean(Decryptor.decrypt2(new byte[]{}, 2), DownloadTask2.isResumable(task))
                .putInt(StringDecoder.decode(new byte[]{}, 69), DownloadTask2.getPriority(task))
                .putInt(Decryptor.decrypt2(new byte[]{}, 203), DownloadTask2.getRetries(task))
                .putBoolean(Decryptor.decrypt2(new byte[]{}, 186), DownloadTask2.isWifiOnly(task))
                .putString(Decryptor.decrypt2(new byte[]{}, 85), name)
                .putString(Decryptor.decrypt2(new byte[]{}, 2), DownloadTask2.getTag(task))
                .build();

        // Tagging the work with the id lets cancelTask and cancel find it through
        // cancelAllWorkByTag.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CacheWorker.class)
                .addTag(String.valueOf(id))
                .setInputData(data)
                .build();

        // The unique work name is the id as well. With KEEP, WorkManager ignores this request
        // while unfinished work of that name exists.
        WorkManager.getInstance(context)
                .enqueueUniqueWork(String.valueOf(id), ExistingWorkPolicy.KEEP, request);
        // Stores the latest id as a string, overwriting the one saved by the previous enqueue.
        PrefsStore.saveString(Decryptor.decrypt2(new byte[]{}, 236), Decryptor.decrypt2(new byte[]{}, 184), String.valueOf(id));
        return id;
    }

    /**
     * Replaces any listener already bound to id. A listener set before start is lost if start
     * replaces an existing task with the same id.
     */
    public void setListener(long id, DownloadListener2 listener) {
        listeners.put(id, listener);
    }

    /**
     * Returns 0 for a null task, otherwise the id from enqueue. A null or empty name is replaced
     * with the current time in milliseconds, written as a string.
     */
    public long start(DownloadTask2 task) {
        long id = 0;
        if (task != null) {
            String url = DownloadTask2.getUrl(task);
            resumeFlags.put(url, DownloadTask2.isWifiOnly(task));
            cacheFlags.put(url, DownloadTask2.isResumable(task));
            if (TextUtils.isEmpty(DownloadTask2.getName(task))) {
                task.setName(String.valueOf(System.currentTimeMillis()));
            }
            id = enqueue(task);
        }
        return id;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DownloadEvent event) {
        if (event != null) {
            DownloadListener2 listener = listeners.get(event.getId());
            if (listener != null) listener.onEvent(event);
        }
    }

    /**
     * Matches the first task whose URL equals url. If none matches, id stays 0, and the
     * cancellation and removals below act on id 0.
     */
    public void cancel(String url) {
        // Any IllegalArgumentException thrown inside this block is caught and ignored, so cancel
        // returns normally.
        try {
            long id = 0;
            if (tasks != null) {
                for (Long key : tasks.keySet()) {
                    String val = DownloadTask2.getUrl(tasks.get(key));
                    if (!TextUtils.isEmpty(val)) {
                        if (url.equals(val)) {
                            id = key;
                            break;
                        }
                    }
                }
            }
            // The notifier is asked to cancel by key only when the flag stored for url is true.
            if (cacheFlags != null) {
                if (cacheFlags.containsKey(url)) {
                    if (cacheFlags.get(url)) {
                        DownloadNotifier.getInstance(context).cancelByKey(url);
                    }
                }
            }
            WorkManager.getInstance(context).cancelAllWorkByTag(String.valueOf(id));

            if (listeners != null) {
                if (listeners.containsKey(id)) {
                    listeners.remove(id);
                }
            }

            if (tasks != null) {
                if (tasks.containsKey(id)) {
                    tasks.remove(id);
                }
            }

            if (resumeFlags != null) {
                if (resumeFlags.containsKey(url)) {
                    resumeFlags.remove(url);
                }
            }
            if (cacheFlags != null) {
                if (cacheFlags.containsKey(url)) {
                    cacheFlags.remove(url);
                }
            }
        } catch (IllegalArgumentException ignored) {
        }

    }

    /**
     * Builder-style description of one download. The constructor sets dir and tag to "" and
     * priority and retries to 1, and leaves name null and both flags false. The static getters
     * take the task as an argument and read its fields directly.
     */
    public static class DownloadTask2 {

        private String url;
        private String name;
        private String tag;
        private String dir;
        private int retries;
        private int priority;
        private boolean resumable;
        private boolean wifiOnly;

        public DownloadTask2(String url) {
            this.dir = "";
            this.priority = 1;
            this.retries = 1;
            this.tag = "";
            this.url = url;
        }

        public static String getName(DownloadTask2 task) {
            return task.name;
        }

        public static int getPriority(DownloadTask2 task) {
            return task.priority;
        }

        public static String getUrl(DownloadTask2 task) {
            return task.url;
        }

        public static String getDir(DownloadTask2 task) {
            return task.dir;
        }

        public static boolean isWifiOnly(DownloadTask2 task) {
            return task.wifiOnly;
        }

        public static boolean isResumable(DownloadTask2 task) {
            return task.resumable;
        }

        public static int getRetries(DownloadTask2 task) {
            return task.retries;
        }

        public static String getTag(DownloadTask2 task) {
            return task.tag;
        }

        public DownloadTask2 setDir(String dir) {
            this.dir = dir;
            return this;
        }

        public DownloadTask2 setPriority(int priority){
            this.priority = priority;
            return this;
        }

        public DownloadTask2 setResumable(boolean resumable){
            this.resumable = resumable;
            return this;
        }

        public DownloadTask2 setName(String name){
            this.name = name;
            return this;
        }

        public DownloadTask2 setTag(String tag){
            this.tag = tag;
            return this;
        }

        public DownloadTask2 setRetries(int retries){
            this.retries = retries;
            return this;
        }

        public DownloadTask2 setWifiOnly(boolean wifiOnly){
            this.wifiOnly = wifiOnly;
            return this;
        }

    }

    /**
     * Callback that receives, on the main thread, each DownloadEvent whose id matches the id it
     * was registered under.
     */
    public interface DownloadListener2 {
        void onEvent(DownloadEvent event);
    }

}
