// Adapter: kotlinx.coroutines.CoroutineScope under the name the app uses.
package scope

typealias CoroutineScopeHolder = kotlinx.coroutines.CoroutineScope
