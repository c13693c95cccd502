/*
 * Emits one Outcome per collection. The flow body runs on Dispatchers.IO. The network path turns
 * each failure into an Error instead of throwing: an unsuccessful response, one without data, data
 * that reports none of its own, or an exception.
 */
package app.module.camera.torch.ui.screen

import app.almanac.cache.AlmanacCache
import app.almanac.model.AlmanacInfo
import app.log.Logger2
import app.crypto2.Decryptor
import app.remote.api.ApiClient
import app.remote.api.Outcome
import app.remote.api.RouteService
import com.didi.drouter.annotation.Service
import com.strings.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * RouteService 接口的默认实现。
 *
 * 数据链路：本地缓存优先 → 远程网络兜底（成功后写回缓存）。
 */
@Service(function = [RouteService::class])
class RouteServiceImpl : RouteService {

    override suspend fun getContentFlow(query: String): Flow<Outcome<AlmanacInfo>> {
        return flow {
            // 先查本地缓存
            val cache = AlmanacCache
            // A hit ends the flow right after emitting, so no network request is made and the
            // cached entry is not refreshed.
            val cached = cache.load(query)
            if (cached != null) {
                emit(Outcome.Success(cached))
                return@flow
            }
            emit(fetchContent(query))
        }.catch {
            emit(Outcome.Error(StringDecoder.decode(byteArrayOf(), 201)))
        }
            .flowOn(Dispatchers.IO)
    }

    private suspend fun fetchContent(query: String): Outcome<AlmanacInfo> {
        return try {
            val response = ApiClient.service.fetchCalInfo(query)
            Logger2.d(StringDecoder.decode(byteArrayOf(), 214), StringDecoder.decode(byteArrayOf(), 50) + response)
            // Both the status flag and the presence of data must hold before the body is read.
            if (!response.isSuccess || !response.hasData()) {
                Outcome.Error(StringDecoder.decode(byteArrayOf(), 133))
            } else {
                val info = response.data
                // Only data that reports its own content is saved, so an empty answer is fetched
                // again on the next query.
                if (info!!.hasData()) {
                    Logger2.d(StringDecoder.decode(byteArrayOf(), 115), StringDecoder.decode(byteArrayOf(), 109) + info)
                    AlmanacCache.save(query, info)
                    Outcome.Success(info)
                } else {
                    Logger2.d(
                        Decryptor.decrypt(byteArrayOf(109, 80, 50, 83, 56, 73, 122, 88, 103, 85, 115, 102, 69, 110, 79, 70, 117, 73, 67, 66, 99, 119, 61, 61, 10), 125),
                        StringDecoder.decode(byteArrayOf(107, 70, 105, -115, 62, -124, 115, 86, -16, 116, -7, -12, 89, -120, 116, 5, 16, 56, 124, -108, -14, 1, 87, 37, -19, -35, 42, 118, -45, 79), 219)
                    )
                    Outcome.Error(Decryptor.decrypt(byteArrayOf(70, 111, 77, 120, 50, 108, 47, 80, 79, 120, 117, 121, 79, 52, 97, 74, 74, 77, 111, 90, 90, 108, 74, 118, 10), 222))
                }
            }
        } catch (e: Exception) {
            // Any exception from the call or the cache write ends as a logged Error carrying the
            // exception's message.
            Logger2.e(Decryptor.decrypt(byteArrayOf(), 255), Decryptor.decrypt(byteArrayOf(), 52) + e.message)
            Outcome.Error(StringDecoder.decode(byteArrayOf(), 217))
        }
    }
}
