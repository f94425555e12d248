package domain

/** The planner's repository, under the package the view-model factory names it in. */
typealias PlannerRepository = com.selvidor.app.feature.planner.PlanRepository
