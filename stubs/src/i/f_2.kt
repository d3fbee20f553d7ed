package i

/** AppCompat's AlertDialog under its shortened name. */
typealias f_2 = androidx.appcompat.app.AlertDialog
