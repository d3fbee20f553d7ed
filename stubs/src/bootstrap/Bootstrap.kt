// Stand-in: the library entry point that App.onCreate installs last is not identified and cannot be
// had here; this stand-in accepts the call and does nothing.
package bootstrap

import android.app.Application

object Bootstrap {
    @JvmStatic fun install(app: Application) {}
}
