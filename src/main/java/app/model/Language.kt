/*
 * A language entry whose title always equals its name.
 */
package app.model

data class Language(val name: String, val subtitle: String, val code: String) {
    val title: String get() = name
}
