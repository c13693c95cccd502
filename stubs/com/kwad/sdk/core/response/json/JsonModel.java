// Stand-in for one more name of the Kuaishou ad SDK's base class of JSON models (see response.base.BaseJsonModel).
package com.kwad.sdk.core.response.json;

public abstract class JsonModel extends com.kwad.sdk.core.response.base.BaseJsonModel {
}
