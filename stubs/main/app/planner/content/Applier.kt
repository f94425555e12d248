// Stand-in for the Compose runtime's Applier under a name re-homed in an app package
// (app.planner.content.Applier); callers only check a composer's applier against it.
package app.planner.content

interface Applier<N>
