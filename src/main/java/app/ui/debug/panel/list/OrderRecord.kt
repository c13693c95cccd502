/*
 * Builds a debug list screen that shows one row per configuration area, with each row's text
 * loaded asynchronously. loadItems adds fourteen Part items in a fixed order, and each item's
 * title comes from StringDecoder or Decryptor. When a row loads, Part.loadValue reads the current
 * ConfigStore from ConfigRepository, picks a sub-config with select and, if one exists, formats it
 * with describe. ContextPart subclasses all format the actionConfig, and several describe methods
 * also await stored counters from CounterStore and join category lists through the companion's
 * joinCategories. The binding is set in createBinding and must exist before recyclerView or
 * onActivityCreated use it.
 */
package app.ui.debug.panel.list

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.stats.counter.keys.defs.common.CounterKeys
import app.stats.counter.store.api.core.CounterStore
import app.ad.config.ConfigStore
import app.ui.debug.panel.config.model.ActionConfig
import app.ui.debug.panel.config.model.CategoryInfo
import app.ui.debug.panel.config.model.CommandConfig
import app.ui.debug.panel.config.model.ExtraConfig
import app.ui.debug.panel.config.model.MethodEntry
import app.ui.debug.panel.config.model.TypeConfig
import app.ui.debug.panel.config.source.ConfigRepository
import app.ui.debug.panel.databinding.ListBinding
import app.cache2.AppSession
import app.ui.list.ResourceIds
import app.crypto2.Decryptor
import com.s.j.StringDecoder
import kotlinx.coroutines.rx3.await
import kotlin.math.abs

/**
 * Rows are shown in the order loadItems adds them, and each row fills in its value on its own once
 * loadValue returns.
 */
class OrderRecord : ResourceIds() {

    /**
     * Reading this before createBinding has run throws UninitializedPropertyAccessException, and
     * recyclerView and the title both go through it.
     */
    private lateinit var binding: ListBinding


    /**
     * Reads through the lateinit binding, so the base class may only ask for it after
     * createBinding.
     */
    override val recyclerView: RecyclerView
        get() = binding.recyclerView


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Passing false leaves attaching the inflated root to the caller rather than adding it to
        // container here.
        val binding = ListBinding.inflate(inflater, container, false)
        // Kept so that recyclerView and onActivityCreated can reach the same inflated views later.
        this.binding = binding
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after super so the base setup comes first, and it relies on createBinding having
        // already stored the binding.
        binding.setTitle(StringDecoder.decode(byteArrayOf(), 222))
    }

    override suspend fun loadItems(): ArrayList<ResourceIds.ListItem> {
        // The capacity of 16 covers the fourteen parts added below, so the list never has to grow.
        val list = ArrayList<ResourceIds.ListItem>(16)
        addPart(list, ElapsedPart())
        addPart(list, CategoryPart())
        addPart(list, TypePart2())
        addPart(list, CountPart())
        addPart(list, WrappedPart())
        addPart(list, DetailPart())
        addPart(list, ExtrasPart())
        addPart(list, TypePart())
        addPart(list, SourcePart())
        addPart(list, TimePart())
        addPart(list, GroupPart())
        addPart(list, CodePart())
        addPart(list, ListPart())
        addPart(list, NotePart())
        return list
    }

    /**
     * Shows the category's own text, then its detail, closed by a literal bracket.
     */
    class CategoryPart : Part<CategoryInfo>(Decryptor.decrypt2(byteArrayOf(), 194)) {

        override fun select(config: ConfigStore): CategoryInfo? = config.categoryInfo

        override suspend fun describe(
            config: ConfigStore,
            context: CategoryInfo
        ): CharSequence {
            val category = context

            return buildString {
                append(category.toString())
                append(Decryptor.decrypt2(byteArrayOf(), 199))
                append(category.detail)
                append("]")
            }
        }
    }

    /**
     * Formats the action's type categories next to the stored type counter, with typeLimit in
     * parentheses, so a count of 3 and a limit of 5 reads "3(5)".
     */
    class TypePart : ContextPart(StringDecoder.decode(byteArrayOf(), 85)) {
        override suspend fun describe(
            config: ConfigStore,
            context: ActionConfig
        ): CharSequence {
            val typeLimit = context.typeLimit
            // Suspends until the counter read completes, so this row's text waits on storage.
            val configSize = CounterStore.instance().readCount(CounterKeys.typeCount).await()
            // With a null list the safe call skips joinCategories and leaves null, which the
            // string template prints as the text null.
            val categoryNames = context.typeCategories?.joinCategories()
            return "${Decryptor.decrypt2(byteArrayOf(), 159)}$categoryNames" +
                    "${Decryptor.decrypt2(byteArrayOf(), 214)}$configSize($typeLimit)"
        }
    }

    /**
     * Lists the type of each of the four slots, and a missing slot prints as null. A literal
     * closing brace ends the text.
     */
    class TypePart2 : Part<TypeConfig>(StringDecoder.decode(byteArrayOf(), 36)) {
        override fun select(config: ConfigStore): TypeConfig? = config.typeConfig

        override suspend fun describe(
            config: ConfigStore,
            context: TypeConfig
        ): CharSequence = "${Decryptor.decrypt2(byteArrayOf(), 7)}${context.firstSlot?.type}" +
                "${Decryptor.decrypt2(byteArrayOf(), 71)}${context.secondSlot?.type}" +
                "${Decryptor.decrypt2(byteArrayOf(), 19)}${context.thirdSlot?.type}" +
                "${StringDecoder.decode(byteArrayOf(), 143)}${context.fourthSlot?.type}" +
                '}'
    }

    class CountPart : Part<CommandConfig>(StringDecoder.decode(byteArrayOf(), 223)) {
        override fun select(config: ConfigStore): CommandConfig? = config.commandConfig
        override suspend fun describe(
            config: ConfigStore,
            context: CommandConfig
        ): CharSequence {
            // A null command list counts as 0, so the row still shows a number.
            val commands = context.commands?.size ?: 0
            return "${StringDecoder.decode(byteArrayOf(), 220)}$commands"
        }
    }

    class DetailPart : ContextPart(StringDecoder.decode(byteArrayOf(), 108)) {
        override suspend fun describe(
            config: ConfigStore,
            context: ActionConfig
        ): CharSequence {

            // Shows the catalog, the type code and the detail in that order, with no counter
            // lookup.
            val catalog = context.catalog
            val typeCode = context.typeCode

            return "${StringDecoder.decode(byteArrayOf(), 86)}$catalog${StringDecoder.decode(byteArrayOf(), 166)}$typeCode${Decryptor.decrypt2(byteArrayOf(), 132)}${context.detail}"
        }
    }

    /**
     * Shows the source, its categories, and the stored source counter, with sourceLimit in
     * parentheses.
     */
    class SourcePart : ContextPart(Decryptor.decrypt2(byteArrayOf(), 182)) {
        override suspend fun describe(
            config: ConfigStore,
            context: ActionConfig
        ): CharSequence {
            val categoryNames = context.sourceCategories?.joinCategories()
            val favCount = CounterStore.instance().readCount(CounterKeys.sourceCount).await()
            val activityCount = context.sourceLimit
            return "${Decryptor.decrypt2(byteArrayOf(), 8)}${context.source}" +
                    "${Decryptor.decrypt2(byteArrayOf(), 77)}$categoryNames" +
                    "${StringDecoder.decode(byteArrayOf(), 136)}$favCount(" +
                    "$activityCount${Decryptor.decrypt2(byteArrayOf(), 73)}"
        }
    }

    /**
     * The whole extra config is shown through its toString, wrapped in braces.
     */
    class WrappedPart : Part<ExtraConfig>(Decryptor.decrypt2(byteArrayOf(), 117)) {
        override fun select(config: ConfigStore): ExtraConfig? = config.extraConfig
        override suspend fun describe(
            config: ConfigStore,
            context: ExtraConfig
        ) = "{$context}"
    }

    /**
     * Describes six intervals of the action config, and each one is checked against the time value
     * emitted by AppSession.getLaunchCount.
     */
    class ElapsedPart : ContextPart(Decryptor.decrypt2(byteArrayOf(), 184)) {
        // Labels the interval (in seconds) and marks whether it has not yet passed since the session timestamp.
        private suspend fun describeInterval(interval: Long, methodName: String): String =
            AppSession.getLaunchCount()
                .map { createTime ->
                    var notTriggeredNote = StringDecoder.decode(byteArrayOf(), 66)
                    // A zero or negative interval keeps the default note, so only positive
                    // intervals are compared with the clock.
                    if (interval > 0L) {
                        // The emitted value is handled as milliseconds and turned into whole
                        // seconds. For example, a value of 1,000,000 with a clock of 1,030,000
                        // gives 30 s, and an interval of 60 then switches the note. abs keeps a
                        // clock earlier than that value from giving a negative age.
                        if (abs(System.currentTimeMillis() - createTime) / 1000L < interval) {
                            notTriggeredNote = StringDecoder.decode(byteArrayOf(), 239)
                        }
                    }
                    // Only -1 is swapped for fixed text; any other value, including other
                    // negatives, prints as a number.
                    val shownInterval =
                        if (interval != -1L) interval.toString() else StringDecoder.decode(byteArrayOf(), 63)
                    methodName + StringDecoder.decode(byteArrayOf(), 36) + shownInterval +
                            Decryptor.decrypt2(byteArrayOf(), 51) + notTriggeredNote
                }
                .await()

        override suspend fun describe(
            config: ConfigStore,
            context: ActionConfig
        ): CharSequence {
            // The six lookups run one after another, and each awaits its own AppSession read
            // before the next one starts.
            val openText = describeInterval(context.openInterval, Decryptor.decrypt2(byteArrayOf(), 67))
            val showText = describeInterval(context.showInterval, Decryptor.decrypt2(byteArrayOf(), 53))
            val clickText = describeInterval(context.clickInterval, Decryptor.decrypt2(byteArrayOf(), 143))
            val closeText = describeInterval(context.closeInterval, Decryptor.decrypt2(byteArrayOf(), 39))
            val refreshText = describeInterval(context.refreshInterval, StringDecoder.decode(byteArrayOf(), 248))
            val retryText = describeInterval(context.retryInterval, Decryptor.decrypt2(byteArrayOf(), 1))
            return openText + StringDecoder.decode(byteArrayOf(), 190) + showText +
                    StringDecoder.decode(byteArrayOf(), 213) + clickText +
                    StringDecoder.decode(byteArrayOf(), 225) + closeText +
                    StringDecoder.decode(byteArrayOf(), 234) + refreshText +
                    StringDecoder.decode(byteArrayOf(), 149) + retryText
        }
    }


    /**
     * Combines mode, argument, categories, the stored time counter with timeLimit, catalog, format
     * and type code into one line.
     */
    class TimePart : ContextPart(Decryptor.decrypt2(byteArrayOf(), 201)) {
        override suspend fun describe(
            config: ConfigStore,
            context: ActionConfig
        ): CharSequence {
            val timeLimit = context.timeLimit
            val timeCount = CounterStore.instance().readCount(CounterKeys.timeCount).await()
            val argument = context.argument
            val catalog = context.catalog
            val typeCode = context.typeCode
            val format = context.format
            val categoryNames = context.timeCategories?.joinCategories()

            // The parenthesis opened before timeLimit is closed, if at all, only by the decoded
            // text that follows it.
            return "${StringDecoder.decode(byteArrayOf(), 86)}${context.mode}" +
                    "${StringDecoder.decode(byteArrayOf(), 250)}$argument" +
                    "${Decryptor.decrypt2(byteArrayOf(), 76)}$categoryNames" +
                    "${Decryptor.decrypt2(byteArrayOf(), 182)}$timeCount($timeLimit" +
                    "${Decryptor.decrypt2(byteArrayOf(), 181)}$catalog" +
                    "${StringDecoder.decode(byteArrayOf(), 107)}$format" +
                    "${Decryptor.decrypt2(byteArrayOf(), 30)}$typeCode"
        }
    }


    /**
     * Shows group id, type, categories and name, followed by two stored group counters.
     */
    class GroupPart : ContextPart(StringDecoder.decode(byteArrayOf(), 198)) {
        override suspend fun describe(
            config: ConfigStore,
            context: ActionConfig
        ): CharSequence {
            val categoryNames = context.groupCategories?.joinCategories()
            val groupName = context.groupName
            val groupCount = CounterStore.instance().readCount(CounterKeys.groupCount).await()
            // Unlike the other counter reads in this file, this read passes a second argument of
            // 0.
            val groupTotal = CounterStore.instance().readCount(CounterKeys.groupTotal, 0).await()

            return "${StringDecoder.decode(byteArrayOf(), 192)}${context.groupId}" +
                    "${StringDecoder.decode(byteArrayOf(), 210)}${context.groupType}" +
                    "${Decryptor.decrypt2(byteArrayOf(), 231)}$categoryNames" +
                    "${Decryptor.decrypt2(byteArrayOf(), 43)}$groupName" +
                    "${StringDecoder.decode(byteArrayOf(), 15)}$groupTotal" +
                    "${Decryptor.decrypt2(byteArrayOf(), 165)}$groupCount" +
                    Decryptor.decrypt2(byteArrayOf(), 198)
        }
    }


    /**
     * Shows the code, its categories and the stored code counter.
     */
    class CodePart : ContextPart(StringDecoder.decode(byteArrayOf(), 74)) {
        override suspend fun describe(
            config: ConfigStore,
            context: ActionConfig
        ): CharSequence {
            val categoryNames = context.codeCategories?.joinCategories()
            val codeCount = CounterStore.instance().readCount(CounterKeys.codeCount).await()
            return "${Decryptor.decrypt2(byteArrayOf(), 9)}${context.code}" +
                    "${StringDecoder.decode(byteArrayOf(), 83)}$categoryNames" +
                    "${Decryptor.decrypt2(byteArrayOf(), 202)}$codeCount" +
                    Decryptor.decrypt2(byteArrayOf(), 10)
        }
    }

    /**
     * Shows the list name and its categories, and the template ends with a literal closing brace.
     */
    class ListPart : ContextPart(Decryptor.decrypt2(byteArrayOf(), 181)) {
        override suspend fun describe(
            config: ConfigStore,
            context: ActionConfig
        ): CharSequence {
            val categoryNames = context.listCategories?.joinCategories()
            return "${Decryptor.decrypt2(byteArrayOf(), 80)}${context.listName}" +
                    "${StringDecoder.decode(byteArrayOf(), 31)}$categoryNames}"
        }
    }

    /**
     * F is a nullable list here, but loadValue turns a null from select into its own fallback, so
     * describe only ever receives a non-null list.
     */
    class ExtrasPart : Part<List<MethodEntry>?>(Decryptor.decrypt2(byteArrayOf(), 25)) {
        override fun select(config: ConfigStore): List<MethodEntry>? =
            config.methodEntries

        override suspend fun describe(
            config: ConfigStore,
            context: List<MethodEntry>?
        ): CharSequence {
            // An empty list returns short fixed text, and past this check context is smart-cast to
            // a non-null list.
            if (context.isNullOrEmpty()) {
                return StringDecoder.decode(byteArrayOf(), 31)
            }

            // Counts the entries for each method name, so entries named a, b, a give a=2 and b=1.
            val methodCounts = ArrayMap<String, Int>(4).apply {
                for (entry in context) {
                    val count = this[entry.methodName] ?: 0
                    this[entry.methodName] = count + 1
                }
            }
            val methodInfoBuilder = StringBuilder()
            // ArrayMap keeps its keys ordered by hash, so the names may not appear in the order
            // they had in the list.
            for ((methodName, count) in methodCounts) {
                // The separator goes only between pairs, never before the first one.
                if (methodInfoBuilder.isNotEmpty()) methodInfoBuilder.append(Decryptor.decrypt2(byteArrayOf(), 0))

                methodInfoBuilder.append(methodName)
                methodInfoBuilder.append(StringDecoder.decode(byteArrayOf(), 175))
                methodInfoBuilder.append(count)
            }
            // The total number of entries comes first, then the per-name counts, closed by a
            // literal brace.
            return "${StringDecoder.decode(byteArrayOf(), 87)}${context.size}" +
                    "${Decryptor.decrypt2(byteArrayOf(), 18)}$methodInfoBuilder}"
        }
    }


    /**
     * Ignores the action context and reads config.createInfo. When that is null, both the origin
     * and the category list print as null.
     */
    class NotePart : ContextPart(StringDecoder.decode(byteArrayOf(), 118)) {
        override suspend fun describe(
            config: ConfigStore,
            context: ActionConfig
        ): CharSequence {
            val createInfo = config.createInfo
            // joinToString uses its default comma-and-space separator here.
            val categoryNames = createInfo?.categories?.joinToString { it }
            return "${Decryptor.decrypt2(byteArrayOf(), 70)}${createInfo?.origin}" +
                    "${StringDecoder.decode(byteArrayOf(), 81)}$categoryNames]"
        }
    }

    /**
     * Shared loading logic, where each subclass chooses the slice of ConfigStore it shows through
     * select and formats it through describe.
     */
    abstract class Part<F>(title: CharSequence) : ResourceIds.AsyncListItem(title) {

        /**
         * Returning null sends loadValue to its missing-section fallback instead of calling
         * describe.
         */
        abstract fun select(config: ConfigStore): F?

        abstract suspend fun describe(config: ConfigStore, context: F): CharSequence

        /**
         * There are two separate fallbacks: one when there is no current config at all, and
         * another when a config exists but select finds nothing in it.
         */
        override suspend fun loadValue(): CharSequence = ConfigRepository.current()
            ?.let { config ->
                select(config)?.let { describe(config, it) }
                    ?: Decryptor.decrypt2(byteArrayOf(), 40)
            }
            ?: Decryptor.decrypt2(byteArrayOf(), 126)
    }

    /**
     * Fixes select to actionConfig, so its subclasses only need to write describe.
     */
    abstract class ContextPart(title: CharSequence) : Part<ActionConfig>(title) {
        override fun select(config: ConfigStore): ActionConfig? = config.actionConfig
    }

    companion object {
        @JvmStatic
        fun newInstance() = OrderRecord().apply {
            arguments = Bundle()
        }

        @JvmStatic
        private fun List<ActionConfig.Category>?.joinCategories(): String {
            if (this == null) {
                return Decryptor.decrypt2(byteArrayOf(), 96)
            }
            if (isEmpty()) {
                return ""
            }
            return joinToString { it.name }
        }
    }
}
