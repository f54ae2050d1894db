// Stand-in for the maker's media picker photo tab (com.stark.picselect).
package com.stark.picselect.fragment;

import androidx.fragment.app.Fragment;

public class SelectPhotoFragment extends Fragment {
}
