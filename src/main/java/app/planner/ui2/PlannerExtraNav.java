/*
 * Holds one static value that x.Y builds at class load from the ProfileInfoCard entry.
 */
package app.planner.ui2;

import com.selvidor.app.feature.planner.PlannerContentLambda;
import e7.x;
import i0.b_2;

public abstract class PlannerExtraNav {

    public static final b_2 plannerExtraTab = x.Y(PlannerContentLambda.ProfileInfoCard, false, 1100142580);
}
