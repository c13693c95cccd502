/*
 * Turns a text resource name carried in an ad event into an Android drawable resource id. The
 * listener's run method reads the event type and a name from the event's data map. It passes the
 * name to the resolver chosen by the type, then writes the boxed id, or null, back into the same
 * map under an output key. Only the drawable resolver maps names; the cover, banner and video
 * resolvers return null for every input. No state is kept between calls, apart from the constants
 * held in the nested key holder.
 */
package com.baidu.mobads.sdk.internal.events;

import com.baidu.mobads.proxy.R;
import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;
import com.strings.cipher.StringDecoder;

import java.util.Map;

import app.crypto2.Decryptor;

/**
 * The listener has no instance fields, so one instance can handle any number of events. Because
 * run is void, every result travels through the event's own map rather than a return value.
 */
public class DrawableResolver implements IOAdEventListener {
    /**
     * Holds 84 string constants, each filled by a decoder call when this nested class is first
     * initialized. Java initializes a static nested class separately from the class around it, so
     * loading the listener alone does not run these calls.
     */
    public static class Keys {
        /**
         * The constants are computed in declaration order during class initialization. If any call
         * throws, the first access to the holder fails with ExceptionInInitializerError and later
         * accesses fail with NoClassDefFoundError, for every field and not just the one whose call
         * failed.
         */
        public static final String key01 = StringDecoder.decode(new byte[]{}, 253);
        public static final String key02 = Decryptor.decrypt2(new byte[]{}, 29);
        public static final String key03 = Decryptor.decrypt2(new byte[]{}, 69);
        public static final String key04 = StringDecoder.decode(new byte[]{}, 151);
        public static final String key05 = StringDecoder.decode(new byte[]{}, 43);
        public static final String key06 = StringDecoder.decode(new byte[]{}, 47);
        public static final String key07 = Decryptor.decrypt2(new byte[]{}, 136);
        public static final String key08 = Decryptor.decrypt2(new byte[]{}, 7);
        public static final String key09 = Decryptor.decrypt2(new byte[]{}, 139);
        public static final String key10 = StringDecoder.decode(new byte[]{}, 255);
        public static final String key11 = StringDecoder.decode(new byte[]{}, 215);
        public static final String key12 = StringDecoder.decode(new byte[]{}, 12);
        public static final String key13 = Decryptor.decrypt2(new byte[]{}, 179);
        public static final String key14 = StringDecoder.decode(new byte[]{}, 0);
        public static final String key15 = StringDecoder.decode(new byte[]{}, 169);
        public static final String key16 = Decryptor.decrypt2(new byte[]{}, 124);
        public static final String key17 = StringDecoder.decode(new byte[]{}, 46);
        public static final String key18 = Decryptor.decrypt2(new byte[]{}, 83);
        public static final String key19 = Decryptor.decrypt2(new byte[]{}, 39);
        public static final String key20 = StringDecoder.decode(new byte[]{}, 189);
        public static final String key21 = Decryptor.decrypt2(new byte[]{}, 106);
        public static final String key22 = Decryptor.decrypt2(new byte[]{}, 235);
        public static final String key23 = Decryptor.decrypt2(new byte[]{}, 192);
        public static final String key24 = Decryptor.decrypt2(new byte[]{}, 125);
        public static final String key25 = Decryptor.decrypt2(new byte[]{}, 247);
        public static final String key26 = StringDecoder.decode(new byte[]{}, 32);
        public static final String key27 = Decryptor.decrypt2(new byte[]{}, 175);
        public static final String key28 = Decryptor.decrypt2(new byte[]{}, 12);
        public static final String key29 = StringDecoder.decode(new byte[]{}, 49);
        public static final String key30 = StringDecoder.decode(new byte[]{}, 170);
        public static final String key31 = StringDecoder.decode(new byte[]{}, 64);
        public static final String key32 = Decryptor.decrypt2(new byte[]{}, 253);
        public static final String key33 = StringDecoder.decode(new byte[]{}, 201);
        public static final String key34 = Decryptor.decrypt2(new byte[]{}, 146);
        public static final String key35 = StringDecoder.decode(new byte[]{}, 66);
        public static final String key36 = StringDecoder.decode(new byte[]{}, 48);
        public static final String key37 = Decryptor.decrypt2(new byte[]{}, 58);
        public static final String key38 = Decryptor.decrypt2(new byte[]{}, 135);
        public static final String key39 = StringDecoder.decode(new byte[]{}, 253);
        public static final String key40 = StringDecoder.decode(new byte[]{}, 141);
        public static final String key41 = StringDecoder.decode(new byte[]{}, 117);
        public static final String key42 = Decryptor.decrypt2(new byte[]{}, 74);
        public static final String key43 = Decryptor.decrypt2(new byte[]{}, 249);
        public static final String key44 = StringDecoder.decode(new byte[]{}, 70);
        public static final String key45 = Decryptor.decrypt2(new byte[]{}, 88);
        public static final String key46 = StringDecoder.decode(new byte[]{}, 182);
        public static final String key47 = Decryptor.decrypt2(new byte[]{}, 17);
        public static final String key48 = Decryptor.decrypt2(new byte[]{}, 215);
        public static final String key49 = Decryptor.decrypt2(new byte[]{}, 37);
        public static final String key50 = Decryptor.decrypt2(new byte[]{}, 142);
        public static final String key51 = Decryptor.decrypt2(new byte[]{}, 206);
        public static final String key52 = StringDecoder.decode(new byte[]{}, 106);
        public static final String key53 = StringDecoder.decode(new byte[]{}, 107);
        public static final String key54 = StringDecoder.decode(new byte[]{}, 233);
        public static final String key55 = Decryptor.decrypt2(new byte[]{}, 21);
        public static final String key56 = Decryptor.decrypt2(new byte[]{}, 241);
        public static final String key57 = Decryptor.decrypt2(new byte[]{}, 219);
        public static final String key58 = StringDecoder.decode(new byte[]{}, 114);
        public static final String key59 = Decryptor.decrypt2(new byte[]{}, 119);
        public static final String key60 = StringDecoder.decode(new byte[]{}, 154);
        public static final String key61 = Decryptor.decrypt2(new byte[]{}, 155);
        public static final String key62 = StringDecoder.decode(new byte[]{}, 32);
        public static final String key63 = StringDecoder.decode(new byte[]{}, 11);
        public static final String key64 = Decryptor.decrypt2(new byte[]{}, 251);
        public static final String key65 = StringDecoder.decode(new byte[]{}, 248);
        public static final String key66 = StringDecoder.decode(new byte[]{}, 13);
        public static final String key67 = Decryptor.decrypt2(new byte[]{}, 251);
        public static final String key68 = StringDecoder.decode(new byte[]{}, 1);
        public static final String key69 = StringDecoder.decode(new byte[]{}, 179);
        public static final String key70 = Decryptor.decrypt2(new byte[]{}, 30);
        public static final String key71 = StringDecoder.decode(new byte[]{}, 79);
        public static final String key72 = Decryptor.decrypt2(new byte[]{}, 154);
        public static final String key73 = StringDecoder.decode(new byte[]{}, 191);
        public static final String key74 = Decryptor.decrypt2(new byte[]{}, 216);
        public static final String key75 = Decryptor.decrypt2(new byte[]{}, 114);
        public static final String key76 = StringDecoder.decode(new byte[]{}, 158);
        public static final String key77 = StringDecoder.decode(new byte[]{}, 146);
        public static final String key78 = Decryptor.decrypt2(new byte[]{}, 137);
        public static final String key79 = Decryptor.decrypt2(new byte[]{}, 217);
        public static final String key80 = Decryptor.decrypt2(new byte[]{}, 95);
        public static final String key81 = Decryptor.decrypt2(new byte[]{}, 35);
        public static final String key82 = Decryptor.decrypt2(new byte[]{}, 90);
        public static final String key83 = Decryptor.decrypt2(new byte[]{}, 223);
        public static final String key84 = Decryptor.decrypt2(new byte[]{}, 173);
    }

    // Resolves a resource id according to the event's type and stores the result back into the event data.
    @Override // com.baidu.mobads.sdk.api.IOAdEventListener
    public void run(IOAdEvent iOAdEvent) {
        // Holds whichever resolver's result applies to this event, despite its name. It is an
        // Integer rather than an int so that null can stand for no id.
        Integer resolveVideoId;
        // A null event is ignored: nothing is read or written and no exception is raised.
        if (iOAdEvent != null) {
            // The type only selects a resolver in the chain below; it is compared but never
            // changed.
            String type = iOAdEvent.getType();
            // The same map supplies the input name and receives the output, so the caller finds
            // the result by looking in the map it passed in.
            Map<String, Object> data = iOAdEvent.getData();
            // The name comes from one entry of the map and is cast to String. A missing entry
            // gives null, which matches no key in any resolver, because each comparison calls
            // equals on the constant returned by the decoder call, not on the name. A value of
            // another type makes the cast throw ClassCastException before anything is written.
            String str = (String) data.get(Decryptor.decrypt2(new byte[]{}, 54));
            // Types are tested in a fixed order and the first equal one wins. As with the name, a
            // null type matches nothing and falls through to the final branch.
            if (Decryptor.decrypt2(new byte[]{}, 219).equals(type)) {
                // This is the only branch that can produce a non-null id; it runs the long name
                // table in resolveDrawable.
                resolveVideoId = resolveDrawable(str);
            } else if (StringDecoder.decode(new byte[]{}, 172).equals(type)) {
                // resolveCoverId and the two resolvers after it ignore their input and return
                // null. These branches therefore leave null in the map, just as an unknown type
                // does.
                resolveVideoId = resolveCoverId(str);
            } else if (Decryptor.decrypt2(new byte[]{}, 234).equals(type)) {
                resolveVideoId = resolveBannerId(str);
            } else {
                // Any type equal to none of the four tested values yields null without calling a
                // resolver.
                resolveVideoId = StringDecoder.decode(new byte[]{}, 139).equals(type) ? resolveVideoId(str) : null;
            }
            // The put runs for every non-null event, even when the result is null, so a value
            // already stored under the output key is replaced. A map that rejects null values
            // would throw here when no id was found.
            data.put(StringDecoder.decode(new byte[]{}, 193), resolveVideoId);
        }
    }

    /**
     * Looks up a drawable id by scanning a list of names. Each branch makes one decoder call and
     * compares its result with the name, returning at the first match. For example, a name
     * matching the third branch costs three decoder calls and returns bd_bg_hot_recommendation,
     * while a name that matches nothing costs all 84 calls and returns null. The keys are produced
     * again on every call, and nothing is cached between calls.
     */
    private Integer resolveDrawable(String str) {
        // Order matters: if two branches compare against equal keys, only the earlier one can ever
        // return. Moving a branch can therefore change which drawable a name resolves to.
        if (StringDecoder.decode(new byte[]{}, 242).equals(str)) {
            // Drawable ids from R are plain ints. Integer.valueOf boxes them so the same return
            // type can also carry null for an unmatched name.
            return Integer.valueOf(R.drawable.bd_bg_blur_white);
        }
        if (StringDecoder.decode(new byte[]{}, 34).equals(str)) {
            return Integer.valueOf(R.drawable.bd_bg_app_icon);
        }
        if (StringDecoder.decode(new byte[]{}, 238).equals(str)) {
            return Integer.valueOf(R.drawable.bd_bg_hot_recommendation);
        }
        if (Decryptor.decrypt2(new byte[]{}, 164).equals(str)) {
            return Integer.valueOf(R.drawable.bd_bg_black_round_rectangle);
        }
        if (Decryptor.decrypt2(new byte[]{}, 149).equals(str)) {
            return Integer.valueOf(R.drawable.bd_bg_red_rect);
        }
        if (StringDecoder.decode(new byte[]{}, 206).equals(str)) {
            return Integer.valueOf(R.drawable.bd_bg_red_circle);
        }
        if (StringDecoder.decode(new byte[]{}, 84).equals(str)) {
            return Integer.valueOf(R.drawable.bd_bg_red_ribbon_rect);
        }
        if (Decryptor.decrypt2(new byte[]{}, 168).equals(str)) {
            return Integer.valueOf(R.drawable.bd_bg_red_ribbon_circle);
        }
        if (Decryptor.decrypt2(new byte[]{}, 33).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_video_play);
        }
        if (StringDecoder.decode(new byte[]{}, 144).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_stars);
        }
        if (StringDecoder.decode(new byte[]{}, 61).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_fallback);
        }
        if (StringDecoder.decode(new byte[]{}, 129).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_guide_circle);
        }
        if (StringDecoder.decode(new byte[]{}, 99).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_guide_finger);
        }
        if (StringDecoder.decode(new byte[]{}, 201).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_play);
        }
        if (Decryptor.decrypt2(new byte[]{}, 154).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_pause);
        }
        if (StringDecoder.decode(new byte[]{}, 173).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_apo);
        }
        if (StringDecoder.decode(new byte[]{}, 68).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_dl);
        }
        if (StringDecoder.decode(new byte[]{}, 165).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_link);
        }
        if (StringDecoder.decode(new byte[]{}, 45).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_fullscreen_shrink);
        }
        if (StringDecoder.decode(new byte[]{}, 142).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_fullscreen_stretch);
        }
        if (StringDecoder.decode(new byte[]{}, 93).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_black_cross);
        }
        if (StringDecoder.decode(new byte[]{}, 139).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_cross_dark_round);
        }
        if (Decryptor.decrypt2(new byte[]{}, 204).equals(str)) {
            return Integer.valueOf(R.drawable.bd_rsp_big_red_heart);
        }
        if (StringDecoder.decode(new byte[]{}, 183).equals(str)) {
            return Integer.valueOf(R.drawable.bd_rsp_small_red_heart);
        }
        if (StringDecoder.decode(new byte[]{}, 232).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_gray_cross);
        }
        if (StringDecoder.decode(new byte[]{}, 148).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_light_gray_cross);
        }
        if (StringDecoder.decode(new byte[]{}, 175).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_cross);
        }
        if (Decryptor.decrypt2(new byte[]{}, 196).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_gray_complaints);
        }
        if (StringDecoder.decode(new byte[]{}, 11).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_gray_low_quality);
        }
        if (StringDecoder.decode(new byte[]{}, 244).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_gray_repeat);
        }
        if (StringDecoder.decode(new byte[]{}, 185).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_gray_unlike);
        }
        if (StringDecoder.decode(new byte[]{}, 35).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_ad_logo_gray_bg);
        }
        if (Decryptor.decrypt2(new byte[]{}, 149).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_bqt_logo_gray_bg);
        }
        if (StringDecoder.decode(new byte[]{}, 150).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_shake_gesture);
        }
        // Every remaining branch has the same test-and-return shape. A new name needs one more
        // pair placed before the final return, at a position where no earlier equal key hides it.
        if (StringDecoder.decode(new byte[]{}, 23).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_arrow_up);
        }
        if (Decryptor.decrypt2(new byte[]{}, 155).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_blue_no_ad);
        }
        if (Decryptor.decrypt2(new byte[]{}, 233).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_fallback_gray);
        }
        if (StringDecoder.decode(new byte[]{}, 176).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_gift_box);
        }
        if (Decryptor.decrypt2(new byte[]{}, 94).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_gift_ribbon);
        }
        if (StringDecoder.decode(new byte[]{}, 77).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_gold_star);
        }
        if (Decryptor.decrypt2(new byte[]{}, 29).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_gray_left_quot);
        }
        if (Decryptor.decrypt2(new byte[]{}, 235).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_gray_right_quot);
        }
        if (Decryptor.decrypt2(new byte[]{}, 7).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_gray_star);
        }
        if (Decryptor.decrypt2(new byte[]{}, 46).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_half_gold_star);
        }
        if (Decryptor.decrypt2(new byte[]{}, 171).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_orange_cross);
        }
        if (Decryptor.decrypt2(new byte[]{}, 143).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_twist_phone);
        }
        if (Decryptor.decrypt2(new byte[]{}, 184).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_ad_logo);
        }
        if (Decryptor.decrypt2(new byte[]{}, 155).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_answer_error);
        }
        if (Decryptor.decrypt2(new byte[]{}, 210).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_answer_right);
        }
        if (Decryptor.decrypt2(new byte[]{}, 106).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_cross_in_circle);
        }
        if (StringDecoder.decode(new byte[]{}, 77).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_black_arrow_left);
        }
        if (Decryptor.decrypt2(new byte[]{}, 246).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_black_three_points);
        }
        if (Decryptor.decrypt2(new byte[]{}, 198).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_gray_ad);
        }
        if (Decryptor.decrypt2(new byte[]{}, 245).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_gray_ad_logo);
        }
        if (Decryptor.decrypt2(new byte[]{}, 88).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_gray_bqt_logo);
        }
        if (Decryptor.decrypt2(new byte[]{}, 59).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_gray_cross_black_round);
        }
        if (Decryptor.decrypt2(new byte[]{}, 237).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_gray_cross_white_oval);
        }
        if (Decryptor.decrypt2(new byte[]{}, 9).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_gray_logo);
        }
        if (StringDecoder.decode(new byte[]{}, 96).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_slide_arrow_duplicate);
        }
        if (StringDecoder.decode(new byte[]{}, 30).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_slide_arrow_point);
        }
        if (StringDecoder.decode(new byte[]{}, 217).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_ad_gray_bg);
        }
        if (Decryptor.decrypt2(new byte[]{}, 82).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_arrow_left);
        }
        if (Decryptor.decrypt2(new byte[]{}, 199).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_arrow_right);
        }
        if (StringDecoder.decode(new byte[]{}, 124).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_bqt_gray_bg);
        }
        if (Decryptor.decrypt2(new byte[]{}, 111).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_bqt_logo);
        }
        if (Decryptor.decrypt2(new byte[]{}, 71).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_comments);
        }
        if (StringDecoder.decode(new byte[]{}, 216).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_cross_circle_shadow);
        }
        if (StringDecoder.decode(new byte[]{}, 149).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_finger_shadow);
        }
        if (Decryptor.decrypt2(new byte[]{}, 11).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_logo);
        }
        if (Decryptor.decrypt2(new byte[]{}, 23).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_logo_gray_bg);
        }
        if (Decryptor.decrypt2(new byte[]{}, 234).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_pause_gray_round);
        }
        if (StringDecoder.decode(new byte[]{}, 207).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_replay);
        }
        if (StringDecoder.decode(new byte[]{}, 100).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_replay_gray_round);
        }
        // The six speed drawables come from six separate branches, each with its own key. No
        // number is parsed out of the name, so a speed without a branch here resolves to null.
        if (StringDecoder.decode(new byte[]{}, 197).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_speed075);
        }
        if (StringDecoder.decode(new byte[]{}, 11).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_speed100);
        }
        if (Decryptor.decrypt2(new byte[]{}, 79).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_speed125);
        }
        if (Decryptor.decrypt2(new byte[]{}, 15).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_speed150);
        }
        if (StringDecoder.decode(new byte[]{}, 173).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_speed175);
        }
        if (StringDecoder.decode(new byte[]{}, 228).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_speed200);
        }
        if (StringDecoder.decode(new byte[]{}, 78).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_three_points);
        }
        if (StringDecoder.decode(new byte[]{}, 131).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_voice);
        }
        if (Decryptor.decrypt2(new byte[]{}, 96).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_white_voice_mute);
        }
        if (StringDecoder.decode(new byte[]{}, 168).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_yellow_dl_black_bg);
        }
        if (StringDecoder.decode(new byte[]{}, 164).equals(str)) {
            return Integer.valueOf(R.drawable.bd_ic_yellow_lp_black_bg);
        }
        // Reached only when no key equals the name, including when the name is null. run then
        // stores this null under the output key.
        return null;
    }

    /**
     * Returns null for every name without reading the argument, so cover events leave null under
     * the output key.
     */
    private Integer resolveCoverId(String str) {
        return null;
    }

    /**
     * Banner events behave the same way: the name is ignored and null is returned.
     */
    private Integer resolveBannerId(String str) {
        return null;
    }

    /**
     * Also returns null for every input, so the last branch of the type chain in run gives the
     * same outcome as an unknown type.
     */
    private Integer resolveVideoId(String str) {
        return null;
    }
}
