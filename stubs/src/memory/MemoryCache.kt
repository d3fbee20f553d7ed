// Adapter: Coil's crossfade transition factory (duration in ms) under the name the app uses.
package memory

import coil.transition.CrossfadeTransition
import coil.transition.Transition

class MemoryCache(durationMillis: Int) : Transition.Factory by CrossfadeTransition.Factory(durationMillis)
