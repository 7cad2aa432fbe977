// Stand-in for appcompat's AppCompatImageView: appcompat is served only as an AAR whose classes need
// R classes that only the Android Gradle build generates, so it can't load here. A plain ImageView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AppCompatImageView extends ImageView {
    public AppCompatImageView(Context context) {
        super(context);
    }

    /**
     * Unlike appcompat's class, this ignores tint attributes.
     */
    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
