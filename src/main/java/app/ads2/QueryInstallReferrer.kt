/*
 * Reads the install referrer and reports it to analytics until one attempt succeeds. A stored flag
 * gates the work. If the flag is unset, the referrer client connects on the main dispatcher. On an
 * OK response the details are copied and handed to an IO coroutine. That coroutine parses them
 * with ReferrerParser, sets user properties and logs one info event. Only then does it store the
 * flag, installer and utm source.
 */
package app.ads2

import android.content.Context
import android.os.Bundle
import androidx.datastore.preferences.core.edit
import app.ads2.ReferrerPrefKeys.HAD_QUERY_KEY
import app.ads2.ReferrerPrefKeys.INSTALLER_KEY
import app.ads2.ReferrerPrefKeys.UTM_SOURCE_KEY
import analytics.AnalyticsHolder
import app.common.DateFormatUtil
import app.core.ApplicationHolder
import app.datastore.dataStore
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import ad.cooling.getInstallerPackageName
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Returns once the connection has been started; nothing here waits for the IO work.
 */
suspend fun queryInstallReferrer(context: Context) {
    val dataStore = ApplicationHolder.application.dataStore

    // Takes the first stored snapshot only; a missing key counts as false, so a fresh install goes
    // on to query.
    val hadQuery = dataStore.data.map { prefs ->
        prefs[HAD_QUERY_KEY] ?: false
    }.first()

    if (hadQuery) {
        return // Already queried, so return without doing anything
    }

    GlobalScope.launch(Dispatchers.Main) {
        val referrerClient = InstallReferrerClient.newBuilder(context).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                val bundle = Bundle()
                // The response code is logged before branching, so non-OK codes are recorded even
                // though nothing else handles them.
                bundle.putInt("param1", responseCode)
                AnalyticsHolder.getInstance().logEvent("q_app_install_referrer_response", bundle)
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            // The referrer string and both timestamps are copied into locals, so
                            // the IO coroutine needs nothing from the client that the finally
                            // block closes right after the launch.
                            val response: ReferrerDetails = referrerClient.installReferrer
                            val referrerUrl = response.installReferrer
                            val referrerClickTime = response.referrerClickTimestampSeconds
                            val appInstallTime = response.installBeginTimestampSeconds
                            GlobalScope.launch(Dispatchers.IO) {
                                val referrerUrlDecode = try {
                                    // The whole referrer is decoded before splitting, so
                                    // utm_source%3Dx%26gclid%3Dy becomes utm_source=x&gclid=y and
                                    // splits into two pairs; a malformed escape keeps the raw
                                    // text.
                                    URLDecoder.decode(referrerUrl, "UTF-8")
                                } catch (e: Exception) {
                                    referrerUrl
                                }
                                val referrerMap = ReferrerParser.parseQueryParams(referrerUrlDecode)
                                val utmSource = ReferrerParser.classifyUtmSource(referrerMap)
                                AnalyticsHolder.getInstance().setUserProperty("utm_source", utmSource)

                                val installer = context.getInstallerPackageName()
                                AnalyticsHolder.getInstance().setUserProperty("installer", installer)


                                // Seconds from click to install start: a click at 1000 and an
                                // install at 1060 give 60. -1 marks both timestamps missing and -2
                                // marks only the click time missing.
                                val diffSecond = if (referrerClickTime != 0L) {
                                    val referrerClickDate = DateFormatUtil.formatDate(referrerClickTime * 1000, "yyMMdd")
                                    AnalyticsHolder.getInstance().setUserProperty("referrer_click_date", referrerClickDate)
                                    appInstallTime - referrerClickTime
                                } else {
                                    if (appInstallTime == 0L) {
                                        -1
                                    } else {
                                        -2
                                    }
                                }

                                // Ad referrers get a rebuilt value; anything else falls back to the truncated referrer
                                val referrerParam = try {
                                    // Parsed again into a separate map, so replacing utm_content
                                    // below leaves referrerMap untouched.
                                    val params = ReferrerParser.parseQueryParams(referrerUrlDecode)
                                    when (ReferrerParser.classifyUtmSource(params)) {
                                        "google-ads" -> "gclid=" + params["gclid"]
                                        "apps.facebook.com" -> {
                                            val utmContent = params["utm_content"]
                                            val fbUtmContent: ReferrerParser.FbUtmContent =
                                                Gson().fromJson(utmContent, FbUtmContentTypeToken().type)
                                            val contentMap = HashMap<String, String>()
                                            contentMap["app"] = fbUtmContent.app.toString()
                                            // t is scaled by 1000 like the click time above, then
                                            // reduced to an hour-level yyMMddHH string.
                                            contentMap["t"] = DateFormatUtil.formatDate(fbUtmContent.t * 1000, "yyMMddHH")
                                            params["utm_content"] = Gson().toJson(contentMap)
                                            // HashMap entries print as key=value, so this rebuilds
                                            // a query string, though in hash order rather than the
                                            // referrer's order.
                                            params.entries.joinToString("&")
                                        }
                                        else -> null
                                    }
                                } catch (e: Exception) {
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                    null
                                } ?: referrerUrlDecode.substring(0, referrerUrlDecode.length.coerceAtMost(100))

                                val bundle = Bundle()
                                bundle.putString("param1", referrerParam)
                                bundle.putString("param2", "${referrerClickTime != 0L}_${diffSecond}_${installer}_${utmSource}")
                                bundle.putString("param3", installer)
                                bundle.putString("param4", utmSource)
                                AnalyticsHolder.getInstance().logEvent("q_app_install_referrer_info", bundle)
                                val dataStore = ApplicationHolder.application.dataStore
                                // Written only at the end of the success path, so a non-OK code or
                                // an earlier exception leaves the flag unset and a later call
                                // queries again.
                                dataStore.edit { prefs ->
                                    prefs[HAD_QUERY_KEY] = true
                                    prefs[INSTALLER_KEY] = installer
                                    prefs[UTM_SOURCE_KEY] = utmSource
                                }
                            }
                        } catch (e: Exception) {
                            val detail = e.message ?: "blank"
                            val bundle = Bundle()
                            // A null message is reported as blank, and long messages are cut to
                            // 100 characters.
                            bundle.putString("param1", detail.substring(0, detail.length.coerceAtMost(100)))
                            AnalyticsHolder.getInstance().logEvent("q_app_install_referrer_detail_failed", bundle)

                        } finally {
                            referrerClient.endConnection()
                        }
                    }
                }
            }

            // A disconnect is ignored; no reconnection is attempted here.
            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }
}
