/*
 * Builds the app's single activity. Before onCreate, the saved language setting picks the base
 * context and LocaleManager.context. onCreate then sets the shared registries and sweeps stale
 * staged uploads. It also requests the notification permission if needed, starts two store
 * coroutines and reads any notification route. Last, it reuses or creates the compose root view.
 * Components are created lazily by ComponentFactory and keyed by an index from 0 to 9; each is
 * built on its first value access.
 */
package com.selvidor.app

import app.api.SelviDorApi
import app.startup.CollectStoreCoroutine
import app.startup.LoadConfigCoroutine
import app.startup.ObserveStoreCoroutine
import app.startup.ComponentFactory
import app.startup.WindowSizeClassWithTheme
import app.messaging.RegistrarScopes
import app.auth.AuthRepository
import progress.ProgressRegistry
import progress.AndroidProgressSource
import app.update.UpdateController
import app.content.ContentScreens
import app.compose.lambdas.DispatchSupplier
import com.selvidor.app.core.push.StudyMessagingService

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup

import androidx.activity.m_2
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import androidx.compose.ui.platform.h1_2

import e.c_2

import l2.h0_2
import l2.i0_2

import kotlinx.coroutines.launch

import locale.LocaleManager

class MainActivity : m_2() {
    private val localeState by lazy(DispatchSupplier.INSTANCE)
    val authRepository = lazy(ComponentFactory(this, 2))
    val uploadState = lazy(ComponentFactory(this, 6))
    /**
     * Returns the same Lazy instance as uploadState, not a separate one.
     */
    val profileSnapshot get() = uploadState
    val syncSnapshot = lazy(ComponentFactory(this, 4))
    val classRegistry = lazy(ComponentFactory(this, 9))
    val remoteSource = lazy(ComponentFactory(this, 1))
    val reminderSnapshot = lazy(ComponentFactory(this, 8))
    val homeSnapshot = lazy(ComponentFactory(this, 3))
    val diagramRepository = lazy(ComponentFactory(this, 5))
    val notificationSnapshot = lazy(ComponentFactory(this, 7))
    val agentRepository = lazy(ComponentFactory(this, 0))

    /**
     * Registered at construction, as registerForActivityResult must be called before the activity
     * is started; the result callback does nothing.
     */
    private val permissionLauncher = registerForActivityResult(c_2(2)) { }

    override fun attachBaseContext(newBase: Context) {
        var context = newBase
        // A missing key or a null value both fall back to "system".
        val language = context.getSharedPreferences("selvidor_locale", 0)
            .getString("app_lang", "system") ?: "system"
        if (language == "system") {
            // For "system" the incoming context is used unchanged; otherwise the stored tag
            // becomes the default Locale and a context built for it.
            LocaleManager.context = context
        } else {
            val locale = java.util.Locale(language)
            java.util.Locale.setDefault(locale)
            val config = Configuration(context.resources.configuration)
            config.setLocale(locale)
            config.setLayoutDirection(locale)
            context = context.createConfigurationContext(config)
            LocaleManager.context = context
        }
        // attachBaseContext runs before onCreate, so LocaleManager.context is set before any
        // screen reads strings.
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val window = window
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            i0_2.a(window, false)
        } else {
            h0_2.a(window, false)
        }

        ProgressRegistry.source = AndroidProgressSource(applicationContext)
        // appContext is the fallback the delete and load lambdas use when LocaleManager.context is
        // null.
        LocaleManager.appContext = applicationContext.applicationContext
        // Remove staged uploads older than a day.
        runCatching {
            // One day is 24 × 60 × 60 × 1000 = 86,400,000 ms; files last modified before now minus
            // that are deleted.
            val maxAgeMillis = 24L * 60 * 60 * 1000
            val threshold = System.currentTimeMillis() - maxAgeMillis
            // listFiles returns null when the directory is absent or unreadable, and the safe call
            // then skips the sweep.
            ContentScreens.stagingDir(applicationContext).listFiles()?.forEach { staged ->
                if (staged.lastModified() < threshold) {
                    Log.i("UploadHandoff", "sweeping orphaned staged upload " + staged.getName())
                    staged.delete()
                }
            }
        }

        UpdateController.appContext = applicationContext.applicationContext
        // The permission is requested only on API 33 and above, and only when b2.i_2.a returns
        // non-zero for it.
        if (android.os.Build.VERSION.SDK_INT >= 33 &&
            b2.i_2.a(this, "android.permission.POST_NOTIFICATIONS") !=
            0
        ) {
            permissionLauncher.a("android.permission.POST_NOTIFICATIONS")
        }

        StudyMessagingService.initialize(applicationContext)

        // Both coroutines run in lifecycleScope and are cancelled when the activity is destroyed.
        lifecycleScope.launch { CollectStoreCoroutine(this@MainActivity) }
        lifecycleScope.launch { ObserveStoreCoroutine(this@MainActivity) }

        handleNotificationRoute(intent)

        val composeContent: @Composable () -> Unit = { WindowSizeClassWithTheme(this) }
        val parent = c.j_2.a
        // If the content view's first child is already an h1_2, it gets the new content; otherwise
        // a new one is created and set.
        val existingView = window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
        val composeView = existingView as? h1_2
        if (composeView != null) {
            composeView.setParentCompositionContext(null)
            composeView.setContent(composeContent)
        } else {
            val newComposeView = h1_2(this).apply {
                setParentCompositionContext(null)
                setContent(composeContent)
            }
            val rootView = window.decorView
            // Each owner is attached to the decor view only when absent, so one set earlier is not
            // replaced.
            if (androidx.savedstate.ViewTreeSavedStateRegistryOwner.get(rootView) == null) {
                androidx.savedstate.ViewTreeSavedStateRegistryOwner.set(rootView, this)
            }
            if (o5.k6_2.f0(rootView) == null) {
                o5.k6_2.z0(rootView, this)
            }
            if (i6.i_2.f0(rootView) == null) {
                i6.i_2.E0(rootView, this)
            }
            setContentView(newComposeView, parent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls see the new intent rather than the launch one.
        setIntent(intent)
        handleNotificationRoute(intent)
    }

    companion object {
        @JvmStatic
        fun buildAppState(activity: MainActivity): SelviDorApi {
            return SelviDorApi(refresher = e.a_2(0, activity), preflight = { LoadConfigCoroutine(activity) })
        }

        @JvmStatic
        fun getSettingsStore(activity: MainActivity): AuthRepository {
            // Reading value builds the component with ComponentFactory index 2 on first access;
            // the cast throws if it is not an AuthRepository.
            return activity.authRepository.value as AuthRepository
        }

        // Passes a route carried by a notification on and removes it from the intent.
        @JvmStatic
        fun handleNotificationRoute(intent: Intent?) {
            // A null intent, a missing extra or a blank string all end up as an empty route, which
            // is ignored.
            val route = intent?.getStringExtra("selvidor.notification.route")
                ?.trim().orEmpty()
            if (route.isNotEmpty()) {
                RegistrarScopes.pendingRoute.value = route
            }
            // The extra is removed even when empty, so a later call with the same intent finds no
            // route to publish again.
            intent?.removeExtra("selvidor.notification.route")
        }
    }

}
