// Stand-in for the maker's image-template parser (com.stark.imgmodel); only the members this app calls.
package com.stark.imgmodel.lib.core;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public final class ImgModelUtil {
    // Null for missing or malformed JSON.
    public static ImgModelBean loadImgModelFromJson(String json) {
        try {
            return new Gson().fromJson(json, ImgModelBean.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
