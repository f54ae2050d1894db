// Stand-in for the maker's media picker all-media tab (com.stark.picselect).
package com.stark.picselect.fragment;

import androidx.fragment.app.Fragment;

public class SelectAllFragment extends Fragment {
}
