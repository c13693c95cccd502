/* Stand-in for the Kuaishou ad SDK's draw video agent: every load answers "no ad". */
package ksads.sdk.agent.impl;

public class WebClient extends KsAgent {
}
