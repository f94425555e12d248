// Minimal stand-in for Compose UI's Painter, written by the foundation/material helper only because
// it was not there yet; the UI helper's fuller version replaces this file. Nothing is drawn.
package androidx.compose.ui.graphics.painter

abstract class Painter
