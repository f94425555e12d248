/*
 * Maps a failure to a string resource for display. It also defines the set of item kinds treated
 * as documents.
 */
package app.planner.ui;

import app.api.AuthApiException;
import app.planner.model.ItemKind;
import com.selvidor.app.R;
import com.selvidor.app.feature.planner.PlannerComponents;
import kotlin.text.StringsKt;

import java.util.Set;

public abstract class WorkspaceErrors {
    /**
     * Holds four kinds: Document, AgentOutput, Summary and Diagram.
     */
    public static final Set DOCUMENT_KINDS = PlannerComponents.setOf(new ItemKind[]{ItemKind.Document, ItemKind.AgentOutput, ItemKind.Summary, ItemKind.Diagram});

    public static final int toErrorRes(Throwable $this$toErrorRes) {
        String code;
        // For an AuthApiException the server error code is used. Any other throwable, or a null
        // code, falls back to the message, and a null message becomes "".
        AuthApiException findProblem = $this$toErrorRes instanceof AuthApiException ? (AuthApiException) $this$toErrorRes : null;
        String it = findProblem != null ? findProblem.errorCode : null;
        String str = it != null ? it : $this$toErrorRes.getMessage();
        code = str != null ? str : "";
        // The checks are case-sensitive substring tests, and the first match wins. For example,
        // errorCode "workspace.pin_limit" gives ws_error_pin_limit. Both not-found codes give
        // ws_error_gone. An empty code matches nothing and gives ws_error_generic.
        return StringsKt.contains(code, "workspace.folder_limit", false) ? R.string.ws_error_folder_limit : StringsKt.contains(code, "workspace.pin_limit", false) ? R.string.ws_error_pin_limit : StringsKt.contains(code, "workspace.folder_cycle", false) ? R.string.ws_error_cycle : StringsKt.contains(code, "workspace.folder_too_deep", false) ? R.string.ws_error_too_deep : StringsKt.contains(code, "workspace.folder_name_blank", false) ? R.string.ws_error_name_blank : StringsKt.contains(code, "workspace.folder_name_too_long", false) ? R.string.ws_error_name_too_long : StringsKt.contains(code, "workspace.not_in_plan", false) ? R.string.ws_error_not_in_plan : StringsKt.contains(code, "workspace.use_folder_delete", false) ? R.string.ws_error_use_folder_delete : StringsKt.contains(code, "workspace.folder_not_found", false) ? R.string.ws_error_gone : StringsKt.contains(code, "workspace.item_not_found", false) ? R.string.ws_error_gone : R.string.ws_error_generic;
    }
}
