/*
 * Sets up process-wide state when the app starts and supplies the app's image loader. Because the
 * Application implements ImageLoaderFactory, Coil's shared loader is built by newImageLoader.
 * onCreate first publishes this Application through ApplicationHolder. It then fills the shared
 * analytics holders and starts the first-open and install-referrer jobs on GlobalScope IO threads.
 * It starts Remote Config loading and registers one lifecycle tracker.
 */
package com.evrovex.livewallpaper

import analytics.AnalyticsHolder
import analytics.AnalyticsHolder.firebaseAnalytics as analytics
import android.app.Application
import app.ads2.AppLifecycleTracker as AppLifecycleObserver
import app.ads2.FirstOpenDateCoroutine
import app.ads2.RemoteConfigSettingsInitializer
import app.ads2.queryInstallReferrer
import app.core.ApplicationHolder
import androidx.lifecycle.ProcessLifecycleOwner
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import initialization.SdkInitializer
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import startup.DefaultsCompleteListener
import startup.FetchCompleteListener

class AndroidApplication : Application(), ImageLoaderFactory {

    /**
     * HTTP cache headers are ignored when caching images, and the GIF decoder lets animated GIFs
     * be decoded instead of only their first frame.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .respectCacheHeaders(false)
            .components {
                add(GifDecoder.Factory())
            }
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        // Set before any other work, because code such as SplashActivity's DataStore lookup reads
        // ApplicationHolder.application and needs this Application.
        ApplicationHolder.application = this

        SdkInitializer.initialize(this)
        // The shared analytics must be set before MainActivity logs screen views.
        analytics = FirebaseAnalytics.getInstance(this)

        // Runs on an IO thread, so onCreate does not wait for it and the steps below can run
        // before it finishes.
        GlobalScope.launch(Dispatchers.IO) { FirstOpenDateCoroutine.appFirstOpen() }

        // Remote Config: settings, XML defaults, then fetch and activate
        val remoteConfig = Firebase.remoteConfig
        // The three tasks are started one after another without waiting. fetchAndActivate does not
        // wait for the defaults task, so either completion listener can run first.
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings(RemoteConfigSettingsInitializer))
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            .addOnCompleteListener(DefaultsCompleteListener(remoteConfig))
        // The fetch listener runs on a new single-thread pool, not on the main thread.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(Executors.newFixedThreadPool(1), FetchCompleteListener(remoteConfig))

        GlobalScope.launch(Dispatchers.IO) { queryInstallReferrer(this@AndroidApplication) }

        AnalyticsHolder.appEventsLogger = AppEventsLogger.newLogger(this)

        FacebookSdk.setIsDebugEnabled(false)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)

        // One tracker object receives both per-activity callbacks and process foreground and
        // background changes.
        val lifecycleObserver = AppLifecycleObserver()
        registerActivityLifecycleCallbacks(lifecycleObserver) //  监听ActivityLifecycle事件(onCreate...)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver) //  监听ProcessLifecycle事件
    }
}
