/*
 * ARouter service that accepts any event object through handleEvent.
 */
package app.ui.service.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface CallbackProvider extends IProvider {
    void handleEvent(Object bean);
}
