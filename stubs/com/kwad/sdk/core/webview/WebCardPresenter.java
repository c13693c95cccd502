// Stand-in for a Kuaishou ad SDK type (outside code): what a web card's JS handlers share: its web view, the views it
// sits in, its screen orientation and the ads it shows.
package com.kwad.sdk.core.webview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public class WebCardPresenter {
    public WebView webView;
    public KsAdWebView mAdWebView;
    public View containerView;
    public ViewGroup rootContainer;
    public int mScreenOrientation;
    public AdTemplate adTemplate;
    public List<AdTemplate> adTemplateList = new ArrayList<>();

    public void setAdTemplate(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
        adTemplateList.clear();
        if (adTemplate != null) {
            adTemplateList.add(adTemplate);
        }
    }

    public void setAdTemplateList(List<AdTemplate> adTemplates) {
        adTemplateList.clear();
        if (adTemplates != null) {
            adTemplateList.addAll(adTemplates);
        }
        adTemplate = adTemplateList.isEmpty() ? null : adTemplateList.get(0);
    }
}
