package com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup;

/**
 * The result of generatedComponent() is cast to this type in inject.
 */
public interface LineupAnalysisFragment_GeneratedInjector {
   void inject(LineupAnalysisFragment fragment);
}
