// Stand-in for the Kuaishou report library's host environment (outside code): the device's state the report rules
// may filter on.
package com.kwad.sdk.report;

public interface Environment {
}
