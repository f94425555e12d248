// Stand-in for Compose UI's MeasurePolicy under a name re-homed in an app package
// (app.planner.layout.MeasurePolicy); the real MeasurePolicy extends it.
package app.planner.layout

interface MeasurePolicy
