/*
 * Adds nothing to FileProvider; only the class name differs.
 */
package com.lannero.zddzn.imagepicker;

import androidx.core.content.FileProvider;

public class ImagePickerProvider extends FileProvider {
}
