package app.util

/**
 * Finds, in the current thread's stack, the frame that called into a given class.
 */
object CallerLocator {

    /**
     * The frame just below the last frame of className (or of a class nested in it); the deepest
     * frame when className is not on the stack.
     */
    fun findCallerElement(className: String): StackTraceElement {
        val stack = Thread.currentThread().stackTrace
        val last = stack.indexOfLast { it.className == className || it.className.startsWith("$className$") }
        return stack[minOf(last + 1, stack.size - 1)]
    }

    /**
     * Like findCallerElement, but null when clazz is not on the stack.
     */
    fun getCallerElement(clazz: Class<*>): StackTraceElement? {
        val stack = Thread.currentThread().stackTrace
        val last = stack.indexOfLast { it.className == clazz.name || it.className.startsWith("${clazz.name}$") }
        return if (last < 0) null else stack.getOrNull(last + 1)
    }
}
