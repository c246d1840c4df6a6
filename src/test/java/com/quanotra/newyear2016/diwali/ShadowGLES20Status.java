/*
 * Robolectric runs these static methods in place of GLES20's when the shadow is registered, so
 * libGDX can build its shaders on the host. Shaders and programs draw their ids from one shared
 * counter.
 */
package com.quanotra.newyear2016.diwali;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the GPU: hands out shader and program ids and reports every compile and link
 * as done, for the forms of the calls that libGDX makes, and names an OpenGL ES 2.0 version
 * with no extensions. Other GL calls draw nothing.
 */
@Implements(GLES20.class)
public class ShadowGLES20Status {

    /**
     * Starts at 0 and nothing here resets it, so ids keep rising across calls and are never 0, the
     * value GL returns for a failed create.
     */
    private static int ids;

    @Implementation
    protected static String glGetString(int name) {
        return name == GLES20.GL_EXTENSIONS ? "" : "OpenGL ES 2.0";
    }

    @Implementation
    protected static int glCreateShader(int type) {
        return ++ids;
    }

    @Implementation
    protected static int glCreateProgram() {
        return ++ids;
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        // Writes only the first slot: GL_TRUE for compile status and 0 for any other query, such
        // as an info-log length.
        params.put(0, pname == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(0, pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
    }
}
