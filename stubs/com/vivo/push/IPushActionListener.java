// Stand-in for the vivo push SDK (com.vivo.push), a push service not rebuilt here:
// the answer to turning push on (0 = on).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
