// Stand-in for Compose UI's Modifier under a name re-homed in an app package
// (app.planner.modifier.ModifierDefaults): the type the decompiled code gives a modifier it passes
// on. The real Modifier extends it.
package app.planner.modifier

interface ModifierDefaults : m0.m_2
