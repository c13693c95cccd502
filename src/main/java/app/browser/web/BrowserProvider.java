/*
 * ARouter service interface that looks up a PageEventListener by page name and declares
 * Resources.NotFoundException.
 */
package app.browser.web;

import android.content.res.Resources;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface BrowserProvider extends IProvider {

    PageEventListener findBinder(String pageName) throws Resources.NotFoundException;
}
