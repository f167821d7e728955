/*
 * Saves a crash report when an uncaught exception's cause chain has a frame that k1_2.g accepts,
 * then always passes the exception on to the previous handler. uploadCrashReports loads the stored
 * reports, keeps the valid ones, sorts them, and hands at most five to k1_2.j in a JSON array.
 */
package app.crashreport

import actions.FinishSplashAction
import androidx.datastore.preferences.protobuf.k1_2
import com.facebook.internal.t_2
import com.facebook.internal.u_2
import comparators.SortComparator
import if_.s0_2
import instrument.Report
import org.json.JSONArray

class CrashReportHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
  companion object {
    var instance: CrashReportHandler? = null

    /**
     * 上报本地存储的崩溃日志
     */
    fun uploadCrashReports() {
      if (u_2.r()) {
        return
      }

      val reportsDir = k1_2.f()
      // A missing directory gives no reports, yet an empty array is still passed on.
      val reports = reportsDir?.listFiles(t_2(1)) ?: emptyArray()
      val reportObjs = reports
        .map { Report.Builder.load(it) }
        .filter { it.isValid() }
      val successReportIds = reportObjs.sortedWith(SortComparator(3))

      // 最多上报 5 条
      val intValue = successReportIds.size.coerceAtMost(5)
      val jsonArray = JSONArray()
      for (i in 0 until intValue) {
        jsonArray.put(successReportIds[i])
      }

      k1_2.j("crash_reports", jsonArray, FinishSplashAction(successReportIds, 2))
    }
  }

  override fun uncaughtException(t: Thread, e: Throwable) {
    var cause: Throwable? = e
    var next: Throwable? = null

    // The walk ends at the chain's end or at a self-referencing cause; the first matching frame
    // saves one report, built from the top-level e.
    stageLoop@ while (cause != null && cause !== next) {
      for (element in cause.stackTrace) {
        if (k1_2.g(element)) {
          s0_2.x(e)
          Report.Builder.build(e, Report.Type.CrashReport)
            .save()
          break@stageLoop
        }
      }
      next = cause
      cause = cause.cause
    }

    defaultHandler?.uncaughtException(t, e)
  }
}
