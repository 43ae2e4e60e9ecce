/*
 * Accepts file names that end in ".ko", ignoring case, so "MOD.KO" matches as well.
 */
package com.jalnonor.overclock;

import java.io.File;
import java.io.FilenameFilter;

final class KoFileFilter implements FilenameFilter
{
    public final boolean accept(File dir, String name)
    {
        return name.toLowerCase().endsWith(".ko");
    }
}
