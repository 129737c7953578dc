// Stand-in for CanvasGL's bitmap matrix type (relocated to com.rallanex.canvasgl, not served by any
// registry): the tree's CanvasGL takes one as a parameter and calls nothing on it.
package com.rallanex.canvasgl.matrix;

public interface IBitmapMatrix {
}
