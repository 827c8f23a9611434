package com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView;

public final class KeyboardRefresher implements Runnable {

    /**
     * Requires SimpleIME.keyboardView to be set; it refreshes first, then invalidates so the
     * redraw shows the refresh.
     */
    @Override
    public final void run() {
        SimpleIME.keyboardView.refresh();
        SimpleIME.keyboardView.invalidate();
    }
}
