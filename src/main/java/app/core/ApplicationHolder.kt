package app.core

import android.app.Application

/** The global Application, set first thing in AndroidApplication.onCreate. */
object ApplicationHolder {
    /**
     * Reading it before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application
}
