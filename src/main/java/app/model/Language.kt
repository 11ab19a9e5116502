package app.model

/** A language the app can be shown in: English name, its own name, and its locale code. */
data class Language(val title: String, val subtitle: String, val code: String)
