package androidx.appcompat.widget

/** The render of a draw (video feed) ad type when its request names none: the default banner card. */
class DefaultNativeDrawRender : DefaultNativeRender()
