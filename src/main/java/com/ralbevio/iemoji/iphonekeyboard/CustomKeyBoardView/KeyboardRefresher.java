package com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView;

public final class KeyboardRefresher implements Runnable {

    /**
     * Requires SimpleIME.keyboardView to be set; it hides the key preview first, then invalidates
     * so the redraw shows the change.
     */
    @Override
    public final void run() {
        SimpleIME.keyboardView.dismissPreview();
        SimpleIME.keyboardView.invalidate();
    }
}
