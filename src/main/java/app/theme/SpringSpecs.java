/*
 * Holds two animation specs created once at class load: a ColorTable of three floats and a
 * SpringConfig built by PlannerComponents.springSpec from 0.75 and 380.
 */
package app.theme;

import animation.ColorTable;
import animation.ColorTables;
import animation.SpringConfig;

import com.selvidor.app.feature.planner.PlannerComponents;

public abstract class SpringSpecs {
    public static final ColorTable fastSpatialSpring = new ColorTable(0.16f, 1.0f, 0.3f);
    public static final SpringConfig springSpec;

    static {
        // read only to initialise ColorTables first
        ColorTable defaultTable = ColorTables.defaultTable;
        springSpec = PlannerComponents.springSpec(0.75f, 380.0f, null, 4);
    }
}
