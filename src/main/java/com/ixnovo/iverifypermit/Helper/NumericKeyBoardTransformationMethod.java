package com.ixnovo.iverifypermit.Helper;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Being a PasswordTransformationMethod, it fits where one is expected, yet masks nothing.
 */
public class NumericKeyBoardTransformationMethod extends PasswordTransformationMethod {
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return source; // Leave it as it is (i.e. show the password as typed)
    }
}
