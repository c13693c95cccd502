package app.web.module.config.model

/** The page request that [app.web.module.webview.provider.WebViewProvider.fetchPage] takes; its callers read no member of it. */
class WebClient
