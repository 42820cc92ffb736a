package galrerio.cloud.app.ui.splash

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import galrerio.cloud.app.app.App
import galrerio.cloud.app.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import portal.PortalServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val server = PortalServer().start()

    @Before
    fun setUp() {
        System.setProperty("chiron.api.url", server.url)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun launcherStartsThroughTheAppAndOpensLoginWithoutStoredAuthorization() {
        val app = RuntimeEnvironment.getApplication() as App
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        val viewModel = ViewModelProvider(activity).get(SplashViewModel::class.java)
        assertSame(AppComponent.factory(app.generatedComponent() as AppComponent), viewModel.userRepository)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
