// Stand-in for the maker's media picker video tab (com.stark.picselect).
package com.stark.picselect.fragment;

import androidx.fragment.app.Fragment;

public class SelectVideoFragment extends Fragment {
}
