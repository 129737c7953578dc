/*
 * Glide decoder that parses an input stream as an SVG document with AndroidSVG, optionally resizes
 * the document to the requested size, and wraps it in a plain resource.
 */
package com.norvonor.runtime.components.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

    @Override
    public boolean handles(InputStream source, Options options) {
        // Accepts every stream; content that is not SVG is rejected only when parsing fails in
        // decode.
        return true;
    }

    @Override
    public Resource<SVG> decode(InputStream source, int width, int height, Options options) throws IOException {
        try {
            SVG svg = SVG.getFromInputStream(source);
            // Integer.MIN_VALUE is Glide's original-size marker; in that case the document keeps
            // its own dimension.
            if (width != Integer.MIN_VALUE) {
                svg.setDocumentWidth(width);
            }
            if (height != Integer.MIN_VALUE) {
                svg.setDocumentHeight(height);
            }
            return new SimpleResource<>(svg);
        } catch (SVGParseException ex) {
            // Parse errors become IOException, which Glide reports as a failed load.
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }
}
