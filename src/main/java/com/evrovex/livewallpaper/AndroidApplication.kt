package com.evrovex.livewallpaper

import a6.u_2
import android.app.Application
import androidx.datastore.preferences.protobuf.k1_2
import androidx.lifecycle.ProcessLifecycleOwner
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.j_2
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import common.analytics
import initialization.SdkInitializer
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import startup.AppLifecycleObserver
import startup.ApplicationInitJob
import startup.BackgroundInitJob
import startup.DefaultsCompleteListener
import startup.FetchCompleteListener
import startup.RemoteConfigSettingsInit
import tracking.EventTracker

class AndroidApplication : Application(), ImageLoaderFactory {

    /**
     * Coil uses this loader because the Application implements ImageLoaderFactory. With
     * respectCacheHeaders(false), cached images are reused whatever the HTTP cache headers say.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .respectCacheHeaders(false)
            .components {
                add(u_2.a_2())
            }
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        // Set before any other work, because code such as SplashActivity's DataStore lookup reads
        // k1_2.a and needs this Application.
        k1_2.a = this

        SdkInitializer.initialize(this)
        // The shared analytics must be set before EventTracker takes it below and before
        // MainActivity logs screen views.
        analytics = FirebaseAnalytics.getInstance(this)

        GlobalScope.launch(Dispatchers.IO, block = BackgroundInitJob(2, null))

        // Remote Config: settings, XML defaults, then fetch and activate
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings(RemoteConfigSettingsInit.instance))
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            .addOnCompleteListener(DefaultsCompleteListener(remoteConfig))
        // The fetch listener runs on its own single-thread executor, not the main thread.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(Executors.newFixedThreadPool(1), FetchCompleteListener(remoteConfig))

        GlobalScope.launch(Dispatchers.IO, block = ApplicationInitJob(this, null))

        // EventTracker keeps the value read here, so this must come after analytics is assigned.
        val analyticsAndroid = analytics
        EventTracker.context = this
        EventTracker.analytics = analyticsAndroid
        EventTracker.logger = j_2(this)

        FacebookSdk.setIsDebugEnabled(false)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)

        val lifecycleObserver = AppLifecycleObserver()
        registerActivityLifecycleCallbacks(lifecycleObserver) //  监听ActivityLifecycle事件(onCreate...)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver) //  监听ProcessLifecycle事件
    }
}
