package app.login.api.model

import android.os.Parcelable
import app.crypto2.Decryptor
import com.google.gson.annotations.SerializedName
import com.strings.codec.StringDecoder
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TextChannelMessage(
    @field:SerializedName(value = "text") val text: String,
    @field:SerializedName(value = "channel") val channel: String,
    ): Parcelable {

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 250) + text + StringDecoder.decode(byteArrayOf(), 14) + channel + Decryptor.decrypt(byteArrayOf(), 183)
    }
}
