// Stand-in for NewbieGuide's HighlightOptions (com.app.hubert.guide, not served by any registry),
// written from the tree's GuidePage and HighlightView: the RelativeGuide placed beside a highlight
// (b) and whether the highlight's rect is measured again on every draw (c).
package com.app.hubert.guide.model;

public class HighlightOptions {
    public RelativeGuide b;
    public boolean c;

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder b(RelativeGuide relativeGuide) {
            options.b = relativeGuide;
            return this;
        }

        public HighlightOptions a() {
            return options;
        }
    }
}
