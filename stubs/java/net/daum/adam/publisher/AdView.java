// Stand-in for the Ad@m SDK's ad view, with only the members the app calls. It serves no ads:
// it keeps the listeners it is given and never calls them.
package net.daum.adam.publisher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.daum.adam.publisher.impl.a_2;

public class AdView extends View {
    public interface OnAdLoadedListener { void a(); }

    public interface OnAdFailedListener { void a(a_2 error, String message); }

    private OnAdLoadedListener loadedListener;
    private OnAdFailedListener failedListener;
    private int refreshSeconds;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(OnAdLoadedListener listener) { loadedListener = listener; }

    public void a(OnAdFailedListener listener) { failedListener = listener; }

    /** Sets the refresh interval in seconds. */
    public void a(int seconds) { refreshSeconds = seconds; }

    /** Stops requesting ads. */
    public void k() { loadedListener = null; }

    /** Releases the view. */
    public void f() { loadedListener = null; failedListener = null; }
}
