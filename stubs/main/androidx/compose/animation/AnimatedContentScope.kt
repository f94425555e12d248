// Minimal stand-in for Compose animation's AnimatedContentScope (written for navigation-compose,
// whose destinations compose inside one): the scope a destination's content runs in. Animations
// jump to their target in this stand-in, so the scope carries nothing.
package androidx.compose.animation

interface AnimatedVisibilityScope

interface AnimatedContentScope : AnimatedVisibilityScope
