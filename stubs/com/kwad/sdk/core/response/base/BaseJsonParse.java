// Stand-in for one more name of the Kuaishou ad SDK's JSON model type (a model that parses itself from JSON).
package com.kwad.sdk.core.response.base;

import com.kwad.sdk.core.JsonModel;

public interface BaseJsonParse extends JsonModel {
}
