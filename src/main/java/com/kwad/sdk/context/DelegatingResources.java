/*
 * Wraps one Resources object so that each lookup is answered either by its own base asset set
 * (through super) or by a second delegate Resources. Every id-based getter follows the same path:
 * it logs a debug line with the id in hex, asks isExternalId whether the id belongs locally, and
 * then calls super or the delegate with unchanged arguments. Name lookups through getIdentifier
 * are routed by shouldFallBack instead, and getValue(String, ...) first resolves a name to an id
 * that way before routing. Display metrics, attribute parsing, bundle parsing and configuration
 * updates always stay on super.
 */
package com.kwad.sdk.context;

import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.kwad.sdk.core.log.LogManager;
import com.shared.strings.StringDecoder;

import java.io.IOException;
import java.io.InputStream;

import app.crypto2.Decryptor;
import app.log.Logger2;

import org.xmlpull.v1.XmlPullParserException;

public final class DelegatingResources extends Resources {
   /**
    * Second resource source that answers every lookup the routing checks do not keep local; it is
    * set once in the constructor and never replaced.
    */
   private final Resources delegate;

   public DelegatingResources(Resources base, Resources delegate) {
      // The superclass is built from base's assets, display metrics and configuration, so every
      // super call below resolves against base's resource tables, while the delegate keeps its own
      // tables and its own configuration.
      super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
      this.delegate = delegate;
   }

   // Identifier lookups go to the delegate unless the name carries the expected prefix and the package matches.
   private static boolean shouldFallBack(String name, String defPackage) {
      // Any one failing check sends the lookup to the delegate: a null or empty name, a null or
      // empty package, a name without the expected prefix, or a package that differs from the
      // expected one. Only a prefixed name with a matching package stays on super.
      boolean result;
      if(TextUtils.isEmpty(name) || TextUtils.isEmpty(defPackage) || !name.startsWith(Decryptor.decrypt2(new byte[]{}, 11)) || !Decryptor.decrypt2(new byte[]{}, 25).equals(defPackage)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @NonNull
   public final XmlResourceParser getAnimation(int id) {
      // The hex id is built with a StringBuilder and passed to the logger on every call, whether
      // or not debug output is kept. Only then is the routing check made, and the chosen source's
      // exceptions reach the caller unchanged.
      LogManager.debug(Decryptor.decrypt2(new byte[]{}, 10), (new StringBuilder(Decryptor.decrypt2(new byte[]{}, 151))).append(Integer.toHexString(id)).toString());
      XmlResourceParser result;
      // A false isExternalId keeps the lookup on the base tables; a true one hands the same id to
      // the delegate, which must know that id or throw its own not-found error.
      if(!isExternalId(id)) {
         result = super.getAnimation(id);
      } else {
         result = this.delegate.getAnimation(id);
      }

      return result;
   }

   public final boolean getBoolean(int id) {
      // Same log-then-route pattern as getAnimation, applied to boolean values.
      LogManager.debug(Decryptor.decrypt2(new byte[]{}, 196), (new StringBuilder(Decryptor.decrypt2(new byte[]{}, 4))).append(Integer.toHexString(id)).toString());
      boolean result;
      if(!isExternalId(id)) {
         result = super.getBoolean(id);
      } else {
         result = this.delegate.getBoolean(id);
      }

      return result;
   }

   @Deprecated
   public final int getColor(int id) {
      // Deprecated single-argument colour lookup; the themed overload near the end of the class
      // routes the same way.
      LogManager.debug(Decryptor.decrypt2(new byte[]{}, 116), (new StringBuilder(Decryptor.decrypt2(new byte[]{}, 74))).append(Integer.toHexString(id)).toString());
      int result;
      if(!isExternalId(id)) {
         result = super.getColor(id);
      } else {
         result = this.delegate.getColor(id);
      }

      return result;
   }

   @RequiresApi(
      api = 23
   )
   @NonNull
   public final ColorStateList getColorStateList(int id, @Nullable Theme theme) {
      // The result variable is declared before the try so the try covers only the debug logging.
      ColorStateList result;
      // A failure while building or writing the debug message is caught and logged as an error, so
      // logging cannot stop the lookup. The lookup itself sits outside the try, so its not-found
      // errors still propagate.
      try {
         LogManager.debug(Decryptor.decrypt2(new byte[]{}, 177), (new StringBuilder(Decryptor.decrypt2(new byte[]{}, 87))).append(Integer.toHexString(id)).toString());
      } catch (Exception e) {
         LogManager.error(Decryptor.decrypt2(new byte[]{}, 29), Logger2.getStackTraceString(e));
      }

      if(!isExternalId(id)) {
         result = super.getColorStateList(id, theme);
      } else {
         result = this.delegate.getColorStateList(id, theme);
      }

      return result;
   }

   public final float getDimension(int id) {
      // The dimension value returned comes from whichever side serves the id, scaled by that
      // side's own display metrics.
      LogManager.debug(StringDecoder.decode(new byte[]{}, 140), (new StringBuilder(Decryptor.decrypt2(new byte[]{}, 129))).append(Integer.toHexString(id)).toString());
      float result;
      if(!isExternalId(id)) {
         result = super.getDimension(id);
      } else {
         result = this.delegate.getDimension(id);
      }

      return result;
   }

   public final int getDimensionPixelOffset(int id) {
      // By the library's rules the pixel offset is truncated toward zero, unlike
      // getDimensionPixelSize, which rounds. The conversion uses the metrics of the serving side.
      LogManager.debug(Decryptor.decrypt2(new byte[]{}, 50), (new StringBuilder(Decryptor.decrypt2(new byte[]{}, 79))).append(Integer.toHexString(id)).toString());
      int result;
      if(!isExternalId(id)) {
         result = super.getDimensionPixelOffset(id);
      } else {
         result = this.delegate.getDimensionPixelOffset(id);
      }

      return result;
   }

   public final int getDimensionPixelSize(int id) {
      // The pixel size is rounded by the library, and a non-zero dimension gives at least one
      // pixel, so results can differ by one from getDimensionPixelOffset for the same id.
      LogManager.debug(StringDecoder.decode(new byte[]{}, 126), (new StringBuilder(StringDecoder.decode(new byte[]{}, 40))).append(Integer.toHexString(id)).toString());
      int result;
      if(!isExternalId(id)) {
         result = super.getDimensionPixelSize(id);
      } else {
         result = this.delegate.getDimensionPixelSize(id);
      }

      return result;
   }

   public final DisplayMetrics getDisplayMetrics() {
      // Metrics always come from this instance, meaning those taken from base at construction or
      // set later through updateConfiguration. The delegate's metrics are never returned here,
      // even though the delegate uses them for its own dimensions.
      return super.getDisplayMetrics();
   }

   @Deprecated
   public final Drawable getDrawable(int id) {
      // Deprecated untheemed drawable lookup; the theme-taking overload near the end of the class
      // routes the same way.
      LogManager.debug(Decryptor.decrypt2(new byte[]{}, 145), (new StringBuilder(Decryptor.decrypt2(new byte[]{}, 21))).append(Integer.toHexString(id)).toString());
      Drawable result;
      if(!isExternalId(id)) {
         result = super.getDrawable(id);
      } else {
         result = this.delegate.getDrawable(id);
      }

      return result;
   }

   @Deprecated
   @Nullable
   public final Drawable getDrawableForDensity(int id, int density) {
      // The density argument is passed unchanged to the chosen side, so density selection happens
      // there.
      LogManager.debug(Decryptor.decrypt2(new byte[]{}, 43), (new StringBuilder(Decryptor.decrypt2(new byte[]{}, 185))).append(Integer.toHexString(id)).toString());
      Drawable result;
      if(!isExternalId(id)) {
         result = super.getDrawableForDensity(id, density);
      } else {
         result = this.delegate.getDrawableForDensity(id, density);
      }

      return result;
   }

   @RequiresApi(
      api = 29
   )
   public final float getFloat(int id) {
      // Marked for API 29, matching the platform method it overrides.
      LogManager.debug(Decryptor.decrypt2(new byte[]{}, 126), (new StringBuilder(Decryptor.decrypt2(new byte[]{}, 109))).append(Integer.toHexString(id)).toString());
      float result;
      if(!isExternalId(id)) {
         result = super.getFloat(id);
      } else {
         result = this.delegate.getFloat(id);
      }

      return result;
   }

   @RequiresApi(
      api = 26
   )
   @NonNull
   public final Typeface getFont(int id) {
      // Marked for API 26; the returned font comes from the side that serves the id.
      LogManager.debug(StringDecoder.decode(new byte[]{}, 174), (new StringBuilder(Decryptor.decrypt2(new byte[]{}, 7))).append(Integer.toHexString(id)).toString());
      Typeface result;
      if(!isExternalId(id)) {
         result = super.getFont(id);
      } else {
         result = this.delegate.getFont(id);
      }

      return result;
   }

   public final float getFraction(int id, int base, int parentBase) {
      // base and parentBase are passed through unchanged; the serving side scales the stored
      // fraction by one of them, depending on the fraction's type.
      LogManager.debug(Decryptor.decrypt2(new byte[]{}, 0), (new StringBuilder(StringDecoder.decode(new byte[]{}, 202))).append(Integer.toHexString(id)).toString());
      float result;
      if(!isExternalId(id)) {
         result = super.getFraction(id, base, parentBase);
      } else {
         result = this.delegate.getFraction(id, base, parentBase);
      }

      return result;
   }

   public final int getIdentifier(String name, String defType, String defPackage) {
      // The log line holds the name and the package, not an id, because no id exists yet at this
      // point.
      LogManager.debug(StringDecoder.decode(new byte[]{}, 6), (new StringBuilder(StringDecoder.decode(new byte[]{}, 19))).append(name).append(Decryptor.decrypt2(new byte[]{}, 54)).append(defPackage).toString());
      int result;
      // The routing here is reversed in form compared with the id getters: shouldFallBack
      // returning true sends the name to the delegate. For example, a call with a null defPackage
      // always reaches the delegate, since the empty check fires first.
      if(shouldFallBack(name, defPackage)) {
         result = this.delegate.getIdentifier(name, defType, defPackage);
      } else {
         result = super.getIdentifier(name, defType, defPackage);
      }

      return result;
   }

   @NonNull
   public final int[] getIntArray(int id) {
      // Array, integer and layout getters below follow the same log-then-route pattern with no
      // extra handling.
      LogManager.debug(StringDecoder.decode(new byte[]{}, 54), (new StringBuilder(StringDecoder.decode(new byte[]{}, 178))).append(Integer.toHexString(id)).toString());
      int[] result;
      if(!isExternalId(id)) {
         result = super.getIntArray(id);
      } else {
         result = this.delegate.getIntArray(id);
      }

      return result;
   }

   public final int getInteger(int id) {
      LogManager.debug(StringDecoder.decode(new byte[]{}, 128), (new StringBuilder(StringDecoder.decode(new byte[]{}, 191))).append(Integer.toHexString(id)).toString());
      int result;
      if(!isExternalId(id)) {
         result = super.getInteger(id);
      } else {
         result = this.delegate.getInteger(id);
      }

      return result;
   }

   @NonNull
   public final XmlResourceParser getLayout(int id) {
      // The returned parser belongs to the caller, who by the library's contract closes it after
      // inflation.
      LogManager.debug(Decryptor.decrypt2(new byte[]{}, 91), (new StringBuilder(StringDecoder.decode(new byte[]{}, 74))).append(Integer.toHexString(id)).toString());
      XmlResourceParser result;
      if(!isExternalId(id)) {
         result = super.getLayout(id);
      } else {
         result = this.delegate.getLayout(id);
      }

      return result;
   }

   @Deprecated
   public final Movie getMovie(int id) {
      // Deprecated Movie lookup, routed like the others.
      LogManager.debug(Decryptor.decrypt2(new byte[]{}, 200), (new StringBuilder(Decryptor.decrypt2(new byte[]{}, 191))).append(Integer.toHexString(id)).toString());
      Movie result;
      if(!isExternalId(id)) {
         result = super.getMovie(id);
      } else {
         result = this.delegate.getMovie(id);
      }

      return result;
   }

   @NonNull
   public final String getQuantityString(int id, int quantity) {
      // The quantity picks the plural form using the serving side's locale rules. Only the id
      // decides which side serves it.
      LogManager.debug(StringDecoder.decode(new byte[]{}, 185), (new StringBuilder(Decryptor.decrypt2(new byte[]{}, 
    		    241))).append(Integer.toHexString(id)).toString());
      String result;
      if(!isExternalId(id)) {
         result = super.getQuantityString(id, quantity);
      } else {
         result = this.delegate.getQuantityString(id, quantity);
      }

      return result;
   }

   @NonNull
   public final CharSequence getQuantityText(int id, int quantity) {
      // Same plural selection as getQuantityString, but the styled text is returned without
      // formatting.
      LogManager.debug(Decryptor.decrypt2(new byte[]{}, 186), (new StringBuilder(StringDecoder.decode(new byte[]{}, 6))).append(Integer.toHexString(id)).toString());
      CharSequence result;
      if(!isExternalId(id)) {
         result = super.getQuantityText(id, quantity);
      } else {
         result = this.delegate.getQuantityText(id, quantity);
      }

      return result;
   }

   public final String getResourceEntryName(int id) {
      // The four name getters below let a caller ask, for an id the delegate owns, the name under
      // which the delegate knows it.
      LogManager.debug(StringDecoder.decode(new byte[]{}, 
    		    225), (new StringBuilder(StringDecoder.decode(new byte[]{}, 162))).append(Integer.toHexString(id)).toString());
      String result;
      if(!isExternalId(id)) {
         result = super.getResourceEntryName(id);
      } else {
         result = this.delegate.getResourceEntryName(id);
      }

      return result;
   }

   public final String getResourceName(int id) {
      // Name lookups for a delegate-owned id go to the delegate, because the base tables would not
      // contain that id.
      LogManager.debug(Decryptor.decrypt2(new byte[]{}, 1), (new StringBuilder(StringDecoder.decode(new byte[]{}, 141))).append(Integer.toHexString(id)).toString());
      String result;
      if(!isExternalId(id)) {
         result = super.getResourceName(id);
      } else {
         result = this.delegate.getResourceName(id);
      }

      return result;
   }

   public final String getResourcePackageName(int id) {
      // The package name of a delegate-owned id comes from the delegate's tables.
      LogManager.debug(Decryptor.decrypt2(new byte[]{}, 136), (new StringBuilder(StringDecoder.decode(new byte[]{}, 207))).append(Integer.toHexString(id)).toString());
      String result;
      if(!isExternalId(id)) {
         result = super.getResourcePackageName(id);
      } else {
         result = this.delegate.getResourcePackageName(id);
      }

      return result;
   }

   public final String getResourceTypeName(int id) {
      // The type name is resolved by the same side that would serve the id's value.
      LogManager.debug(StringDecoder.decode(new byte[]{}, 92), (new StringBuilder(StringDecoder.decode(new byte[]{}, 17))).append(Integer.toHexString(id)).toString());
      String result;
      if(!isExternalId(id)) {
         result = super.getResourceTypeName(id);
      } else {
         result = this.delegate.getResourceTypeName(id);
      }

      return result;
   }

   @NonNull
   public final String getString(int id) {
      // Plain string lookup; the format-argument overload near the end of the class routes the
      // same way.
      LogManager.debug(Decryptor.decrypt2(new byte[]{}, 144), (new StringBuilder(Decryptor.decrypt2(new byte[]{}, 43))).append(Integer.toHexString(id)).toString());
      String result;
      if(!isExternalId(id)) {
         result = super.getString(id);
      } else {
         result = this.delegate.getString(id);
      }

      return result;
   }

   @NonNull
   public final String[] getStringArray(int id) {
      // String, text and text-array getters share the pattern with no extra handling.
      LogManager.debug(Decryptor.decrypt2(new byte[]{}, 55), (new StringBuilder(StringDecoder.decode(new byte[]{}, 212))).append(Integer.toHexString(id)).toString());
      String[] result;
      if(!isExternalId(id)) {
         result = super.getStringArray(id);
      } else {
         result = this.delegate.getStringArray(id);
      }

      return result;
   }

   @NonNull
   public final CharSequence getText(int id) {
      LogManager.debug(Decryptor.decrypt2(new byte[]{}, 239), (new StringBuilder(Decryptor.decrypt2(new byte[]{}, 192))).append(Integer.toHexString(id)).toString());
      CharSequence result;
      if(!isExternalId(id)) {
         result = super.getText(id);
      } else {
         result = this.delegate.getText(id);
      }

      return result;
   }

   @NonNull
   public final CharSequence[] getTextArray(int id) {
      LogManager.debug(StringDecoder.decode(new byte[]{}, 140), (new StringBuilder(StringDecoder.decode(new byte[]{}, 180))).append(Integer.toHexString(id)).toString());
      CharSequence[] result;
      if(!isExternalId(id)) {
         result = super.getTextArray(id);
      } else {
         result = this.delegate.getTextArray(id);
      }

      return result;
   }

   public final void getValue(int id, TypedValue outValue, boolean resolveRefs) {
      // outValue is filled in place by whichever side serves the id. Nothing is returned, so the
      // caller reads the result from outValue.
      LogManager.debug(StringDecoder.decode(new byte[]{}, 196), (new StringBuilder(Decryptor.decrypt2(new byte[]{}, 32))).append(Integer.toHexString(id)).toString());
      if(!isExternalId(id)) {
         super.getValue(id, outValue, resolveRefs);
      } else {
         this.delegate.getValue(id, outValue, resolveRefs);
      }

   }

   public final void getValueForDensity(int id, int density, TypedValue outValue, boolean resolveRefs) {
      // Same as getValue, with the density passed through so the serving side can choose a
      // density-specific entry.
      LogManager.debug(Decryptor.decrypt2(new byte[]{}, 179), (new StringBuilder(Decryptor.decrypt2(new byte[]{}, 107))).append(Integer.toHexString(id)).toString());
      if(!isExternalId(id)) {
         super.getValueForDensity(id, density, outValue, resolveRefs);
      } else {
         this.delegate.getValueForDensity(id, density, outValue, resolveRefs);
      }

   }

   @NonNull
   public final XmlResourceParser getXml(int id) {
      // Compiled XML lookups route like layouts, and the caller also owns the returned parser.
      LogManager.debug(Decryptor.decrypt2(new byte[]{}, 207), (new StringBuilder(Decryptor.decrypt2(new byte[]{}, 167))).append(Integer.toHexString(id)).toString());
      XmlResourceParser result;
      if(!isExternalId(id)) {
         result = super.getXml(id);
      } else {
         result = this.delegate.getXml(id);
      }

      return result;
   }

   public final TypedArray obtainAttributes(AttributeSet set, int[] attrs) {
      // Never routed: the attributes are resolved against this instance's own assets, whatever ids
      // the attrs array holds.
      return super.obtainAttributes(set, attrs);
   }

   @NonNull
   public final TypedArray obtainTypedArray(int id) {
      // The returned TypedArray belongs to the caller and, by the library's contract, is recycled
      // after use, whichever side created it.
      LogManager.debug(Decryptor.decrypt2(new byte[]{}, 23), (new StringBuilder(StringDecoder.decode(new byte[]{}, 192))).append(Integer.toHexString(id)).toString());
      TypedArray result;
      if(!isExternalId(id)) {
         result = super.obtainTypedArray(id);
      } else {
         result = this.delegate.obtainTypedArray(id);
      }

      return result;
   }

   @NonNull
   public final InputStream openRawResource(int id) {
      // The stream opened by either side belongs to the caller, who must close it.
      LogManager.debug(Decryptor.decrypt2(new byte[]{}, 79), (new StringBuilder(Decryptor.decrypt2(new byte[]{}, 188))).append(Integer.toHexString(id)).toString());
      InputStream result;
      if(!isExternalId(id)) {
         result = super.openRawResource(id);
      } else {
         result = this.delegate.openRawResource(id);
      }

      return result;
   }

   @NonNull
   public final InputStream openRawResource(int id, TypedValue value) {
      // value receives the resource's metadata from the same side that opens the stream.
      LogManager.debug(Decryptor.decrypt2(new byte[]{}, 179), (new StringBuilder(Decryptor.decrypt2(new byte[]{}, 112))).append(Integer.toHexString(id)).toString());
      InputStream result;
      if(!isExternalId(id)) {
         result = super.openRawResource(id, value);
      } else {
         result = this.delegate.openRawResource(id, value);
      }

      return result;
   }

   public final AssetFileDescriptor openRawResourceFd(int id) {
      // The returned descriptor, from either side, must be closed by the caller.
      LogManager.debug(Decryptor.decrypt2(new byte[]{}, 162), (new StringBuilder(StringDecoder.decode(new byte[]{}, 191))).append(Integer.toHexString(id)).toString());
      AssetFileDescriptor result;
      if(!isExternalId(id)) {
         result = super.openRawResourceFd(id);
      } else {
         result = this.delegate.openRawResourceFd(id);
      }

      return result;
   }

   public final void parseBundleExtra(String tagName, AttributeSet attrs, Bundle outBundle) throws XmlPullParserException {
      // Bundle extras are always parsed by super against this instance's tables; the delegate is
      // not consulted.
      super.parseBundleExtra(tagName, attrs, outBundle);
   }

   public final void parseBundleExtras(XmlResourceParser parser, Bundle outBundle) throws IOException, XmlPullParserException {
      // Like parseBundleExtra, this never reaches the delegate, so references in the parsed XML
      // resolve locally.
      super.parseBundleExtras(parser, outBundle);
   }

   public final void updateConfiguration(Configuration config, DisplayMetrics metrics) {
      // Only this instance is updated; the delegate keeps its previous configuration and metrics,
      // so delegate-served values do not follow this change.
      super.updateConfiguration(config, metrics);
   }

   @RequiresApi(
      api = 23
   )
   public final int getColor(int id, @Nullable Theme theme) {
      // Themed colour lookup for API 23; the theme is passed to whichever side serves the id.
      LogManager.debug(StringDecoder.decode(new byte[]{}, 
    		    168), (new StringBuilder(StringDecoder.decode(new byte[]{}, 80))).append(Integer.toHexString(id)).toString());
      int result;
      if(!isExternalId(id)) {
         result = super.getColor(id, theme);
      } else {
         result = this.delegate.getColor(id, theme);
      }

      return result;
   }

   // True when the prefixed hex form of the id lacks the local prefix, so the delegate serves it.
   private static boolean isExternalId(int id) {
      boolean result;
      // Integer.toHexString gives lowercase digits without leading zeros, and negative ids give
      // their eight-digit two's-complement form. For example, id 0x7f0a0012 becomes "7f0a0012"
      // after the fixed prefix, and the combined text is then tested for the local prefix.
      if(!(new StringBuilder(Decryptor.decrypt2(new byte[]{}, 31))).append(Integer.toHexString(id)).toString().startsWith(StringDecoder.decode(new byte[]{}, 101))) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final Drawable getDrawable(int id, @Nullable Theme theme) {
      // The theme is passed unchanged to the chosen side, so theme attributes inside the drawable
      // are resolved there.
      LogManager.debug(Decryptor.decrypt2(new byte[]{}, 235), (new StringBuilder(StringDecoder.decode(new byte[]{}, 160))).append(Integer.toHexString(id)).toString());
      Drawable result;
      if(!isExternalId(id)) {
         result = super.getDrawable(id, theme);
      } else {
         result = this.delegate.getDrawable(id, theme);
      }

      return result;
   }

   @Nullable
   @RequiresApi(
      api = 21
   )
   public final Drawable getDrawableForDensity(int id, int density, @Nullable Theme theme) {
      // Combines the density and theme forms; both arguments go through unchanged.
      LogManager.debug(Decryptor.decrypt2(new byte[]{}, 154), (new StringBuilder(StringDecoder.decode(new byte[]{}, 31))).append(Integer.toHexString(id)).toString());
      Drawable result;
      if(!isExternalId(id)) {
         result = super.getDrawableForDensity(id, density, theme);
      } else {
         result = this.delegate.getDrawableForDensity(id, density, theme);
      }

      return result;
   }

   @NonNull
   public final String getQuantityString(int id, int quantity, Object... formatArgs) {
      // formatArgs are applied by the serving side after it chooses the plural form.
      LogManager.debug(StringDecoder.decode(new byte[]{}, 253), (new StringBuilder(StringDecoder.decode(new byte[]{}, 94))).append(Integer.toHexString(id)).toString());
      String result;
      if(!isExternalId(id)) {
         result = super.getQuantityString(id, quantity, formatArgs);
      } else {
         result = this.delegate.getQuantityString(id, quantity, formatArgs);
      }

      return result;
   }

   @NonNull
   public final String getString(int id, Object... formatArgs) {
      // Formatting with formatArgs happens inside the side that serves the id, using that side's
      // configuration for locale-sensitive formats.
      LogManager.debug(StringDecoder.decode(new byte[]{}, 
    		    97), (new StringBuilder(StringDecoder.decode(new byte[]{}, 218))).append(Integer.toHexString(id)).toString());
      String result;
      if(!isExternalId(id)) {
         result = super.getString(id, formatArgs);
      } else {
         result = this.delegate.getString(id, formatArgs);
      }

      return result;
   }

   public final CharSequence getText(int id, CharSequence def) {
      // By the library's contract the serving side returns def when it has no text for the id, so
      // a default can come back from either side.
      LogManager.debug(StringDecoder.decode(new byte[]{}, 
    		    83), (new StringBuilder(StringDecoder.decode(new byte[]{}, 234))).append(Integer.toHexString(id)).toString());
      CharSequence result;
      if(!isExternalId(id)) {
         result = super.getText(id, def);
      } else {
         result = this.delegate.getText(id, def);
      }

      return result;
   }

   public final void getValue(String name, TypedValue outValue, boolean resolveRefs) {
      // Because the package is passed as null, shouldFallBack always returns true here, so this
      // name is resolved by the delegate's getIdentifier. The resulting id then picks which side
      // reads the value by name.
      int identifier = this.getIdentifier(name, StringDecoder.decode(new byte[]{}, 222), null);
      LogManager.debug(Decryptor.decrypt2(new byte[]{}, 8), (new StringBuilder(Decryptor.decrypt2(new byte[]{}, 224))).append(Integer.toHexString(identifier)).toString());
      // The id only chooses the side; the read itself is done by name, so the chosen side resolves
      // the name again on its own.
      if(!isExternalId(identifier)) {
         super.getValue(name, outValue, resolveRefs);
      } else {
         this.delegate.getValue(name, outValue, resolveRefs);
      }

   }

   @NonNull
   public final ColorStateList getColorStateList(int id) {
      // As in the themed overload, only the logging is guarded, and here the message prefix is
      // built from an inline byte table.
      try {
         LogManager.debug(StringDecoder.decode(new byte[]{}, 
      		    206), (new StringBuilder(StringDecoder.decode(new byte[]{
            		    (byte)-63, (byte)-92, (byte)-46, (byte)-100, (byte)-5, (byte)-87, 
            		    (byte)-44, (byte)13, (byte)126, (byte)102, (byte)53, (byte)-40, 
            		    (byte)-11, (byte)-13, (byte)-8, (byte)28, (byte)-24, (byte)74, 
            		    (byte)-56, (byte)-99, (byte)45, (byte)24
            		 }, 235))).append(Integer.toHexString(id)).toString());
      } catch (Exception e) {
         LogManager.error(StringDecoder.decode(new byte[]{}, 
    		    231), Logger2.getStackTraceString(e));
      }

      ColorStateList result;
      // The untheemed lookup is routed only after logging, so a logging failure never skips it.
      if(!isExternalId(id)) {
         result = super.getColorStateList(id);
      } else {
         result = this.delegate.getColorStateList(id);
      }

      return result;
   }
}
