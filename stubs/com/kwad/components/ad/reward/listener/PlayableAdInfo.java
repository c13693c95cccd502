// Stand-in for the Kuaishou ad SDK's playable ad info (outside code): what is known of the playable ad being shown;
// the playable request hands none here.
package com.kwad.components.ad.reward.listener;

public class PlayableAdInfo {
}
