package adapter

/**
 * A slot argument (a composable lambda) as the function type the real composable expects. A plain
 * cast: `as` to a function type would check the arity, and [a0.a_2] carries several.
 */
@Suppress("UNCHECKED_CAST")
fun <T> slot(value: Any?): T = value as T
