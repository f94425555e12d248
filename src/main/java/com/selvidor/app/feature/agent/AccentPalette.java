/*
 * Holds four accent colours as one shared static list in a fixed order: emerald, plum, sky, then
 * amber.
 */
package com.selvidor.app.feature.agent;

import app.planner.model.AccentColor;
import com.selvidor.app.feature.planner.PlannerComposables;

import java.util.List;

/** The distinct conversation accents. */
public abstract class AccentPalette {
    public static final List<AccentColor> accents = PlannerComposables.listOfAll(new AccentColor[]{AccentColor.EMERALD, AccentColor.PLUM, AccentColor.SKY, AccentColor.AMBER});
}
