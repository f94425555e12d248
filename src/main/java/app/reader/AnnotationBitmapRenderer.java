/*
 * Draws a page's annotations onto a newly allocated ARGB_8888 bitmap. render() runs the body in
 * i() at once. d() and invoke() instead copy the four inputs onto a new instance tied to a
 * continuation and run i() on that copy, so each run works on its own instance.
 */
package app.reader;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.pdf.model.Rotation;

import com.selvidor.app.feature.planner.PlannerComposables;
import com.selvidor.app.feature.planner.PlannerComponents;

import java.util.List;

/**
 * Rasterizes the annotations for one page into a new bitmap of the given size;
 * yields null when either side is not positive.
 */
public final class AnnotationBitmapRenderer extends q6.h_2 {
    /**
     * i() only checks that this list is non-null, so an empty list still gets a bitmap allocated
     * when both sizes are positive.
     */
    public final List annotations;
    public final int width;
    public final int height;
    public final Rotation rotation;

    public AnnotationBitmapRenderer(List annotations, int width, int height, Rotation rotation,
            o6.d_2 continuation) {
        super(2, continuation);
        this.annotations = annotations;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    /** A renderer run straight away, outside a coroutine. */
    public AnnotationBitmapRenderer(List annotations, int width, int height, Rotation rotation) {
        this(annotations, width, height, rotation, null);
    }

    /** The annotations drawn on a new bitmap, or null (see the class comment). */
    public final Bitmap render() {
        return (Bitmap) i(l6.m_2.a);
    }

    /**
     * The value argument is ignored; the copy differs from this instance only in its continuation.
     */
    @Override
    public final o6.d_2 d(Object value, o6.d_2 continuation) {
        return new AnnotationBitmapRenderer(annotations, width, height, rotation, continuation);
    }

    /**
     * Both sides must be positive before anything is allocated. For example, width 800 with height
     * 0 returns null without creating a bitmap.
     */
    @Override
    public final Object i(Object result) {
        PlannerComponents.throwOnFailure(result);
        List annotations = this.annotations;
        PlannerComposables.checkParameterNotNull(annotations, "annotations");
        Rotation rotation = this.rotation;
        PlannerComposables.checkParameterNotNull(rotation, "rotation");
        int width = this.width;
        if (width > 0) {
            int height = this.height;
            if (height > 0) {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                PlannerComposables.checkValueNotNull(bitmap, "createBitmap(widthPx, he\u2026 Bitmap.Config.ARGB_8888)");
                PlannerComposables.drawAnnotations(new Canvas(bitmap), annotations, width, height, rotation);
                return bitmap;
            }
        }
        return null;
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((AnnotationBitmapRenderer) d((e7.w) scope, (o6.d_2) continuation)).i(l6.m_2.a);
    }
}
