/*
 * Holds a span style and a paragraph style, with EMPTY as the shared state holding neither; copy
 * builds a new state from an existing one and a mask.
 */
package app.text;

import app.render.ShaderTransform;

import app.node.ShaderNode;

import app.paragraph.ParagraphStyle;

public final class LayoutState {
    public static final LayoutState EMPTY = new LayoutState(null, null);
    public final ParagraphStyle paragraphStyle;
    public final ShaderTransform spanStyle;

    public LayoutState(ShaderTransform shaderTransform, ParagraphStyle paragraphStyle) {
        this.spanStyle = shaderTransform;
        this.paragraphStyle = paragraphStyle;
    }

    // Set bits of mask keep the current values instead of the given ones
    public static LayoutState copy(LayoutState layoutState, ShaderNode spanStyle, ParagraphStyle paragraphStyle, int mask) {
        // With mask 1 the current span style is kept and the given paragraph style used; mask 3
        // keeps both current values, and mask 0 takes both arguments.
        ShaderTransform newSpanStyle = (mask & 1) != 0 ? layoutState.spanStyle : spanStyle;
        ParagraphStyle newParagraphStyle = (mask & 2) != 0 ? layoutState.paragraphStyle : paragraphStyle;
        return new LayoutState(newSpanStyle, newParagraphStyle);
    }
}
