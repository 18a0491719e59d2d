/*
 * Stand-in for the com.github.dhaval2404 image-picker library, which no registry here serves:
 * builds an Intent that lets the user choose an image and hands it to a callback.
 */
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * ImagePicker.with(activity)...createIntent(callback). The Intent asks the system for any
 * image (ACTION_GET_CONTENT, image/*); the chosen image's Uri comes back as the result's data.
 */
public class ImagePicker {

    public static Builder with(Activity activity) {
        return new Builder();
    }

    /**
     * The options the app sets. The system picker used here neither crops nor compresses, so
     * crop, compress and maxResultSize leave the chosen image as it is.
     */
    public static class Builder {

        public Builder crop() {
            return this;
        }

        public Builder compress(int maxSizeKb) {
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            return this;
        }

        /**
         * Hands the image-choosing Intent to onResult, which launches it.
         */
        public void createIntent(Function1<? super Intent, Unit> onResult) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            onResult.invoke(intent);
        }
    }
}
