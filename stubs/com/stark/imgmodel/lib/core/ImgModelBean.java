// Stand-in for the maker's image-template model (com.stark.imgmodel), parsed from the template JSON.
package com.stark.imgmodel.lib.core;

import java.io.Serializable;

public class ImgModelBean implements Serializable {
    public int width;
    public int height;
    public String background;
}
