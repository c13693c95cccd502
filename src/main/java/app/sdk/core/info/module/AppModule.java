package app.sdk.core.info.module;

import android.app.Application;
import android.content.Context;

public interface AppModule {

    int getPriority();

    void setup(Application app, boolean alreadySet);

    void onCreate(Application app);

    void setPriority(Application app, int weight);

    void attach(Application app, Context context, boolean alreadySet);

    void onDestroy(Application app);
}
