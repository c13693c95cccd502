/* Stand-in for the Kuaishou ad SDK's native template agent: every load answers "no ad". */
package ksads.sdk.agent.impl;

public class AdDelegate extends KsAgent {
}
