/* Stand-in for the Kuaishou ad SDK's reward video agent: every load answers "no ad". */
package ksads.sdk.agent.impl;

public class ActionItem extends KsAgent {
}
