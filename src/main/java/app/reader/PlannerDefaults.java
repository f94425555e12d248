/*
 * Creates two static LayoutNodeApplier values once at class load. Each comes from
 * ComposeUtils.createStyle given a PlannerContentLambda entry, false and a fixed int.
 */
package app.reader;

import app.compose.ComposeUtils;
import app.layout.LayoutNodeApplier;
import com.selvidor.app.feature.planner.PlannerContentLambda;

public abstract class PlannerDefaults {
    public static final LayoutNodeApplier primaryStyle = ComposeUtils.createStyle(PlannerContentLambda.CancelNoteButton, false, -688495827);
    public static final LayoutNodeApplier secondaryStyle = ComposeUtils.createStyle(PlannerContentLambda.SaveNoteButton, false, -395806314);
}
