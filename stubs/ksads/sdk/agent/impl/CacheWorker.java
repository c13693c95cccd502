/* Stand-in for the Kuaishou ad SDK's interstitial agent: every load answers "no ad". */
package ksads.sdk.agent.impl;

public class CacheWorker extends KsAgent {
}
