// Stand-in for androidx.emoji2.viewsintegration.EmojiKeyListener (package-private in
// emoji2-views-helper, merged in by the shrinker): deletes a whole emoji on backspace, else delegates.
package emoji;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;
import androidx.emoji2.text.EmojiCompat;

/**
 * Only key-down is intercepted: EmojiCompat.handleOnKeyDown gets the first chance, and the wrapped
 * listener runs only when it returns false; every other call passes straight through.
 */
public final class EmojiKeyListenerWrapper implements KeyListener {

    private final KeyListener delegate;

    public EmojiKeyListenerWrapper(KeyListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getInputType() {
        return delegate.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
        return EmojiCompat.handleOnKeyDown(content, keyCode, event)
                || delegate.onKeyDown(view, content, keyCode, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
        return delegate.onKeyUp(view, content, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable content, KeyEvent event) {
        return delegate.onKeyOther(view, content, event);
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        delegate.clearMetaKeyState(view, content, states);
    }
}
