/*
 * Captures ApiResponse<RemoteConfig2> as a Gson type, which readStoredResult uses to parse the
 * cached JSON.
 */
package app.data.remote

import app.ad.config.RemoteConfig2
import app.net.response.ApiResponse
import com.google.gson.reflect.TypeToken

class ConfigTypeToken : TypeToken<ApiResponse<RemoteConfig2>>()
