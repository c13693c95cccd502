package app.ads.config3

/** The tab bar's config: up to four tabs, each naming the page type and the ad SDK behind it. */
class TabConfig {
    var tab1: TabItem? = null
    var tab2: TabItem? = null
    var tab3: TabItem? = null
    var tab4: TabItem? = null

    class TabItem {
        var type: String = ""
        var sdkType: String = ""
        var sdkAppid: String = ""
        var sdkCode: String = ""
        var promoteId: String = ""
    }
}
