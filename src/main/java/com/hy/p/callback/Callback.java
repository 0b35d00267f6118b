/*
 * Single no-argument hook that an implementer receives when some operation finishes.
 */
package com.hy.p.callback;

public interface Callback {

    void onFinished();
}
