// Stand-in for CanvasGL's plain shape filter (relocated to com.rallanex.canvasgl, not served by any
// registry): the tree's CanvasGL makes one and draws no shapes, so it holds nothing.
package com.rallanex.canvasgl.shapeFilter;

public class BasicDrawShapeFilter {
}
