package action

/** Runs when an animation or transition ends. */
fun interface ClickAction {
    fun invoke()
}
