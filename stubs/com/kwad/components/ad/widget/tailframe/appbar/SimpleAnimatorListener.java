// Stand-in for a Kuaishou ad SDK helper (outside code): an animator listener whose callbacks do nothing until
// overridden.
package com.kwad.components.ad.widget.tailframe.appbar;

import android.animation.AnimatorListenerAdapter;

public class SimpleAnimatorListener extends AnimatorListenerAdapter {
}
