// Stand-ins for androidx.navigation types under their minified names, as callers use them:
// x = NavDestination and z_2 = NavGraph (casts only), l_2 = NavBackStackEntry (t = its lifecycle,
// r = its arguments). The real-named classes implement them.
package b3

import android.os.Bundle
import androidx.lifecycle.OwnerLifecycleRegistry

interface x

interface z_2 : x

interface l_2 {
    val t: OwnerLifecycleRegistry
    val r: Bundle?
}
