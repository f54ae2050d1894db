// Stand-in for the maker's "more info" screen (com.stark.more); the app only sends it back.
package com.stark.more;

import androidx.fragment.app.FragmentActivity;

public class CommonMoreInfoActivity extends FragmentActivity {
}
