/*
 * Holds the ad-frequency config as one mutable object reached through a static instance field. It
 * keeps an entry, a second entry under csy, a type group of four slots, settings with a summary,
 * config data, list items and an enabled flag. Nothing here loads or checks values: each field
 * keeps whatever is assigned, and readers must handle null in every object field.
 */
package app.ui.config

import app.ui.config.model.ConfigData
import app.ui.config.model.ConfigItem

/**
 * The ad-frequency config that the system-info list prints: its entry, type group, settings, config data
 * and list items, each kept as set; null until one is set.
 */
class ConfigStore {
    @JvmField var entry: Entry? = null
    @JvmField var typeGroup: TypeGroup? = null
    @JvmField var settings: Settings? = null
    @JvmField var configData: ConfigData? = null
    @JvmField var listItems: List<ConfigItem>? = null
    /**
     * Has the same type as entry but is held separately; nothing in this class ties the two
     * together.
     */
    @JvmField var csy: Entry? = null
    /**
     * Stays false until some caller assigns it.
     */
    @JvmField var enabled: Boolean = false

    fun getEntry(): Entry? = entry
    fun getTypeGroup(): TypeGroup? = typeGroup
    fun getSettings(): Settings? = settings
    fun getConfigData(): ConfigData? = configData
    fun getListItems(): List<ConfigItem>? = listItems
    fun getCsy(): Entry? = csy
    fun isEnabled(): Boolean = enabled

    /** Delays in seconds (-1: none), limits, counters and descriptions of one config. */
    class Entry {
        @JvmField var title: String? = null
        @JvmField var name: String? = null
        @JvmField var version: String? = null
        @JvmField var source: String? = null
        @JvmField var remark: String? = null
        @JvmField var filters: List<Any>? = null
        @JvmField var labels: List<Any>? = null
        @JvmField var extras: List<Any>? = null
        @JvmField var count2: Int = 0
        /**
         * All three delays start at -1L, so an Entry that is built and never filled reads as
         * having no delays.
         */
        @JvmField var firstDelay: Long = -1L
        @JvmField var secondDelay: Long = -1L
        @JvmField var thirdDelay: Long = -1L
        /**
         * Both limits start at 50 and readyState at -1, and these defaults hold until a caller
         * overwrites them.
         */
        @JvmField var firstLimit: Int = 50
        @JvmField var secondLimit: Int = 50
        @JvmField var readyState: Int = -1

        fun getTitle(): String? = title
        fun getName(): String? = name
        fun getVersion(): String? = version
        fun getSource(): String? = source
        fun getRemark(): String? = remark
        fun getFilters(): List<Any>? = filters
        fun getLabels(): List<Any>? = labels
        fun getExtras(): List<Any>? = extras
        fun getCount2(): Int = count2
        fun getFirstDelay(): Long = firstDelay
        fun getSecondDelay(): Long = secondDelay
        fun getThirdDelay(): Long = thirdDelay
        fun getFirstLimit(): Int = firstLimit
        fun getSecondLimit(): Int = secondLimit
        fun getReadyState(): Int = readyState
    }

    /** The types of the four slots. */
    class TypeGroup(
        @JvmField var first: Slot? = null,
        @JvmField var second: Slot? = null,
        @JvmField var third: Slot? = null,
        @JvmField var fourth: Slot? = null
    ) {
        fun getFirst(): Slot? = first
        fun getSecond(): Slot? = second
        fun getThird(): Slot? = third
        fun getFourth(): Slot? = fourth
    }

    class Slot(@JvmField var type: String? = null) {
        fun getType(): String? = type
    }

    class Settings(@JvmField var summary: String? = null) {
        fun getSummary(): String? = summary
    }

    /**
     * instance is a plain public static, and nothing creates a store on demand. getInstance
     * returns null until some caller assigns one, and a later assignment replaces it for every
     * reader.
     */
    companion object {
        @JvmField
        var instance: ConfigStore? = null

        @JvmStatic
        fun getInstance(): ConfigStore? = instance
    }
}
