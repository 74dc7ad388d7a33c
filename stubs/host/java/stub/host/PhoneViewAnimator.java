package stub.host;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Part of the phone's stand-in: ViewAnimator (and so ViewFlipper) runs Android's own code, as on
 * a phone. Robolectric's shadow of it divides by the child count, so an empty flipper that flips
 * (the home page's latest orders in a city that has none) would stop the app.
 */
@Implements(ViewAnimator.class)
public class PhoneViewAnimator extends ShadowViewGroup {
}
