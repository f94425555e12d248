package app.reader;

import com.selvidor.app.feature.planner.PlannerSheetLambdas;

/** Cached composable lambda for the reader sheet. */
public abstract class ReaderSheetLambdas {

  /**
   * Built once when the class loads, so every use shares one instance.
   */
  public static final i0.b_2 contentLambda = e7.x.Y(
      PlannerSheetLambdas.sheetContent, false, -1100348221);
}
