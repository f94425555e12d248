// Stand-in for Compose UI's TextStyle under a minified name re-homed in an app package
// (app.compose.lambdas.e0_2): the same class as TextStyle.
package app.compose.lambdas

typealias e0_2 = TextStyle
