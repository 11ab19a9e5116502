/*
 * Turns the Android TopicsManager callback API into a suspend call. fetchTopics builds a
 * GetTopicsRequest from the activity, suspends until getTopics answers, and converts the response
 * into a TopicsResult. Subclasses may override the request-building and result-conversion steps.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsProvider(private val mTopicsManager: TopicsManager) : TopicsFetcher() {

    override suspend fun fetchTopics(context: InjectableGraphActivity): TopicsResult {
        val topicsRequest = buildTopicsRequest(context)
        val response = callGetTopics(topicsRequest)
        return toTopicsResult(response)
    }

    open fun buildTopicsRequest(request: InjectableGraphActivity): GetTopicsRequest {
        return InjectableSelectedLanguageActivity.Companion.convertRequest(request)
    }

    suspend fun callGetTopics(request: GetTopicsRequest): GetTopicsResponse {
        // Runnable::run runs the callback directly on the thread where TopicsManager delivers it,
        // and the coroutine stays suspended until that callback resumes the continuation.
        return suspendCancellableCoroutine { continuation ->
            mTopicsManager.getTopics(request, Runnable::run, S.OutcomeReceiverAdapter.fromContinuation(continuation))
        }
    }

    open fun toTopicsResult(response: GetTopicsResponse): TopicsResult {
        return TopicsResponseConverter.Companion.convertResponse(response)
    }
}
