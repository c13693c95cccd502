/* Stand-in for the Mintegral SDK's signal component (no registry serves it): only its class name is used. */
package com.mb.sdk.video.signal.communication;

public class SignalComponent {
}
