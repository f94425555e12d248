/*
 * Builds twenty-three ComposableBlock constants once, when the class loads, so every reader gets
 * the same shared instance. Each is made by ComposableBlocks.create from a lambda taken from
 * PlannerContentLambda, PlannerButtonLambdas or PlannerLambda, the flag false, and an integer key.
 * No two keys here are the same. The class is abstract and has only static fields, so it is never
 * instantiated.
 */
package app.planner.ui;

import app.planner.exam.PlannerLambda;
import com.selvidor.app.feature.planner.PlannerContentLambda;
import composables.ComposableBlocks;
import runtime.ComposableBlock;

public abstract class PlannerLiterals {
    /**
     * The first block wraps a PlannerContentLambda entry. Later blocks draw from all three lambda
     * holders in no grouped order.
     */
    public static final ComposableBlock literal1 = ComposableBlocks.create(PlannerContentLambda.WorkspaceSectionItems, false, -1037498806);
    public static final ComposableBlock literal2 = ComposableBlocks.create(PlannerButtonLambdas.LoadingItem, false, 2036914679);
    public static final ComposableBlock literal3 = ComposableBlocks.create(PlannerButtonLambdas.EmptyItem, false, 1053921302);
    public static final ComposableBlock literal4 = ComposableBlocks.create(PlannerLambda.wsItemOptions, false, -1516190734);
    public static final ComposableBlock literal5 = ComposableBlocks.create(PlannerLambda.defaultIcon, false, -867006182);
    public static final ComposableBlock literal6 = ComposableBlocks.create(PlannerLambda.wsMove, false, 420749262);
    public static final ComposableBlock literal7 = ComposableBlocks.create(PlannerLambda.titleIcon, false, -1402673903);
    public static final ComposableBlock literal8 = ComposableBlocks.create(PlannerLambda.wsDeleteItem, false, -1384754033);
    public static final ComposableBlock literal9 = ComposableBlocks.create(PlannerLambda.closeIcon, false, 1086790098);
    /**
     * Blocks 10 and 11 are the only ones besides the first that use PlannerContentLambda.
     */
    public static final ComposableBlock literal10 = ComposableBlocks.create(PlannerContentLambda.DeleteWorkspaceItemButton, false, 381623568);
    public static final ComposableBlock literal11 = ComposableBlocks.create(PlannerContentLambda.CancelWorkspaceButton, false, 881826126);
    public static final ComposableBlock literal12 = ComposableBlocks.create(PlannerLambda.wsDeleteItemBody, false, 199111048);
    /**
     * Blocks 13 and 14 wrap PlannerButtonLambdas entries, as do blocks 2, 3, 16 and 18 to 20.
     */
    public static final ComposableBlock literal13 = ComposableBlocks.create(PlannerButtonLambdas.DeleteButton, false, -1851158099);
    public static final ComposableBlock literal14 = ComposableBlocks.create(PlannerButtonLambdas.CancelButton, false, -1350955541);
    public static final ComposableBlock literal15 = ComposableBlocks.create(PlannerLambda.wsSelDeleteTitle, false, 2011195398);
    public static final ComposableBlock literal16 = ComposableBlocks.create(PlannerButtonLambdas.CancelActions, false, -1440277755);
    public static final ComposableBlock literal17 = ComposableBlocks.create(PlannerLambda.wsDeleteEmptyBody, false, 1521167627);
    public static final ComposableBlock literal18 = ComposableBlocks.create(PlannerButtonLambdas.CancelDialogButton, false, 896802622);
    public static final ComposableBlock literal19 = ComposableBlocks.create(PlannerButtonLambdas.CancelRowButton, false, 1582920325);
    public static final ComposableBlock literal20 = ComposableBlocks.create(PlannerButtonLambdas.CancelFooterButton, false, -2133480439);
    public static final ComposableBlock literal21 = ComposableBlocks.create(PlannerLambda.wsFolderNameLabel, false, -482834455);
    public static final ComposableBlock literal22 = ComposableBlocks.create(PlannerLambda.wsRename, false, -2111431293);
    /**
     * The last three blocks all wrap PlannerLambda entries, as do blocks 4 to 9, 12, 15 and 17.
     */
    public static final ComposableBlock literal23 = ComposableBlocks.create(PlannerLambda.wsDelete, false, -1939021190);
}
