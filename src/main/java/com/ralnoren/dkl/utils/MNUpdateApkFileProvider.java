/*
 * Inherits all of FileProvider's behaviour without adding any members.
 */
package com.ralnoren.dkl.utils;

import android.support.v4.content.FileProvider;

public class MNUpdateApkFileProvider extends FileProvider {
}
