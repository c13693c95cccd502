package androidx.appcompat.widget

/** The render of an ad whose creative type is unknown (display mode 4) when its request names none: the default banner card. */
class DefaultNativeModelRender : DefaultNativeRender()
