package unnamed;

import android.app.Activity;

/**
 * Stand-in for the support library's activity base class under the name the app was built with.
 */
public class hj extends Activity {
}
