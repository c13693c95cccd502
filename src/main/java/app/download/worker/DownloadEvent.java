/*
 * Carries one download update, keyed by a download id and an event type, to DownloadManager2,
 * which receives it from the EventBus and routes it by id to a listener. Each constructor fills
 * only the fields of one kind of update (progress, total size, status with message, or file path)
 * and leaves the rest at 0 or null. Setters let a sender fill in more fields before posting.
 */
package app.download.worker;

public class DownloadEvent {

    /**
     * Named state values; nothing in this class checks that status or code holds one of them.
     */
    public static final int STATE_PENDING = 0;
    public static final int STATE_IDLE = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_DONE = 3;
    private String path;
    private String message;
    private int status;
    private int code;
    private long id;
    private int type;
    private long total;
    private int progress;

    /**
     * The overload is picked by the type of the last argument: an int such as 40 goes into
     * progress, while 40L selects the next constructor and sets total instead.
     */
    public DownloadEvent(long id, int type, int code, int progress) {
        this.id = id;
        this.type = type;
        this.code = code;
        this.progress = progress;
    }

    public DownloadEvent(long id, int type, int code, long total){
        this.id = id;
        this.type = type;
        this.code = code;
        this.total = total;
    }

    public DownloadEvent(long id, int type, int status, String message) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.message = message;
    }

    public DownloadEvent(long id, int type, String path) {
        this.id = id;
        this.type = type;
        this.path = path;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public String getPath() {
        return path;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTotal() {
        return total;
    }

}
