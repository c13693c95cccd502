/*
 * Value holder that Glide uses as the model for icon loads, carrying one of three ways to find an
 * icon: an ApplicationInfo, an APK file path or a package name. Each Creator factory sets exactly
 * one field and leaves the others empty or null. Equality and hashing cover all three fields,
 * which makes the model usable as a Glide cache key.
 */
package app.data.zip

import android.content.pm.ApplicationInfo
import app.crypto2.Decryptor
import com.strings.decode.StringDecoder

class AppInfoModel private constructor()  {
    @Transient
    var applicationInfo: ApplicationInfo? = null
    @Transient
    var modelName: String = ""
    @Transient
    var archivePath: String = ""


    /**
     * Two models built by fromModelName("a.b") compare equal, so Glide treats them as the same
     * cache entry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AppInfoModel

        if (modelName != other.modelName) return false
        if (applicationInfo != other.applicationInfo) return false
        if (archivePath != other.archivePath) return false

        return true
    }

    /**
     * Uses the same three fields as equals, so equal models always hash alike; a null
     * applicationInfo counts as 0.
     */
    override fun hashCode(): Int {
        var result = modelName.hashCode()
        result = 31 * result + (applicationInfo?.hashCode() ?: 0)
        result = 31 * result + archivePath.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 139) + modelName +
                StringDecoder.decode(byteArrayOf(), 98) + applicationInfo?.packageName +
                StringDecoder.decode(byteArrayOf(), 104) + archivePath +
                Decryptor.decrypt2(byteArrayOf(), 197)
    }

    /**
     * The private constructor makes these factories the only way to get a model.
     */
    companion object Creator {
        @JvmStatic
        fun fromArchivePath(archivePath: String): AppInfoModel {
            val model = AppInfoModel()
            model.archivePath = archivePath
            return model
        }

        @JvmStatic
        fun fromApplicationInfo(applicationInfo: ApplicationInfo): AppInfoModel {
            val model = AppInfoModel()
            model.applicationInfo = applicationInfo
            return model
        }

        @JvmStatic
        fun fromModelName(modelName: String): AppInfoModel {
            val model = AppInfoModel()
            model.modelName = modelName
            return model
        }
    }
}
