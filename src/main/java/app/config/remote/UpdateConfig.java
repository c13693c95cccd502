package app.config.remote;

import org.json.JSONObject;

/** The SDK engine's update config: the newest version and where to get it (shown by UpdateDialogs). */
public class UpdateConfig {

    private int versionCode;
    private String versionName = "";
    private String url = "";
    private String message = "";
    private boolean force;

    /** Reads {"versionCode","versionName","url","message","force"}; an unreadable text leaves the config as it was. */
    public void parse(String payload) {
        try {
            JSONObject json = new JSONObject(payload);
            this.versionCode = json.optInt("versionCode");
            this.versionName = json.optString("versionName");
            this.url = json.optString("url");
            this.message = json.optString("message");
            this.force = json.optBoolean("force");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Whether the config names a version newer than the installed one, with a place to get it. */
    public boolean isNewerThan(int installedVersionCode) {
        return this.versionCode > installedVersionCode && this.url.length() > 0;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public String getUrl() {
        return this.url;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean isForce() {
        return this.force;
    }
}
