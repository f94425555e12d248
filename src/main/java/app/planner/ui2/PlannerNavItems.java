/*
 * Holds five static values. Each is built once at class load by x.Y from a content entry or a sort
 * order, together with false and its own integer constant.
 */
package app.planner.ui2;

import com.selvidor.app.feature.planner.PlannerContentLambda;
import com.selvidor.app.feature.planner.QuizSortOrder;
import e7.x;
import i0.b_2;

public abstract class PlannerNavItems {

    public static final b_2 plannerTab = x.Y(PlannerContentLambda.SpacerItem, false, 1990681146);

    public static final b_2 plannerSecondaryTab = x.Y(PlannerContentLambda.UpgradeButton, false, 1916361133);

    /**
     * Ascending and descending get separate values, each with its own constant.
     */
    public static final b_2 plannerAltTab = x.Y(QuizSortOrder.ascending, false, 1750772034);

    public static final b_2 plannerAltSecondaryTab = x.Y(QuizSortOrder.descending, false, -341841877);

    public static final b_2 plannerThirdTab = x.Y(PlannerContentLambda.SubscribeCard, false, 2124139920);
}
