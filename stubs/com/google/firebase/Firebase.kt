// Stand-in for Firebase common's Kotlin `Firebase` object (receiver of Firebase.remoteConfig). Not the real SDK.
package com.google.firebase

object Firebase
