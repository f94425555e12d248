// Stand-in for Compose UI's draw scopes under invented names (package drawing): DrawParameters and
// ContentDrawArea (DrawScope, ContentDrawScope implement them), DrawDefaults (the default blend
// mode), DrawCallbackNode (a drawBehind node's callback).
package drawing

interface DrawParameters
interface ContentDrawArea

object DrawDefaults {
    @JvmField val blendMode: Int = 3
}

class DrawCallbackNode(@JvmField var callback: (Any?) -> Unit)
