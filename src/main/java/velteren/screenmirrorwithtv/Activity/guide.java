package velteren.screenmirrorwithtv.Activity;

import android.app.Activity;
import android.os.Bundle;

import velteren.screenmirrorwithtv.R;

/**
 * Shows the steps to cast the phone's screen to a TV.
 */
public class guide extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
    }
}
