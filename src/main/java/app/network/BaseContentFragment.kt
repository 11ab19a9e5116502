package app.network

/** A screen that shows content only: no location tracking of its own. */
abstract class BaseContentFragment : BaseFragment()
