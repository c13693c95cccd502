/* Stand-in for the Kuaishou ad SDK's native agent: every load answers "no ad". */
package ksads.sdk.agent.impl;

public class ResourceIds extends KsAgent {
}
