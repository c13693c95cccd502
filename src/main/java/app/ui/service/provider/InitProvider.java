/*
 * ARouter service exposing one argument-free init entry point.
 */
package app.ui.service.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface InitProvider extends IProvider {
    void init();
}
