package com.norvonor.sport.ui.pages.detail.matchAnalysis.status;

/**
 * The result of generatedComponent() is cast to this type in inject.
 */
public interface EventStatusAnalysisFragment_GeneratedInjector {
   void inject(EventStatusAnalysisFragment fragment);
}
