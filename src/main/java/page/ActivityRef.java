package page;

import android.app.Activity;

/** An activity to finish later. */
public class ActivityRef {
    public Activity activity;
}
