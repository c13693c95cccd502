/*
 * Turns a query into a flow of almanac outcomes, each one success or error.
 */
package app.remote.api

import app.almanac.model.AlmanacInfo
import kotlinx.coroutines.flow.Flow

interface RouteService {
    suspend fun getContentFlow(query: String): Flow<Outcome<AlmanacInfo>>
}
