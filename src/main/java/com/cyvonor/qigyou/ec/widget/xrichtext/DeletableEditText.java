/*
 * Wraps the editor's input connection so that a soft-keyboard delete of one character before the
 * cursor arrives as a DEL key down/up pair. Listeners that watch key events then see backspace the
 * same way as from a hardware key. Every other call passes straight through to the wrapped
 * connection.
 */
package com.cyvonor.qigyou.ec.widget.xrichtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class DeletableEditText extends AppCompatEditText {

    public DeletableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DeletableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeletableEditText(Context context) {
        super(context);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        final InputConnection ic = super.onCreateInputConnection(outAttrs);
        // Passing true marks the wrapper as mutable, so it can be retargeted later.
        return new DeleteInputConnection(ic, true);
    }

    private class DeleteInputConnection extends InputConnectionWrapper {
        DeleteInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Only the plain backspace case, one character before the cursor and none after, is
            // rewritten; a larger or forward deletion reaches the editor unchanged.
            if (beforeLength == 1 && afterLength == 0) {
                // The key-up event is sent only if the key-down event succeeds, because && stops
                // at the first false.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }
}
