/*
 * Gson-mapped pair of text and channel strings that can pass between Android components in a
 * Parcel.
 */
package app.login.api.model

import android.os.Parcel
import android.os.Parcelable
import app.crypto2.Decryptor
import com.google.gson.annotations.SerializedName
import com.strings.codec.StringDecoder

data class TextChannelMessage(
    @field:SerializedName(value = "text") val text: String,
    @field:SerializedName(value = "channel") val channel: String,
    ): Parcelable {

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes text and then channel; createFromParcel must read in this same order, or the two
     * fields swap.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(channel)
    }

    companion object CREATOR : Parcelable.Creator<TextChannelMessage> {
        override fun createFromParcel(source: Parcel) =
            TextChannelMessage(source.readString().orEmpty(), source.readString().orEmpty())

        override fun newArray(size: Int) = arrayOfNulls<TextChannelMessage>(size)
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 250) + text + StringDecoder.decode(byteArrayOf(), 14) + channel + Decryptor.decrypt(byteArrayOf(), 183)
    }
}
