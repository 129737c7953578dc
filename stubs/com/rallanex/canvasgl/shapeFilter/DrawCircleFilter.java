// Stand-in for CanvasGL's circle shape filter (relocated to com.rallanex.canvasgl, not served by any
// registry): the tree's CanvasGL makes one and draws no circles, so it adds nothing to the plain
// shape filter.
package com.rallanex.canvasgl.shapeFilter;

public class DrawCircleFilter extends BasicDrawShapeFilter {
}
