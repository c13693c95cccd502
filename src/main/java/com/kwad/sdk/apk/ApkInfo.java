/*
 * Holds the description of a downloadable app package as a JSON-mapped model: its name, size,
 * package name, icon and download URLs, md5, version, type fields and installed flag. Two
 * instances are equal when package name, md5 and version all match, and hashCode is built from
 * those same three fields so that equal objects hash alike. isValid requires package name,
 * download URL, version and icon URL to be non-empty, and toString renders every field on one
 * line.
 */
package com.kwad.sdk.apk;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.JsonModel;
import com.kwad.sdk.utils.EqualsUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

@KsJson
public class ApkInfo extends JsonModel {
    public String appName;
    public long size;

    /** App的包名*/
    public String packageName;

    /** icon url*/
    public String iconUrl;

    /** Apk 下载路径*/
    public String packageUrl;

    /** md5 */
    public String md5;

    /** 版本号*/
    public String version;

    public int packageType;

    /**  是否安装*/
    public boolean installed;

    public int loadType;

    public final long getSize() {
        return size;
    }

    public final void setSize(final long size) {
        this.size = size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain ApkInfo, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) return false;
        final ApkInfo apkInfo = (ApkInfo) obj;
        // Only packageName, md5 and version are compared, so two records that differ only in
        // appName, size, URLs or flags are treated as equal.
        return EqualsUtils.isEquals(this.packageName, apkInfo.packageName) &&
        EqualsUtils.isEquals(this.md5, apkInfo.md5)
                && EqualsUtils.isEquals(this.version, apkInfo.version);
    }

    @Override
    public int hashCode() {
        // StringBuilder.append writes "null" for a null field, so null values still add text. The
        // hash covers exactly the fields that equals compares, which keeps the equals and hashCode
        // contract.
        StringBuilder builder = new StringBuilder();
        builder.append(packageName);
        builder.append(Decryptor.decrypt(new byte[]{}, 29));
        builder.append(md5);
        builder.append(Decryptor.decrypt(new byte[]{}, 146));
        builder.append(version);
        if (TextUtils.isEmpty(builder.toString())) return super.hashCode();
        return builder.toString().hashCode();
    }

    /**
     * Is true only when all four fields are non-null and non-empty; for example, a record with a
     * download URL but an empty iconUrl is invalid. appName, md5 and size are not checked.
     */
    public final boolean isValid() {
        return !(TextUtils.isEmpty(packageName) ||
                TextUtils.isEmpty(packageUrl) ||
                TextUtils.isEmpty(version) ||
                TextUtils.isEmpty(iconUrl));
    }

    @Override
    @NonNull
    public String toString() {
        // Alternates decoded label pieces with field values. Each string field is followed by a
        // single quote, the numeric and boolean fields are not, and the text closes with '}'.
        return new StringBuilder(Decryptor.decrypt(new byte[]{}, 62))
                .append(packageName).append('\'')
                .append(StringDecoder.decode(new byte[]{}, 65))
                .append(iconUrl).append('\'')
                .append(Decryptor.decrypt(new byte[]{}, 106))
                .append(appName).append('\'')
                .append(StringDecoder.decode(new byte[]{}, 134))
                .append(size)
                .append(StringDecoder.decode(new byte[]{}, 88))
                .append(packageUrl).append('\'')
                .append(StringDecoder.decode(new byte[]{}, 144))
                .append(version).append('\'')
                .append(Decryptor.decrypt(new byte[]{}, 142))
                .append(md5).append('\'')
                .append(StringDecoder.decode(new byte[]{}, 248))
                .append(loadType)
                .append(StringDecoder.decode(new byte[]{}, 48))
                .append(packageType)
                .append(StringDecoder.decode(new byte[]{}, 215))
                .append(installed).append('}')
                .toString();
    }
}
