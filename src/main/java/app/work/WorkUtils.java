/*
 * Stateless static helpers of three kinds: hash and string combiners, short call sequences that
 * drive ComposerImpl and PathBuilder in a fixed order, and converters from small integer codes to
 * names. Some converters throw for an unknown code while others return the text "null", so callers
 * must pick the one whose failure mode fits.
 */
package app.work;

import app.planner.content.Applier;
import app.planner.content.ComposerImpl;
import app.planner.content.ContentHolder;
import app.planner.content.CursorStoreHolder;
import app.planner.content.MutableState;
import app.planner.content.PathBuilder;
import app.planner.content.SlotTable;

import com.selvidor.app.feature.agent.AgentPanelSlot;
import com.selvidor.app.feature.planner.PlannerComposables;

import app.planner.layout.MeasurePolicy;

import app.planner.compose.StateToggleLambda;
import app.planner.modifier.ModifierDefaults;
import app.planner.node.ComposeNodeFactories;
import app.planner.resources.StringResources;
import app.planner.runtime.LayoutNodeApplier;
import app.planner.ui.ComposeUtils;
import app.planner.update.ComposeNodeSetter;
import app.theme.ExtendedColors;

public abstract class WorkUtils {
    /**
     * Integer.hashCode(v) is v itself, so hashCombine(3, 10, 31) gives (3 + 10) * 31 = 403.
     */
    public static int hashCombine(int v, int h, int m) { return (Integer.hashCode(v) + h) * m; }
    /**
     * Same fold as hashCombine but using the list's hash; a null list throws NullPointerException.
     */
    public static int hashCombineList(java.util.List l, int i, int m) { return (l.hashCode() + i) * m; }
    public static String concat(String p, String s) { return p + s; }
    /**
     * For example, ("n=", 5, "!") gives "n=5!".
     */
    public static String concatWithInt(String p, int v, String s) { return new StringBuilder(p).append(v).append(s).toString(); }
    /**
     * Moves to (h, s), draws a line to (c, o), and returns the builder so more segments can be
     * added.
     */
    public static PathBuilder createPath(int w, float h, float s, float c, float o) { PathBuilder p = new PathBuilder(w); p.moveTo(h, s); p.lineTo(c, o); return p; }
    /**
     * The returned string comes only from resolving resource a; the layout call before it runs
     * only for its effect.
     */
    public static String layoutAndWrap(ModifierDefaults n, float i, ComposerImpl c, int r, int a, ComposerImpl co) { androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.h(n, i), c, r); return StringResources.stringResource(a, co); }
    /**
     * Records the new toggle with comp before returning it.
     */
    public static StateToggleLambda createScrollState(app.planner.content.MutableState s, int c, ComposerImpl comp) { app.planner.compose.StateToggleLambda n = new app.planner.compose.StateToggleLambda(s, c); comp.record(n); return n; }
    /**
     * startNode must come before the two setNode calls, which attach the measure policy and then
     * the slot table, each with its own factory.
     */
    public static ComposeNodeSetter createCompositeModifier(ComposerImpl composer, ComposerImpl policyComposer, MeasurePolicy policy, ComposerImpl tableComposer, app.planner.content.SlotTable table) { ComposeUtils.startNode(composer); ComposeUtils.setNode(policyComposer, policy, ComposeNodeFactories.measureFactory()); ComposeUtils.setNode(tableComposer, table, ComposeNodeFactories.slotFactory()); return ComposeNodeFactories.defaultSetter(); }
    /**
     * Opens group i before emitting node k.
     */
    public static void applyIndexAndChild(int i, ComposerImpl v, int k, ComposeNodeSetter s) { v.startGroup(i); v.emitNode(k, s); }
    public static LayoutNodeApplier buildAgentFlow(int index, ExtendedColors colors, ComposerImpl composer, int changed) { return ComposeUtils.createNode(composer, changed, new AgentPanelSlot(index, colors)); }
    /**
     * Checks the three arguments in order, each reported under its matching name.
     */
    public static void checkAllNonNull(app.planner.content.Applier applier, String applierName, app.planner.content.ContentHolder holder, String holderName, app.planner.content.CursorStoreHolder cursorHolder, String cursorHolderName) { PlannerComposables.checkNotNullParameter(applier, applierName); PlannerComposables.checkNotNullParameter(holder, holderName); PlannerComposables.checkNotNullParameter(cursorHolder, cursorHolderName); }
    /**
     * Checks value, reads key k with optString, and checks the result under name n before
     * returning it.
     */
    public static String optStringChecked(String value, String valueName, org.json.JSONObject o, String k, String n) { PlannerComposables.checkNotNullValue(value, valueName); String v = o.optString(k); PlannerComposables.checkNotNullValue(v, n); return v; }
    /**
     * Same as optStringChecked, except that a missing key yields d.
     */
    public static String optStringDefaultChecked(String value, String valueName, org.json.JSONObject o, String k, String d, String n) { PlannerComposables.checkNotNullValue(value, valueName); String v = o.optString(k, d); PlannerComposables.checkNotNullValue(v, n); return v; }
    /**
     * Adds a curve control point, draws a line to (x2, y2), then closes the shape.
     */
    public static void pathCubicClose(app.planner.content.PathBuilder p, float x1, float y1, float x2, float y2) { p.curveControl(x1, y1); p.lineTo(x2, y2); p.close(); }
    public static String appendBoolean(StringBuilder s, boolean b, String suffix) { s.append(b); s.append(suffix); return s.toString(); }
    /**
     * Draws two straight lines and closes the path back to its start.
     */
    public static void pathQuadClose(app.planner.content.PathBuilder p, float x1, float y1, float x2, float y2) { p.lineTo(x1, y1); p.lineTo(x2, y2); p.close(); }
    /**
     * Draws a right-angled step ending at (x2, y2): horizontal first, then vertical.
     */
    public static void pathMoveLine(app.planner.content.PathBuilder p, float x1, float y1, float x2, float y2) { p.moveTo(x1, y1); p.horizontalTo(x2); p.verticalTo(y2); }
    /**
     * Codes 1 to 6 map to work state names; any other code reaches throw null, which throws
     * NullPointerException, unlike stateName.
     */
    public static String workStateName(int s) { if (s == 1) return "ENQUEUED"; if (s == 2) return "RUNNING"; if (s == 3) return "SUCCEEDED"; if (s == 4) return "FAILED"; if (s == 5) return "BLOCKED"; if (s == 6) return "CANCELLED"; throw null; }
    /**
     * Same table as workStateName, but an unknown code returns the text "null" instead of
     * throwing.
     */
    public static String stateName(int s) { if (s == 1) return "ENQUEUED"; if (s == 2) return "RUNNING"; if (s == 3) return "SUCCEEDED"; if (s == 4) return "FAILED"; if (s == 5) return "BLOCKED"; if (s == 6) return "CANCELLED"; return "null"; }
    /**
     * 1 is None, 2 is OpenDay, 3 is OpenReview; any other code gives "null".
     */
    public static String reviewModeName(int m) { String name; if (m == 1) name = "None"; else if (m == 2) name = "OpenDay"; else if (m == 3) name = "OpenReview"; else name = "null"; return name; }
    /**
     * Codes 1 to 4 map to the upper-case annotation kinds; anything else gives "null".
     */
    public static String annotationKindName(int k) { String name; if (k == 1) name = "HIGHLIGHT"; else if (k == 2) name = "NOTE"; else if (k == 3) name = "INK"; else if (k == 4) name = "BOOKMARK"; else name = "null"; return name; }
    /**
     * Codes 1 to 6 map to network constraint names; for example, 3 gives UNMETERED.
     */
    public static String constraintName(int c) { String n; if (c == 1) n = "NOT_REQUIRED"; else if (c == 2) n = "CONNECTED"; else if (c == 3) n = "UNMETERED"; else if (c == 4) n = "NOT_ROAMING"; else if (c == 5) n = "METERED"; else if (c == 6) n = "TEMPORARILY_UNMETERED"; else n = "null"; return n; }
    /**
     * True only for codes 3, 4 and 6; for example, 4 gives true and 5 gives false.
     */
    public static boolean isPersistentKind(int k) { return k == 3 || k == 4 || k == 6; }
    /**
     * Lower-case kind names for codes 1 to 4; any other code throws NullPointerException through
     * throw null.
     */
    public static String kindName(int k) { if (k == 1) return "highlight"; if (k == 2) return "note"; if (k == 3) return "ink"; if (k == 4) return "bookmark"; throw null; }
}
