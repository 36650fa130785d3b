// Stand-in for recyclerview-swipe 1.0 (not served): the row whose menu was tapped.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {
    void smoothCloseMenu();
}
