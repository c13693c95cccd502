// Stand-in for the Kuaishou ad SDK's reward-screen controller (outside code): handed to the playable tips; here only
// its type, as its callers use no member of it.
package com.kwad.components.ad.reward.presenter;

public class RewardController {
}
