package app.dialog

/** A content item of the consent dialogs: the item [AdImageView] makes. */
typealias TabInfo = AdReporter

/** A label item of the consent dialogs: the item [TabItemProvider] lists. */
typealias ActionItem = LabelEntry
