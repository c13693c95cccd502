// Stand-in for the Kuaishou ad SDK's title-bar data (outside code): the title a title bar shows.
package com.kwad.components.core.titlebar;

public class TitleInfo {
    public final String title;

    public TitleInfo(String title) {
        this.title = title;
    }
}
