/*
 * Mutable holder for a token, an app name, a channel and four integer settings, with plain getters
 * and setters and no validation. Unset strings read as null and unset ints as 0.
 */
package app.notice.dialog;

public class AppSettings {
    /**
     * Values change only through the setters, so an instance is filled in one field at a time and
     * can be read while only partly set.
     */
    private String token;
    private String appName;
    private String channel;
    private int level;
    private int retryCount;
    private int timeout;
    private int maxSize;

    public void setChannel(String str) {
        this.channel = str;
    }

    public String getToken() {
        return this.token;
    }

    public void setLevel(int i) {
        this.level = i;
    }

    public void setMaxSize(int i) {
        this.maxSize = i;
    }

    public int getLevel() {
        return this.level;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public void setTimeout(int i) {
        this.timeout = i;
    }

    public void setToken(String str) {
        this.token = str;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setRetryCount(int i) {
        this.retryCount = i;
    }

    public int getMaxSize() {
        return this.maxSize;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setAppName(String str) {
        this.appName = str;
    }

    public int getRetryCount() {
        return this.retryCount;
    }
}
