package galrerio.cloud.app.app

import androidx.appcompat.app.AppCompatDelegate
import app.di.BaseApplication
import app.base.common.util.logging.TimberTree
import timber.log.Timber

/**
 * Installs the app's Timber tree; Timber drops log calls made before this.
 */
class App: BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        Timber.plant(TimberTree())
        // Force the light (non-night) theme for the whole app
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
