// Stand-in for android-gif-drawable's GifImageButton, whose native GIF decoder cannot load on the
// JVM: a plain ImageButton with the constructors that layout inflation and code call.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Plays no GIFs, unlike the library.
 */
public class GifImageButton extends ImageButton {

    public GifImageButton(Context context) {
        super(context);
    }

    public GifImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
