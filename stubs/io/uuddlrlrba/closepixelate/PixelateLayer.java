// Stand-in for close-pixelate (io.uuddlrlrba.closepixelate, not served by any registry): one
// pixelation pass: block shape and block size in px. Short names as the app calls them:
// Builder.b(size) sets the size, Builder.a() builds.
package io.uuddlrlrba.closepixelate;

public class PixelateLayer {
    public enum Shape {
        Square
    }

    final Shape shape;
    final float size;

    private PixelateLayer(Shape shape, float size) {
        this.shape = shape;
        this.size = size;
    }

    public static class Builder {
        private final Shape shape;
        private float size = 10f;

        public Builder(Shape shape) {
            this.shape = shape;
        }

        public Builder b(float size) {
            this.size = size;
            return this;
        }

        public PixelateLayer a() {
            return new PixelateLayer(shape, size);
        }
    }
}
