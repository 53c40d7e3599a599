/*
 * Registers a d value under a Class key and returns a CallbackFactory.
 */
package callbacks;

import w7.d;

public interface CallbackFactory {
    CallbackFactory register(Class type, d value);
}
