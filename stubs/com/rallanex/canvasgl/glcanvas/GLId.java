// Stand-in for CanvasGL's GL id source type (relocated to com.rallanex.canvasgl, not served by any
// registry): named by the tree's GLCanvas as the type of getGLId(); nothing is called on it.
package com.rallanex.canvasgl.glcanvas;

public interface GLId {
}
