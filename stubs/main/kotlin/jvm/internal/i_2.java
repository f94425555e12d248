// Stand-in for an R8-merged static holder that the build put in kotlin.jvm.internal (i_2). Its
// members come from unrelated places; written here are those that are not Compose UI:
// t = MutableStateFlow(value); c0/P0 = ViewTreeSavedStateRegistryOwner get/set (the view's tag, as
// the real one keeps it); S = ceilToIntPx; j_3 = the lock-free list's "removed" sentinel;
// l_3 = the app's in-memory bearer token (app.api.bearerToken reads and writes it); G0 = the parse
// of one agent task from a JSON answer; y0 = whether an attachment's tool job is still running and
// must be polled; w0 = whether the runtime is Android (Tink's Util.isAndroid).
// The Compose members (their Kotlin side is merged.KotlinJvmInternalHolder): S0 = togetherWith,
// s = MaterialTheme(colorScheme, shapes, typography, content), b = Transition.AnimatedContent, and
// the icon getters e0/f0/h0/i0/j0/k0/l0/q0.
// Left out: e (CoreTextField over a TextFieldValue), v (a text paragraph), x (a Rect of invented
// geometry types), C0 (a text-field focus step the caller does not show), W (a suspending
// repository call), k_3 (an app source), and app composables whose bodies the callers do not show:
// z, F, G, i, D, k, a, f, o, A, g, d, B, p.
package kotlin.jvm.internal;

import android.view.View;

import java.time.Instant;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONObject;

public final class i_2 {
    private i_2() {}

    /** The app's bearer token for API calls; null when signed out. */
    public static volatile String l_3;

    /** Marks a node removed from a lock-free linked list. */
    public static final Object j_3 = new Object() {
        @Override
        public String toString() { return "REMOVED"; }
    };

    public static <T> MutableStateFlow<T> t(T value) { return StateFlowKt.MutableStateFlow(value); }

    /** ViewTreeSavedStateRegistryOwner.get(view): the owner set on this view or an ancestor. */
    public static Object c0(View view) {
        View current = view;
        while (current != null) {
            Object owner = current.getTag(com.selvidor.app.R.id.view_tree_saved_state_registry_owner);
            if (owner != null) return owner;
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return null;
    }

    /** ViewTreeSavedStateRegistryOwner.set(view, owner); null clears it. */
    public static void P0(View view, Object owner) {
        view.setTag(com.selvidor.app.R.id.view_tree_saved_state_registry_owner, owner);
    }

    /** ceilToIntPx(). */
    public static int S(float value) { return (int) Math.ceil(value); }

    /** Tink's Util.isAndroid(). */
    public static boolean w0() { return "The Android Project".equals(System.getProperty("java.vendor")); }

    /** A tool attachment whose job is still running: it has a job id and the status "running". */
    public static boolean y0(String kind, String jobId, String status) {
        return kind != null && jobId != null && !jobId.isEmpty() && "running".equals(status);
    }

    /** One agent task from the server's JSON answer (a bare task or {"task": {...}}). */
    public static app.planner.model.AgentTask G0(String json) {
        try {
            JSONObject root = new JSONObject(json);
            JSONObject task = root.optJSONObject("task") != null ? root.optJSONObject("task") : root;
            return new app.planner.model.AgentTask(
                task.getString("id"),
                task.optString("title", ""),
                task.optString("body", ""),
                task.optString("status", ""),
                task.isNull("doc_id") ? null : task.optString("doc_id", null),
                instant(task, "created_at"),
                instant(task, "updated_at"),
                instant(task, "completed_at"));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException("Bad agent task: " + e.getMessage(), e);
        }
    }

    private static Instant instant(JSONObject o, String key) {
        if (o.isNull(key)) return null;
        String text = o.optString(key, "");
        if (text.isEmpty()) return null;
        try {
            return Instant.parse(text);
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }

    /** enter togetherWith exit. */
    public static androidx.compose.animation.ContentTransform S0(Object enter, Object exit) { return merged.KotlinJvmInternalHolder.togetherWith(enter, exit); }

    /** MaterialTheme(colorScheme, shapes, typography, content). */
    public static void s(Object colorScheme, Object shapes, Object typography, Object content, Object composer, int changed, int mask) {
        merged.KotlinJvmInternalHolder.materialTheme(colorScheme, shapes, typography, content, composer, changed, mask);
    }

    /** Transition.AnimatedContent(modifier, transitionSpec, contentAlignment, contentKey, content); changed1 unused. */
    public static void b(Object transition, Object modifier, Object transitionSpec, Object contentAlignment, Object contentKey,
            Object content, Object composer, int changed, int mask) {
        merged.KotlinJvmInternalHolder.animatedContent(transition, modifier, transitionSpec, contentAlignment, contentKey,
            content, composer, changed, mask);
    }

    /** Icons getters: the check, close, document, error, download, history, done and info icons. */
    public static androidx.compose.ui.graphics.vector.ImageVector e0() { return merged.KotlinJvmInternalHolder.icon("Filled.Check"); }
    public static androidx.compose.ui.graphics.vector.ImageVector f0() { return merged.KotlinJvmInternalHolder.icon("Filled.Close"); }
    public static androidx.compose.ui.graphics.vector.ImageVector h0() { return merged.KotlinJvmInternalHolder.icon("Outlined.Description"); }
    public static androidx.compose.ui.graphics.vector.ImageVector i0() { return merged.KotlinJvmInternalHolder.icon("Filled.ErrorOutline"); }
    public static androidx.compose.ui.graphics.vector.ImageVector j0() { return merged.KotlinJvmInternalHolder.icon("Outlined.Download"); }
    public static androidx.compose.ui.graphics.vector.ImageVector k0() { return merged.KotlinJvmInternalHolder.icon("Filled.History"); }
    public static androidx.compose.ui.graphics.vector.ImageVector l0() { return merged.KotlinJvmInternalHolder.icon("Filled.CheckCircle"); }
    public static androidx.compose.ui.graphics.vector.ImageVector q0() { return merged.KotlinJvmInternalHolder.icon("Outlined.Info"); }
}
