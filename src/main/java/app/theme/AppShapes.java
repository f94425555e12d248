package app.theme;

import androidx.compose.material3.s3_2;

import shape.PlannerShapes;

public abstract class AppShapes {
    /**
     * Five corner sizes passed by position, smallest first: 10, 14, 20, 28, 36.
     */
    public static final s3_2 defaultShapes = new s3_2(PlannerShapes.rounded(10), PlannerShapes.rounded(14), PlannerShapes.rounded(20), PlannerShapes.rounded(28), PlannerShapes.rounded(36));

    /** The same shapes under the name the theme's content wrapper reads. */
    public static final s3_2 shapes = defaultShapes;
}
