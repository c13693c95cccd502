/*
 * Captures the generic type ApiResponse<AdDelayConfig> for Gson, which type erasure would
 * otherwise lose.
 */
package app.data.remote

import app.ad.config.AdDelayConfig
import app.net.response.ApiResponse
import com.google.gson.reflect.TypeToken

class CacheTypeToken : TypeToken<ApiResponse<AdDelayConfig>>()
