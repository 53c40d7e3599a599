package animation

/** The moves a [ContentAnimator] combines when a dialog's content comes in or goes out. */
sealed class Transitions {
    data object Fade : Transitions()

    sealed class Slide : Transitions() {
        /** In from above its place, out upwards. */
        data object Top : Slide()

        /** In from below its place, out downwards. */
        data object Bottom : Slide()
    }

    sealed class Scale : Transitions() {
        /** Scales about the view's centre. */
        data object Center : Scale()

        /** Scales about the pivot the view already has. */
        data object Default : Scale()
    }
}
