/*
 * Tracks recent click times per ad type in DataStore to decide whether ads of that type are
 * cooling. enqueueClick appends a time in the background, while examineCoolingByClick trims the
 * list to a remote-config count and reports cooling when that many clicks fell within a
 * remote-config period. Each read-modify-write of a list, stored as JSON, holds clickQueueLock.
 */
package ad.cooling

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.firebase.analytics.ktx.logEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import analytics.AnalyticsHolder.firebaseAnalytics
import app.core.ApplicationHolder.application
import app.datastore.dataStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.LinkedList
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Held from reading a click queue to saving it, so an enqueue and a trim do not overwrite each other.
private val clickQueueLock = Mutex()

fun enqueueClick(timeMillis: Long, adType: CoolingType, placementName: String) {
  // The caller returns before the click is stored, so an immediate examineCoolingByClick may miss
  // it.
  GlobalScope.launch(Dispatchers.IO) {
    clickQueueLock.withLock {
      val queue = getClickQueue(adType)
      // A time already in the queue is logged as a failed enqueue rather than stored twice.
      if (timeMillis in queue) {
        println(ClickTimeFormatter(timeMillis))
        firebaseAnalytics.logEvent("d_ad_click_enqueue_failed") {
          param("param1", adType.name)
          param("param2", timeMillis)
        }
      } else {
        queue.offer(timeMillis)
        saveClickQueue(adType, queue)
      }
    }
  }
}

suspend fun examineCoolingByClick(adType: CoolingType): Boolean {
  val limitClickCount = FirebaseRemoteConfig.getInstance().getLong("limit_click_count")
  val limitClickPeriod = FirebaseRemoteConfig.getInstance().getLong("limit_click_period")
  val clickQueue: LinkedList<Long>
  clickQueueLock.withLock {
    clickQueue = getClickQueue(adType)

    // 只保留最近 limitClickCount 次点击记录
    if (clickQueue.size > limitClickCount) {
      // Drops the oldest entries from the head: with 7 stored and a limit of 5, two are removed
      // and the trimmed list is saved.
      val removeCount = clickQueue.size - limitClickCount
      repeat(removeCount.toInt()) {
        clickQueue.pollFirst()
      }
      saveClickQueue(adType, clickQueue)
    }
  }

  // Only a full queue is timed; with fewer clicks, or a count of 0, the result is false.
  if (clickQueue.size.toLong() == limitClickCount && limitClickCount != 0L) {
    // 需要判断时间间隔了
    val now = System.currentTimeMillis()
    val firstTime = clickQueue.peekFirst()!!

    // The period is in seconds: with a 60-second limit and the oldest of five clicks 40 s ago,
    // cooling applies.
    if ((now - firstTime).toDuration(DurationUnit.MILLISECONDS) < limitClickPeriod.toDuration(DurationUnit.SECONDS)) {
      println(ClickTimeFormatter(now))
      println(ClickTimeFormatter(firstTime))
      // Gaps between consecutive clicks, e.g. times 1000, 3500, 4000 give [2500, 500].
      val detail = clickQueue.zipWithNext { prev, next -> next - prev }.toString()
      firebaseAnalytics.logEvent("d_ad_cooling_by_click") {
        param("param1", adType.name)
        param("param2", "$limitClickCount/${limitClickPeriod}_${detail}")
      }
      return true
    } else {
      println(ClickTimeFormatter(now))
      println(ClickTimeFormatter(firstTime))
      return false
    }
  }
  return false
}

/**
 * An absent key gives an empty queue; each adType has its own key.
 */
suspend fun getClickQueue(adType: CoolingType): LinkedList<Long> {
  val json = application.dataStore.data
    .map { it[stringPreferencesKey("ds_key_ad_click_queue_$adType")] }
    .first() ?: "[]"
  return Gson().fromJson(json, object : TypeToken<LinkedList<Long>>() {}.type)
}

suspend fun saveClickQueue(adType: CoolingType, list: LinkedList<Long>) {
  val content = Gson().toJson(list)
  application.dataStore.edit {
    it[stringPreferencesKey("ds_key_ad_click_queue_$adType")] = content
  }
}
