// Stand-in for androidx.activity.ComponentActivity: an android.app.Activity that is a
// LifecycleOwner (its registry follows the activity callbacks), a ViewModelStoreOwner, a
// SavedStateRegistryOwner, has an OnBackPressedDispatcher and an ActivityResultRegistry that starts
// activities (or asks for permissions) for a result and hands the answers back.
package androidx.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.e_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OwnerLifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.v_2
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.ViewTreeSavedStateRegistryOwner
import contract.ResultContract
import java.util.concurrent.atomic.AtomicInteger

open class ComponentActivity : Activity(), v_2, ViewModelStoreOwner, SavedStateRegistryOwner,
    OnBackPressedDispatcherOwner, ActivityResultRegistryOwner {

    private val lifecycleRegistry = OwnerLifecycleRegistry(this)
    private val savedStateController = SavedStateRegistryController.create(this)
    private val store = ViewModelStore()
    private val nextLocalRequestCode = AtomicInteger()

    override val lifecycle: OwnerLifecycleRegistry get() = lifecycleRegistry
    override val viewModelStore: ViewModelStore get() = store
    override val savedStateRegistry: SavedStateRegistry get() = savedStateController.savedStateRegistry

    /**
     * The library's fallback catches and ignores the IllegalStateException that a back press
     * throws after onSaveInstanceState; this stub calls super.onBackPressed with no catch, so that
     * exception escapes.
     */
    override val onBackPressedDispatcher: OnBackPressedDispatcher by lazy {
        OnBackPressedDispatcher { superOnBackPressed() }
    }

    private val resultRegistry = object : ActivityResultRegistry() {
        // The library launches an intent-sender request with startIntentSenderForResult; this stub
        // sends every intent that is not a permission request to startActivityForResult.
        override fun <I, O> onLaunch(requestCode: Int, contract: ResultContract<I, O>, input: I) {
            val activity = this@ComponentActivity
            val synchronous = (contract as? ActivityResultContract<I, O>)?.getSynchronousResult(activity, input)
            if (synchronous != null) {
                Handler(Looper.getMainLooper()).post { dispatchResult(requestCode, synchronous.value) }
                return
            }
            val intent = contract.createIntent(activity, input)
            if (intent.action == ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS) {
                val permissions = intent.getStringArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS)
                    ?: emptyArray()
                activity.requestPermissions(permissions, requestCode)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }

    override fun getActivityResultRegistry(): ActivityResultRegistry = resultRegistry

    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): e_2<I> = registerForActivityResult(contract, resultRegistry, callback)

    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        registry: ActivityResultRegistry,
        callback: ActivityResultCallback<O>,
    ): e_2<I> = registry.register("activity_rq#" + nextLocalRequestCode.getAndIncrement(), this, contract, callback)

    override fun onCreate(savedInstanceState: Bundle?) {
        savedStateController.performRestore(savedInstanceState)
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
        if (!isChangingConfigurations) store.clear()
    }

    /**
     * The library first moves its lifecycle registry to CREATED here, before saving; this stub
     * leaves the lifecycle state as it is.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        savedStateController.performSave(outState)
    }

    @Deprecated("Deprecated in Android")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val data = Intent()
            .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions)
            .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, grantResults)
        if (!resultRegistry.dispatchResult(requestCode, RESULT_OK, data)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    @Deprecated("Deprecated in Android")
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    @Suppress("DEPRECATION")
    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    override fun setContentView(layoutResID: Int) {
        initViewTreeOwners()
        super.setContentView(layoutResID)
    }

    override fun setContentView(view: View?) {
        initViewTreeOwners()
        super.setContentView(view)
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        initViewTreeOwners()
        super.setContentView(view, params)
    }

    override fun addContentView(view: View?, params: ViewGroup.LayoutParams?) {
        initViewTreeOwners()
        super.addContentView(view, params)
    }

    /** Puts this activity on the decor view as its lifecycle, view model store and saved state owner. */
    open fun initViewTreeOwners() {
        val decor = window.decorView
        ViewTreeLifecycleOwner.set(decor, this)
        ViewTreeViewModelStoreOwner.set(decor, this)
        ViewTreeSavedStateRegistryOwner.set(decor, this)
    }

    private companion object {
        init {
            // The composition locals fill themselves from the view tree; load them before any
            // composition of this activity starts.
            androidx.activity.compose.ActivityLocals.load()
        }
    }
}

/** ComponentActivity under its minified name (MainActivity extends it). */
open class m_2 : ComponentActivity()
