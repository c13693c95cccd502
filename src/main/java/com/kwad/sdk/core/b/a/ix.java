/*
 * Copies report data between a JSONObject and the public fields of an n instance, in both
 * directions. The interface overrides cast their model argument to n and hand off to private
 * static overloads: a reads each field out of the JSON, and b writes each field back in. Every
 * JSON key is produced at call time by Decryptor.decrypt2 or StringDecoder.decode. The key a reads
 * a field under and the key b writes it under come from separate calls, so changing one field's
 * key means editing both places. The class holds no state of its own; it only mutates the model
 * and JSON objects handed to it.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.report.n;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.z;
import com.shield.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/**
 * Has no fields; all data it touches lives in the model and JSON objects passed in by the caller,
 * which it changes in place.
 */
public final class ix implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        // The cast to n makes this call bind to the private static a(n, JSONObject) overload
        // rather than to this method, so it does not recurse. A model of any other runtime type
        // throws ClassCastException here, before any field is read.
        a(
                (n) jsonModel,
                jsonObject
        );
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        // Same cast-and-delegate step as the parse side: the cast selects the private b(n,
        // JSONObject), and a non-n model fails with ClassCastException. The value returned is
        // whatever the private overload returns, which is the caller's own JSONObject whenever one
        // is supplied.
        return b(
                (n) jsonModel, jsonObject
        );
    }

    /**
     * Fills the model field by field in a fixed order, overwriting each listed field with what the
     * JSON holds, or with the opt* default when the key is missing or of the wrong type. There is
     * no validation beyond the type conversions org.json performs, and model fields not named
     * below are left as they were.
     */
    private static void a(
            n actionReport, JSONObject jsonObject
    ) {
        // A null source returns at once and leaves every field holding its previous value. A
        // non-null but empty object behaves differently: it resets each listed field to its opt
        // default and replaces the nested objects.
        if (jsonObject == null) {
            return;
        }
        // optLong yields 0 when the key is absent or its value cannot be read as a number, and b
        // treats 0 as not set. For example, a JSON without this key gives timestamp 0, and b then
        // writes no timestamp entry at all.
        actionReport.timestamp =
                jsonObject.optLong(Decryptor.decrypt2(
                                new byte[]{},
                                30
                        )
                )
        ;
        // optString returns a string even for a missing key, so this method never leaves sessionId
        // null, which is why only b needs a null test.
        actionReport.sessionId = jsonObject.optString(
                StringDecoder.decode(
                        new byte[]{},
                        177
                )
        );
        // optString turns a JSON null into the same text that JSONObject.NULL prints, so this
        // comparison catches it and stores an empty string instead. A real string value equal to
        // that text is cleared as well. Every string field below repeats this check, and b skips
        // empty strings, so a null in the input never comes back out as text.
        if (JSONObject.NULL.toString().equals(
                actionReport.sessionId
        )
        ) {
            actionReport.sessionId = "";
        }
        // KI, aDX and actionType follow the timestamp rule: absent or non-numeric means 0, and 0
        // is dropped on output.
        actionReport.KI =
                jsonObject.optLong(StringDecoder.decode(
                                new byte[]{},
                                86
                        )
                )
        ;
        actionReport.aDX =
                jsonObject.optLong(Decryptor.decrypt2(
                                new byte[]{},
                                60
                        )
                )
        ;
        actionReport.actionType =
                jsonObject.optLong(Decryptor.decrypt2(
                                new byte[]{},
                                104
                        )
                )
        ;
        // MK gets the same null-text-to-empty treatment as sessionId, so that b can rely on the
        // empty string alone to mean nothing was present.
        actionReport.MK = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 145));
        if (JSONObject.NULL.toString().equals(actionReport.MK)) {
            actionReport.MK = "";
        }
        actionReport.llsid =
                jsonObject.optLong(Decryptor.decrypt2(
                                new byte[]{},
                                52
                        )
                )
        ;
        // optJSONObject returns null when the key is missing or the value is not an object, so aDY
        // and aDZ may be null after this. b passes both to putValue without a null check.
        actionReport.aDY = jsonObject.optJSONObject(Decryptor.decrypt2(new byte[]{}, 212));
        actionReport.aDZ = jsonObject.optJSONObject(Decryptor.decrypt2(new byte[]{}, 5));
        actionReport.posId = jsonObject.optLong(Decryptor.decrypt2(new byte[]{}, 54));
        // optInt narrows a numeric value with intValue, so a stored 7.9 becomes 7, and a missing
        // or non-numeric value becomes 0. The same narrowing applies to every optInt read in this
        // method.
        actionReport.contentType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 56));
        actionReport.realShowType = jsonObject.optInt(Decryptor.decrypt2(new byte[]{}, 95));
        // photoId and position are long reads with 0 for absent; b writes them only when non-zero.
        actionReport.photoId = jsonObject.optLong(
                Decryptor.decrypt2(
                        new byte[]{},
                        75
                )
        );
        actionReport.position =
                jsonObject.optLong(StringDecoder.decode(
                                new byte[]{},
                                164
                        )
                )
        ;
        // aEa, aEb, aEc, Zq, blockDuration and aEd through aEg are plain long reads with 0 as the
        // missing value. None of them is range-checked, so a negative number passes through
        // unchanged and is still written by b, since only exact 0 is skipped.
        actionReport.aEa = jsonObject.optLong(
                Decryptor.decrypt2(
                        new byte[]{},
                        85
                )
        );
        actionReport.aEb = jsonObject.optLong(Decryptor.decrypt2(
                new byte[]{},
                89
        ));
        actionReport.aEc = jsonObject.optLong(Decryptor.decrypt2(
                new byte[]{},
                109
        ));
        actionReport.Zq = jsonObject.optLong(
                Decryptor.decrypt2(
                        new byte[]{},
                        34
                )
        );
        actionReport.blockDuration =
                jsonObject.optLong(Decryptor.decrypt2(
                                new byte[]{},
                                146
                        )
                )
        ;
        actionReport.aEd =
                jsonObject.optLong(Decryptor.decrypt2(
                                new byte[]{},
                                97
                        )
                )
        ;
        actionReport.aEe =
                jsonObject.optLong(StringDecoder.decode(
                                new byte[]{},
                                28
                        )
                )
        ;
        actionReport.aEf =
                jsonObject.optLong(StringDecoder.decode(
                                new byte[]{},
                                130
                        )
                )
        ;
        actionReport.aEg =
                jsonObject.optLong(Decryptor.decrypt2(
                                new byte[]{},
                                105
                        )
                )
        ;
        // The fallback for contentSourceType comes from parsing a decoded string with new
        // Integer(...). This parse runs on every call, even when the key is present, and throws
        // NumberFormatException if the decoded text is not an integer. Because this default need
        // not be 0, b writes contentSourceType unconditionally instead of skipping zero.
        actionReport.contentSourceType =
                jsonObject.optInt(Decryptor.decrypt2(
                        new byte[]{},
                        68
                ), new Integer(Decryptor.decrypt2(
                        new byte[]{},
                        173
                )
                ).intValue());
        // avm has a plain 0 default; b writes it back only when non-zero.
        actionReport.avm = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 199));
        // entryPageSource is normalised like sessionId, so b emits it only when there was real
        // text.
        actionReport.entryPageSource = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 132));
        if (JSONObject.NULL.toString().equals(actionReport.entryPageSource)) {
            actionReport.entryPageSource = "";
        }
        // A fresh URLPackage replaces any previous one on every parse, even when the key is
        // missing. In that case optJSONObject hands parseJson a null, and parseJson decides what
        // the new object then contains.
        actionReport.urlPackage = new URLPackage();
        actionReport.urlPackage.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 221)));
        // aEh is rebuilt the same way from its own key, so after this method urlPackage and aEh
        // are always two distinct, non-null instances.
        actionReport.aEh = new URLPackage();
        actionReport.aEh.parseJson(jsonObject.optJSONObject(Decryptor.decrypt2(new byte[]{}, 92)));
        // UR is a long read; aEi below is a string that gets the usual null-text check.
        actionReport.UR = jsonObject.optLong(Decryptor.decrypt2(new byte[]{}, 27));
        actionReport.aEi = jsonObject.optString(StringDecoder.decode(new byte[]{}, 253));
        if (JSONObject.NULL.toString().equals(actionReport.aEi)) {
            actionReport.aEi = "";
        }
        // optJSONArray gives null for a missing key or a non-array value. aEj and aEk are stored
        // without conversion and written back by b unconditionally.
        actionReport.aEj = jsonObject.optJSONArray(Decryptor.decrypt2(new byte[]{}, 194));
        actionReport.aEk = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 179));
        // aEl is also recreated on each parse and filled by its own parseJson from a sub-object,
        // mirroring the URLPackage handling above.
        actionReport.aEl = new n.a();
        actionReport.aEl.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 183)));
        // aEm and aEn default to 0 when absent, while aEo below has a parsed fallback like
        // contentSourceType. That difference is why b guards aEm and aEn but writes aEo on every
        // call.
        actionReport.aEm =
                jsonObject.optInt(StringDecoder.decode(
                        new byte[]{},
                        55
                )
                );
        actionReport.aEn =
                jsonObject.optInt(Decryptor.decrypt2(
                        new byte[]{},
                        151
                )
                );
        actionReport.aEo =
                jsonObject.optInt(Decryptor.decrypt2(
                        new byte[]{},
                        244
                ), new Integer(StringDecoder.decode(new byte[]{}, 206)).intValue());
        actionReport.aaU =
                jsonObject.optInt(StringDecoder.decode(
                        new byte[]{},
                        43
                )
                );
        // aEp's default also comes from a decoded string parsed as an integer, so the same
        // NumberFormatException case and the same unguarded write in b apply.
        actionReport.aEp =
                jsonObject.optInt(Decryptor.decrypt2(
                        new byte[]{},
                        138
                ), new Integer(Decryptor.decrypt2(
                        new byte[]{},
                        68
                )
                ).intValue());
        // aEq is a string field cleared to empty on null text, so b omits it unless real text was
        // read.
        actionReport.aEq = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 62));
        if (JSONObject.NULL.toString().equals(actionReport.aEq)) {
            actionReport.aEq = "";
        }
        // errorMsg is normalised to an empty string when absent or null, so b emits it only when
        // an actual message was present.
        actionReport.errorMsg = jsonObject.optString(StringDecoder.decode(new byte[]{}, 163));
        if (JSONObject.NULL.toString().equals(actionReport.errorMsg)) {
            actionReport.errorMsg = "";
        }
        // errorCode uses a parsed fallback, so b always writes it. A report read from JSON without
        // an error code still carries that fallback value on output.
        actionReport.errorCode =
                jsonObject.optInt(Decryptor.decrypt2(
                        new byte[]{},
                        86
                ), new Integer(Decryptor.decrypt2(
                        new byte[]{},
                        123
                )
                ).intValue());
        // creativeId is a long with a 0 default; aEt below is a string with the usual null-text
        // check.
        actionReport.creativeId = jsonObject.optLong(Decryptor.decrypt2(new byte[]{}, 173));
        actionReport.aEt = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 183));
        if (JSONObject.NULL.toString().equals(actionReport.aEt)) {
            actionReport.aEt = "";
        }
        // aEu is a nested object and aEv an array. Both can be null after this, and both are
        // passed by b without a check.
        actionReport.aEu = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 124));
        actionReport.aEv = jsonObject.optJSONArray(Decryptor.decrypt2(new byte[]{}, 143));
        actionReport.downloadDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 203));
        // pageType has a parsed fallback like errorCode, so it is likewise written on every call
        // by b.
        actionReport.pageType =
                jsonObject.optInt(Decryptor.decrypt2(
                        new byte[]{},
                        81
                ), new Integer(StringDecoder.decode(
                        new byte[]{},
                        210
                )
                ).intValue());
        // aEw, aEx and aEy are int reads with a 0 default; b emits each only when non-zero.
        actionReport.aEw =
                jsonObject.optInt(StringDecoder.decode(
                        new byte[]{},
                        25
                )
                );
        actionReport.aEx =
                jsonObject.optInt(StringDecoder.decode(
                        new byte[]{},
                        85
                )
                );
        actionReport.aEy =
                jsonObject.optInt(Decryptor.decrypt2(
                        new byte[]{},
                        194
                )
                );
        actionReport.aEA = jsonObject.optJSONArray(Decryptor.decrypt2(new byte[]{}, 60));
        // optBoolean yields false when the key is missing or not a boolean. b writes aEB only when
        // it is true, so false and absent look the same on output.
        actionReport.aEB = jsonObject.optBoolean(Decryptor.decrypt2(new byte[]{}, 248));
        actionReport.aEC = jsonObject.optString(StringDecoder.decode(new byte[]{}, 176));
        if (JSONObject.NULL.toString().equals(actionReport.aEC)) {
            actionReport.aEC = "";
        }
        // aED's default is parsed from a decoded string, which makes it one of the six int fields
        // that b writes without a zero test.
        actionReport.aED =
                jsonObject.optInt(StringDecoder.decode(
                        new byte[]{},
                        214
                ), new Integer(StringDecoder.decode(
                        new byte[]{},
                        196
                )
                ).intValue());
        // clickTime and aEF are long reads; 0 means absent in both directions.
        actionReport.clickTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 49));
        actionReport.aEF =
                jsonObject.optLong(StringDecoder.decode(
                                new byte[]{},
                                17
                        )
                )
        ;
        actionReport.aEG = jsonObject.optInt(Decryptor.decrypt2(new byte[]{}, 50));
        actionReport.aEH = jsonObject.optString(StringDecoder.decode(new byte[]{}, 133));
        if (JSONObject.NULL.toString().equals(actionReport.aEH)) {
            actionReport.aEH = "";
        }
        // aEI through aEL are long reads; b emits each only when non-zero.
        actionReport.aEI = jsonObject.optLong(Decryptor.decrypt2(new byte[]{}, 138));
        actionReport.aEJ = jsonObject.optLong(Decryptor.decrypt2(new byte[]{}, 225));
        actionReport.aEK = jsonObject.optLong(Decryptor.decrypt2(new byte[]{}, 108));
        actionReport.aEL = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 100));
        actionReport.aEM = jsonObject.optString(StringDecoder.decode(new byte[]{}, 134));
        if (JSONObject.NULL.toString().equals(actionReport.aEM)) {
            actionReport.aEM = "";
        }
        // TN is a string with the null-text check; TV and TW after it are longs with a 0 default.
        actionReport.TN = jsonObject.optString(StringDecoder.decode(new byte[]{}, 145));
        if (JSONObject.NULL.toString().equals(actionReport.TN)) {
            actionReport.TN = "";
        }
        actionReport.TV =
                jsonObject.optLong(StringDecoder.decode(
                        new byte[]{},
                        43
                )
                );
        actionReport.TW =
                jsonObject.optLong(StringDecoder.decode(
                        new byte[]{},
                        25
                )
                );
        // aEN is an int; aEO is an array that may be null and is written by b without a check.
        actionReport.aEN = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 119));
        actionReport.aEO = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 139));
        // TU is a long with a 0 default; aER is another possibly-null array.
        actionReport.TU = jsonObject.optLong(Decryptor.decrypt2(new byte[]{}, 20));
        actionReport.aER = jsonObject.optJSONArray(Decryptor.decrypt2(new byte[]{}, 76));
        // aES through aEW form a run of string fields, each cleared to empty on null text so that
        // b can skip them with a single empty test.
        actionReport.aES = jsonObject.optString(StringDecoder.decode(new byte[]{}, 78));
        if (JSONObject.NULL.toString().equals(actionReport.aES)) {
            actionReport.aES = "";
        }
        actionReport.aET = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 233));
        if (JSONObject.NULL.toString().equals(actionReport.aET)) {
            actionReport.aET = "";
        }
        actionReport.aEU = jsonObject.optString(
                StringDecoder.decode(
                        new byte[]{},
                        184
                )
        );
        if (JSONObject.NULL.toString().equals(actionReport.aEU)) {
            actionReport.aEU = "";
        }
        actionReport.aEV =
                jsonObject.optString(Decryptor.decrypt2(
                        new byte[]{},
                        104
                )
                );
        if (JSONObject.NULL.toString().equals(actionReport.aEV)) {
            actionReport.aEV = "";
        }
        actionReport.aEW =
                jsonObject.optString(StringDecoder.decode(new byte[]{},
                                172
                        )
                );
        if (JSONObject.NULL.toString().equals(actionReport.aEW)) {
            actionReport.aEW = "";
        }
        // aEX is an int with a 0 default, sitting between string fields that follow the usual
        // pattern.
        actionReport.aEX =
                jsonObject.optInt(Decryptor.decrypt2(
                        new byte[]{},
                        17
                )
                );
        actionReport.aEY =
                jsonObject.optString(Decryptor.decrypt2(
                                new byte[]{},
                                201
                        )
                );
        if (JSONObject.NULL.toString().equals(actionReport.aEY)) {
            actionReport.aEY = "";
        }
        actionReport.aEZ =
                jsonObject.optString(
                        StringDecoder.decode(
                                new byte[]{},
                                179
                        )
                );
        if (JSONObject.NULL.toString().equals(actionReport.aEZ)) {
            actionReport.aEZ = "";
        }
        // trace is normalised like the other strings; b writes it only when non-empty.
        actionReport.trace =
                jsonObject.optString(Decryptor.decrypt2(
                        new byte[]{},
                        61
                )
                );
        if (JSONObject.NULL.toString().equals(actionReport.trace)) {
            actionReport.trace = "";
        }
        // aFa and aFb are int reads with a 0 default.
        actionReport.aFa =
                jsonObject.optInt(
                        StringDecoder.decode(
                                new byte[]{},
                                170
                        )
                );
        actionReport.aFb =
                jsonObject.optInt(
                        StringDecoder.decode(
                                new byte[]{},
                                153
                        )
                );
        // sdkVersion is treated like any other string: when absent, null or equal to the null
        // text, it ends up empty and b leaves it out.
        actionReport.sdkVersion = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 63));
        if (JSONObject.NULL.toString().equals(actionReport.sdkVersion)) {
            actionReport.sdkVersion = "";
        }
        actionReport.aFc =
                jsonObject.optString(StringDecoder.decode(
                        new byte[]{},
                        26
                )
                );
        if (JSONObject.NULL.toString().equals(actionReport.aFc)) {
            actionReport.aFc = "";
        }
        actionReport.aar =
                jsonObject.optString(
                        StringDecoder.decode(
                                new byte[]{},
                                231
                        )
                );
        if (JSONObject.NULL.toString().equals(actionReport.aar)) {
            actionReport.aar = "";
        }
        // sdkType is an int; aFd, aFe and aAd after it are longs, all defaulting to 0.
        actionReport.sdkType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 198));
        actionReport.aFd =
                jsonObject.optLong(
                        StringDecoder.decode(
                                new byte[]{},
                                75
                        )
                )
        ;
        actionReport.aFe =
                jsonObject.optLong(StringDecoder.decode(
                                new byte[]{},
                                19
                        )
                )
        ;
        actionReport.aAd =
                jsonObject.optLong(
                        StringDecoder.decode(
                                new byte[]{},
                                234
                        )
                )
        ;
        // KF and KG are the last two string fields and get the same null-text check.
        actionReport.KF =
                jsonObject.optString(
                        Decryptor.decrypt2(
                                new byte[]{},
                                48
                        )
                );
        if (JSONObject.NULL.toString().equals(actionReport.KF)) {
            actionReport.KF = "";
        }
        // Each assignment in this method stands alone and depends on no earlier one, so reordering
        // them changes nothing but which exception surfaces first when a fallback parse fails.
        actionReport.KG = jsonObject.optString(StringDecoder.decode(new byte[]{}, 111));
        if (JSONObject.NULL.toString().equals(actionReport.KG)) {
            actionReport.KG = "";
        }
    }

    /**
     * Writes every model field into a JSONObject and returns it. Numbers equal to 0, empty or null
     * strings and a false aEB are left out. Object, array, URLPackage and aEl fields, along with
     * the six int fields that have parsed fallbacks, are passed on every call.
     */
    private static JSONObject b(
            n actionReport, JSONObject jsonObject
    ) {
        // A supplied object is filled in place and that same instance is returned, so the caller's
        // object changes too. Only a null argument gets a fresh JSONObject.
        JSONObject result =
                jsonObject == null ? new JSONObject() : jsonObject;
        // 0 stands for not set here. For example, timestamp 0 produces no entry, and a later a on
        // that output reads the missing key back as 0, so the round trip still ends at 0.
        if (actionReport.timestamp != 0) {
            z.putValue(result,
                    Decryptor.decrypt2(new byte[]{}, 97),
                    actionReport.timestamp
            );
        }
        // Parsing never leaves these strings null, but the fields are public and can be assigned
        // elsewhere, hence the null test before equals. An empty string is skipped exactly like
        // null.
        if (actionReport.sessionId != null && !actionReport.sessionId.equals("")) {
            z.putValue(result,
                    Decryptor.decrypt2(
                            new byte[]{},
                            193
                    ),
                    actionReport.sessionId
            );
        }
        // KI, aDX and actionType use the same non-zero rule; a negative value is still written,
        // because only exact 0 is skipped.
        if (actionReport.KI != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 48), actionReport.KI);
        }
        if (actionReport.aDX != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 235), actionReport.aDX);
        }
        if (actionReport.actionType != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 255), actionReport.actionType);
        }
        if (actionReport.MK != null && !actionReport.MK.equals("")) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 181), actionReport.MK);
        }
        if (actionReport.llsid != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 36), actionReport.llsid);
        }
        // aDY and aDZ have no guard, so putValue receives them even when null. That happens
        // whenever the parsed source lacked a valid object under their keys.
        z.putValue(result,
                Decryptor.decrypt2(new byte[]{}, 73),
                actionReport.aDY
        );
        z.putValue(result,
                Decryptor.decrypt2(new byte[]{}, 5),
                actionReport.aDZ
        );
        // int fields are compared against 0 the same way as longs. A value that optInt narrowed to
        // 0 during parsing, such as 0.4, therefore disappears on output.
        if (actionReport.posId != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 200), actionReport.posId);
        }
        if (actionReport.contentType != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 93), actionReport.contentType);
        }
        if (actionReport.realShowType != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 60), actionReport.realShowType);
        }
        if (actionReport.photoId != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 233), actionReport.photoId);
        }
        if (actionReport.position != 0) {
            z.putValue(result, Decryptor.decrypt2(new byte[]{}, 245), actionReport.position);
        }
        // aEa through aEg each get the same non-zero guard as the longs above.
        if (actionReport.aEa != 0) {
            z.putValue(result,
                    StringDecoder.decode(
                            new byte[]{},
                            49
                    ),
                    actionReport.aEa
            );
        }
        if (actionReport.aEb != 0) {
            z.putValue(result,
                    Decryptor.decrypt2(
                            new byte[]{},
                            181
                    ),
                    actionReport.aEb
            );
        }
        if (actionReport.aEc != 0) {
            z.putValue(result,
                    StringDecoder.decode(
                            new byte[]{},
                            7
                    ),
                    actionReport.aEc
            );
        }
        if (actionReport.Zq != 0) {
            z.putValue(result,
                    StringDecoder.decode(
                            new byte[]{},
                            171
                    ),
                    actionReport.Zq
            );
        }
        if (actionReport.blockDuration != 0) {
            z.putValue(result,
                    StringDecoder.decode(
                            new byte[]{},
                            33
                    ),
                    actionReport.blockDuration
            );
        }
        if (actionReport.aEd != 0) {
            z.putValue(result,
                    Decryptor.decrypt2(new byte[]{}, 108),
                    actionReport.aEd
            );
        }
        if (actionReport.aEe != 0) {
            z.putValue(result,
                    StringDecoder.decode(
                            new byte[]{},
                            87
                    ),
                    actionReport.aEe
            );
        }
        if (actionReport.aEf != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 175), actionReport.aEf);
        }
        if (actionReport.aEg != 0) {
            z.putValue(result,
                    Decryptor.decrypt2(
                            new byte[]{},
                            173
                    ),
                    actionReport.aEg
            );
        }
        // Written without a zero check because a may fill it with a non-zero parsed default, so 0
        // here can be a meaningful value that has to survive.
        z.putValue(result, StringDecoder.decode(new byte[]{}, 163), actionReport.contentSourceType);
        if (actionReport.avm != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 183), actionReport.avm);
        }
        // entryPageSource is emitted only when it is non-empty, matching the normalisation done in
        // a.
        if (actionReport.entryPageSource != null && !actionReport.entryPageSource.equals("")) {
            z.putValue(result,
                    Decryptor.decrypt2(new byte[]{}, 246),
                    actionReport.entryPageSource
            );
        }
        // URLPackage values go through z.a rather than putValue, with no null check. After a has
        // run, both urlPackage and aEh are always non-null instances.
        z.a(result,
                Decryptor.decrypt2(
                        new byte[]{},
                        71
                ),
                actionReport.urlPackage
        );
        z.a(result,
                StringDecoder.decode(
                        new byte[]{},
                        45
                ),
                actionReport.aEh
        );
        // UR and aEi follow the usual non-zero and non-empty guards.
        if (actionReport.UR != 0) {
            z.putValue(result, Decryptor.decrypt2(new byte[]{}, 98), actionReport.UR);
        }
        if (actionReport.aEi != null && !actionReport.aEi.equals("")) {
            z.putValue(result,
                    StringDecoder.decode(
                            new byte[]{},
                            165
                    ),
                    actionReport.aEi
            );
        }
        // The aEj and aEk arrays are passed through unguarded and may be null.
        z.putValue(result,
                Decryptor.decrypt2(
                        new byte[]{},
                        225
                ),
                actionReport.aEj
        );
        z.putValue(result,
                StringDecoder.decode(new byte[]{}, 197),
                actionReport.aEk
        );
        // aEl goes through the same z.a call as the URLPackage fields, also without a null check.
        z.a(result, StringDecoder.decode(new byte[]{}, 175), actionReport.aEl);
        if (actionReport.aEm != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 118), actionReport.aEm);
        }
        if (actionReport.aEn != 0) {
            z.putValue(result, Decryptor.decrypt2(new byte[]{}, 2), actionReport.aEn);
        }
        // aEo has a parsed fallback in a, so it is written even when 0.
        z.putValue(result,
                StringDecoder.decode(
                        new byte[]{},
                        178
                ),
                actionReport.aEo
        );
        if (actionReport.aaU != 0) {
            z.putValue(result, Decryptor.decrypt2(new byte[]{}, 97), actionReport.aaU);
        }
        // aEp is written unconditionally for the same reason as aEo.
        z.putValue(result,
                StringDecoder.decode(
                        new byte[]{},
                        170
                ),
                actionReport.aEp
        );
        if (actionReport.aEq != null && !actionReport.aEq.equals("")) {
            z.putValue(result,
                    StringDecoder.decode(
                            new byte[]{},
                            245
                    ),
                    actionReport.aEq
            );
        }
        // errorMsg appears only when non-empty, while errorCode just below is always written, so
        // an output can carry a code with no message.
        if (actionReport.errorMsg != null && !actionReport.errorMsg.equals("")) {
            z.putValue(result,
                    Decryptor.decrypt2(
                            new byte[]{},
                            254
                    ),
                    actionReport.errorMsg
            );
        }
        // errorCode is passed even when it is 0, because its default in a comes from a parsed
        // string rather than 0.
        z.putValue(result, StringDecoder.decode(new byte[]{}, 45), actionReport.errorCode);
        if (actionReport.creativeId != 0) {
            z.putValue(result,
                    StringDecoder.decode(
                            new byte[]{},
                            116
                    ),
                    actionReport.creativeId
            );
        }
        if (actionReport.aEt != null && !actionReport.aEt.equals("")) {
            z.putValue(result,
                    StringDecoder.decode(
                            new byte[]{},
                            75
                    ),
                    actionReport.aEt
            );
        }
        // aEu and aEv are passed unguarded, mirroring the optJSONObject and optJSONArray reads
        // that may leave them null.
        z.putValue(result,
                Decryptor.decrypt2(
                        new byte[]{},
                        254
                ),
                actionReport.aEu
        );
        z.putValue(result,
                Decryptor.decrypt2(
                        new byte[]{},
                        104
                ),
                actionReport.aEv
        );
        if (actionReport.downloadDuration != 0) {
            z.putValue(result,
                    Decryptor.decrypt2(new byte[]{}, 36), actionReport.downloadDuration);
        }
        // pageType is written on every call, like the other fields with parsed fallbacks.
        z.putValue(result,
                Decryptor.decrypt2(
                        new byte[]{},
                        224
                ), actionReport.pageType);
        if (actionReport.aEw != 0) {
            z.putValue(result, Decryptor.decrypt2(new byte[]{}, 152), actionReport.aEw);
        }
        if (actionReport.aEx != 0) {
            z.putValue(result, Decryptor.decrypt2(new byte[]{}, 108), actionReport.aEx);
        }
        if (actionReport.aEy != 0) {
            z.putValue(result, Decryptor.decrypt2(new byte[]{}, 251), actionReport.aEy);
        }
        // aEA is passed unguarded and may be null.
        z.putValue(result,
                StringDecoder.decode(
                        new byte[]{},
                        147
                ),
                actionReport.aEA
        );
        // Only a true aEB is written, so a reader of this output sees a missing key rather than
        // false.
        if (actionReport.aEB) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 23), actionReport.aEB);
        }
        if (actionReport.aEC != null && !actionReport.aEC.equals("")) {
            z.putValue(result,
                    Decryptor.decrypt2(
                            new byte[]{},
                            220
                    ),
                    actionReport.aEC
            );
        }
        // aED is always written because its default in a is a parsed value, not 0.
        z.putValue(result, StringDecoder.decode(new byte[]{}, 79), actionReport.aED);
        // clickTime through aEL each carry the non-zero or non-empty guard that matches their
        // type.
        if (actionReport.clickTime != 0) {
            z.putValue(result,
                    Decryptor.decrypt2(new byte[]{}, 241),
                    actionReport.clickTime
            );
        }
        if (actionReport.aEF != 0) {
            z.putValue(result, Decryptor.decrypt2(new byte[]{}, 239), actionReport.aEF);
        }
        if (actionReport.aEG != 0) {
            z.putValue(result, Decryptor.decrypt2(new byte[]{}, 141), actionReport.aEG);
        }
        if (actionReport.aEH != null && !actionReport.aEH.equals("")) {
            z.putValue(result,
                    StringDecoder.decode(new byte[]{}, 248),
                    actionReport.aEH
            );
        }
        if (actionReport.aEI != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 65), actionReport.aEI);
        }
        if (actionReport.aEJ != 0) {
            z.putValue(result,
                    Decryptor.decrypt2(
                            new byte[]{},
                            54
                    ),
                    actionReport.aEJ
            );
        }
        if (actionReport.aEK != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 156), actionReport.aEK);
        }
        if (actionReport.aEL != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 127), actionReport.aEL);
        }
        if (actionReport.aEM != null && !actionReport.aEM.equals("")) {
            z.putValue(result,
                    StringDecoder.decode(
                            new byte[]{},
                            138
                    ),
                    actionReport.aEM
            );
        }
        // TN, TV and TW follow the string and long guards used above.
        if (actionReport.TN != null && !actionReport.TN.equals("")) {
            z.putValue(result,
                    Decryptor.decrypt2(
                            new byte[]{},
                            119
                    ),
                    actionReport.TN
            );
        }
        if (actionReport.TV != 0) {
            z.putValue(result,
                    Decryptor.decrypt2(new byte[]{}, 153), actionReport.TV);
        }
        if (actionReport.TW != 0) {
            z.putValue(result,
                    Decryptor.decrypt2(new byte[]{}, 95), actionReport.TW);
        }
        if (actionReport.aEN != 0) {
            z.putValue(result,
                    Decryptor.decrypt2(
                            new byte[]{},
                            233
                    ),
                    actionReport.aEN
            );
        }
        // aEO is passed unguarded, as is aER below.
        z.putValue(result,
                Decryptor.decrypt2(
                        new byte[]{},
                        97
                ),
                actionReport.aEO
        );
        if (actionReport.TU != 0) {
            z.putValue(result,
                    Decryptor.decrypt2(
                            new byte[]{},
                            143
                    ),
                    actionReport.TU
            );
        }
        z.putValue(result,
                Decryptor.decrypt2(
                        new byte[]{},
                        62
                ),
                actionReport.aER
        );
        // aES through aEW are each emitted only when non-empty, so a field cleared from null text
        // in a stays absent here.
        if (actionReport.aES != null && !actionReport.aES.equals("")) {
            z.putValue(result,
                    StringDecoder.decode(
                            new byte[]{},
                            8
                    ),
                    actionReport.aES
            );
        }
        if (actionReport.aET != null && !actionReport.aET.equals("")) {
            z.putValue(result,
                    StringDecoder.decode(
                            new byte[]{},
                            157
                    ),
                    actionReport.aET
            );
        }
        if (actionReport.aEU != null && !actionReport.aEU.equals("")) {
            z.putValue(result,
                    StringDecoder.decode(
                            new byte[]{},
                            190
                    ),
                    actionReport.aEU
            );
        }
        if (actionReport.aEV != null && !actionReport.aEV.equals("")) {
            z.putValue(result,
                    StringDecoder.decode(
                            new byte[]{},
                            34
                    ),
                    actionReport.aEV
            );
        }
        if (actionReport.aEW != null && !actionReport.aEW.equals("")) {
            z.putValue(result,
                    Decryptor.decrypt2(
                            new byte[]{},
                            107
                    ),
                    actionReport.aEW
            );
        }
        // aEX is skipped when 0, like the other plain int fields.
        if (actionReport.aEX != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 136), actionReport.aEX);
        }
        if (actionReport.aEY != null && !actionReport.aEY.equals("")) {
            z.putValue(result,
                    Decryptor.decrypt2(
                            new byte[]{},
                            103
                    ),
                    actionReport.aEY
            );
        }
        if (actionReport.aEZ != null && !actionReport.aEZ.equals("")) {
            z.putValue(result,
                    StringDecoder.decode(
                            new byte[]{},
                            106
                    ),
                    actionReport.aEZ
            );
        }
        // trace is skipped when null or empty.
        if (actionReport.trace != null && !actionReport.trace.equals("")) {
            z.putValue(result,
                    StringDecoder.decode(
                            new byte[]{},
                            132
                    ),
                    actionReport.trace
            );
        }
        if (actionReport.aFa != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 70), actionReport.aFa);
        }
        if (actionReport.aFb != 0) {
            z.putValue(result, Decryptor.decrypt2(new byte[]{}, 6), actionReport.aFb);
        }
        if (actionReport.sdkVersion != null && !actionReport.sdkVersion.equals("")) {
            z.putValue(result,
                    StringDecoder.decode(
                            new byte[]{},
                            232
                    ),
                    actionReport.sdkVersion
            );
        }
        if (actionReport.aFc != null && !actionReport.aFc.equals("")) {
            z.putValue(result,
                    StringDecoder.decode(
                            new byte[]{},
                            105
                    ),
                    actionReport.aFc
            );
        }
        if (actionReport.aar != null && !actionReport.aar.equals("")) {
            z.putValue(result,
                    StringDecoder.decode(
                            new byte[]{},
                            177
                    ),
                    actionReport.aar
            );
        }
        // sdkType, aFd, aFe and aAd are emitted only when non-zero.
        if (actionReport.sdkType != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 42), actionReport.sdkType);
        }
        if (actionReport.aFd != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 139), actionReport.aFd);
        }
        if (actionReport.aFe != 0) {
            z.putValue(result,
                    Decryptor.decrypt2(
                            new byte[]{},
                            245
                    ),
                    actionReport.aFe
            );
        }
        if (actionReport.aAd != 0) {
            z.putValue(result,
                    StringDecoder.decode(
                            new byte[]{},
                            226
                    ),
                    actionReport.aAd
            );
        }
        // KF and KG close the output with the usual empty-string guard.
        if (actionReport.KF != null && !actionReport.KF.equals("")) {
            z.putValue(result,
                    Decryptor.decrypt2(
                            new byte[]{},
                            10
                    ),
                    actionReport.KF
            );
        }
        if (actionReport.KG != null && !actionReport.KG.equals("")) {
            z.putValue(result,
                    Decryptor.decrypt2(
                            new byte[]{},
                            175
                    ),
                    actionReport.KG
            );
        }
        // Nothing is ever removed from result. A stale entry in a reused object therefore survives
        // whenever the matching field is now 0, empty or false.
        return result;
    }
}
