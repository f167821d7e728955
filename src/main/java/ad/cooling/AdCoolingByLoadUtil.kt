/*
 * Limits ad loads per placement with a sliding window. Each load's timestamp is appended to a
 * per-placement queue, stored as a JSON array in DataStore. The check trims the queue to the
 * remote-configured count and reports cooling when that many loads fall inside the configured
 * period. Both paths read and write through getLoadQueue and saveLoadQueue under one shared mutex.
 */
package ad.cooling

import analytics.AnalyticsHolder
import app.core.ApplicationHolder
import app.datastore.dataStore
import config.RemoteConfigProvider
import android.os.Bundle
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.LinkedList
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Joined with the placement name to form one DataStore key, so each placement keeps its own queue.
 */
const val KEY_AD_LOAD_QUEUE_PREFIX = "ds_key_ad_load_queue_"

object AdCoolingByLoadUtil {
// Held from reading a load queue to saving it, so concurrent enqueues and trims keep every entry.
private val loadQueueLock = Mutex()

/**
 * Appends the current epoch-millisecond time to the tail, keeping the queue oldest-first.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun enqueueLoad(placementName: String) {
    // Runs detached on IO, so a check started right after may read the queue before this append is
    // saved.
    GlobalScope.launch(Dispatchers.IO) {
        loadQueueLock.withLock {
            val queue = getLoadQueue(placementName)
            queue.offer(System.currentTimeMillis())
            saveLoadQueue(placementName, queue)
        }
    }
}

/**
 * Only reads and trims; it records no load itself.
 */
suspend fun examineCoolingByLoad(placementName: String): Boolean {
    val loadLimitCount = RemoteConfigProvider.instance().getLong("limit_load_count")
    val loadLimitPeriod = RemoteConfigProvider.instance().getLong("limit_load_period")
    val loadQueue: LinkedList<Long>
    loadQueueLock.withLock {
        loadQueue = getLoadQueue(placementName)
        println(
            (loadQueue.joinToString(
                transform = TimestampFormatter
            ))
        )

        // Drops the oldest entries so only the newest limit_load_count remain; e.g. limit 3 with 5
        // stored keeps the last 3, and limit 0 empties the queue.
        if (loadQueue.size > loadLimitCount) {
            repeat((loadQueue.size - loadLimitCount).toInt()) {
                val polled = loadQueue.pollFirst()
                println("移除 $polled, loadQueue size=${loadQueue.size}")
            }
            saveLoadQueue(placementName, loadQueue)
        }
    }
    // The zero check stops a limit of 0 from matching the emptied queue and reporting cooling.
    if (loadQueue.size.toLong() == loadLimitCount && loadLimitCount != 0L) {
        println("已达到最大限制数量=$loadLimitCount, loadQueue size=${loadQueue.size}")
        val currentTime = System.currentTimeMillis()
        // Non-null because the size equals a non-zero limit.
        val limitLoadCountTime = loadQueue.peekFirst()!!
        //无效加载时间间隔
        if ((currentTime - limitLoadCountTime).toDuration(DurationUnit.MILLISECONDS) < loadLimitPeriod.toDuration(DurationUnit.SECONDS)) {
            println("请求间隔超过最大限制数量,当前时间间隔：${
                TimestampFormatter(currentTime)
            }； 队列靠近的时间间隔：${
                TimestampFormatter(limitLoadCountTime)
            }")
            // Millisecond gaps between consecutive loads, e.g. "[12000, 5000]", giving param2 like
            // "3/60_[12000, 5000]".
            val timeIntervalStr = loadQueue.zipWithNext { previous, next -> next - previous }.toString()
            val bundle = Bundle().apply { putString("param1", placementName) }
            bundle.putString("param2", "${loadLimitCount}/${loadLimitPeriod}_$timeIntervalStr")
            AnalyticsHolder.firebaseAnalytics.logEvent("d_ad_cooling_by_load", bundle)
            return true
        } else {
            println("请求间隔没有超过最大限制数量,当前时间间隔：${
                TimestampFormatter(currentTime)
            }； 队列靠近的时间间隔：${
                TimestampFormatter(limitLoadCountTime)
            }",)
        }
    } else {
        println("未达到最大限制数量=$loadLimitCount, loadMap size=${loadQueue.size}")
    }
    return false
}


/**
 * A missing key parses as "[]", giving an empty queue.
 */
suspend fun getLoadQueue(placementName: String): LinkedList<Long> {
    val keyAdCreationQueue = stringPreferencesKey("$KEY_AD_LOAD_QUEUE_PREFIX$placementName")
    val adCreationQueueForRead =
        (ApplicationHolder.application.dataStore.data).map { p -> p[keyAdCreationQueue] }.first()
    return Gson().fromJson<LinkedList<Long>>(
        (adCreationQueueForRead ?: "[]").also {
            println("$placementName adCreationQueueForRead  $it")
        },
        object : TypeToken<LinkedList<Long>>() {}.type
    )
}

/**
 * Overwrites the placement's key with the whole queue.
 */
suspend fun saveLoadQueue(
    placementName: String,
    adCreationQueue: LinkedList<Long>,
) {
    val adCreationQueueForSave = Gson().toJson(adCreationQueue)
    println("$placementName adCreationQueueForWrite  $adCreationQueueForSave")
    ApplicationHolder.application.dataStore.edit { preferences ->
        preferences[stringPreferencesKey("$KEY_AD_LOAD_QUEUE_PREFIX$placementName")] =
            adCreationQueueForSave
    }
}
}
