// Stand-in for the Compose runtime's PersistentCompositionLocalMap under a misleading name
// re-homed in an app package (app.planner.content.SlotTable): the type the decompiled code gives
// currentCompositionLocalMap. b0.u1_2 implements it.
package app.planner.content;

public interface SlotTable {
}
