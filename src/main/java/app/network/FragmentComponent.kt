package app.network

/** Fills the helpers every BaseFragment uses; BaseFragment calls it on attach. */
interface FragmentComponent {
    fun inject(fragment: BaseFragment)
}
