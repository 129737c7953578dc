// Stand-in for NewbieGuide's entry point (com.app.hubert.guide, not served by any registry; the
// tree holds the library's model and lifecycle files), written from the sport screens'
// NewbieGuideManager: with(activity) gives a builder of a labelled guide made of GuidePages;
// show() hands it to a Controller.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        public final Activity activity;
        public String label;
        public boolean alwaysShow;
        public final List<GuidePage> guidePages = new ArrayList<>();

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** The name under which a guide is remembered as shown. */
        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        /** Shows the guide even when its label was shown before. */
        public Builder alwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            guidePages.add(page);
            return this;
        }

        public Controller show() {
            Controller controller = new Controller(this);
            controller.show();
            return controller;
        }
    }
}
