package com.selvidor.app.feature.planner

/** The planner's renderers (PlannerContentLambda.kt) as the Java holders name them. */
object PlannerContentLambda {
    /** The profile's info card: login method, language, tips, version. */
    @JvmField
    val ProfileInfoCard: Any = profileInfoCardRenderer
}
