// Adapter: okio's File → Path conversion.
package paths

import okio.Path
import okio.Path.Companion.toOkioPath
import java.io.File

object PathFactory {
    @JvmStatic fun fromFile(file: File): Path = file.toOkioPath()
}
