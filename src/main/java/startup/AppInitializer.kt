package startup

import android.app.Application
import app.ext.AppContext

object AppInitializer {
    /**
     * App.onCreate calls this first, so AppSettings and DbUtils can read the context when first
     * touched.
     */
    fun init(app: Application) {
        AppContext.application = app
    }
}
