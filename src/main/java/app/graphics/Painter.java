/*
 * An abstract painter that holds alpha (starting at 1.0), a brush, a color filter and a layout
 * direction (starting left-to-right), while subclasses supply how alpha and the filter are
 * applied, the intrinsic size and the drawing.
 */
package app.graphics;

import app.range.LayoutDirection;

import app.paint.Key;

import app.paint.SyncDocumentContinuation;

import app.clock.SystemClock2;

public abstract class Painter {
    public float alpha = 1.0f;
    public Key brush;
    public SyncDocumentContinuation colorFilter;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;

    public abstract void applyAlpha(float f);

    public abstract void applyColorFilter(SyncDocumentContinuation syncDocumentContinuation);

    public abstract long getIntrinsicSize();

    public abstract void onDraw(SystemClock2 systemClock2);
}
