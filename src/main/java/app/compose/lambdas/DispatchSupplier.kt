/*
 * Packs thirty no-argument functions into one class, selected by kind: default values for a text
 * foreground style, the hour, timestamps, UUIDs, a test tag and a reader palette, error fallbacks,
 * a progress holder, and actions on the shared UpdateController. invoke dispatches on kind and
 * hands the time and action kinds to currentHour, currentTimestamp and invokeAction, which switch
 * on kind again, so one kind's behaviour is split across two places. The update actions read
 * UpdateController's updateState, may set its installing flag, and can launch install on its
 * scope.
 */
package app.compose.lambdas

import android.os.SystemClock
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.ColorStyle
import androidx.compose.ui.text.style.TextForegroundStyle
import com.selvidor.app.feature.planner.PlannerComposables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import progress.ProgressState
import app.reader.ReaderPalette
import app.update.UpdateController
import app.update.updateInfoOf
import update.UpdateState
import java.time.LocalTime
import java.util.UUID
import kotlin.jvm.internal.Lambda

/**
 * Several no-argument lambdas sharing one class; [kind] selects which body runs.
 */
class DispatchSupplier(
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Every call runs its branch anew, so the UUID, time and ProgressState kinds give a fresh
     * value each time rather than a cached one.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val defaultColor = l1.z_2.d
                // A specified colour is wrapped in a ColorStyle, while Color.Unspecified maps to
                // TextForegroundStyle.Unspecified instead of a style holding no colour.
                return if (defaultColor != Color.Unspecified) ColorStyle(defaultColor) else TextForegroundStyle.Unspecified
            }
            1 -> return currentHour()
            2 -> { invokeAction(); return Unit }
            3 -> { invokeAction(); return Unit }
            4 -> { invokeAction(); return Unit }
            5 -> return UUID.randomUUID()
            6 -> return "DEFAULT_TEST_TAG"
            7 -> return UUID.randomUUID()
            8 -> return null
            9 -> return l5.b_2()
            // Kinds 10 to 19 throw IllegalStateException through error whenever invoked, so
            // reading any of these defaults fails at once with a message naming the missing local.
            10 -> error("LocalAgentRepository not provided — wrap content in the app root.")
            11 -> error("LocalAnnotationRemote not provided — wrap content in the app root.")
            12 -> error("LocalAuthRepository not provided — wrap content in the app root.")
            13 -> error("LocalChatRepository not provided — wrap content in the app root.")
            14 -> error("LocalContentRepository not provided — wrap content in the app root.")
            15 -> error("LocalFeatureRepository not provided — wrap content in the app root.")
            16 -> error("LocalNotificationRepository not provided — wrap content in the app root.")
            17 -> error("LocalPlanRepository not provided — wrap content in the app root.")
            18 -> error("LocalStudyRepository not provided — wrap content in the app root.")
            19 -> error("LocalWorkspaceRepository not provided — wrap content in the app root.")
            20 -> {
                // The context combines the element from PlannerComposables.emptyHolder() with the
                // immediate main dispatcher, so work launched in the new scope runs on the main
                // thread and, when already there, starts without a redispatch.
                val parentDispatcher = PlannerComposables.emptyHolder() + Dispatchers.Main.immediate
                val scope = CoroutineScope(parentDispatcher)
                return ProgressState(scope)
            }
            21 -> return currentTimestamp()
            22 -> return currentTimestamp()
            23 -> return currentHour()
            24 -> return currentTimestamp()
            25 -> return ReaderPalette.Default
            26 -> { invokeAction(); return Unit }
            27 -> { invokeAction(); return Unit }
            28 -> { invokeAction(); return Unit }
            else -> { invokeAction(); return Unit }
        }
    }

    /**
     * Kind 1 reports hour 0 on every call; kind 23 reads the device's current local hour, in the
     * range 0 to 23.
     */
    fun currentHour(): Int {
        return when (kind) {
            1 -> 0
            else -> LocalTime.now().hour
        }
    }

    /**
     * Kind 21 gives wall-clock seconds by integer division, so 5,999 ms becomes 5; kind 22 gives
     * milliseconds since boot, which keep counting during sleep and ignore clock changes; kind 24
     * gives wall-clock milliseconds.
     */
    fun currentTimestamp(): Long {
        return when (kind) {
            21 -> System.currentTimeMillis() / 1000
            22 -> SystemClock.elapsedRealtime()
            else -> System.currentTimeMillis()
        }
    }

    /**
     * Kinds 2, 3, 4 and 28 do nothing here. Kind 26 sets installing only when the current state
     * carries update info, kind 27 starts an update check with true, and kind 29 reaches the full
     * install path in the else branch.
     */
    fun invokeAction() {
        when (kind) {
            2 -> Unit
            26 -> {
                if (updateInfoOf(UpdateController.updateState.value) != null) {
                    UpdateController.installing.value = true
                }
                return
            }
            27 -> {
                UpdateController.checkForUpdates(true)
                return
            }
            28 -> return
            3 -> Unit
            4 -> Unit
            else -> {
                // Without an application context the action returns before reading or changing any
                // update state.
                val context = UpdateController.appContext ?: return
                val installing = UpdateController.installing
                val state = UpdateController.updateState.value
                // Skip while an update is already being checked, offered or prepared.
                val busy = state is UpdateState.Ready || state is UpdateState.Available || state is UpdateState.Checking
                if (busy) return
                // updateState.value is read a second time, so the info comes from the state
                // current at this line; a state without update info ends the action without
                // setting the flag.
                val info = updateInfoOf(UpdateController.updateState.value) ?: return
                // installing turns true before the coroutine starts, so observers see the flag
                // straight away while install runs asynchronously on UpdateController.scope.
                installing.value = true
                UpdateController.scope.launch { UpdateController.install(context, info) }
                return
            }
        }
    }

    /**
     * One preallocated instance per kind 0 to 29, each holding only its kind.
     */
    companion object {
        val variant0: DispatchSupplier = DispatchSupplier(0)
        val variant1: DispatchSupplier = DispatchSupplier(1)
        val variant2: DispatchSupplier = DispatchSupplier(2)
        val variant3: DispatchSupplier = DispatchSupplier(3)
        val variant4: DispatchSupplier = DispatchSupplier(4)
        val variant5: DispatchSupplier = DispatchSupplier(5)
        val variant6: DispatchSupplier = DispatchSupplier(6)
        val variant7: DispatchSupplier = DispatchSupplier(7)
        val variant8: DispatchSupplier = DispatchSupplier(8)
        val variant9: DispatchSupplier = DispatchSupplier(9)
        val variant10: DispatchSupplier = DispatchSupplier(10)
        val variant11: DispatchSupplier = DispatchSupplier(11)
        val variant12: DispatchSupplier = DispatchSupplier(12)
        val variant13: DispatchSupplier = DispatchSupplier(13)
        val variant14: DispatchSupplier = DispatchSupplier(14)
        val variant15: DispatchSupplier = DispatchSupplier(15)
        val variant16: DispatchSupplier = DispatchSupplier(16)
        val variant17: DispatchSupplier = DispatchSupplier(17)
        val variant18: DispatchSupplier = DispatchSupplier(18)
        val variant19: DispatchSupplier = DispatchSupplier(19)
        val variant20: DispatchSupplier = DispatchSupplier(20)
        val variant21: DispatchSupplier = DispatchSupplier(21)
        val variant22: DispatchSupplier = DispatchSupplier(22)
        val variant23: DispatchSupplier = DispatchSupplier(23)
        val variant24: DispatchSupplier = DispatchSupplier(24)
        val variant25: DispatchSupplier = DispatchSupplier(25)
        val variant26: DispatchSupplier = DispatchSupplier(26)
        val variant27: DispatchSupplier = DispatchSupplier(27)
        val variant28: DispatchSupplier = DispatchSupplier(28)
        val variant29: DispatchSupplier = DispatchSupplier(29)

        /** The activity's progress holder (kind 20: a [ProgressState] with its own main scope). */
        val INSTANCE: DispatchSupplier get() = variant20
    }
}
