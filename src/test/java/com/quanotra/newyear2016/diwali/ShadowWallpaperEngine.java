/*
 * Reports every engine as not a preview, whatever started it, so code that branches on preview
 * always takes the live-wallpaper path.
 */
package com.quanotra.newyear2016.diwali;

import android.service.wallpaper.WallpaperService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the system's side of a wallpaper engine, which never attaches one here: the
 * engine runs as the wallpaper itself, not as the picker's preview.
 */
@Implements(WallpaperService.Engine.class)
public class ShadowWallpaperEngine {

    @Implementation
    protected boolean isPreview() {
        return false;
    }
}
