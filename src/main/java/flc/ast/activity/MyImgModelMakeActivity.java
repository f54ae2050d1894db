/*
 * Adds a start helper that opens the template editor, passing the template and its name as the
 * "model" and "name" extras.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;

import com.stark.imgmodel.lib.core.ImgModelBean;
import com.stark.imgmodel.lib.ui.ImgModelMakeActivity;

/** The template editor, opened with a parsed template and its name. */
public class MyImgModelMakeActivity extends ImgModelMakeActivity {
    public static void start(Context context, ImgModelBean model, String name) {
        Intent intent = new Intent(context, MyImgModelMakeActivity.class).putExtra("model", model).putExtra("name", name);
        // When started from outside an Activity, the launch needs its own task.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
