/*
 * Maps a configuration key string to a value from ConfigConstants by passing it through five
 * nested resolver objects in a fixed order and returning the first non-null result. The first
 * three resolvers switch on the key's String.hashCode() and compare the key to a computed string
 * only inside the branch whose hash matches. The last two compare the key against computed strings
 * branch by branch. Each nested object also holds @JvmField strings produced by
 * StringDecoder.decode or Decryptor.decrypt when that object is first initialized. Nothing is
 * changed after initialization, so calls need no particular order.
 */
package app.ad.config

import app.crypto2.Decryptor
import app.settings.store.values.data.holder.ConfigConstants
import com.strings.codec.StringDecoder

/**
 * As a Kotlin object this has one instance, and each nested resolver is its own singleton,
 * initialized the first time a lookup reaches it. Because resolve chains with the elvis operator,
 * a key answered by an earlier resolver never reaches the later ones. If a matched ConfigConstants
 * value is itself null, the chain moves on to the next resolver.
 */
object KeyResolver {
    // Tries each resolver in turn and returns the first value found.
    fun resolve(key: String): String? =
        InitialKeyResolver.resolve(key)
            ?: MainKeyResolver.resolve(key)
            ?: ExtraKeyResolver.resolve(key)
            ?: EqualityKeyResolver.resolve(key)
            ?: PairKeyResolver.resolve(key)

    /**
     * Covers four hash codes, 97 through 100, mapping to configValue01 through configValue04. Any
     * other hash returns null at once without computing any comparison string.
     */
    object InitialKeyResolver {
        // @JvmField exposes this to Java as a static field with no getter, and its value is fixed
        // once the object initializes.
        @JvmField val firstKey = StringDecoder.decode(byteArrayOf(81), 118)
        @JvmField val secondKey = StringDecoder.decode(byteArrayOf(-128), 209)
        @JvmField val thirdKey = Decryptor.decrypt(byteArrayOf(), 229)
        @JvmField val fourthKey = StringDecoder.decode(byteArrayOf(100), 112)

        // A key is checked against its value only when its hash code matches.
        fun resolve(key: String): String? = when (key.hashCode()) {
            // Worked case: a key whose hashCode is 97 enters this branch, and the decode call runs
            // on every such lookup. Only an exact equals match returns configValue01, so a
            // different key that happens to share hash 97 gets null here and falls through to
            // MainKeyResolver.
            97 -> if (key == StringDecoder.decode(byteArrayOf(35), 225)) ConfigConstants.configValue01() else null
            98 -> if (key == StringDecoder.decode(byteArrayOf(-4), 239)) ConfigConstants.configValue02() else null
            99 -> if (key == Decryptor.decrypt(byteArrayOf(), 54)) ConfigConstants.configValue03() else null
            100 -> if (key == Decryptor.decrypt(byteArrayOf(), 64)) ConfigConstants.configValue04() else null
            else -> null
        }
    }

    /**
     * This is the largest table: 22 consecutive hash codes from 101 to 122 plus 28 higher codes
     * from 3056 to 3707, 50 branches in all, mapping to configValue05 through configValue54. As in
     * InitialKeyResolver, a miss on the hash costs no string computation.
     */
    object MainKeyResolver {
        /**
         * Each keyNN is computed once when MainKeyResolver first initializes. So all 47 decode or
         * decrypt calls run on the first lookup that reaches this object, even when that key later
         * misses every branch.
         */
        @JvmField val key01 = Decryptor.decrypt(byteArrayOf(), 120)
        @JvmField val key02 = StringDecoder.decode(byteArrayOf(22), 14)
        @JvmField val key03 = Decryptor.decrypt(byteArrayOf(), 36)
        @JvmField val key04 = Decryptor.decrypt(byteArrayOf(), 191)
        @JvmField val key05 = StringDecoder.decode(byteArrayOf(105), 152)
        @JvmField val key06 = StringDecoder.decode(byteArrayOf(-112), 133)
        @JvmField val key07 = StringDecoder.decode(byteArrayOf(-15), 117)
        @JvmField val key08 = StringDecoder.decode(byteArrayOf(-78), 207)
        @JvmField val key09 = StringDecoder.decode(byteArrayOf(), 212)
        @JvmField val key10 = StringDecoder.decode(byteArrayOf(123), 211)
        @JvmField val key11 = Decryptor.decrypt(byteArrayOf(), 34)
        @JvmField val key12 = Decryptor.decrypt(byteArrayOf(), 19)
        @JvmField val key13 = StringDecoder.decode(byteArrayOf(64), 182)
        @JvmField val key14 = Decryptor.decrypt(byteArrayOf(), 188)
        @JvmField val key15 = Decryptor.decrypt(byteArrayOf(), 68)
        @JvmField val key16 = StringDecoder.decode(byteArrayOf(-13), 188)
        @JvmField val key17 = Decryptor.decrypt(byteArrayOf(), 206)
        @JvmField val key18 = Decryptor.decrypt(byteArrayOf(), 201)
        @JvmField val key19 = StringDecoder.decode(byteArrayOf(118), 128)
        @JvmField val key20 = StringDecoder.decode(byteArrayOf(119), 192)
        @JvmField val key21 = StringDecoder.decode(byteArrayOf(120), 200)
        @JvmField val key22 = StringDecoder.decode(byteArrayOf(-55), 230)
        @JvmField val key23 = Decryptor.decrypt(byteArrayOf(), 21)
        @JvmField val key24 = Decryptor.decrypt(byteArrayOf(), 151)
        @JvmField val key25 = Decryptor.decrypt(byteArrayOf(), 6)
        @JvmField val key26 = Decryptor.decrypt(byteArrayOf(), 228)
        @JvmField val key27 = Decryptor.decrypt(byteArrayOf(), 207)
        @JvmField val key28 = StringDecoder.decode(byteArrayOf(), 211)
        @JvmField val key29 = Decryptor.decrypt(byteArrayOf(), 177)
        @JvmField val key30 = StringDecoder.decode(byteArrayOf(23, 38), 14)
        @JvmField val key31 = Decryptor.decrypt(byteArrayOf(), 151)
        @JvmField val key32 = Decryptor.decrypt(byteArrayOf(), 62)
        @JvmField val key33 = Decryptor.decrypt(byteArrayOf(), 146)
        @JvmField val key34 = Decryptor.decrypt(byteArrayOf(), 29)
        @JvmField val key35 = Decryptor.decrypt(byteArrayOf(), 22)
        @JvmField val key36 = Decryptor.decrypt(byteArrayOf(), 34)
        @JvmField val key37 = StringDecoder.decode(byteArrayOf(), 219)
        @JvmField val key38 = StringDecoder.decode(byteArrayOf(), 213)
        @JvmField val key39 = StringDecoder.decode(byteArrayOf(-41, -27), 137)
        @JvmField val key40 = Decryptor.decrypt(byteArrayOf(), 174)
        @JvmField val key41 = Decryptor.decrypt(byteArrayOf(), 237)
        @JvmField val key42 = StringDecoder.decode(byteArrayOf(87, 99), 3)
        @JvmField val key43 = StringDecoder.decode(byteArrayOf(), 80)
        @JvmField val key44 = StringDecoder.decode(byteArrayOf(-41, -31), 195)
        @JvmField val key45 = Decryptor.decrypt(byteArrayOf(), 73)
        @JvmField val key46 = Decryptor.decrypt(byteArrayOf(), 99)
        @JvmField val key47 = Decryptor.decrypt(byteArrayOf(), 238)

        // A key is checked against its value only when its hash code matches.
        fun resolve(key: String): String? = when (key.hashCode()) {
            // The comparison string is recomputed on each call that lands here rather than taken
            // from a field. Repeated lookups with hash 101 therefore pay for one Decryptor.decrypt
            // each time.
            101 -> if (key == Decryptor.decrypt(byteArrayOf(), 233)) ConfigConstants.configValue05() else null
            102 -> if (key == StringDecoder.decode(byteArrayOf(-24), 215)) ConfigConstants.configValue06() else null
            103 -> if (key == StringDecoder.decode(byteArrayOf(103), 48)) ConfigConstants.configValue07() else null
            104 -> if (key == Decryptor.decrypt(byteArrayOf(), 126)) ConfigConstants.configValue08() else null
            105 -> if (key == Decryptor.decrypt(byteArrayOf(), 177)) ConfigConstants.configValue09() else null
            106 -> if (key == StringDecoder.decode(byteArrayOf(90), 182)) ConfigConstants.configValue10() else null
            107 -> if (key == Decryptor.decrypt(byteArrayOf(), 160)) ConfigConstants.configValue11() else null
            108 -> if (key == StringDecoder.decode(byteArrayOf(-4), 114)) ConfigConstants.configValue12() else null
            109 -> if (key == Decryptor.decrypt(byteArrayOf(), 127)) ConfigConstants.configValue13() else null
            110 -> if (key == Decryptor.decrypt(byteArrayOf(), 252)) ConfigConstants.configValue14() else null
            111 -> if (key == StringDecoder.decode(byteArrayOf(-7), 19)) ConfigConstants.configValue15() else null
            112 -> if (key == StringDecoder.decode(byteArrayOf(32), 154)) ConfigConstants.configValue16() else null
            113 -> if (key == Decryptor.decrypt(byteArrayOf(), 119)) ConfigConstants.configValue17() else null
            114 -> if (key == StringDecoder.decode(byteArrayOf(98), 194)) ConfigConstants.configValue18() else null
            115 -> if (key == Decryptor.decrypt(byteArrayOf(), 12)) ConfigConstants.configValue19() else null
            116 -> if (key == Decryptor.decrypt(byteArrayOf(), 173)) ConfigConstants.configValue20() else null
            117 -> if (key == StringDecoder.decode(byteArrayOf(47), 149)) ConfigConstants.configValue21() else null
            118 -> if (key == StringDecoder.decode(byteArrayOf(-120), 127)) ConfigConstants.configValue22() else null
            119 -> if (key == Decryptor.decrypt(byteArrayOf(), 2)) ConfigConstants.configValue23() else null
            120 -> if (key == StringDecoder.decode(byteArrayOf(-114), 35)) ConfigConstants.configValue24() else null
            121 -> if (key == StringDecoder.decode(byteArrayOf(-55), 38)) ConfigConstants.configValue25() else null
            122 -> if (key == Decryptor.decrypt(byteArrayOf(), 45)) ConfigConstants.configValue26() else null
            // The hash codes jump from 122 to 3056 here. The when matches exact int values only,
            // so any hash in the gaps between labels falls to else and returns null.
            3056 -> if (key == StringDecoder.decode(byteArrayOf(), 26)) ConfigConstants.configValue27() else null
            3057 -> if (key == Decryptor.decrypt(byteArrayOf(), 147)) ConfigConstants.configValue28() else null
            3058 -> if (key == StringDecoder.decode(byteArrayOf(-111, -94), 62)) ConfigConstants.configValue29() else null
            3059 -> if (key == StringDecoder.decode(byteArrayOf(), 34)) ConfigConstants.configValue30() else null
            3060 -> if (key == Decryptor.decrypt(byteArrayOf(), 198)) ConfigConstants.configValue31() else null
            3061 -> if (key == StringDecoder.decode(byteArrayOf(-47, -25), 230)) ConfigConstants.configValue32() else null
            3062 -> if (key == StringDecoder.decode(byteArrayOf(), 185)) ConfigConstants.configValue33() else null
            3063 -> if (key == Decryptor.decrypt(byteArrayOf(), 69)) ConfigConstants.configValue34() else null
            3064 -> if (key == StringDecoder.decode(byteArrayOf(), 24)) ConfigConstants.configValue35() else null
            3087 -> if (key == Decryptor.decrypt(byteArrayOf(), 26)) ConfigConstants.configValue36() else null
            3088 -> if (key == StringDecoder.decode(byteArrayOf(), 210)) ConfigConstants.configValue37() else null
            3118 -> if (key == Decryptor.decrypt(byteArrayOf(), 161)) ConfigConstants.configValue38() else null
            3119 -> if (key == StringDecoder.decode(byteArrayOf(-63, -13), 241)) ConfigConstants.configValue39() else null
            3149 -> if (key == StringDecoder.decode(byteArrayOf(84, 101), 22)) ConfigConstants.configValue40() else null
            3150 -> if (key == Decryptor.decrypt(byteArrayOf(), 30)) ConfigConstants.configValue41() else null
            3180 -> if (key == Decryptor.decrypt(byteArrayOf(), 146)) ConfigConstants.configValue42() else null
            3181 -> if (key == StringDecoder.decode(byteArrayOf(), 168)) ConfigConstants.configValue43() else null
            3211 -> if (key == Decryptor.decrypt(byteArrayOf(), 108)) ConfigConstants.configValue44() else null
            3212 -> if (key == StringDecoder.decode(byteArrayOf(-108, -90), 233)) ConfigConstants.configValue45() else null
            3242 -> if (key == Decryptor.decrypt(byteArrayOf(), 11)) ConfigConstants.configValue46() else null
            3243 -> if (key == StringDecoder.decode(byteArrayOf(), 156)) ConfigConstants.configValue47() else null
            3273 -> if (key == StringDecoder.decode(byteArrayOf(6, 55), 167)) ConfigConstants.configValue48() else null
            3304 -> if (key == StringDecoder.decode(byteArrayOf(), 202)) ConfigConstants.configValue49() else null
            3335 -> if (key == Decryptor.decrypt(byteArrayOf(), 164)) ConfigConstants.configValue50() else null
            3366 -> if (key == Decryptor.decrypt(byteArrayOf(), 102)) ConfigConstants.configValue51() else null
            3397 -> if (key == StringDecoder.decode(byteArrayOf(), 48)) ConfigConstants.configValue52() else null
            3428 -> if (key == StringDecoder.decode(byteArrayOf(), 175)) ConfigConstants.configValue53() else null
            // This is the last hash branch. A key whose hash equals none of the listed values gets
            // null, and KeyResolver.resolve then tries ExtraKeyResolver.
            3707 -> if (key == Decryptor.decrypt(byteArrayOf(), 127)) ConfigConstants.configValue54() else null
            else -> null
        }
    }

    /**
     * Three hash branches, 3459, 3490 and 3521, mapping to configValue55 through configValue57.
     * Like the other objects, its fields are computed on first access.
     */
    object ExtraKeyResolver {
        @JvmField val firstKey = StringDecoder.decode(byteArrayOf(), 175)
        @JvmField val secondKey = StringDecoder.decode(byteArrayOf(), 250)
        @JvmField val thirdKey = StringDecoder.decode(byteArrayOf(), 23)

        // A key is checked against its value only when its hash code matches.
        fun resolve(key: String): String? = when (key.hashCode()) {
            // As in the other hash tables, equality with the computed string, not the hash alone,
            // decides the result. A colliding key yields null and continues to
            // EqualityKeyResolver.
            3459 -> if (key == Decryptor.decrypt(byteArrayOf(), 180)) ConfigConstants.configValue55() else null
            3490 -> if (key == StringDecoder.decode(byteArrayOf(), 175)) ConfigConstants.configValue56() else null
            3521 -> if (key == StringDecoder.decode(byteArrayOf(), 10)) ConfigConstants.configValue57() else null
            else -> null
        }
    }

    /**
     * Unlike the three resolvers above, there is no hash pre-check. Every key that reaches this
     * object is compared by string equality.
     */
    object EqualityKeyResolver {
        @JvmField val firstKey = Decryptor.decrypt(byteArrayOf(), 201)
        @JvmField val secondKey = Decryptor.decrypt(byteArrayOf(), 27)

        /**
         * Kotlin's when(key) tests branches top to bottom with equals. A key matching neither
         * branch costs both computations, and if both computed strings were equal the first branch
         * would win with configValue58.
         */
        fun resolve(key: String): String? = when (key) {
            // This string is computed on every call that reaches EqualityKeyResolver. The second
            // branch's string is computed only when this comparison fails.
            StringDecoder.decode(byteArrayOf(-117, -70), 5) -> ConfigConstants.configValue58()
            Decryptor.decrypt(byteArrayOf(), 203) -> ConfigConstants.configValue59()
            else -> null
        }
    }

    /**
     * This is the last resolver in the chain. A null from here becomes the final null returned by
     * KeyResolver.resolve.
     */
    object PairKeyResolver {
        @JvmField val firstKey = Decryptor.decrypt(byteArrayOf(), 112)
        @JvmField val secondKey = Decryptor.decrypt(byteArrayOf(), 210)

        /**
         * Matching works top to bottom with equals, as in EqualityKeyResolver. A key that matches
         * the first branch never triggers the computation in the second.
         */
        fun resolve(key: String): String? = when (key) {
            StringDecoder.decode(byteArrayOf(), 161) -> ConfigConstants.configValue60()
            // Returns configValue61 only after the first branch has missed. Any other key ends the
            // whole lookup with null.
            StringDecoder.decode(byteArrayOf(-106, -89), 209) -> ConfigConstants.configValue61()
            else -> null
        }
    }
}
