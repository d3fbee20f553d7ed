package T6

import android.os.Binder
import com.solbelia.app.service.location.LocationUpdateService

/** What MainActivity gets when it binds LocationUpdateService. */
class LocationBinder(@JvmField val service: LocationUpdateService) : Binder()
