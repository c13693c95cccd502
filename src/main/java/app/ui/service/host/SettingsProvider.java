/*
 * ARouter provider for app-wide settings: first-launch check, theme and night mode, logging
 * switch, a PlaybackListener host, and the home, login and splash classes.
 */
package app.ui.service.host;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.download.params.PlaybackListener;

public interface SettingsProvider extends IProvider {
    
    boolean isFirstLaunch();
    
    PlaybackListener getHost();
    
    void setNightMode(boolean auto);
    
    void setThemeMode(int mode);
    
    Class<?> getHomeClass();
    
    Class<?> getLoginClass();
    
    Class<?> getSplashClass();
    
    void setLogEnabled(boolean enabled);
}
