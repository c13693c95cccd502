/* Stand-in for the Kuaishou ad SDK's full-screen video agent: every load answers "no ad". */
package ksads.sdk.agent.impl;

public class AppContextHolder extends KsAgent {
}
