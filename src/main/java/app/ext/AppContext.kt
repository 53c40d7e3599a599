package app.ext

import android.app.Application
import android.content.Context

/**
 * The application, set once by startup.AppInitializer before anything reads it.
 */
object AppContext {
    lateinit var application: Application

    fun get(): Context = application
}
