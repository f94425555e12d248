package screens

/** The shared screens holder, under the package the home and planner pieces import it from. */
typealias ContentScreens = app.content.ContentScreens
