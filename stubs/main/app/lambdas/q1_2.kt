// Stand-in for Compose animation's TwoWayConverter under a minified name re-homed in an app package
// (app.lambdas.q1_2): callers only hold and cast it; the real-named TwoWayConverter extends it.
package app.lambdas

interface q1_2
