/*
 * Runnable posted by the WebView height bridges. It marks readyState true and stores the reported
 * height as a Dp in sizeState, after passing it to ComposeUtils.clamp. Mode 0, from
 * ContentHeightBridge, uses a lower bound of 40; any other mode, such as CompactHeightBridge's 1,
 * uses 24. Both use an upper bound of 4000.
 */
package app.chat.render;

import core.ComposeUtils;

import app.range.Dp;

import app.planner.content.MutableState;

public final class ResizeTask implements Runnable {

    public final int mode;

    public final int height;

    public final MutableState readyState;

    public final MutableState sizeState;

    public ResizeTask(int height, MutableState readyState, MutableState sizeState, int mode) {
        this.mode = mode;
        this.height = height;
        this.readyState = readyState;
        this.sizeState = sizeState;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // readyState is set before sizeState in both branches.
            case 0: {
                readyState.setValue(Boolean.TRUE);
                float clamped = ComposeUtils.clamp(height, 40, 4000);
                sizeState.setValue(new Dp(clamped));
                break;
            }
            default: {
                readyState.setValue(Boolean.TRUE);
                float clampedMin = ComposeUtils.clamp(height, 24, 4000);
                sizeState.setValue(new Dp(clampedMin));
                break;
            }
        }
    }
}
