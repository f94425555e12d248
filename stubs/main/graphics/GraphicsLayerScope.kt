// Stand-in for Compose UI's GraphicsLayerScope under an invented name (graphics.GraphicsLayerScope):
// the alpha a layer block sets. The real GraphicsLayerScope extends it.
package graphics

interface GraphicsLayerScope {
    var alpha: Float
}
