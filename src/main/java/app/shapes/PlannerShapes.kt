package app.shapes

/** The rounded shapes of the planner's cards, under the package the profile cards import them from. */
typealias PlannerShapes = shape.PlannerShapes
