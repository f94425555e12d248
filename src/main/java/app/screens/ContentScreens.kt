package app.screens

/** The API readers' holder, under the package the profile and exam calls import it from. */
typealias ContentScreens = app.content.ContentScreens
