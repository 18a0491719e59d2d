/*
 * Stand-in for the com.libizo CustomEditText library, which no registry here serves: a plain
 * EditText under the name the layouts and the app use.
 */
package com.libizo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText; layouts set it up with android: attributes only.
 */
public class CustomEditText extends EditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
