// Stand-in for the Kuaishou ad SDK's JSON model interface under its short (obfuscated) name; it is a JsonModel.
package com.kwad.sdk.core;

public interface b_2 extends JsonModel {
}
