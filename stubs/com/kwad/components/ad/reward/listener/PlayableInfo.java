// Stand-in for the Kuaishou ad SDK's playable info (outside code): what is known of the playable being shown; the
// playable request hands none here.
package com.kwad.components.ad.reward.listener;

public class PlayableInfo {
}
