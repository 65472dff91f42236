/*
 * B4A runtime replacement (stubs/): the ImageView view, whose bitmap fills the view.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {

    @Override
    protected ImageView createView(Context c) {
        ImageView image = new ImageView(c);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        return image;
    }

    public void setBitmap(Bitmap bitmap) {
        getObject().setImageBitmap(bitmap);
    }
}
