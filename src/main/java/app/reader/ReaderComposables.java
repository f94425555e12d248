/*
 * Holds four lambdas wrapped once, at class load, by e7.x.Y. Each wraps planner content with its
 * own fixed int key and false as the flag.
 */
package app.reader;

import com.selvidor.app.feature.planner.PlannerItemLambdas;
import com.selvidor.app.feature.planner.PlannerSheetLambdas;

/** Cached composable lambdas for the reader. */
public abstract class ReaderComposables {

  public static final i0.b_2
      toolbarLambda = e7.x.Y(PlannerSheetLambdas.toolbarContent, false, 141276089);

  public static final i0.b_2
      chipLambda = e7.x.Y(PlannerItemLambdas.chipContent, false, 1418924088);

  public static final i0.b_2
      dialogLambda = e7.x.Y(PlannerItemLambdas.dialogContent, false, -926938961);

  public static final i0.b_2
      itemLambda = e7.x.Y(PlannerItemLambdas.itemContent, false, 898696816);
}
