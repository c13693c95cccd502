// Stand-in for the Kuaishou ad SDK's touch-keeping view type (outside code): the screen root whose last touch a TK
// container reads for its click logs; here only its type.
package com.kwad.sdk.widget;

public interface TouchCoordsView {
}
